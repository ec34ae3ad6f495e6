package com.ralnerel.doudeduo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.ralnerel.doudeduo.R;

public class BitmapUtils {

    /**
     * Placeholder shown while an image loads: a light grey picture with the default cover icon in
     * the middle. The height is height / ratio, so (w, w, ctx, 1) gives a square and
     * (w, w, ctx, 2) a 2:1 banner.
     */
    public static Bitmap createDefaultBitmap(int width, int height, Context context, float ratio) {
        int h = (int) (height / ratio);
        Bitmap bitmap = Bitmap.createBitmap(width, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.parseColor("#F2F2F2"));
        Drawable icon = ContextCompat.getDrawable(context, R.mipmap.img_default_fengmian);
        // The icon takes a third of the shorter side, keeping its own aspect ratio (a drawable
        // without an intrinsic size is drawn square).
        int side = Math.min(width, h) / 3;
        int iw = icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : side;
        int ih = icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : side;
        float scale = (float) side / Math.max(iw, ih);
        int dw = (int) (iw * scale);
        int dh = (int) (ih * scale);
        int left = (width - dw) / 2;
        int top = (h - dh) / 2;
        icon.setBounds(left, top, left + dw, top + dh);
        icon.draw(canvas);
        return bitmap;
    }
}
