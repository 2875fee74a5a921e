/*
 * Delayed task that re-enables one gun image. The ImageView is captured at construction, not the
 * activity, so one class serves both screens.
 */
package com.elvito.snipershooting.activity.sima;

import android.widget.ImageView;

/**
 * Runs 1200 ms after an interstitial was asked for by Drag_SWD or M2_6_a: the gun is clickable
 * again.
 */
final class LimitReachedRunnable implements Runnable {
	
	private final ImageView gunImage;
	
	LimitReachedRunnable(Drag_SWD activity) {
		this.gunImage = activity.gunImage;
	}

	LimitReachedRunnable(M2_6_a activity) {
		this.gunImage = activity.gunImage;
	}

	@Override
	public final void run() {
		gunImage.setClickable(true);
	}

}
