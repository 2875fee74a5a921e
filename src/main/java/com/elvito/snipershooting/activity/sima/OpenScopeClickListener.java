package com.elvito.snipershooting.activity.sima;

import android.content.Intent;
import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that launches the Sc3 scope activity
 */
final class OpenScopeClickListener implements OnClickListener {

	// Fields

	private L_1_1_5 menu;

	// Constructors

	/**
	 * @param menu instance of the calling activity
	 */
	OpenScopeClickListener(L_1_1_5 menu) {
		this.menu = menu;
	}

	// OnClickListener interface

	/**
	 * {@inheritDoc}
	 * Launches the Sc3 scope activity
	 */
	@Override
	public final void onClick(View v) {
		// Explicit intent, so only Sc3 is started. Each click starts it from the menu activity.
		Intent intent = new Intent(menu, Sc3.class);
		menu.startActivity(intent);
	}
}
