/*
 * Runnable that only writes SLD's state field when run; it starts no animation and requests no
 * layout.
 */
package com.elvito.snipershooting.activity.sima;

/**
 * Posted by SLD.snapClosed: the slide is over and the layout is collapsed.
 */
final class SldClosedRunnable implements Runnable {
	
	private SLD layout;
	
	SldClosedRunnable(SLD layout) {
		this.layout = layout;
	}

	@Override
	public final void run() {
		// SLD's state 0: collapsed
		layout.state = 0;
	}

}
