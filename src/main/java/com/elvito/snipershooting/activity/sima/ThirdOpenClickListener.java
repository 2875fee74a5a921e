/*
 * Each click starts the Sc1 activity from BarActivity through an explicit intent; BarActivity is
 * not finished here.
 */
package com.elvito.snipershooting.activity.sima;

import android.content.Intent;
import android.view.View;

final class ThirdOpenClickListener implements View.OnClickListener {
	
	private BarActivity activity;
	
	ThirdOpenClickListener(BarActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, Sc1.class);
		activity.startActivity(intent);
	}

}
