/*
 * Drag_SWD animation hook that sets stopped at the start and rotateFirst at the end. It never
 * disables clicks, so a gun made unclickable before the start stays that way until the end.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.animation.Animation;

/**
 * The gun becomes clickable again and rotateFirst is set only when the animation ends.
 */
final class DragSetAnimListener implements Animation.AnimationListener {
	
	private Drag_SWD activity;
	
	DragSetAnimListener(Drag_SWD activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.gunImage.setClickable(true);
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
