/*
 * Shows the user's cash-out records as a paged list with pull-to-refresh and load-more. A single
 * request helper asks UserPresenter for the page held in the page field; onRefresh resets that
 * field to 1 first, and onLoadMore reuses it as it is. Results come back through success with code
 * 1020, where page 1 replaces the adapter rows and later pages are appended. page advances only
 * after a full page of results.
 */
package com.ralnerel.doudeduo.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.personal.baseutils.bean.member.CashLogBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.my.CashOutRecordAdapter;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;
import com.ralnerel.doudeduo.utils.ToastUtil;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

/**
 *提现记录
 * <p>
 */
public class CashOutRecordActivity extends BaseFragmentActivity implements UserContract.CommonView {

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

    UserPresenter userPresenter;
    private CashOutRecordAdapter cashOutRecordAdapter;

    /**
     * Next page to request, starting at 1. success increments it, and only onRefresh and initView
     * set it back to 1.
     */
    private int page = 1;

    @Override
    protected int setLayout() {
        return R.layout.my_activity_cashout_record;
    }

    @Override
    protected void initView()  {
        handlerMarginTop(llParent);
        tvTitleName.setText(R.string.home_my_cashout_title_txt);
        userPresenter = new UserPresenter(this);
        cashOutRecordAdapter = new CashOutRecordAdapter(this);
        rvLoad.setLayoutManager(new LinearLayoutManager(this));
        rvLoad.setAdapter(cashOutRecordAdapter);
        // One listener serves both gestures, so success and failed stop both indicators instead of
        // tracking which one started the request.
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
        page = 1;
        request();
    }

    @Override
    protected void initData() {

    }

    private void request() {
        userPresenter.queryCashLogList(page);
    }

    @Override
    public void onViewClicked(View view) {

    }

    @Override
    public void success(int what, Object obj) {
        if (what == 1020) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            if (obj instanceof CashLogBean) {
                CashLogBean cashLogBean = (CashLogBean) obj;
                List<CashLogBean.ListBean> list = cashLogBean.getList();
                // At this point page is still the number just requested, since the increment comes
                // later. Only page 1 decides between the empty view and the content view.
                if (page == 1) {
                    cashOutRecordAdapter.refreshDataList(list);
                    if(list.size()==0){
                        loading.showEmpty();
                    }else{
                        loading.showContent();
                    }
                } else {
                    cashOutRecordAdapter.moreDataList(list);
                }
                // a full page of 10 means more may follow
                if (list.size() == 10) {
                    // Example: page 1 returns 10 rows, so page becomes 2 and load-more stays on.
                    // Page 2 then returns 4 rows, which are appended; load-more turns off and page
                    // stays 2 until a refresh.
                    page++;
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        }
    }

    @Override
    public void failed(int what, int code, String msg) {
        // Failures are not filtered by request code and leave page unchanged, so the next
        // load-more asks for the same page again. On page 1 the content view is shown rather than
        // the empty one.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        ToastUtil.showShortToast(msg);
        if(page==1){
            loading.showContent();
        }
    }
}
