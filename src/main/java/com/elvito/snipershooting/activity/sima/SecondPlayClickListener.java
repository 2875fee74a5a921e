/*
 * Reloads As5zero on click: stops an ongoing magazine animation, then, unless MaAc is loading an
 * ad, refills five bullets, plays the thompson sound, fires once and counts the round.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.View;

final class SecondPlayClickListener implements View.OnClickListener {
	
	private As5zero activity;
	
	SecondPlayClickListener(As5zero activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.animating) {
			activity.setAnimating(false);
			activity.stopMagazineAnim();
		}
		if (!MaAc.adLoading) {
			activity.bulletLayout.removeAllViews();
			activity.bulletsLeft = 5;
			// The stream id returned by the play call is kept in unusedCount.
			activity.unusedCount = activity.thompsonSoundPool.play(activity.thompsonSoundId, 1, 1, 0, 0, 1);
			activity.fireShot();
			activity.roundCounter++;
			// Counts the reload toward MaAc's interstitial.
			As5zero.checkAdCounter(activity);
			activity.loadBullets(activity.bulletsLeft, activity.bulletResId);
		}
	}

}
