/*
 * Lets callers attach a FloatViewListener to a shown float window.
 */
package com.personal.baseutils.floatwindow.view;

/**
 * 悬浮窗视图
 */
public interface IFloatView {
    void setFloatViewListener(FloatViewListener listener);
}
