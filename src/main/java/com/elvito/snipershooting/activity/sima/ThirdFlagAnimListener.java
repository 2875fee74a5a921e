/*
 * Flags a BarActivity animation's phases only: start sets unusedFlag and end sets flipped, without
 * changing the gun image's clickability.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.animation.Animation;

final class ThirdFlagAnimListener implements Animation.AnimationListener {
	
	private BarActivity activity;
	
	ThirdFlagAnimListener(BarActivity activity) {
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
