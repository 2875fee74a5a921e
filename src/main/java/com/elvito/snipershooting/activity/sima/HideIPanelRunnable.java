package com.elvito.snipershooting.activity.sima;

import android.widget.ImageView;

final class HideIPanelRunnable implements Runnable {
	
	private L_1_1_5 activity;
	
	HideIPanelRunnable(L_1_1_5 activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Only hides whiteImage, the white flash shown with fireImage.
		activity.whiteImage.setVisibility(ImageView.INVISIBLE);
	}

}
