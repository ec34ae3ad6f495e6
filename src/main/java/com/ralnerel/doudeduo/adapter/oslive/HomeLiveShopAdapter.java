/*
 * Supplies one vlayout DelegateAdapter section in which each anchor item becomes a card. A card
 * shows a cover, a live or preview status row, a tag, a title, a nickname, an avatar and a row of
 * goods thumbnails. refreshDataList replaces the adapter's list and moreDataList appends to it,
 * and both redraw every row. onBindViewHolder passes the position to
 * DefineViewHolder.loadDataToView, which reads that item from the shared list, keeps it in the
 * holder and rebuilds the goods row. Tapping a card posts the holder's current item on RxBus under
 * "oslive_goto_room".
 */
package com.ralnerel.doudeduo.adapter.oslive;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.personal.baseutils.bean.live.AnchorItemInforBean;
import com.personal.baseutils.bean.shop.GoodsInforBean;
import com.personal.baseutils.widget.AppScreenUtil;
import com.personal.baseutils.widget.RoundImageView;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeLiveShopAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private int mCount = -1;
    /**
     * Every position reports this single type, given to the constructor, so the section has one
     * kind of row.
     */
    private int mViewTypeItem = -1;
    /**
     * This is the width and height in pixels of each goods thumbnail. It is computed once in the
     * constructor and shared by all holders.
     */
    private int goodsW = -1;
    /**
     * Callers' lists are copied into this list with addAll, so later changes to a list that was
     * passed in do not change the rows.
     */
    private List<AnchorItemInforBean> list = new ArrayList<>();

    public HomeLiveShopAdapter(Context context, LayoutHelper layoutHelper, int viewTypeItem) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mViewTypeItem = viewTypeItem;
        // Four thumbnails share the screen width left after dp_195. For example, a 1080 px screen
        // with dp_195 resolving to 585 px gives (1080 - 585) / 4 = 123.75, which the int cast
        // truncates to 123 px.
        goodsW = (int)((AppScreenUtil.getScreenWidth()-context.getResources().getDimension(R.dimen.dp_195))/4f);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // vlayout places this section with the helper passed to the constructor.
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row layout params from the parent
        // and leaves attaching to RecyclerView.
        return new DefineViewHolder(LayoutInflater.from(mContext).inflate(R.layout.home_view_adapter_item_live_shop, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof DefineViewHolder) {
            ((DefineViewHolder) holder).loadDataToView(position);
        }
    }


    /**
     * Returns the last item in the list, or null when the list is empty, because getItemCount is
     * the list size.
     */
    public AnchorItemInforBean getLastLiveData() {
        int size = getItemCount();
        if (size > 0){
            return list.get(size-1);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeItem;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * This is an inner, non-static class, so holders read the adapter's list, mContext and goodsW
     * directly.
     */
    public class DefineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rlBg)
        RelativeLayout rlBg;
        @BindView(R.id.anchorPicImage)
        ImageView anchorPicImage;
        @BindView(R.id.llLiveStatus)
        LinearLayout llLiveStatus;
        @BindView(R.id.tvStatues)
        TextView tvStatues;
        @BindView(R.id.tvHot)
        CustomTextView tvHot;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.anchorHeadImage)
        CircleImageView anchorHeadImage;
        @BindView(R.id.tvSign)
        TextView tvSign;
        @BindView(R.id.llGoodsView)
        LinearLayout llGoodsView;
        @BindView(R.id.tvTag)
        TextView tvTag;
        @BindView(R.id.cvBG)
        CardView cvBG;
        @BindView(R.id.bottomContent)
        LinearLayout bottomContent;
        @BindView(R.id.oneLL)
        LinearLayout oneLL;

        /**
         * The item last bound to this holder, read by the click listener at tap time; it is null
         * until the first loadDataToView.
         */
        AnchorItemInforBean bean;
        public DefineViewHolder(@NonNull View itemView) {
            super(itemView);
            // The binding must run before the listener is set, because rlBg is only assigned by
            // ButterKnife.bind.
            ButterKnife.bind(this, itemView);
            rlBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // bean is read when the tap happens, so a recycled holder posts the item it
                    // currently shows, not the one it showed when the listener was created.
                    RxBus.get().post("oslive_goto_room", bean);
                }
            });
        }

        public void loadDataToView(int position){
            bean = list.get(position);

            BusinessUtil.loadImageToView(mContext,bean.getPic(),anchorPicImage);

            // Live is checked first, so an item that is both live and a preview is shown as live;
            // an item that is neither hides the whole status row.
            if (bean.isLiving()){
                llLiveStatus.setVisibility(View.VISIBLE);
                tvStatues.setBackgroundResource(R.drawable.oslive_rect_home_shop_red);
                tvStatues.setText(R.string.oslive_anchor_living);
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.home_icon_home_daihuo);
                // setCompoundDrawables draws a drawable using its own bounds, so the bounds are
                // set to the drawable's minimum size; without them the icon would have no size.
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                tvStatues.setCompoundDrawables(drawable,null,null,null);

                drawable = mContext.getResources().getDrawable(R.mipmap.home_icon_daihuo_hot_white);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                // Only the live case puts an icon on tvHot; the preview case clears it below,
                // because a recycled holder would otherwise keep the icon from a live item.
                tvHot.setCompoundDrawables(drawable,null,null,null);
                tvHot.setText(bean.getGood());
            }else if (bean.isForeshow()){
                llLiveStatus.setVisibility(View.VISIBLE);
                tvHot.setText(bean.getForeshow());
                tvStatues.setBackgroundResource(R.drawable.oslive_rect_home_shop_blue);
                tvStatues.setText(R.string.oslive_anchor_living_yugao);
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_notice);
                drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                tvStatues.setCompoundDrawables(drawable,null,null,null);
                tvHot.setCompoundDrawables(null,null,null,null);
                tvHot.setText(bean.getForeshow());
            }else {
                // tvStatues and tvHot keep the text from an earlier item, but they stay hidden
                // inside the gone row.
                llLiveStatus.setVisibility(View.GONE);
            }

            String ftag = bean.getTag();
            // A null or empty tag hides the tag view, and any other tag shows it again; a recycled
            // holder can hold either state.
            if (TextUtils.isEmpty(ftag)){
                tvTag.setVisibility(View.GONE);
            }else {
                tvTag.setText(ftag);
                tvTag.setVisibility(View.VISIBLE);
            }

            title.setText(bean.getTitle());
            tvSign.setText(bean.getNickname());
            BusinessUtil.loadHeadImageToView(mContext,bean.getIcon(),anchorHeadImage);

            // Holders are reused, so the previous item's goods views are removed first; without
            // this, goods from earlier items would pile up in the row.
            llGoodsView.removeAllViews();
            addGoodsView(bean.getGoods());
        }

        /**
         * Needs a non-null list. For each good it inflates a thumbnail sized goodsW by goodsW and
         * adds it to llGoodsView in list order; an empty list adds nothing.
         */
        private void addGoodsView(List<GoodsInforBean> goodsList){
            int size = goodsList.size();
            if (size == 0){
                return;
            }
            GoodsInforBean bean;
            for (int i = 0; i < size; i++) {
                bean = goodsList.get(i);
                // The item is inflated without a parent, so the item's own root params come from
                // addView below. Only flGoodsView's params are edited.
                View itemView = LayoutInflater.from(mContext).inflate(R.layout.home_view_adapter_item_live_shop_goods, null);

                FrameLayout flGoods = itemView.findViewById(R.id.flGoodsView);
                // The cast requires flGoodsView's parent in the goods layout to be a FrameLayout;
                // any other parent type makes it throw ClassCastException.
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) flGoods.getLayoutParams();
                layoutParams.width = goodsW;
                layoutParams.height = goodsW;
                CustomTextView ctvPrice = itemView.findViewById(R.id.ctvGoodsPrice);
                // The price is turned into a string with "" + before BusinessUtil formats it, and
                // the "¥ " symbol is passed separately.
                ctvPrice.setText(BusinessUtil.changePriceTextStyle("¥ ", "##" + BusinessUtil.handlerPriceStr("" + bean.getPrice()),false));
                RoundImageView goodsImage = itemView.findViewById(R.id.goodsImage);
                BusinessUtil.loadImageToView(mContext, bean.getPic(), goodsImage);

                // Every thumbnail except the last gets an 8 dp right gap. With three goods, the
                // first two have the margin and the third does not; new views are inflated each
                // time, so no margin needs resetting.
                if (i != size - 1) {
                    layoutParams.rightMargin = AppScreenUtil.dip2px(8);
                }
                // The params are changed in place and then set again, so the view is laid out with
                // the new size and margin.
                flGoods.setLayoutParams(layoutParams);
                llGoodsView.addView(itemView);
            }
        }
    }

    /**
     * The old items are removed before the new ones are added, and every row is redrawn.
     */
    public void refreshDataList(List<AnchorItemInforBean> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * New items go after the existing ones, but notifyDataSetChanged redraws every row, not only
     * the added ones.
     */
    public void moreDataList(List<AnchorItemInforBean> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
