package com.ralnerel.doudeduo.widget.materialripple;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * FrameLayout that draws a ripple over its content: a translucent circle grows from the touch
 * point until it covers the view, then fades. Touches still go to the children as usual.
 */
public class MaterialRippleLayout extends FrameLayout {

    private static final int RIPPLE_DURATION = 350;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float centerX, centerY;
    private float radius;
    private ValueAnimator animator;

    public MaterialRippleLayout(Context context) {
        super(context);
        init();
    }

    public MaterialRippleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaterialRippleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setColor(Color.BLACK);
        setWillNotDraw(false);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && isEnabled()) {
            startRipple(ev.getX(), ev.getY());
        }
        return super.dispatchTouchEvent(ev);
    }

    private void startRipple(float x, float y) {
        if (animator != null) {
            animator.cancel();
        }
        centerX = x;
        centerY = y;
        // The end radius reaches the farthest corner from the touch point.
        float endRadius = (float) Math.hypot(Math.max(x, getWidth() - x), Math.max(y, getHeight() - y));
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(RIPPLE_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float f = (float) animation.getAnimatedValue();
                radius = endRadius * Math.min(1f, f * 1.5f);
                // Alpha 0.2 while growing, fading to nothing over the last third.
                paint.setAlpha((int) (51 * Math.min(1f, (1f - f) * 3f)));
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (animator != null && animator.isRunning()) {
            canvas.drawCircle(centerX, centerY, radius, paint);
        }
    }
}
