/*
 * Serves as one vlayout DelegateAdapter section that renders one row per goods item of an order,
 * using the LayoutHelper and view type passed in at construction. The caller fills the goods with
 * addNewList, which redraws, or addNewListNoRefersh, which does not, and supplies coupons through
 * setArrayListConpuon. Each bind reads both lists to show tags, quantity, price, shipping fee and
 * the coupon matched to that item. Taps on the coupon area go to DataCallback with the bound item,
 * and calExpressFeeMoney sums shipping fees over the current goods.
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.personal.baseutils.bean.member.ConpuonBean;
import com.personal.baseutils.bean.shop.GoodsInforBean;
import com.personal.baseutils.widget.RoundImageView;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.widget.CustomTextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class OsliveConfirmGoodsOrderItemAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private LayoutHelper mLayoutHelper;
    /**
     * Returned for every position, so all rows of this section share one view type.
     */
    private int viewTypeItem;
    private Context mContext;
    private List<GoodsInforBean> list = new ArrayList<>();
    private DataCallback dataCallback;
    /**
     * May stay null, in which case every row shows the not-used coupon text. It is kept by
     * reference, so changes the caller makes to it show at the next bind.
     */
    private List<ConpuonBean> arrayListConpuon;

    public void setDataCallback(DataCallback dataCallback) {
        this.dataCallback = dataCallback;
    }

    public interface DataCallback {
        /**
         * Called with the goods item bound to the row whose coupon area was tapped.
         */
        void goCouponCntreActivity(GoodsInforBean goodsInforBean);
    }

    public OsliveConfirmGoodsOrderItemAdapter(Context mContext, LayoutHelper mLayoutHelper, int viewTypeItem) {
        this.mLayoutHelper = mLayoutHelper;
        this.viewTypeItem = viewTypeItem;
        this.mContext = mContext;
    }


    /**
     * Returns the helper given to the constructor, which decides how the enclosing layout places
     * this section.
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.oslive_activity_goods_order_order, parent, false);
        return new DefineViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DefineViewHolder) {
            DefineViewHolder viewHolder = (DefineViewHolder) holder;
            viewHolder.loadDataToView(position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewTypeItem;
    }

    public void addNewList(List<GoodsInforBean> data) {
        this.list.clear();
        this.list.addAll(data);
        this.notifyDataSetChanged();
    }

    /**
     * Only stores the list; rows already on screen keep their coupon text until they are bound
     * again.
     */
    public void setArrayListConpuon(List<ConpuonBean> arrayListConpuon) {
        this.arrayListConpuon = arrayListConpuon;
    }

    /**
     * Replaces the contents without notifying, so getItemCount changes at once while the rows on
     * screen stay as they were until the caller triggers a refresh.
     */
    public void addNewListNoRefersh(List<GoodsInforBean> data) {
        this.list.clear();
        this.list.addAll(data);
    }

    public class DefineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.goodNum)
        CustomTextView goodNum;
        @BindView(R.id.goodsPrice)
        CustomTextView goodsPrice;
        @BindView(R.id.tfGoodsTag)
        TagFlowLayout tfGoodsTag;
        @BindView(R.id.shopName)
        TextView shopName;
        @BindView(R.id.goodsImage)
        RoundImageView goodsImage;
        @BindView(R.id.goodsName)
        TextView goodsName;
        @BindView(R.id.dispatchMsg)
        TextView dispatchMsg;
        @BindView(R.id.viewAnchor)
        View viewAnchor;
        @BindView(R.id.tvKuaidi)
        TextView tvKuaidi;
        @BindView(R.id.ctvCouponPrice)
        TextView ctvCouponPrice;
        GoodsInforBean bean;

        public DefineViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick({R.id.llYouhuijuan})
        public void onClickView(View v) {
            // Only llYouhuijuan is wired to this method, so the switch has a single case.
            switch (v.getId()) {
                case R.id.llYouhuijuan:
                    if (dataCallback != null) {
                        dataCallback.goCouponCntreActivity(bean);
                    }
                    break;
            }
        }

        public void loadDataToView(int position) {
            // Hidden on every bind, so a recycled row never shows it.
            viewAnchor.setVisibility(View.GONE);
            bean = list.get(position);
            // A fresh TagAdapter is built on each bind from the item's attribute strings. Each tag
            // view is inflated with tfGoodsTag as its layout parent but not attached, leaving the
            // flow layout to add it.
            tfGoodsTag.setAdapter(new TagAdapter<String>(bean.getAttribute()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    TextView viewTag = (TextView) LayoutInflater.from(mContext).inflate(R.layout.my_view_adapter_text_goods_tag, tfGoodsTag, false);
                    viewTag.setText(s);
                    return viewTag;
                }
            });

            // The number gets a "##" prefix and an "x" label before styling; quantity 2 is passed
            // as "x" and "##2".
            CharSequence goodNumHtml = BusinessUtil.changePriceTextStyle("x", "##" + bean.getNum(), false);
            goodNum.setText(goodNumHtml);
            // The price goes through the same styling helper, with "¥ " as the label.
            CharSequence goodPriceHtml = BusinessUtil.changePriceTextStyle("¥ ", "##" + bean.getPrice(), false);
            goodsPrice.setText(goodPriceHtml);

            shopName.setText(bean.getShopname());
            dispatchMsg.setText(bean.getDispatch());
            goodsName.setText(bean.getTitle());
            BusinessUtil.loadImageToView(mContext, bean.getPic(), goodsImage);
            // The fee is an int turned into a string for the format placeholder; a fee of 10
            // inserts "10".
            int kuaidi = bean.getDispatch_fee();
            String text = String.format(mContext.getString(R.string.oslive_order_kuaidi), "" + kuaidi);
            tvKuaidi.setText(text);

            // 查找该商品对应的优惠券，id 为 0 时取第一张
            ConpuonBean bean = null;
            // The local coupon variable shadows the holder field, so this.bean is the goods item.
            // With goods id 0 the first coupon is taken, and the coupon list must then be
            // non-empty, because get(0) on an empty list throws. Otherwise the first coupon whose
            // orderId equals the goods id wins.
            if (arrayListConpuon != null) {
                if (this.bean.getId() == 0) {
                    bean = arrayListConpuon.get(0);
                } else {
                    for (ConpuonBean bean1 : arrayListConpuon) {
                        if (this.bean.getId() == bean1.getOrderId()) {
                            bean = bean1;
                            break;
                        }
                    }
                }
            }
            // With no coupon list or no match, the row shows not used.
            if (bean == null) {
                ctvCouponPrice.setText(R.string.oslive_order_no_used);
            } else {
                // A matched coupon that is not selected also shows not used; a selected one with
                // money 5 shows the formatted text with "5".
                if (bean.isSelected()) {
                    String money = bean.getMoney() + "";
                    String couponNum = String.format(mContext.getString(R.string.oslive_order_youhuijuan_money), money);
                    ctvCouponPrice.setText(couponNum);
                } else {
                    ctvCouponPrice.setText(R.string.oslive_order_no_used);
                }
            }
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so edits by the caller change the rows without
     * any notify.
     */
    public List<GoodsInforBean> getList() {
        return list;
    }

    /**
     * Adds each item's dispatch fee, giving 0 for an empty list; fees 6 and 4 sum to 10.
     */
    public int calExpressFeeMoney() {
        int totalMoney = 0;
        for (GoodsInforBean bean : list) {
            totalMoney += bean.getDispatch_fee();
        }
        return totalMoney;
    }
}
