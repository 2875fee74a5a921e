/*
 * Start and end hooks for one M2_6_a animation: the start clears kickFirst and shows the muzzle
 * flash, and the end passes frameAnimLayout on to the stored set.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

/**
 * Chains animations: when this one ends, animSet starts on frameAnimLayout and spareFlag is set.
 */
final class M2ChainAnimListener implements Animation.AnimationListener {
	
	private M2_6_a activity;
	/**
	 * Fixed at construction, so each listener instance always chains to the same follow-up set,
	 * however many times its animation runs.
	 */
	private final AnimationSet animSet;
	
	M2ChainAnimListener(M2_6_a activity, AnimationSet animation) {
		this.activity = activity;
		animSet = animation;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.frameAnimLayout.startAnimation(animSet);
		activity.spareFlag = true;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		// kickFirst is cleared at the start, so it stays false while this animation runs.
		activity.kickFirst = false;
		activity.showMuzzleFlash();
	}

}
