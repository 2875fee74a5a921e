/*
 * Click handler that opens the Sc5 screen from M2_6_a with a plain explicit intent.
 */
package com.elvito.snipershooting.activity.sima;

import android.content.Intent;
import android.view.View;

final class OpenSc5ClickListener implements View.OnClickListener {
	
	private M2_6_a activity;
	
	OpenSc5ClickListener(M2_6_a activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		// Each click launches Sc5; this activity is not finished here.
		Intent intent = new Intent(activity, Sc5.class);
		activity.startActivity(intent);
	}

}
