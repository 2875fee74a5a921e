/*
 * Start and end hooks for one Drag_SWD animation: the start clears rotateFirst and spawns smoke,
 * and the end passes frameAnimLayout on to the stored set.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

/**
 * Chains animations: when this one ends, animSet starts on frameAnimLayout and stopped is set.
 */
final class ClickableAnimListener implements Animation.AnimationListener {
	
	private Drag_SWD activity;
	/**
	 * Fixed at construction, so each listener instance always chains to the same follow-up set,
	 * however many times its animation runs.
	 */
	private final AnimationSet animSet;
	
	ClickableAnimListener(Drag_SWD activity, AnimationSet animation) {
		this.activity = activity;
		animSet = animation;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.frameAnimLayout.startAnimation(animSet);
		activity.stopped = true;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		// rotateFirst is cleared at the start, so it stays false while this animation runs.
		activity.rotateFirst = false;
		activity.spawnSmoke();
	}

}
