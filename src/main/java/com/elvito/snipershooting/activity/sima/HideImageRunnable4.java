package com.elvito.snipershooting.activity.sima;

import android.widget.ImageView;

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
		// Each run hides its own image and lowers smokeCount by exactly one.
		int i = activity.smokeCount;
		activity.smokeCount = i - 1;
	}

}
