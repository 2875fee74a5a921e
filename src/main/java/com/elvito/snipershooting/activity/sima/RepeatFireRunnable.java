/*
 * Repeating step of a hold on Drag_SWD: each run fires once and schedules the next, so the loop
 * continues until RepeatTouchListener removes it.
 */
package com.elvito.snipershooting.activity.sima;

final class RepeatFireRunnable implements Runnable {
	
	private RepeatTouchListener touchListener;
	
	RepeatFireRunnable(RepeatTouchListener touchListener) {
		this.touchListener = touchListener;
	}

	@Override
	public final void run() {
		touchListener.owner.fire();
		// Reposts itself after repeatDelay; release removes this callback before handler becomes null.
		touchListener.handler.postDelayed(this, touchListener.owner.repeatDelay);
	}

}
