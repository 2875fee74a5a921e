/*
 * Delayed M2_6_a task that redraws the ammo from the current count and then re-enables the gun
 * image.
 */
package com.elvito.snipershooting.activity.sima;

final class RefreshAndEnableRunnable implements Runnable {
	
	private M2_6_a activity;
	
	RefreshAndEnableRunnable(M2_6_a activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Lays out the current ammo before the gun accepts taps.
		activity.layoutAmmo(activity.ammo, activity.bulletImage);
		activity.gunImage.setClickable(true);
	}

}
