package com.ralnerel.doudeduo.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the activity's visible area to tell when the soft keyboard opens or closes. The
 * keyboard counts as open while it covers more than a quarter of the window.
 */
public class ScreenUtil {

    private Activity activity;
    private OnInputActionListener listener;
    private boolean open = false;

    public interface OnInputActionListener {
        void onOpen(int height);

        void onClose();
    }

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            View root = activity.getWindow().getDecorView();
            Rect rect = new Rect();
            root.getWindowVisibleDisplayFrame(rect);
            int keyboardHeight = root.getHeight() - rect.bottom;
            boolean nowOpen = keyboardHeight > root.getHeight() / 4;
            if (nowOpen == open) {
                return;
            }
            open = nowOpen;
            if (listener == null) {
                return;
            }
            if (nowOpen) {
                listener.onOpen(keyboardHeight);
            } else {
                listener.onClose();
            }
        }
    };

    public ScreenUtil(Activity activity) {
        this.activity = activity;
    }

    public void setListener(OnInputActionListener listener) {
        this.listener = listener;
    }

    /**
     * Starts watching layout passes of the window that holds the view.
     */
    public void observe(View view) {
        view.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void disObserve(View view) {
        view.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
}
