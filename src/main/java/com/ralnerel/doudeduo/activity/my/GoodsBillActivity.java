/*
 * Shows the goods of one delivery record as a vertical list with prices hidden. initView sets the
 * list up on OrderGoodsInforAdapter, turns off pull-to-refresh and asks UserPresenter for the
 * record whose id came in the launching intent. The presenter answers through success or failed,
 * and both react only to request code 1038. A DeliveInforBillModel result passes its goods list to
 * the adapter and shows the content; any other result, or a failure, shows the empty state.
 */
package com.ralnerel.doudeduo.activity.my;

import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.personal.baseutils.bean.shop.GoodsInforBean;
import com.personal.baseutils.model.memeber.DeliveInforBillModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.my.OrderGoodsInforAdapter;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;
import com.ralnerel.doudeduo.utils.ToastUtil;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

/**
 * 订单商品详情
 */
public class GoodsBillActivity extends BaseFragmentActivity implements UserContract.CommonView {

    @BindView(R.id.llParent)
    View llParent;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    private UserPresenter userPresenter;
    OrderGoodsInforAdapter orderGoodsInforAdapter;

    @BindView(R.id.rvLoad)
    RecyclerView rvLoad;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;

    @Override
    protected void initView() {
        handlerMarginTop(llParent);
        tvTitleName.setText(R.string.home_my_delivery_goods_goods_menu);
        // With no "id" extra this is 0, and that 0 is still sent to the presenter below.
        int id=getIntent().getIntExtra("id",0);
        orderGoodsInforAdapter=new OrderGoodsInforAdapter(GoodsBillActivity.this);
        orderGoodsInforAdapter.setShowPriceFlag(false);
        rvLoad.setLayoutManager(new LinearLayoutManager(GoodsBillActivity.this));
        rvLoad.setAdapter(orderGoodsInforAdapter);
        rvLoad.setBackgroundColor(Color.parseColor("#ffffff"));
        userPresenter=new UserPresenter(GoodsBillActivity.this);
        // The cast assumes rvLoad's parent in app_activity_recyclerview is a FrameLayout; any
        // other parent type throws ClassCastException here.
        FrameLayout.LayoutParams layoutParams= (FrameLayout.LayoutParams) rvLoad.getLayoutParams();
        layoutParams.leftMargin= (int) getResources().getDimension(R.dimen.dp_16);
        layoutParams.rightMargin= (int) getResources().getDimension(R.dimen.dp_16);
        rvLoad.setLayoutParams(layoutParams);
        // Pull-to-refresh is off, so the list is loaded only once, by the call at the end of this
        // method.
        refreshLayout.setEnableRefresh(false);
        userPresenter.obtainDeliverInforById(id);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected int setLayout() {
        return R.layout.app_activity_recyclerview;
    }

    @Override
    public void onViewClicked(View v) {

    }

    @Override
    public void success(int code, Object object) {

         // 1038 identifies the delivery-record request; replies carrying any other code are
         // ignored.
         if(code==1038){
                 if(object instanceof DeliveInforBillModel){
                     List<GoodsInforBean> goodsInforBeanList=((DeliveInforBillModel)object).getList();
                     orderGoodsInforAdapter.addNewListData(goodsInforBeanList);
                     loading.showContent();
                 }else{
                     loading.showEmpty();
                 }
         }

    }

    @Override
    public void failed(int code, int errCode, String msg) {

        // The server message is toasted, and the empty state replaces whatever the loading layout
        // was showing.
        if(code==1038){
            ToastUtil.showShortToast(msg);
            loading.showEmpty();
        }
    }
}
