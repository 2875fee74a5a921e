package com.elvito.snipershooting.activity.sima;

/**
 * The activity argument is not kept; running only calls MaAc.showInterstitial().
 */
final class MaAcInitRunnableC implements Runnable {
	
	MaAcInitRunnableC(Bar_a activity) {
	}

	@Override
	public final void run() {
		MaAc.showInterstitial();
	}

}
