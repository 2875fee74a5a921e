/*
 * Locks the Drag_SWD gun for the length of an animation. At the end it passes false to
 * clearAnimationPending, so a later reload tap skips stopping an animation that has already
 * finished.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.animation.Animation;

/**
 * gunImage is unclickable exactly while the magazine slides, and clickable again once it ends;
 * the end also clears animationPending.
 */
final class DragAnimationListener implements Animation.AnimationListener {
	
	private Drag_SWD activity;
	
	DragAnimationListener(Drag_SWD activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.gunImage.setClickable(true);
		Drag_SWD.clearAnimationPending(activity, false);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		activity.gunImage.setClickable(false);
	}

}
