/*
 * Shows one of three paged user lists, chosen by index; the constructor comment names them as
 * liked users (0), followed users (1) and fans (2). request sends the presenter query for that
 * index with the current page. Lazy load, pull-to-refresh and onResume with
 * Global.refreshFollowRelationView set all reset to page 1, while load-more reuses page. A success
 * with code 1011 replaces or appends rows and moves page forward only after a full page of 10. A
 * follow-button tap first changes a push tag through XGPushManager and only on success asks
 * CommonPresenter to follow or unfollow; code 2001 then changes the row at positionT and sets
 * global refresh flags.
 */
package com.ralnerel.doudeduo.fragment.my;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.personal.baseutils.bean.live.AnchorItemInforBean;
import com.personal.baseutils.bean.member.InteractionInfoBean;
import com.personal.baseutils.model.memeber.InteractionInfoList;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.perlive.AnchorHomePageActivity;
import com.ralnerel.doudeduo.adapter.my.InteractionInforAdapter;
import com.ralnerel.doudeduo.base.BaseLazyResumFragment;
import com.ralnerel.doudeduo.modlogic.IBaseView;
import com.ralnerel.doudeduo.modlogic.common.CommonPresenter;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.utils.ToastUtil;

import ezy.ui.layout.LoadingLayout;

import java.util.List;

//关注页面，粉丝页面，喜欢页面
public class InteractionInforFragment extends BaseLazyResumFragment implements UserContract.CommonView, IBaseView {

    /**
     * Android recreates fragments through the no-argument constructor; index is then read back
     * from the arguments in initView.
     */
    public InteractionInforFragment() {
    }

    //0:喜欢的人,1:关注的人,2:fans
    public InteractionInforFragment(int index) {
        // The field is set here too, but initView overwrites it from the arguments bundle, so the
        // bundle decides the list type.
        this.index = index;
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        setArguments(bundle);
    }

    UserPresenter userPresenter;
    CommonPresenter commonPresent;
    private InteractionInforAdapter interactionInforAdapter;
    @BindView(R.id.rvLoad)
    RecyclerView rvLoad;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;

    /**
     * Holds the next page to request; it starts at 1.
     */
    int page = 1;

    private int index;

    @Override
    protected int getLayoutId() {
        return R.layout.my_fragment_interaction_infor;
    }

    @Override
    protected void initView() {
        // Needs arguments that hold index, which only the int constructor sets up.
        index = getArguments().getInt("index");
        userPresenter = new UserPresenter(this);
        commonPresent = new CommonPresenter(this);
        // The adapter gets the same index, so it can match its rows to the list type.
        interactionInforAdapter = new InteractionInforAdapter(index, getContext());
        rvLoad.setLayoutManager(new LinearLayoutManager(getContext()));
        interactionInforAdapter.setCallback(callback);
        rvLoad.setAdapter(interactionInforAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                //刷新
                page = 1;
                // With page reset to 1, success replaces the whole list instead of appending.
                request();
            }

            // Load-more asks for the current page, which success has already moved forward after
            // the last full page.
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                //加载更多
                request();
            }
        });
    }

    private int anchorId;
    InteractionInforAdapter.Callback callback = new InteractionInforAdapter.Callback() {
        @Override
        public void onFollowClickListener(int position, InteractionInfoBean bean) {
            // Unfollow removes the push tag first and calls cancelFollow only once that removal
            // succeeds.
            if (index == 1) {
                anchorId = bean.getUid();
                // Records the tapped row so the code 2001 result can remove or update it.
                positionT = position;
                // Both branches build the same tag format from the user id, so following adds the
                // tag that unfollowing removes.
                String myTag = "live:android:" + anchorId;
                XGPushManager.deleteTag(getContext(), myTag, new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        //取消订阅成功
                        commonPresent.cancelFollow(bean.getUid(), 0);
                    }

                    // When tag removal fails, no unfollow request is sent and nothing is shown.
                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        //取消订阅失败
                    }
                });


            } else if (index == 2) {
                positionT = position;
                String myTag = "live:android:" + bean.getUid();
                // A fan is followed back: the push tag is set first, and followUser is called only
                // when that succeeds.
                XGPushManager.setTag(getContext(), myTag, new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        //订阅成功
                        commonPresent.followUser(bean.getUid(), 0);
                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        //订阅失败
                    }
                });

            }
        }

        @Override
        public void onGotoUserCerten(InteractionInfoBean bean) {
            // A live value of 1 posts an oslive_goto_room event carrying the user id as the anchor
            // id; any other value opens the user's home page.
            int live = bean.getLive();
            if (live == 1) {
                AnchorItemInforBean bean1 = new AnchorItemInforBean();
                bean1.setAid(bean.getUid());
                bean1.setIslive(live);
                RxBus.get().post("oslive_goto_room", bean1);
            } else {
                int uid = bean.getUid();
                gotoActivity(AnchorHomePageActivity.class, uid);
            }

        }

        @Override
        public void onChatClickListener(InteractionInfoBean bean) {

        }
    };
    /**
     * Row index of the last follow-button tap, used when the 2001 result comes back.
     */
    private int positionT;


    /**
     * Left empty; loading starts from lazyLoad and the refresh paths instead.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Each lazy load starts over from the first page.
        page = 1;
        request();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The global flag is cleared here, so the first of these fragments to resume after it is
        // set reloads, and later ones do not react to that same change.
        if (Global.refreshFollowRelationView == true) {
            Global.refreshFollowRelationView = false;
            page = 1;
            request();
        }
    }

    @Override
    public void success(int code, Object obj) {
        // Code 1011 is the list result. It closes the progress dialog and ends both refresh and
        // load-more indicators before the rows are applied.
        if (code == 1011) {
            disProgressDialog();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (obj instanceof InteractionInfoList) {
                InteractionInfoList interactionInfoList = (InteractionInfoList) obj;
                List<InteractionInfoBean> rtnlist = interactionInfoList.getList();
                int size = rtnlist.size();
                // Example: page 1 returns 10 rows, so the list is replaced, page becomes 2 and
                // load-more is enabled. Page 2 then returns 4 rows, which are appended; page stays
                // 2 and load-more is switched off.
                if (page == 1) {
                    interactionInforAdapter.refreshDataList(rtnlist);
                    if (size == 0) {
                        // An empty first page shows the loading layout's empty state instead of a
                        // blank list.
                        loading.showEmpty();
                    } else {
                        loading.showContent();
                    }
                } else {
                    interactionInforAdapter.moreDataList(rtnlist);
                }
                // a full page means there may be more to load
                if (size == 10) {
                    page++;
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
            }
        } else if (code == 2001) {
            // Code 2001 is the follow or unfollow result, and the global flags tell other screens
            // to reload.
            Global.refreshMyDataView = true;
            Global.refreshFollowDataView = true;


            // Index 1 drops the unfollowed row, index 2 updates the fan's row in place, and index
            // 0 leaves the list as it is.
            if (index == 1) {
                //1:关注的人
                interactionInforAdapter.removeOneData(positionT);
            } else if (index == 2) {
                //2:fans
                interactionInforAdapter.upDataOneData(positionT);
            }
        }
    }

    @Override
    public void failed(int code, int types, String msg) {
        if (code == 1011) {
            disProgressDialog();
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // A failed first-page load shows the content state rather than the empty state, so any
            // rows already listed stay visible.
            if (page == 1) loading.showContent();
        } else if (code == 2001) {

            Global.refreshMyDataView = true;
            Global.refreshFollowDataView = true;

        }

        // The message is shown as a toast for every failure code, not only 1011 and 2001.
        ToastUtil.showShortToast(msg);
    }

    private void request() {
        // An index outside 0 to 2 sends no query, so the refresh indicators are never finished.
        if (index == 0) {
            userPresenter.queryLikeList(page);
        } else if (index == 1) {
            userPresenter.queryFollowList(page);
        } else if (index == 2) {
            userPresenter.queryFollowMeList(page);
        }
    }
}
