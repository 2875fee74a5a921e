/*
 * Flag-only listener for an M2_6_a animation: it changes no views and starts nothing, and only
 * writes two booleans on the activity.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.animation.Animation;

/**
 * Sets spareFlag when the animation starts and kickFirst when it ends; repeats change nothing.
 */
final class M2FadeFlagAnimListener implements Animation.AnimationListener {
	
	private M2_6_a activity;
	
	M2FadeFlagAnimListener(M2_6_a activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.kickFirst = true;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		activity.spareFlag = true;
	}

}
