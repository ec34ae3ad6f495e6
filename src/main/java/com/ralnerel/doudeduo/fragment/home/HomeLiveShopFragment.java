/*
 * Shows live anchors in stacked sections with pull-to-refresh and load-more. initView connects a
 * VirtualLayoutManager and a DelegateAdapter to rvLoad. lazyLoad, onResume and the refresh
 * listener reset page to 1 and call request, which asks LivePresenter for that page. The answer
 * comes back through success or failed. A 5006 answer for page 1 rebuilds the sections in
 * initAdapter and spreads the anchors over two adapters, while later pages are appended. page is
 * the shared cursor: success advances it only after a full page, so the next load-more asks for
 * the following page.
 */
package com.ralnerel.doudeduo.fragment.home;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.personal.baseutils.bean.common.AdsBean;
import com.personal.baseutils.bean.live.AnchorItemInforBean;
import com.personal.baseutils.model.live.AnchorLiveListBean;
import com.personal.baseutils.widget.AppScreenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.home.BannerAdsAdapter;
import com.ralnerel.doudeduo.adapter.home.BaseDelegateAdapter;
import com.ralnerel.doudeduo.adapter.home.FollowAnchorLivingAdapter;
import com.ralnerel.doudeduo.adapter.oslive.HomeLiveShopAdapter;
import com.ralnerel.doudeduo.base.BaseLazyResumFragment;
import com.ralnerel.doudeduo.modlogic.IBaseView;
import com.ralnerel.doudeduo.modlogic.live.LivePresenter;
import com.ralnerel.doudeduo.utils.SpacesItemDecoration;
import com.ralnerel.doudeduo.utils.ToastUtil;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class HomeLiveShopFragment extends BaseLazyResumFragment implements IBaseView{
    @BindView(R.id.rvLoad)
    RecyclerView rvLoad;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;

    private DelegateAdapter delegateAdapter;
    /**
     * Holds the section order handed to delegateAdapter; initAdapter clears and refills it on
     * every page-1 answer.
     */
    private List<DelegateAdapter.Adapter> mAdapters;
    private VirtualLayoutManager layoutManager;

    /**
     * The section adapters are created once and reused across refreshes; initAdapter only decides
     * which of them appear and in what order.
     */
    private FollowAnchorLivingAdapter followAnchorLivingAdapter;
    private HomeLiveShopAdapter baseDelegateAdapter1;
    private HomeLiveShopAdapter baseDelegateAdapter2;
    private BannerAdsAdapter bannerAdsAdapter;
    private BaseDelegateAdapter recommendDelegateAdapter;

    private LivePresenter livePresenter;

    /**
     * Page to ask for next. A value of 1 means a fresh load that replaces the sections; any higher
     * value appends to the lower list.
     */
    private int page=1;

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_recyclerview;
    }

    @Override
    protected void initView() {
        rvLoad.setBackgroundColor(getResources().getColor(R.color.white));
        livePresenter=new LivePresenter(this);
        mAdapters=new LinkedList<>();
        layoutManager=new VirtualLayoutManager(getContext());
        rvLoad.setLayoutManager(layoutManager);

        // The pool is set before the adapter and keeps up to 15 recycled holders for view type 0
        // instead of the default limit.
        RecyclerView.RecycledViewPool recycledViewPool=new RecyclerView.RecycledViewPool();
        rvLoad.setRecycledViewPool(recycledViewPool);
        recycledViewPool.setMaxRecycledViews(0,15);

        // The true flag makes DelegateAdapter keep its sub-adapters' item types unchanged, so
        // sections that report the same type share recycled views.
        delegateAdapter=new DelegateAdapter(layoutManager,true);
        rvLoad.setAdapter(delegateAdapter);

        // Load-more calls request without changing page, because success already moved page
        // forward after the last full page. Refresh resets page to 1 first.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                request();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page=1;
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
        // The first visible load always starts again from page 1.
        page=1;
        request();
    }

    private void request(){
        livePresenter.obtainOsLiveAnchorList(page);
    }

    @Override
    public void onResume() {
        super.onResume();
        // While this global flag is true, each resume reloads from page 1.
        if(Global.refreshFollowDataView){
            page=1;
            request();
        }
    }

    @Override
    public void success(int requestCode, Object data) {
        // Only 5006 answers that carry an AnchorLiveListBean are handled; other request codes are
        // ignored here.
        if(requestCode== 5006&&data instanceof AnchorLiveListBean){
            AnchorLiveListBean infoBean= (AnchorLiveListBean) data;
            List<AnchorItemInforBean> lists = infoBean.getList();
            int size = lists.size();
            // Page 1 replaces everything. The sections are rebuilt, the first three anchors go to
            // baseDelegateAdapter1 and the rest to baseDelegateAdapter2. For 8 anchors that is 3
            // and 5. For 3 or fewer, adapter1 gets them all and adapter2 is emptied so that old
            // rows disappear.
            if(page==1){
                initAdapter(infoBean.getFollow());
                if (size > 3) {
                    List<AnchorItemInforBean> list1 = lists.subList(0, 3);
                    baseDelegateAdapter1.refreshDataList(list1);
                    List<AnchorItemInforBean> list2 = lists.subList(3, size);
                    baseDelegateAdapter2.refreshDataList(list2);
                }else{
                    baseDelegateAdapter1.refreshDataList(lists);
                    baseDelegateAdapter2.refreshDataList(new ArrayList<AnchorItemInforBean>());
                }

                List<AdsBean> ads = infoBean.getAds();
                bannerAdsAdapter.refreshData(ads);
                if (loading != null) {
                    // The empty view appears only when both the anchor list and the ads are empty.
                    // The null check covers the case where unbinding has already cleared loading.
                    if (size == 0 && ads.size() == 0) {
                        loading.showEmpty();
                    }else{
                        loading.showContent();
                    }
                }
            }else{
                // Later pages only extend the lower list. The top three slots and the banner stay
                // as page 1 loaded them.
                baseDelegateAdapter2.moreDataList(lists);
            }

            // a full page means more data may follow
            if (size == 10) {
                // If page 1 returns 10 items, page becomes 2 and load-more is enabled. If it
                // returns 7, page stays the same and load-more is switched off, so no further page
                // is requested.
                page++;
                refreshLayout.setEnableLoadMore(true);
            }else{
                refreshLayout.setEnableLoadMore(false);
            }
            // Both spinners are stopped, whichever gesture started the request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();


        }
    }

    @Override
    public void failed(int requestCode, int code, String message) {
        // On a 5006 failure the spinners stop and page keeps its value, so the next load-more asks
        // for the same page again. On page 1, the loading view switches to content. The message is
        // shown for every request code.
        if(requestCode== 5006) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if(page==1){
                loading.showContent();
            }
        }
        ToastUtil.showShortToast(message);
    }


    /**
     * Rebuilds the section order for each page-1 answer. The order is the follow row (only when
     * follow is non-empty), the top anchor list, the ads banner, and then the lower anchor list.
     * Each adapter is created the first time it is needed and reused after that.
     */
    private void initAdapter(List<AnchorItemInforBean> follow) {
        mAdapters.clear();

        if(follow.size()>0){
            if(recommendDelegateAdapter==null) {
                LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
                linearLayoutHelper.setMarginLeft(AppScreenUtil.dip2px(12));
                linearLayoutHelper.setMarginRight(AppScreenUtil.dip2px(12));
                // The follow row holds a horizontal RecyclerView. A missing layout manager shows
                // that this inner view is new, so the layout manager and the 8dp spacing are added
                // only once per inner view and rebinding does not stack decorations.
                recommendDelegateAdapter = new BaseDelegateAdapter(getContext(), linearLayoutHelper, R.layout.home_view_adapter_item_anchor_living_follow, 1, 10) {
                    @Override
                    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                        super.onBindViewHolder(holder, position);


                        RecyclerView rv = holder.itemView.findViewById(R.id.rv);
                        if (rv.getLayoutManager() == null) {
                            LinearLayoutManager layoutManager1 = new LinearLayoutManager(HomeLiveShopFragment.this.getContext());
                            layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                            rv.setLayoutManager(layoutManager1);
                            rv.addItemDecoration(new SpacesItemDecoration(AppScreenUtil.dip2px(8)));

                        }

                        // The inner adapter is built from the follow list of the answer that first
                        // binds this row. Later answers reach it through refreshDataView.
                        if (followAnchorLivingAdapter == null) {
                            followAnchorLivingAdapter = new FollowAnchorLivingAdapter(follow, HomeLiveShopFragment.this.getContext());
                        }
                        rv.setAdapter(followAnchorLivingAdapter);
                    }
                };


            }else{
                followAnchorLivingAdapter.refreshDataView(follow);
            }


            // When the follow list is empty this row is left out, so the follow section disappears
            // until a later page-1 answer brings followers.
            mAdapters.add(recommendDelegateAdapter);
        }



        if(baseDelegateAdapter1==null) {
            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
            linearLayoutHelper.setMarginLeft(AppScreenUtil.dip2px(12));
            linearLayoutHelper.setMarginRight(AppScreenUtil.dip2px(12));

            baseDelegateAdapter1 = new HomeLiveShopAdapter(getContext(), linearLayoutHelper, 1);
        }
        mAdapters.add(baseDelegateAdapter1);

        if(bannerAdsAdapter==null) {
            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
            linearLayoutHelper.setMarginLeft(AppScreenUtil.dip2px(12));
            linearLayoutHelper.setMarginRight(AppScreenUtil.dip2px(12));
            bannerAdsAdapter = new BannerAdsAdapter(getContext(), linearLayoutHelper, 2);
            bannerAdsAdapter.setType(1);
        }
        mAdapters.add(bannerAdsAdapter);


        if(baseDelegateAdapter2==null) {
            LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
            linearLayoutHelper.setMarginLeft(AppScreenUtil.dip2px(12));
            linearLayoutHelper.setMarginRight(AppScreenUtil.dip2px(12));
            // Only the last section gets an 11dp bottom margin.
            linearLayoutHelper.setMarginBottom(AppScreenUtil.dip2px(11));
            baseDelegateAdapter2 = new HomeLiveShopAdapter(getContext(), linearLayoutHelper, 3);
        }
        mAdapters.add(baseDelegateAdapter2);


        // Handing over the rebuilt list applies the new section order to rvLoad.
        delegateAdapter.setAdapters(mAdapters);
    }



}
