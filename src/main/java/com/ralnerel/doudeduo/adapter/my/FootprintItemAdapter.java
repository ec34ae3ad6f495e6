/*
 * Serves one vlayout section of footprint entries, drawing each one as either an anchor card or a
 * goods card. The view type fixed in the constructor picks one card kind for every row.
 * refreshDataList replaces the items and moreDataList appends to them. While editFlag is set, each
 * card shows a selector whose taps write into the bean, and clearCacheData then keeps only the
 * unselected beans. When editFlag is clear, a card tap posts an RxBus event ("oslive_goto_room" or
 * "app_jump_tabao") carrying a bean built from the entry.
 */
package com.ralnerel.doudeduo.adapter.my;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.personal.baseutils.bean.live.AnchorItemInforBean;
import com.personal.baseutils.bean.live.BuyGoodsBean;
import com.personal.baseutils.bean.member.FootprintBean;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class FootprintItemAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private LayoutHelper mLayoutHelper;//布局管理
    /**
     * Returned for every position; 1001 selects the anchor layout and any other value selects the
     * goods layout.
     */
    private int mViewTypeItem = -1;
    /**
     * Each card takes a third of the screen width left after 40dp. For example, 1080px minus 120px
     * (40dp at density 3) gives 960 / 3 = 320px, and integer division drops any remainder.
     */
    private int itemWidth = -1;
    private List<FootprintBean> list;
    /**
     * Read when a row is bound and when a card is tapped. Setting it does not notify, so rows
     * already on screen keep their old selector visibility until they are bound again.
     */
    private boolean editFlag = false;

    public void setEditFlag(boolean editFlag) {
        this.editFlag = editFlag;
    }

    public FootprintItemAdapter(Context context, LayoutHelper layoutHelper, int viewTypeItem){
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mViewTypeItem = viewTypeItem;
        // Computed once here, so a later change in screen width is not picked up.
        this.itemWidth = (AppScreenUtil.getScreenWidth()-AppScreenUtil.dip2px(40))/3;
        this.list = new ArrayList<>();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1001) {
            return new FootprintViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_footprint_child, parent, false));
        } else
            return new ShoppingFootprintViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_footprint_child_goods, parent, false));

    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof FootprintViewHolder){
            FootprintViewHolder viewHolder = (FootprintViewHolder) holder;
            viewHolder.loadDataToView(position);
        } else if(holder instanceof ShoppingFootprintViewHolder){
            ShoppingFootprintViewHolder viewHolder = (ShoppingFootprintViewHolder) holder;
            viewHolder.loadDataToView(position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A constant type per adapter, so a single section never mixes anchor and goods cards.
        return mViewTypeItem;
    }

    /**
     * Replaces all items and redraws every row.
     */
    public void refreshDataList(List<FootprintBean> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing items and still redraws every row, not only the new range.
     */
    public void moreDataList(List<FootprintBean> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public class FootprintViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ivAnchorEditor)
        ImageView ivAnchorEditor;
        @BindView(R.id.tvAnchorStatus)
        TextView tvAnchorStatus;
        @BindView(R.id.cvKa)
        CardView cvKa;
        @BindView(R.id.anchorPicImage)
        ImageView anchorPicImage;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.anchorHeadImage)
        CircleImageView anchorHeadImage;
        @BindView(R.id.tvSign)
        TextView tvSign;

        private FootprintBean bean;

        public FootprintViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Assumes the card's parent is a FrameLayout; any other parent type makes this cast
            // throw.
            FrameLayout.LayoutParams rp = (FrameLayout.LayoutParams) cvKa.getLayoutParams();
            rp.width = itemWidth;
            cvKa.setLayoutParams(rp);
            ivAnchorEditor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips the view's state and copies it into the bean, so a rebind restores the
                    // selection and clearCacheData can see it.
                    boolean selected = !ivAnchorEditor.isSelected();
                    ivAnchorEditor.setSelected(selected);
                    bean.setSelected(selected);
                }
            });
            cvKa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps on the card are ignored in edit mode, so there only the selector
                    // reacts.
                    if(!editFlag){
                        AnchorItemInforBean anchorItemInforBean = new AnchorItemInforBean();
                        anchorItemInforBean.setAid(bean.getAid());
                        anchorItemInforBean.setIslive(bean.getLive());
                        anchorItemInforBean.setForeshow("0");
                        RxBus.get().post("oslive_goto_room", anchorItemInforBean);
                    }
                }
            });
        }

        public void loadDataToView(int position){
            // Kept in the holder because the listeners set in the constructor read bean when
            // tapped.
            bean = list.get(position);
            BusinessUtil.loadImageToView(mContext, bean.getRoom_pic(), anchorPicImage);
            title.setText(bean.getRoom_title());
            tvSign.setText(bean.getNickname());
            BusinessUtil.loadImageToView(mContext, bean.getIcon(), anchorHeadImage);
            // Edit mode shows the selector and hides the live badge. Otherwise the selector is
            // hidden and the badge is shown only while isLiving is true.
            if(editFlag){
                ivAnchorEditor.setVisibility(View.VISIBLE);
                tvAnchorStatus.setVisibility(View.GONE);
                ivAnchorEditor.setSelected(bean.isSelected());
            } else {
                ivAnchorEditor.setVisibility(View.GONE);
                if(bean.isLiving()){
                    tvAnchorStatus.setVisibility(View.VISIBLE);
                } else {
                    tvAnchorStatus.setVisibility(View.GONE);
                }
            }
        }
    }

    public class ShoppingFootprintViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cvKa)
        CardView cvKa;
        @BindView(R.id.ivSelected)
        ImageView ivSelected;
        @BindView(R.id.anchorPicImage)
        ImageView anchorPicImage;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.ctPrice)
        CustomTextView ctPrice;

        private FootprintBean bean;

        public ShoppingFootprintViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            FrameLayout.LayoutParams rp = (FrameLayout.LayoutParams) cvKa.getLayoutParams();
            rp.width = itemWidth;
            cvKa.setLayoutParams(rp);
            ivSelected.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    boolean selected = !ivSelected.isSelected();
                    ivSelected.setSelected(selected);
                    bean.setSelected(selected);
                }
            });
            cvKa.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // As with the anchor card, the card opens nothing while in edit mode.
                    if(!editFlag){
                        BuyGoodsBean buyGoodsBean = new BuyGoodsBean();
                        buyGoodsBean.setAnchorId(0);
                        buyGoodsBean.setType(2);
                        buyGoodsBean.setId(bean.getId());
                        RxBus.get().post("app_jump_tabao", buyGoodsBean);
                    }
                }
            });
        }

        public void loadDataToView(int position){
            // Kept for the selector and card listeners set in the constructor.
            bean = list.get(position);
            BusinessUtil.loadImageToView(mContext, bean.getPic(), anchorPicImage);
            title.setText(bean.getTitle());
            String price = "##"+bean.getPrice();
            ctPrice.setText(BusinessUtil.changePriceTextStyle("¥ ", price, false));
            // The selector is visible only in edit mode, and its state comes from the bean so that
            // recycled rows show the right choice.
            if(editFlag){
                ivSelected.setVisibility(View.VISIBLE);
                ivSelected.setSelected(bean.isSelected());
            } else {
                ivSelected.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds a new list of the beans that are not selected, in their original order, then
     * refreshes with it and returns how many remain. For example, 5 beans with 2 selected leave 3
     * and return 3. The removed beans are not returned, so any caller that needs them must read
     * the selection before calling.
     */
    public int clearCacheData() {
        List<FootprintBean> currentList = new ArrayList<>();
        for(FootprintBean bean : list){
            boolean selected = bean.isSelected();
            if(selected)
                continue;
            currentList.add(bean);
        }
        refreshDataList(currentList);
        return list.size();
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it appear only after a
     * notify.
     */
    public List<FootprintBean> getList() {
        return list;
    }
}
