/*
 * Shows a paged list of platform notices under a title, with pull-to-refresh and load-more.
 * initView wires the list and the refresh callbacks, then issues the first request. Each request
 * asks CommonPresenter for the current page, and the result comes back through success or failed,
 * tagged with a request id. The page field is shared between these paths: refresh resets it to 1,
 * and success advances it only after a full batch, so the next load-more asks for the following
 * page.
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

public class OfficialMessageActivity extends BaseFragmentActivity implements IBaseView {

    @BindView(R.id.llParent)
    View llParent;
    @BindView(R.id.loading)
    LoadingLayout loading;


    private CommonPresenter commonPresenter;

    @BindView(R.id.tvTitleName)
    TextView tvTitleName;

    @BindView(R.id.rvLoad)
    RecyclerView rvLoad;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private HomeMessageListAdapter homeMessageListAdapter;

    /**
     * The page to request next. It starts at 1 and is reset to 1 on pull-to-refresh.
     */
    int page = 1;

    @Override
    protected int setLayout() {
        return R.layout.app_activity_recyclerview;
    }

    @Override
    protected void initView() {
        handlerMarginTop(llParent);
        tvTitleName.setText(R.string.home_my_app_official_message_title_txt);
        commonPresenter = new CommonPresenter(this);
        homeMessageListAdapter = new HomeMessageListAdapter(2002,this);
        rvLoad.setLayoutManager(new LinearLayoutManager(this));
        rvLoad.setAdapter(homeMessageListAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                request();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more reuses page, which success has already moved past the last full batch.
                request();
            }
        });
        request();
    }

    private void request(){
        commonPresenter.obtianPlatformNoticeList(page);
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onViewClicked(View v) {

    }

    @Override
    public void success(int requestId, Object object) {
        // Only request id 2007 with a NoticeListModel payload is handled, and any other id is
        // ignored here.
        if(requestId == 2007 && object instanceof NoticeListModel){
            List<NoticeBean> listRows = ((NoticeListModel) object).getList();
            int count = listRows.size();
            // Page 1 replaces the adapter's data and switches between the empty and content
            // states. Later pages append to the data instead.
            if(page == 1){
                if(loading != null) {
                    if (count == 0) {
                        loading.showEmpty();
                    } else {
                        loading.showContent();
                    }
                }
                homeMessageListAdapter.refreshData(listRows);
            }else{
                homeMessageListAdapter.moreDataList(listRows);
            }
            // For example, a first page of 10 rows sets page to 2 and keeps load-more on. A page
            // of 7 rows leaves page unchanged and disables load-more, so no further page is
            // requested.
            if (count == 10) {
                page++;
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
            // Both are finished because either gesture may have started this request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void failed(int requestId, int errorCode, String msg) {
        if(requestId == 2007){
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // After a failed first page, the loading view returns to content and shows whatever
            // the adapter already holds. page is left unchanged, so a retry asks for the same
            // page.
            if(page == 1){
                loading.showContent();
            }
            ToastUtil.showLongToast(msg);
        }
    }
}
