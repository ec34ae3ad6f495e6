// Stand-in for com.kaisengao.likeview.like.KsgLikeView: each addFavor() adds one of the given like images at the
// bottom centre, floats it up to the top along a random curve while it fades out, then removes it.
package com.kaisengao.likeview.like;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class KsgLikeView extends FrameLayout {
    private final List<Integer> mLikeImages = new ArrayList<>();
    private final Random mRandom = new Random();

    public KsgLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addLikeImages(List<Integer> images) {
        mLikeImages.addAll(images);
    }

    public void addFavor() {
        if (mLikeImages.isEmpty()) return;
        final ImageView image = new ImageView(getContext());
        image.setImageResource(mLikeImages.get(mRandom.nextInt(mLikeImages.size())));
        addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        // Horizontal control points of a cubic curve from the bottom centre, within half the width either side.
        final float x1 = (mRandom.nextFloat() - 0.5f) * getWidth(), x2 = (mRandom.nextFloat() - 0.5f) * getWidth();
        final float x3 = (mRandom.nextFloat() - 0.5f) * getWidth() / 2;
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1).setDuration(3000);
        animator.addUpdateListener(animation -> {
            float t = animation.getAnimatedFraction(), u = 1 - t;
            image.setTranslationX(3 * u * u * t * x1 + 3 * u * t * t * x2 + t * t * t * x3);
            image.setTranslationY(-t * Math.max(0, getHeight() - image.getHeight()));
            float grow = Math.min(1, t * 6);
            image.setScaleX(0.4f + 0.6f * grow);
            image.setScaleY(0.4f + 0.6f * grow);
            image.setAlpha(1 - t);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                removeView(image);
            }
        });
        animator.start();
    }
}
