/*
 * Supplies vlayout with a layout helper and a row count, both fixed at construction. It inflates
 * the given layout for every row into a plain anonymous ViewHolder that caches no child views.
 */
package com.ralnerel.doudeduo.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

/**
 * One vlayout section made of count copies of a single layout, all with the given view type.
 * Callers fill the rows by overriding onBindViewHolder.
 */
public class BaseDelegateAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    /**
     * Returned unchanged from onCreateLayoutHelper, so this instance decides how the section is
     * arranged.
     */
    private LayoutHelper mLayoutHelper;
    private int mLayoutId;
    private int mCount;
    private int mViewTypeItem;

    public BaseDelegateAdapter(Context context, LayoutHelper layoutHelper, int layoutId, int count, int viewTypeItem) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mLayoutId = layoutId;
        this.mCount = count;
        this.mViewTypeItem = viewTypeItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false)) {
        };
    }

    /**
     * Left empty here: rows show the layout as inflated unless an override fills them.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        return mCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same type. This keeps the section's views apart from other
        // sections' views only if each section uses a distinct value.
        return mViewTypeItem;
    }
}
