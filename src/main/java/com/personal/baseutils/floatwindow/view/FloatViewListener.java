/*
 * Callbacks a float window sends for taps and its close button.
 */
package com.personal.baseutils.floatwindow.view;

/**
 * 悬浮窗上的手势：单击、双击、点关闭按钮
 */
public interface FloatViewListener {
    void onClick();

    void onDoubleClick();

    void onClose();
}
