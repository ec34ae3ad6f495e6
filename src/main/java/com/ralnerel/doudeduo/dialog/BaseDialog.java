/*
 * Base dialog that gives subclasses a reusable loading animation. startLoadProgressAnimation shows
 * an image, optionally sets a label and starts a rotation that is loaded once per dialog.
 * dismissAnimation sets the label, hides the image and clears the rotation. The public isClickFlag
 * lets subclasses block repeat actions while a request is running.
 */
package com.ralnerel.doudeduo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralnerel.doudeduo.R;

/**
 * 公共的Dialog
 */
public class BaseDialog extends Dialog {

    /**
     * Subclasses set this to false when an action starts and back to true when it ends.
     */
    public boolean isClickFlag = true;

    private Context context;
    /**
     * Loaded lazily on first use and reused for every later call.
     */
    private Animation loadAnimation;

    public BaseDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    public BaseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        this.context = context;
    }

    /**
     * 开启对应的Animation效果
     */
    public void startLoadProgressAnimation(ImageView ivLoading, TextView textView, int strId) {
        ivLoading.setVisibility(View.VISIBLE);
        // The label is optional; passing null only shows and animates the image.
        if (textView != null) {
            textView.setText(strId);
        }
        if (loadAnimation == null) {
            loadAnimation = AnimationUtils.loadAnimation(context, R.anim.progressbar);
        }
        loadAnimation.start();
        ivLoading.startAnimation(loadAnimation);

    }

    /**
     * 取消对应的Animation效果
     */
    public void dismissAnimation(ImageView ivLoading, TextView textView, int strId) {
        if (textView != null) {
            textView.setText(strId);
        }
        ivLoading.setVisibility(View.GONE);
        // Clearing is skipped when no animation has ever been loaded.
        if (loadAnimation != null) {
            ivLoading.clearAnimation();
        }

    }
}
