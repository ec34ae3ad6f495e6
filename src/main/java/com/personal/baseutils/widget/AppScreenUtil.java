package com.personal.baseutils.widget;

import android.content.Context;
import android.content.res.Resources;

/**
 * 描述：dp 与 px 换算及屏幕尺寸，取自系统的显示参数，无需 Context
 */
public class AppScreenUtil {

    /**
     * dp to px, rounded to the nearest pixel, e.g. 6dp at density 3 gives 18.
     */
    public static int dip2px(float dpValue) {
        final float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        int resId = res.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? res.getDimensionPixelSize(resId) : 0;
    }
}
