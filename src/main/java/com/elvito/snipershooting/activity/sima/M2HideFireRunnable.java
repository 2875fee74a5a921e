/*
 * Posted task that hides the M2_6_a fire image; running it again leaves the image invisible.
 */
package com.elvito.snipershooting.activity.sima;

import android.widget.ImageView;

final class M2HideFireRunnable implements Runnable {
	
	private M2_6_a activity;
	
	M2HideFireRunnable(M2_6_a activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Only hides fireImage; no counter changes, unlike the per-image hide runnables.
		activity.fireImage.setVisibility(ImageView.INVISIBLE);
	}

}
