/*
 * Tests ShooterActivity's five-round gun: shots, the reload button, smoke puffs in finAn, the five
 * option boxes and the saved shot total. start() idles half a second so the screen's posted setup
 * has run. Fields such as bulletsLeft, bulletGrid and frameAnimLayout are read directly, and
 * shellPool by reflection.
 */
package com.elvito.snipershooting.activity.sima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.SoundPool;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.elvito.snipershooting.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ShooterActivityTest {

	private static ShooterActivity start() {
		ShooterActivity a = Robolectric.buildActivity(ShooterActivity.class).setup().get();
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		return a;
	}

	private static void tap(ShooterActivity a, int times) {
		for (int i = 0; i < times; i++) {
			a.gunImage.performClick();
		}
	}

	private static int smokeCount(ShooterActivity a) {
		return ((RelativeLayout) a.findViewById(R.id.finAn)).getChildCount();
	}

	@Test
	public void firesToEmptyAndReloadTapRefills() {
		ShooterActivity a = start();
		tap(a, 1);
		// One shot takes 5 to 4, both in the count and in the grid of bullet views.
		assertEquals(4, a.bulletsLeft);
		assertEquals(4, a.bulletGrid.getChildCount());
		SoundPool shots = ReflectionHelpers.getField(a, "shellPool");
		assertTrue(shadowOf(shots).wasResourcePlayed(R.raw.silence_is_good));
		// Four more shots empty the magazine and show the reload button; its tap refills to 5 and
		// hides it again.
		tap(a, 4);
		View reload = a.findViewById(R.id.mun_id);
		assertEquals(0, a.bulletsLeft);
		assertEquals(View.VISIBLE, reload.getVisibility());
		reload.performClick();
		assertEquals(5, a.bulletsLeft);
		assertEquals(5, a.bulletGrid.getChildCount());
		assertEquals(View.INVISIBLE, reload.getVisibility());
	}

	@Test
	public void finishedSmokePuffsLeaveFinAn() {
		ShooterActivity a = start();
		tap(a, 1);
		assertEquals(1, smokeCount(a));
		// 1.7 seconds is enough for the puff's animation to end and its view to be removed.
		ShadowLooper.idleMainLooper(1700, TimeUnit.MILLISECONDS);
		assertEquals(0, smokeCount(a));
	}

	@Test
	public void optionsToggleTheirBoxAndEffect() {
		ShooterActivity a = start();
		int[] ids = {R.id.b1, R.id.b2, R.id.b3, R.id.b4, R.id.b5};
		// b1 to b3 start unchecked and b4 and b5 checked, so one click each gives on, on, on, off,
		// off.
		int[] shown = {R.drawable.che_on, R.drawable.che_on, R.drawable.che_on, R.drawable.che_off,
				R.drawable.che_off};
		for (int i = 0; i < 5; i++) {
			ImageButton box = a.findViewById(ids[i]);
			box.performClick();
			assertEquals(shown[i], shadowOf(box.getDrawable()).getCreatedFromResId());
		}
		int puffs = smokeCount(a);
		tap(a, 1);
		assertEquals(790, a.frameAnimLayout.getAnimation().getDuration()); // slow timings
		assertEquals(0, shadowOf((Vibrator) a.getSystemService(Context.VIBRATOR_SERVICE))
				.getMilliseconds()); // vibration off
		assertEquals(puffs, smokeCount(a)); // smoke off
	}

	@Test
	public void autoReloadRefillsOnTheTapThatEmpties() {
		ShooterActivity a = start();
		a.findViewById(R.id.b2).performClick();
		// With auto reload on, the fifth shot refills the magazine at once, so it ends full and
		// the reload button never shows.
		tap(a, 5);
		assertEquals(5, a.bulletsLeft);
		assertEquals(5, a.bulletGrid.getChildCount());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.mun_id).getVisibility());
	}

	@Test
	public void endlessMagazineKeepsTheCount() {
		ShooterActivity a = start();
		a.findViewById(R.id.b1).performClick();
		// With the endless magazine on, shots leave the count at 5.
		tap(a, 3);
		assertEquals(5, a.bulletsLeft);
		assertEquals(5, a.bulletGrid.getChildCount());
	}

	@Test
	public void shotTotalIsSavedAndReadBackByTheNextScreen() {
		ShooterActivity a = start();
		tap(a, 2);
		// Each test starts with empty preferences, so two shots store 2.
		assertEquals(2, a.getSharedPreferences("bf", 0).getInt("lus", 0));
		a.getSharedPreferences("bf", 0).edit().putInt("lus", 41).commit();
		// A new screen reads 41 on start and its one shot stores 42, so the total is read back
		// from preferences, not kept per screen.
		tap(start(), 1);
		assertEquals(42, a.getSharedPreferences("bf", 0).getInt("lus", 0));
	}

	@Test
	public void scopeButtonOpensSc4() {
		ShooterActivity a = start();
		a.findViewById(R.id.dragunov_scope).performClick();
		assertEquals(Sc4.class.getName(),
				shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}
}
