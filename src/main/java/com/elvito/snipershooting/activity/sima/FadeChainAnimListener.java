/*
 * Start and end hooks for one L_1_1_5 animation: the start clears recoilSettled and spawns smoke,
 * and the end passes frameAnimLayout on to the stored set.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

/**
 * Chains animations: when this one ends, animSet starts on frameAnimLayout and returnStarted is set.
 */
final class FadeChainAnimListener implements Animation.AnimationListener {
	
	private L_1_1_5 activity;
	/**
	 * Fixed at construction, so each listener instance always chains to the same follow-up set,
	 * however many times its animation runs.
	 */
	private final AnimationSet animSet;
	
	FadeChainAnimListener(L_1_1_5 activity, AnimationSet animation) {
		this.activity = activity;
		animSet = animation;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.frameAnimLayout.startAnimation(animSet);
		activity.returnStarted = true;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		// recoilSettled is cleared at the start, so it stays false while this animation runs.
		activity.recoilSettled = false;
		activity.spawnSmoke();
	}

}
