/*
 * Animation listener that ignores start and repeat events and, once the slide ends, hands its SLD
 * to the static SLD.snapClosed, which finishes the close.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.animation.Animation;

/**
 * SLD's close listener: when the slide ends, SLD.snapClosed finishes it.
 */
final class SecondAnimationEndDelegate implements Animation.AnimationListener {
	
	/**
	 * The layout that is passed to snapClosed when the animation ends.
	 */
	private SLD layout;
	
	SecondAnimationEndDelegate(SLD layout) {
		this.layout = layout;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		SLD.snapClosed(layout);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}

}
