/*
 * Checks the MaAc launcher and the rules its gun screens share. One test taps each launcher
 * button, pops the recorded intent and builds that screen from it to check its gun, bullets, slide
 * menu, ad area and scope button. The other two drive MaAc's static ad state (adCounter, adLoading
 * and interstitial) through reload taps, so that state is reset after every test.
 */
package com.elvito.snipershooting.activity.sima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.elvito.snipershooting.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class MaAcTest {

	/**
	 * Static fields outlive a test; without this reset, a loaded ad or a raised counter would
	 * change the next test's result.
	 */
	@After
	public void clearAdState() {
		MaAc.adCounter = 0;
		MaAc.adLoading = false;
		MaAc.interstitial = null;
	}

	@Test
	public void eachButtonOpensItsGunScreenReadyToShoot() {
		MaAc launcher = Robolectric.buildActivity(MaAc.class).setup().get();
		int[] buttons = {R.id.gun_shooter, R.id.gun_l115, R.id.gun_m110, R.id.gun_as50,
				R.id.gun_bar, R.id.gun_drag, R.id.gun_m26};
		Class<?>[] screens = {ShooterActivity.class, L_1_1_5.class, M_1_1_0.class, As5zero.class,
				BarActivity.class, Drag_SWD.class, M2_6_a.class};
		for (int i = 0; i < buttons.length; i++) {
			launcher.findViewById(buttons[i]).performClick();
			Intent intent = shadowOf(launcher).getNextStartedActivity();
			assertEquals(screens[i].getName(), intent.getComponent().getClassName());

			@SuppressWarnings("unchecked")
			Activity screen = Robolectric.buildActivity((Class<Activity>) screens[i], intent).setup().get();
			// Runs the work the screen posted within 600 ms, so its setup is done before the
			// checks.
			ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
			assertTrue(screen.findViewById(R.id.image_gun).isClickable());
			assertTrue(((ViewGroup) screen.findViewById(R.id.genMun)).getChildCount() > 0);
			assertNotNull(screen.findViewById(R.id.slide));
			assertEquals(1, ((ViewGroup) screen.findViewById(R.id.ad_rel)).getChildCount());
			View scope = screen.findViewById(screens[i] == M_1_1_0.class ? R.id.m110_lay_scope : R.id.dragunov_scope);
			assertTrue(scope.hasOnClickListeners());
		}
	}

	@Test
	public void theReloadThatFindsTheCounterAtTheIntervalShowsTheInterstitial() {
		// Creating the launcher starts an interstitial load; the idle runs its posted callback, so
		// the ad is ready.
		Robolectric.buildActivity(MaAc.class).setup();
		ShadowLooper.idleMainLooper();
		assertTrue(MaAc.interstitial.isLoaded());
		ShooterActivity activity = Robolectric.buildActivity(ShooterActivity.class).setup().get();
		View reload = activity.findViewById(R.id.mun_id);
		// With the interval as N, this tap takes the counter from N-1 to N and shows nothing. The
		// next tap finds N, shows the ad, starts a new load and leaves the counter at 1.
		MaAc.adCounter = MaAc.adInterval - 1;
		// Made visible, as it is after the magazine runs empty.
		reload.setVisibility(View.VISIBLE);
		reload.performClick();
		assertTrue(MaAc.interstitial.isLoaded());
		assertEquals(MaAc.adInterval, MaAc.adCounter);

		reload.setVisibility(View.VISIBLE);
		reload.performClick();
		// shown, and the next one is loading
		assertFalse(MaAc.interstitial.isLoaded());
		assertTrue(MaAc.adLoading);
		assertEquals(1, MaAc.adCounter);
		// Running the new load's posted callback clears adLoading.
		ShadowLooper.idleMainLooper();
		assertFalse(MaAc.adLoading);
	}

	@Test
	public void aReloadTapWhileAnAdLoadsLeavesTheMagazine() {
		M_1_1_0 activity = Robolectric.buildActivity(M_1_1_0.class).setup().get();
		ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
		activity.findViewById(R.id.image_gun).performClick();
		ViewGroup bullets = (ViewGroup) activity.findViewById(R.id.genMun);
		assertEquals(9, bullets.getChildCount());

		// While a load is under way the reload tap changes nothing; once the flag clears, the same
		// tap refills the ten-round magazine.
		MaAc.adLoading = true;
		activity.findViewById(R.id.mun_id).performClick();
		assertEquals(9, bullets.getChildCount());
		assertEquals(9, activity.bulletsLeft);

		MaAc.adLoading = false;
		activity.findViewById(R.id.mun_id).performClick();
		assertEquals(10, activity.bulletsLeft);
	}
}
