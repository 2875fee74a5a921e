/*
 * Click handler that opens the PevD screen from Drag_SWD with a plain explicit intent.
 */
package com.elvito.snipershooting.activity.sima;

import android.content.Intent;
import android.view.View;

final class OpenCameraListener implements View.OnClickListener {
	
	private Drag_SWD activity;
	
	OpenCameraListener(Drag_SWD activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Each click launches PevD; this activity is not finished here.
		Intent intent = new Intent(activity, PevD.class);
		activity.startActivity(intent);
	}

}
