/*
 * Shows one of three invite lists chosen by index: 0 asks pullNewsBang with no page, 1 fetches
 * invited users, 2 fetches invited buyers, both paged. initView sets up UserPresenter, the adapter
 * with its tap callback, and pull-to-refresh; lazyLoad and refresh reset page to 1 and call
 * request. Replies with flags 1027 to 1029 are all read as PullNewsBangModel, whose invite count
 * goes to the adapter and whose list replaces or extends the rows. Tapping a row opens the detail
 * screen.
 */
package com.ralnerel.doudeduo.fragment.my;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.personal.baseutils.bean.member.AppUserInforBean;
import com.personal.baseutils.model.shop.PullNewsBangModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.oslive.OslivePullNewsUserDetailActivity;
import com.ralnerel.doudeduo.adapter.my.PullNewsUserAdapter;
import com.ralnerel.doudeduo.base.BaseLazyResumFragment;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;
import com.ralnerel.doudeduo.utils.ToastUtil;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

/**
 * 拉新相关用户
 */
public class PullNewsUserFragment extends BaseLazyResumFragment implements UserContract.CommonView {
    @BindView(R.id.rvLoad)
    RecyclerView     rvLoad;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * Expected to be 0, 1 or 2; any other value makes request send nothing.
     */
    private int index;
    private int page=1;
    PullNewsUserAdapter pullNewsUserAdapter;
    private UserPresenter userPresenter;
    public PullNewsUserFragment() {
    }

    /**
     * The index also goes into the arguments because initView reads it back from the bundle.
     */
    public PullNewsUserFragment(int index) {
        this.index=index;
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        setArguments(bundle);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.my_fragment_pull_news_user;
    }

    @Override
    protected void initView() {
        index = getArguments().getInt("index");
        userPresenter = new UserPresenter(this);
        pullNewsUserAdapter = new PullNewsUserAdapter(index, getContext());
        pullNewsUserAdapter.setDataCallback(dataCallback);
        rvLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        rvLoad.setAdapter(pullNewsUserAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                request();
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                page = 1;
                request();
            }
        });
    }

    private void request() {
        if (index == 0) {
            // This call takes no page, so tab 0 always shows a single page.
            userPresenter.pullNewsBang();
        } else if (index == 1) {
            userPresenter.obtainPullNewsUser(page);
        } else if (index == 2) {
            userPresenter.obtainPullNewsUserBuyer(page);
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        page = 1;
        request();
    }

    @Override
    public void success(int requestFlag, Object object) {
        // All three flags share one path; the type check below skips replies that are not
        // PullNewsBangModel.
        if (requestFlag == 1027
                || requestFlag == 1028
            || requestFlag == 1029) {
            refreshLayout.finishLoadMore();
            refreshLayout.finishRefresh();
            if (object instanceof PullNewsBangModel) {
                PullNewsBangModel pullNewsBangModel = (PullNewsBangModel) object;
                int inviteCount = pullNewsBangModel.getInviteNum();
                // The invite count is set on every matching reply, before the list is replaced or
                // appended.
                pullNewsUserAdapter.setInviteNum(inviteCount);

                List<AppUserInforBean> tempList = pullNewsBangModel.getList();
                int len = tempList.size();
                if (page == 1) {
                    pullNewsUserAdapter.refreshData(tempList);
                    if (len == 0) {
                        loading.showEmpty();
                    } else {
                        loading.showContent();
                    }
                } else {
                    pullNewsUserAdapter.moreDataList(tempList);
                }
                //当前页面的个数小于十则不再加载更多
                if (index != 0 && len == 10) {
                    page++;
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }

        }
    }

    @Override
    public void failed(int requestFlag, int errorCode, String error) {
        // Any failure stops both indicators and toasts the error; only the list flags restore the
        // content view on page 1.
        refreshLayout.finishLoadMore();
        refreshLayout.finishRefresh();
        ToastUtil.showShortToast(error);
        if (requestFlag == 1027
                || requestFlag == 1028
                || requestFlag == 1029
                ) {
            if (page == 1) {
                loading.showContent();
            }
        }
    }

    private PullNewsUserAdapter.DataCallback dataCallback = new PullNewsUserAdapter.DataCallback() {
        @Override
        public void goToUserOrderDetail(int orderId) {
            // Opens the detail screen with the tapped item's id passed through gotoActivity.
            gotoActivity(OslivePullNewsUserDetailActivity.class, orderId);
        }
    };
}
