/*
 * Shows a paged, pull-to-refresh list of system messages. initView wires the RecyclerView, adapter
 * and refresh listener and asks CommonPresenter for the first page. Results return through the
 * IBaseView callbacks success and failed, which act only on work type 2007. The shared page field
 * ties the two sides together: request sends its current value, refresh resets it to 1, and
 * success advances it only after a full page.
 */
package com.ralnerel.doudeduo.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.personal.baseutils.bean.common.NoticeBean;
import com.personal.baseutils.model.common.NoticeListModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.home.HomeMessageListAdapter;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.modlogic.IBaseView;
import com.ralnerel.doudeduo.modlogic.common.CommonPresenter;
import com.ralnerel.doudeduo.utils.ToastUtil;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

public class SystemMessageActivity extends BaseFragmentActivity implements IBaseView {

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

    private CommonPresenter commonPresenter;
    private HomeMessageListAdapter homeMessageListAdapter;
    /**
     * Next page to request; it starts at 1 and pull-to-refresh resets it to 1.
     */
    int page = 1;
    @Override
    protected int setLayout() {
        return R.layout.app_activity_recyclerview;
    }

    @Override
    protected void initView() {
        handlerMarginTop(llParent);
        tvTitleName.setText(R.string.home_my_app_sys_message_title_txt);
        commonPresenter = new CommonPresenter(SystemMessageActivity.this);
        homeMessageListAdapter = new HomeMessageListAdapter(2001,SystemMessageActivity.this);
        rvLoad.setLayoutManager(new LinearLayoutManager(SystemMessageActivity.this));
        rvLoad.setAdapter(homeMessageListAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load more sends page unchanged, because success has already moved it past the
                // last full page.
                request();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                request();
            }
        });
        request();
    }

    @Override
    protected void initData() {

    }

    private void request() {
        commonPresenter.obtainSystemMessageList(page);
    }

    @Override
    public void onViewClicked(View v) {

    }

    @Override
    public void success(int workType, Object object) {
        if((workType == 2007)&&(object instanceof NoticeListModel)){
            List<NoticeBean> l = ((NoticeListModel)object).getList();
            int size = l.size();
            // Page 1 replaces the adapter data and switches the loading layout to empty or
            // content; later pages are appended to what is shown.
            if(page == 1){
                //刷新数据
                if(loading!=null){
                    if(size == 0){
                        loading.showEmpty();
                    }else{
                        loading.showContent();
                    }
                }
                homeMessageListAdapter.refreshData(l);
            }else{
                //更多数据
                homeMessageListAdapter.moreDataList(l);
            }
            // Exactly 10 items counts as a full page: for example, page 1 returning 10 items sets
            // page to 2 and keeps load-more on, while 7 items leave page at 1 and turn load-more
            // off.
            if(size==10){
                page++;
                refreshLayout.setEnableLoadMore(true);
            }else{
                refreshLayout.setEnableLoadMore(false);
            }
            // Both finish calls run whichever gesture started the request, so neither indicator is
            // left spinning.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void failed(int workType, int code, String msg) {
        if(workType == 2007){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // On a failed first page the loading layout is switched to content so the spinner does
            // not stay up; page is left unchanged, so a retry asks for the same page.
            if(page == 1){
                loading.showContent();
            }
            ToastUtil.showLongToast(msg);
        }
    }
}
