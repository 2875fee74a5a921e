package com.elvito.snipershooting.activity.sima;

import android.content.Intent;
import android.view.View;

final class CameraOpenClickListener implements View.OnClickListener {
	
	private M_1_1_0 activity;
	
	CameraOpenClickListener(M_1_1_0 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Each click launches PevD; this activity is not finished here.
		Intent intent = new Intent(activity, PevD.class);
		activity.startActivity(intent);
	}

}
