package com.elvito.snipershooting.activity.sima;

import android.media.MediaPlayer;

final class PlayerReleaseListener implements MediaPlayer.OnCompletionListener {
	
	PlayerReleaseListener(WS musicWidget) {
	}

	@Override
	public final void onCompletion(MediaPlayer player) {
		// Frees the player once playback completes, so the next tap makes a new one; the WS
		// argument is not kept.
		player.release();
		WS.player = null;
	}

}
