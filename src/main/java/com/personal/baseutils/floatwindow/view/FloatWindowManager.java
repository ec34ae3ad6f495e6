/*
 * Moves a caller-supplied view into an overlay window and back. showFloatWindow detaches the view
 * from its current parent, wraps it in a FloatView with a close button, reports the size through
 * the callback and adds the window; dismissFloatWindow takes the view out and removes the window.
 * The manager and its FloatView share one LayoutParams object, which FloatView edits in place
 * while dragging. Each show first dismisses the previous window, so a manager has at most one.
 */
package com.personal.baseutils.floatwindow.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.personal.baseutils.widget.AppScreenUtil;

/**
 * 描述：视频小窗。把 setChildView 给的视图放进一个显示在其他应用上层的窗口
 * （TYPE_APPLICATION_OVERLAY，需先取得悬浮窗权限），窗口宽为屏宽的 1/3、宽高比 9:16，
 * 初始贴在屏幕右上（标题栏下方），可拖动；单击、双击、右上角关闭按钮经 FloatViewListener 回调。
 * dismissFloatWindow 关闭窗口并把子视图从窗口里取下，调用方可以把它放回原处。
 */
public class FloatWindowManager {
    /**
     * Kept across show and dismiss, so the same view can be shown again without another
     * setChildView call.
     */
    private View childView;
    private FloatView floatView;
    /**
     * Set on show; dismissFloatWindow returns before using it while floatView is null.
     */
    private WindowManager windowManager;
    private FloatWindowManagerCallback callback;

    public void setChildView(View childView) {
        this.childView = childView;
    }

    public void setFloatWindowManagerCallback(FloatWindowManagerCallback callback) {
        this.callback = callback;
    }

    /**
     * Null until a window is shown and again after it is dismissed.
     */
    public IFloatView getFloatView() {
        return floatView;
    }

    /**
     * Shows the child view in a new float window, replacing any window this manager shows.
     * marginDp is the gap in dp between the window and the screen's right edge and the title bar.
     * Without a child view nothing is shown.
     */
    public void showFloatWindow(Activity activity, int marginDp) {
        // Dismissing first removes an earlier window and frees the child from it, so the child is
        // never added twice.
        dismissFloatWindow();
        if (childView == null) return;
        Context context = activity.getApplicationContext();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        // Example: a 1080-pixel-wide screen gives width 360 and height 360 * 16 / 9 = 640; integer
        // division rounds down.
        int width = AppScreenUtil.getScreenWidth() / 3;
        int height = width * 16 / 9;
        int margin = AppScreenUtil.dip2px(marginDp);
        // FLAG_NOT_FOCUSABLE keeps key input with the app behind and lets touches outside the
        // window pass through.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(width, height,
                WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                PixelFormat.TRANSLUCENT);
        // With TOP | START gravity x and y count from the top-left corner, so x = screen width -
        // width - margin puts the window's right side margin pixels from the right edge.
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = AppScreenUtil.getScreenWidth() - width - margin;
        params.y = AppScreenUtil.getStatusBarHeight(context) + AppScreenUtil.dip2px(48) + margin;

        // The child may still sit in the screen it came from.
        if (childView.getParent() instanceof ViewGroup) {
            ((ViewGroup) childView.getParent()).removeView(childView);
        }
        FloatView view = new FloatView(context, windowManager, params);
        // Index 0 puts the child beneath the close button added in the FloatView constructor, so
        // the button is drawn on top.
        view.addView(childView, 0, new FrameLayout.LayoutParams(width, height));
        if (callback != null) {
            // Runs before the window is added, so the caller can size the content first.
            callback.videoWithAndHeight(childView, width, height);
        }
        windowManager.addView(view, params);
        // Set only after addView returns, so if addView throws no window is recorded.
        floatView = view;
    }

    public void dismissFloatWindow() {
        if (floatView == null) return;
        // The parent check leaves the child alone if the caller has already moved it elsewhere.
        if (childView != null && childView.getParent() == floatView) {
            floatView.removeView(childView);
        }
        // Removes the window synchronously, so it is gone before a following show adds a new one.
        windowManager.removeViewImmediate(floatView);
        floatView = null;
    }

    /**
     * The window's root: takes every touch except those on the close button, moves the window
     * when dragged and reports taps.
     */
    private static class FloatView extends FrameLayout implements IFloatView {
        private final WindowManager windowManager;
        private final WindowManager.LayoutParams params;
        private final GestureDetector gestureDetector;
        private final ImageView closeView;
        private FloatViewListener listener;
        /**
         * Finger position in screen coordinates at ACTION_DOWN.
         */
        private float downRawX, downRawY;
        /**
         * Window position at ACTION_DOWN, the base every move is measured from.
         */
        private int downX, downY;

        FloatView(Context context, WindowManager windowManager, WindowManager.LayoutParams params) {
            super(context);
            this.windowManager = windowManager;
            this.params = params;
            closeView = new ImageView(context);
            closeView.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            int size = AppScreenUtil.dip2px(24);
            addView(closeView, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
            closeView.setOnClickListener(v -> {
                if (listener != null) listener.onClose();
            });
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapConfirmed(MotionEvent e) {
                    if (listener != null) listener.onClick();
                    return true;
                }

                @Override
                public boolean onDoubleTap(MotionEvent e) {
                    if (listener != null) listener.onDoubleClick();
                    return true;
                }
            });
        }

        @Override
        public void setFloatViewListener(FloatViewListener listener) {
            this.listener = listener;
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent ev) {
            // False only inside the close button's bounds: the button gets its own touches, while
            // the child never receives any and drags start anywhere else.
            return !(ev.getX() >= closeView.getLeft() && ev.getX() < closeView.getRight()
                    && ev.getY() >= closeView.getTop() && ev.getY() < closeView.getBottom());
        }

        @Override
        public boolean onTouchEvent(MotionEvent ev) {
            // The detector sees every event, moves included, so taps and drags come from one
            // stream.
            gestureDetector.onTouchEvent(ev);
            if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                downX = params.x;
                downY = params.y;
            } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isAttachedToWindow()) {
                // Raw coordinates are used because the view itself moves; e.g. down at rawX 500
                // with params.x 696, then a move to rawX 450, gives params.x 646.
                params.x = downX + (int) (ev.getRawX() - downRawX);
                params.y = downY + (int) (ev.getRawY() - downRawY);
                windowManager.updateViewLayout(this, params);
            }
            // Returning true claims the gesture so later MOVE and UP events keep arriving here.
            return true;
        }
    }
}
