/*
 * Animation that draws nothing itself; it only writes SLD's offsetX on each frame and asks for a
 * new layout.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Moves the layout's offsetX from one value to the other over the slide, laying it out again at
 * each step so child 1 follows.
 */
final class ProgressAnimation extends Animation {
	
	private SLD layout;
	private final int from;
	private final int to;
	
	ProgressAnimation(SLD layout, int from, int to) {
		this.layout = layout;
		this.from = from;
		this.to = to;
		setDuration(300);
	}

	@Override
	protected final void applyTransformation(float interpolatedTime, Transformation t) {
		// With from 0 and to 200, time 0.5 gives 100. The cast truncates, so 0.999 gives 199, and
		// only the final frame at 1.0 lands exactly on to.
		layout.offsetX = (int) (from + (to - from) * interpolatedTime);
		layout.requestLayout();
	}

}
