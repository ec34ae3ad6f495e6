/*
 * Builds the recommend tab as one vertical list of sections: search entry, history row, a
 * two-column grid of top anchors, an ads banner, a recommend row with a horizontal list, and a
 * two-column grid of further anchors. initView creates every section once, in that order. lazyLoad
 * asks LivePresenter for page 1 of the anchor list and for the platform recommend list, and the
 * answers reach success as 5006 and 5007. A 5007 answer that arrives before the recommend row
 * exists is stored and replayed when the row binds.
 */
package com.ralnerel.doudeduo.fragment.home;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.personal.baseutils.bean.common.AdsBean;
import com.personal.baseutils.bean.live.AnchorItemInforBean;
import com.personal.baseutils.model.live.AnchorLiveListBean;
import com.personal.baseutils.model.live.RecommendAnchorListBean;
import com.personal.baseutils.widget.AppScreenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.home.SearchAnchorActivity;
import com.ralnerel.doudeduo.adapter.home.AnchorInforAdapter;
import com.ralnerel.doudeduo.adapter.home.BannerAdsAdapter;
import com.ralnerel.doudeduo.adapter.home.BaseDelegateAdapter;
import com.ralnerel.doudeduo.adapter.home.PlatformRecommendAnchorAdapter;
import com.ralnerel.doudeduo.base.BaseLazyResumFragment;
import com.ralnerel.doudeduo.modlogic.IBaseView;
import com.ralnerel.doudeduo.modlogic.live.LivePresenter;
import com.ralnerel.doudeduo.utils.SpacesItemDecoration;
import com.ralnerel.doudeduo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class HomeRecommendFragment extends BaseLazyResumFragment implements IBaseView {
    @BindView(R.id.rvLoadRecoomend)
    RecyclerView rvLoadRecoomend;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;


    private List<DelegateAdapter.Adapter> mAdapters;
    private BaseDelegateAdapter recommendDelegateAdapter;

    /**
     * Inner list of the recommend row. It is null until that row first binds and is reassigned on
     * every bind of the row.
     */
    private RecyclerView rvPlatformRecommend;
    /** A 5007 answer kept until the recommend row binds. */
    private Object platformRecommendData;
    private PlatformRecommendAnchorAdapter platformRecommendAnchorAdapter;

    /**
     * The top grid takes at most the first four anchors of page 1. The bottom grid takes the rest
     * of page 1 and every later page.
     */
    private AnchorInforAdapter topAchorInforAdapter;
    private AnchorInforAdapter bottomAnchorInforAdapter;

    private BannerAdsAdapter bannerAdsAdapter;

    private LivePresenter livePresenter;
    /**
     * Next page to request. success advances it only after a full page of 10.
     */
    private int page = 1;


    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_recommend;
    }

    @Override
    protected void initView() {
        livePresenter = new LivePresenter(this);
        mAdapters = new LinkedList<>();
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        rvLoadRecoomend.setLayoutManager(layoutManager);

        // The pool is set before the adapter and keeps up to 15 recycled holders for view type 0.
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        rvLoadRecoomend.setRecycledViewPool(recycledViewPool);
        recycledViewPool.setMaxRecycledViews(0, 15);

        // The true flag keeps the sub-adapters' item types unchanged, so sections that report the
        // same type share recycled views.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);
        rvLoadRecoomend.setAdapter(delegateAdapter);


        //主播搜索
        BaseDelegateAdapter baseDelegateAdapter0 = new BaseDelegateAdapter(getContext(), new LinearLayoutHelper(), R.layout.home_view_adapter_item_live_search, 1, 1) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                LinearLayout linearLayout = holder.itemView.findViewById(R.id.llGotoSearch);
                // myClickListener is a field initialised when the fragment is constructed, so it
                // already exists by the time this row binds.
                linearLayout.setOnClickListener(myClickListener);
            }
        };

        mAdapters.add(baseDelegateAdapter0);

        //最近浏览
        LinearLayoutHelper linearLayoutHelper1 = new LinearLayoutHelper();
        BaseDelegateAdapter historyAnchorAdapter = new BaseDelegateAdapter(getContext(), linearLayoutHelper1, R.layout.home_view_adapter_item_history_anchor, 1, 2);
        mAdapters.add(historyAnchorAdapter);

        // Two columns, with 8dp gaps between rows and between columns.
        GridLayoutHelper topAnchorLayoutHelper = new GridLayoutHelper(2);
        topAnchorLayoutHelper.setAspectRatio(2.05f);
        topAnchorLayoutHelper.setVGap(AppScreenUtil.dip2px(8));
        topAnchorLayoutHelper.setHGap(AppScreenUtil.dip2px(8));
        topAchorInforAdapter = new AnchorInforAdapter(getContext(), topAnchorLayoutHelper, AnchorInforAdapter.HOME_ANCHOR_VIEW_TYPE);
        mAdapters.add(topAchorInforAdapter);



        ///主播推荐 和 分区数据
        LinearLayoutHelper linearLayoutHelper2 = new LinearLayoutHelper();
        bannerAdsAdapter = new BannerAdsAdapter(getContext(), linearLayoutHelper2, 4);


        mAdapters.add(bannerAdsAdapter);


        LinearLayoutHelper linearLayoutHelper3 = new LinearLayoutHelper();
        recommendDelegateAdapter = new BaseDelegateAdapter(getContext(), linearLayoutHelper3, R.layout.home_view_adapter_item_anchor_recommend, 1, 5) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Captures the inner list when the recommend row binds. The 5007 handler writes
                // into this field; an answer that arrived before the row bound is applied now.
                rvPlatformRecommend = holder.itemView.findViewById(R.id.rvPlatformRecommend);
                // The field is cleared before the replay so the stored answer cannot be applied
                // twice. The replay runs the same 5007 path, which now finds rvPlatformRecommend
                // set.
                if (platformRecommendData != null) {
                    Object data = platformRecommendData;
                    platformRecommendData = null;
                    success(5007, data);
                }
            }
        };
        mAdapters.add(recommendDelegateAdapter);


        GridLayoutHelper bottomInforLayoutHelper = new GridLayoutHelper(2);
        bottomInforLayoutHelper.setAspectRatio(2.05f);
        bottomInforLayoutHelper.setVGap(AppScreenUtil.dip2px(8));
        bottomInforLayoutHelper.setHGap(AppScreenUtil.dip2px(8));
        bottomAnchorInforAdapter = new AnchorInforAdapter(getContext(), bottomInforLayoutHelper, AnchorInforAdapter.HOME_ANCHOR_VIEW_TYPE);
        mAdapters.add(bottomAnchorInforAdapter);


        // The section order is fixed from here on: search, history, top grid, banner, recommend
        // row, bottom grid.
        delegateAdapter.setAdapters(mAdapters);


        // Load-more uses the page value that success already advanced; refresh resets page to 1
        // first.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                request();

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                request();

            }
        });
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        page = 1;
        request();
        // Each lazy load also fetches the platform recommend list, which takes no page number.
        livePresenter.obtainPlatformRecommendAnchorList();
    }

    private void request() {
        livePresenter.obtainPerLiveAnchorList(page);
    }

    @Override
    public void success(int requestCode, Object data) {
        if (requestCode == 5006) {
            // The spinners stop for every 5006 answer, even one whose data is not an
            // AnchorLiveListBean.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (data instanceof AnchorLiveListBean) {
                AnchorLiveListBean infoBean = (AnchorLiveListBean) data;
                List<AnchorItemInforBean> lists = infoBean.getList();
                int size = lists.size();
                if (page == 1) {
                    // For example, 10 anchors put 4 in the top grid and 6 in the bottom grid. With
                    // 4 or fewer, all go to the top grid and the bottom grid is emptied.
                    if (size > 4) {
                        List<AnchorItemInforBean> list1 = lists.subList(0, 4);
                        topAchorInforAdapter.refreshDataList(list1);
                        List<AnchorItemInforBean> list2 = lists.subList(4, size);
                        bottomAnchorInforAdapter.refreshDataList(list2);
                    } else {
                        topAchorInforAdapter.refreshDataList(lists);
                        bottomAnchorInforAdapter.refreshDataList(new ArrayList<AnchorItemInforBean>());
                    }
                    List<AdsBean> ads = infoBean.getAds();
                    // Ads are replaced only when page 1 is loaded.
                    bannerAdsAdapter.refreshData(ads);
                } else {
                    // Later pages only extend the bottom grid; the top grid and the banner keep
                    // their page-1 content.
                    bottomAnchorInforAdapter.moreDataList(lists);
                }

                // a full page means more data may follow
                if (size == 10) {
                    // If page 1 returns 10 items, page becomes 2 and load-more is enabled. If it
                    // returns 6, page stays the same and load-more is turned off.
                    page++;
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }

            }

        } else if (requestCode == 5007 && data instanceof RecommendAnchorListBean) {
            // Until the row has bound there is no inner list to fill, so the answer is kept in
            // platformRecommendData for the recommend row's onBindViewHolder.
            if (rvPlatformRecommend == null) {
                platformRecommendData = data;
                return;
            }
            RecommendAnchorListBean recommendAnchorListBean = (RecommendAnchorListBean) data;
            List<AnchorItemInforBean> list = recommendAnchorListBean.getList();
            // Each applied answer gets a new horizontal layout manager and a new adapter built
            // from its own list.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rvPlatformRecommend.setLayoutManager(linearLayoutManager);
            rvPlatformRecommend.addItemDecoration(new SpacesItemDecoration(AppScreenUtil.dip2px(8)));
            platformRecommendAnchorAdapter = new PlatformRecommendAnchorAdapter(list, getContext());
            rvPlatformRecommend.setAdapter(platformRecommendAnchorAdapter);

        }

    }

    @Override
    public void failed(int requestCode, int code, String message) {
        // Only 5006 failures stop the spinners, and page is left unchanged, so a retry asks for
        // the same page. The message is shown for every request code.
        if (requestCode == 5006) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        ToastUtil.showShortToast(message);
    }

    private View.OnClickListener myClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the search row's view id opens SearchAnchorActivity; clicks from any other view
            // do nothing.
            if (v.getId() == R.id.llGotoSearch) {
                Intent intent = new Intent(getContext(), SearchAnchorActivity.class);
                startActivity(intent);
            }
        }
    };


}
