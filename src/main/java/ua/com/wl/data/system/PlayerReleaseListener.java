/*
 * Completion listener that releases the MediaPlayer given to its constructor, not the one passed
 * to onCompletion.
 */
package ua.com.wl.data.system;

import android.media.MediaPlayer;

public final class PlayerReleaseListener implements MediaPlayer.OnCompletionListener {

	public final MediaPlayer player;

	public PlayerReleaseListener(MediaPlayer player) {
		this.player = player;
	}

	@Override
	public final void onCompletion(MediaPlayer mediaPlayer) {
		player.release();
	}
}
