package com.norreza.jrzfxfz.activity;

import android.app.Activity;

/**
 * The unlock screen that a locked item opens, with int extras "type" (1 background, 2 clock music,
 * 3 alarm music) and "position".
 */
public class UnLockAcivity extends Activity {
}
