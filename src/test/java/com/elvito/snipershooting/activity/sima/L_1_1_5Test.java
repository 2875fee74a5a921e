/*
 * Tests for the L_1_1_5 activity in landscape, built on a five-round magazine. They check shots,
 * the reload image, the recoil chain's timing, the option images, the endless magazine and the
 * scope button. The saved lus counter is read from the same bf preferences the activity writes.
 * The recoil test pauses frames, so animations advance only as frames drives the clock in 10 ms
 * steps.
 */
package com.elvito.snipershooting.activity.sima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.elvito.snipershooting.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class L_1_1_5Test {

	private L_1_1_5 a;

	@Before
	public void start() {
		a = Robolectric.buildActivity(L_1_1_5.class).setup().get();
		idle(500); // BulletLayoutRunnable lays out the magazine
	}

	private static void idle(long ms) {
		ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
	}

	/** With frames paused, idles in 10 ms steps so that each step draws a frame. */
	private static void frames(long ms) {
		for (long t = 0; t < ms; t += 10) {
			idle(10);
		}
	}

	private View view(int id) {
		return a.findViewById(id);
	}

	private int bullets() {
		return ((ViewGroup) view(R.id.genMun)).getChildCount();
	}

	private int image(int id) {
		return shadowOf(((ImageButton) view(id)).getDrawable()).getCreatedFromResId();
	}

	private int lus() {
		return a.getSharedPreferences("bf", Context.MODE_PRIVATE).getInt("lus", 0);
	}

	@Test
	public void shotsEmptyTheMagazineAndTheReloadImageRefillsIt() {
		assertEquals(5, bullets());
		// lus is checked against the stored value taken here, so the check does not depend on what
		// the file held before.
		int before = lus();
		view(R.id.image_gun).performClick();
		assertEquals(4, bullets());
		assertEquals(before + 1, lus());
		assertEquals(View.VISIBLE, view(R.id.fireImage).getVisibility());
		assertEquals(1, ((ViewGroup) view(R.id.caura_lay)).getChildCount()); // shell
		assertEquals(1, ((ViewGroup) view(R.id.finAn)).getChildCount()); // smoke
		assertTrue(view(R.id.frAnim).getAnimation() != null);
		assertEquals(75, shadowOf((Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
		SoundPool shot = ReflectionHelpers.getField(a, "shotSound");
		assertTrue(shadowOf(shot).wasResourcePlayed(R.raw.zasniper_l115a3));
		// 50 ms after the shot, the fire and white images are hidden again.
		idle(50);
		assertEquals(View.INVISIBLE, view(R.id.fireImage).getVisibility());
		assertEquals(View.INVISIBLE, view(R.id.white).getVisibility());
		// Half a second between clicks lets each shot's work end; four more shots take 4 bullets
		// to 0.
		for (int i = 0; i < 4; i++) {
			idle(500);
			view(R.id.image_gun).performClick();
		}
		assertEquals(0, bullets());
		assertEquals(View.VISIBLE, view(R.id.mun_id).getVisibility());
		view(R.id.image_gun).performClick(); // the reload image blocks further shots
		assertEquals(0, a.ammo);
		view(R.id.mun_id).performClick();
		assertEquals(5, bullets());
		assertEquals(5, a.ammo);
		assertEquals(View.INVISIBLE, view(R.id.mun_id).getVisibility());
		// The reload tap plays reload_1 from reloadSounds.
		assertTrue(shadowOf(a.reloadSounds).wasResourcePlayed(R.raw.reload_1));
	}

	// Frames come only as the clock is idled, so the chain shows in its timing.
	@Test
	public void recoilKicksThenReturnsOnceTheFirstShotHasSettled() {
		ShadowChoreographer.setPaused(true);
		ViewGroup puffs = (ViewGroup) view(R.id.finAn);
		view(R.id.image_gun).performClick(); // return only, smoke at once
		assertEquals(1, puffs.getChildCount());
		// 400 ms of drawn frames lets the first, return-only recoil end, and that end sets
		// recoilSettled.
		frames(400);
		assertTrue(a.recoilSettled);
		view(R.id.image_gun).performClick();
		assertEquals(80, view(R.id.frAnim).getAnimation().getDuration()); // kick
		assertEquals(1, puffs.getChildCount()); // the smoke waits for the kick to start
		// 20 ms of frames starts the kick, and its start adds the second puff.
		frames(20);
		assertEquals(2, puffs.getChildCount());
		frames(1000);
		assertTrue(a.recoilSettled); // set again at the end of the return
	}

	@Test
	public void optionsToggleTheirImages() {
		// vibration (b4) and smoke (b5) start on, the others off
		int[] ids = {R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5};
		int[] first = {R.drawable.che_on, R.drawable.che_on, R.drawable.che_on,
				R.drawable.che_off, R.drawable.che_off};
		for (int i = 0; i < ids.length; i++) {
			view(ids[i]).performClick();
			assertEquals(first[i], image(ids[i]));
			view(ids[i]).performClick();
			// A second click flips each box back to the drawable it started with.
			assertEquals(first[i] == R.drawable.che_on ? R.drawable.che_off : R.drawable.che_on,
					image(ids[i]));
		}
	}

	@Test
	public void endlessMagazineRefillsAndShotsSpendNothing() {
		view(R.id.image_gun).performClick();
		view(R.id.image_gun).performClick();
		// Two shots leave 3 bullets. Turning endless on refills to 5 at once, and the next shot
		// spends nothing.
		assertEquals(3, bullets());
		view(R.id.b1).performClick();
		assertEquals(5, bullets());
		view(R.id.image_gun).performClick();
		assertEquals(5, bullets());
		assertEquals(5, a.ammo);
	}

	@Test
	public void scopeButtonOpensSc3() {
		// The scope button starts Sc3.
		view(R.id.dragunov_scope).performClick();
		assertEquals(Sc3.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
