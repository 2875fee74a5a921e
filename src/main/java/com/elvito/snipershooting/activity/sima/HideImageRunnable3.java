package com.elvito.snipershooting.activity.sima;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvito.snipershooting.R;

/**
 * Hides the given image, decrements the activity's frame count and takes the image's wrapper
 * out of finAn
 */
final class HideImageRunnable3 implements Runnable {

	// Fields

	private final ImageView image;

	/**
	 * Kept so that run() can update frameCount on the same activity.
	 */
	private L_1_1_5 menu;

	// Constructors

	/**
	 * Constructor with params
	 *
	 * @param image image to hide
	 * @param menu instance of the calling activity
	 */
	HideImageRunnable3(L_1_1_5 menu, ImageView image) {
		this.menu = menu;
		this.image = image;
	}

	// Runnable interface

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void run() {
		// Intended to be posted for later. Each run hides the image and lowers frameCount by one,
		// so two runs lower it by two.
		image.setVisibility(View.INVISIBLE);
		menu.frameCount--;
		// Its wrapper leaves finAn, so finished puffs don't pile up there.
		((ViewGroup) menu.findViewById(R.id.finAn)).removeView((View) image.getParent());
	}
}
