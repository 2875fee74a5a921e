/*
 * Chains animations on BarActivity: when the watched animation starts, flipped is cleared and
 * showSmoke runs; when it ends, the stored AnimationSet starts on frameAnimLayout and unusedFlag
 * is set.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

final class ThirdRestartAnimListener implements Animation.AnimationListener {
	
	private BarActivity activity;
	private final AnimationSet animSet;
	
	ThirdRestartAnimListener(BarActivity activity, AnimationSet animation) {
		this.activity = activity;
		animSet = animation;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.frameAnimLayout.startAnimation(animSet);
		activity.unusedFlag = true;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		activity.flipped = false;
		activity.showSmoke();
	}

}
