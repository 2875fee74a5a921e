package com.elvito.snipershooting.activity.sima;

import android.widget.ImageView;

final class ThirdHideViewRunnable implements Runnable {
	
	private Bar_a activity;
	
	ThirdHideViewRunnable(Bar_a activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Only hides fireImage; no counter changes, unlike the per-image hide runnables.
		activity.fireImage.setVisibility(ImageView.INVISIBLE);
	}

}
