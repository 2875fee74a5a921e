/*
 * Posted task that hides the M_1_1_0 fire image; running it again leaves the image invisible.
 */
package com.elvito.snipershooting.activity.sima;

import android.widget.ImageView;

final class M110HideFireRunnable implements Runnable {
	
	private M_1_1_0 activity;
	
	M110HideFireRunnable(M_1_1_0 activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Only hides fireImage; no counter changes, unlike the per-image hide runnables.
		activity.fireImage.setVisibility(ImageView.INVISIBLE);
	}

}
