/*
 * Shows recharge options as a selectable list in which at most one row is highlighted. Each row's
 * holder remembers the position it last bound. Tapping the row's llMoney area stores that position
 * in selectedIndex and calls notifyDataSetChanged, so every row rebinds and loadDataView paints
 * the selected one red and the rest gray. getSelectedObject reads selectedIndex back, and
 * setNoSelected resets it to -1, which removes all highlighting.
 */
package com.ralnerel.doudeduo.adapter.my;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.personal.baseutils.bean.pay.RechargeItemBean;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.my.RechargeMoneyActivity;

import java.util.List;

public class RechargeMoneyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the caller's list by reference rather than a copy, so changes the activity makes to it
     * show up on the next bind.
     */
    private List<RechargeItemBean.ListBean> list;
    private RechargeMoneyActivity context;
    private LayoutInflater layoutInflater;
    //当前选中项下标
    private int selectedIndex = -1;
    public RechargeMoneyAdapter(List<RechargeItemBean.ListBean> list, RechargeMoneyActivity context) {
        this.list = list;
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
    }

    //设置没有任何item被选中
    public void setNoSelected() {
        selectedIndex = -1;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(layoutInflater.inflate(R.layout.my_adapter_view_recharge_money, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder)holder).loadDataView(position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * 获取已选中的对象
     */
    public RechargeItemBean.ListBean getSelectedObject() {
        if (selectedIndex == -1) {
            return null;
        }
        // Any index other than -1 is read straight from the list; with options a, b and c and the
        // second one tapped, selectedIndex is 1 and b is returned.
        return list.get(selectedIndex);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivGiveTxt) TextView ivGiveTxt;
        @BindView(R.id.tvDrillNum) TextView tvDrillNum;
        @BindView(R.id.tvMoney) TextView tvMoney;
        @BindView(R.id.llMoney) LinearLayout llMoney;
        /**
         * Refreshed on every loadDataView call because recycled holders move between rows, and the
         * click listener, attached once in the constructor, must use the row currently shown.
         */
        private int postion;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            llMoney.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.defineView(false);
                    selectedIndex = postion;
                    // A full refresh repaints the previously selected row gray as well as the new
                    // one red; for example, moving the selection from row 0 to row 2 rebinds both.
                    notifyDataSetChanged();
                }
            });
        }

        public void loadDataView(int postion) {
            this.postion = postion;
            RechargeItemBean.ListBean bean = list.get(postion);
            tvDrillNum.setText(bean.getDiamond()+"");
            tvMoney.setText("¥" + bean.getMoney());
            if (selectedIndex == postion) {
                llMoney.setBackgroundResource(R.drawable.my_rect_recharge_money_red);
                tvDrillNum.setTextColor(Color.parseColor("#FB467A"));
                tvMoney.setTextColor(Color.parseColor("#FB467A"));
            } else {
                llMoney.setBackgroundResource(R.drawable.my_rect_recharge_money_gray);
                tvDrillNum.setTextColor(Color.parseColor("#333333"));
                tvMoney.setTextColor(Color.parseColor("#333333"));
            }
        }
    }
}
