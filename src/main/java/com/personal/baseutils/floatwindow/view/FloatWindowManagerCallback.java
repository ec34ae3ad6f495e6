package com.personal.baseutils.floatwindow.view;

import android.view.View;

/**
 * Called when the float window is shown, with its content view and its size in pixels, so the
 * caller can size the video inside the content to the window.
 */
public interface FloatWindowManagerCallback {
    void videoWithAndHeight(View contentView, int width, int height);
}
