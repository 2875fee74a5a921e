/*
 * Delayed task that makes the M_1_1_0 gun image clickable again; it keeps only a reference to its
 * activity.
 */
package com.elvito.snipershooting.activity.sima;

/**
 * Runs 1200 ms after M_1_1_0 asked for an interstitial: the gun is clickable again.
 */
final class LimitFollowUpRunnable implements Runnable {
	
	private M_1_1_0 activity;
	
	LimitFollowUpRunnable(M_1_1_0 activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.gunImage.setClickable(true);
	}

}
