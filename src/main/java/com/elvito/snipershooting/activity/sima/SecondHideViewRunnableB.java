/*
 * When run, hides As5zero's whiteImage by setting it INVISIBLE, so it keeps its layout space.
 */
package com.elvito.snipershooting.activity.sima;

import android.widget.ImageView;

final class SecondHideViewRunnableB implements Runnable {
	
	private As5zero activity;
	
	SecondHideViewRunnableB(As5zero activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.whiteImage.setVisibility(ImageView.INVISIBLE);
	}

}
