/*
 * Delayed cleanup for one Drag_SWD smoke puff. Each instance is bound to its own image, so several
 * puffs can be pending at once, and each one undoes only itself.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elvito.snipershooting.R;

final class HideImageRunnable implements Runnable {
	
	private Drag_SWD activity;
	private final ImageView image;
	
	HideImageRunnable(Drag_SWD activity, ImageView image) {
		this.activity = activity;
		this.image = image;
	}

	@Override
	public final void run() {
		image.setVisibility(ImageView.INVISIBLE);
		// Each run hides its own puff and lowers smokeCount by exactly one.
		activity.smokeCount--;
		// Its wrapper leaves finAn, so finished puffs don't pile up there.
		((ViewGroup) activity.findViewById(R.id.finAn)).removeView((View) image.getParent());
	}

}
