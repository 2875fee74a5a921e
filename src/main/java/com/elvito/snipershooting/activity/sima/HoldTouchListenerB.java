/*
 * Pairs with HoldShootRunnable, which reads handler and owner directly, so both fields stay
 * package-visible. One task is built here and reused for every hold.
 */
package com.elvito.snipershooting.activity.sima;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;

/**
 * Hold to fire on M_1_1_0: a non-null handler marks a hold in progress, created on press and
 * dropped on release or cancel. While held, the gun shoots every fastDelay.
 */
final class HoldTouchListenerB implements View.OnTouchListener {
	
	Handler handler;
	M_1_1_0 owner;
	private Runnable repeatTask;
	
	HoldTouchListenerB(M_1_1_0 owner) {
		this.owner = owner;
		repeatTask = new HoldShootRunnable(this);
	}

	@Override
	public final boolean onTouch(View view, MotionEvent event) {
		// Touches are ignored while the gun is unclickable, so no hold can start in those
		// stretches.
		if (owner.gunImage.isClickable()) {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN:
					if (handler == null) {
						handler = new Handler();
						// The first repeat comes after fastDelay; the tap itself fires through onClick.
						handler.postDelayed(repeatTask, owner.fastDelay);
						break;
					}
					// A second press during a hold posts nothing, so only one shooting chain runs.
					return true;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					if (handler != null) {
						// The callback is removed before handler is nulled; the runnable reposts
						// itself through handler, so a pending run would otherwise keep shooting.
						handler.removeCallbacks(repeatTask);
						handler = null;
						break;
					}
					// A release with no hold running is consumed by returning true.
					return true;
				default:
					break;
			}
		}
		// Returns false, so the view still processes the event (a tap fires through onClick).
		return false;
	}

}
