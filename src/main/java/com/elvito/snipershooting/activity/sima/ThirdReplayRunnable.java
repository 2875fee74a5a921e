/*
 * Refills BarActivity's magazine views from ammo and bulletRes, then makes the gun image clickable
 * so firing can resume.
 */
package com.elvito.snipershooting.activity.sima;

final class ThirdReplayRunnable implements Runnable {
	
	private BarActivity activity;
	
	ThirdReplayRunnable(BarActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.fillMagazine(activity.ammo, activity.bulletRes);
		activity.gunImage.setClickable(true);
	}

}
