/*
 * Delayed cleanup for one M2_6_a image. It hides the image it was built with, lowers
 * flashFrameCount by one and detaches the image's parent from finAn.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvito.snipershooting.R;

final class M2HideAndDecrementRunnable implements Runnable {
	
	private M2_6_a activity;
	private final ImageView image;
	
	M2HideAndDecrementRunnable(M2_6_a activity, ImageView image) {
		this.activity = activity;
		this.image = image;
	}

	@Override
	public final void run() {
		// Each run hides its own image and lowers flashFrameCount by exactly one.
		image.setVisibility(ImageView.INVISIBLE);
		activity.flashFrameCount--;
		// Its wrapper leaves finAn, so finished puffs don't pile up there.
		((ViewGroup) activity.findViewById(R.id.finAn)).removeView((View) image.getParent());
	}

}
