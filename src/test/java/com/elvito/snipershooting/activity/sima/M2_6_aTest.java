/*
 * Tests for the M2_6_a activity in landscape, built on a ten-round magazine. Frames are paused
 * before the activity is built, and idle moves the clock in 10 ms steps so animations advance with
 * it. The tests cover firing to empty, reloading while the magazine slide locks the gun, the kick
 * and return recoil, the options, and a reload tap made while MaAc reports an ad loading. MaAc's
 * static ad fields are reset first so each test starts without a pending ad.
 */
package com.elvito.snipershooting.activity.sima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;

import com.elvito.snipershooting.R;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class M2_6_aTest {

	private M2_6_a a;

	@Before
	public void start() {
		MaAc.adCounter = 0;
		MaAc.adLoading = false;
		// Frames follow the idled clock, so animations take their real length.
		ShadowChoreographer.setPaused(true);
		a = Robolectric.buildActivity(M2_6_a.class).setup().get();
		idle(620); // the 500 ms start counts from the first frame, which attaches the views
	}

	private void idle(long ms) { // in frame-sized steps, so animations advance with the clock
		for (long t = 0; t < ms; t += 10) {
			shadowOf(Looper.getMainLooper()).idleFor(10, TimeUnit.MILLISECONDS);
		}
	}

	private int count(int id) {
		return ((ViewGroup) a.findViewById(id)).getChildCount();
	}

	/**
	 * 20 ms after each click lets that shot's first frame run before the next click.
	 */
	private void fire(int times) {
		for (int i = 0; i < times; i++) {
			a.gunImage.performClick();
			idle(20);
		}
	}

	@Test
	public void firesToEmptyThenReloads() {
		assertTrue(a.gunImage.isClickable());
		assertEquals(10, count(R.id.genMun));
		fire(1);
		assertEquals(9, count(R.id.genMun));
		assertEquals(1, count(R.id.caura_lay));
		assertEquals(1, count(R.id.finAn));
		assertEquals(View.VISIBLE, a.fireImage.getVisibility());
		// The shot starts a vibration that is still running at this point.
		assertTrue(shadowOf(a.getSystemService(Vibrator.class)).isVibrating());
		idle(60);
		assertEquals(View.INVISIBLE, a.fireImage.getVisibility());
		assertEquals(View.INVISIBLE, a.whiteImage.getVisibility());
		fire(9);
		assertEquals(0, count(R.id.genMun));
		assertEquals(10, a.getSharedPreferences("bf", 0).getInt("lus", 0));
		View reload = a.findViewById(R.id.mun_id);
		assertEquals(View.VISIBLE, reload.getVisibility());
		fire(1); // an empty gun fires nothing
		assertEquals(10, a.getSharedPreferences("bf", 0).getInt("lus", 0));
		reload.performClick();
		assertEquals(10, count(R.id.genMun));
		assertEquals(View.INVISIBLE, reload.getVisibility());
		idle(50);
		assertFalse(a.gunImage.isClickable()); // while the magazine slides in
		idle(500);
		// 500 ms more is enough for the slide to end: the gun is unlocked and animating is
		// cleared.
		assertTrue(a.gunImage.isClickable());
		assertFalse(a.animating);
	}

	@Test
	public void kickChainsIntoReturnAndSmokePuffsFade() {
		fire(1);
		idle(400); // return leg ends: the next shot kicks first
		assertTrue(a.kickFirst);
		fire(1);
		assertFalse(a.kickFirst);
		assertEquals(2, count(R.id.finAn)); // the kick's start puffs smoke
		// Both shots count a flash frame. 1700 ms lets both end and the recoil settle, which sets
		// kickFirst again.
		assertEquals(2, a.flashFrameCount);
		idle(1700);
		assertEquals(0, a.flashFrameCount);
		assertTrue(a.kickFirst);
	}

	@Test
	public void options() {
		a.findViewById(R.id.b1).performClick(); // endless magazine
		// Twelve shots, more than a magazine, still leave ten bullet views with endless on.
		fire(12);
		assertEquals(10, count(R.id.genMun));
		// Endless goes off before auto reload, so the ten shots really spend rounds and the auto
		// reload refill is what leaves 10.
		a.findViewById(R.id.b1).performClick();
		a.findViewById(R.id.b2).performClick(); // auto reload
		fire(10);
		assertEquals(10, count(R.id.genMun));
		assertEquals(View.INVISIBLE, a.findViewById(R.id.mun_id).getVisibility());
		a.findViewById(R.id.b4).performClick(); // vibration off
		a.findViewById(R.id.b5).performClick(); // smoke off
		idle(2000);
		int puffs = count(R.id.finAn);
		// The vibrator shadow is reset so the next check sees only this shot's vibration.
		shadowOf(a.getSystemService(Vibrator.class)).reset();
		fire(1);
		assertFalse(shadowOf(a.getSystemService(Vibrator.class)).isVibrating());
		assertEquals(puffs, count(R.id.finAn));
		assertEquals(R.drawable.che_off, shadowOf(((android.widget.ImageButton) a.findViewById(R.id.b5))
				.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void slowTimingsStretchTheRecoil() {
		a.findViewById(R.id.b3).performClick();
		fire(1);
		idle(600); // the return leg takes 790 ms instead of 310
		assertFalse(a.kickFirst);
		// Another 600 ms, 1200 in all, is past the 790 ms return leg, so kickFirst is set again.
		idle(600);
		assertTrue(a.kickFirst);
	}

	@Test
	public void reloadWaitsWhileAnAdLoads() {
		fire(10);
		MaAc.adLoading = true;
		// With the flag set, the tap draws no bullets and ammo stays 0.
		a.findViewById(R.id.mun_id).performClick();
		assertEquals(0, count(R.id.genMun));
		assertEquals(0, a.ammo);
	}

	@Test
	public void scopeButtonOpensSc5() {
		// The scope button starts Sc5.
		a.findViewById(R.id.dragunov_scope).performClick();
		assertEquals(Sc5.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
