package com.ralnerel.doudeduo.utils;

import android.widget.Toast;

import com.ralnerel.doudeduo.base.BaseApplication;

/**
 * Toasts shown with the application context, so callers need no Context of their own.
 */
public class ToastUtil {

    public static void showShortToast(String msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void showShortToast(int resId) {
        Toast.makeText(BaseApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
    }

    public static void showLongToast(String msg) {
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_LONG).show();
    }
}
