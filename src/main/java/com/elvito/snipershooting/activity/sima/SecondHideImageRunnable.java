package com.elvito.snipershooting.activity.sima;

import android.widget.ImageView;

final class SecondHideImageRunnable implements Runnable {
	
	private As5zero activity;
	private final ImageView image;
	
	SecondHideImageRunnable(As5zero activity, ImageView image) {
		this.activity = activity;
		this.image = image;
	}

	@Override
	public final void run() {
		// Each run hides its own image and lowers flyCount by exactly one.
		image.setVisibility(ImageView.INVISIBLE);
		int i = activity.flyCount;
		activity.flyCount = i - 1;
	}

}
