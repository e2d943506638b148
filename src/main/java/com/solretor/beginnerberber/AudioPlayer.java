package com.solretor.beginnerberber;

import android.content.Context;
import android.media.MediaPlayer;

// Holds at most one MediaPlayer: prepare() makes it, release() frees it
public class AudioPlayer {

	private MediaPlayer mediaPlayer;

	public AudioPlayer(Context context) {
	}

	public void prepare() {
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
		}
	}

	// Safe to call again
	public void release() {
		if (mediaPlayer != null) {
			mediaPlayer.release();
			mediaPlayer = null;
		}
	}

}
