/*
 * Chains animations on As5zero: when the watched animation starts, flipped is cleared and smoke
 * spawned; when it ends, the stored AnimationSet starts on animFrame and unusedFlag is set.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

final class SecondRestartAnimListener implements Animation.AnimationListener {
	
	private As5zero activity;
	private final AnimationSet animSet;
	
	SecondRestartAnimListener(As5zero activity, AnimationSet animation) {
		this.activity = activity;
		animSet = animation;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.animFrame.startAnimation(animSet);
		activity.unusedFlag = true;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		activity.flipped = false;
		activity.spawnSmoke();
	}

}
