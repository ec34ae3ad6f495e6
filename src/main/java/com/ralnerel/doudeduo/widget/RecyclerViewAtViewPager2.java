package com.ralnerel.doudeduo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView placed inside a ViewPager2: while the finger moves mostly along the list's own
 * scroll direction and the list can still scroll that way, the parents are asked not to take
 * the gesture; otherwise the pager gets it.
 */
public class RecyclerViewAtViewPager2 extends RecyclerView {

    private float startX, startY;

    public RecyclerViewAtViewPager2(Context context) {
        super(context);
    }

    public RecyclerViewAtViewPager2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public RecyclerViewAtViewPager2(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startX = ev.getX();
                startY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - startX;
                float dy = ev.getY() - startY;
                boolean mine;
                if (getLayoutManager() != null && getLayoutManager().canScrollHorizontally()) {
                    mine = Math.abs(dx) > Math.abs(dy) && canScrollHorizontally(dx > 0 ? -1 : 1);
                } else {
                    mine = Math.abs(dy) > Math.abs(dx) && canScrollVertically(dy > 0 ? -1 : 1);
                }
                getParent().requestDisallowInterceptTouchEvent(mine);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
