/*
 * Keeps a single MediaPlayer in a lazily created singleton. play() first stops whatever is
 * current, then prepares the new URL asynchronously and starts it once it is prepared. Completion,
 * a playback error or a failed setDataSource all go through stop(), which releases the player and
 * gives the stored listener its callback.
 */
package com.norreza.jrzfxfz.utils;

import android.media.MediaPlayer;

import com.norreza.jrzfxfz.listener.OnMusicPlayListener;

/**
 * Plays one track at a time. The listener handed to play() hears once when that playback ends,
 * fails or is stopped, also when another play() takes its place.
 */
public class MusicPlayUtils {

    private static MusicPlayUtils instance;
    private MediaPlayer mediaPlayer;
    private OnMusicPlayListener onMusicPlayListener;

    public static MusicPlayUtils getInstance() {
        if (instance == null) {
            instance = new MusicPlayUtils();
        }
        return instance;
    }

    public void play(String url, boolean loop, OnMusicPlayListener onMusicPlayListener) {
        // This runs before the new listener is stored, so the old listener is the one that hears
        // onPlayStop.
        stop();
        this.onMusicPlayListener = onMusicPlayListener;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setLooping(loop);
        mediaPlayer.setOnPreparedListener(MediaPlayer::start);
        mediaPlayer.setOnCompletionListener(mp -> stop());
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            stop();
            // Returning true marks the error as handled, so MediaPlayer does not also call the
            // completion listener.
            return true;
        });
        try {
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync();
        } catch (Exception e) {
            stop();
        }
    }

    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (onMusicPlayListener != null) {
            // The field is cleared before the call, so a listener that calls play() or stop() from
            // onPlayStop does not receive a second callback.
            OnMusicPlayListener listener = onMusicPlayListener;
            onMusicPlayListener = null;
            listener.onPlayStop();
        }
    }
}
