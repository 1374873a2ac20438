package com.leon.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The account's stored flags. getVip() is the paid-VIP check: it is true only when the stored flag
 * says so, and the app itself never sets it.
 */
public class SPUtils {

    private final SharedPreferences sp;

    private SPUtils(Context context) {
        sp = context.getSharedPreferences("base", Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(Context context) {
        return new SPUtils(context);
    }

    public boolean getVip() {
        return sp.getBoolean("vip", false);
    }

    public boolean getMarketCommented() {
        return sp.getBoolean("market_commented", false);
    }
}
