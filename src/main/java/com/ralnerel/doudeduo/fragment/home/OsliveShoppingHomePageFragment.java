/*
 * Renders the shopping home page as one RecyclerView that a DelegateAdapter splits into five
 * stacked sections: a banner, a four-column category grid, a two-column topic grid, a single
 * live-room card and a recommended goods list. initView builds these sections once. lazyLoad and
 * pull-to-refresh both call request, which asks ShopPresenter for the home data. success fills the
 * banner, topic and recommended sections and switches the loading layout between empty and
 * content. Category taps go up to the parent HomeTabShoppingFragment, and the live-room tap goes
 * to MainActivity.
 */
package com.ralnerel.doudeduo.fragment.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.personal.baseutils.bean.common.AdsBean;
import com.personal.baseutils.bean.common.CateBean;
import com.personal.baseutils.bean.common.SpceialBean;
import com.personal.baseutils.bean.shop.GoodsInforBean;
import com.personal.baseutils.model.shop.ShopHomeInforModel;
import com.personal.baseutils.widget.AppScreenUtil;
import com.personal.baseutils.widget.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.home.MainActivity;
import com.ralnerel.doudeduo.adapter.home.BannerAdsAdapter;
import com.ralnerel.doudeduo.adapter.home.BaseDelegateAdapter;
import com.ralnerel.doudeduo.adapter.oslive.OsliveShopingCategoryAdapter;
import com.ralnerel.doudeduo.adapter.oslive.OsliveShopingTabAdapter;
import com.ralnerel.doudeduo.adapter.oslive.OsliveShoppingTodayRecommendAdapter;
import com.ralnerel.doudeduo.base.BaseLazyResumFragment;
import com.ralnerel.doudeduo.modlogic.shop.ShopContract;
import com.ralnerel.doudeduo.modlogic.shop.ShopDataManager;
import com.ralnerel.doudeduo.modlogic.shop.ShopPresenter;
import com.ralnerel.doudeduo.utils.ToastUtil;

import ezy.ui.layout.LoadingLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * 购物
 */
public class OsliveShoppingHomePageFragment extends BaseLazyResumFragment implements ShopContract.ShopView {
    @BindView(R.id.rvLoad)
    RecyclerView rvLoad;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    private BannerAdsAdapter bannerAdsAdapter;
    private OsliveShopingTabAdapter cateTabAdapter;

    private OsliveShopingCategoryAdapter zhuantiShoppingAdapter;

    private OsliveShoppingTodayRecommendAdapter osliveShoppingTodayRecommendAdapter;

    /**
     * Sections are laid out top to bottom in the order adapters are added to this list.
     */
    private List<DelegateAdapter.Adapter> mAdapters;

    ShopPresenter shopPresenter;

    @Override
    protected int getLayoutId() {
        return R.layout.home_oslive_view_home_page;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        shopPresenter = new ShopPresenter(this);
        mAdapters = new LinkedList<>();
        final VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());
        rvLoad.setLayoutManager(virtualLayoutManager);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        rvLoad.setRecycledViewPool(recycledViewPool);
        // Raises the recycle pool's cap for view type 0 to 15 holders.
        recycledViewPool.setMaxRecycledViews(0, 15);
        final DelegateAdapter delegateAdapter = new DelegateAdapter(virtualLayoutManager, true);
        rvLoad.setAdapter(delegateAdapter);
        LinearLayoutHelper bannerAdsHelper = new LinearLayoutHelper();
        bannerAdsHelper.setMarginLeft(AppScreenUtil.dip2px(16));
        bannerAdsHelper.setMarginRight(AppScreenUtil.dip2px(16));
        bannerAdsAdapter = new BannerAdsAdapter(getContext(), bannerAdsHelper, 1);
        bannerAdsAdapter.setScaleWh(0.4373f);
        mAdapters.add(bannerAdsAdapter);

        // Reads whatever category list ShopDataManager holds when this view is built, and this
        // class does not give the grid a later list.
        List<CateBean> cateBeanList = ShopDataManager.getInstance().getCateList();
        GridLayoutHelper cateTabHelper = new GridLayoutHelper(4);
        cateTabHelper.setMarginLeft(AppScreenUtil.dip2px(16));
        cateTabHelper.setMarginRight(AppScreenUtil.dip2px(16));
        cateTabHelper.setMarginTop(AppScreenUtil.dip2px(12));
        // With auto-expand off, a short last row keeps single-column item widths instead of
        // stretching its items across the row.
        cateTabHelper.setAutoExpand(false);
        cateTabHelper.setVGap(AppScreenUtil.dip2px(18));
        cateTabAdapter = new OsliveShopingTabAdapter(cateBeanList, getContext(), cateTabHelper, 2);
        cateTabAdapter.setCallback(dataCallback);
        mAdapters.add(cateTabAdapter);

        GridLayoutHelper zhuantiShoppingHelper = new GridLayoutHelper(2);
        zhuantiShoppingHelper.setVGap(AppScreenUtil.dip2px(8));
        zhuantiShoppingHelper.setHGap(AppScreenUtil.dip2px(8));
        zhuantiShoppingHelper.setMarginLeft(AppScreenUtil.dip2px(16));
        zhuantiShoppingHelper.setMarginRight(AppScreenUtil.dip2px(16));
        zhuantiShoppingHelper.setMarginTop(AppScreenUtil.dip2px(28));
        zhuantiShoppingAdapter = new OsliveShopingCategoryAdapter(getContext(), zhuantiShoppingHelper, 3);
        mAdapters.add(zhuantiShoppingAdapter);

        LinearLayoutHelper liveRoomHelper = new LinearLayoutHelper();
        liveRoomHelper.setMarginLeft(AppScreenUtil.dip2px(16));
        liveRoomHelper.setMarginRight(AppScreenUtil.dip2px(16));
        liveRoomHelper.setMarginBottom(AppScreenUtil.dip2px(15));
        BaseDelegateAdapter liveRoomAdapter = new BaseDelegateAdapter(getContext(), liveRoomHelper, R.layout.home_view_adapter_item_goto_live_room, 1, 4) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                RoundImageView roundImageView = (RoundImageView) holder.itemView.findViewById(R.id.liveRoom);
                // The card height is 29.2% of the content width: on a 1080px screen at density 3,
                // (1080 - 96) * 0.292 gives 287px.
                int param = (int)((AppScreenUtil.getScreenWidth() - AppScreenUtil.dip2px(32))*0.292f);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams)roundImageView.getLayoutParams();
                layoutParams.height = param;
                roundImageView.setLayoutParams(layoutParams);
                // The listener is set again on every bind, so a recycled holder never keeps a
                // stale one.
                roundImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FragmentActivity activity = getActivity();
                        // Outside MainActivity the tap does nothing.
                        if (activity instanceof  MainActivity){
                            MainActivity mainActivity = (MainActivity)activity;
                            mainActivity.goToLiveTabFragment();
                            mainActivity.showLiveShopGoodsFragment();
                        }
                    }
                });
            }
        };

        mAdapters.add(liveRoomAdapter);

        LinearLayoutHelper todayRecommedHelper = new LinearLayoutHelper();
        todayRecommedHelper.setMarginBottom(AppScreenUtil.dip2px(10));
        osliveShoppingTodayRecommendAdapter = new OsliveShoppingTodayRecommendAdapter(getContext(), todayRecommedHelper, 5);
        mAdapters.add(osliveShoppingTodayRecommendAdapter);
        delegateAdapter.setAdapters(mAdapters);

        // Load-more is left empty, so only pull-to-refresh triggers a new request.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                request();
            }
        });
    }

    private void request(){
        shopPresenter.obtainShopHomeInfor();
    }

    /**
     * The first data load happens here instead of in loadData, which is empty.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        request();
    }

    private OsliveShopingTabAdapter.DataCallback dataCallback = new OsliveShopingTabAdapter.DataCallback() {
        @Override
        public void tabClick(CateBean cateBean) {
            // The parent is HomeTabShoppingFragment when this page is one of its pager pages, and
            // it then switches to the tapped category's page.
            Fragment fragment = getParentFragment();
            if (fragment instanceof HomeTabShoppingFragment){
                HomeTabShoppingFragment homeTabShoppingFragment = (HomeTabShoppingFragment)fragment;
                homeTabShoppingFragment.jumpToTabFragment(cateBean);
            }
        }
    };

    @Override
    public void success(int requestCode, Object o) {
        // The refresh spinner is stopped for every result, including unrelated request codes.
        refreshLayout.finishRefresh();
        int adSize = 0;
        int topicSize = 0;
        int recommendSize = 0;
        if (requestCode== 4015&&o instanceof ShopHomeInforModel){
            ShopHomeInforModel shopHomeInforModel = (ShopHomeInforModel)o;
            List<AdsBean> adsBeanList = shopHomeInforModel.getAds();
            // A null list leaves that section's previous data in place and counts as size 0.
            if (adsBeanList!=null){
                bannerAdsAdapter.refreshData(adsBeanList);
                adSize = adsBeanList.size();
            }
            List<SpceialBean> spceialBeanList = shopHomeInforModel.getTopic();
            if (spceialBeanList!=null){
                zhuantiShoppingAdapter.refreshData(spceialBeanList);
                topicSize = spceialBeanList.size();
            }
            List<GoodsInforBean> goodsInforBeanList = shopHomeInforModel.getRecommend();
            if (goodsInforBeanList!=null){
                osliveShoppingTodayRecommendAdapter.refreshData(goodsInforBeanList);
                recommendSize = goodsInforBeanList.size();
            }

            // The empty view appears only when all three lists are null or empty; for example, 0
            // ads, 0 topics and 3 recommended goods still show content.
            if (adSize==0&&topicSize==0&&recommendSize==0){
                loading.showEmpty();
            }else {
                loading.showContent();
            }
        }
    }

    @Override
    public void failed(int requestCode, int code, String msg) {
        // A failed home request shows content rather than an error state, so any data already on
        // screen stays visible.
        if (requestCode==4015){
            loading.showContent();
        }
        refreshLayout.finishRefresh();
        ToastUtil.showShortToast(msg);
    }
}
