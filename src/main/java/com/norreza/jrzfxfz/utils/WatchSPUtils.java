/*
 * Wraps the "watch" SharedPreferences file with one setter per key. Each setter writes through
 * apply(), which updates the in-memory values at once and saves to disk in the background. init()
 * must run before getInstance(), which returns null until then. The class has no getters, so the
 * tests read values back by opening the "watch" file by name.
 */
package com.norreza.jrzfxfz.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The watch's settings in SharedPreferences, one key each. The application hands it a Context at
 * start through init(); a null URL clears its key.
 */
public class WatchSPUtils {

    private static WatchSPUtils instance;
    private final SharedPreferences sp;

    private WatchSPUtils(Context context) {
        // The name "watch" is the file that the tests open with getSharedPreferences to check what
        // was stored.
        sp = context.getSharedPreferences("watch", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        // Each call replaces the instance; the Context is used only to open the file and is not
        // kept.
        instance = new WatchSPUtils(context);
    }

    public static WatchSPUtils getInstance() {
        return instance;
    }

    public void setBackgroundUrl(String url) {
        sp.edit().putString("background_url", url).apply();
    }

    public void setDigitColor(int index) {
        sp.edit().putInt("digit_color", index).apply();
    }

    public void setWeekModel(int model) {
        sp.edit().putInt("week_model", model).apply();
    }

    public void setCalendarModel(int model) {
        sp.edit().putInt("calendar_model", model).apply();
    }

    public void setHourModel(int model) {
        sp.edit().putInt("hour_model", model).apply();
    }

    /**
     * Stored apart from hour_model; DisplayAdapterTest expects every tap on the hour pair to reset
     * it to false.
     */
    public void setHour12Flip(boolean flip) {
        sp.edit().putBoolean("hour_12_flip", flip).apply();
    }

    public void setTaglineShow(boolean show) {
        sp.edit().putBoolean("tagline_show", show).apply();
    }

    public void setSecondShow(boolean show) {
        sp.edit().putBoolean("second_show", show).apply();
    }

    public void setBatteryShow(boolean show) {
        sp.edit().putBoolean("battery_show", show).apply();
    }

    public void setMusicUrl(String url) {
        sp.edit().putString("music_url", url).apply();
    }

    public void setAlarmUrl(String url) {
        sp.edit().putString("alarm_url", url).apply();
    }

    public void setWatchSize(int index) {
        sp.edit().putInt("watch_size", index).apply();
    }

    /**
     * The index is stored as given, with no range check against the colour list.
     */
    public void setBgColorIndex(int index) {
        sp.edit().putInt("bg_color_index", index).apply();
    }

    /**
     * A null URL removes the key, so after a deselecting tap contains("bg_image") is false, which
     * ImageAdaptersTest checks.
     */
    public void setBgImage(String url) {
        sp.edit().putString("bg_image", url).apply();
    }

    public void setBgMusic(String url) {
        sp.edit().putString("bg_music", url).apply();
    }

    public void setTextColorIndex(int index) {
        sp.edit().putInt("text_color_index", index).apply();
    }

    public void setTextSizeIndex(int index) {
        sp.edit().putInt("text_size_index", index).apply();
    }
}
