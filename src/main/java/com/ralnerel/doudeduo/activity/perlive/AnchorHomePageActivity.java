/*
 * Shows one anchor's profile page. The anchor id arrives as the int extra "obj"; initView asks
 * UserPresenter for that user and wires the collapsing header, and initData builds a one-section
 * list for the anchor's goods. Results return through success and failed, keyed by methodType:
 * 1009 fills the header, the live or preview card, the goods list and the follow button from the
 * AppUserInforBean kept in bean, while 2001 flips the follow state and raises global refresh
 * flags. The follow button first updates an XGPushManager tag for the anchor and only then calls
 * CommonPresenter, with isClickFlag blocking repeat taps until a result arrives. onRestart reloads
 * when Global.refreshDataView is set, and registers push once notifications are found enabled.
 */
package com.ralnerel.doudeduo.activity.perlive;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.android.material.appbar.AppBarLayout;
import com.personal.baseutils.bean.live.AnchorItemInforBean;
import com.personal.baseutils.bean.member.AppUserInforBean;
import com.personal.baseutils.bean.shop.GoodsDetailsBean;
import com.personal.baseutils.bean.shop.GoodsInforBean;
import com.personal.baseutils.widget.AppScreenUtil;
import com.personal.baseutils.widget.RoundImageView;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.home.MainActivity;
import com.ralnerel.doudeduo.activity.oslive.OsliveShoppingInforActivity;
import com.ralnerel.doudeduo.adapter.oslive.OsliveShoppingTodayRecommendAdapter;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.dialog.AppCommonDialog;
import com.ralnerel.doudeduo.modlogic.IBaseView;
import com.ralnerel.doudeduo.modlogic.common.CommonPresenter;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.utils.NotificationUtil;
import com.ralnerel.doudeduo.utils.ToastUtil;
import com.ralnerel.doudeduo.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import ezy.ui.layout.LoadingLayout;

import java.util.LinkedList;
import java.util.List;

/**
 * 主播首页 直播中显示：1.没有直播,2：直播中,3:预播中
 */

public class AnchorHomePageActivity extends BaseFragmentActivity implements UserContract.CommonView, IBaseView {

    /**
     * These fields are filled by the generated ViewBinder; they are null before binding and again
     * after unbind.
     */
    @BindView(R.id.llParent)
    View llParent;
    @BindView(R.id.ablHead)
    AppBarLayout ablHead;
    @BindView(R.id.viewTitleTop)
    View viewTitleTop;
    @BindView(R.id.tvShangpingChugui)
    TextView tvShangpingChugui;
    @BindView(R.id.rvLoad)
    RecyclerView rvLoad;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.headImage)
    CircleImageView headImage;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSign)
    TextView tvSign;
    @BindView(R.id.tvFollow)
    CustomTextView tvFollow;
    @BindView(R.id.tvFans)
    CustomTextView tvFans;
    @BindView(R.id.tvLike)
    CustomTextView tvLike;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rlHeadApp)
    RelativeLayout rlHeadApp;
    @BindView(R.id.tvLiving)
    TextView tvLiving;
    @BindView(R.id.llOne)
    LinearLayout llOne;
    @BindView(R.id.vewLineOne)
    View vewLineOne;
    @BindView(R.id.ivLiveIcon)
    ImageView ivLiveIcon;
    @BindView(R.id.tvAnchorStatus)
    TextView tvAnchorStatus;
    @BindView(R.id.tvAnchorMsg)
    TextView tvAnchorMsg;
    @BindView(R.id.rivPic)
    RoundImageView rivPic;
    @BindView(R.id.tvRight)
    TextView tvRight;
    /**
     * Holds the single section adapter that initData hands to DelegateAdapter.
     */
    private List<DelegateAdapter.Adapter> mAdapters;
    /**
     * Receives the goods list from a 1009 result through refreshData.
     */
    private OsliveShoppingTodayRecommendAdapter osliveShoppingTodayRecommendAdapter;
    /**
     * Used only for follow and cancel-follow requests, and only after the push tag call succeeds.
     */
    CommonPresenter commonPresent;
    UserPresenter userPresenter;
    /**
     * Anchor user id from the "obj" extra, or -1 when the extra is missing. It is also used in the
     * push tag and to hide the follow button on the user's own page.
     */
    private int anchorUUID;
    /**
     * Built on first use and reused on later shows.
     */
    private AppCommonDialog powerDialog;
    /**
     * Null until the first successful 1009 result, so each click case checks it before use.
     */
    private AppUserInforBean bean;

    @Override
    protected int setLayout() {
        return R.layout.perlive_activity_anchor_home_page;
    }

    @Override
    protected void initView() {
        // getIntExtra falls back to -1 when the Intent lacks "obj", and that value is still sent
        // to the query.
        anchorUUID=getIntent().getIntExtra("obj", -1);
        userPresenter = new UserPresenter(this);
        // The query starts before commonPresent is created; its result arrives later through
        // success or failed.
        userPresenter.queryUserInforByUUID(anchorUUID);

        commonPresent = new CommonPresenter(this);

        handlerMarginTopFragment(toolbar);

        ablHead.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the header is fully expanded and reaches
                // -totalScrollRange when it is fully collapsed. With a range of 300, an offset of
                // -300 gives 300 >= 300 and swaps llParent for viewTitleTop, while -299 keeps the
                // expanded layout.
                if (Math.abs(verticalOffset) >= ablHead.getTotalScrollRange()) {//滑动到置顶时了
                    llParent.setVisibility(View.GONE);
                    viewTitleTop.setVisibility(View.VISIBLE);
                } else {
                    llParent.setVisibility(View.VISIBLE);
                    viewTitleTop.setVisibility(View.GONE);
                }
            }
        });

    }

    @Override
    protected void initData() {
        mAdapters = new LinkedList<>();
        VirtualLayoutManager manager = new VirtualLayoutManager(this);
        rvLoad.setLayoutManager(manager);

        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        rvLoad.setRecycledViewPool(viewPool);
        // Only view type 0 gets a pool limit of 15; other types keep the pool's default.
        viewPool.setMaxRecycledViews(0, 15);

        DelegateAdapter delegateAdapter = new DelegateAdapter(manager, true);
        rvLoad.setAdapter(delegateAdapter);

        // Items are laid out linearly, with a 5dp bottom margin converted to pixels.
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        linearLayoutHelper.setMarginBottom(AppScreenUtil.dip2px(5.0F));
        osliveShoppingTodayRecommendAdapter = new OsliveShoppingTodayRecommendAdapter(this, linearLayoutHelper, 5);
        mAdapters.add(osliveShoppingTodayRecommendAdapter);

        // The adapter list is set once here; later data reaches the list through
        // osliveShoppingTodayRecommendAdapter.refreshData, not through mAdapters.
        delegateAdapter.setAdapters(mAdapters);
    }

    @Override
        @OnClick({R.id.flBoList, R.id.flBolistT, R.id.flMore, R.id.tvRight, R.id.llOne, R.id.llTwo})
    public void onViewClicked(View view) {
        // When isFastClick returns false, the click is dropped before any case runs.
        if (!isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.flBoList:
            case R.id.flBolistT:
                // Both list entries open MainActivity with the argument 2.
                gotoActivity(MainActivity.class, 2);
                break;
            case R.id.llTwo: //进入店铺
                // This needs a loaded bean with a positive mid, or the click does nothing; only
                // mid is set on the GoodsDetailsBean that is passed on.
                if(bean!=null && bean.getMid()>0){
                    GoodsDetailsBean knowsBean=new GoodsDetailsBean();
                    knowsBean.setMid(bean.getMid());
                    gotoActivity(OsliveShoppingInforActivity.class,knowsBean);
                }
                break;
            case R.id.llOne:
                if(bean!=null){
                    AnchorItemInforBean anchorItemInforBean=new AnchorItemInforBean();
                    anchorItemInforBean.setAid(bean.getUid());
                    anchorItemInforBean.setIslive(bean.getLive());
                    anchorItemInforBean.setForeshow(bean.getTime());
                    // The live or preview card posts the anchor on the "oslive_goto_room" RxBus
                    // event instead of starting an activity here; aid, islive and foreshow are
                    // copied from the loaded bean.
                    RxBus.get().post("oslive_goto_room", anchorItemInforBean);
                }
                break;
            case R.id.tvRight:
                if(bean!=null){
                    // Notification permission is read again on every click and cached in Global.
                    // When it is off and the anchor is not followed, the permission dialog
                    // replaces the follow action; unfollowing goes ahead either way.
                    Global.initPushNotificationFlag = NotificationUtil.areNotificationsEnabled(this);
                    if (!Global.initPushNotificationFlag && !bean.isFollow()) {
                        showNotificationPowerDialog();
                    } else {
                        // isClickFlag is cleared before the async tag call. It is set back only by
                        // a tag failure or by a 2001 success or failure, so taps in between are
                        // ignored.
                        if (isClickFlag) {
                            isClickFlag = false;
                            // Unfollowing removes the anchor's push tag first, and the cancel
                            // request is sent only from the tag's onSuccess.
                            if (bean.getIsfollow() == 1) {//取消主播的进入直播间的通知
                                XGPushManager.deleteTag(this, "live:android:" + anchorUUID, new XGIOperateCallback() {
                                    @Override
                                    public void onSuccess(Object o, int i) {
                                        commonPresent.cancelFollow(anchorUUID,0);
                                    }

                                    @Override
                                    public void onFail(Object o, int i, String s) {
                                        isClickFlag = true;
                                    }
                                });
                            } else {//添加主播的进入直播间的通知
                                // Following adds the push tag first and sends followUser only once
                                // the tag is set, so a tag failure leaves the follow state
                                // unchanged.
                                XGPushManager.setTag(this, "live:android:" + anchorUUID, new XGIOperateCallback() {
                                    @Override
                                    public void onSuccess(Object o, int i) {
                                        commonPresent.followUser(anchorUUID,0);
                                    }

                                    @Override
                                    public void onFail(Object o, int i, String s) {
                                        isClickFlag = true;
                                    }
                                });
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Only on first use is the dialog built, shown and sized: its width is set after show() to the
     * screen width minus 95dp. Later calls show the same instance again.
     */
    private void showNotificationPowerDialog() {
        if (powerDialog == null) {
            powerDialog = new AppCommonDialog(this);
            powerDialog.setButtonTxt(R.string.dialog_cancel, R.string.dialog_open);
            powerDialog.setContentMsg(R.string.dialog_msg, R.string.dialog_content1);
            powerDialog.setOnClickListener(onClickListener);
            powerDialog.show();
            WindowManager.LayoutParams params = powerDialog.getWindow().getAttributes();
            params.width = AppScreenUtil.getScreenWidth() - AppScreenUtil.dip2px(95.0F);
            powerDialog.getWindow().setAttributes(params);
            powerDialog.getWindow().setWindowAnimations(R.style.dialog_anim_slide2);
        } else {
            powerDialog.show();
        }

    }

    /**
     * Confirm posts "MAIN_APP_POWER" on RxBus for a subscriber elsewhere to handle; cancel does
     * nothing here.
     */
    AppCommonDialog.OnClickListener onClickListener = new AppCommonDialog.OnClickListener() {
        @Override
        public void confirmAction() {
            RxBus.get().post("MAIN_APP_POWER", "power");
        }

        @Override
        public void cancelAction() {

        }
    };

    /**
     * Set by onRestart before a reload and cleared when the next 1009 result arrives.
     */
    private boolean isRefreshFlag=false;

    private void loadDataToView(AppUserInforBean item) {

        BusinessUtil.loadImageToView(this, item.getIcon(), headImage);
        tvName.setText(item.getNickname());
        tvSign.setText(item.getIntro());
        tvFollow.setText(BusinessUtil.handlerNum(item.getFollow()));
        tvFans.setText(BusinessUtil.handlerNum(item.getFans()));
        tvLike.setText(BusinessUtil.handlerNum(item.getGood()));
        tvTitleName.setText(item.getNickname());

        // Prefixing "" turns the numeric goods count into text for changeTextStyle, which styles
        // it in orange inside the resource string.
        String numStr = "" + item.getGoodsCount();
        String str = getString(R.string.user_shangping_tuijian_str);
        tvShangpingChugui.setText(BusinessUtil.changeTextStyle(numStr, str, "#FF9C0E"));

        // isLiving is checked before isForeshow, so an anchor flagged as both shows the live card.
        // When neither holds, the card, its divider and the living badge are hidden.
        if (item.isLiving()) {//1直播
            BusinessUtil.loadImageToView(this, item.getPic(), rivPic);
            vewLineOne.setVisibility(View.VISIBLE);
            llOne.setVisibility(View.VISIBLE);
            tvLiving.setVisibility(View.VISIBLE);
            ivLiveIcon.setBackgroundResource(R.mipmap.icon_it_live);
            tvAnchorStatus.setText(R.string.oslive_anchor_go_living);
            tvAnchorStatus.setTextColor(Color.parseColor("#fb467a"));
            tvAnchorMsg.setText(R.string.user_my_look);
        } else if (item.isForeshow()) {//2直播预告
            BusinessUtil.loadImageToView(this, item.getPic(), rivPic);
            vewLineOne.setVisibility(View.VISIBLE);
            llOne.setVisibility(View.VISIBLE);
            tvLiving.setVisibility(View.GONE);
            ivLiveIcon.setBackgroundResource(R.mipmap.icon_notice_30px);
            // The preview line is the resource string, a space and the time taken from the bean.
            tvAnchorStatus.setText(getString(R.string.oslive_anchor_living_zhiboyugao) + " " + item.getTime());
            tvAnchorStatus.setTextColor(Color.parseColor("#159FD8"));
            tvAnchorMsg.setText(R.string.oslive_anchor_living_chakan);
        } else {
            vewLineOne.setVisibility(View.GONE);
            llOne.setVisibility(View.GONE);
            tvLiving.setVisibility(View.GONE);
        }
    }

    private void followDataToView() {
        // On the user's own page the button is INVISIBLE rather than GONE, so it keeps its layout
        // space.
        if (anchorUUID == Global.userId) {
            tvRight.setVisibility(View.INVISIBLE);
        } else {
            tvRight.setVisibility(View.VISIBLE);
            // A followed anchor gets the grey style and the no_follow text; otherwise the button
            // gets the white add-follow text.
            if (bean.isFollow()) {
                tvRight.setBackgroundResource(R.drawable.perlive_rect_home_follow_no);
                tvRight.setText(R.string.perlive_anchor_home_material_no_follow);
                tvRight.setTextColor(Color.parseColor("#666666"));
            } else {
                tvRight.setBackgroundResource(R.drawable.perlive_rect_home_follow);
                tvRight.setText(R.string.user_add_follow);
                tvRight.setTextColor(Color.parseColor("#ffffff"));
            }
        }
    }

    @Override
    public void success(int methodType, Object data) {
        // A 1009 result is used only when data is an AppUserInforBean; any other payload is
        // ignored.
        if (methodType == 1009) {
            if (data instanceof AppUserInforBean) {
                bean = (AppUserInforBean) data;
                // The response's uid is overwritten with the requested anchor id, which the llOne
                // click later posts as aid.
                bean.setUid(anchorUUID);
                loadDataToView(bean);

                List<GoodsInforBean> list = bean.getGoods();
                // An empty goods list shows the LoadingLayout empty state instead of refreshing
                // the adapter.
                if (list.size() > 0) {
                    loading.showContent();
                    osliveShoppingTodayRecommendAdapter.refreshData(list);
                } else {
                    loading.showEmpty();
                }
                followDataToView();
                if(isRefreshFlag){
                    isRefreshFlag=false;
                }
            }
        }else if (methodType == 2001) {
            // A 2001 result toggles the local flag instead of querying again: when isFollow() is
            // true, isfollow is set to 0, otherwise to 1, and followDataToView then restyles the
            // button from the new value.
            if(bean.isFollow()){
                bean.setIsfollow(0);
            }else{
                bean.setIsfollow(1);
            }
            // Marks other screens' data stale through Global flags and notifies them with the
            // "update_follow_date" event.
            Global.refreshMyDataView=true;
            Global.refreshFollowDataView=true;
            Global.refreshFollowRelationView=true;
            RxBus.get().post("update_follow_date", "updateMyPageData");

            // The follow button is re-enabled only after the state has been flipped, so the next
            // tap acts on the new state.
            isClickFlag = true;
            followDataToView();
        }

    }

    @Override
    public void failed(int methodType, int statusCode, String message) {
        // A 2001 failure only re-enables the follow button, and a 1009 failure shows the empty
        // state; every failure also shows its message in a long toast.
        if (methodType == 2001) {
            isClickFlag = true;
        }else if(methodType==1009){
            loading.showEmpty();
        }
        ToastUtil.showLongToast(message);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The flag is cleared before the query, so each raised flag triggers one reload.
        if(Global.refreshDataView){
            Global.refreshDataView=false;
            isRefreshFlag=true;
            userPresenter.queryUserInforByUUID(anchorUUID);
        }
        // When notifications were off, they are checked again each time the activity restarts;
        // once they are found enabled, XGPushManager registration runs, and its result is only
        // logged.
        if (!Global.initPushNotificationFlag) {
            Global.initPushNotificationFlag = NotificationUtil.areNotificationsEnabled(this);
            if (Global.initPushNotificationFlag) {
                XGPushManager.registerPush(this, new XGIOperateCallback() {
                    @Override
                    public void onSuccess(Object data, int flag) {
                        Log.e("TPush", "注册成功，设备token为：" + data);
                    }

                    @Override
                    public void onFail(Object data, int errCode, String msg) {
                        Log.e("TPush", "注册失败，错误码：" + errCode + ",错误信息：" + msg);
                    }
                });
            }
        }
    }
}
