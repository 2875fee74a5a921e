/*
 * Each run fires BarActivity once and reposts itself on the touch listener's handler after
 * delayMs, so firing loops until the callback is removed.
 */
package com.elvito.snipershooting.activity.sima;

final class HoldRepeatRunnable2 implements Runnable {
	
	private HoldRepeatTouchListener touchListener;
	
	HoldRepeatRunnable2(HoldRepeatTouchListener touchListener) {
		this.touchListener = touchListener;
	}

	@Override
	public final void run() {
		touchListener.owner.fire();
		touchListener.handler.postDelayed(this, touchListener.owner.delayMs);
	}

}
