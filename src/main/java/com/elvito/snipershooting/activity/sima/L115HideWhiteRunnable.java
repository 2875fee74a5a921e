/*
 * Posted task that hides the L_1_1_5 white image; running it again leaves it invisible.
 */
package com.elvito.snipershooting.activity.sima;

import android.widget.ImageView;

final class L115HideWhiteRunnable implements Runnable {
	
	private L_1_1_5 activity;
	
	L115HideWhiteRunnable(L_1_1_5 activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Only hides whiteImage, the white flash shown with fireImage.
		activity.whiteImage.setVisibility(ImageView.INVISIBLE);
	}

}
