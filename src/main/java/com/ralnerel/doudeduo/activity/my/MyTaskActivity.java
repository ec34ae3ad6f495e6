/*
 * Shows a task list in a RecyclerView inside a SmartRefreshLayout, where pull-to-refresh and
 * load-more both end in request(). request fetches nothing itself; it queues a handler message to
 * run two seconds later. When that message runs, the handler shows the content view and stops both
 * the refresh and the load-more animations. initData starts the first cycle through refreshData,
 * the same path a pull-to-refresh takes.
 */
package com.ralnerel.doudeduo.activity.my;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.my.MyTaskAdapter;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;

import ezy.ui.layout.LoadingLayout;

public class MyTaskActivity extends BaseFragmentActivity {

    @BindView(R.id.llParent)
    View llParent;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.rvLoad)
    RecyclerView rvLoad;

    private MyTaskAdapter myCouponAdapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;

    @Override
    protected int setLayout() {
        return R.layout.app_activity_recyclerview;
    }

    @Override
    protected void initView() {
        handlerMarginTop(llParent);
        tvTitleName.setText(R.string.user_my_task);
        myCouponAdapter=new MyTaskAdapter(this);
        rvLoad.setLayoutManager(new LinearLayoutManager(this));
        rvLoad.setAdapter(myCouponAdapter);
        // Load-more calls request directly and leaves page as it is. Refresh goes through
        // refreshData, which resets page to 1 first.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                request();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                refreshData();
            }
        });
    }

    @Override
    protected void initData() {
        refreshData();
    }

    @Override
    public void onViewClicked(View view) {
    }

    private int page = 1;

    public void refreshData() {
        page = 1;
        request();
    }

    private void request() {
        // Every call queues its own message, so two requests within two seconds make handleMessage
        // run twice. Calling the finish methods again is harmless.
        uiHandler.sendEmptyMessageDelayed(0,2000);
    }


    /**
     * The no-argument Handler is tied to the looper of the creating thread. Field initializers run
     * where the activity is constructed, on the main thread, so touching views in handleMessage is
     * allowed.
     */
    private Handler uiHandler=new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // The message does not record whether it came from a refresh or a load-more, so both
            // finish calls are always made.
            loading.showContent();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    };
}
