package com.elvito.snipershooting.activity.sima;

import android.view.View;
import android.view.View.OnClickListener;

/**
 * Click handler that hides the tap text and continues the tutorial when the tap text is shown,
 * then, unless an ad is loading, refills the magazine and lays out the bullets again
 */
final class ShootClickListener implements OnClickListener {

	// Fields

	private L_1_1_5 menu;

	// Constructors

	/**
	 * @param menu instance of the calling activity
	 */
	ShootClickListener(L_1_1_5 menu) {
		this.menu = menu;
	}

	// OnClickListener interface

	/**
	 * {@inheritDoc} Advances the tutorial if needed and, unless an ad is loading, plays the reload sound,
	 * animates the magazine and redraws the bullets
	 */
	@Override
	public final void onClick(View v) {

		// The tutorial step runs even while an ad is loading.
		if (menu.tapTextShown) {
			menu.tapTxt(false);
			menu.tutoraltw();
		}

		// While an ad is loading, the tap does nothing more. The old bullet views are removed
		// before layoutBullets draws them again, so they are not duplicated.
		if (!MaAc.adLoading) {
			menu.munLayout.removeAllViews(); // Delete all child views within munLayout
			menu.ammo = 5;
			menu.unusedCounter = menu.reloadSounds.play(menu.reloadSoundId, 1, 1, 0, 0, 1);
			menu.animateMagazine();
			// True only on the third reload, since the counter starts below that here and rises on
			// every reload.
			if (menu.reloadCount == 2)
				menu.tutoralz();

			menu.reloadCount++;
			// Counts the reload toward MaAc's interstitial.
			L_1_1_5.countAction(menu);

			menu.layoutBullets(menu.ammo, menu.bulletIcon);
		}
	}
}
