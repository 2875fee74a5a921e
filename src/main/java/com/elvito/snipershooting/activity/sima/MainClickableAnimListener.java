/*
 * Tracks an M_1_1_0 animation's phases through activity flags: its start sets zoomFlag, and its
 * end makes the gun image clickable again and sets aimed.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.animation.Animation;

final class MainClickableAnimListener implements Animation.AnimationListener {
	
	private M_1_1_0 activity;
	
	MainClickableAnimListener(M_1_1_0 activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.gunImage.setClickable(true);
		activity.aimed = true;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		activity.zoomFlag = true;
	}

}
