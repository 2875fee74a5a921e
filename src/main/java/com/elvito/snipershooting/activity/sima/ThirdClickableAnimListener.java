/*
 * Records a BarActivity animation's phases: its start sets unusedFlag, and its end sets flipped
 * and makes the gun image clickable, which re-enables hold-to-fire touches.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.animation.Animation;

final class ThirdClickableAnimListener implements Animation.AnimationListener {
	
	private BarActivity activity;
	
	ThirdClickableAnimListener(BarActivity activity) {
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
