/*
 * Runnable that only writes SLD's state field when run; it starts no animation and requests no
 * layout.
 */
package com.elvito.snipershooting.activity.sima;

/**
 * Posted by SLD.snapOpen: the slide is over and the layout is expanded.
 */
final class SldOpenedRunnable implements Runnable {
	
	private SLD layout;
	
	SldOpenedRunnable(SLD layout) {
		this.layout = layout;
	}

	@Override
	public final void run() {
		// SLD's state 2: expanded
		layout.state = 2;
	}

}
