/*
 * Shows the live-stream shopping cart with paging, select-all, per-item quantity edits, deletion
 * and checkout. initView wires the views, creates the presenter and adapter, and requests page 1.
 * The presenter answers through success and failed, where flag 4004 carries the cart list and flag
 * 4005 the result of a delete. Shared state ties the steps together: page drives paging,
 * ivSelectedAllFlag mirrors the select-all icons, initBottomViewFlag picks the checkout bar or the
 * delete bar, and delOne marks a pending single-item delete. After each load, delete, selection
 * change or quantity event, the total and checkout count are recomputed from the adapter.
 */
package com.ralnerel.doudeduo.activity.oslive;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.personal.baseutils.bean.shop.GoodsInforBean;
import com.personal.baseutils.model.shop.ShoppingCartModel;
import com.personal.baseutils.widget.AppScreenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.oslive.OsliveShoppingCartAdapter;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.modlogic.shop.ShopContract;
import com.ralnerel.doudeduo.modlogic.shop.ShopDataManager;
import com.ralnerel.doudeduo.modlogic.shop.ShopPresenter;
import com.ralnerel.doudeduo.rb.bean.RbGoodsInforBean;
import com.ralnerel.doudeduo.rb.bean.RbPayBean;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.utils.ToastUtil;
import com.ralnerel.doudeduo.utils.VerticalSpacesItemDecoration;
import com.ralnerel.doudeduo.widget.CustomTextView;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

/**
 * 直播购物车
 * */
public class OsliveShoppingCartActivity extends BaseFragmentActivity implements ShopContract.ShopView {

    @BindView(R.id.llParent)
    View llParent;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.flRightFunction)
    FrameLayout flRightFunction;
    @BindView(R.id.tvRight)
    TextView tvRight;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.llOrderMoney)
    LinearLayout llOrderMoney;
    @BindView(R.id.llOrderDell)
    LinearLayout llOrderDell;
    @BindView(R.id.rvLoad)
    RecyclerView rvLoad;
    @BindView(R.id.ivSelectedAll)
    ImageView ivSelectedAll;
    @BindView(R.id.ivSelectedAllDel)
    ImageView ivSelectedAllDel;
    @BindView(R.id.totalPrice)
    CustomTextView totalPrice;
    @BindView(R.id.Accounting)
    TextView Accounting;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.tvDelData)
    TextView tvDelData;

    private ShopPresenter shopPresenter;
    private OsliveShoppingCartAdapter osliveShoppingCartAdapter;

    /**
     * True while both select-all icons show selected; it is reset to false after every list load.
     */
    private boolean ivSelectedAllFlag = false;
    /**
     * False shows the checkout bar, true shows the delete bar with the right-hand text reading
     * finish.
     */
    private boolean initBottomViewFlag = false;
    /**
     * Next page to request: reset to 1 on refresh and advanced only after a full page arrives.
     */
    private int page = 1;

    /**
     * Read from the "obj" extra and passed on unchanged as "from" to the order screen.
     */
    private String from;

    @Override
    protected int setLayout() {
        return R.layout.oslive_activity_shopping_cart;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isIfRegisterRxBus() {
        return true;
    }

    @Override
    protected void initView() {
        from = getIntent().getStringExtra("obj");
        handlerMarginTop(llParent);
        tvTitleName.setText(R.string.oslive_shopping_cart_title_txt);

        flRightFunction.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.oslive_shopping_cart_manager);

        shopPresenter = new ShopPresenter(this);
        osliveShoppingCartAdapter = new OsliveShoppingCartAdapter(this);
        osliveShoppingCartAdapter.setDataCallback(dataCallback);

        rvLoad.setLayoutManager(new LinearLayoutManager(this));
        rvLoad.addItemDecoration(new VerticalSpacesItemDecoration(AppScreenUtil.dip2px(8)));
        rvLoad.setAdapter(osliveShoppingCartAdapter);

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

        // The first load starts at page 1; the bottom bar and a zero total are shown before any
        // response arrives.
        page = 1;
        request();

        bottomView();
        calOrderTotalPrice(0);
    }

    private void request() {
        // The response comes back asynchronously to success or failed under flag 4004.
        shopPresenter.obtainMyShoppingCardsList(page);
    }

    @Override
    @OnClick({R.id.flRightFunction, R.id.Accounting, R.id.ivSelectedAll, R.id.llOrderMoney, R.id.ivSelectedAllDel, R.id.llOrderDell, R.id.tvDelData})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flRightFunction: //完成，管理
                // Each tap on the right-hand title area toggles between normal and manage mode.
                initBottomViewFlag = !initBottomViewFlag;
                bottomView();
                break;

            case R.id.ivSelectedAll: //全选
            case R.id.ivSelectedAllDel: //全选
            case R.id.llOrderMoney: //全选
                // Ignored on an empty list, so the select-all icons never show selected with
                // nothing to select.
                if (osliveShoppingCartAdapter.getItemCount() > 0) {
                    ivSelectedAllFlag = !ivSelectedAllFlag;
                    AllSelectedView();
                    osliveShoppingCartAdapter.allSelectedStatues(ivSelectedAllFlag);
                    calOrderTotalPrice(osliveShoppingCartAdapter.calSelectedGoodsTotalPrice());
                    AccountingTxt();
                }
                break;

            case R.id.tvDelData: //删除
                if (osliveShoppingCartAdapter.haveSelectedData()) {
                    // Blocks a second delete request while one is pending; both success and failed
                    // set the flag back to true for flag 4005.
                    if (isClickFlag) {
                        isClickFlag = false;
                        // delOne stays null on this path, so success clears every selected item
                        // rather than a single one.
                        shopPresenter.delGoodsFromCard(osliveShoppingCartAdapter.obtainSelectedIdStr());
                        startLoadProgressAnimation(ivLoading, tvDelData, R.string.view_del_data_txt);
                    }
                } else {
                    ToastUtil.showShortToast(R.string.toast_you_no_selected);
                }

                break;

            case R.id.Accounting: //结算
                if (osliveShoppingCartAdapter.haveSelectedData()) {
                    // The selected goods reach the order screen through the ShopDataManager
                    // singleton; the intent carries only the order type and the origin.
                    List<GoodsInforBean> selectedGoodsList = osliveShoppingCartAdapter.getSelectedGoodsList();
                    ShopDataManager.getInstance().setLocalGoodsDataList(selectedGoodsList);
                    Intent intent = new Intent(OsliveShoppingCartActivity.this, OsliveGoodsOrderActivity.class);
                    intent.putExtra("obj", OsliveGoodsOrderActivity.TWO_TYPE);
                    intent.putExtra("from", from);
                    startActivity(intent);
                } else {
                    ToastUtil.showShortToast(R.string.toast_you_no_selected);
                }
                break;
        }
    }

    private void AllSelectedView() {
        // The checkout bar and the delete bar each have their own select-all icon, and both are
        // kept in the same state.
        ivSelectedAllDel.setSelected(ivSelectedAllFlag);
        ivSelectedAll.setSelected(ivSelectedAllFlag);
    }

    private void bottomView() {
        if (initBottomViewFlag) {
            llOrderDell.setVisibility(View.VISIBLE);
            llOrderMoney.setVisibility(View.GONE);
            tvRight.setText(R.string.oslive_shopping_finish);
        } else {
            llOrderDell.setVisibility(View.GONE);
            llOrderMoney.setVisibility(View.VISIBLE);
            tvRight.setText(R.string.oslive_shopping_cart_manager);
        }

    }

    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("pay_close_page")})
    public void paySuccess(RbPayBean rbPayBean) {
        // Closing on the pay_close_page event takes the user out of the cart once the order flow
        // reports that payment is done.
        finish();
    }

    /**
     * 监听数量
     */
    @Subscribe(thread = EventThread.MAIN_THREAD, tags = {@Tag("update_goods_num")})
    public void updateGoods(RbGoodsInforBean rbGoodsInforBean) {
        int goodsID = rbGoodsInforBean.getId();
        int goodsNum = rbGoodsInforBean.getNum();

        // The adapter's quantity is updated first so the recomputed total includes the new count.
        osliveShoppingCartAdapter.updateGoodsData(goodsID, goodsNum);
        calOrderTotalPrice(osliveShoppingCartAdapter.calSelectedGoodsTotalPrice());
    }

    @Override
    public void success(int requestFlag, Object result) {
        if (requestFlag == 4004) {
            // Both calls are made because either a refresh or a load-more may have started this
            // request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            if (result instanceof ShoppingCartModel) {
                ShoppingCartModel shoppingCartModel = (ShoppingCartModel) result;
                List<GoodsInforBean> list = shoppingCartModel.getList();

                int listSize = list.size();

                // Page 1 replaces the list and switches between the empty and content states;
                // later pages are appended without changing that state.
                if (page == 1) {
                    osliveShoppingCartAdapter.refreshDataList(list);
                    if (listSize == 0) {
                        loading.showEmpty();
                    } else {
                        loading.showContent();
                    }
                } else {
                    osliveShoppingCartAdapter.moreDataList(list);
                }

                // A page of 10 is taken as full: page 1 with 10 items moves page to 2 and enables
                // load-more, while 7 items disable it. If the last page holds exactly 10, the next
                // request returns 0 and disables load-more then.
                if (listSize == 10) {
                    page ++;
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }

                calOrderTotalPrice(osliveShoppingCartAdapter.calSelectedGoodsTotalPrice());

                // Select-all is cleared after every load, but the total and count still come from
                // the adapter's own selection state.
                ivSelectedAllFlag = false;
                AllSelectedView();
                AccountingTxt();
            }

        } else if (requestFlag == 4005) {
            // delOne set means a single-item delete from the adapter callback; otherwise the
            // delete button removed every selected item.
            if (delOne != null) {
                osliveShoppingCartAdapter.delOneData(delOne.getId());
                delOne = null;
            } else {
                osliveShoppingCartAdapter.clearDelData();
            }

            if (osliveShoppingCartAdapter.getItemCount() == 0) {
                loading.showEmpty();
            }

            calOrderTotalPrice(osliveShoppingCartAdapter.calSelectedGoodsTotalPrice());

            // The select-all state is recomputed from the items that remain, for example after
            // deleting the only unselected item.
            ivSelectedAllFlag = osliveShoppingCartAdapter.checkSelectAll();
            AllSelectedView();
            AccountingTxt();

            disProgressDialog();
            isClickFlag = true;
            dismissAnimation(ivLoading, tvDelData, R.string.view_del);
        }
    }

    /**
     * Non-null only while a single-item delete is pending; success and failed both clear it.
     */
    private GoodsInforBean delOne = null;

    @Override
    public void failed(int requestFlag, int code, String msg) {
        if (requestFlag == 4004) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            // A failed first page shows the content state rather than an error or empty view.
            if (page == 1) {
                loading.showContent();
            }

            ivSelectedAllFlag = false;
            AllSelectedView();
        } else if (requestFlag == 4005) {
            delOne = null;
            disProgressDialog();
            ToastUtil.showShortToast(msg);
            isClickFlag = true;
            dismissAnimation(ivLoading, tvDelData, R.string.view_del);
        }
    }

    private void AccountingTxt() {
        // With 3 goods selected the button shows the checkout label followed by "(3)"; with none
        // it shows the bare label.
        int selectGoodNum = osliveShoppingCartAdapter.selectGoodNum();
        if (selectGoodNum == 0) {
            Accounting.setText(R.string.home_shopping_cart_jiesuan);
        } else {
            Accounting.setText(getString(R.string.home_shopping_cart_jiesuan)+"("+selectGoodNum+")");
        }
    }

    private void calOrderTotalPrice(float money) {
        // The float is turned into text by string concatenation (12.5f gives "12.5") before
        // handlerPriceStr formats it. The "##" prefix is then handed to changePriceTextStyle
        // together with the yen-sign prefix.
        String resultPrice = "##"+BusinessUtil.handlerPriceStr(money+"");
        totalPrice.setText(BusinessUtil.changePriceTextStyle("\u00a5 ", resultPrice, false));
    }

    /**
     * Callbacks from the adapter for swipe or single-item delete, selection changes and quantity
     * edits.
     */
    private OsliveShoppingCartAdapter.DataCallback dataCallback = new OsliveShoppingCartAdapter.DataCallback() {
        @Override
        public void delData(GoodsInforBean goodsInforBean) {
            // Recorded before the request so that success removes just this item instead of the
            // whole selection.
            delOne = goodsInforBean;
            showProgressDialog();
            // Builds a one-id string, in the same parameter form that obtainSelectedIdStr supplies
            // for a batch delete.
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(goodsInforBean.getId());
            shopPresenter.delGoodsFromCard(stringBuffer.toString());
        }

        @Override
        public void selectedAction(boolean flag) {
            ivSelectedAllFlag = flag;
            AllSelectedView();
            float money = osliveShoppingCartAdapter.calSelectedGoodsTotalPrice();
            calOrderTotalPrice(money);
            AccountingTxt();
        }

        @Override
        public void calTotalPrice(boolean isSelect, int goodsNum, int goodsID) {
            // The local total changes only when the edited item is selected; the new quantity is
            // always sent to the server.
            if (isSelect) {
                float money = osliveShoppingCartAdapter.calSelectedGoodsTotalPrice();
                calOrderTotalPrice(money);
            }
            shopPresenter.updateCartGoodsNum(goodsID, goodsNum);
        }
    };

}
