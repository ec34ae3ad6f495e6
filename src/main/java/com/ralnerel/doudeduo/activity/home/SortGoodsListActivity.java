/*
 * Shows the goods of one category in a two-column grid under a title. The category id comes from
 * the sortId intent extra and the title from the title extra. initView builds the presenter, grid
 * and adapter, and initData asks for page 1. request depends on the presenter created in initView.
 * Responses tagged 4017 come back through success and failed, which share the page counter with
 * the refresh and load-more callbacks.
 */
package com.ralnerel.doudeduo.activity.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.modlogic.shop.ShopContract;
import com.ralnerel.doudeduo.modlogic.shop.ShopPresenter;
import com.ralnerel.doudeduo.utils.GridSpacingItemDecoration;
import com.ralnerel.doudeduo.utils.ToastUtil;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

public class SortGoodsListActivity extends BaseFragmentActivity implements ShopContract.ShopView {

    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.rvLoad)
    RecyclerView rvLoad;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    private OtherPageAdapter otherPageAdapter;

    /**
     * Category id from the intent; 0 when the extra is missing.
     */
    int sortId;
    /**
     * Page sent by request, advanced only after a full page of 10.
     */
    int page = 1;
    @Override
    protected int setLayout() {
        return R.layout.home_activity_goods_class_list;
    }

    @Override
    protected void initView()
    {
        sortId = getIntent().getIntExtra("sortId",0);
        String title = getIntent().getStringExtra("title");

        handlerMarginTop(llParent);
        tvTitleName.setText(title);

        shopPresenter = new ShopPresenter(this);
        // Two columns; the decoration gets the same span count and 8dp converted to pixels.
        GridLayoutManager layoutManager = new GridLayoutManager(this,2);
        rvLoad.setLayoutManager(layoutManager);
        rvLoad.addItemDecoration(new GridSpacingItemDecoration(2,
                AppScreenUtil.dip2px(8), true));


        otherPageAdapter = new OtherPageAdapter(this);
        rvLoad.setAdapter(otherPageAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // No page reset here: success has already advanced page to the next one to fetch.
                request();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                request();
            }
        });

    }

    ShopPresenter shopPresenter;

    @Override
    protected void initData()
    {
        page = 1;
        request();
    }

    private void request(){
        // No page size is passed here, yet success still treats 10 items as a full page.
        shopPresenter.obtainSecondGoodsList(page,sortId);
    }

    /**
     * No views in this screen are bound with click handlers, so there is nothing to handle.
     */
    @Override
    public void onViewClicked(View view) {

    }

    @Override
    public void success(int code, Object data) {
        if(code == 4017){

            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if(data instanceof CateGoodsListModel){
                List<GoodsInforBean> goodsInforBeans = ((CateGoodsListModel) data).getList();
                int listSize = goodsInforBeans.size();
                // A first page replaces the grid and chooses between the empty state and the
                // content. Later pages are appended.
                if(page == 1){
                    otherPageAdapter.refreshDataList(goodsInforBeans);
                    if (listSize == 0) {
                        loading.showEmpty();
                    }else{
                        loading.showContent();
                    }
                }else{
                    otherPageAdapter.moreDataList(goodsInforBeans);
                }

                // Example: page 1 returns 10 goods, so page becomes 2 and load-more is enabled. A
                // later page of 7 is appended and turns load-more off.
                if (listSize == 10) {
                    page++;
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }

            }
        }
    }

    @Override
    public void failed(int code, int errorCode, String errorMsg) {
        // The error toast shows for any code, but the refresh cleanup runs only for 4017.
        ToastUtil.showShortToast(errorMsg);
        if(code == 4017){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if(page == 1){
                // A failed first page shows the empty state. Failed later pages keep what is
                // already listed.
                loading.showEmpty();
            }
        }
    }
}
