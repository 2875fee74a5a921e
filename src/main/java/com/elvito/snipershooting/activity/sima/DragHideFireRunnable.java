/*
 * Posted task that hides the Drag_SWD fire image; running it again leaves the image invisible.
 */
package com.elvito.snipershooting.activity.sima;

import android.widget.ImageView;

final class DragHideFireRunnable implements Runnable {
	
	private Drag_SWD activity;
	
	DragHideFireRunnable(Drag_SWD activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Only hides fireImage; no counter changes, unlike the per-image hide runnables.
		activity.fireImage.setVisibility(ImageView.INVISIBLE);
	}

}
