package com.personal.baseutils.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

/**
 * 描述：应用常用工具
 */
public class AppUils {
    /**
     * Minimum gap between two accepted clicks, in milliseconds.
     */
    private static final long CLICK_INTERVAL = 500;
    private static long lastClickTime;
    private static final Random random = new Random();

    /**
     * Formats a time given in epoch seconds (as text) with the pattern, in the default time zone.
     */
    public static String convertDate(String seconds, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
        return sdf.format(new Date(Long.parseLong(seconds) * 1000));
    }

    /**
     * A random number from min to max, both included.
     */
    public static int getRandomNum(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns true when the click may go on: at least CLICK_INTERVAL has passed since the last
     * accepted click. A rejected click does not restart the interval.
     */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= CLICK_INTERVAL) {
            lastClickTime = now;
            return true;
        }
        return false;
    }

    /**
     * Seconds as HH:mm:ss, e.g. 3725 gives 01:02:05. Hours are not capped at 24.
     */
    public static String secToTime(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }
}
