/*
 * Tests for the Drag_SWD activity in landscape, built on a ten-round magazine. They check firing
 * to empty, reloading, a reload tap during the magazine slide, the recoil chain's flags and smoke,
 * the five options, and hold-to-fire. Because view animations move the clock frame by frame, a
 * plain idle can overshoot. step instead runs queued tasks one at a time up to a fixed time, for
 * checks made during an animation.
 */
package com.elvito.snipershooting.activity.sima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class Drag_SWDTest {

	private Drag_SWD a;

	@Before
	public void setUp() {
		// MaAc's static ad counter and loading flag are reset so that ad state from elsewhere
		// cannot change what a reload tap does.
		MaAc.adCounter = 0;
		MaAc.adLoading = false;
		a = Robolectric.buildActivity(Drag_SWD.class).setup().get();
		idle(500); // DragRunnable lays out the bullets and enables the gun
	}

	private static void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	/**
	 * Runs queued tasks one at a time for ms of clock. A plain idle would not stop there: while a
	 * view animation runs, each frame moves the clock on, so one idle runs to the last animation's end.
	 */
	private static void step(long ms) {
		long end = SystemClock.uptimeMillis() + ms;
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		while (SystemClock.uptimeMillis() < end) {
			long next = looper.getNextScheduledTaskTime().toMillis();
			// A zero time means nothing is queued. Then, or when the next task falls after the
			// end, the clock is idled straight to the end and the loop exits.
			if (next == 0 || next > end) {
				idle(end - SystemClock.uptimeMillis());
			} else {
				// Otherwise only the next task runs, and the loop checks the clock again after it.
				looper.runOneTask();
			}
		}
	}

	private void fire(int n) {
		for (int i = 0; i < n; i++) {
			// The clicks come with no idle between them, so timed effects of earlier shots may
			// still be pending.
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
		assertEquals(10, a.ammoLayout.getChildCount());
		fire(1);
		assertEquals(9, a.ammo);
		assertEquals(9, a.ammoLayout.getChildCount());
		assertEquals(View.VISIBLE, a.fireImage.getVisibility());
		assertEquals(1, ((ViewGroup) v(R.id.caura_lay)).getChildCount());
		assertEquals(1, ((ViewGroup) v(R.id.finAn)).getChildCount());
		// Every shot vibrates for 75 ms unless the vibration option is off.
		assertEquals(75, shadowOf(a.getSystemService(Vibrator.class)).getMilliseconds());
		// 50 ms later both the fire and flash images are hidden.
		idle(50);
		assertEquals(View.INVISIBLE, a.fireImage.getVisibility());
		assertEquals(View.INVISIBLE, a.flashImage.getVisibility());
		fire(9);
		// Ten shots in all empty the magazine, and each one added one to lus.
		assertEquals(0, a.ammoLayout.getChildCount());
		assertEquals(View.VISIBLE, v(R.id.mun_id).getVisibility());
		assertEquals(10, a.getSharedPreferences("bf", 0).getInt("lus", 0));
		fire(1); // empty: nothing spent
		assertEquals(0, a.ammo);
		v(R.id.mun_id).performClick();
		assertEquals(10, a.ammo);
		assertEquals(10, a.ammoLayout.getChildCount());
		assertEquals(View.INVISIBLE, v(R.id.mun_id).getVisibility());
	}

	@Test
	public void reloadTapDuringSlideStopsItAndGunStaysUsable() {
		fire(10);
		v(R.id.mun_id).performClick();
		step(20); // slide starts: gun locked
		assertFalse(a.gunImage.isClickable());
		MaAc.adLoading = true; // the tap only stops the slide
		v(R.id.mun_id).performClick();
		assertTrue(a.gunImage.isClickable());
		assertFalse(a.animationPending);
	}

	@Test
	public void recoilChainKeepsTheFlagsJoined() {
		fire(1);
		idle(1000); // return-only recoil ends: rotateFirst set
		assertTrue(a.rotateFirst);
		fire(1); // kick -> return chain, smoke comes from the chain's start
		step(20); // the first puff has gone; the chain's start puffs the next
		// Only one puff is present, the one from the chain's start.
		assertEquals(1, ((ViewGroup) v(R.id.finAn)).getChildCount());
		idle(1000);
		// At the chain's end both flags are true together.
		assertTrue(a.rotateFirst && a.stopped);
	}

	@Test
	public void fiveOptionsToggle() {
		v(R.id.b1).performClick(); // endless magazine
		assertEquals(R.drawable.che_on, drawableOf(R.id.b1));
		fire(3);
		// With endless on, three shots leave all ten bullet views.
		assertEquals(10, a.ammoLayout.getChildCount());
		v(R.id.b1).performClick();
		assertEquals(R.drawable.che_off, drawableOf(R.id.b1));

		v(R.id.b2).performClick(); // auto reload
		// Auto reload refills on empty, so ten shots end with a full magazine.
		fire(10);
		assertEquals(10, a.ammo);
		assertEquals(10, a.ammoLayout.getChildCount());

		v(R.id.b3).performClick(); // slow timings
		// Slow timings set repeatDelay to 1320; turning them off restores 470.
		assertEquals(1320, a.repeatDelay);
		v(R.id.b3).performClick();
		assertEquals(470, a.repeatDelay);

		v(R.id.b4).performClick(); // vibration off
		v(R.id.b5).performClick(); // smoke off
		assertEquals(R.drawable.che_off, drawableOf(R.id.b5));
		// Two seconds let the earlier puffs finish, so the count taken next changes only if this
		// shot adds smoke.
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
		step(1000); // shots at 440 and 880
		// Two repeats take the magazine from 10 to 8; the down event itself fires nothing.
		assertEquals(8, a.ammo);
		touch(MotionEvent.ACTION_UP); // the tap itself fires once more, then nothing
		idle(3000);
		assertEquals(7, a.ammo);
	}

	@Test
	public void cancelledHoldStopsFiring() {
		touch(MotionEvent.ACTION_DOWN);
		step(500); // one shot at 440
		touch(MotionEvent.ACTION_CANCEL);
		idle(3000);
		// Only the shot at 440 fired. The cancel, unlike an up, adds none, so 9 rounds remain.
		assertEquals(9, a.ammo);
	}

	@Test
	public void scopeButtonOpensPevD() {
		// The scope button starts PevD.
		v(R.id.dragunov_scope).performClick();
		assertEquals(PevD.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
