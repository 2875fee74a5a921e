/*
 * Reloads As5zero's bullet views from bulletsLeft and bulletResId, then re-enables the gun image
 * so firing can resume.
 */
package com.elvito.snipershooting.activity.sima;

final class SecondReplayRunnable implements Runnable {
	
	private As5zero activity;
	
	SecondReplayRunnable(As5zero activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.loadBullets(activity.bulletsLeft, activity.bulletResId);
		activity.gunImage.setClickable(true);
	}

}
