/*
 * Shows goods as cards whose size is computed from the screen width, and reports taps through
 * RxBus. The constructor works out the card width w and height itemH once, and each ViewHolder
 * applies them: a w by w image inside a w by itemH card. Each holder attaches its two click
 * listeners once. Both read the holder's current bean when a click happens, so recycled holders
 * post the id of the item they currently show. refreshDataList replaces the items and moreDataList
 * appends them, and both redraw the whole list.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.personal.baseutils.bean.live.BuyGoodsBean;
import com.personal.baseutils.bean.shop.GoodsInforBean;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.widget.CustomTextView;

import java.util.ArrayList;
import java.util.List;

public class OtherPageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<GoodsInforBean> list;
    private LayoutInflater layoutInflater;
    private Context context;
    /**
     * Card width in pixels: half of what is left of the screen width after 32dp. For a 1080px
     * screen where 32dp is 96px, w is (1080 - 96) / 2 = 492.
     */
    private int w;
    /**
     * Card height, fixed at a 280:172 ratio to w. For w = 492, 492 * 280 / 172 is about 800.93,
     * which the int cast truncates to 800.
     */
    private int itemH = -1;

    public OtherPageAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        // Integer division, so an odd remainder loses a pixel.
        this.w = (AppScreenUtil.getScreenWidth() - AppScreenUtil.dip2px(32.0F)) / 2;
        itemH = (int)(w * 280.f/172.f);
        this.list = new ArrayList<>();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OtherPageAdapter.ViewHolder(layoutInflater.inflate(R.layout.oslive_view_home_other_goods, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder)holder).loadDataToView(position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void refreshDataList(List<GoodsInforBean> list) {
        this.list.clear();
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    public void moreDataList(List<GoodsInforBean> list) {
        this.list.addAll(list);
        this.notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivGoodsImage)
        ImageView ivGoodsImage;
        @BindView(R.id.tvGoodsName)
        TextView tvGoodsName;
        @BindView(R.id.rlBg)
        LinearLayout rlBg;
        @BindView(R.id.tvInviteMoney)
        TextView tvInviteMoney;
        @BindView(R.id.llFanli)
        LinearLayout llFanli;
        @BindView(R.id.tvPrice)
        CustomTextView tvPrice;
        @BindView(R.id.tvSaleNum)
        TextView tvSaleNum;
        @BindView(R.id.addShoppingCard)
        FrameLayout addShoppingCard;
        GoodsInforBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These casts require ivGoodsImage to sit in a LinearLayout and rlBg in a FrameLayout;
            // any other parent type throws ClassCastException here.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivGoodsImage.getLayoutParams();
            layoutParams.height = w;
            layoutParams.width = w;
            ivGoodsImage.setLayoutParams(layoutParams);

            FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) rlBg.getLayoutParams();
            layoutParams2.height = itemH;
            layoutParams2.width = w;
            rlBg.setLayoutParams(layoutParams2);

            // bean is assigned only in loadDataToView, so these listeners rely on the holder
            // having been bound before a click.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This local bean shadows the field, which is why the field is reached through
                    // ViewHolder.this.bean.
                    BuyGoodsBean bean = new BuyGoodsBean();
                    bean.setAnchorId(0);
                    bean.setType(2);
                    bean.setId(ViewHolder.this.bean.getId());
                    RxBus.get().post("app_jump_tabao", bean);
                }
            });
            // Posts the same event as a tap on the card, differing only in setAddCard(true).
            addShoppingCard.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BuyGoodsBean bean = new BuyGoodsBean();
                    bean.setAnchorId(0);
                    bean.setType(2);
                    bean.setAddCard(true);
                    bean.setId(ViewHolder.this.bean.getId());
                    RxBus.get().post("app_jump_tabao", bean);
                }
            });
        }

        public void loadDataToView(int position) {
            bean = list.get(position);
            BusinessUtil.loadImageToView(context, bean.getPic(), ivGoodsImage);
            tvGoodsName.setText(bean.getTitle());
            String str = "已售" + bean.getSale() +"件";
            tvSaleNum.setText(str);
            // INVISIBLE rather than GONE keeps the reward row's space, so cards with and without
            // invite money stay the same height.
            if (bean.getInviteMoney() == 0) {
                llFanli.setVisibility(View.INVISIBLE);
            } else {
                llFanli.setVisibility(View.VISIBLE);
                // Both price lines are built the same way: "##" followed by the amount, passed to
                // changePriceTextStyle with "¥ ". Only the invite amount goes through
                // handlerPriceStr first.
                str = "##" + BusinessUtil.handlerPriceStr("" + bean.getInviteMoney());
                tvInviteMoney.setText(BusinessUtil.changePriceTextStyle("¥ ", str, false));
            }
            str = "##" + bean.getPrice();
            tvPrice.setText(BusinessUtil.changePriceTextStyle("¥ ", str, false));
        }
    }
}
