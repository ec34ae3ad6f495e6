/*
 * Shows the shopping cart as a paged list with pull-to-refresh and load-more, a select-all toggle,
 * a running total of the selected goods and a checkout button. A manage mode swaps the checkout
 * bar for a delete bar. initView wires the adapter and the refresh listener, and lazyLoad and
 * onResume start loading through ShopPresenter, whose results return through success and failed
 * keyed by request code. Selection and quantity changes come up from the adapter's DataCallback.
 * After each change the fragment reads the total, the select-all state and the checkout count back
 * from the adapter. The page counter and ivSelectedAllFlag are shared by all these paths.
 */
package com.ralnerel.doudeduo.fragment.home;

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

import com.personal.baseutils.bean.shop.GoodsInforBean;
import com.personal.baseutils.model.shop.ShoppingCartModel;
import com.personal.baseutils.widget.AppScreenUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.oslive.OsliveGoodsOrderActivity;
import com.ralnerel.doudeduo.adapter.oslive.OsliveShoppingCartAdapter;
import com.ralnerel.doudeduo.base.BaseLazyFragment;
import com.ralnerel.doudeduo.modlogic.shop.ShopContract;
import com.ralnerel.doudeduo.modlogic.shop.ShopDataManager;
import com.ralnerel.doudeduo.modlogic.shop.ShopPresenter;
import com.ralnerel.doudeduo.rb.bean.RbGoodsInforBean;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.utils.ToastUtil;
import com.ralnerel.doudeduo.utils.VerticalSpacesItemDecoration;
import com.ralnerel.doudeduo.widget.CustomTextView;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

public class HomeTabShoppingCartFragment extends BaseLazyFragment implements ShopContract.ShopView {
    @BindView(R.id.llParent)
    View llParent;
    @BindView(R.id.flBack)
    FrameLayout flBack;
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
    /**
     * Created in initView; lazyLoad checks it for null so a load before the views exist is
     * skipped.
     */
    private ShopPresenter shopPresenter;
    /**
     * Tracks whether every row counts as selected; AllSelectedView copies it onto both select-all
     * icons.
     */
    private boolean ivSelectedAllFlag = false;
    /**
     * true means manage mode with the delete bar shown; flipped by each flRightFunction tap.
     */
    private boolean initBottomViewFlag = false;

    private OsliveShoppingCartAdapter osliveShoppingCartAdapter;
    /**
     * Next page to request, starting at 1; reset to 1 on refresh and advanced in success only
     * after a full page.
     */
    private int page = 1;

    @Override
    protected void initView() {
        handlerMarginTop(llParent);
        flBack.setVisibility(View.INVISIBLE);
        tvTitleName.setText(R.string.oslive_shopping_cart_title_txt);
        flRightFunction.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.oslive_shopping_cart_manager);

        // The presenter takes this fragment as its view, so results arrive in success and failed.
        shopPresenter = new ShopPresenter(this);
        osliveShoppingCartAdapter = new OsliveShoppingCartAdapter(getContext());
        osliveShoppingCartAdapter.setDataCallback(dataCallback);
        rvLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLoad.addItemDecoration(new VerticalSpacesItemDecoration(AppScreenUtil.dip2px(8.0F)));
        rvLoad.setAdapter(osliveShoppingCartAdapter);

        // Load-more requests the current page, which success has already advanced; refresh resets
        // to page 1 so success replaces the list instead of appending.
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

        // Applies the non-manage layout and shows a zero total before any data arrives.
        bottomView();
        calOrderTotalPrice(0);
    }

    private void request() {
        shopPresenter.obtainMyShoppingCardsList(page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.oslive_activity_shopping_cart;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (shopPresenter != null) {
            page = 1;
            request();
        }
    }



    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before reloading, so later resumes reload again only if something
        // sets it once more.
        if (Global.refreshShoppingCartData) {
            Global.refreshShoppingCartData = false;
            lazyLoad();
        }
    }

    @OnClick({R.id.flRightFunction
            , R.id.Accounting
            , R.id.ivSelectedAllDel
            , R.id.ivSelectedAll
            , R.id.tvDelData
            , R.id.llOrderDell
            , R.id.llOrderMoney
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flRightFunction:
                // Each tap flips between manage and normal mode, and bottomView then shows the
                // matching bar and right-hand label.
                initBottomViewFlag = !initBottomViewFlag;
                bottomView();
                break;
            case R.id.ivSelectedAll:
            case R.id.ivSelectedAllDel:
            case R.id.llOrderMoney:
                //全选判断
                if (osliveShoppingCartAdapter.getItemCount() > 0) {
                    // All three ids toggle select-all; an empty list ignores the tap so the flag
                    // cannot turn true over nothing. The adapter is updated first because the
                    // total and count are read back from it.
                    ivSelectedAllFlag = !ivSelectedAllFlag;
                    AllSelectedView();
                    osliveShoppingCartAdapter.allSelectedStatues(ivSelectedAllFlag);
                    //计算金额
                    calOrderTotalPrice(osliveShoppingCartAdapter.calSelectedGoodsTotalPrice());
                    AccountingTxt();
                }
                break;
            case R.id.tvDelData:
                //删除数据
                if (osliveShoppingCartAdapter.haveSelectedData()) {
                    // isClickFlag blocks further delete taps until success or failed resets it;
                    // delOne is not set here, so the result clears the selected rows instead of
                    // one row.
                    if (isClickFlag) {
                        isClickFlag = false;
                        shopPresenter.delGoodsFromCard(osliveShoppingCartAdapter.obtainSelectedIdStr());
                        startLoadProgressAnimation(ivLoading, tvDelData, R.string.view_del_data_txt);
                    }
                } else {
                    ToastUtil.showShortToast(R.string.toast_you_no_selected);
                }
                break;
            case R.id.Accounting:
                //进入订单确认界面
                if (osliveShoppingCartAdapter.haveSelectedData()) {
                    // The selected goods are stored in the ShopDataManager singleton before the
                    // order screen is opened with TWO_TYPE.
                    List<GoodsInforBean> orderList = osliveShoppingCartAdapter.getSelectedGoodsList();
                    ShopDataManager.getInstance().setLocalGoodsDataList(orderList);
                    gotoActivity(OsliveGoodsOrderActivity.class, OsliveGoodsOrderActivity.TWO_TYPE);
                } else {
                    ToastUtil.showShortToast(R.string.toast_you_no_selected);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both select-all icons are kept in step because only one of the two bars is visible at a
     * time.
     */
    private void AllSelectedView() {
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

    //处理购物车数量变化
    public void updateGoods(RbGoodsInforBean rbGoodsInforBean) {
        // Applies a quantity change to the row with this id and recomputes the total; the checkout
        // count is not touched.
        int idx = rbGoodsInforBean.getId();
        int num = rbGoodsInforBean.getNum();
        osliveShoppingCartAdapter.updateGoodsData(idx, num);
        calOrderTotalPrice(osliveShoppingCartAdapter.calSelectedGoodsTotalPrice());
    }

    //购物车条目的删除、选中与数量变化回调
    private OsliveShoppingCartAdapter.DataCallback dataCallback = new OsliveShoppingCartAdapter.DataCallback() {
        // Single-row delete: the goods is kept in delOne so the delete result removes just that
        // row, and its id alone is sent as the id string.
        @Override
        public void delData(GoodsInforBean goodsInforBean) {
            delOne = goodsInforBean;
            showProgressDialog();
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append(goodsInforBean.getId());
            shopPresenter.delGoodsFromCard(stringBuffer.toString());
        }

        @Override
        public void selectedAction(boolean flag) {
            // The adapter reports whether all rows are now selected, and the fragment adopts that
            // value instead of toggling.
            ivSelectedAllFlag = flag;
            AllSelectedView();
            //计算金额
            calOrderTotalPrice(osliveShoppingCartAdapter.calSelectedGoodsTotalPrice());
            AccountingTxt();
        }

        @Override
        public void calTotalPrice(boolean flag, int num, int id) {
            // The total is recomputed only when flag is true, but the new quantity goes to the
            // presenter either way.
            if (flag) {
                //计算金额
                calOrderTotalPrice(osliveShoppingCartAdapter.calSelectedGoodsTotalPrice());
            }
            shopPresenter.updateCartGoodsNum(id, num);
        }
    };

    /**
     * 请求成功
     */
    @Override
    public void success(int requestCode, Object data) {
        // Code 4004 carries a ShoppingCartModel page; both indicators are finished because either
        // refresh or load-more may have started the call.
        if (requestCode == 4004) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (data instanceof ShoppingCartModel) {
                ShoppingCartModel shoppingCartModel = (ShoppingCartModel) data;
                List<GoodsInforBean> list = shoppingCartModel.getList();
                int size = list.size();
                // Page 1 replaces the list and chooses the empty or content state; later pages
                // append to it.
                if (page == 1) {
                    osliveShoppingCartAdapter.refreshDataList(list);
                    if (size == 0) {
                        loading.showEmpty();
                    } else {
                        loading.showContent();
                    }
                } else {
                    osliveShoppingCartAdapter.moreDataList(list);
                }
                // Exactly 10 items means more may follow, so page advances and load-more stays on;
                // for example, 7 items on page 2 leaves page at 2 and disables load-more.
                if (size == 10) {
                    page++;
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }

                // After any load the select-all flag is cleared, and the total and the checkout
                // count are taken from the adapter.
                calOrderTotalPrice(osliveShoppingCartAdapter.calSelectedGoodsTotalPrice());
                ivSelectedAllFlag = false;
                AllSelectedView();
                AccountingTxt();
            }
        } else if (requestCode == 4005) {
            // Code 4005: a pending single-row delete removes only delOne's row; otherwise
            // clearDelData handles the rows of a bulk delete.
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
            // Select-all is recomputed from the remaining rows rather than reset.
            ivSelectedAllFlag = osliveShoppingCartAdapter.checkSelectAll();
            AllSelectedView();
            AccountingTxt();

            // Both delete paths end here, so the progress dialog, the click guard and the delete
            // animation are all released together.
            disProgressDialog();
            isClickFlag= true;
            dismissAnimation(ivLoading,tvDelData,R.string.view_del);
        }
    }

    /**
     * 请求失败
     */
    @Override
    public void failed(int requestCode, int code, String msg) {
        if (requestCode == 4004) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // A failed first page falls back to the content state; a failed later page leaves the
            // list and page unchanged.
            if (page == 1) {
                loading.showContent();
            }
            ivSelectedAllFlag = false;
            AllSelectedView();
        } else if (requestCode == 4005) {
            // Clearing delOne keeps a later bulk delete result from being read as this failed
            // single-row delete.
            delOne = null;
            disProgressDialog();
            ToastUtil.showShortToast(msg);
            isClickFlag= true;
            dismissAnimation(ivLoading,tvDelData,R.string.view_del);
        }
    }

    /**
     * With nothing selected the checkout label stands alone; otherwise the count is appended, so 3
     * selected rows give the label followed by (3).
     */
    private void AccountingTxt() {
        int selectNum = osliveShoppingCartAdapter.selectGoodNum();
        if (selectNum == 0) {
            Accounting.setText(R.string.home_shopping_cart_jiesuan);
        } else {
            Accounting.setText(getString(R.string.home_shopping_cart_jiesuan) + "(" + selectNum + ")");
        }
    }

    /**
     * 计算金额
     */
    private void calOrderTotalPrice(float price) {
        // The float is turned into a string, so 0 becomes 0.0, then formatted by BusinessUtil and
        // prefixed with ## before changePriceTextStyle adds the ¥ sign.
        String priceStr = "##" + BusinessUtil.handlerPriceStr("" + price);
        totalPrice.setText(BusinessUtil.changePriceTextStyle("¥ ", priceStr, false));
    }

    /**
     * Holds the goods of a pending single-row delete; null means the next delete result belongs to
     * a bulk delete.
     */
    private GoodsInforBean delOne = null;
}
