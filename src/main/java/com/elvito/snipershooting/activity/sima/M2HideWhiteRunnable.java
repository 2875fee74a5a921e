/*
 * Posted task that hides the M2_6_a white image; running it again leaves the image invisible.
 */
package com.elvito.snipershooting.activity.sima;

import android.widget.ImageView;

final class M2HideWhiteRunnable implements Runnable {
	
	private M2_6_a activity;
	
	M2HideWhiteRunnable(M2_6_a activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Only hides whiteImage; no counter changes, unlike the per-image hide runnables.
		activity.whiteImage.setVisibility(ImageView.INVISIBLE);
	}

}
