/*
 * Lists CashLogBean.ListBean records, each with a title, a time and a coloured status label.
 * refreshDataList replaces the list, while moreDataList appends further items. Both redraw every
 * row with notifyDataSetChanged. Each bind goes through ItemViewHolder.loadDataView, which maps
 * the record's numeric status to a string resource and a text colour.
 */
package com.ralnerel.doudeduo.adapter.my;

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

import com.personal.baseutils.bean.member.CashLogBean;
import com.ralnerel.doudeduo.R;

import java.util.ArrayList;
import java.util.List;

public class CashOutRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Owned by the adapter and filled only by copying items from the two data methods.
     */
    private List<CashLogBean.ListBean> list ;
    private Context context ;
    private LayoutInflater layoutInflater ;

    public CashOutRecordAdapter(Context context) {
        this.list = new ArrayList<>();
        this.context = context;
        layoutInflater = LayoutInflater.from(context) ;
    }

    /**
     * For a first load or reload: existing rows are dropped before data is copied in. Null data
     * throws from addAll.
     */
    public void refreshDataList(List<CashLogBean.ListBean> data) {
        list.clear();
        list.addAll(data) ;
        notifyDataSetChanged() ;
    }

    /**
     * Appends without checking for duplicates, so an item passed twice shows twice.
     * notifyDataSetChanged rebinds all rows, not only the new ones.
     */
    public void moreDataList(List<CashLogBean.ListBean> data) {
        list.addAll(data) ;
        notifyDataSetChanged() ;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(layoutInflater.inflate(R.layout.my_view_adapter_cash_out_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).loadDataView(position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvRecordState)
        TextView tvRecordState;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvDate)
        TextView tvDate;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView) ;
        }

        public void loadDataView(int index) {
            CashLogBean.ListBean listBean = list.get(index) ;
            tvTitle.setText(listBean.getTitle());
            tvDate.setText(listBean.getAddtime());
            // Statuses 0 and 3 share one colour, while 1 and 2 each have their own. A status
            // outside 0–3 matches no case, so a recycled holder keeps the label and colour of the
            // record it showed before.
            switch (listBean.getStatus()) {
                case 0:
                    tvRecordState.setText(R.string.home_shenhe);
                    tvRecordState.setTextColor(Color.parseColor("#666666"));
                    break;
                case 2:
                    tvRecordState.setText(R.string.home_shibai);
                    tvRecordState.setTextColor(Color.parseColor("#FF3B30"));
                     break;
                case 1:
                    tvRecordState.setText(R.string.home_chenggong);
                    tvRecordState.setTextColor(Color.parseColor("#0BC30B"));
                    break;
                case 3:
                    tvRecordState.setText(R.string.home_yidakuan);
                    tvRecordState.setTextColor(Color.parseColor("#666666"));
                    break;
            }
        }
    }
}
