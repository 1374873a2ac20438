package com.norreza.jrzfxfz.listener;

/**
 * Told by MusicPlayUtils when the playback it was handed ends, fails or is stopped.
 */
public interface OnMusicPlayListener {

    void onPlayStop();
}
