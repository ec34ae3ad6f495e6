/*
 * Lists coupons in one of three modes, chosen by the "obj" intent extra. Mode 1 picks one of the
 * user's coupons for an order, mode 2 browses the user's own coupons, and any other value shows
 * the current goods' shop coupons to claim. initView creates the adapter and presenter for the
 * mode, and initData loads page 1; refresh and load-more reuse the same request path. Replies
 * arrive in success and failed by request code: 1032 or 4020 for a coupon page, 4021 for a claim.
 * The adapter calls back through dataCallback to claim, use or select a coupon.
 */
package com.ralnerel.doudeduo.activity.my;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.personal.baseutils.bean.live.BuyGoodsBean;
import com.personal.baseutils.bean.member.ConpuonBean;
import com.personal.baseutils.bean.shop.GoodsDetailsBean;
import com.personal.baseutils.model.memeber.ConpuonMobleList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.home.MainActivity;
import com.ralnerel.doudeduo.activity.oslive.OsliveShoppingInforActivity;
import com.ralnerel.doudeduo.adapter.my.MyCouponAdapter;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.modlogic.shop.ShopContract;
import com.ralnerel.doudeduo.modlogic.shop.ShopDataManager;
import com.ralnerel.doudeduo.modlogic.shop.ShopPresenter;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.utils.ToastUtil;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

/**
 * 优惠券列表
 */
public class MyCouponCentreActivity extends BaseFragmentActivity implements UserContract.CommonView, ShopContract.ShopView {
    @BindView(R.id.llParent)
    View llParent;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.ivTopCoupon)
    ImageView ivTopCoupon;


    @BindView(R.id.rvLoad)
    RecyclerView rvLoad;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    private UserPresenter userPresenter;
    /**
     * Next page to request. It is reset to 1 on refresh and advanced only when a full page of 10
     * arrives.
     */
    private int page=1;
    private MyCouponAdapter myCouponAdapter;
    private int mid;
    private int goodsId;
    private int num;
    private String price;
    private  int obj=-1;
    private ShopPresenter shopPresenter;
    /**
     * Id of the coupon last sent for claiming, so that a 4021 success can update that row.
     */
    private int getId;
    private int orderId;

    @Override
    protected void initView() {
        handlerMarginTop(llParent);
        tvTitleName.setText(R.string.home_coupon_title);
        obj=getIntent().getIntExtra("obj", -1);
        // Mode 1 keeps the order context (merchant, goods, quantity, price, orderId) and passes it
        // to every coupon query. It also gives adapter type 1 the coupons that ShopDataManager
        // lists as already used, together with this orderId.
        if(obj==1){
            //下单时选择我的优惠券
            userPresenter = new UserPresenter(MyCouponCentreActivity.this);
            mid = getIntent().getIntExtra("mid", -1);
            goodsId = getIntent().getIntExtra("goodsId", -1);
            num = getIntent().getIntExtra("num", -1);
            price = getIntent().getStringExtra("price");
            orderId=getIntent().getIntExtra("orderId",0);
            ivTopCoupon.setVisibility(View.GONE);
            myCouponAdapter=new MyCouponAdapter(1,MyCouponCentreActivity.this);
            myCouponAdapter.setDataCallback(dataCallback);
            myCouponAdapter.setUsedConpuonList(ShopDataManager.getInstance().getUsedConpuonList(),orderId);
        }else if(obj==2){
            //我的优惠券
            ivTopCoupon.setVisibility(View.GONE);
            myCouponAdapter=new MyCouponAdapter(5,MyCouponCentreActivity.this);
            myCouponAdapter.setDataCallback(dataCallback);
            userPresenter = new UserPresenter(MyCouponCentreActivity.this);
        }else{
            //店铺优惠券
            myCouponAdapter=new MyCouponAdapter(4,MyCouponCentreActivity.this);
            myCouponAdapter.setDataCallback(dataCallback);
            // Shop mode creates only shopPresenter and modes 1 and 2 create only userPresenter;
            // request calls the presenter that matches obj.
            shopPresenter=new ShopPresenter(MyCouponCentreActivity.this);
        }

        rvLoad.setLayoutManager(new LinearLayoutManager(MyCouponCentreActivity.this));
        rvLoad.setAdapter(myCouponAdapter);
        // Load-more requests the current page, which success has already advanced; refresh starts
        // again from page 1.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                request();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    @Override
    protected void initData() {
        refreshData();
    }

    public void refreshData() {
        page = 1;
        request();
    }

    private void request() {
        if(obj==1){
            userPresenter.obtainMyCouponInfor(mid,goodsId,num,price,page);
        }else if (obj==2){
            userPresenter.obtainMyCouponInfor(0,0,0,null,page);
        }else{
            // Shop mode takes the merchant and goods ids from the goods detail cached in
            // ShopDataManager, so that detail must be set before this screen opens in this mode.
            GoodsDetailsBean goodsDetailsBean= ShopDataManager.getInstance().getDetails();
            shopPresenter.obtainShopCouponList(goodsDetailsBean.getMid(),goodsDetailsBean.getId(),page);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.oslive_activity_coupon_centre_recyclerview;
    }

    @Override
    public void onViewClicked(View v) {

    }

    private MyCouponAdapter.DataCallback dataCallback=new MyCouponAdapter.DataCallback() {
        @Override
        public void receiveCoupon(int id) {
            // Opens a progress dialog that the 4021 reply closes, whether it succeeds or fails.
            MyCouponCentreActivity.this.showProgressDialog();
            getId=id;
            shopPresenter.receiveCoupon(id);
        }

        @Override
        public void userConpuonBean(ConpuonBean conpuonBean) {
            // A coupon with merchant id 0 sends the user to MainActivity. Otherwise a positive
            // goods id takes precedence, and only a coupon without one opens its shop page.
            if(conpuonBean.getMid()==0){
                gotoActivity(MainActivity.class,1);
            } else{
                if (conpuonBean.getGoodsid()>0){
                    BuyGoodsBean buyGoodsBean=new BuyGoodsBean();
                    buyGoodsBean.setAnchorId(0);
                    buyGoodsBean.setType(2);
                    buyGoodsBean.setId(conpuonBean.getGoodsid());
                    RxBus.get().post("app_jump_tabao",buyGoodsBean);
                }else{
                    //跳进店铺
                    GoodsDetailsBean goodsDetailsBean = new GoodsDetailsBean();
                    goodsDetailsBean.setShopname(conpuonBean.getShopname());
                    goodsDetailsBean.setMid(conpuonBean.getMid());
                    gotoActivity(OsliveShoppingInforActivity.class,goodsDetailsBean);
                }
            }
        }

        @Override
        public void selectedBean(ConpuonBean conpuonBean) {
            // Tags the coupon with this order so the caller can match it. Result 1001 is set on
            // every selection, but the screen closes only when the coupon is in the selected
            // state, so deselecting leaves it open with the latest result.
            conpuonBean.setOrderId(orderId);
            Intent intent=new Intent();
            intent.putExtra("selectedObj",conpuonBean);
             setResult(1001,intent);
             if(conpuonBean.isSelected()){
                 finish();
             }
        }
    };

    @Override
    public void success(int code, Object object) {
        checkeActivityLife();
        if(code==1032||code==4020){
            // Both finish calls run on every page reply, so neither the refresh indicator nor the
            // load-more indicator stays active.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if(object instanceof ConpuonMobleList){
                List<ConpuonBean> conpuonBeanList=((ConpuonMobleList)object).getList();
                int size=conpuonBeanList.size();
                // Page 1 replaces the list and switches between the empty and content states;
                // later pages are appended without changing the state.
                if(page==1){
                    myCouponAdapter.refreshDataList(conpuonBeanList);
                    if(size==0){
                        loading.showEmpty();
                    }else{
                        loading.showContent();
                    }
                }else{
                    myCouponAdapter.moreDataList(conpuonBeanList);
                }
                // A page of exactly 10 counts as full, so page advances and load-more stays on.
                // For example, 10 items on page 1 set page to 2; a later reply of 7 turns
                // load-more off and leaves page at 2.
                if(size==10){
                    page=page+1;
                    refreshLayout.setEnableLoadMore(true);
                }else{
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        }else if(code==4021){
            disProgressDialog();
            // Refreshes the adapter row for the coupon id that receiveCoupon saved.
            myCouponAdapter.updateOneData(getId);
        }
    }

    @Override
    public void failed(int code, int errCode, String msg) {
        if(code==1032||code==4020){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // A failed first page falls back to the content view, not the empty one; a failed
            // later page leaves the list as it is.
            if(page==1){
                loading.showContent();
            }
        }else if(code==4021){
            disProgressDialog();
            ToastUtil.showLongToast(msg);
        }
    }
}
