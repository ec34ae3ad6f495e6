// Stand-in for com.zhy.view.flowlayout.TagFlowLayout: a FlowLayout of tags from a TagAdapter. A tap toggles the
// tag's selection (shown with View.setSelected) within the max select count, reports the selected positions to the
// select listener, then reports the tap to the tag click listener.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * Reads no attributes, so max_select stays -1 (no limit) until setMaxSelectCount is called.
 */
public class TagFlowLayout extends FlowLayout {
    private int mMaxSelectCount = -1;
    private final Set<Integer> mSelected = new HashSet<>();
    private OnSelectListener mOnSelectListener;
    private OnTagClickListener mOnTagClickListener;

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        removeAllViews();
        mSelected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            @SuppressWarnings("unchecked")
            View tag = adapter.getView(this, i, adapter.getItem(i));
            addView(tag);
            tag.setOnClickListener(v -> onTagTapped(v, position));
        }
    }

    public void setMaxSelectCount(int count) {
        mMaxSelectCount = count;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        mOnTagClickListener = onTagClickListener;
    }

    private void onTagTapped(View tag, int position) {
        boolean changed = true;
        if (mSelected.remove(position)) {
            // Selection is shown with View.setSelected on the tag view itself, whereas the library
            // wraps each tag in a TagView and sets its checked state.
            tag.setSelected(false);
        } else if (mMaxSelectCount == 1 && mSelected.size() == 1) {
            getChildAt(mSelected.iterator().next()).setSelected(false);
            mSelected.clear();
            mSelected.add(position);
            tag.setSelected(true);
        } else if (mMaxSelectCount < 0 || mSelected.size() < mMaxSelectCount) {
            mSelected.add(position);
            tag.setSelected(true);
        } else {
            changed = false;
        }
        if (changed && mOnSelectListener != null) mOnSelectListener.onSelected(new HashSet<>(mSelected));
        if (mOnTagClickListener != null) mOnTagClickListener.onTagClick(tag, position, this);
    }

    public interface OnSelectListener {
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
