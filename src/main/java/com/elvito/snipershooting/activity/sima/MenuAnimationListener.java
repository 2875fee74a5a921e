package com.elvito.snipershooting.activity.sima;

import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;

/**
 * Records the start and end of the menu animation and makes the gun image clickable once it ends
 */
final class MenuAnimationListener implements AnimationListener {

	// Fields

	private L_1_1_5 menu;

	// Constructors

	/**
	 * @param menu instance of the calling activity
	 */
	MenuAnimationListener(L_1_1_5 menu) {
		this.menu = menu;
	}

	//AnimationListener interface

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onAnimationEnd(Animation animation) {
		// The gun image becomes clickable only here, after the animation has finished. The flags
		// on menu record how far the animation got.
		menu.gunImage.setClickable(true);
		menu.recoilSettled = true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onAnimationStart(Animation animation) {
		// Set when the animation begins, before it ends.
		menu.returnStarted = true;
	}
}
