/*
 * When run, hides As5zero's fireImage by setting it INVISIBLE, so it keeps its layout space.
 */
package com.elvito.snipershooting.activity.sima;

import android.widget.ImageView;

final class SecondHideViewRunnable implements Runnable {
	
	private As5zero activity;
	
	SecondHideViewRunnable(As5zero activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.fireImage.setVisibility(ImageView.INVISIBLE);
	}

}
