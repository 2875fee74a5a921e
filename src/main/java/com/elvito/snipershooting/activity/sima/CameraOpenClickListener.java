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
		// Each click launches M_1_1_0_camActy; this activity is not finished here.
		Intent intent = new Intent(activity, M_1_1_0_camActy.class);
		activity.startActivity(intent);
	}

}
