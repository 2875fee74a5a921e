/*
 * Launcher activity that maps each gun button to its screen by position in two parallel arrays. It
 * also statically holds one interstitial that every screen shares. onCreate starts the first load.
 * The screens later call showInterstitial, which shows the ad only once it has loaded and at once
 * requests the next one, setting adLoading so reload taps wait.
 */
package com.elvito.snipershooting.activity.sima;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.elvito.snipershooting.R;

/**
 * The launcher: one button per gun screen. It also holds the ad state the screens share as
 * statics: they count reloads in adCounter, and the call that finds it at adInterval resets it
 * and shows the interstitial held here.
 */
public class MaAc extends Activity implements View.OnClickListener {

	static int adCounter = 0;
	static int adInterval = 3;
	/** True while an interstitial is loading; the reload taps are ignored meanwhile. */
	static boolean adLoading;
	static InterstitialAd interstitial;

	/**
	 * GUN_BUTTONS and GUN_SCREENS are parallel: entry i of one pairs with entry i of the other, so
	 * a new gun must go into both at the same index.
	 */
	private static final int[] GUN_BUTTONS = {R.id.gun_shooter, R.id.gun_l115, R.id.gun_m110,
			R.id.gun_as50, R.id.gun_bar, R.id.gun_drag, R.id.gun_m26};
	private static final Class<?>[] GUN_SCREENS = {ShooterActivity.class, L_1_1_5.class,
			M_1_1_0.class, As5zero.class, BarActivity.class, Drag_SWD.class, M2_6_a.class};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ma_ac);
		loadInterstitial(this);
		for (int id : GUN_BUTTONS) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < GUN_BUTTONS.length; i++) {
			// Every entry is checked with no early exit; resource ids are distinct, so one click
			// starts at most one screen.
			if (v.getId() == GUN_BUTTONS[i]) {
				startActivity(new Intent(this, GUN_SCREENS[i]));
			}
		}
	}

	// Loads the interstitial held here; adLoading stays true until it has loaded.
	static void loadInterstitial(Context context) {
		// Set before the request goes out, so reload taps made during the load are already
		// ignored.
		adLoading = true;
		// Each call builds a new ad object and replaces the one held, so only the latest load is
		// ever shown.
		interstitial = new InterstitialAd(context);
		interstitial.setAdUnitId("ca-app-pub-0000000000000000/0000000000");
		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				adLoading = false;
			}
		});
		interstitial.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());
	}

	// The counted call of a screen: a screen started on its own loads one first.
	static void showInterstitial(Activity activity) {
		if (interstitial == null) {
			loadInterstitial(activity);
		}
		showInterstitial();
	}

	// Shows the interstitial held here if it has loaded, and loads the next one.
	static void showInterstitial() {
		// When no ad has loaded yet, nothing happens and no new load starts from here.
		if (interstitial != null && interstitial.isLoaded()) {
			interstitial.show();
			// The next ad is requested on the same object, and adLoading stays true until its
			// onAdLoaded fires.
			adLoading = true;
			interstitial.loadAd(new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR).build());
		}
	}
}
