/*
 * Feeds one section of a vlayout DelegateAdapter page with square anchor cards. Every item takes
 * the single view type given to the constructor: HOME_ANCHOR_VIEW_TYPE inflates the full card
 * bound into HomeViewHolder, and any other value inflates a bare card in DefineViewHolder. Until
 * refreshDataList supplies data, getItemCount reports the count given to the constructor and
 * HomeViewHolder shows placeholders; after that, the count follows the list. A click on a filled
 * card posts its bean on RxBus under "oslive_goto_room".
 */
package com.ralnerel.doudeduo.adapter.home;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.widget.CustomTextView;
import com.ralnerel.doudeduo.widget.GradientView;

import java.util.ArrayList;
import java.util.List;

/**
 * AnchorInforAdapter功能： 首页推荐组件Adapter
 */
public class AnchorInforAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    // 首页主播界面余留组件ViewType
    public static final int HOME_ANCHOR_VIEW_TYPE = 1001;
    /**
     * Stays null until refreshDataList runs, and that null is what switches getItemCount and
     * loadDataToView into placeholder mode.
     */
    List<AnchorItemInforBean> list; //列表数据
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    /**
     * Zero when the three-argument constructor is used, so that section shows no items until data
     * arrives.
     */
    private int mCount = 0; //list还未被请求到数据前，返回的mCount作为item的条目数量
    private int mViewTypeItem = -1;
    private int w = -1; //Item布局的宽高

    /**
     * 重写Adapter后不会有viewType,通过构造函数传入以区分不同的Adapter
     *
     * @param context
     * @param layoutHelper
     */
    public AnchorInforAdapter(Context context, LayoutHelper layoutHelper, int viewType) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mViewTypeItem = viewType;
        // Two cards per row: screen width minus 32dp, halved; for example, on a 1080px screen
        // where 32dp is 96px, w = (1080 - 96) / 2 = 492px.
        w = (AppScreenUtil.getScreenWidth() - AppScreenUtil.dip2px(32)) / 2;
    }

    public AnchorInforAdapter(Context context, LayoutHelper layoutHelper, int count,
                              int viewType) {
        this.mContext = context;
        this.mCount = count;
        this.mLayoutHelper = layoutHelper;
        this.mViewTypeItem = viewType;
        // This constructor subtracts 30dp instead of 32dp, so each card comes out 1dp wider than
        // with the other constructor.
        w = (AppScreenUtil.getScreenWidth() - AppScreenUtil.dip2px(30)) / 2;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // viewType comes from getItemViewType, which returns mViewTypeItem for every position, so
        // one adapter instance only creates one kind of holder.
        if (viewType == HOME_ANCHOR_VIEW_TYPE) {
            view = LayoutInflater.from(this.mContext).inflate(R.layout.home_view_adapter_item_recommend_anchor_home, parent, false);
            return new HomeViewHolder(view);
        } else {
            view = LayoutInflater.from(this.mContext).inflate(R.layout.home_view_adapter_item_recommend_anchor, parent, false);
            return new DefineViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only HomeViewHolder receives per-position data; DefineViewHolder gets nothing at bind
        // time.
        if (holder instanceof HomeViewHolder) {
            HomeViewHolder viewHolder = (HomeViewHolder) holder;
            viewHolder.loadDataToView(position);
        } else if (holder instanceof DefineViewHolder) {

        }
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeItem;
    }

    @Override
    public int getItemCount() {
        // Example: built with count 6, the section shows 6 placeholder cards; after
        // refreshDataList with 4 beans, it shows 4.
        return list != null ? list.size() : mCount;
    }

    /**
     * The first call creates the list and so leaves placeholder mode; later calls replace the
     * contents instead of appending to them.
     */
    public void refreshDataList(List<AnchorItemInforBean> newList) {
        if (list == null) {
            list = new ArrayList<>();
        } else {
            list.clear();
        }
        list.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * Appends after the existing entries and redraws every item; refreshDataList must have run
     * first so that the list exists.
     */
    public void moreDataList(List<AnchorItemInforBean> newList) {
        list.addAll(newList);
        notifyDataSetChanged();
    }

    /**
     * HomeViewHolder
     */
    public class HomeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cvBg) CardView cvBg; //背景
        @BindView(R.id.headImage) ImageView headImage;// 主播头像
        @BindView(R.id.ivLiveStatus) ImageView ivLiveStatus;// 直播间状态图标
        @BindView(R.id.gvTag) GradientView gvTag;// 直播间标签
        @BindView(R.id.isPk) ImageView isPk;// 主播是否pk
        @BindView(R.id.tvStatusMsg) TextView tvStatusMsg;// 直播状态描述信息
        @BindView(R.id.tvNickeName) TextView tvNickeName;// 主播昵称
        @BindView(R.id.ctvCore) CustomTextView ctvCore;// 直播间人气值

        private AnchorItemInforBean bean; //直播间数据信息

        public HomeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The card's layout params are reused for the whole item view, so the item and the
            // card share the same square w by w size; the cast requires cvBg's layout params to be
            // FrameLayout params.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cvBg.getLayoutParams();
            params.height = w;
            params.width = w;
            itemView.setLayoutParams(params);

            /**
             * 预览列表主播条目点击事件
             */
            cvBg.setOnClickListener(new View.OnClickListener() {
                // bean is read when the click happens, so it is the bean this holder was last
                // bound to, or null if the holder was only ever shown as a placeholder.
                @Override
                public void onClick(View view) {
                    // 发送RxBus
                    RxBus.get().post("oslive_goto_room", bean);
                }
            });
        }

        /**
         * 加载数据到itemView
         *
         * @param position
         */
        public void loadDataToView(int position) {
            if (list != null) {
                // position indexes the list directly; here getItemCount equals list.size(), so
                // every position the RecyclerView passes falls inside the list.
                bean = list.get(position);
                BusinessUtil.loadImageToView(mContext, bean.getPic(), headImage);
                // Visibility is set in both branches here and in the PK check below, so a recycled
                // holder does not keep the previous bean's tag or PK badge.
                if (TextUtils.isEmpty(bean.getTag())) {
                    gvTag.setVisibility(View.GONE);
                } else {
                    gvTag.setVisibility(View.VISIBLE);
                    gvTag.setText(bean.getTag());
                }
                if (bean.isPk()) {
                    isPk.setVisibility(View.VISIBLE);
                } else {
                    isPk.setVisibility(View.GONE);
                }
                // Icon, text and text colour are all set in both branches, so a recycled card
                // never shows the status of the bean it held before.
                if (bean.isLiving()) {
                    ivLiveStatus.setBackgroundResource(R.drawable.home_rect_home_live_status_green);
                    tvStatusMsg.setText("直播中");
                    tvStatusMsg.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    ivLiveStatus.setBackgroundResource(R.drawable.home_rect_home_live_status_gray);
                    tvStatusMsg.setText("休息中");
                    tvStatusMsg.setTextColor(Color.parseColor("#cccccc"));
                }
                tvNickeName.setText(bean.getTitle());
                ctvCore.setText(bean.getScore());
            } else {
                // Placeholder mode: with no data, the cards alternate the two status backgrounds,
                // green at even positions and gray at odd ones, so positions 0, 2 and 4 are green.
                if (position % 2 == 0) {
                    ivLiveStatus.setBackgroundResource(R.drawable.home_rect_home_live_status_green);
                } else {
                    ivLiveStatus.setBackgroundResource(R.drawable.home_rect_home_live_status_gray);
                }

            }
        }
    }

    /**
     * 自定义的ViewHolder
     */
    public class DefineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cvBg) CardView cvBg; //背景

        public DefineViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Same square sizing as HomeViewHolder, using the shared width w.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) cvBg.getLayoutParams();
            params.height = w;
            params.width = w;
            itemView.setLayoutParams(params);


            /**
             * 预览列表主播条目点击事件
             */
            cvBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }
}
