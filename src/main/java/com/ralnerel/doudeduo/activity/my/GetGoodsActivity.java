/*
 * Lists the user's pickup orders in a refreshable RecyclerView. initView builds the list with 8dp
 * row spacing, creates the ShopPresenter and requests the orders; a pull-down repeats the request.
 * success handles only code 4022 with a PickUpOrderModel, handing its rows to the adapter or
 * showing the empty state. failed for the same code stops the spinner and shows the empty state.
 */
package com.ralnerel.doudeduo.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.personal.baseutils.model.shop.PickUpOrderModel;
import com.personal.baseutils.model.shop.PickupOrderBean;
import com.personal.baseutils.widget.AppScreenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.my.GetGoodsAdapter;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.modlogic.shop.ShopContract;
import com.ralnerel.doudeduo.modlogic.shop.ShopPresenter;
import com.ralnerel.doudeduo.utils.VerticalSpacesItemDecoration;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

/**
 * @Description: 领取商品
 */
public class GetGoodsActivity extends BaseFragmentActivity implements ShopContract.ShopView {
    @BindView(R.id.llParent)
    View llParent;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.rvLoad)
    RecyclerView rvLoad;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    private ShopPresenter shopPresenter;
    private GetGoodsAdapter getGoodsAdapter;

    @Override
    protected int setLayout() {
        // A shared list layout whose ids must match the five views the binder requires.
        return R.layout.app_activity_recyclerview;
    }

    @Override
    protected void initView() {
        handlerMarginTop(llParent);
        tvTitleName.setText(R.string.home_my_get_goods_title);
        getGoodsAdapter = new GetGoodsAdapter(this);
        rvLoad.setLayoutManager(new LinearLayoutManager(this));
        // Converts 8dp to pixels for the vertical gap between rows.
        rvLoad.addItemDecoration(new VerticalSpacesItemDecoration(AppScreenUtil.dip2px(8.0F)));
        rvLoad.setAdapter(getGoodsAdapter);
        // The listener reads shopPresenter only when a refresh fires, so creating the presenter a
        // few lines below is enough.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                shopPresenter.obtainGoodsOrderInfor();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        // Must be created before the initial request on the next line.
        shopPresenter = new ShopPresenter(this);
        shopPresenter.obtainGoodsOrderInfor();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onViewClicked(View view) {

    }

    @Override
    public void success(int requestCode, Object obj) {
        if (requestCode == 4022 && obj instanceof PickUpOrderModel) {
            refreshLayout.finishRefresh();
            List<PickupOrderBean> listData = ((PickUpOrderModel) obj).getList();
            // An empty list switches to the empty state without touching the adapter.
            if (listData.size() > 0) {
                // Each successful response, whether from the initial load or a refresh, passes its
                // rows through addNewDataList.
                getGoodsAdapter.addNewDataList(listData);
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }

    }

    @Override
    public void failed(int requestCode, int status, String message) {
        // On failure the spinner stops and the empty state shows; the server message is not
        // displayed.
        if (requestCode == 4022) {
            refreshLayout.finishRefresh();
            loading.showEmpty();
        }

    }
}
