/*
 * Runs a polling loop on the main thread. onResume posts scanRunnable, which pulls one frame from
 * CameraFrameProvider, shows it and tries to decode it. It then reposts itself after
 * FRAME_INTERVAL until a code is found, and onPause removes it. The layout is built in code; the
 * viewfinder and hint are only drawn over the preview, and decoding reads the whole frame.
 */
package com.ralnerel.doudeduo.activity.my;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.utils.BusinessUtil;

import host.camera.CameraFrameProvider;

/**
 * Pickup scanner: looks at camera frames until one holds a QR code, then opens WriteOffActivity
 * with the code's text as the order number ("obj") and closes. The screen is the camera picture
 * with a viewfinder square and a hint.
 */
public class CaptureActivity extends AppCompatActivity {

    /**
     * Time between two frames taken from the camera.
     */
    private static final long FRAME_INTERVAL = 300;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageView ivPreview;

    private final Runnable scanRunnable = new Runnable() {
        @Override
        public void run() {
            // A null frame is skipped, and the loop waits for the next tick.
            Bitmap frame = CameraFrameProvider.nextFrame();
            if (frame != null) {
                ivPreview.setImageBitmap(frame);
                String orderNumber = decode(frame);
                if (orderNumber != null) {
                    // The decoded text goes on as the order number unchecked. Returning here
                    // without reposting ends the loop.
                    BusinessUtil.goToStartActivity(CaptureActivity.this, WriteOffActivity.class, orderNumber);
                    finish();
                    return;
                }
            }
            handler.postDelayed(this, FRAME_INTERVAL);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);

        ivPreview = new ImageView(this);
        ivPreview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        root.addView(ivPreview, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

        // The viewfinder is a square two thirds of the screen width, e.g. 720 pixels on a screen
        // 1080 pixels wide.
        int side = AppScreenUtil.getScreenWidth() * 2 / 3;
        GradientDrawable frameBorder = new GradientDrawable();
        frameBorder.setStroke(AppScreenUtil.dip2px(2), Color.parseColor("#FB467A"));
        FrameLayout.LayoutParams finderParams = new FrameLayout.LayoutParams(side, side, Gravity.CENTER);
        View finder = new View(this);
        finder.setBackground(frameBorder);
        root.addView(finder, finderParams);

        TextView tvHint = new TextView(this);
        tvHint.setText("将取货二维码放入框内，即可自动扫描");
        tvHint.setTextColor(Color.WHITE);
        tvHint.setTextSize(14);
        FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        // The hint is also centred, then pushed down by half the square plus 40dp so it sits below
        // the viewfinder. For example, with a 720 square at density 3: 360 + 120 = 480px.
        hintParams.topMargin = side / 2 + AppScreenUtil.dip2px(40);
        root.addView(tvHint, hintParams);

        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting here and removing in onPause means frames are read only while the screen is in
        // the foreground.
        handler.post(scanRunnable);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(scanRunnable);
    }

    /**
     * The text of the QR code in the picture, or null when none can be read.
     */
    private String decode(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // One ARGB int per pixel, the form RGBLuminanceSource takes to build the grey image that
        // the binarizer reads.
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new QRCodeReader().decode(binaryBitmap).getText();
        } catch (NotFoundException | ChecksumException | FormatException e) {
            return null;
        }
    }
}
