/*
 * Marks an M_1_1_0 animation's phases with flags only: start sets zoomFlag and end sets aimed,
 * without touching the gun image's clickability.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.animation.Animation;

final class MainFlagAnimListener implements Animation.AnimationListener {
	
	private M_1_1_0 activity;
	
	MainFlagAnimListener(M_1_1_0 activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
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
