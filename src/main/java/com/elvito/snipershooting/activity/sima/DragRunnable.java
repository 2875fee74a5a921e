/*
 * Delayed Drag_SWD task that redraws the ammo icons from the current ammo count and then
 * re-enables the gun image.
 */
package com.elvito.snipershooting.activity.sima;

final class DragRunnable implements Runnable {
	
	private Drag_SWD activity;
	
	DragRunnable(Drag_SWD activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Lays out the bullets before the gun accepts taps, so the first shot finds its icon.
		activity.fillAmmoIcons(activity.ammo, activity.bulletImageRes);
		activity.gunImage.setClickable(true);
	}

}
