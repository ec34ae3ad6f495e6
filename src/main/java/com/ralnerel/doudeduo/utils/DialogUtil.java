/*
 * Configures the window of an already created dialog as a right-side panel or a bottom sheet: a
 * slide-in animation style, a size from the screen metrics, and a gravity. Each method calls
 * getWindow, so the dialog must already have a window.
 */
package com.ralnerel.doudeduo.utils;

import android.app.Dialog;
import android.view.Gravity;
import android.view.WindowManager;

import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.R;

public class DialogUtil {

    /**
     * Right-edge panel at full screen height with no dim behind it.
     */
    public static void setRightFullScreenDialogData(Dialog mDialog) {
        mDialog.getWindow().setDimAmount(0);
        mDialog.getWindow().setWindowAnimations(R.style.dialog_right_anim);
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        params.height = AppScreenUtil.getScreenHeight();
        mDialog.getWindow().setAttributes(params);
        mDialog.getWindow().setGravity(Gravity.RIGHT);
    }

    public static void setBottomFullScreenDialogData(Dialog mDialog, int leftMargin, boolean isClose) {
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        // The width is the screen width less leftMargin, given in dp and converted to px.
        params.width = AppScreenUtil.getScreenWidth() - AppScreenUtil.dip2px(leftMargin);
        mDialog.getWindow().setWindowAnimations(R.style.dialog_bottom_anim);
        // isClose removes the dim behind the dialog.
        if (isClose)
            mDialog.getWindow().setDimAmount(0);
        // ADJUST_NOTHING keeps the window from resizing when the soft keyboard opens.
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        mDialog.getWindow().setAttributes(params);
        mDialog.getWindow().setGravity(Gravity.BOTTOM);
    }
}
