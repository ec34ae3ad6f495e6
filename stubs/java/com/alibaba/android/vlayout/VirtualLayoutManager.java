// Stand-in for vlayout's com.alibaba.android.vlayout.VirtualLayoutManager: a vertical GridLayoutManager whose span
// sizes, margins and gaps come from the LayoutHelpers of the DelegateAdapter's sections.
package com.alibaba.android.vlayout;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class VirtualLayoutManager extends GridLayoutManager {
    DelegateAdapter mDelegateAdapter;

    private final RecyclerView.ItemDecoration mOffsets = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (parent.getLayoutManager() == VirtualLayoutManager.this && mDelegateAdapter != null && position >= 0) {
                mDelegateAdapter.itemOffsets(outRect, position, getSpanCount());
            } else {
                outRect.setEmpty();
            }
        }
    };

    public VirtualLayoutManager(Context context) {
        // This starts as a GridLayoutManager with one span. vlayout's VirtualLayoutManager is a
        // linear layout manager that lays out each LayoutHelper's section itself.
        super(context, 1);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return mDelegateAdapter == null ? getSpanCount() : mDelegateAdapter.spanSize(position, getSpanCount());
            }
        });
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        view.removeItemDecoration(mOffsets);
        view.addItemDecoration(mOffsets);
    }
}
