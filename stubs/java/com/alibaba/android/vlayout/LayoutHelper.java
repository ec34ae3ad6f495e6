// Stand-in for vlayout's com.alibaba.android.vlayout.LayoutHelper: describes how one sub-adapter's section of a
// VirtualLayoutManager list is laid out (columns, gaps, margins).
package com.alibaba.android.vlayout;

import android.graphics.Rect;
import android.view.View;

public abstract class LayoutHelper {
    protected int mMarginLeft, mMarginTop, mMarginRight, mMarginBottom;

    public void setMarginLeft(int marginLeft) {
        mMarginLeft = marginLeft;
    }

    public void setMarginTop(int marginTop) {
        mMarginTop = marginTop;
    }

    public void setMarginRight(int marginRight) {
        mMarginRight = marginRight;
    }

    public void setMarginBottom(int marginBottom) {
        mMarginBottom = marginBottom;
    }

    /** A span count the section's rows divide evenly. */
    protected abstract int spanUnit();

    /** Spans taken by item index of count items when a row has totalSpans. */
    protected abstract int spanSize(int index, int count, int totalSpans);

    /** Offsets around item index of count items (margins and gaps) for a row of totalSpans. */
    protected abstract void itemOffsets(Rect out, int index, int count, int totalSpans);

    /** Called when an item is bound; rowWidth is the list's inner width. */
    protected void onBindItem(View itemView, int index, int count, int rowWidth) {
    }
}
