package com.elvito.snipershooting.activity.sima;

import android.widget.ImageView;

final class HideIPanelRunnableB implements Runnable {
	
	private M2_6_a activity;
	
	HideIPanelRunnableB(M2_6_a activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Only hides whiteImage; no counter changes, unlike the per-image hide runnables.
		activity.whiteImage.setVisibility(ImageView.INVISIBLE);
	}

}
