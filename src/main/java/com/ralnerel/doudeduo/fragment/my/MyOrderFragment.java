/*
 * Shows one tab of the user's orders, picked by the order type in the arguments: awaiting payment,
 * awaiting shipment, awaiting receipt, or all. initView wires ShopPresenter, a MyOrderAdapter with
 * its callbacks and pull-to-refresh; lazyLoad and refreshData reset page and call request, which
 * runs the matching query. The presenter replies with flag 4011 for a page of orders and 4012 for
 * a deletion. Cancelling runs from the adapter callback, which stores position and bean, to the
 * confirm dialog, to delOrder by bean id, to the 4012 reply that removes the stored row.
 */
package com.ralnerel.doudeduo.fragment.my;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.personal.baseutils.bean.shop.GoodsInforBean;
import com.personal.baseutils.model.shop.OrderListModel;
import com.personal.baseutils.widget.AppScreenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.oslive.OsliveGoodsOrderActivity;
import com.ralnerel.doudeduo.adapter.my.MyOrderAdapter;
import com.ralnerel.doudeduo.base.BaseLazyResumFragment;
import com.ralnerel.doudeduo.dialog.AppCommonDialog;
import com.ralnerel.doudeduo.modlogic.shop.ShopContract;
import com.ralnerel.doudeduo.modlogic.shop.ShopDataManager;
import com.ralnerel.doudeduo.modlogic.shop.ShopPresenter;
import com.ralnerel.doudeduo.utils.VerticalSpacesItemDecoration;

import ezy.ui.layout.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表
 */
public class MyOrderFragment extends BaseLazyResumFragment implements ShopContract.ShopView {

    @BindView(R.id.rvLoad)
    RecyclerView rvLoad;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;

    public static final int ONE_ORDER_TYPE = 1;//待付款
    public static final int TWO_ORDER_TYPE = 2;//待发货
    public static final int THREE_ORDER_TYPE = 3;//待收货
    public static final int FOUR_ORDER_TYPE = 4;//全部

    /**
     * Expected to be 1 to 4; any other value makes request send nothing.
     */
    private int oderType;
    private AppCommonDialog      tipDialog;
    private ShopPresenter        shopPresenter;
    private MyOrderAdapter       interactionInforAdapter;
    private int                  page=1;
    /**
     * cancelIndex and cancelBean hold the row picked for cancelling until the delete reply; a
     * second pick before the reply overwrites them.
     */
    private int                  cancelIndex;
    private GoodsInforBean       cancelBean;

    public MyOrderFragment() {
    }

    /**
     * The type also goes into the arguments because initView reads it back from the bundle.
     */
    public MyOrderFragment(int oderType) {
        this.oderType = oderType;
        Bundle bundle = new Bundle();
        bundle.putInt("oderType", oderType);
        setArguments(bundle);
    }

    MyOrderAdapter.OrderCallback orderCallback = new MyOrderAdapter.OrderCallback() {
        @Override
        public void continueBuy(GoodsInforBean bean) {
            // Hands a one-item list to ShopDataManager, then opens the order screen in its
            // THREE_TYPE mode.
            List<GoodsInforBean> goodsList = new ArrayList<>();
            goodsList.add(bean);
            ShopDataManager.getInstance().setLocalGoodsDataList(goodsList);
            gotoActivity(OsliveGoodsOrderActivity.class, OsliveGoodsOrderActivity.THREE_TYPE);
        }

        @Override
        public void cancelOrder(int position, GoodsInforBean bean) {
            // Kept for confirmAction, which needs the bean id, and for the 4012 reply, which needs
            // the position.
            cancelIndex = position;
            cancelBean = bean;
            tipsDialog();
        }

    };
    AppCommonDialog.OnClickListener onClickListener = new AppCommonDialog.OnClickListener() {
        @Override
        public void cancelAction() {

        }

        @Override
        public void confirmAction() {
            // The progress dialog shown here is dismissed by both success and failed for flag
            // 4012.
            showProgressDialog();
            shopPresenter.delOrder(cancelBean.getId());
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.my_fragment_order;
    }

    @Override
    protected void initView() {
        oderType = getArguments().getInt("oderType");
        shopPresenter = new ShopPresenter(this);
        interactionInforAdapter = new MyOrderAdapter(oderType, getContext());
        interactionInforAdapter.setOrderCallback(orderCallback);
        rvLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLoad.addItemDecoration(new VerticalSpacesItemDecoration(AppScreenUtil.dip2px(8)));
        rvLoad.setAdapter(interactionInforAdapter);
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

    /**
     * Public so an outside caller can reload the tab from page 1.
     */
    public void refreshData() {
        page = 1;
        request();
    }

    private void request() {
        if (oderType == ONE_ORDER_TYPE) {
            shopPresenter.queryOrderByNoPay(page);
        } else if (oderType == TWO_ORDER_TYPE) {
            shopPresenter.queryOrderByNoDelivery(page);
        } else if (oderType == THREE_ORDER_TYPE) {
            shopPresenter.queryOrderByDelivery(page);
        } else if (oderType == FOUR_ORDER_TYPE) {
            shopPresenter.queryOrderByAll(page);
        }
    }

    @Override
    protected void loadData() {
     
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        refreshData();
    }
    
    /**
     * 左右按钮提示框
     */
    public void tipsDialog() {
        // The dialog is built once and reused; width and animation are set after the first show(),
        // and later calls only show it again.
        if (tipDialog == null) {
            tipDialog = new AppCommonDialog(context);
            tipDialog.setContentMsg(R.string.dialog_msg, R.string.dialog_content_two);
            tipDialog.setOnClickListener(onClickListener);
            tipDialog.show();
            WindowManager.LayoutParams lp = tipDialog.getWindow().getAttributes();
            // Width is the screen width minus 95dp, e.g. 1080px minus 285px at 3x density.
            lp.width = AppScreenUtil.getScreenWidth() - AppScreenUtil.dip2px(95);
            tipDialog.getWindow().setAttributes(lp);
            tipDialog.getWindow().setWindowAnimations(R.style.dialog_anim_slide2);
        } else {
            tipDialog.show();
        }
    }

    @Override
    public void success(int code, Object object) {
        // Flag 4011 carries a page of orders; page 1 replaces the list and later pages append.
        if (code == 4011) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            disProgressDialog();
            if (object instanceof OrderListModel) {
                OrderListModel model = (OrderListModel) object;
                List<GoodsInforBean> tempList = model.getList();
                int len = tempList.size();
                if (page == 1) {
                    interactionInforAdapter.refreshData(tempList);
                    if (len == 0) {
                        loading.showEmpty();
                    } else {
                        loading.showContent();
                    }
                } else {
                    interactionInforAdapter.moreDataList(tempList);
                }
                //条数小于设定条数，不下拉加载
                if (len == 10) {
                    page++;
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        } else if (code == 4012) {
            disProgressDialog();
            int len = interactionInforAdapter.removeOneData(cancelIndex);
            if (len == 0) {
                page = 1;
                loading.showEmpty();
                refreshLayout.setEnableLoadMore(false);
            }
        }
    }

    @Override
    public void failed(int requestFlag, int errorCode, String error) {
        if (requestFlag == 4011) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            disProgressDialog();
            // A failed first page shows the content view; a failed later page only stops the
            // indicators.
            if (page == 1) {
                loading.showContent();
            }
        } else if (requestFlag == 4012) {
            disProgressDialog();
        }
    }

}
