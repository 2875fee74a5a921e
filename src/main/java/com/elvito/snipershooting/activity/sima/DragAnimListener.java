/*
 * Flag-only listener for a Drag_SWD animation: it changes no views and starts nothing, and only
 * writes two booleans on the activity.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.animation.Animation;

/**
 * Sets stopped when the animation starts and rotateFirst when it ends; repeats change nothing.
 */
final class DragAnimListener implements Animation.AnimationListener {
	
	private Drag_SWD activity;
	
	DragAnimListener(Drag_SWD activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.rotateFirst = true;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		activity.stopped = true;
	}

}
