/*
 * Tests for the As5zero activity in landscape. Each test starts the activity and idles the main
 * looper past its start-up delay. It then drives the gun with clicks or raw touch events and
 * checks bullet counts, views, sounds, vibration, the saved lus counter and the option boxes. All
 * helpers share the activity field a. idle moves the looper clock. pauseFrames makes animation
 * frames follow only that clock, so timed checks see real animation lengths.
 */
package com.elvito.snipershooting.activity.sima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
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
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class As5zeroTest {

	private As5zero a;

	@Before
	public void setUp() {
		a = Robolectric.buildActivity(As5zero.class).setup().get();
		// Half a second covers start-up, so the five bullets are laid out and the gun takes clicks
		// before any test begins.
		idle(500);
	}

	// Frames no longer advance the clock by themselves: only idled time passes.
	private void pauseFrames() {
		ShadowChoreographer.setPaused(true);
	}

	private void idle(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
	}

	private int count(int id) {
		return ((ViewGroup) a.findViewById(id)).getChildCount();
	}

	/**
	 * Each click is followed by a second of idle, so one shot's timed work finishes before the
	 * next click arrives.
	 */
	private void shoot(int n) {
		for (int i = 0; i < n; i++) {
			a.gunImage.performClick();
			idle(1000);
		}
	}

	private boolean vibrated() {
		// True if the shadow vibrator recorded any length. No code here resets it, so it reports
		// every vibration since setUp.
		return shadowOf((Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds() > 0;
	}

	private void option(int id, boolean on) {
		ImageButton b = (ImageButton) a.findViewById(id);
		b.performClick();
		// On expects che_on and off expects che_off. Each click flips the box, so the caller must
		// know the box's current state.
		assertEquals(on ? R.drawable.che_on : R.drawable.che_off,
			shadowOf(b.getDrawable()).getCreatedFromResId());
	}

	@Test
	public void startLaysOutBulletsBeforeGunTakesTaps() {
		// A separate activity is built here because a's setUp has already idled, and the gun must
		// be checked before the 500 ms pass.
		As5zero b = Robolectric.buildActivity(As5zero.class).setup().get();
		assertFalse(b.gunImage.isClickable());
		idle(500);
		assertEquals(5, ((ViewGroup) b.findViewById(R.id.genMun)).getChildCount());
		assertTrue(b.gunImage.isClickable());
	}

	@Test
	public void fireToEmptyThenReload() {
		a.gunImage.performClick();
		assertEquals(4, a.bulletsLeft);
		assertEquals(4, count(R.id.genMun));
		assertEquals(View.VISIBLE, a.fireImage.getVisibility());
		assertNotNull(a.animFrame.getAnimation());
		assertEquals(1, count(R.id.caura_lay));
		assertTrue(count(R.id.finAn) > 0);
		assertTrue(vibrated());
		// 60 ms after the shot, the muzzle flash image has been hidden again.
		idle(60);
		assertEquals(View.INVISIBLE, a.fireImage.getVisibility());
		shoot(4);
		View reload = a.findViewById(R.id.mun_id);
		assertEquals(0, count(R.id.genMun));
		assertEquals(View.VISIBLE, reload.getVisibility());
		// A click on an empty magazine spends nothing: the saved lus counter stays at the five
		// shots fired.
		a.gunImage.performClick();
		assertEquals(0, a.bulletsLeft);
		assertEquals(5, a.getSharedPreferences("bf", 0).getInt("lus", 0));
		reload.performClick();
		assertEquals(5, a.bulletsLeft);
		assertEquals(5, count(R.id.genMun));
		assertEquals(View.INVISIBLE, reload.getVisibility());
		assertTrue(shadowOf(a.thompsonSoundPool).wasResourcePlayed(R.raw.thompson_reload));
	}

	@Test
	public void reloadTapStopsRunningMagazineSlide() {
		shoot(5);
		pauseFrames();
		// With frames paused, the slide started here is still running 100 ms later, so the gun is
		// still locked when the reload tap arrives.
		a.animateMagazine();
		idle(100);
		assertFalse(a.gunImage.isClickable());
		a.findViewById(R.id.mun_id).performClick();
		assertFalse(a.animating);
		assertEquals(null, a.findViewById(R.id.mag_id).getAnimation());
		assertTrue(a.gunImage.isClickable());
	}

	@Test
	public void endlessMagazineNeverEmpties() {
		// Seven shots are more than a full magazine, yet with the endless option on they leave 5
		// rounds, even when the magazine started at 2.
		a.bulletsLeft = 2;
		option(R.id.b1, true);
		shoot(7);
		assertEquals(5, a.bulletsLeft);
		assertEquals(5, count(R.id.genMun));
	}

	@Test
	public void autoReloadRefillsOnEmpty() {
		option(R.id.b2, true);
		shoot(5);
		assertEquals(5, a.bulletsLeft);
		assertEquals(5, count(R.id.genMun));
		assertEquals(View.INVISIBLE, a.findViewById(R.id.mun_id).getVisibility());
	}

	@Test
	public void slowTimingsOnAndOff() {
		option(R.id.b3, true);
		assertEquals(1700, a.reloadDelay);
		option(R.id.b3, false);
		assertEquals(340, a.reloadDelay);
	}

	@Test
	public void vibrationAndSmokeOff() {
		// Vibration and smoke start on, so one click turns each of them off.
		option(R.id.b4, false);
		option(R.id.b5, false);
		shoot(1);
		assertFalse(vibrated());
		assertEquals(0, count(R.id.finAn));
	}

	@Test
	public void holdFiresEveryDelayUntilReleased() {
		pauseFrames();
		long t = SystemClock.uptimeMillis();
		a.gunImage.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// Holding from time 0 fires at reloadDelay, 2·reloadDelay and 3·reloadDelay. At 340 ms
		// that is 340, 680 and 1020, all before 1030, so the five rounds drop to 2. The down event
		// itself fires nothing.
		idle(3 * a.reloadDelay + 10);
		assertEquals(2, a.bulletsLeft);
		t = SystemClock.uptimeMillis();
		a.gunImage.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
		// 10 ms lets the up event's own handling finish. The count taken then must stay the same
		// through five more delays.
		idle(10);
		int left = a.bulletsLeft;
		idle(5 * a.reloadDelay);
		assertEquals(left, a.bulletsLeft);
	}

	@Test
	public void cancelledHoldStopsFiring() {
		pauseFrames();
		long t = SystemClock.uptimeMillis();
		a.gunImage.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
		// One delay of holding fires once. The cancel stops the repeats and, unlike an up, fires
		// nothing, so 4 rounds remain.
		idle(a.reloadDelay + 10);
		t = SystemClock.uptimeMillis();
		a.gunImage.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, 5, 5, 0));
		idle(5 * a.reloadDelay);
		assertEquals(4, a.bulletsLeft);
	}

	@Test
	public void scopeButtonOpensSc2() {
		a.findViewById(R.id.dragunov_scope).performClick();
		assertEquals(Sc2.class.getName(),
			shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
