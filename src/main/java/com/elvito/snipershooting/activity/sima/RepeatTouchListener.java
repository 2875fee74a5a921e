/*
 * Turns a held press on Drag_SWD's gun into repeated fire. A press creates a Handler and posts a
 * RepeatFireRunnable, which reads handler and owner directly. Release or cancel removes the task
 * and drops the Handler.
 */
package com.elvito.snipershooting.activity.sima;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * A non-null handler marks a hold in progress: created on press, dropped on release or cancel.
 */
final class RepeatTouchListener implements View.OnTouchListener {
	
	Handler handler;
	Drag_SWD owner;
	/**
	 * One task instance is reused for every hold, so removeCallbacks on release matches exactly
	 * what the press posted.
	 */
	private Runnable repeatTask;
	
	RepeatTouchListener(Drag_SWD owner) {
		this.owner = owner;
		repeatTask = new RepeatFireRunnable(this);
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Press starts repeated firing, release or cancel stops it; a press or release
		// that finds the handler already in that state is consumed.
		if (owner.gunImage.isClickable()) {
			// getAction is compared without masking, so events for extra pointers carry an index
			// and fall through to default.
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (handler == null) {
						handler = new Handler();
						// The first shot comes after repeatDelay, not at the moment of the press.
						handler.postDelayed(repeatTask, owner.repeatDelay);
						break;
					}
					// A second press during a hold posts nothing, so at most one firing chain runs
					// per listener.
					return true;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					if (handler != null) {
						// The callback is removed before handler is nulled; the runnable reposts
						// itself through handler, so a pending run would otherwise keep firing.
						handler.removeCallbacks(repeatTask);
						handler = null;
						break;
					}
					return true;
				default:
					break;
			}
		}
		// Handled presses and releases still return false, so the view processes the event too.
		return false;
	}

}
