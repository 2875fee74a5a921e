/*
 * Posted task that hides the L_1_1_5 fire image; running it again leaves the image invisible.
 */
package com.elvito.snipershooting.activity.sima;

import android.widget.ImageView;

final class L115HideFireRunnable implements Runnable {
	
	private L_1_1_5 activity;
	
	L115HideFireRunnable(L_1_1_5 activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Only hides fireImage; no counter changes, unlike the per-image hide runnables.
		activity.fireImage.setVisibility(ImageView.INVISIBLE);
	}

}
