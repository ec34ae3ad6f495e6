/*
 * Shows the platform message list. On start and on each pull-to-refresh, it asks CommonPresenter
 * for platform messages, and the presenter answers through success or failed with a numeric key. A
 * 2006 reply carrying a ConversaitonModel becomes up to two rows, the message first and the notice
 * second. loadConversationDataToAdapter then puts those rows ahead of conversationTimList and
 * pushes them into the adapter. If UserManager holds no user, UserPresenter fetches one, and a
 * 1003 reply stores it.
 */
package com.ralnerel.doudeduo.activity.home;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.personal.baseutils.bean.common.ConversationNoticeBean;
import com.personal.baseutils.bean.member.AppUserInforBean;
import com.personal.baseutils.bean.member.FriendInforBean;
import com.personal.baseutils.manager.UserManager;
import com.personal.baseutils.model.common.ConversaitonModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.home.HomeAppMessageListAdapter;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.bean.chat.RtConversationBean;
import com.ralnerel.doudeduo.modlogic.IBaseView;
import com.ralnerel.doudeduo.modlogic.common.CommonPresenter;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;
import com.ralnerel.doudeduo.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息列表
 */

public class AppMessageActivity extends BaseFragmentActivity implements UserContract.CommonView, IBaseView {

    @BindView(R.id.llParent)
    View llParent;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;

    @BindView(R.id.rvLoad)
    RecyclerView rvLoad;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private UserPresenter userPresenter;

    private HomeAppMessageListAdapter homeAppMessageListAdapter;
    private CommonPresenter commonPresenter;

    /**
     * Rows built from the latest platform reply; cleared and refilled on each 2006 success, so
     * repeated refreshes do not pile up entries.
     */
    private List<RtConversationBean> conversationPlatformList = new ArrayList<>();
    private List<RtConversationBean> conversationTimList = new ArrayList<>();

    /**
     * Reset to false before each platform request and set true when its reply arrives;
     * loadConversationDataToAdapter does nothing while it is false.
     */
    private boolean platformFlag = false;

    private HomeAppMessageListAdapter.Callback callback = new HomeAppMessageListAdapter.Callback() {
        @Override
        public void goToChatActivity(FriendInforBean friendInforBean) {
        }
    };


    @Override
    protected int setLayout() {
        return R.layout.home_activity_app_message;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        handlerMarginTop(llParent);

        tvTitleName.setText(R.string.home_my_app_message_title_txt);

        // The profile fetch runs only when no user is cached, so userPresenter stays null
        // otherwise.
        if (UserManager.getInstance().getUser() == null) {
            userPresenter = new UserPresenter(this);
            userPresenter.getMyTabInfor();
        }
        commonPresenter = new CommonPresenter(this);

        homeAppMessageListAdapter = new HomeAppMessageListAdapter(this);
        homeAppMessageListAdapter.setCallback(callback);
        rvLoad.setLayoutManager(new LinearLayoutManager(this));
        rvLoad.setAdapter(homeAppMessageListAdapter);

        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                platformFlag = false;
                commonPresenter.obtainPlatformMessage();
            }
        });

        // Initial load, using the same two steps as onRefresh so the first reply takes the same
        // path as later ones.
        platformFlag = false;
        commonPresenter.obtainPlatformMessage();

        // Reads an optional "param1" query parameter from the launching URI and only logs it.
        Intent intent = getIntent();
        Uri uri = intent.getData();
        if (uri != null) {
            String scheme = uri.toString();
            String routerPath = uri.getQueryParameter("param1");
            Log.e("HttpRequest", "p1==>" + routerPath);
        }
    }


    @Override
    public void onViewClicked(View view) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void loadConversationDataToAdapter() {
        if (platformFlag == true) {
            List<RtConversationBean> lists = new ArrayList<>();
            lists.addAll(conversationPlatformList);
            lists.addAll(conversationTimList);

            int size = lists.size();
            if (size > 0) {
                // setIndex gets the count of platform rows, which is where conversationTimList
                // entries start in lists. With a message, a notice and three conversationTimList
                // rows, the index is 2 and the list holds 5 items.
                homeAppMessageListAdapter.setIndex(conversationPlatformList.size());
                homeAppMessageListAdapter.addNewList(lists);
            }
            // Load-more is turned on only when there is at least one row; when both lists are
            // empty, the adapter is not touched and load-more is turned off.
            if (size > 0) {
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
            // Both animations are stopped whichever gesture started the request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void success(int key, Object obj) {
        // A 1003 reply stores an AppUserInforBean as the current user; payloads of any other type
        // are ignored.
        if (key == 1003) {
            if (obj instanceof AppUserInforBean) {
                AppUserInforBean appUserInforBean = (AppUserInforBean) obj;
                UserManager.getInstance().setUser(appUserInforBean);
            }
        } else if (key == 2006) {
            if (obj instanceof ConversaitonModel) {
                ConversaitonModel conversaitonModel = (ConversaitonModel) obj;
                platformFlag = true;
                conversationPlatformList.clear();

                ConversationNoticeBean notice = conversaitonModel.getNotice();
                ConversationNoticeBean message = conversaitonModel.getMessage();
                // The message is added before the notice, so with both present the message is row
                // 0 and the notice row 1; if one is missing, the other becomes row 0.
                if (message != null) {
                    RtConversationBean rtConversationBean = new RtConversationBean();
                    rtConversationBean.toBean(message);
                    conversationPlatformList.add(rtConversationBean);
                }
                if (notice != null) {
                    RtConversationBean rtConversationBean = new RtConversationBean();
                    rtConversationBean.toBean(notice);
                    conversationPlatformList.add(rtConversationBean);
                }
                // platformFlag was just set to true, so this call always reaches the adapter.
                loadConversationDataToAdapter();
            }
        }
    }

    @Override
    public void failed(int key, int errorCode, String errorMessage) {
        if (key == 1003) {
            ToastUtil.showLongToast(errorMessage);
        } else if (key == 2006) {
            // A failed platform request still has to stop the refresh and load-more animations;
            // 1003 failures only show the toast, since no animation waits on them.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            ToastUtil.showLongToast(errorMessage);
        }
    }
}
