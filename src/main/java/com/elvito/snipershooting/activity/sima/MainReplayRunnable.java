/*
 * Redraws M_1_1_0's remaining bullets with the current drawable, then re-enables the gun image so
 * firing can resume.
 */
package com.elvito.snipershooting.activity.sima;

final class MainReplayRunnable implements Runnable {
	
	private M_1_1_0 activity;
	
	MainReplayRunnable(M_1_1_0 activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.addBullets(activity.bulletsLeft, activity.bulletDrawable);
		activity.gunImage.setClickable(true);
	}

}
