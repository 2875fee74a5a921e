/*
 * Home-screen widget whose button toggles a sound clip. onUpdate binds the button in every listed
 * widget to a broadcast that sends the custom action back to this provider. onReceive handles that
 * action by creating the shared player if it is absent, then stopping and releasing it if it is
 * playing, or starting it otherwise. Every intent is then passed to the superclass.
 */
package com.elvito.snipershooting.activity.sima;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.RemoteViews;

import com.elvito.snipershooting.R;

public class WS extends AppWidgetProvider {
	private static String widgetAction = "ActionReceiverWidget";
	static MediaPlayer player;
	 
	@Override
	public void onReceive(Context context, Intent intent) {
		
		
		
		final  String action = intent.getAction();
		// A provider is a broadcast receiver, and the system may use a new instance for each
		// broadcast. So the player is static, and created lazily here for the button's action.
		if(player==null && widgetAction.equals(action))
		{
			player = MediaPlayer.create(context.getApplicationContext(), R.raw.dobar_dragunov);
		}
		
		// Stopping also releases the player and clears it, so the next tap builds a new one.
		if(widgetAction.equals(action)) {
			if (player.isPlaying())
			{
				player.stop();
				player.release();
				player = null;

			}
			else
			{
				player.start();
				player.setOnCompletionListener(new PlayerReleaseListener(this));
				}
			}
	
		// AppWidgetProvider.onReceive dispatches the standard widget broadcasts, such as update,
		// to onUpdate.
		super.onReceive(context, intent);
	}
	
	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager,int[] appWidgetIds) {
	
		RemoteViews remoteViews;
		remoteViews = new RemoteViews(context.getPackageName(),
		R.layout.w_lay);
	
		Intent intent = new Intent(context, WS.class);
		intent.setAction(widgetAction);
		
		// Request code 0 and flags 0 give every widget the same broadcast.
		PendingIntent pendingIntent = PendingIntent.getBroadcast(context,
		 0, intent, 0);
		
		remoteViews.setOnClickPendingIntent(R.id.ImageButton1, pendingIntent);
		appWidgetManager.updateAppWidget(appWidgetIds, remoteViews);
	
		}

}
