/*
 * Tests WS, a home-screen widget that plays a sound. Its update binds the widget button to a
 * broadcast of the "ActionReceiverWidget" action addressed to WS. A first such broadcast starts
 * the dobar_dragunov sound, and the next one stops and releases it. The player is a static field,
 * so it is cleared before each test, and a new receiver instance can stop the sound an earlier one
 * started.
 */
package com.elvito.snipershooting.activity.sima;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;

import com.elvito.snipershooting.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WSTest {

	private Application context;

	@Before
	public void addSound() {
		context = RuntimeEnvironment.getApplication();
		WS.player = null;
		// Registers the raw sound's URI with the shadow player as 1000 ms long and prepared with
		// no delay, since a shadow player cannot prepare a source it has no media info for.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(
				"android.resource://" + context.getPackageName() + "/" + R.raw.dobar_dragunov),
				new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@Test
	public void updateBindsTheButtonToTheWidgetsOwnAction() {
		ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
		// Creating the widget runs WS's update and inflates its layout, whose button is then
		// clicked.
		int id = widgets.createWidget(WS.class, R.layout.w_lay);
		View button = widgets.getViewFor(id).findViewById(R.id.ImageButton1);
		button.performClick();

		Intent sent = shadowOf(context).getBroadcastIntents().get(0);
		assertEquals("ActionReceiverWidget", sent.getAction());
		assertEquals(WS.class.getName(), sent.getComponent().getClassName());
	}

	@Test
	public void theActionStartsTheSoundAndStopsItWhilePlaying() {
		WS widget = new WS();
		Intent tap = new Intent(context, WS.class).setAction("ActionReceiverWidget");
		widget.onReceive(context, tap);
		MediaPlayer player = ReflectionHelpers.getField(widget, "player");
		assertTrue(player.isPlaying());

		widget.onReceive(context, tap);
		// END is the state a player reaches after release().
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}

	/** The system may use a new receiver for each broadcast. */
	@Test
	public void onlyTheActionMakesAPlayerAndTheNextReceiverStopsIt() {
		WS update = new WS();
		update.onReceive(context, new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE));
		assertNull(ReflectionHelpers.getField(update, "player"));

		Intent tap = new Intent(context, WS.class).setAction("ActionReceiverWidget");
		WS first = new WS();
		first.onReceive(context, tap);
		MediaPlayer player = ReflectionHelpers.getField(first, "player");
		new WS().onReceive(context, tap);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
	}
}
