/*
 * When run, hides BarActivity's fireImage by setting it INVISIBLE, so it keeps its layout space.
 */
package com.elvito.snipershooting.activity.sima;

import android.widget.ImageView;

final class ThirdHideViewRunnable implements Runnable {
	
	private BarActivity activity;
	
	ThirdHideViewRunnable(BarActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.fireImage.setVisibility(ImageView.INVISIBLE);
	}

}
