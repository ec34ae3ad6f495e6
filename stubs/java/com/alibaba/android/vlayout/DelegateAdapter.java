// Stand-in for vlayout's com.alibaba.android.vlayout.DelegateAdapter: joins its sub-adapters' items in list order,
// sends each position and view type to the sub-adapter that owns it, and passes on the sub-adapters' change
// notifications at their offset.
package com.alibaba.android.vlayout;

import android.graphics.Rect;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final VirtualLayoutManager mLayoutManager;
    private final boolean mHasConsistItemType;
    private final List<Adapter> mAdapters = new ArrayList<>();
    private final List<RecyclerView.AdapterDataObserver> mObservers = new ArrayList<>();
    /** View type seen by the RecyclerView -> [sub-adapter index, the sub-adapter's own view type]. */
    private final Map<Integer, int[]> mTypes = new HashMap<>();
    private final List<Long> mTypeKeys = new ArrayList<>();

    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        mLayoutManager = layoutManager;
        mHasConsistItemType = hasConsistItemType;
        layoutManager.mDelegateAdapter = this;
    }

    public void setAdapters(List<Adapter> adapters) {
        for (int i = 0; i < mAdapters.size(); i++) mAdapters.get(i).unregisterAdapterDataObserver(mObservers.get(i));
        mAdapters.clear();
        mObservers.clear();
        mTypes.clear();
        mTypeKeys.clear();
        int spans = 1;
        for (Adapter adapter : adapters) {
            RecyclerView.AdapterDataObserver observer = new SubObserver(adapter);
            adapter.registerAdapterDataObserver(observer);
            mAdapters.add(adapter);
            mObservers.add(observer);
            int unit = adapter.onCreateLayoutHelper().spanUnit();
            // The span count becomes the least common multiple of every section's spanUnit (units
            // 1, 2 and 6 give 6), so each section's rows divide it evenly; vlayout's real manager
            // has no shared span count.
            spans = spans / gcd(spans, unit) * unit;
        }
        mLayoutManager.setSpanCount(spans);
        notifyDataSetChanged();
    }

    private static int gcd(int a, int b) {
        return b == 0 ? a : gcd(b, a % b);
    }

    private int offsetOf(Adapter adapter) {
        int offset = 0;
        for (Adapter a : mAdapters) {
            if (a == adapter) return offset;
            offset += a.getItemCount();
        }
        return -1;
    }

    /** Index of the sub-adapter holding the given position. */
    private int indexAt(int position) {
        for (int i = 0; i < mAdapters.size(); i++) {
            int count = mAdapters.get(i).getItemCount();
            if (position < count) return i;
            position -= count;
        }
        throw new IndexOutOfBoundsException("position " + position);
    }

    private int localPosition(int position, int index) {
        return position - offsetOf(mAdapters.get(index));
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter adapter : mAdapters) count += adapter.getItemCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int index = indexAt(position);
        int subType = mAdapters.get(index).getItemViewType(localPosition(position, index));
        int type = subType;
        if (!mHasConsistItemType) {
            long key = ((long) index << 32) | (subType & 0xffffffffL);
            if (!mTypeKeys.contains(key)) mTypeKeys.add(key);
            type = mTypeKeys.indexOf(key);
        }
        mTypes.put(type, new int[]{index, subType});
        return type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int[] owner = mTypes.get(viewType);
        return mAdapters.get(owner[0]).onCreateViewHolder(parent, owner[1]);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int index = indexAt(position);
        Adapter adapter = mAdapters.get(index);
        int local = localPosition(position, index);
        // onCreateLayoutHelper is called again on every bind here, and in spanSize and
        // itemOffsets. vlayout asks each sub-adapter for its helper once, in setAdapters, so a
        // sub-adapter that builds a new helper per call gets a fresh one each time only in this
        // stub.
        adapter.onCreateLayoutHelper().onBindItem(holder.itemView, local, adapter.getItemCount(),
                mLayoutManager.getWidth() - mLayoutManager.getPaddingLeft() - mLayoutManager.getPaddingRight());
        adapter.onBindViewHolder(holder, local);
    }

    int spanSize(int position, int totalSpans) {
        if (position < 0 || position >= getItemCount()) return totalSpans;
        int index = indexAt(position);
        Adapter adapter = mAdapters.get(index);
        return adapter.onCreateLayoutHelper().spanSize(localPosition(position, index), adapter.getItemCount(), totalSpans);
    }

    void itemOffsets(Rect out, int position, int totalSpans) {
        if (position >= getItemCount()) {
            out.setEmpty();
            return;
        }
        int index = indexAt(position);
        Adapter adapter = mAdapters.get(index);
        adapter.onCreateLayoutHelper().itemOffsets(out, localPosition(position, index), adapter.getItemCount(), totalSpans);
    }

    /** Passes a sub-adapter's notifications on at its offset in the joined list. */
    private class SubObserver extends RecyclerView.AdapterDataObserver {
        private final Adapter mAdapter;

        SubObserver(Adapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyItemRangeChanged(offsetOf(mAdapter) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            notifyItemRangeChanged(offsetOf(mAdapter) + positionStart, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyItemRangeInserted(offsetOf(mAdapter) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyItemRangeRemoved(offsetOf(mAdapter) + positionStart, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            notifyItemMoved(offsetOf(mAdapter) + fromPosition, offsetOf(mAdapter) + toPosition);
        }
    }

    /** A section of the list; it says how it is laid out through its LayoutHelper. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }
}
