// Stand-in for com.zhouwei.blurlibrary.EasyBlur: blurs a copy of a bitmap in plain Java with three passes of a box
// blur of the given radius in each direction (close to a Gaussian blur).
package com.zhouwei.blurlibrary;

import android.content.Context;
import android.graphics.Bitmap;

public class EasyBlur {
    private Bitmap mBitmap;
    private int mRadius;

    private EasyBlur() {
    }

    public static EasyBlur with(Context context) {
        return new EasyBlur();
    }

    public EasyBlur bitmap(Bitmap bitmap) {
        mBitmap = bitmap;
        return this;
    }

    public EasyBlur radius(int radius) {
        mRadius = radius;
        return this;
    }

    public Bitmap blur() {
        Bitmap out = mBitmap.copy(Bitmap.Config.ARGB_8888, true);
        int w = out.getWidth(), h = out.getHeight();
        if (mRadius < 1 || w == 0 || h == 0) return out;
        int[] pixels = new int[w * h], tmp = new int[w * h];
        out.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, tmp, h, w, 1, w, mRadius);   // rows
            boxBlur(tmp, pixels, w, h, w, 1, mRadius);   // columns
        }
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /**
     * Averages each pixel with the radius pixels either side along lines of length len; step moves along a line,
     * lineStep to the next of the count lines. Edges repeat the end pixel.
     */
    private static void boxBlur(int[] src, int[] dst, int count, int len, int step, int lineStep, int radius) {
        int window = radius * 2 + 1;
        for (int line = 0; line < count; line++) {
            int base = line * lineStep;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -radius; i <= radius; i++) {
                int p = src[base + Math.min(Math.max(i, 0), len - 1) * step];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                dst[base + i * step] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | (b / window);
                int in = src[base + Math.min(i + radius + 1, len - 1) * step];
                int outP = src[base + Math.max(i - radius, 0) * step];
                a += (in >>> 24) - (outP >>> 24);
                r += ((in >> 16) & 0xff) - ((outP >> 16) & 0xff);
                g += ((in >> 8) & 0xff) - ((outP >> 8) & 0xff);
                b += (in & 0xff) - (outP & 0xff);
            }
        }
    }
}
