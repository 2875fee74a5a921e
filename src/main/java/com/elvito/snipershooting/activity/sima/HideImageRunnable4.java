/*
 * Retires one smoke puff of M_1_1_0 when run: hides its image, decrements the activity's
 * smokeCount, and detaches the image's parent view from the finAn layout.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvito.snipershooting.R;

final class HideImageRunnable4 implements Runnable {
	
	private M_1_1_0 activity;
	private final ImageView image;
	
	HideImageRunnable4(M_1_1_0 activity, ImageView image) {
		this.activity = activity;
		this.image = image;
	}

	@Override
	public final void run() {
		image.setVisibility(ImageView.INVISIBLE);
		// smokeCount falls by one for each puff retired.
		activity.smokeCount--;
		// Its wrapper leaves finAn, so finished puffs don't pile up there.
		((ViewGroup) activity.findViewById(R.id.finAn)).removeView((View) image.getParent());
	}

}
