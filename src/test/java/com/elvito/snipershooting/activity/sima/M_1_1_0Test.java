/*
 * Tests for the M_1_1_0 activity in landscape, built on a ten-round magazine with bulletsLeft as
 * its count. Frames are paused and idle moves the clock in steps of at most 10 ms, so animations
 * and work posted by frames run on time. They cover firing to empty, reloading, stopping the slide
 * with a second reload tap, the recoil chain's aimed and zoomFlag flags, the five options, and
 * hold-to-fire, where the down event repeats every fastDelay.
 */
package com.elvito.snipershooting.activity.sima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.elvito.snipershooting.R;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class M_1_1_0Test {

	private M_1_1_0 a;

	@Before
	public void setUp() {
		// Frames then come only as the clock is idled, so animations take their real length.
		ShadowChoreographer.setPaused(true);
		a = Robolectric.buildActivity(M_1_1_0.class).setup().get();
		idle(1000); // MainReplayRunnable lays out the bullets and enables the gun
	}

	// In small steps, so that work a frame posts (the view's run queue) runs in time.
	private static void idle(long ms) {
		for (long t = 0; t < ms; t += 10) {
			// Math.min keeps the last step from passing ms when ms is not a multiple of 10; 1005,
			// for example, ends with a 5 ms step.
			ShadowLooper.idleMainLooper(Math.min(10, ms - t), TimeUnit.MILLISECONDS);
		}
	}

	private void fire(int n) {
		for (int i = 0; i < n; i++) {
			// The clicks come with no idle between them, so one shot's timed effects can still be
			// pending at the next click.
			a.gunImage.performClick();
		}
	}

	private View v(int id) {
		return a.findViewById(id);
	}

	private int drawableOf(int id) {
		return shadowOf(((ImageButton) v(id)).getDrawable()).getCreatedFromResId();
	}

	private void touch(int action) {
		long t = SystemClock.uptimeMillis();
		a.gunImage.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 5, 5, 0));
	}

	@Test
	public void firesToEmptyAndReloads() {
		assertEquals(10, a.bulletContainer.getChildCount());
		fire(1);
		assertEquals(9, a.bulletsLeft);
		assertEquals(9, a.bulletContainer.getChildCount());
		assertEquals(View.VISIBLE, a.fireImage.getVisibility());
		assertEquals(1, ((ViewGroup) v(R.id.caura_lay)).getChildCount());
		assertEquals(1, ((ViewGroup) v(R.id.finAn)).getChildCount());
		// Each shot vibrates for 75 ms unless the vibration option is off.
		assertEquals(75, shadowOf(a.getSystemService(Vibrator.class)).getMilliseconds());
		// 50 ms later the fire and flash images are hidden again.
		idle(50);
		assertEquals(View.INVISIBLE, a.fireImage.getVisibility());
		assertEquals(View.INVISIBLE, a.flashImage.getVisibility());
		fire(9);
		assertEquals(0, a.bulletContainer.getChildCount());
		assertEquals(View.VISIBLE, v(R.id.mun_id).getVisibility());
		// Ten shots empty the magazine and each one added one to lus.
		assertEquals(10, a.getSharedPreferences("bf", 0).getInt("lus", 0));
		fire(1); // empty: nothing spent
		assertEquals(0, a.bulletsLeft);
		v(R.id.mun_id).performClick();
		assertEquals(10, a.bulletsLeft);
		assertEquals(10, a.bulletContainer.getChildCount());
		assertEquals(View.INVISIBLE, v(R.id.mun_id).getVisibility());
	}

	@Test
	public void reloadTapDuringSlideStopsIt() {
		fire(10);
		v(R.id.mun_id).performClick();
		idle(20); // the slide runs: gun locked
		assertFalse(a.gunImage.isClickable());
		v(R.id.mun_id).performClick(); // stops it: the gun is free again at once
		assertTrue(a.gunImage.isClickable());
		// The refill made by the first reload tap stays after the slide is stopped.
		assertEquals(10, a.bulletContainer.getChildCount());
	}

	@Test
	public void recoilChainKeepsTheFlagsJoined() {
		fire(1);
		idle(1000); // return-only recoil ends: aimed set
		assertTrue(a.aimed);
		fire(1); // kick -> return chain, smoke comes from the chain's start
		// 20 ms lets the kick start: aimed is cleared and the kick adds a second puff.
		idle(20);
		assertFalse(a.aimed);
		assertEquals(2, ((ViewGroup) v(R.id.finAn)).getChildCount());
		idle(1000);
		assertTrue(a.aimed && a.zoomFlag);
		assertEquals(1, ((ViewGroup) v(R.id.finAn)).getChildCount()); // the first puff has gone
	}

	@Test
	public void fiveOptionsToggle() {
		v(R.id.b1).performClick(); // endless magazine
		assertEquals(R.drawable.che_on, drawableOf(R.id.b1));
		fire(3);
		// With endless on, three shots leave all ten bullet views.
		assertEquals(10, a.bulletContainer.getChildCount());
		v(R.id.b1).performClick();
		assertEquals(R.drawable.che_off, drawableOf(R.id.b1));

		v(R.id.b2).performClick(); // auto reload
		// Auto reload refills on empty, so ten shots end with a full magazine.
		fire(10);
		assertEquals(10, a.bulletsLeft);
		assertEquals(10, a.bulletContainer.getChildCount());

		v(R.id.b3).performClick(); // slow timings
		// Slow timings set fastDelay to 900, three times the normal 300; turning them off restores
		// 300.
		assertEquals(900, a.fastDelay);
		v(R.id.b3).performClick();
		assertEquals(300, a.fastDelay);

		v(R.id.b4).performClick(); // vibration off
		v(R.id.b5).performClick(); // smoke off
		assertEquals(R.drawable.che_off, drawableOf(R.id.b5));
		// Two seconds let earlier puffs finish, so the count taken next changes only if this shot
		// adds smoke.
		idle(2000);
		int puffs = ((ViewGroup) v(R.id.finAn)).getChildCount();
		fire(1);
		assertFalse(shadowOf(a.getSystemService(Vibrator.class)).isVibrating());
		idle(1000);
		assertEquals(puffs, ((ViewGroup) v(R.id.finAn)).getChildCount());
	}

	@Test
	public void holdFiresEveryDelayUntilReleased() {
		touch(MotionEvent.ACTION_DOWN);
		idle(950); // shots at 300, 600, 900
		// Three repeats take 10 rounds to 7; the down event itself fires nothing.
		assertEquals(7, a.bulletsLeft);
		touch(MotionEvent.ACTION_UP); // the tap itself fires once more
		idle(10);
		int left = a.bulletsLeft;
		// The count read 10 ms after the release must not change over five delays.
		idle(1500);
		assertEquals(left, a.bulletsLeft);
	}

	@Test
	public void cancelledHoldStopsFiring() {
		touch(MotionEvent.ACTION_DOWN);
		idle(350); // one shot at 300
		touch(MotionEvent.ACTION_CANCEL);
		idle(1500);
		// Only the shot at 300 fired. The cancel, unlike an up, adds no shot, leaving 9.
		assertEquals(9, a.bulletsLeft);
	}

	@Test
	public void scopeButtonOpensPevD() {
		// This activity's scope button is m110_lay_scope, and it starts PevD.
		v(R.id.m110_lay_scope).performClick();
		assertEquals(PevD.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
