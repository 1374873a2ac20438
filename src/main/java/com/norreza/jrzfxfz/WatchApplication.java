package com.norreza.jrzfxfz;

import android.app.Application;

import com.norreza.jrzfxfz.utils.WatchSPUtils;

/**
 * Hands WatchSPUtils the application's Context at start.
 */
public class WatchApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        WatchSPUtils.init(this);
    }
}
