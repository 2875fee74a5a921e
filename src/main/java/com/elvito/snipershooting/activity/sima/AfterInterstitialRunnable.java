/*
 * Delayed task that makes the L_1_1_5 gun image clickable again; it keeps only a reference to its
 * activity.
 */
package com.elvito.snipershooting.activity.sima;

/**
 * Runs 1200 ms after L_1_1_5 asked for an interstitial: the gun is clickable again.
 */
final class AfterInterstitialRunnable implements Runnable {
	
	private L_1_1_5 activity;
	
	AfterInterstitialRunnable(L_1_1_5 activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.gunImage.setClickable(true);
	}

}
