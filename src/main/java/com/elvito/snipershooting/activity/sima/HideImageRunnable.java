package com.elvito.snipershooting.activity.sima;

import android.widget.ImageView;

final class HideImageRunnable implements Runnable {
	
	private Drag_SWD activity;
	private final ImageView image;
	
	HideImageRunnable(Drag_SWD activity, ImageView image) {
		this.activity = activity;
		this.image = image;
	}

	@Override
	public final void run() {
		image.setVisibility(ImageView.INVISIBLE);
		// Each run hides its own puff and lowers smokeCount by exactly one.
		int i = activity.smokeCount;
		activity.smokeCount = i - 1;
	}

}
