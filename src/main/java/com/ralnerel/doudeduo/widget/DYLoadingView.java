package com.ralnerel.doudeduo.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.personal.baseutils.widget.AppScreenUtil;

/**
 * Loading indicator: two balls, red and cyan, keep swapping places in the middle of the view
 * from start() until stop().
 */
public class DYLoadingView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int radius = AppScreenUtil.dip2px(6);
    private final int distance = AppScreenUtil.dip2px(16);
    private final int colorOne = Color.parseColor("#FF4763");
    private final int colorTwo = Color.parseColor("#00EEEE");
    private ValueAnimator animator;
    private float fraction = 0;

    public DYLoadingView(Context context) {
        super(context);
    }

    public DYLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DYLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start() {
        stop();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stop() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(resolveSize(distance + radius * 4, widthMeasureSpec),
                resolveSize(radius * 4, heightMeasureSpec));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float oneX = cx - distance / 2f + distance * fraction;
        float twoX = cx + distance / 2f - distance * fraction;
        // The ball moving right passes in front during the first half of each swap.
        if (fraction < 0.5f) {
            drawBall(canvas, twoX, cy, colorTwo);
            drawBall(canvas, oneX, cy, colorOne);
        } else {
            drawBall(canvas, oneX, cy, colorOne);
            drawBall(canvas, twoX, cy, colorTwo);
        }
    }

    private void drawBall(Canvas canvas, float x, float y, int color) {
        paint.setColor(color);
        canvas.drawCircle(x, y, radius, paint);
    }
}
