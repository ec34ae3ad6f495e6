package com.ralnerel.doudeduo.utils;

import android.util.Log;

/**
 * Project logger; forwards to android.util.Log.
 */
public class RtLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
