/*
 * Supplies a vlayout section that always holds one row: a looping image Banner of ads. refreshData
 * copies the AdsBean list and pulls each picture into imageList, keeping both lists index-aligned
 * so that a click on banner page i maps back to adsList entry i. The banner height comes from the
 * width and the ratio set by the constructor or setScaleWh, and setType can change the margins;
 * both values are read when the holder is created. A click on an ad whose jump flag is set and
 * whose URL is not empty opens WebActivity with that ad's title and URL.
 */
package com.ralnerel.doudeduo.adapter.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.personal.baseutils.bean.common.AdsBean;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.home.WebActivity;
import com.ralnerel.doudeduo.adapter.BannerImageAdapter;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.util.BannerUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * BannerAdsAdapter功能： 横幅广告banner图加载适配器
 */

public class BannerAdsAdapter extends DelegateAdapter.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutHelper mLayoutHelper;
    private int mViewTypeItem = -1;
    List<String> imageList; //列表数据
    List<AdsBean> adsList;
    /**
     * w is the banner width in pixels, which is the screen width minus 32dp; itemH is w multiplied
     * by the height-to-width ratio.
     */
    private int w, itemH;
    private int type; //横幅广告视图显示类型(1->去掉底部边距并加上顶部边距)

    /**
     * 重写Adapter后不会有viewType,通过构造函数传入以区分不同的Adapter
     *
     * @param context
     * @param layoutHelper
     */
    public BannerAdsAdapter(Context context, LayoutHelper layoutHelper, int viewType) {
        this.mContext = context;
        this.mLayoutHelper = layoutHelper;
        this.mViewTypeItem = viewType;
        adsList = new ArrayList<>();
        imageList = new ArrayList<>();
        w = AppScreenUtil.getScreenWidth() - AppScreenUtil.dip2px(32);
        //初始化高宽比为0.292
        itemH = (int) (w * 0.292f);
    }

    public void setType(int type) {
        // Read only in the DefineViewHolder constructor, so it has to be set before the holder is
        // created to take effect.
        this.type = type;
    }

    /**
     * 设置广告横幅Banner的高宽比例
     */
    public void setScaleWh(float wh) {
        // Like type, this value is only read when a holder is created; for example, 0.5 on a 984px
        // width gives a banner 492px tall.
        itemH = (int) (w * wh);
    }

    /**
     * 刷新横幅广告数据
     */
    public void refreshData(List<AdsBean> data) {
        // The same data fills both lists in the same order, and OnBannerClick depends on that
        // alignment.
        adsList.clear();
        adsList.addAll(data);
        imageList.clear();
        for (AdsBean bean : data) {
            imageList.add(bean.getPic());
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(this.mContext).inflate(R.layout.home_view_adapter_item_banner, parent, false);
        return new DefineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DefineViewHolder) {
            DefineViewHolder viewHolder = (DefineViewHolder) holder;
            viewHolder.loadDataToView();
        }
    }

    @Override
    public int getItemCount() {
        // One row no matter how many ads there are; the ads are pages inside the Banner, not
        // separate rows.
        return 1;
    }

    /**
     * 自定义的ViewHolder
     */
    public class DefineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner) Banner mBanner;

        public DefineViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mBanner.getLayoutParams();
            params.height = itemH;
            // Any type other than 1 keeps the margins defined in the layout file.
            if (1 == type) {
                params.bottomMargin = 0;
                params.topMargin = AppScreenUtil.dip2px(12);
            }
            mBanner.setLayoutParams(params);
        }

        /**
         * 加载这个条目的data到View中
         */
        public void loadDataToView() {
            // Runs on every bind and builds a new BannerImageAdapter with rounded pages over the
            // shared imageList, so changes made by refreshData appear once notifyDataSetChanged
            // rebinds this row.
            mBanner.setAdapter(new BannerImageAdapter(true, imageList, mContext));
            mBanner.setIndicator(new CircleIndicator(mContext));
            mBanner.setIndicatorSelectedColorRes(R.color.point_selected);
            mBanner.setIndicatorNormalColorRes(R.color.point_noselected);
            mBanner.setIndicatorSpace(BannerUtils.dp2px(7));
            mBanner.setIndicatorMargins(new IndicatorConfig.Margins(BannerUtils.dp2px(10)));
            // Once start is called, pages advance every 5000 ms.
            mBanner.setLoopTime(5000);
            mBanner.start();
            mBanner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // position is the banner page index, and it matches adsList because
                    // refreshData filled both lists in the same order.
                    AdsBean ads = adsList.get(position);
                    if (ads.isJusmpUrl() && !TextUtils.isEmpty(ads.getUrl())) {
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("web_title", ads.getTitle());
                        intent.putExtra("web_url", ads.getUrl());
                        mContext.startActivity(intent);
                    }
                }
            });
        }
    }
}
