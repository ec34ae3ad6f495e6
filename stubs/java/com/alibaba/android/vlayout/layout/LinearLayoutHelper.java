// Stand-in for vlayout's com.alibaba.android.vlayout.layout.LinearLayoutHelper: one item per row, the section
// framed by its margins.
package com.alibaba.android.vlayout.layout;

import android.graphics.Rect;

import com.alibaba.android.vlayout.LayoutHelper;

public class LinearLayoutHelper extends LayoutHelper {
    @Override
    protected int spanUnit() {
        return 1;
    }

    @Override
    protected int spanSize(int index, int count, int totalSpans) {
        return totalSpans;
    }

    @Override
    protected void itemOffsets(Rect out, int index, int count, int totalSpans) {
        out.set(mMarginLeft, index == 0 ? mMarginTop : 0, mMarginRight, index == count - 1 ? mMarginBottom : 0);
    }
}
