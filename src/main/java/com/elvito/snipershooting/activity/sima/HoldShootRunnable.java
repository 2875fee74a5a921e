/*
 * Repeating step of a hold on M_1_1_0: each run fires one shot and schedules the next, so the loop
 * continues until HoldTouchListenerB removes it.
 */
package com.elvito.snipershooting.activity.sima;

final class HoldShootRunnable implements Runnable {
	
	private HoldTouchListenerB touchListener;
	
	HoldShootRunnable(HoldTouchListenerB touchListener) {
		this.touchListener = touchListener;
	}

	@Override
	public final void run() {
		touchListener.owner.shoot();
		// Reposts itself after fastDelay; release removes this callback before handler becomes null.
		touchListener.handler.postDelayed(this, touchListener.owner.fastDelay);
	}

}
