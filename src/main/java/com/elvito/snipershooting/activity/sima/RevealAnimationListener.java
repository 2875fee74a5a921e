/*
 * Listener that, when the watched animation ends, starts a stored animation set on the target's
 * frame layout and sets returnStarted; when the animation begins it clears recoilSettled and
 * spawns smoke.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

final class RevealAnimationListener implements Animation.AnimationListener {
    
	private L_1_1_5 target;
	private final AnimationSet animationSet;
    
    RevealAnimationListener(final L_1_1_5 target, final AnimationSet set) {
        this.target = target;
		this.animationSet = set;
    }
    
    @Override
    public final void onAnimationEnd(final Animation animation) {
        this.target.frameAnimLayout.startAnimation(this.animationSet);
        // Set only after the follow-up animation has been handed to the layout.
        this.target.returnStarted = true;
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {}

    @Override
    public final void onAnimationStart(final Animation animation) {
        // Cleared as soon as the animation starts, before the smoke plays.
        this.target.recoilSettled = false;
        this.target.spawnSmoke();
    }
}
