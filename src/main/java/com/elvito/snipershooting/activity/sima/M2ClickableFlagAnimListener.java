/*
 * M2_6_a animation hook that sets spareFlag at the start and kickFirst at the end. It never
 * disables clicks, so a gun made unclickable before the start stays so until the end.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.animation.Animation;

/**
 * The gun becomes clickable again and kickFirst is set only when the animation ends.
 */
final class M2ClickableFlagAnimListener implements Animation.AnimationListener {
	
	private M2_6_a activity;
	
	M2ClickableFlagAnimListener(M2_6_a activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		activity.gunImage.setClickable(true);
		activity.kickFirst = true;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		activity.spareFlag = true;
	}

}
