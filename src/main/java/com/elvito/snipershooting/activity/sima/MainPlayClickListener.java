/*
 * Reloads M_1_1_0 on click: stops any magazine translation, then, unless MaAc is loading an ad,
 * refills ten bullets with the reload sound and magazine animation.
 */
package com.elvito.snipershooting.activity.sima;

import android.view.View;

final class MainPlayClickListener implements View.OnClickListener {
	
	private M_1_1_0 activity;
	
	MainPlayClickListener(M_1_1_0 activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (activity.translateActive) {
			activity.translateMagazine(false);
			activity.stopMagazineAnim();
		}
		if (!MaAc.adLoading) {
			activity.bulletContainer.removeAllViews();
			activity.bulletsLeft = 10;
			activity.reloadStreamId = activity.reloadPool.play(activity.reloadSoundId, 1, 1, 0, 0, 1);
			activity.animateMagazine();
			// Checked before the increment, so the ad shows on the reload that moves
			// magazineCounter from 2 to 3.
			if (activity.magazineCounter == 2) {
				activity.showAd();
			}
			activity.magazineCounter++;
			// Counts the reload toward MaAc's interstitial.
			M_1_1_0.checkCounter(activity);
			activity.addBullets(activity.bulletsLeft, activity.bulletDrawable);
		}
	}

}
