/*
 * Reload tap for M2_6_a. It first stops any magazine animation still running. Then, unless an
 * interstitial is loading, it empties the ammo row, refills ten rounds, plays the reload sound,
 * restarts the magazine animation and redraws the ammo.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.View;

import com.elvito.snipershooting.R;

final class M2PlayRoundClickListener implements View.OnClickListener {
	
	private M2_6_a activity;
	
	M2PlayRoundClickListener(M2_6_a activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.animating) {
			M2_6_a.clearAnimating(activity, false);
			activity.findViewById(R.id.mag_id).clearAnimation();
		}
		// While an ad is loading, the tap only stops a running magazine animation.
		if (!MaAc.adLoading) {
			activity.ammoLayout.removeAllViews();
			activity.ammo = 10;
			// SoundPool.play at full volume on both channels, priority 0, no loop and normal rate.
			// The stream id is kept on the activity.
			activity.reloadStreamId = activity.reloadSound.play(activity.reloadSoundId, 1, 1, 0, 0, 1);
			activity.animateMagazineIn();
			// Counts the reload; the counted one asks MaAc for an interstitial.
			M2_6_a.countAction(activity);
			activity.layoutAmmo(activity.ammo, activity.bulletImage);
		}
	}

}
