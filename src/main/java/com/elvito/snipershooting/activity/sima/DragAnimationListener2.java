package com.elvito.snipershooting.activity.sima;

import android.view.animation.Animation;
import android.view.animation.AnimationSet;

/**
 * Listener that chains a stored animation set onto the drag object's frame layout when the watched
 * animation ends, and spawns smoke as it begins.
 */
final class DragAnimationListener2 implements Animation.AnimationListener {

    private Drag_SWD swd;
	private final AnimationSet animationSet;
    
    DragAnimationListener2(final Drag_SWD drag_SWD, final AnimationSet animationSet) {
        this.swd = drag_SWD;
		this.animationSet = animationSet;
    }
    
    @Override
    public final void onAnimationEnd(final Animation animation) {
        this.swd.frameAnimLayout.startAnimation(this.animationSet);
        // Marks the drag object as stopped once the follow-up animation has been started on its
        // layout.
        this.swd.stopped = true;
        this.swd.frameAnimLayout.startAnimation(this.animationSet);
    }

    @Override
    public final void onAnimationRepeat(final Animation animation) {}

    @Override
    public final void onAnimationStart(final Animation animation) {
        // Cleared at the moment the watched animation starts, just before smoke is spawned.
        this.swd.rotateFirst = false;
        this.swd.spawnSmoke();
    }
}
