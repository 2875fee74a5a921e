/*
 * Flags an As5zero animation's phases only: start sets unusedFlag and end sets flipped, leaving
 * the gun image's clickability alone.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.animation.Animation;

final class SecondFlagAnimListener implements Animation.AnimationListener {
	
	private As5zero activity;
	
	SecondFlagAnimListener(As5zero activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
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
