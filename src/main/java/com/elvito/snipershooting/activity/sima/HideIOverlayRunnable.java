package com.elvito.snipershooting.activity.sima;

import android.widget.ImageView;

final class HideIOverlayRunnable implements Runnable {
	
	private M_1_1_0 activity;
	
	HideIOverlayRunnable(M_1_1_0 activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Only hides fireImage; no counter changes, unlike the per-image hide runnables.
		activity.fireImage.setVisibility(ImageView.INVISIBLE);
	}

}
