/*
 * Shows the current anchor's live history as a pull-to-refresh list. initView builds the
 * RecyclerView with its adapter, registers the refresh listener and sends the first query through
 * UserPresenter. The presenter answers by calling success or failed on this view with a request
 * code, and only code 1036 is handled here. A non-empty list from LiveHistoryModel replaces the
 * adapter content and shows it, while an empty list or a failure switches the LoadingLayout to its
 * empty state.
 */
package com.ralnerel.doudeduo.activity.my;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.personal.baseutils.bean.member.AnchorDataBoardBean;
import com.personal.baseutils.model.memeber.LiveHistoryModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.my.AnchorHistoryAdpater;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

/**
 * Description 主播直播历史界面
 * <p>
 */
public class AnchorLiveHistoryActivity extends BaseFragmentActivity implements UserContract.CommonView {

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
    private AnchorHistoryAdpater anchorHistoryAdpater;
    private UserPresenter userPresenter;

    @Override
    protected int setLayout() {
        return R.layout.app_activity_recyclerview;
    }

    @Override
    protected void initView() {
        handlerMarginTop(llParent);
        tvTitleName.setText(R.string.home_my_anchor_histroy_title);
        rvLoad.setBackgroundColor(Color.WHITE);
        anchorHistoryAdpater = new AnchorHistoryAdpater(this);
        rvLoad.setLayoutManager(new LinearLayoutManager(this));
        rvLoad.setAdapter(anchorHistoryAdpater);
        // The anonymous listener reads the userPresenter field only when a refresh fires.
        // Assigning the presenter a few lines below therefore works, as long as no refresh is
        // triggered before that assignment.
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                userPresenter.queryAnchorLiveHistory();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }
        });
        userPresenter = new UserPresenter(this);
        userPresenter.queryAnchorLiveHistory();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onViewClicked(View view) {

    }

    @Override
    public void success(int what, Object obj) {
        if (what == 1036) {
            // finishRefresh runs first so that the pull indicator stops for both the first load
            // and later pulls, whatever the payload turns out to be.
            refreshLayout.finishRefresh();
            if (obj instanceof LiveHistoryModel) {
                LiveHistoryModel liveHistoryModel = (LiveHistoryModel) obj;
                List<AnchorDataBoardBean> list = liveHistoryModel.getList();
                if (list.size() > 0) {
                    loading.showContent();
                    // Each response's whole list replaces what the adapter held before.
                    anchorHistoryAdpater.refreshDataToView(list);
                } else {
                    loading.showEmpty();
                }
            }
        }
    }

    @Override
    public void failed(int what, int code, String msg) {
        if (what == 1036) {
            refreshLayout.finishRefresh();
            loading.showEmpty();
        }
    }


}
