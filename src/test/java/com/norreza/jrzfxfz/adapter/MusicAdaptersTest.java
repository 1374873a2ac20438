/*
 * Robolectric tests that drive the music adapters through Rows. Each test builds a three-row list,
 * taps rows, and advances the main looper so the shadow media player can prepare and finish. It
 * then checks the wave icon's visibility and the keys saved in the "watch" preferences. The
 * @Before registers both track URLs with the shadow player as one-second media, so playback starts
 * and ends on looper time rather than real time. Taps on locked tracks are checked through
 * assertOpensUnlock, which is shared with ImageAdaptersTest.
 */
package com.norreza.jrzfxfz.adapter;

import static com.norreza.jrzfxfz.adapter.ImageAdaptersTest.assertOpensUnlock;
import static com.norreza.jrzfxfz.adapter.Rows.context;
import static com.norreza.jrzfxfz.adapter.Rows.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.leon.base.watch.model.Music;
import com.norreza.jrzfxfz.R;
import com.norreza.jrzfxfz.utils.WatchSPUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/**
 * MusicAdapter (clock and alarm music) and SkinBgMusicAdapter: playing, stopping and saving a
 * track, the "no music" row 0, and tracks locked for users who are not VIP.
 */
@RunWith(RobolectricTestRunner.class)
public class MusicAdaptersTest {

    /**
     * These URLs are only data-source keys; ShadowMediaPlayer answers them from the media info
     * registered in oneSecondTracks.
     */
    private static final String RAIN = "https://example.com/rain.mp3";
    private static final String PIANO = "https://example.com/piano.mp3";

    @Before
    public void oneSecondTracks() {
        for (String url : new String[]{RAIN, PIANO}) {
            // MediaInfo(1000, 0) means a 1000 ms duration and no preparation delay; a source that
            // is not registered this way makes the shadow player fail on setDataSource.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
    }

    private static List<Music> music() {
        // Row 0, with an empty URL, is the "no music" row; Piano, whose last argument is 1, is the
        // row these tests expect to be locked and crowned for a user who is not VIP.
        return Arrays.asList(new Music("No music", "", "", 0), new Music("Rain", "", RAIN, 0), new Music("Piano", "", PIANO, 1));
    }

    private static void idle() {
        // 100 ms of looper time lets the posted prepare and start callbacks run, while staying
        // well short of the 1000 ms track, so playback is still going when the assertions run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void clockMusicTapPlaysAndSavesASecondTapStopsRowZeroClears() {
        // Mode 1 saves to music_url, as asserted below, while mode 5 in the next test saves to
        // alarm_url instead.
        MusicAdapter adapter = new MusicAdapter(context(), 1);
        adapter.setList(music());
        Rows rows = new Rows(adapter);

        rows.tap(1, R.id.item_layout);
        idle();
        assertEquals(View.VISIBLE, rows.visibility(1, R.id.wave_v));
        assertEquals(RAIN, prefs("watch").getString("music_url", null));

        // Three seconds is past the one-second track, yet in clock mode the wave is still shown,
        // in contrast to the alarm test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, rows.visibility(1, R.id.wave_v));
        // A second tap on the playing row stops it, but the saved URL stays.
        rows.tap(1, R.id.item_layout);
        idle();
        assertEquals(View.GONE, rows.visibility(1, R.id.wave_v));
        assertEquals(RAIN, prefs("watch").getString("music_url", null));

        rows.tap(1, R.id.item_layout);
        // Choosing row 0 while row 1 plays stops row 1 and removes the key outright instead of
        // storing the empty URL.
        rows.tap(0, R.id.item_layout);
        idle();
        assertEquals(View.GONE, rows.visibility(1, R.id.wave_v));
        assertFalse(prefs("watch").contains("music_url"));

        rows.tap(2, R.id.item_layout);
        assertOpensUnlock(2, 2);
    }

    @Test
    public void alarmMusicSavesTheAlarmAndTheWaveHidesWhenPlaybackEnds() {
        MusicAdapter adapter = new MusicAdapter(context(), 5);
        adapter.setList(music());
        Rows rows = new Rows(adapter);

        rows.tap(1, R.id.item_layout);
        idle();
        assertEquals(View.VISIBLE, rows.visibility(1, R.id.wave_v));
        assertEquals(RAIN, prefs("watch").getString("alarm_url", null));
        // Alarm mode writes only alarm_url, so music_url stays absent in the fresh preferences.
        assertFalse(prefs("watch").contains("music_url"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Here the one-second track has completed within the three seconds, so the wave hides
        // without a tap.
        assertEquals(View.GONE, rows.visibility(1, R.id.wave_v));

        rows.tap(2, R.id.item_layout);
        // It is the same locked row as in the clock test, but the first expected argument is 3
        // here instead of 2.
        assertOpensUnlock(3, 2);
    }

    @Test
    public void skinBgMusicPlaysPausesAndRowZeroClearsOnlyTheBackgroundMusic() {
        // The clock music is preset so the final assertion can show that clearing the background
        // music leaves music_url alone.
        WatchSPUtils.getInstance().setMusicUrl(PIANO);
        SkinBgMusicAdapter adapter = new SkinBgMusicAdapter(context());
        adapter.setList(music());
        Rows rows = new Rows(adapter);

        rows.tap(1, R.id.item_layout);
        idle();
        assertEquals(View.VISIBLE, rows.visibility(1, R.id.wave_v));
        assertEquals(RAIN, prefs("watch").getString("bg_music", null));
        rows.tap(1, R.id.item_layout);
        idle();
        assertEquals(View.GONE, rows.visibility(1, R.id.wave_v));
        assertEquals(RAIN, prefs("watch").getString("bg_music", null));

        // There is no idle before the check, so row 0 must remove bg_music synchronously within
        // the click.
        rows.tap(0, R.id.item_layout);
        assertFalse(prefs("watch").contains("bg_music"));
        assertEquals(PIANO, prefs("watch").getString("music_url", null));
    }

    @Test
    public void skinBgMusicLockedTrackOpensTheUnlockScreenAndVipUpdateRebindsCrowns() {
        SkinBgMusicAdapter adapter = new SkinBgMusicAdapter(context());
        adapter.setList(music());
        Rows rows = new Rows(adapter);
        assertEquals(View.VISIBLE, rows.visibility(2, R.id.crown_iv));

        rows.tap(2, R.id.item_layout);
        assertOpensUnlock(2, 2);

        // commit() writes synchronously, so the VIP state is in place before vipUpdate() rebinds
        // the rows.
        prefs("base").edit().putBoolean("vip", true).putBoolean("market_commented", true).commit();
        adapter.vipUpdate();
        assertEquals(View.GONE, rows.visibility(2, R.id.crown_iv));
    }
}
