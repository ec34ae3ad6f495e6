/*
 * Runs the confirm-order screen for buy-now, cart checkout or repaying an existing order, chosen
 * by the "obj" extra. initView stacks three vlayout sections: delivery address, goods with
 * coupons, and the pay-method picker. It starts the first address or order load, whose results
 * return through success() by request code. Goods, coupons, merchant id and the last delivery
 * choice live in the ShopDataManager singleton, which this screen reads and rewrites. Submitting
 * creates the order (code 4009), pays through AppPay or the PayDialog, then posts "pay_close_page"
 * on RxBus and finishes.
 */
package com.ralnerel.doudeduo.activity.oslive;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.personal.baseutils.bean.member.ConpuonBean;
import com.personal.baseutils.bean.pay.CreateOrderSuccessBean;
import com.personal.baseutils.bean.shop.AddressInforBean;
import com.personal.baseutils.bean.shop.GoodsInforBean;
import com.personal.baseutils.model.shop.AddressInforModel;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.my.MyCouponCentreActivity;
import com.ralnerel.doudeduo.adapter.home.BaseDelegateAdapter;
import com.ralnerel.doudeduo.adapter.oslive.GoodsMailAddressAdapter;
import com.ralnerel.doudeduo.adapter.oslive.OsliveConfirmGoodsOrderItemAdapter;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.dialog.PayDialog;
import com.ralnerel.doudeduo.dialog.PaySuccessDialog;
import com.ralnerel.doudeduo.modlogic.shop.ShopContract;
import com.ralnerel.doudeduo.modlogic.shop.ShopDataManager;
import com.ralnerel.doudeduo.modlogic.shop.ShopPresenter;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.rb.bean.RbPayBean;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.utils.DialogUtil;
import com.ralnerel.doudeduo.utils.RtLog;
import com.ralnerel.doudeduo.utils.ToastUtil;
import com.ralnerel.doudeduo.utils.VerticalSpacesItemDecoration;
import com.ralnerel.doudeduo.utils.pay.AppPay;
import com.ralnerel.doudeduo.widget.CustomTextView;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

//确认订单
public class OsliveGoodsOrderActivity extends BaseFragmentActivity implements UserContract.CommonView, ShopContract.ShopView {

    /**
     * These values arrive in the "obj" extra.
     */
    public static final int ONE_TYPE = 1;                                        //立即购买
    public static final int TWO_TYPE = 2;                                        //购物车去结算
    public static final int THREE_TYPE = 3;                                     // 再次支付

    @BindView(R.id.llParent)              LinearLayout llParent;              // 设置顶部Margin
    @BindView(R.id.tvTitleName)           TextView tvTitleName;               // 标题
    @BindView(R.id.rvLoad)                RecyclerView rvLoad;
    @BindView(R.id.tvOrderPrice)          CustomTextView tvOrderPrice;       // 商品总价钱
    @BindView(R.id.goodsNum)              TextView goodsNum;                 // 商品总数量

    @BindView(R.id.ivLoading)            ImageView ivLoading;
    @BindView(R.id.tvTxt)                TextView tvTxt;
    private   ImageView ivWxPay;
    private   ImageView ivAliPay;

    private AppPay pay;
    /**
     * Picks the startup load in initView, the goods source, and which create-order call
     * payMoneyAndCreateOrder makes.
     */
    private int type;  // 1-立即购买 2-购物车去结算 3-再次支付

    /**
     * Sections render in insertion order: address first, goods second, pay picker last.
     */
    private List<DelegateAdapter.Adapter> mAdapters;
    private OsliveConfirmGoodsOrderItemAdapter osliveConfirmGoodsOrderItemAdapter;
    private BaseDelegateAdapter payBaseAdapter;                  // 支付界面Adapter
    private GoodsMailAddressAdapter addressBaseAdapter;          // 选择地址界面Adapter

    private ShopPresenter shopPresenter;
    private Context context;
    private UserPresenter userPresenter;

    /**
     * onViewClicked maps true to payType 2 and false to payType 1.
     */
    private boolean defaultPayFlag = true;                      // 支付方式 true-微信 false-支付宝
    /**
     * Set only when switching to mail with no cached user address; the next 1025 result consumes
     * it and forces dispatch type 1.
     */
    private boolean userAddressFlag = false;                    // true 表示切换到邮寄时重新获取用户收件人地址
    /**
     * Set only when switching to pickup with no cached merchant address; the next 4014 result
     * consumes it and forces dispatch type 2.
     */
    private boolean selfAddressFlag = false;
    /**
     * Rewritten on every bind of the pay section: true when there is at most one goods item.
     */
    private boolean payMethodFlag = true;                       // true 表示在页面中选择支付方式 false 表示弹出支付弹窗
    /**
     * Holds the goods id of the row whose coupon page was last opened; it is also sent to that
     * page as "orderId".
     */
    private int orderId;
    private AddressInforBean userDefaultAddressBean;                           // 用户收件人地址
    /**
     * handlerAddressInfor copies a picked address into this bean or the user bean, depending on
     * the address adapter's index.
     */
    private AddressInforBean selefGoodsDefaultAddressBean;                    // 商家自己地址
    private PayDialog osliveBuyGoodsDialog;
    private PaySuccessDialog paySuccessDialog;
    /**
     * Added on top of the discounted goods total in calOrderTotalPrice.
     */
    private int dispatchFeeTotal=0;

    /**
     * May be null; it is passed unchanged into the RbPayBean posted when the screen closes.
     */
    private String from=null;

    @Override
    protected boolean isIfRegisterRxBus() {
        return true;
    }

    @Override
    protected int setLayout() {
        return R.layout.oslive_activity_goods_order;
    }

    @Override
    protected void initView() {
        tvTitleName.setText(R.string.oslive_confirm_order);
        handlerMarginTop(llParent);

        // 获取支付类型
        type = getIntent().getIntExtra("obj",ONE_TYPE);
        // A missing extra leaves from null, and type defaults to ONE_TYPE.
        from=getIntent().getStringExtra("from");
        shopPresenter = new ShopPresenter(this);
        userPresenter = new UserPresenter(this);

        // In buy-now mode the delivery choice stored in ShopDataManager decides the first load.
        // Pickup with dispatch type 2 starts location, which leads to the 4014 pickup lookup. Any
        // other choice fetches the user's default address, which arrives as 1025.
        if(type==ONE_TYPE){
            AddressInforBean addressInforBean= ShopDataManager.getInstance().getGoodsAddressLogicBean();
            boolean isPickup=addressInforBean.isPickUp();
            int dispatch_type=addressInforBean.getDispatch_type();

            if(isPickup && dispatch_type==2){
                initLocation();
            }else{
                userPresenter.obtainDefaultAddressInfor();                     // 获取用户收件地址
            }
        }else if(type==TWO_TYPE){
            // Cart checkout always starts from the mailing address.
            userPresenter.obtainDefaultAddressInfor();                     // 获取用户收件地址
        }else if(type==THREE_TYPE){
            // Repay takes the order id from the first local goods entry; the 4010 reply later
            // replaces the goods list with that order's item.
            int orderId = ShopDataManager.getInstance().getLocalGoodsDataList().get(0).getId();
            shopPresenter.obtainOrderInfor(orderId);
        }

        mAdapters = new LinkedList<>();
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);

        rvLoad.setLayoutManager(layoutManager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rvLoad.setRecycledViewPool(viewPool);
        // Caps the shared pool at 15 recycled holders for view type 0.
        viewPool.setMaxRecycledViews(0, 15);
        rvLoad.addItemDecoration(new VerticalSpacesItemDecoration(AppScreenUtil.dip2px(8)));
        // With true, vlayout keeps each sub-adapter's own item view type, so the three sections
        // here are given distinct types.
        DelegateAdapter delegateAdapter = new DelegateAdapter(layoutManager, true);

        rvLoad.setAdapter(delegateAdapter);

        addressBaseAdapter = new GoodsMailAddressAdapter(this, new LinearLayoutHelper(), 1);
        addressBaseAdapter.setCallDataback(godsMailAddressCallback);
        mAdapters.add(addressBaseAdapter);

        int goodsListViewType = 2;
        osliveConfirmGoodsOrderItemAdapter = new OsliveConfirmGoodsOrderItemAdapter(this, new LinearLayoutHelper(), goodsListViewType);

        osliveConfirmGoodsOrderItemAdapter.setDataCallback(dataCallback);
        // Buy-now and cart fill the goods section at once from the local list; repay leaves it
        // empty until 4010 arrives.
        if(type==ONE_TYPE || type==TWO_TYPE){
            ShopDataManager shopDataManager=ShopDataManager.getInstance();
            List<GoodsInforBean> sourceDataList=shopDataManager.getLocalGoodsDataList();
            osliveConfirmGoodsOrderItemAdapter.addNewListNoRefersh(sourceDataList);
            // The fee and the coupon data must be set before calOrderTotalPrice, which reads both.
            dispatchFeeTotal=osliveConfirmGoodsOrderItemAdapter.calExpressFeeMoney();
            shopDataManager.initConpuonData(sourceDataList);
            calOrderTotalPrice();
        }

        mAdapters.add(osliveConfirmGoodsOrderItemAdapter);

        // The pay section is a single row built from the oslive_activity_goods_order_pay layout.
        int payViewType = 3;
        // 设置支付方式
        payBaseAdapter = new BaseDelegateAdapter(this, new LinearLayoutHelper(), R.layout.oslive_activity_goods_order_pay, 1, payViewType) {
            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                View itemView=holder.itemView;
                List<GoodsInforBean> goodsInforList = ShopDataManager.getInstance().getLocalGoodsDataList();
                // 如果添加商品中的数量不超过1则有效，否则无效
                if (goodsInforList!=null && goodsInforList.size() <= 1) {
                    payMethodFlag = true;

                    //高度为 wrap_content
                    ViewGroup.LayoutParams layoutParams= itemView.getLayoutParams();
                    layoutParams.height=ViewGroup.LayoutParams.WRAP_CONTENT;
                    itemView.setLayoutParams(layoutParams);
                } else {
                    payMethodFlag = false;
                    ViewGroup.LayoutParams layoutParams= itemView.getLayoutParams();
                    layoutParams.height=0;
                    itemView.setLayoutParams(layoutParams);
                }

                // These fields are reassigned on every bind, and payView reads them, so payView
                // works only after this row has bound at least once.
                ivWxPay=holder.itemView.findViewById(R.id.ivWxPay);
                ivAliPay=holder.itemView.findViewById(R.id.ivAliPay);
                ivWxPay.setOnClickListener(myListener);
                ivAliPay.setOnClickListener(myListener);

                LinearLayout llWxPay=holder.itemView.findViewById(R.id.llWxPay);
                LinearLayout llAliPay=holder.itemView.findViewById(R.id.llAliPay);
                llWxPay.setOnClickListener(myListener);
                llAliPay.setOnClickListener(myListener);



                // Re-applies the current WeChat/Alipay selection to the freshly bound views.
                payView();
            }
        };

        mAdapters.add(payBaseAdapter);

        // The section list is set once; later changes refresh through each section's own
        // notifyDataSetChanged.
        delegateAdapter.setAdapters(mAdapters);

    }

    @Override
    protected void initData() {
        // context is set here and later used for the PayDialog and the coupon-page intent.
        context=this;
    }

    /**
     * 选择支付方式点击事件
     */
    private View.OnClickListener myListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The icon and its whole row both switch the method, then redraw the selection.
            switch (v.getId()) {
                case R.id.ivWxPay:
                case R.id.llWxPay:
                    defaultPayFlag = true;
                    payView();
                    break;
                case R.id.ivAliPay:
                case R.id.llAliPay:
                    defaultPayFlag = false;
                    payView();

                    break;
            }
        }
    };

    /**
     * 定位参数
     */
    private LocationClient mLocClient;
    private float mCurrentAccracy;

    /**
     * 百度定位
     */
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // A null fix is ignored; the client keeps running with the 1000 ms scan span, so a
            // later fix can still arrive.
            if (bdLocation == null) {
                return;
            }
            // The position is stored in Global, so other code reading these fields sees this fix.
            Global.mCurrentLat = bdLocation.getLatitude();                     // 当前纬度
            Global.mCurrentLon = bdLocation.getLongitude();                    // 当前经度
            mCurrentAccracy = bdLocation.getRadius();
            ShopDataManager shopDataManager=ShopDataManager.getInstance();
            // Requests pickup addresses for the current merchant id near this position; the reply
            // comes back as 4014.
            shopPresenter.obtainGoodsAddress(shopDataManager.getMid(),Global.mCurrentLon,Global.mCurrentLat);
            // One fix is enough: later fixes would replace the pickup point the user chose.
            mLocClient.stop();
        }
    }

    /**
     * A single listener instance is registered on every client that initLocation creates.
     */
    private MyLocationListener myLocationListener=new MyLocationListener();

    /**
     * 获取定位信息
     */
    public void initLocation() {
        RtLog.e("HttpRequest","---------initLocation---------------");
        // The previous client is stopped before it is replaced, so two clients cannot both deliver
        // fixes.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(myLocationListener);
        LocationClientOption option = new LocationClientOption();

        option.setOpenGps(true);                                       // 打开gps
        // bd09ll is Baidu's latitude/longitude coordinate type, which the pickup lookup receives.
        option.setCoorType("bd09ll");                       // 设置坐标类型

        //设置发起定位请求的间隔，单位ms
        option.setScanSpan(1000);

        mLocClient.setLocOption(option);
        mLocClient.start();
    }



    /**
     * 更新默认地址
     *
     * @param addressInforBean
     */
    @Subscribe(tags = {@Tag("update_default_address")}, thread = EventThread.MAIN_THREAD)
    public void updateDefaultAddress(AddressInforBean addressInforBean) {
        // An address posted on the bus is applied in three cases: nothing is shown, the shown
        // address is an empty placeholder, or it has the same id as the shown one, as when that
        // address was edited; another address is applied when it was picked, not deleted.
        AddressInforBean defaultAddress = addressBaseAdapter.getDefaultAddressBean();

        if (defaultAddress != null) {
            int defaultAddressId = defaultAddress.getId();                     // 获取默认地址的Id
            int tmpAddressId = addressInforBean.getId();                       // 获取新地址的Id
            if (defaultAddress.isEmpty() || defaultAddress.getEmpty() == -1) {         // 最开始展示地址为空，将选择的地址设置为默认地址
                handlerAddressInfor(addressInforBean);
                addressBaseAdapter.notifyDataSetChanged();
            } else {
                // For example, if the shown address has id 5, a posted id 5 is applied. A posted
                // id 7 is applied unless it reports isEmpty().
                if (tmpAddressId == defaultAddressId || !addressInforBean.isEmpty()) {
                    handlerAddressInfor(addressInforBean);
                    addressBaseAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // When nothing is shown yet, any posted address is taken.
            handlerAddressInfor(addressInforBean);
            addressBaseAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 处理选择地址Bean
     *
     * @param addressInforBean
     */
    private void handlerAddressInfor(AddressInforBean addressInforBean) {

        // Fields are copied into the existing bean rather than replacing it, so the pickup and
        // dispatch type already on the bean are kept. Index 1 targets the merchant bean, which
        // must already exist; only the user bean copies the area.
        if (addressBaseAdapter.getIndex() == 1) {
            selefGoodsDefaultAddressBean.setId(addressInforBean.getId());
            selefGoodsDefaultAddressBean.setName(addressInforBean.getName());
            selefGoodsDefaultAddressBean.setAddress(addressInforBean.getAddress());
            selefGoodsDefaultAddressBean.setMobile(addressInforBean.getMobile());
            selefGoodsDefaultAddressBean.setEmpty(addressInforBean.getEmpty());
            addressBaseAdapter.setDefaultAddressBean(selefGoodsDefaultAddressBean);
        } else {
            userDefaultAddressBean.setId(addressInforBean.getId());
            userDefaultAddressBean.setName(addressInforBean.getName());
            userDefaultAddressBean.setMobile(addressInforBean.getMobile());
            userDefaultAddressBean.setArea(addressInforBean.getArea());
            userDefaultAddressBean.setAddress(addressInforBean.getAddress());
            userDefaultAddressBean.setEmpty(addressInforBean.getEmpty());

            addressBaseAdapter.setDefaultAddressBean(userDefaultAddressBean);
        }
    }

    /**
     * 提交订单点击事件
     *
     * @param view
     */
    @Override
    @OnClick({R.id.flConfirm})
    public void onViewClicked(View view) {
        AddressInforBean addressInforBean =addressBaseAdapter.getDefaultAddressBean();

        // A null address, or one reporting isEmpty(), blocks submission with a toast.
        boolean addressBeanFlag= addressInforBean != null && !addressInforBean.isEmpty();                  // true 地址正确

        if(addressBeanFlag){
            if(payMethodFlag){
                int payType = defaultPayFlag ? 2 : 1;                    // 获取默认支付方式  2 微信支付 1 为支付宝支付

                // isClickFlag blocks repeat submissions until success or failed for code 4009 sets
                // it back to true.
                if (isClickFlag) {
                    isClickFlag = false;
                    startLoadProgressAnimation(ivLoading,tvTxt,R.string.view_submit_order_txt);
                    payMoneyAndCreateOrder(payType);
                }
            }else{
                // Multi-item orders choose the method in the PayDialog, which calls
                // payMoneyAndCreateOrder through payDataCallback.
                showDialog();
            }
        }else{
            ToastUtil.showShortToast(R.string.toast_write_address_infor);
        }
    }

    private void payView(){
        if(defaultPayFlag){
            ivWxPay.setSelected(true);
            ivAliPay.setSelected(false);
        }else{
            ivWxPay.setSelected(false);
            ivAliPay.setSelected(true);
        }
    }




    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1000 is the coupon page started from dataCallback, and 1001 is the result
        // code that carries a choice. The returned coupon updates the first used-coupon entry with
        // the same order id. If no entry matches, the list is unchanged but still re-shown and
        // re-totalled.
        if ((requestCode == 1000) && (resultCode == 1001)) {
            ConpuonBean conpuonBean = (ConpuonBean) data.getSerializableExtra("selectedObj");
            List<ConpuonBean> usedConpuonList = ShopDataManager.getInstance().getUsedConpuonList();
                for (ConpuonBean temp : usedConpuonList) {
                    if (temp.getOrderId() == conpuonBean.getOrderId()) {
                        temp.setSelected(conpuonBean.isSelected());
                        temp.setId(conpuonBean.getId());
                        temp.setMoney(conpuonBean.getMoney());
                        break;
                    }

            }
            osliveConfirmGoodsOrderItemAdapter.setArrayListConpuon(usedConpuonList);
            osliveConfirmGoodsOrderItemAdapter.notifyDataSetChanged();
            calOrderTotalPrice();
        }
    }


    @Override
    public void success(int what, Object obj) {
        // Default user address reply (1025); the stored delivery choice is merged in so the
        // address keeps its pickup flag and dispatch type.
        if (what == 1025) {                          // 获取默认收货地址
            if (obj instanceof AddressInforBean) {
                userDefaultAddressBean = (AddressInforBean) obj;

                AddressInforBean addressBeanLogic = ShopDataManager.getInstance().getGoodsAddressLogicBean();
                // Cart checkout ignores the stored choice, so the address gets pickup 0.
                if (type == TWO_TYPE) {
                    addressBeanLogic = null;
                }

                if(addressBeanLogic!=null){
                    userDefaultAddressBean.setPickup(addressBeanLogic.getPickup());
                    // For example, if the stored dispatch type is 2 and the user just switched to
                    // mail, the flag forces 1 instead of reusing 2.
                    if (userAddressFlag) {                             // 切换到邮寄时，设为邮寄
                        userAddressFlag = false;
                        userDefaultAddressBean.setDispatch_type(1);
                    }else{
                        // 沿用上次的配送方式
                        userDefaultAddressBean.setDispatch_type(addressBeanLogic.getDispatch_type());
                    }
                }else{
                    userDefaultAddressBean.setPickup(0);
                }

                addressBaseAdapter.setDefaultAddressBean(userDefaultAddressBean);
                addressBaseAdapter.notifyDataSetChanged();
            }
        } else if (what == 4010) {                          // 获取订单信息
            if (obj instanceof GoodsInforBean) {
                GoodsInforBean goodsInforBean = (GoodsInforBean) obj;
                AddressInforBean addressBean=new AddressInforBean();
                 if (goodsInforBean.isPickup()) {
                    addressBean.setPickup(goodsInforBean.getPickup());
                    addressBean.setDispatch_type(goodsInforBean.getDispatch_type());

                    if (goodsInforBean.getDispatch_type() == 2) {                              // 自提
                        addressBean.setMobile(goodsInforBean.getSellmobile());
                        addressBean.setAddress(goodsInforBean.getPickup_address());
                        selefGoodsDefaultAddressBean=addressBean;
                    }else if (goodsInforBean.getDispatch_type() == 1) {                  // 邮寄
                        addressBean.setName(goodsInforBean.getName());            // 收货人
                        addressBean.setArea("");           // 地区
                        addressBean.setAddress(goodsInforBean.getAddress());      // 收获地址
                        addressBean.setMobile(goodsInforBean.getMobile());        // 手机号
                        userDefaultAddressBean=addressBean;
                    }else{
                        addressBean.setName(goodsInforBean.getName());            // 收货人
                        addressBean.setArea("");           // 地区
                        addressBean.setAddress(goodsInforBean.getAddress());      // 收获地址
                        addressBean.setMobile(goodsInforBean.getMobile());        // 手机号
                        userDefaultAddressBean=addressBean;
                    }
                }else{  // 邮寄
                     addressBean.setName(goodsInforBean.getName());            // 收货人
                     addressBean.setArea("");           // 地区
                     addressBean.setAddress(goodsInforBean.getAddress());      // 收获地址
                     addressBean.setMobile(goodsInforBean.getMobile());        // 手机号
                     userDefaultAddressBean=addressBean;

                }
                addressBaseAdapter.setDefaultAddressBean(addressBean);
                addressBaseAdapter.notifyDataSetChanged();


                // Saved as the stored delivery choice so later address replies reuse this dispatch
                // type.
                ShopDataManager.getInstance().setGoodsAddressLogicBean(addressBean);

                // 设置产品信息
                List<GoodsInforBean> newList=new ArrayList<>();
                newList.add(goodsInforBean);
                osliveConfirmGoodsOrderItemAdapter.addNewList(newList);
                // The pay section is redrawn so its one-item check sees the new goods list.
                payBaseAdapter.notifyDataSetChanged();

                ShopDataManager shopDataManager=ShopDataManager.getInstance();
                shopDataManager.setMid(goodsInforBean.getMid());
                // The local goods list and coupon data are reset to this single item before the
                // fee and total are recomputed from them.
                ShopDataManager.getInstance().setLocalGoodsDataList(newList);
                shopDataManager.initConpuonData(newList);

                dispatchFeeTotal=osliveConfirmGoodsOrderItemAdapter.calExpressFeeMoney();
                calOrderTotalPrice();
            }
        } else if (what == 4009) {                          // 创建订单成功后发起支付
            if (obj instanceof CreateOrderSuccessBean) {
                CreateOrderSuccessBean createOrderSuccessBean = (CreateOrderSuccessBean) obj;
                // Pays with the payType saved by payMoneyAndCreateOrder. The AppPay listener shows
                // the success dialog or closes the screen with status 0.
                pay(payType, createOrderSuccessBean, new AppPay.OnPayListener() {
                    @Override
                    public void onFinish(boolean isPaySuccess) {
                        if (isPaySuccess) {
                            showSuccessDialog();
                        } else {
                            ToastUtil.showShortToast(R.string.toast_pay_failed);
                            payStatusJumpPage(0);
                        }
                    }
                });
                // The submit button and loading view are reset as soon as payment starts, not when
                // its result arrives.
                isClickFlag = true;
                dismissAnimation(ivLoading,tvTxt,R.string.home_oslive_submit_order);
                if (osliveBuyGoodsDialog != null) {
                    osliveBuyGoodsDialog.stopLoadView();
                }
            }
        }else if(what==4014){
            if (obj instanceof AddressInforModel){
                List<AddressInforBean> list= ((AddressInforModel) obj).getList();

                AddressInforBean addressInforBean = null;
                if (list.size() == 1) {
                    addressInforBean = list.get(0);
                }else{
                    addressInforBean = new AddressInforBean();
                    addressInforBean.setEmpty(1);
                }

                AddressInforBean addressBeanLogic = ShopDataManager.getInstance().getGoodsAddressLogicBean();
                if (type == TWO_TYPE) {
                    addressBeanLogic = null;
                }

                if(addressBeanLogic!=null){
                    addressInforBean.setPickup(addressBeanLogic.getPickup());
                    if (selfAddressFlag) {                                        // 切换到自提时，设为自提
                        selfAddressFlag = false;
                        addressInforBean.setDispatch_type(2);                    // 商家自提
                    }else{
                        // 沿用上次的配送方式
                        addressInforBean.setDispatch_type(addressBeanLogic.getDispatch_type());
                    }
                }else{
                    addressInforBean.setPickup(0);
                }

                // Kept as the merchant bean, so switching back to pickup later reuses it without
                // locating again.
                selefGoodsDefaultAddressBean =addressInforBean ;

                addressBaseAdapter.setDefaultAddressBean(addressInforBean);
                addressBaseAdapter.notifyDataSetChanged();

            }
        }
    }

    /**
     * 监听微信支付是否成功
     *
     * @param status success/fail
     */
    @Subscribe(tags = {@Tag("pay_wx_status")}, thread = EventThread.MAIN_THREAD)
    public void wxPayStatus(String status) {
        // Only "success" and "fail" are acted on; any other status string is ignored.
        if ("success".equals(status)) {
            showSuccessDialog();
        } else if ("fail".equals(status)) {
            ToastUtil.showShortToast(R.string.toast_pay_failed);
            payStatusJumpPage(0);
        }
    }

    /**
     * 付款
     */
    public void pay(int payType, CreateOrderSuccessBean createOrderSuccessBean, AppPay.OnPayListener listener) {
        // AppPay is created once, so the listener passed on the first call is the one it keeps.
        if (pay == null) {
            pay = new AppPay(this, listener);
        }
        pay.pay(payType, createOrderSuccessBean);
    }

    /**
     * 支付成功弹窗
     */
    private void showSuccessDialog() {
        // The dialog is built and sized once (screen width minus 95 dp) and simply re-shown
        // afterwards.
        if (paySuccessDialog == null) {
            paySuccessDialog = new PaySuccessDialog(this);
            paySuccessDialog.setDataCallback(successDataCallback);
            paySuccessDialog.show();

            WindowManager.LayoutParams params = paySuccessDialog.getWindow().getAttributes();
            params.width = AppScreenUtil.getScreenWidth() - AppScreenUtil.dip2px(95);
            paySuccessDialog.getWindow().setAttributes(params);
            paySuccessDialog.getWindow().setWindowAnimations(R.style.dialog_anim_slide2);
        } else {
            paySuccessDialog.show();
        }
    }

    /**
     * 支付成功事件
     */
    private PaySuccessDialog.DataCallback successDataCallback = new PaySuccessDialog.DataCallback() {
        @Override
        public void confirmDismiss() {
            // Closing the success dialog closes the screen with status 1.
            payStatusJumpPage(1);
        }
    };

    /**
     * @param status 0 支付失败  1 支付成功
     */
    private void payStatusJumpPage(int status) {
        // Posts the status and the starting "from" value on "pay_close_page", then finishes this
        // screen.
        RbPayBean rbPayBean = new RbPayBean();
        rbPayBean.setStatus(status);
        rbPayBean.setStartFrom(from);

        RxBus.get().post("pay_close_page", rbPayBean);
        finish();
    }

    @Override
    public void failed(int what, int arg1, String obj) {
        // Every failure shows the server message; only a failed order creation (4009) re-enables
        // submit and stops the loading views.
        ToastUtil.showShortToast(obj);
            if (what == 4009) {                     // 创建订单
                isClickFlag = true;
                dismissAnimation(ivLoading,tvTxt,R.string.home_oslive_submit_order);
                if (osliveBuyGoodsDialog != null) {
                    osliveBuyGoodsDialog.stopLoadView();
                }
            }
    }

    /**
     * 弹出支付弹窗
     */
    private void showDialog() {
        // Built once with a bottom full-screen layout and reused on later submits.
        if (osliveBuyGoodsDialog == null) {
            osliveBuyGoodsDialog = new PayDialog(context);
            osliveBuyGoodsDialog.setDataCallback(payDataCallback);
            osliveBuyGoodsDialog.show();

            DialogUtil.setBottomFullScreenDialogData(osliveBuyGoodsDialog, 0, false);
        } else {
            osliveBuyGoodsDialog.show();
        }
    }

    /**
     * 支付事件
     */
    private PayDialog.DataCallback payDataCallback = new PayDialog.DataCallback() {
        @Override
        public void payMoney(int payType) {
            payMoneyAndCreateOrder(payType);                                            // 支付 点击
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the shared ShopDataManager data when the screen goes away and stops any running
        // location client.
        ShopDataManager.getInstance().onDestroyData();
        if (mLocClient != null) {
            mLocClient.stop();
        }

    }


    /**
     * Saved here because the 4009 reply in success() starts payment with it.
     */
    private int payType;
    private void payMoneyAndCreateOrder(int payType) {
        AddressInforBean addressInforBean = addressBaseAdapter.getDefaultAddressBean();
        this.payType = payType;

        int aid,mid,goodId,addressId,dispatchType;
        String conpuonIds,spm;
        int num;
        // 产品购买
        if (type == ONE_TYPE) {
            ShopDataManager shopDataManager = ShopDataManager.getInstance();
            GoodsInforBean goodsInforBean = shopDataManager.getLocalGoodsDataList().get(0);
            spm = goodsInforBean.getSpm();
            num = goodsInforBean.getNum();
            aid = shopDataManager.getAid();
            mid = shopDataManager.getMid();
            addressId = addressInforBean.getId();



            dispatchType=addressInforBean.getDispatch_type();
            // A dispatch type of 0 is sent as -1.
            if(dispatchType==0){
                dispatchType=-1;
            }

            List<ConpuonBean> list =shopDataManager.getUsedConpuonList();
            ConpuonBean conpuonBean=list.get(0);
            // The coupon id is sent only when the first used coupon is selected; otherwise null is
            // sent.
            conpuonIds= null;

            if(conpuonBean.isSelected()){
                conpuonIds=conpuonBean.getId()+"";
            }

            shopPresenter.createOrderByBuyNow(spm,num,aid,mid, addressId,payType,dispatchType,conpuonIds);
        } else if (type == TWO_TYPE) {
            // 购物车
            ShopDataManager shopDataManager = ShopDataManager.getInstance();
            shopDataManager.getLocalGoodsDataList();
            addressId = addressInforBean.getId();

            // 订单Id-优惠券Id，以逗号分隔，优惠券Id为0代表没有使用优惠券
            StringBuffer sb=new StringBuffer();

            List<ConpuonBean> list = ShopDataManager.getInstance().getUsedConpuonList();
            int total=list.size();

            for(int i=0;i<total;i++){
                ConpuonBean conpuonBean=list.get(i);
                sb.append(conpuonBean.getOrderId());
                sb.append("-");
                if(conpuonBean.isSelected()){
                    sb.append(conpuonBean.getId());
                    sb.append(",");
                }else{
                    sb.append("0,");
                }
            }
            conpuonIds=sb.toString();
            int length=conpuonIds.length();
            if(length>0){
                conpuonIds=conpuonIds.substring(0,length-1);
            }

            shopPresenter.createOrderByShoppingCart(addressId, conpuonIds,payType,null);
        } else if (type == THREE_TYPE) {
            // 再次支付
            ShopDataManager shopDataManager = ShopDataManager.getInstance();
            GoodsInforBean goodsInforBean = shopDataManager.getLocalGoodsDataList().get(0);

            // A missing address is sent as id -1.
            addressId = addressInforBean==null ? -1:addressInforBean.getId();
            goodId = goodsInforBean.getId();

            dispatchType=addressInforBean.getDispatch_type();
            if(dispatchType==0){
                dispatchType=-1;
            }

            List<ConpuonBean> list = ShopDataManager.getInstance().getUsedConpuonList();
            ConpuonBean conpuonBean=list.get(0);

            // As in buy-now, only a selected first coupon sends its id; otherwise null.
            conpuonIds=null;

            if(conpuonBean.isSelected()){
                conpuonIds=""+conpuonBean.getId();
            }

            shopPresenter.createOrderByOrderPay(addressId, goodId,payType,dispatchType,conpuonIds);
        }
    }

    /**
     * 计算购物总价钱
     */
    private void calOrderTotalPrice(){
        // The total is the selected goods price minus every selected coupon's money, plus the
        // dispatch fee. For example, goods 100 with a 10 coupon and a fee of 8 give the string
        // "98.0" before handlerPriceStr formats it.
        float totalMoney=ShopDataManager.getInstance().calSelectedGoodsTotalPrice();

        List<ConpuonBean> list = ShopDataManager.getInstance().getUsedConpuonList();

        if(list.size()>0){
            int conpuonAmount=0;
            for(ConpuonBean conpuonBean:list){
                if(conpuonBean.isSelected()){
                    conpuonAmount=conpuonAmount+conpuonBean.getMoney();
                }
            }

            totalMoney=totalMoney-conpuonAmount;
        }

        // 设置总价钱
        String intGotalMoney=""+(totalMoney+dispatchFeeTotal);
        intGotalMoney=BusinessUtil.handlerPriceStr(intGotalMoney);
        intGotalMoney="##"+intGotalMoney;

        String strTotalPrice="¥ ";
        CharSequence spannableString=BusinessUtil.changePriceTextStyle(strTotalPrice,intGotalMoney,false);
        tvOrderPrice.setText(spannableString);

        // Shows the total goods count as the item-count label.
        String strGoodsTotalNum="共"+ShopDataManager.getInstance().getGoodsTotalNum()+"件，";
        goodsNum.setText(strGoodsTotalNum);
    }

    private GoodsMailAddressAdapter.CallDataback godsMailAddressCallback=new GoodsMailAddressAdapter.CallDataback(){

        @Override
        public void goinAddressListPage() {
            // A null address opens nothing; pickup with dispatch type 2 opens the map page, and
            // anything else opens the address manager.
            AddressInforBean addressInforBean = addressBaseAdapter.getDefaultAddressBean();

            if (addressInforBean != null) {
                boolean isPickUp=addressInforBean.isPickUp();
                int dispatchType=addressInforBean.getDispatch_type();

                if(isPickUp && dispatchType==2){
                    gotoActivity(OsliveSelfAddressMapActivity.class, addressInforBean);
                }else{
                    gotoActivity(OsliveAddressManagerActivity.class, addressInforBean);
                }
            }
        }

        @Override
        public void obtainGoodsSelfAddressInfor() {
            if(selefGoodsDefaultAddressBean==null){
                selfAddressFlag=true;
                initLocation();
            }else{
                selefGoodsDefaultAddressBean.setDispatch_type(2);
                addressBaseAdapter.setDefaultAddressBean(selefGoodsDefaultAddressBean);
                addressBaseAdapter.notifyDataSetChanged();
            }

        }

        @Override
        public void obtainUserDefaultAddress() {
            if(userDefaultAddressBean==null){
                userAddressFlag=true;
                userPresenter.obtainDefaultAddressInfor();                     // 获取用户收件地址
            }else{
                userDefaultAddressBean.setDispatch_type(1);
                addressBaseAdapter.setDefaultAddressBean(userDefaultAddressBean);
                addressBaseAdapter.notifyDataSetChanged();
            }
        }
    };

    private OsliveConfirmGoodsOrderItemAdapter.DataCallback dataCallback=new OsliveConfirmGoodsOrderItemAdapter.DataCallback(){

        @Override
        public void goCouponCntreActivity(GoodsInforBean goodsInforBean) {
            orderId=goodsInforBean.getId();

            Intent intent=new Intent(context, MyCouponCentreActivity.class);
            intent.putExtra("obj",1);
            intent.putExtra("mid",goodsInforBean.getMid());
            intent.putExtra("goodsId",goodsInforBean.getGoodsid());
            intent.putExtra("num",goodsInforBean.getNum());
            intent.putExtra("price",goodsInforBean.getPrice());
            intent.putExtra("orderId",orderId);
            startActivityForResult(intent,1000);
        }
    };
}
