/*
 * Reloads BarActivity on click: ends any reload in progress, then, unless MaAc is loading an ad,
 * refills ten rounds with the reload sound and magazine animation.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.View;

final class ThirdPlayClickListener implements View.OnClickListener {
	
	private BarActivity activity;
	
	ThirdPlayClickListener(BarActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.reloading) {
			activity.setReloading(false);
			activity.resetReload();
		}
		if (!MaAc.adLoading) {
			activity.munLayout.removeAllViews();
			activity.ammo = 10;
			activity.shotCount = activity.reloadSound.play(activity.reloadSoundId, 1, 1, 0, 0, 1);
			activity.animateMagazine();
			// Checked before the increment, so the ad shows on the reload that moves roundCounter
			// from 3 to 4.
			if (activity.roundCounter == 3) {
				activity.showAdB();
			}
			activity.roundCounter++;
			activity.fillMagazine(activity.ammo, activity.bulletRes);
		}
	}

}
