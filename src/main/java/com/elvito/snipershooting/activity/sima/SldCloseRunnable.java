/*
 * Runnable that keeps an SLD and calls its close() when run, so a deferred close takes the same
 * path as a direct call.
 */
package com.elvito.snipershooting.activity.sima;

/**
 * A close() asked for before the layout had a size, replayed by onLayout.
 */
final class SldCloseRunnable implements Runnable {
	
	private SLD layout;
	
	SldCloseRunnable(SLD layout) {
		this.layout = layout;
	}

	@Override
	public final void run() {
		layout.close();
	}

}
