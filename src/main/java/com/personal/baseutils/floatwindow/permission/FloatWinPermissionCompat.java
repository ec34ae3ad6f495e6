package com.personal.baseutils.floatwindow.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * 悬浮窗（显示在其他应用上层）权限的检查与申请
 */
public class FloatWinPermissionCompat {
    private static FloatWinPermissionCompat mInstance;

    private FloatWinPermissionCompat() {
    }

    public static FloatWinPermissionCompat getInstance() {
        if (mInstance == null) {
            synchronized (FloatWinPermissionCompat.class) {
                if (mInstance == null) {
                    mInstance = new FloatWinPermissionCompat();
                }
            }
        }
        return mInstance;
    }

    public boolean check(Context context) {
        return Settings.canDrawOverlays(context);
    }

    /**
     * Opens the system screen where the user grants this app the overlay permission. The result
     * is read again by check() when the activity resumes.
     */
    public void apply(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + activity.getPackageName()));
        activity.startActivity(intent);
    }
}
