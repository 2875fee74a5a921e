package com.elvito.snipershooting.activity.sima;

final class RepeatTickRunnable implements Runnable {
	
	private HoldTouchListener holder;
	
	RepeatTickRunnable(HoldTouchListener holder) {
		this.holder = holder;
	}

	@Override
	public final void run() {
		holder.owner.fireShot();
		// Fires, then reposts itself after reloadDelay, so it repeats until removed.
		holder.handler.postDelayed(this, holder.owner.reloadDelay);
	}

}
