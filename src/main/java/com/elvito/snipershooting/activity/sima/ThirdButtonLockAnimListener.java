/*
 * Disables BarActivity's gun image while an animation runs: clickability goes off when it starts
 * and back on when it ends, which also gates HoldRepeatTouchListener's hold-to-fire.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.animation.Animation;

final class ThirdButtonLockAnimListener implements Animation.AnimationListener {
	
	private BarActivity activity;
	
	ThirdButtonLockAnimListener(BarActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.gunImage.setClickable(true);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		activity.gunImage.setClickable(false);
	}

}
