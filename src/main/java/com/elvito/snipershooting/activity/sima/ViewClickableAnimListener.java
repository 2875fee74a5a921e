/*
 * Animation listener bound to an L_1_1_5 activity: it locks gunImage when the animation starts
 * and, at the end, unlocks it and calls the static clearMagazineSliding with false. Repeat events
 * are ignored, so the gun stays locked until the animation's final end.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.animation.Animation;

/**
 * gunImage is unclickable exactly while the magazine slide runs; when it ends the gun is clickable
 * again and magazineSliding is cleared.
 */
final class ViewClickableAnimListener implements Animation.AnimationListener {
	
	private L_1_1_5 activity;
	
	ViewClickableAnimListener(L_1_1_5 activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.gunImage.setClickable(true);
		// This runs after the gun is unlocked, so both changes are in place before the next click
		// reaches the activity.
		L_1_1_5.clearMagazineSliding(activity, false);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		activity.gunImage.setClickable(false);
	}

}
