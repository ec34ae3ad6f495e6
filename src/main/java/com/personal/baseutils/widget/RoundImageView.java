/*
 * Clips the image to a rounded rectangle that is rebuilt on every draw from the current width and
 * height, so a size change needs no extra handling. setRadius stores the new radius and
 * invalidates the view, so the next onDraw uses it.
 */
package com.personal.baseutils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 描述：圆角 ImageView。绘制时把图片裁成圆角矩形，默认圆角 4dp，setRadius 可改（单位 px，0 为直角）；
 * 圆角不小于宽高一半时即为圆形。布局中不读自定义属性。
 */
public class RoundImageView extends ImageView {
    private int radius = AppScreenUtil.dip2px(4);
    private final Path clipPath = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A zero or negative radius skips the path work and draws the image unclipped.
        if (radius <= 0) {
            super.onDraw(canvas);
            return;
        }
        rect.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // Restoring to the saved count afterwards keeps the clip from applying to anything drawn
        // later on the same canvas.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
