/*
 * Shows the user's footprints as a paged three-column grid, either live or shopping history,
 * chosen by the type kept in the fragment arguments. initView builds the vlayout grid adapter and
 * the pull-to-refresh listener. lazyLoad and a refresh gesture reset page to 1 and call request,
 * which asks UserPresenter for the matching history. The presenter answers through success or
 * failed with flag 1033. Outside callers can toggle edit mode, collect the selected ids and clear
 * the list.
 */
package com.ralnerel.doudeduo.fragment.my;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.personal.baseutils.bean.member.FootprintBean;
import com.personal.baseutils.model.memeber.FootprintModelList;
import com.personal.baseutils.widget.AppScreenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.my.FootprintItemAdapter;
import com.ralnerel.doudeduo.base.BaseLazyResumFragment;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;

import ezy.ui.layout.LoadingLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * 我的足迹
 */
public class MyFootprintFragment extends BaseLazyResumFragment implements UserContract.CommonView {
    @BindView(R.id.rvLoad)
    RecyclerView rvList;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private DelegateAdapter     delegateAdapter;
    private FootprintItemAdapter addAdater;
    private List<DelegateAdapter.Adapter> mAdapters;
    /**
     * ONE_FOOTPRINT_TYPE selects live history; any other value selects shopping history, both in
     * request and in getSelectedIds.
     */
    private int oderType;
    /**
     * One-based page to request next; reset to 1 on refresh and raised only after a full page
     * arrives.
     */
    private int page=1;

    private UserPresenter userPresenter;
    public static final int ONE_FOOTPRINT_TYPE=1;//直播足迹
    public static final int TWO_FOOTPRINT_TYPE=2;//购物足迹
    public MyFootprintFragment() {
    }

    /**
     * The type also goes into the arguments because initView reads it from the bundle, which
     * survives recreation through the no-arg constructor.
     */
    public MyFootprintFragment(int oderType) {
        this.oderType = oderType;
        Bundle bundle = new Bundle();
        bundle.putInt("oderType", oderType);
        setArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.app_fragment_recyclerview;
    }

    @Override
    protected void initView() {
        // Needs arguments set by the int constructor; with only the no-arg constructor
        // getArguments() is null here.
        oderType = getArguments().getInt("oderType");
        rvList.setBackgroundColor(getResources().getColor(R.color.white));
        userPresenter = new UserPresenter(this);
        mAdapters = new LinkedList<>();
        //init vlayoutManager
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        rvList.setLayoutManager(layoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rvList.setRecycledViewPool(viewPool);
        viewPool.setMaxRecycledViews(0, 15);
        // init delegateAdapter
        delegateAdapter = new DelegateAdapter(layoutManager, true);
        rvList.setAdapter(delegateAdapter);
        // 三列网格布局
        GridLayoutHelper layoutHelper = new GridLayoutHelper(3);
        layoutHelper.setAspectRatio(2.25f);
        layoutHelper.setVGap(AppScreenUtil.dip2px(8));
        layoutHelper.setHGap(AppScreenUtil.dip2px(8));
        layoutHelper.setMarginLeft(AppScreenUtil.dip2px(12));
        layoutHelper.setMarginRight(AppScreenUtil.dip2px(12));
        layoutHelper.setMarginTop(AppScreenUtil.dip2px(12));
        layoutHelper.setMarginBottom(AppScreenUtil.dip2px(12));
        // A last row with fewer than three items keeps one-column cell widths instead of
        // stretching.
        layoutHelper.setAutoExpand(false);
        // Both branches build the same adapter; only the third argument differs by footprint type.
        if (oderType == ONE_FOOTPRINT_TYPE) {
            addAdater = new FootprintItemAdapter(getContext(), layoutHelper, 1001);
            mAdapters.add(addAdater);
        } else {
            addAdater = new FootprintItemAdapter(getContext(), layoutHelper, 1002);
            mAdapters.add(addAdater);
        }
        delegateAdapter.setAdapters(mAdapters);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                request();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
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
        // The first visible load always starts again from page 1.
        super.lazyLoad();
        page = 1;
        request();
    }

    private void request() {
        if (oderType == ONE_FOOTPRINT_TYPE) {
            userPresenter.obtainUserLivingHistoryInfor(page);
        } else {
            userPresenter.obtainUserShoppingHistoryInfor(page);
        }
    }
    /**
     * Rebinds every row so the edit state shows; the adapter exists only after initView has run.
     */
    public void updateEditeStatus(boolean flag) {
        addAdater.setEditFlag(flag);
        addAdater.notifyDataSetChanged();
    }
    @Override
    public void success(int requestFlag, Object object) {
        // Only flag 1033 is handled; replies with any other flag are ignored.
        switch (requestFlag) {
            case 1033:
                // Both indicators are stopped since either a refresh or a load-more may be
                // pending.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A reply of another type stops the indicators but leaves the list, page and
                // load-more state as they were.
                if (object instanceof FootprintModelList) {
                    FootprintModelList footprintModelList = (FootprintModelList) object;
                    List<FootprintBean> tempList = footprintModelList.getList();
                    int len = tempList.size();
                    // Page 1 replaces the list and switches between the empty and content views;
                    // later pages only append.
                    if (page == 1) {
                        addAdater.refreshDataList(tempList);
                        if (len == 0) {
                            loading.showEmpty();
                        } else {
                            loading.showContent();
                        }
                    } else {
                        addAdater.moreDataList(tempList);
                    }
                    //满页时才允许加载更多
                    if (len == 9) {
                        page++;
                        refreshLayout.setEnableLoadMore(true);
                    } else {
                        refreshLayout.setEnableLoadMore(false);
                    }
                }
                break;
        }
    }

    @Override
    public void failed(int requestFlag, int errorCode, String error) {
        switch (requestFlag) {
            case 1033:
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
                // A failed first page shows the empty view; a failed later page keeps the items
                // already shown.
                if (page == 1) {
                    loading.showEmpty();
                }
                break;
        }
    }

    /**
     * Joins the ids of selected rows with commas, using aid for live footprints and id for
     * shopping ones; selected ids 5 and 8 give "5,8", and no selection gives an empty string.
     */
    public String getSelectedIds() {
        StringBuffer stringBuffer = new StringBuffer();
        List<FootprintBean> tenpList = addAdater.getList();
        int len = tenpList.size();
        for (int i = 0; i < len; i++) {
            FootprintBean bean = tenpList.get(i);
            if (bean.isSelected()) {
                if (oderType == ONE_FOOTPRINT_TYPE) {
                    stringBuffer.append(bean.getAid());
                    stringBuffer.append(",");
                } else {
                    stringBuffer.append(bean.getId());
                    stringBuffer.append(",");
                }
            }
        }
        String ids = stringBuffer.toString();
        // Strips the trailing comma only when at least one id was appended.
        if (!TextUtils.isEmpty(ids)) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    public void clearData() {
        // The adapter returns a count; zero switches to the empty view.
        int len = addAdater.clearCacheData();
        if (len == 0) {
            loading.showEmpty();
        }
    }


}
