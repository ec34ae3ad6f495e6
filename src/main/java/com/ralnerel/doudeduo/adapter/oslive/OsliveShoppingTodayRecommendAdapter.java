/*
 * Supplies a today-recommend block to a vlayout DelegateAdapter, returning the LayoutHelper given
 * at construction and drawing rows from a GoodsInforBean list that refreshData replaces. When
 * testFlag is set, it reports ten rows that are inflated but never filled, and their clicks post
 * nothing. In normal mode each row shows image, title, sales count and price. The invite block
 * shows invite money, or invite_rate when the money is 0. A tap posts the item's id on RxBus, the
 * same way the goods list adapter does.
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

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.personal.baseutils.bean.live.BuyGoodsBean;
import com.personal.baseutils.bean.shop.GoodsInforBean;
import com.personal.baseutils.widget.AppScreenUtil;
import com.personal.baseutils.widget.RoundImageView;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述:今日推荐商品列表
 *
 */

public class OsliveShoppingTodayRecommendAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private int mViewTypeItem = -1;
    private int itemWidth = -1;

    //是否模拟数据
    private boolean testFlag=false;
    private List<GoodsInforBean> list;

    public OsliveShoppingTodayRecommendAdapter(Context mContext, LayoutHelper layoutHelper, int viewTypeItem) {
        this.list=new ArrayList<>();
        this.mContext = mContext;
        this.mLayoutHelper = layoutHelper;
        this.mViewTypeItem = viewTypeItem;
        //计算每个item的长度
        this.itemWidth = (AppScreenUtil.getScreenWidth() - AppScreenUtil.dip2px(32)) / 4;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The DelegateAdapter places this block with whatever helper the caller passed in; this
        // method never creates one.
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DefineViewHolder(LayoutInflater.from(mContext).inflate(
                R.layout.home_view_adapter_item_today_recommend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof DefineViewHolder) {
            DefineViewHolder holder=(DefineViewHolder) viewHolder;
            // In test mode rows stay unbound, because list may hold fewer items than the ten rows
            // getItemCount reports.
            if (!testFlag) {
                holder.loadDataToView(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        // In test mode the count is ten regardless of list; otherwise it is the list size, which
        // is 0 before refreshData runs.
        return testFlag?10:list.size();
    }

    //false不是模拟数据测试
    public void setTextData(boolean testFlag) {
        // Setting the flag does not notify the adapter, so set it before the block is shown or
        // follow it with a refresh.
        this.testFlag=testFlag;
    }

    //推荐数据刷新
    public void refreshData(List<GoodsInforBean> lists) {
        list.clear();
        list.addAll(lists);
        notifyDataSetChanged();
    }


    public class DefineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodsImage)
        RoundImageView goodsImage;
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.llFanli)
        LinearLayout llFanli;
        @BindView(R.id.tvInviteMoney)
        TextView tvInviteMoney;
        @BindView(R.id.saleNum)
        TextView tvSaleNum;
        @BindView(R.id.tvGoodPrice)
        CustomTextView tvGoodPrice;
        private GoodsInforBean bean;

        public DefineViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The flag is checked at click time because test rows are never bound, so bean
                    // would still be null for them.
                    if (!testFlag) {
                        BuyGoodsBean info=new BuyGoodsBean();
                        info.setAnchorId(0);
                        info.setType(2);
                        info.setId(bean.getId());
                        RxBus.get().post("app_jump_tabao",info);
                    }
                }
            });
        }
        public void loadDataToView(int position) {
            // bean is kept in the holder so the click listener set in the constructor posts the id
            // of the item bound most recently.
            bean=list.get(position);
            BusinessUtil.loadImageToView(mContext,bean.getPic(),goodsImage);
            tvTitle.setText(bean.getTitle());
            String saleStr="已售"+bean.getSale()+"件";
            tvSaleNum.setText(saleStr);
            String priceStr = null;
            //佣金为0时显示invite_rate
            if (bean.getInviteMoney()==0) {
                 priceStr="##"+BusinessUtil.handlerPriceStr(""+bean.getInvite_rate());
            } else {
                priceStr="##"+BusinessUtil.handlerPriceStr(""+bean.getInviteMoney());
            }
            // The block hides only when both values are 0. For example, money 0 and rate 3 shows
            // the styled handlerPriceStr("3"), while money 5 shows handlerPriceStr("5") whatever
            // the rate is.
            if (bean.getInviteMoney()==0&&bean.getInvite_rate()==0) {
                llFanli.setVisibility(View.INVISIBLE);
            }else {
                llFanli.setVisibility(View.VISIBLE);
                tvInviteMoney.setText(BusinessUtil.changePriceTextStyle("¥ ",priceStr,false));
            }
            // priceStr is reused for the price after the invite text has been set, and the price
            // skips handlerPriceStr.
            priceStr="##"+bean.getPrice();
            tvGoodPrice.setText(BusinessUtil.changePriceTextStyle("¥ ",priceStr,false));
        }
    }
}
