/*
 * Each click starts the Sc2 activity from As5zero with an explicit intent; As5zero is not finished
 * here.
 */
package com.elvito.snipershooting.activity.sima;

import android.content.Intent;
import android.view.View;

final class SecondOpenClickListener implements View.OnClickListener {
	
	private As5zero activity;
	
	SecondOpenClickListener(As5zero activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(activity, Sc2.class);
		activity.startActivity(intent);
	}

}
