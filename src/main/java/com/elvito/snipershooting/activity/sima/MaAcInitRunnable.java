/*
 * When run, shows MaAc's interstitial; the M_1_1_0 argument is ignored.
 */
package com.elvito.snipershooting.activity.sima;

final class MaAcInitRunnable implements Runnable {
	
	MaAcInitRunnable(M_1_1_0 activity) {
	}

	@Override
	public final void run() {
		MaAc.showInterstitial();
	}

}
