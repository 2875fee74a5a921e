/*
 * Retires one puff from As5zero when run: hides the image, lowers flyCount by one, and removes the
 * image's parent view from the finAn layout.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvito.snipershooting.R;

final class SecondHideImageRunnable implements Runnable {
	
	private As5zero activity;
	private final ImageView image;
	
	SecondHideImageRunnable(As5zero activity, ImageView image) {
		this.activity = activity;
		this.image = image;
	}

	@Override
	public final void run() {
		image.setVisibility(ImageView.INVISIBLE);
		// flyCount falls by one for each puff retired.
		activity.flyCount--;
		// Its wrapper leaves finAn, so finished puffs don't pile up there.
		((ViewGroup) activity.findViewById(R.id.finAn)).removeView((View) image.getParent());
	}

}
