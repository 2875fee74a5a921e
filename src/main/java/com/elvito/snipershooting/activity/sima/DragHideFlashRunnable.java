/*
 * Posted task that hides the Drag_SWD flash image; running it again leaves the image invisible.
 */
package com.elvito.snipershooting.activity.sima;

import android.widget.ImageView;

final class DragHideFlashRunnable implements Runnable {
	
	private Drag_SWD activity;
	
	DragHideFlashRunnable(Drag_SWD activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Only hides flashImage; no counter changes, unlike the per-image hide runnables.
		activity.flashImage.setVisibility(ImageView.INVISIBLE);
	}

}
