// Stand-in for vlayout's com.alibaba.android.vlayout.layout.GridLayoutHelper: spanCount columns with hGap/vGap
// between items, the section framed by its margins. With auto-expand (the default) a short last row widens its
// items to fill the row; an aspect ratio sets each row's height to its width divided by the ratio.
package com.alibaba.android.vlayout.layout;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.LayoutHelper;

public class GridLayoutHelper extends LayoutHelper {
    private final int mSpanCount;
    private int mHGap, mVGap;
    private boolean mAutoExpand = true;
    private float mAspectRatio = Float.NaN;

    public GridLayoutHelper(int spanCount) {
        mSpanCount = Math.max(1, spanCount);
    }

    public void setHGap(int hGap) {
        mHGap = hGap;
    }

    public void setVGap(int vGap) {
        mVGap = vGap;
    }

    public void setAutoExpand(boolean autoExpand) {
        mAutoExpand = autoExpand;
    }

    public void setAspectRatio(float aspectRatio) {
        mAspectRatio = aspectRatio;
    }

    /** Least common multiple of 1..spanCount, so a last row of any length divides the spans evenly. */
    @Override
    protected int spanUnit() {
        int unit = 1;
        for (int i = 2; i <= mSpanCount; i++) unit = unit / gcd(unit, i) * i;
        return unit;
    }

    private static int gcd(int a, int b) {
        return b == 0 ? a : gcd(b, a % b);
    }

    private int itemsInRow(int index, int count) {
        int rowStart = index / mSpanCount * mSpanCount;
        return mAutoExpand ? Math.min(mSpanCount, count - rowStart) : mSpanCount;
    }

    @Override
    protected int spanSize(int index, int count, int totalSpans) {
        return totalSpans / itemsInRow(index, count);
    }

    @Override
    protected void itemOffsets(Rect out, int index, int count, int totalSpans) {
        int width = spanSize(index, count, totalSpans);
        int start = index % mSpanCount * width, end = start + width;
        // Cells are equal shares of the row; shift each edge so items are equal shares of the row less margins and gaps.
        float perSpan = (float) (mHGap - mMarginLeft - mMarginRight) / totalSpans;
        int left = Math.round(mMarginLeft + start * perSpan);
        int right = Math.round(mHGap - mMarginLeft - end * perSpan);
        int row = index / mSpanCount, lastRow = (count - 1) / mSpanCount;
        out.set(left, row == 0 ? mMarginTop : 0, right, row == lastRow ? mMarginBottom : mVGap);
    }

    @Override
    protected void onBindItem(View itemView, int index, int count, int rowWidth) {
        if (Float.isNaN(mAspectRatio) || mAspectRatio <= 0 || rowWidth <= 0) return;
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        int height = (int) ((rowWidth - mMarginLeft - mMarginRight) / mAspectRatio);
        if (lp != null && lp.height != height) {
            lp.height = height;
            itemView.setLayoutParams(lp);
        }
    }
}
