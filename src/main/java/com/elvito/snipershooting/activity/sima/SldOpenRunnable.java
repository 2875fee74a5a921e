/*
 * Runnable that keeps an SLD and calls its open() when run, so a deferred open takes the direct
 * path.
 */
package com.elvito.snipershooting.activity.sima;

/**
 * An open() asked for before the layout had a size, replayed by onLayout.
 */
final class SldOpenRunnable implements Runnable {
	
	private SLD layout;
	
	SldOpenRunnable(SLD layout) {
		this.layout = layout;
	}

	@Override
	public final void run() {
		layout.open();
	}

}
