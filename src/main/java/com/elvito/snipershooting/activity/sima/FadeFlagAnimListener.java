/*
 * Flag-only listener for an L_1_1_5 animation: it changes no views and starts nothing, and only
 * writes two booleans on the activity.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.animation.Animation;

/**
 * Sets returnStarted when the animation starts and recoilSettled when it ends; repeats change nothing.
 */
final class FadeFlagAnimListener implements Animation.AnimationListener {
	
	private L_1_1_5 activity;
	
	FadeFlagAnimListener(L_1_1_5 activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.recoilSettled = true;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		activity.returnStarted = true;
	}

}
