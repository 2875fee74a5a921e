/*
 * Locks the M2_6_a gun for the length of an animation. At the end it passes false to
 * clearAnimating, so a later reload tap skips stopping an animation that has already finished.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.animation.Animation;

/**
 * gunImage is unclickable exactly while the magazine slide runs; at its end the gun is clickable
 * again and the animating flag is cleared.
 */
final class M2ClickableAnimListener implements Animation.AnimationListener {
	
	private M2_6_a activity;
	
	M2ClickableAnimListener(M2_6_a activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.gunImage.setClickable(true);
		M2_6_a.clearAnimating(activity, false);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		activity.gunImage.setClickable(false);
	}

}
