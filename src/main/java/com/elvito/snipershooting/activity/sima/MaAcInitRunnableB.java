/*
 * When run, shows MaAc's interstitial; the As5zero argument is ignored.
 */
package com.elvito.snipershooting.activity.sima;

final class MaAcInitRunnableB implements Runnable {
	
	MaAcInitRunnableB(As5zero activity) {
	}

	@Override
	public final void run() {
		MaAc.showInterstitial();
	}

}
