/*
 * Records an As5zero animation's phases on the activity: its start sets unusedFlag, and its end
 * makes the gun image clickable again and sets flipped.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.animation.Animation;

final class SecondClickableAnimListener implements Animation.AnimationListener {
	
	private As5zero activity;
	
	SecondClickableAnimListener(As5zero activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.gunImage.setClickable(true);
		activity.flipped = true;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		activity.unusedFlag = true;
	}

}
