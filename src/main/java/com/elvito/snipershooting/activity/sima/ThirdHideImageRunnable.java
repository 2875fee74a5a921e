/*
 * When run, hides one BarActivity image and lowers flashCount by one; unlike the puff runnables of
 * the other activities, it leaves the image's parent in place.
 */
package com.elvito.snipershooting.activity.sima;

import android.widget.ImageView;

final class ThirdHideImageRunnable implements Runnable {
	
	private BarActivity activity;
	private final ImageView image;
	
	ThirdHideImageRunnable(BarActivity activity, ImageView image) {
		this.activity = activity;
		this.image = image;
	}

	@Override
	public final void run() {
		image.setVisibility(ImageView.INVISIBLE);
		activity.flashCount--;
	}

}
