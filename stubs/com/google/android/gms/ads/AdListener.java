// Stand-in for the ad service's listener: the callbacks InterstitialAd makes, doing nothing by default.
package com.google.android.gms.ads;

/**
 * Only onAdLoaded is here; the library's listener also has onAdClosed, onAdFailedToLoad and
 * others.
 */
public abstract class AdListener {
	public void onAdLoaded() {
	}
}
