package com.elvito.snipershooting.activity.sima;

import android.widget.ImageView;

final class HideHViewRunnable implements Runnable {
	
	private L_1_1_5 activity;
	
	HideHViewRunnable(L_1_1_5 activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Only hides fireImage; no counter changes, unlike the per-image hide runnables.
		activity.fireImage.setVisibility(ImageView.INVISIBLE);
	}

}
