package com.elvito.snipershooting.activity.sima;

/**
 * Shows the interstitial ad when run
 */
final class AudioStartRunnable implements Runnable {

	// Constructors

	/**
	 * @param menu instance of the calling activity
	 */
	AudioStartRunnable(L_1_1_5 menu) {
	}

	// Runnable interface

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void run() {

		// The menu passed to the constructor is not kept. Running this only calls
		// MaAc.showInterstitial().
		MaAc.showInterstitial();

	}
}
