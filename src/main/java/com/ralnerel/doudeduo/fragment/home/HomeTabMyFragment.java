/*
 * Shows the home screen's personal tab: a RecyclerView whose HomeTabMyAdapter renders the current
 * user and reports taps back through minPageCallback. loadData creates the UserPresenter. lazyLoad
 * and onResume either request fresh data with getMyTabInfor or replay the user cached in
 * UserManager. Results arrive through success and failed with flag 1003, and success copies the
 * bean's uid, anchor and realname into Global and UserManager. Global.refreshMyDataView is a
 * one-shot flag: whichever of lazyLoad or onResume sees it first clears it and fetches.
 */
package com.ralnerel.doudeduo.fragment.home;

import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.personal.baseutils.bean.member.AppUserInforBean;
import com.personal.baseutils.manager.UserManager;
import com.personal.baseutils.utils.AppUils;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.my.CaptureActivity;
import com.ralnerel.doudeduo.activity.my.DeliveryGoodsActivity;
import com.ralnerel.doudeduo.activity.my.GetGoodsActivity;
import com.ralnerel.doudeduo.activity.my.InteractionInforActivity;
import com.ralnerel.doudeduo.activity.my.MyCouponCentreActivity;
import com.ralnerel.doudeduo.activity.my.MyDataBoardActivity;
import com.ralnerel.doudeduo.activity.my.MyFootprintActivity;
import com.ralnerel.doudeduo.activity.my.MyOrderActivity;
import com.ralnerel.doudeduo.activity.my.ProfitActivity;
import com.ralnerel.doudeduo.activity.my.PullNewsUserActivity;
import com.ralnerel.doudeduo.activity.my.RankLevelActivity;
import com.ralnerel.doudeduo.activity.my.SetAppActivity;
import com.ralnerel.doudeduo.activity.my.UserInforActivity;
import com.ralnerel.doudeduo.activity.oslive.OsliveNoticeActivity;
import com.ralnerel.doudeduo.activity.oslive.OsliveReleaseNoticeActivity;
import com.ralnerel.doudeduo.activity.perlive.AnchorHomePageActivity;
import com.ralnerel.doudeduo.adapter.home.HomeTabMyAdapter;
import com.ralnerel.doudeduo.base.BaseLazyFragment;
import com.ralnerel.doudeduo.dialog.InvitationCodeDialog;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;
import com.ralnerel.doudeduo.utils.ToastUtil;

/**
 * 首页的我的界面
 */
public class HomeTabMyFragment extends BaseLazyFragment implements UserContract.CommonView {


    @BindView(R.id.rvLoad)
    RecyclerView rvLoad;
    private UserPresenter userPresenter;
    private HomeTabMyAdapter homeTabMyAdapter;
    /**
     * Holds the last user bean passed to success. The click callback reads uid, foreshow, invite
     * code and anchor status from it, and ignores taps that need it while it is null.
     */
    private AppUserInforBean bean;
    /**
     * Created on the first QR code tap and reused after that.
     */
    private InvitationCodeDialog invitationCodeDialog;

    @Override
    protected void loadData() {
        userPresenter = new UserPresenter(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_fragment_tab_my;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The flag is read and cleared before the presenter check, so it is used up even when
        // userPresenter is still null and no fetch happens.
        boolean refreshRequested = Global.refreshMyDataView;
        Global.refreshMyDataView = false;
        if (userPresenter != null) {
            AppUserInforBean userInforBean = UserManager.getInstance().getUser();
            // With no cached user or a pending refresh request, data is fetched. Otherwise the cached
            // bean is replayed through success with flag 1003, so rendering and cache updates share one path.
            if (userInforBean == null || refreshRequested) {
                updateData();
            } else {
                success(1003, userInforBean);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before fetching so that the next lazyLoad does not fetch again for
        // the same request.
        if (Global.refreshMyDataView) {
            Global.refreshMyDataView = false;
            updateData();
        }
    }


    /**
     * Relies on loadData having created userPresenter; the result comes back later through success
     * or failed.
     */
    public void updateData() {
        userPresenter.getMyTabInfor();
    }

    @Override
    public void success(int flag, Object data) {
        // Other flags and non-bean payloads are ignored. The adapter and layout manager are set up
        // only for the first bean; later calls just reload the user view.
        if (flag == 1003 && data instanceof AppUserInforBean) {
            bean = ((AppUserInforBean) data);
            if (homeTabMyAdapter == null) {
                homeTabMyAdapter = new HomeTabMyAdapter(getContext());
                homeTabMyAdapter.setMinPageCallback(minPageCallback);
                rvLoad.setLayoutManager(new LinearLayoutManager(getContext()));
                rvLoad.setAdapter(homeTabMyAdapter);
            }
            homeTabMyAdapter.loadUserInforView(bean);
            Global.userId = bean.getUid();
            // When lazyLoad replays the cached user, this writes the same bean back; a fetched
            // bean replaces the cache.
            UserManager.getInstance().setUser(bean);
            UserManager.getInstance().setAnchor(bean.getAnchor());
            UserManager.getInstance().setRealname(bean.getRealname());
        }
    }

    @Override
    public void failed(int flag, int errCode, String msg) {
        if (flag == 1003) {
            // Only failures with flag 1003 show the message, as a long toast.
            ToastUtil.showLongToast(msg);
        }
    }

    /**
     * index is the id of the tapped view, and position chooses which set of ids applies. With
     * position 1, every tap needs bean; with any other position, only the QR code and the user
     * view need it.
     */
    private HomeTabMyAdapter.MinPageCallback minPageCallback = (index, position) -> {
        if (!AppUils.isFastClick())
            return;
        if (position == 1) {
            if (bean == null)
                return;
            if (index == R.id.tvChakan) {
                gotoActivity(OsliveNoticeActivity.class, bean.getUid());
            } else if (index == R.id.ll1) {
                gotoActivity(MyDataBoardActivity.class, null);
            } else if (index == R.id.ll2) {
                gotoActivity(OsliveReleaseNoticeActivity.class, bean.getForeshow());
            } else if (index == R.id.ll3) {
                gotoActivity(MyCouponCentreActivity.class, 2);
            } else if (index == R.id.ll7) {//收益
                gotoActivity(ProfitActivity.class, null);
            } else if (index == R.id.ll8) {
                gotoActivity(RankLevelActivity.class, null);
            } else if (index == R.id.ll4) {//待发货
                gotoActivity(DeliveryGoodsActivity.class, null);
            } else if (index == R.id.ll5) {//待收货
                gotoActivity(GetGoodsActivity.class, null);
            } else if (index == R.id.ll6) {//扫一扫
                gotoActivity(CaptureActivity.class, null);
            } else if (index == R.id.ll9) {//设置
                gotoActivity(SetAppActivity.class, null);
            }
        } else {
            if (index == R.id.ivQrCode) {//二维码
                if (bean == null)
                    return;
                if (invitationCodeDialog == null) {
                    invitationCodeDialog = new InvitationCodeDialog(getContext());

                    // The invite code is set only when the dialog is first built, so later taps
                    // show the same dialog with that code even if bean has changed.
                    invitationCodeDialog.setInviteCode(bean.getInviteCode());
                    invitationCodeDialog.show();
                    WindowManager.LayoutParams lp = invitationCodeDialog.getWindow().getAttributes();
                    // The width is the screen width minus 90dp, applied after show(). For example,
                    // on a 1080 px screen where dip2px(90) gives 270 px, the dialog is 810 px
                    // wide.
                    lp.width = AppScreenUtil.getScreenWidth() - AppScreenUtil.dip2px(90);
                    invitationCodeDialog.getWindow().setAttributes(lp);
                    invitationCodeDialog.getWindow().setWindowAnimations(R.style.dialog_anim_slide2);
                } else {
                    invitationCodeDialog.show();
                }

            } else if (index == R.id.llChangshu) {
                gotoActivity(InteractionInforActivity.class, 0);
            } else if (index == R.id.llAll) {//全部
                // MyOrderActivity gets 0 here for all orders, and 1, 2 and 3 below for the pending
                // payment, pending shipment and pending receipt entries.
                gotoActivity(MyOrderActivity.class, 0);
            } else if (index == R.id.llFans) {//足迹
                gotoActivity(MyFootprintActivity.class, null);
            } else if (index == R.id.llLaxin) {//拉新
                gotoActivity(PullNewsUserActivity.class, 0);
            } else if (index == R.id.llUserView) {//主播主页
                if (bean == null)
                    return;
                // Users who are not anchors get no action. The anchor page opens with
                // Global.userId, which success copied from bean.
                if (bean.isAnchor()) {
                    gotoActivity(AnchorHomePageActivity.class, Global.userId);
                }
            } else if (index == R.id.llDaipay) {//待付款
                gotoActivity(MyOrderActivity.class, 1);
            } else if (index == R.id.llDaifahuo) {//待发货
                gotoActivity(MyOrderActivity.class, 2);
            } else if (index == R.id.llDaishouhuo) {//待收货
                gotoActivity(MyOrderActivity.class, 3);
            } else if (index == R.id.ivEditInfor) {//编辑资料
                gotoActivity(UserInforActivity.class, null);
            }
        }
    };

}
