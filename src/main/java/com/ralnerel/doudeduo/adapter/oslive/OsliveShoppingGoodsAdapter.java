/*
 * Lists goods in a RecyclerView from a GoodsInforBean list that the adapter owns. refreshDataList
 * replaces the list and moreDataList appends to it, and each then calls notifyDataSetChanged. Each
 * row shows the item's image, title, sales count and price, plus its invite amount when invite
 * money is non-zero. Tapping a row posts a BuyGoodsBean with that item's id on RxBus under the tag
 * app_jump_tabao. The holder keeps the bean from its latest bind so the click reads the current
 * row's item.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.personal.baseutils.bean.live.BuyGoodsBean;
import com.personal.baseutils.bean.shop.GoodsInforBean;
import com.personal.baseutils.widget.RoundImageView;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:购物商品列表
 *
 */

public class OsliveShoppingGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private LayoutInflater layoutInflater;
    private List<GoodsInforBean> list;
    public OsliveShoppingGoodsAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        // The list starts empty, so getItemCount returns 0 until refreshDataList or moreDataList
        // is called.
        list=new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ItemViewHolder(layoutInflater.inflate(
                R.layout.home_view_adapter_item_today_recommend,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int i) {
        // onCreateViewHolder only creates ItemViewHolder, so every row reaching this method is
        // bound.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder holder1=(ItemViewHolder)holder;
            holder1.loadDataToView(i);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodsImage)
        RoundImageView goodsImage;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvInviteMoney)
        TextView tvInviteMoney;
        @BindView(R.id.llFanli)
        LinearLayout llFanli;
        @BindView(R.id.saleNum)
        TextView tvSaleNum;
        @BindView(R.id.tvGoodPrice)
        CustomTextView tvGoodPrice;
        private GoodsInforBean bean;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    BuyGoodsBean info=new BuyGoodsBean();
                    info.setAnchorId(0);
                    info.setType(2);
                    // bean is the item set by the latest loadDataToView, so after recycling the
                    // click posts the id of the row currently shown.
                    info.setId(bean.getId());
                    RxBus.get().post("app_jump_tabao",info);
                }
            });
        }
        public void loadDataToView(int position) {
            bean=list.get(position);
            BusinessUtil.loadImageToView(context,bean.getPic(),goodsImage);
            tvTitle.setText(bean.getTitle());
            // The count is wrapped in fixed text; for example, a sale value of 12 gives 已售12件.
            String saleStr="已售"+bean.getSale()+"件";
            tvSaleNum.setText(saleStr);
            // Both branches set visibility, so a recycled row never keeps a previous item's state.
            // INVISIBLE keeps the block's space, so rows line up whether or not it shows.
            if (bean.getInviteMoney()==0) {
                llFanli.setVisibility(View.INVISIBLE);
            }else {
                llFanli.setVisibility(View.VISIBLE);
                // Unlike the price below, the invite money is passed through handlerPriceStr
                // before the ## marker is added and styled.
                String fanLiStr="##"+BusinessUtil.handlerPriceStr(""+bean.getInviteMoney());
                tvInviteMoney.setText(BusinessUtil.changePriceTextStyle("¥ ",fanLiStr,false));
            }
            String priceStr="##"+bean.getPrice();
            tvGoodPrice.setText(BusinessUtil.changePriceTextStyle("¥ ",priceStr,false));
        }
    }

    //刷新数据
    public void refreshDataList(List<GoodsInforBean> lists) {
        // Clearing and refilling keeps the same list object that the holders read from in
        // loadDataToView.
        list.clear();
        list.addAll(lists);
        notifyDataSetChanged();
    }

    //更多数据
    public void moreDataList(List<GoodsInforBean> lists) {
        // Appending still triggers a full notifyDataSetChanged, so every visible row rebinds, not
        // only the new ones.
        list.addAll(lists);
        notifyDataSetChanged();
    }
}
