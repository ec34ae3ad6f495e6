/*
 * Shows category names in a single-selection list, where each row's text and colours depend on
 * whether its position equals selecteIndex. A tap stores that row's position as selecteIndex and
 * rebinds every row. Binding the selected row reports its CateBean through CallBack. setCallBack
 * must be called before rows are bound, because binding the selected row calls the callback
 * directly.
 */
package com.ralnerel.doudeduo.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.personal.baseutils.bean.common.CateBean;
import com.ralnerel.doudeduo.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类
 */
public class HomeOneSortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CateBean> list;
    private LayoutInflater layoutInflater;
    private Context context;
    private CallBack callBack;
    /**
     * Position of the highlighted row. It starts at 0, so the first item counts as selected as
     * soon as data arrives.
     */
    private int selecteIndex = 0;

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    public HomeOneSortAdapter(Context context) {
        this.list = new ArrayList<>();
        this.context = context;
        this.layoutInflater = LayoutInflater.from(this.context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ItemViewHolder(layoutInflater.inflate(R.layout.home_view_adapter_one_sort, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof ItemViewHolder) {
            ItemViewHolder holder = (ItemViewHolder) viewHolder;
            holder.loadDataToView(i);
        }
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }

    /**
     * Replaces the whole list instead of appending to it, then redraws all rows. selecteIndex is
     * kept, so after a shorter list arrives the old position may match no row.
     */
    public void addListData(List<CateBean> data) {
        this.list.clear();
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvOne)
        TextView tvOne;

        private int index;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        /**
         * index keeps the bound position so that a click can make it the new selection.
         */
        public void loadDataToView(int position) {
            this.index = position;
            CateBean bean = list.get(position);
            String name = bean.getName();
            tvOne.setText(name);
            if (selecteIndex == position) {
                tvOne.setTextColor(Color.parseColor("#FB467A"));
                tvOne.setBackgroundColor(Color.parseColor("#FFFFFF"));
                // Fires on each bind of the selected row, not only on a tap, so the full refresh
                // after a click reports the new choice this way.
                callBack.selectedIndexAction(bean);
            } else {
                tvOne.setTextColor(Color.parseColor("#666666"));
                tvOne.setBackgroundColor(Color.parseColor("#F5F5F5"));
            }
        }

        @OnClick({R.id.tvOne})
        public void onClickView(View v) {
            int viewId = v.getId();
            // Clicks are ignored while no callback is set. notifyDataSetChanged rebinds every row,
            // so the old row loses its highlight and the new one gains it.
            if (viewId == R.id.tvOne && callBack != null) {
                selecteIndex = index;
                notifyDataSetChanged();
            }

        }
    }

    /**
     * 选择了那一项
     */
    public interface CallBack {
        void selectedIndexAction(CateBean bean);
    }

}
