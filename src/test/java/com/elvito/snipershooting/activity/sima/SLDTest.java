/*
 * Tests the SLD slide menu as ShooterActivity uses it. The settings button and Back close it, and
 * a gun tap while it is open only closes it. An open() asked before layout is kept until the view
 * has a size. Opening moves the second child left by the first child's width.
 */
package com.elvito.snipershooting.activity.sima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.elvito.snipershooting.R;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class SLDTest {

	private static void slide() {
		// Advances the main looper clock by a second and runs what came due, so a started slide
		// has finished before the next check.
		ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
	}

	private static ShooterActivity startScreen() {
		ShooterActivity activity = Robolectric.buildActivity(ShooterActivity.class).setup().get();
		slide();
		return activity;
	}

	@Test
	public void theSettingsButtonOpensAndClosesTheMenu() {
		ShooterActivity activity = startScreen();
		SLD menu = (SLD) activity.findViewById(R.id.slide);
		View settings = activity.findViewById(R.id.settingsid);

		settings.performClick();
		slide();
		assertTrue(menu.isOpen());
		assertEquals(-menu.getChildAt(0).getWidth(), menu.getChildAt(1).getLeft());

		settings.performClick();
		slide();
		assertFalse(menu.isOpen());
		assertEquals(0, menu.getChildAt(1).getLeft());
	}

	@Test
	public void backClosesAnOpenMenuAndLeavesWhenItIsClosed() {
		ShooterActivity activity = startScreen();
		SLD menu = (SLD) activity.findViewById(R.id.slide);
		menu.open();
		slide();

		// The first Back only closes the menu; the second, with the menu closed, finishes the
		// screen.
		activity.onBackPressed();
		slide();
		assertFalse(menu.isOpen());
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void aGunTapOnAnOpenMenuClosesItAndFiresNothing() {
		ShooterActivity activity = startScreen();
		SLD menu = (SLD) activity.findViewById(R.id.slide);
		ViewGroup bullets = (ViewGroup) activity.findViewById(R.id.genMun);
		int before = bullets.getChildCount();
		menu.open();
		slide();

		activity.findViewById(R.id.image_gun).performClick();
		slide();
		assertFalse(menu.isOpen());
		assertEquals(before, bullets.getChildCount());
	}

	@Test
	public void anOpenAskedBeforeLayoutIsCarriedOutOnceTheViewHasASize() {
		// A bare SLD off screen: child 0 is 100 wide, child 1 is 400, and nothing has been
		// measured yet.
		SLD menu = new SLD(RuntimeEnvironment.getApplication());
		menu.addView(new FrameLayout(menu.getContext()), new FrameLayout.LayoutParams(100, 200));
		menu.addView(new FrameLayout(menu.getContext()), new FrameLayout.LayoutParams(400, 200));
		// open() accepts the request before layout (true) but cannot move yet, so isOpen() stays
		// false. After a 400x200 layout the queued open runs, and a second open() is refused.
		assertTrue(menu.open());
		assertFalse(menu.isOpen());

		menu.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
		menu.layout(0, 0, 400, 200);
		// the queued open has started the slide
		assertFalse(menu.open());
	}
}
