/*
 * Builds a small centred loading dialog with a message and an image that can spin. createDialog is
 * the intended entry point. It inflates the layout, removes the background dim, and blocks both
 * outside touches and the back key, so only a dismiss from code closes the dialog. setMessage,
 * setImage and statAnimation look up views in that layout, so createDialog (or another
 * setContentView with the same ids) must have run first.
 */
package com.ralnerel.doudeduo.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ralnerel.doudeduo.R;

public class AppCommonProgressDialog extends Dialog {

    public AppCommonProgressDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
    }

    public static AppCommonProgressDialog createDialog(Context context) {
        AppCommonProgressDialog hud = new AppCommonProgressDialog(context);
        hud.setContentView(R.layout.dialog_view_common_progress);
        WindowManager.LayoutParams layoutParams = hud.getWindow().getAttributes();
        // 居中显示
        layoutParams.gravity = Gravity.CENTER;
        hud.getWindow().setDimAmount(0.0f);
        hud.setCanceledOnTouchOutside(false);
        hud.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the event, so back never cancels the dialog; any other
                // key returns false and is handled normally.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
        return hud;
    }

    public void setMessage(String message) {
        // findViewById only finds this view after the content view is set, which the plain
        // constructor does not do.
        TextView textView = (TextView) this.findViewById(R.id.simplehud_message);
        textView.setText(message);
    }

    public void setMessage(int messageStrId) {
        TextView textView = (TextView) this.findViewById(R.id.simplehud_message);
        textView.setText(messageStrId);
    }

    /**
     * 根据所传的参数，显示加载图像
     *
     * @param context
     * @param imageId
     */
    public void setImage(Context context, int imageId) {
        ImageView imageView = (ImageView) this.findViewById(R.id.simplehud_image);
        imageView.setImageResource(imageId);
        // Only the spinner resource gets the rotating animation; any other image is shown still.
        if (imageId == R.mipmap.progresshud_spinner) {
            statAnimation(context);
        }

    }

    /**
     * 加载动画效果
     */
    public void statAnimation(Context context) {
        ImageView imageView = (ImageView) this.findViewById(R.id.simplehud_image);
        // A new animation is loaded on every call rather than kept and reused.
        Animation loadAnimation = AnimationUtils.loadAnimation(context, R.anim.progressbar);
        loadAnimation.start();
        imageView.startAnimation(loadAnimation);

    }
}
