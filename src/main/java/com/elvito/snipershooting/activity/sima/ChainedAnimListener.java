/*
 * Start and end hooks for one M_1_1_0 animation: the start clears aimed and spawns smoke, and the
 * end passes frameAnimLayout on to the stored set.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

/**
 * Chains the recoil kick to its return: when this one ends, animSet starts on frameAnimLayout and
 * zoomFlag is set.
 */
final class ChainedAnimListener implements Animation.AnimationListener {
	
	private M_1_1_0 activity;
	/**
	 * Fixed at construction, so each listener instance always chains to the same follow-up set,
	 * however many times its animation runs.
	 */
	private final AnimationSet animSet;
	
	ChainedAnimListener(M_1_1_0 activity, AnimationSet animation) {
		this.activity = activity;
		animSet = animation;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.frameAnimLayout.startAnimation(animSet);
		activity.zoomFlag = true;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		// aimed is cleared at the start, so it stays false while the kick runs.
		activity.aimed = false;
		activity.spawnSmoke();
	}

}
