/*
 * Forwards the end of an SLD slide to SLD.snapOpen. Start and repeat do nothing, so snapOpen runs
 * once, after the slide has fully played.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.animation.Animation;

/**
 * SLD's open listener: when the slide ends, SLD.snapOpen finishes it.
 */
final class FirstAnimationEndDelegate implements Animation.AnimationListener {
	
	private SLD layout;
	
	FirstAnimationEndDelegate(SLD layout) {
		this.layout = layout;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		SLD.snapOpen(layout);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

}
