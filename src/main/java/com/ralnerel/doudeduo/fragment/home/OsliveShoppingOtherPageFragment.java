/*
 * Shows one category's goods in a two-column grid with pull-to-refresh and paged load-more.
 * Requests go through ShopPresenter.obtainGoodsList(page, cateId), and the presenter answers
 * through success or failed with type 4017. The shared page counter is reset to 1 by lazyLoad and
 * by refresh, and it moves forward only when a full page of 10 arrives. Page 1 replaces the
 * adapter's list and switches the loading layout between empty and content. Later pages are
 * appended.
 */
package com.ralnerel.doudeduo.fragment.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.personal.baseutils.bean.shop.GoodsInforBean;
import com.personal.baseutils.model.shop.CateGoodsListModel;
import com.personal.baseutils.widget.AppScreenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.oslive.OtherPageAdapter;
import com.ralnerel.doudeduo.base.BaseLazyResumFragment;
import com.ralnerel.doudeduo.modlogic.shop.ShopContract;
import com.ralnerel.doudeduo.modlogic.shop.ShopPresenter;
import com.ralnerel.doudeduo.utils.GridSpacingItemDecoration;
import com.ralnerel.doudeduo.utils.ToastUtil;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

public class OsliveShoppingOtherPageFragment extends BaseLazyResumFragment implements ShopContract.ShopView {
    @BindView(R.id.rvLoad)
    RecyclerView rvLoad;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Next page to request, starting at 1. success raises it only after a full page, so load-more
     * asks for the following page.
     */
    int page=1;
    private int cateId;
    ShopPresenter shopPresenter;
    private OtherPageAdapter otherPageAdapter;
    /**
     * Leaves cateId unset here; initView reads it from the arguments.
     */
    public OsliveShoppingOtherPageFragment() {
    }

    /**
     * cateId is fixed here, kept in the arguments for a fragment that the system re-creates, and
     * sent with every request.
     */
    public OsliveShoppingOtherPageFragment(int cateId){
        this.cateId=cateId;
        Bundle bundle = new Bundle();
        bundle.putInt("cateId", cateId);
        setArguments(bundle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_oslive_view_other_page;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initView() {
        // Reading from the arguments rather than the field restores cateId when the fragment is
        // rebuilt through the no-argument constructor.
        cateId = getArguments().getInt("cateId");
        shopPresenter=new ShopPresenter(this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rvLoad.setLayoutManager(gridLayoutManager);
        // The span count of 2 matches the GridLayoutManager above, and 8dp is converted to pixels
        // for the spacing.
        rvLoad.addItemDecoration(new GridSpacingItemDecoration(2, AppScreenUtil.dip2px(8.0f), true));
        otherPageAdapter = new OtherPageAdapter(getContext());
        rvLoad.setAdapter(otherPageAdapter);
        // Load-more requests the current page, which success has already advanced. Refresh resets
        // the page to 1 first so the list is replaced.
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
    private void request(){
        shopPresenter.obtainGoodsList(page,cateId);
    }

    /**
     * Each call to lazyLoad restarts from page 1.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        page=1;
        request();
    }

    @Override
    public void success(int type, final Object object) {
        // Both refresh and load-more are finished because the reply does not say which one
        // triggered the request.
        if(type==4017){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if(object instanceof CateGoodsListModel) {//正确
                List<GoodsInforBean> list=((CateGoodsListModel) object).getList();
                int dataSize=list.size();
                if(page==1){
                    otherPageAdapter.refreshDataList(list);
                    if(dataSize==0){
                        loading.showEmpty();
                    }else{
                        loading.showContent();
                    }
                }else{
                    otherPageAdapter.moreDataList(list);
                }
                // Full page size is 10. Ten items on page 1 set page to 2 and keep load-more on.
                // Seven items disable load-more and leave page at 1.
                if(dataSize==10){
                    page++;
                    refreshLayout.setEnableLoadMore(true);
                }else{
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        }
    }

    @Override
    public void failed(int type, int code, String resultStatus) {
        // The toast is shown for every failure type, not only 4017.
        ToastUtil.showShortToast(resultStatus);
        if(type==4017){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // A failure on a later page keeps the items already shown and leaves page unchanged,
            // so the next load-more retries the same page.
            if(page==1) {
                loading.showEmpty();
            }
        }
    }

}
