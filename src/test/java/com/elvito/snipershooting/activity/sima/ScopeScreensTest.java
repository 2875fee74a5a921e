/*
 * Tests the scope screens Sc1 to Sc5 and the camera preview of PevD and Sc4. A shared helper fires
 * each screen's magazine to empty, tries one more shot, reloads and fires again. It reads the
 * private ammo field by reflection and the lifetime shot total kept under "lus" in the "bf"
 * preferences. The camera tests call the screen's own surface callback with chosen sizes and check
 * the preview size it picks. They also check that pausing drops the camera and resuming takes it
 * again, and that no screen fails on pause when there is no camera.
 */
package com.elvito.snipershooting.activity.sima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.Arrays;

import com.elvito.snipershooting.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land")
public class ScopeScreensTest {

	/** A surface holder that has a surface, as a real one has once the surface is created. */
	static class HolderWithSurface extends ShadowSurfaceView.FakeSurfaceHolder {
		final Surface surface = new Surface(new SurfaceTexture(0));

		@Override
		public Surface getSurface() {
			return surface;
		}
	}

	/**
	 * Reads the stored lifetime shot count, which is 0 when none has been saved.
	 */
	private static int total(Activity activity) {
		return activity.getSharedPreferences("bf", 0).getInt("lus", 0);
	}

	/** Fires a full magazine, one empty tap, then reloads and fires once more. */
	private static void fireToEmptyAndReload(Class<? extends Activity> screen, int rounds) {
		// Worked for Sc1 with 10 rounds: ammo ends at 0 and the total rises by 10, and the empty
		// tap adds nothing. The reload brings ammo back to 10, and one more shot leaves 9 with the
		// total up by 11.
		Activity activity = Robolectric.buildActivity(screen).setup().get();
		int before = total(activity);
		for (int i = 0; i < rounds; i++) {
			activity.findViewById(R.id.koncanica_image).performClick();
		}
		assertEquals(0, (int) ReflectionHelpers.getField(activity, "ammo"));
		assertEquals(before + rounds, total(activity));

		activity.findViewById(R.id.koncanica_image).performClick();
		assertEquals(before + rounds, total(activity));

		activity.findViewById(R.id.municija_scope).performClick();
		assertEquals(rounds, (int) ReflectionHelpers.getField(activity, "ammo"));
		activity.findViewById(R.id.koncanica_image).performClick();
		assertEquals(rounds - 1, (int) ReflectionHelpers.getField(activity, "ammo"));
		assertEquals(before + rounds + 1, total(activity));
	}

	@Test
	public void sc1FiresTenToEmptyAndReloads() {
		fireToEmptyAndReload(Sc1.class, 10);
	}

	@Test
	public void sc2FiresFiveToEmptyAndReloads() {
		fireToEmptyAndReload(Sc2.class, 5);
	}

	@Test
	public void sc3FiresFiveToEmptyAndReloads() {
		fireToEmptyAndReload(Sc3.class, 5);
	}

	@Test
	public void sc4FiresFiveToEmptyAndReloads() {
		fireToEmptyAndReload(Sc4.class, 5);
	}

	@Test
	public void sc5FiresTenToEmptyAndReloads() {
		fireToEmptyAndReload(Sc5.class, 10);
	}

	/** A fire sound that failed to load has id 0: the tap fires nothing and returns. */
	@Test
	public void aTapWithItsSoundNotLoadedReturns() throws InterruptedException {
		for (Class<? extends Activity> screen : Arrays.asList(Sc1.class, Sc2.class)) {
			Activity activity = Robolectric.buildActivity(screen).setup().get();
			ReflectionHelpers.setField(activity, "scopeSoundId", 0);
			View scope = activity.findViewById(R.id.koncanica_image);
			// On a thread of its own, so a tap that never returns fails this test and no more.
			Thread tap = new Thread(() -> ((View.OnClickListener) activity).onClick(scope));
			// A daemon thread, so a tap stuck forever does not keep the test JVM from exiting.
			tap.setDaemon(true);
			tap.start();
			// Waits at most five seconds; a thread still alive after that means the tap did not
			// return.
			tap.join(5000);
			assertFalse(tap.isAlive());
		}
	}

	/**
	 * Takes the first callback registered on the preview's fake holder, the one the screen added
	 * during setup; with none, iterator().next() throws NoSuchElementException.
	 */
	private static SurfaceHolder.Callback surfaceCallback(Activity activity) {
		SurfaceView view = (SurfaceView) activity.findViewById(R.id.preview);
		return shadowOf(view).getFakeSurfaceHolder().getCallbacks().iterator().next();
	}

	@Test
	public void previewTakesTheLargestSizeThatFits() {
		PevD activity = Robolectric.buildActivity(PevD.class).setup().get();
		// Put on the screen's field as well as passed to the callback, so whichever the screen
		// reads has a surface.
		activity.previewHolder = new HolderWithSurface();
		// Robolectric's camera offers 640x480 and 320x240. On an 800x500 surface both fit, and the
		// larger one is taken.
		surfaceCallback(activity).surfaceChanged(activity.previewHolder, 0, 800, 500);

		Camera.Size size = activity.camera.getParameters().getPreviewSize();
		assertEquals(640, size.width);
		assertEquals(480, size.height);
		assertTrue(shadowOf(activity.camera).isPreviewing());
	}

	@Test
	public void noPreviewWhenNoSizeFits() {
		PevD activity = Robolectric.buildActivity(PevD.class).setup().get();
		activity.previewHolder = new HolderWithSurface();
		// At 300x200 even 320x240 is too large on both sides, so no size is set and the preview
		// never starts.
		surfaceCallback(activity).surfaceChanged(activity.previewHolder, 0, 300, 200);

		assertFalse(activity.previewSizeSet);
		assertFalse(shadowOf(activity.camera).isPreviewing());
	}

	@Test
	public void pauseLetsTheCameraGoAndResumeTakesItAgain() {
		ActivityController<PevD> controller = Robolectric.buildActivity(PevD.class).setup();
		controller.pause();
		assertNull(controller.get().camera);
		controller.resume();
		assertNotNull(controller.get().camera);
	}

	/** While the screen is paused, another app may leave the camera at another preview size. */
	@Test
	public void aCameraOpenedOnResumeGetsTheFittedSize() {
		ActivityController<Sc4> controller = Robolectric.buildActivity(Sc4.class).setup();
		Sc4 activity = controller.get();
		activity.surfaceHolder = new HolderWithSurface();
		// A first surface change sets 640x480. While the screen is paused, another user of the
		// camera leaves it at 320x240, so the change after resume must set 640 again.
		surfaceCallback(activity).surfaceChanged(activity.surfaceHolder, 0, 800, 500);
		controller.pause();
		Camera other = Camera.open();
		Camera.Parameters parameters = other.getParameters();
		parameters.setPreviewSize(320, 240);
		other.setParameters(parameters);
		other.release();

		controller.resume();
		surfaceCallback(activity).surfaceChanged(activity.surfaceHolder, 0, 800, 500);
		assertEquals(640, activity.camera.getParameters().getPreviewSize().width);
	}

	/** A device without a back-facing camera, where Camera.open() returns null. */
	@Implements(Camera.class)
	public static class ShadowNoCamera {
		@Implementation
		protected static Camera open() {
			return null;
		}
	}

	@Test
	@Config(shadows = ShadowNoCamera.class)
	public void everyCameraScreenPausesWithNoCamera() {
		for (Class<? extends Activity> screen : Arrays.asList(
				PevD.class, Sc1.class, Sc2.class, Sc3.class, Sc4.class, Sc5.class)) {
			// No assertion: each screen passes as long as setup and pause do not throw with a null
			// camera.
			Robolectric.buildActivity(screen).setup().pause();
		}
	}
}
