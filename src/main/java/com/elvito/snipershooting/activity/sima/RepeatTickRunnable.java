package com.elvito.snipershooting.activity.sima;

final class RepeatTickRunnable implements Runnable {
	
	private HoldTouchListener holder;
	
	RepeatTickRunnable(HoldTouchListener holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		holder.owner.fire();
		// Fires, then reposts itself after delayMs, so it repeats until removed.
		holder.handler.postDelayed(this, holder.owner.delayMs);
	}

}
