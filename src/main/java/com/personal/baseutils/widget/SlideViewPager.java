/*
 * Hands edge drags to the parent instead of paging past the ends. Both touch entry points record x
 * on down, and on each move compute dx from it. isEdgeDrag combines that dx with the index passed
 * to setIndex and the scroll state tracked by the listener added in init. Returning false from
 * either method means this view does not take the move.
 */
package com.personal.baseutils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 描述：滑动到边缘时让出手势的 ViewPager。setIndex 记下当前选中的页；在第一页向右拖、在最后一页向左拖时
 * 本控件不接手这次拖动，外层可滑动的父控件可以接着处理。其余情况与 ViewPager 相同。
 */
public class SlideViewPager extends ViewPager {
    private int index;
    private float downX;
    /**
     * Updated by the listener registered in init. Edge checks apply only while idle, so a drag
     * that is already settling is not cut off.
     */
    private int scrollState = SCROLL_STATE_IDLE;

    public SlideViewPager(Context context) {
        super(context);
        init();
    }

    public SlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
            }
        });
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isEdgeDrag(ev.getX() - downX)) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && isEdgeDrag(ev.getX() - downX)) {
            return false;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * A drag that has not started yet and points past the first or the last page.
     */
    private boolean isEdgeDrag(float dx) {
        if (getAdapter() == null || scrollState != SCROLL_STATE_IDLE) return false;
        // Positive dx means a rightward drag. For example, with 5 pages and index 4, a dx of -30
        // is an edge drag. index is whatever setIndex last received, not the pager's own current
        // item.
        return (index <= 0 && dx > 0) || (index >= getAdapter().getCount() - 1 && dx < 0);
    }
}
