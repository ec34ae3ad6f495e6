/*
 * Shows the user's delivery records in a pull-to-refresh list under a count header. initView sets
 * up the title, header text, presenter and adapter, then requests the records at once. Each
 * pull-down repeats that same request. Results come back through success and failed, which stop
 * the refresh spinner and switch the LoadingLayout between its content and empty states. Only
 * responses tagged with request code 1037 are acted on, so other callbacks from the shared
 * presenter are ignored.
 */
package com.ralnerel.doudeduo.activity.my;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.personal.baseutils.bean.shop.AddressInforBean;
import com.personal.baseutils.model.memeber.DeliveInforListModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.my.DeliveryGoodsAdapter;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;
import com.ralnerel.doudeduo.utils.ToastUtil;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

public class DeliveryGoodsActivity extends BaseFragmentActivity implements UserContract.CommonView{
    @BindView(R.id.viewLine)
    View viewLine;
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
    @BindView(R.id.tvDeliveryGoodsNum)
    TextView tvDeliveryGoodsNum;
    @BindView(R.id.redLine)
    View redLine;
    /**
     * Issues the delivery request and reports back through this view's success and failed
     * callbacks.
     */
    private UserPresenter userPresenter;
    /**
     * Receives each successful result as a whole new list via loadNewDataList.
     */
    private DeliveryGoodsAdapter myCouponAdapter;

    @Override
    protected int setLayout() {
        return R.layout.app_activity_delivery_goods;
    }

    @Override
    protected void initView() {
        handlerMarginTop(llParent);
        tvTitleName.setText(R.string.home_my_delivery_goods_title);
        viewLine.setBackgroundColor(Color.parseColor("#FFAEC5"));
        // The count placeholder starts at "0" so the header reads correctly before the first
        // response arrives.
        tvDeliveryGoodsNum.setText(String.format(getString(R.string.home_my_delivery_goods_num_goods_record), "0"));
        redLine.setVisibility(View.VISIBLE);
        // The presenter must exist before the refresh listener can fire and before the initial
        // request at the end of this method.
        userPresenter = new UserPresenter(this);
        myCouponAdapter = new DeliveryGoodsAdapter(this);
        rvLoad.setLayoutManager(new LinearLayoutManager(this));
        rvLoad.setAdapter(myCouponAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                userPresenter.obtainDeliverInfor();
            }

            // Pulling up to load more sends no request; only a full refresh reloads the list.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        // The initial load runs without a pull-down gesture; success and failed still call
        // finishRefresh either way.
        userPresenter.obtainDeliverInfor();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onViewClicked(View view) {

    }

    @Override
    public void success(int requestCode, Object obj) {
        if (requestCode == 1037 && obj instanceof DeliveInforListModel){
            refreshLayout.finishRefresh();
            DeliveInforListModel model = (DeliveInforListModel) obj;
            int count = model.getCount();
            // The count from the response fills the header format; for example, a count of 3 is
            // passed as the string "3".
            tvDeliveryGoodsNum.setText(String.format(getString(R.string.home_my_delivery_goods_num_goods_record), ""+count));
            // When the count is 0 the adapter is not touched, so it keeps any earlier rows while
            // the LoadingLayout switches to its empty state.
            if (count > 0) {
                List<AddressInforBean> list = model.getList();
                myCouponAdapter.loadNewDataList(list);
                loading.showContent();
            } else {
                loading.showEmpty();
            }
        }
    }

    @Override
    public void failed(int requestCode, int status, String message) {
        // Any failure of this request shows the empty state and the server message as a short
        // toast, and leaves the count header unchanged.
        if (requestCode == 1037){
            refreshLayout.finishRefresh();
            loading.showEmpty();
            ToastUtil.showShortToast(message);
        }
    }
}
