/*
 * Lists one member's goods orders in a RecyclerView: position 0 is a header row filled from the
 * member set through setMemeber, and every later position is an order row filled from a
 * GoodsInforBean. refreshData puts a null placeholder at index 0 ahead of the orders, so adapter
 * positions index the list directly. getItemViewType marks position 0 as type 0, and
 * onCreateViewHolder turns that into a TopViewHolder; every other position becomes an
 * ItemViewHolder. Both holders are inner classes that read the adapter's list, member and context.
 * setMemeber does not notify, so a new member shows up only at the next rebind, such as the one
 * refreshData triggers.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.personal.baseutils.bean.shop.GoodsInforBean;
import com.personal.baseutils.model.memeber.UserGoodsOrderListModel;
import com.personal.baseutils.widget.RoundImageView;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class OsliveUserOrderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * After refreshData, index 0 holds null for the header and orders start at index 1.
     */
    private List<GoodsInforBean> list;
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Header data; while it is null, the header views keep whatever the layout gives them.
     */
    private UserGoodsOrderListModel.MemeberBean member;

    public OsliveUserOrderDetailAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.list = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 0 comes only from position 0, so exactly one header holder is needed per list.
        if (viewType == 0) {
            return new OsliveUserOrderDetailAdapter.TopViewHolder(layoutInflater.inflate(R.layout.my_view_adapter_detail_head, parent, false));
        } else {
            return new OsliveUserOrderDetailAdapter.ItemViewHolder(layoutInflater.inflate(R.layout.my_view_adapter_detail_item, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TopViewHolder) {
            ((TopViewHolder)holder).loadDataToView(position);
        } else if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder)holder).loadDataToView(position);
        }
    }

    @Override
    public int getItemCount() {
        // The count includes the header slot: one order gives 2 rows. Before the first refreshData
        // it is 0, so not even the header is shown.
        return list.size();
    }

    public void setMemeber(UserGoodsOrderListModel.MemeberBean member) {
        this.member = member;
    }

    public void refreshData(List<GoodsInforBean> list) {
        this.list.clear();
        // Reserves position 0 for the header; without it, the first order would be bound as the
        // header and each order row would show its neighbour's data.
        this.list.add(null);
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    /**
     * Appends after the existing entries. It relies on refreshData having already put the null
     * header slot at index 0; otherwise the first appended item would sit at position 0 and be
     * bound as the header.
     */
    public void moreDataList(List<GoodsInforBean> list) {
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        GoodsInforBean bean;
        @BindView(R.id.orderStatus)
        TextView orderStatus;
        @BindView(R.id.tvOrderNumber)
        TextView tvOrderNumber;
        @BindView(R.id.goodsImage)
        RoundImageView goodsImage;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.realPrice)
        CustomTextView realPrice;
        @BindView(R.id.tvGoodsNum)
        TextView tvGoodsNum;
        @BindView(R.id.tvIncome)
        CustomTextView tvIncome;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void loadDataToView(int position) {
            // position is never 0 here, so it points past the null slot to a real order; for
            // example, position 1 reads the first order.
            this.bean = list.get(position);
            tvOrderNumber.setText("订单号：" + bean.getOrdernum());
            BusinessUtil.loadImageToView(context, bean.getPic(), goodsImage);
            // A settled order shows its status in pink, and an unsettled one in gray.
            if (bean.isSettlement()) {
                orderStatus.setText("已结算");
                orderStatus.setTextColor(Color.parseColor("#E8557B"));
            } else {
                orderStatus.setText("待结算");
                orderStatus.setTextColor(Color.parseColor("#666666"));
            }
            realPrice.setText("¥" + bean.getPrice());
            tvGoodsNum.setText("x" + bean.getNum());
            tvIncome.setText("¥" + bean.getInviteIncome());
            tvTitle.setText(bean.getTitle());
        }
    }

    public class TopViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.headView)
        CircleImageView headView;
        @BindView(R.id.tvNickName)
        TextView tvNickName;
        @BindView(R.id.tvBindingDate)
        TextView tvBindingDate;
        @BindView(R.id.tvTotalMoney)
        CustomTextView tvTotalMoney;
        @BindView(R.id.tvBuyedNum)
        TextView tvBuyedNum;

        public TopViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void loadDataToView(int position) {
            // With no member, binding leaves the header untouched.
            if (member != null) {
                String num = "" + member.getBuyNumber();
                // For example, a buy number of 3 becomes "3", and only that digit run is colored
                // in "已购买：3单".
                tvBuyedNum.setText(changeOrderNumTextStyle(num, "已购买：##单"));
                tvTotalMoney.setText("¥" + member.getContribute());
                BusinessUtil.loadHeadImageToView(context, member.getIcon(), headView);
                tvNickName.setText(member.getNickname());
                tvBindingDate.setText("邀请绑定时间：" + member.getBindtime());
            }
        }
        /**
         * Substitutes buyNum for "##" and colors the first place buyNum occurs. With "3" and
         * "已购买：##单", the text is "已购买：3单", start is 4 and end is 5. Because buyNum has just been
         * inserted, indexOf always finds it, so start is never -1.
         */
        public SpannableString changeOrderNumTextStyle(String buyNum, String content) {
            String str = content.replace("##", buyNum);
            int start = str.indexOf(buyNum);
            int end = start + buyNum.length();
            SpannableString stringBuilder = new SpannableString(str);
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#FB467A")), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return stringBuilder;
        }
    }
}
