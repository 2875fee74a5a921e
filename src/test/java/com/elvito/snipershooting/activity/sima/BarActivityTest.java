/*
 * Tests for BarActivity in landscape, built on a ten-round magazine. A tap fires one round and the
 * tests check the bullet views, recoil length, shell, smoke, flash, the sound resource played,
 * vibration and the saved lus counter. They also cover running empty and reloading, the five
 * option boxes, and hold-to-fire with release or cancel. Time passes only through idle, which
 * moves the main looper's clock.
 */
package com.elvito.snipershooting.activity.sima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.SoundPool;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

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
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class BarActivityTest {
	private BarActivity a;

	@Before
	public void start() {
		a = Robolectric.buildActivity(BarActivity.class).setup().get();
		// Half a second lets start-up lay out the magazine and enable the gun before each test.
		idle(500);
	}

	private static void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	private long vibrated() {
		return shadowOf((Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds();
	}

	private int smokeCount() {
		return ((RelativeLayout) a.findViewById(R.id.finAn)).getChildCount();
	}

	@Test
	public void tapOnGunFiresOneRound() {
		// Counted before the shot, so the check below looks only at the puff this shot adds.
		int puffs = smokeCount();
		a.gunImage.performClick();
		assertEquals(9, a.ammo);
		assertEquals(9, a.munLayout.getChildCount());
		// 310 ms is the recoil length at normal timings; slow timings give 790, as
		// optionsToggleTheirBoxAndEffect checks.
		assertEquals(310, a.frameAnimLayout.getAnimation().getDuration());
		assertEquals(1, ((RelativeLayout) a.findViewById(R.id.caura_lay)).getChildCount());
		assertEquals(puffs + 1, smokeCount());
		assertEquals(View.VISIBLE, a.fireImage.getVisibility());
		// shotPool is private, so it is read by reflection to ask its shadow which resource was
		// played.
		SoundPool shots = ReflectionHelpers.getField(a, "shotPool");
		assertTrue(shadowOf(shots).wasResourcePlayed(R.raw.m82_50cal));
		assertEquals(75, vibrated());
		assertEquals(1, a.getSharedPreferences("bf", 0).getInt("lus", 0));
	}

	@Test
	public void finishedSmokePuffsLeaveFinAn() {
		for (int i = 0; i < 4; i++) {
			a.gunImage.performClick();
			// 1700 ms is enough for each puff to finish and be removed, so finAn is empty after
			// every shot.
			idle(1700);
			assertEquals(0, smokeCount());
		}
	}

	@Test
	public void emptyMagazineShowsReloadAndItsTapRefills() {
		for (int i = 0; i < 10; i++) {
			a.gunImage.performClick();
			// 400 ms between shots lets each one's work end; ten shots empty the magazine.
			idle(400);
		}
		View reload = a.findViewById(R.id.mun_id);
		assertEquals(0, a.ammo);
		assertEquals(View.VISIBLE, reload.getVisibility());
		// A click on the empty gun leaves ammo at 0.
		a.gunImage.performClick();
		assertEquals(0, a.ammo);
		reload.performClick();
		assertEquals(10, a.ammo);
		assertEquals(10, a.munLayout.getChildCount());
		assertEquals(View.INVISIBLE, reload.getVisibility());
	}

	@Test
	public void optionsToggleTheirBoxAndEffect() {
		int[] ids = {R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5};
		// b1 to b3 start off and b4, b5 start on, so one click on each shows the drawable listed
		// at the same index.
		int[] shown = {R.drawable.che_on, R.drawable.che_on, R.drawable.che_on, R.drawable.che_off,
				R.drawable.che_off};
		for (int i = 0; i < 5; i++) {
			ImageButton box = a.findViewById(ids[i]);
			box.performClick();
			assertEquals(shown[i], shadowOf(box.getDrawable()).getCreatedFromResId());
		}
		int puffs = smokeCount();
		a.gunImage.performClick();
		assertEquals(10, a.munLayout.getChildCount()); // endless magazine
		assertEquals(790, a.frameAnimLayout.getAnimation().getDuration()); // slow timings
		assertEquals(0, vibrated()); // vibration off
		assertEquals(puffs, smokeCount()); // smoke off
		// Endless is turned back off so the ten clicks really spend rounds. Auto reload is still
		// on, so the magazine refills when it empties and ends at 10.
		a.findViewById(R.id.b1).performClick();
		for (int i = 0; i < 10; i++) {
			a.gunImage.performClick();
		}
		assertEquals(10, a.ammo); // auto reload
	}

	@Test
	public void holdFiresEveryDelayUntilReleased() {
		ShadowChoreographer.setPaused(true); // only idled time passes
		long t = SystemClock.uptimeMillis();
		a.gunImage.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// Shots at delayMs, 2·delayMs and 3·delayMs take the magazine from 10 to 7. The down event
		// itself fires nothing.
		idle(3 * a.delayMs + 10);
		assertEquals(7, a.ammo);
		t = SystemClock.uptimeMillis();
		a.gunImage.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
		// 10 ms lets the up event's handling finish before the count that must then stay fixed is
		// read.
		idle(10);
		int left = a.ammo;
		idle(5 * a.delayMs);
		assertEquals(left, a.ammo);
	}

	@Test
	public void cancelledHoldStopsFiring() {
		ShadowChoreographer.setPaused(true);
		long t = SystemClock.uptimeMillis();
		a.gunImage.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// One delay of holding fires one shot. After the cancel no repeat comes and nothing extra
		// fires, so 9 rounds remain.
		idle(a.delayMs + 10);
		t = SystemClock.uptimeMillis();
		a.gunImage.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, 5, 5, 0));
		idle(5 * a.delayMs);
		assertEquals(9, a.ammo);
	}

	@Test
	public void scopeButtonOpensSc1() {
		// The scope button starts Sc1, read from the shadow's record of started activities.
		a.findViewById(R.id.dragunov_scope).performClick();
		assertEquals(Sc1.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
