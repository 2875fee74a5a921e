/*
 * Runnable that, when the main thread runs it, turns the As5zero activity's gunImage clickable
 * again.
 */
package com.elvito.snipershooting.activity.sima;

/**
 * Posted 1200 ms after an interstitial was asked for: the gun is clickable again.
 */
final class SecondDelayedRunnable implements Runnable {
	
	private As5zero activity;
	
	SecondDelayedRunnable(As5zero activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.gunImage.setClickable(true);
	}

}
