/*
 * Hosts the live-room screen and switches between three states read from OsliveRoomManager: the
 * pager with room details, an end-of-live overlay and a kicked-out overlay. initView builds a
 * two-page pager whose page 1 is GoodsRoomInforFragment, and loadData sets up OsAnchorEndView on
 * the end overlay. lazyLoad then refreshes the room page and picks the visible state. The host
 * OsliveRoomActivity calls the public methods to hide the room, pass on back presses and refresh
 * the follow view.
 */
package com.ralnerel.doudeduo.fragment.oslive;

import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.personal.baseutils.bean.live.AnchorRoomInforBean;
import com.personal.baseutils.bean.member.AppUserInforBean;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.oslive.OsAnchorEndView;
import com.ralnerel.doudeduo.activity.oslive.OsliveRoomActivity;
import com.ralnerel.doudeduo.base.BaseLazyResumFragment;
import com.ralnerel.doudeduo.fragment.perlive.NoFragment;
import com.ralnerel.doudeduo.modlogic.oslive.OsliveRoomManager;
import com.ralnerel.doudeduo.utils.BusinessUtil;

import java.util.ArrayList;
import java.util.List;

/***
 * 聊天室界面
 */
public class OsliveLiveRoomInforFragment extends BaseLazyResumFragment {

    @BindView(R.id.viewPageH)
    ViewPager viewPage;

    @BindView(R.id.viewEndLivingRoom)
    View viewEndLivingRoom;

    @BindView(R.id.viewKickLivingRoom)
    View viewKickLivingRoom;


    private GoodsRoomInforFragment anchorRoomInforFragment;

    private List<Fragment> fragments;

    private NoFragment noFragment;

    @Override
    protected void initView() {
        // ADJUST_RESIZE shrinks the window when the keyboard opens, so views at the bottom of the
        // room page stay above it.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        loadRoomTool();
    }

    private OsAnchorEndView osAnchorEndView;

    private OsliveRoomActivity osliveRoomActivity;

    @Override
    protected void loadData() {
        osliveRoomActivity = (OsliveRoomActivity) getActivity();
        osAnchorEndView =new OsAnchorEndView(osliveRoomActivity,viewEndLivingRoom);
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        refreshDataToView();
    }

    @OnClick(R.id.flTickClose)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.flTickClose) {
            osliveRoomActivity.closeActivityAction();
            osliveRoomActivity.finish();
        }
    }


    public void loadRoomTool() {
        // The child fragments are created only once, so a later call reuses the same
        // GoodsRoomInforFragment that the other methods use.
        if (fragments == null) {
            fragments = new ArrayList<>(2);
            noFragment =new NoFragment();
            fragments.add(noFragment);
            anchorRoomInforFragment =new GoodsRoomInforFragment();
            fragments.add(anchorRoomInforFragment);
            viewPage.setOffscreenPageLimit(1);
        }
        // Each call sets a new adapter, and with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the
        // page on screen reaches the resumed state.
        viewPage.setAdapter(new FragmentAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT));
        // Opens on index 1, the room details page, with NoFragment at index 0 one swipe away.
        viewPage.setCurrentItem(1);
    }



    /**
     * Reads anchorRoomInforFragment, so loadRoomTool must have run first; the room page and group
     * name are refreshed only when the viewer is not kicked and the anchor is live.
     */
    public void refreshDataToView() {
        AnchorRoomInforBean bean = OsliveRoomManager.getInstance().getBean();
        // 被踢掉了以后就不看
        if (!bean.isKick()) {
            AppUserInforBean anchor = bean.getAnchor();
            boolean isLiving = anchor.isLiving();
            if (isLiving) {
                anchorRoomInforFragment.refreshDataToView();
                BusinessUtil.getGroupName(anchor.getUid());
            }
        }
        isEndView();
    }


    /**
     * Exactly one of the three views is shown: kicked wins over everything, then a live anchor
     * shows the pager, and otherwise the end overlay is filled by OsAnchorEndView.
     */
    public void isEndView() {
        AnchorRoomInforBean bean = OsliveRoomManager.getInstance().getBean();
        if (bean.isKick()) {
            viewPage.setVisibility(View.GONE);
            viewEndLivingRoom.setVisibility(View.GONE);
            viewKickLivingRoom.setVisibility(View.VISIBLE);
        } else {
            boolean isLiving = bean.getAnchor().isLiving();
            if (isLiving) {
                viewPage.setVisibility(View.VISIBLE);
                viewEndLivingRoom.setVisibility(View.GONE);
                viewKickLivingRoom.setVisibility(View.GONE);
            } else {
                viewPage.setVisibility(View.GONE);
                viewEndLivingRoom.setVisibility(View.VISIBLE);
                viewKickLivingRoom.setVisibility(View.GONE);
                osAnchorEndView.initDataView();
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.oslive_view_fragment_live_room;
    }


    class FragmentAdapter extends FragmentPagerAdapter {

        public FragmentAdapter(@NonNull FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

    }

    /**
     * Hides all three views and releases the end overlay; the viewPage check makes the call do
     * nothing once the views are unbound or not yet bound.
     */
    public void hitRoomView() {
        if (viewPage != null) {
            if (anchorRoomInforFragment!=null){
                anchorRoomInforFragment.clearViewData();
            }
            viewPage.setVisibility(View.GONE);
            viewEndLivingRoom.setVisibility(View.GONE);
            viewKickLivingRoom.setVisibility(View.GONE);
            if (osAnchorEndView!=null){
                osAnchorEndView.onDestroy();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (osAnchorEndView !=null){
            osAnchorEndView.onResume();
        }
    }

    /**
     * Lets the end overlay release its resources together with the fragment; the null check covers
     * a fragment that loadData never reached.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (osAnchorEndView !=null){
            osAnchorEndView.onDestroy();
        }
    }


    /***
     * 用户点击返回按钮的返回事件
     */
    public void backPressed() {
        // Forwards the back press to the room page so it can release its chat presenter; nothing
        // happens before loadRoomTool has built that page.
        if (anchorRoomInforFragment != null) {
            anchorRoomInforFragment.disChatPresenter();
        }
    }

    public void updateFollowView() {
        if (anchorRoomInforFragment != null) {
            anchorRoomInforFragment.updateFollowView();
        }
    }
}
