/*
 * Reload tap for Drag_SWD. It first stops any magazine slide still running. Then, unless an
 * interstitial is loading, it empties the ammo row, refills ten rounds, plays the reload sound,
 * restarts the magazine animation and redraws the icons.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.View;

import com.elvito.snipershooting.R;

final class FireClickListener implements View.OnClickListener {
	
	private Drag_SWD activity;
	
	FireClickListener(Drag_SWD activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.animationPending) {
			// Stops the running magazine slide where it is; its listener's end makes the gun
			// clickable again.
			Drag_SWD.clearAnimationPending(activity, false);
			activity.findViewById(R.id.mag_id).clearAnimation();
		}
		// While an ad is loading, the tap only stops a running magazine slide.
		if (!MaAc.adLoading) {
			activity.ammoLayout.removeAllViews();
			activity.ammo = 10;
			// SoundPool.play at full volume on both channels, priority 0, no loop and normal rate.
			// The returned stream id is kept on the activity.
			activity.reloadStreamId = activity.reloadSound.play(activity.reloadSoundId, 1, 1, 0, 0, 1);
			activity.playMagazineAnim();
			// Counts the reload; every adInterval-th one asks MaAc for an interstitial.
			Drag_SWD.countAction(activity);
			activity.fillAmmoIcons(activity.ammo, activity.bulletImageRes);
		}
	}

}
