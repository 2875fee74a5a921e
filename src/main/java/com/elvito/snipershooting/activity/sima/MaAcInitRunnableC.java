/*
 * When run, shows MaAc's interstitial; the BarActivity argument is ignored.
 */
package com.elvito.snipershooting.activity.sima;

final class MaAcInitRunnableC implements Runnable {
	
	MaAcInitRunnableC(BarActivity activity) {
	}

	@Override
	public final void run() {
		MaAc.showInterstitial();
	}

}
