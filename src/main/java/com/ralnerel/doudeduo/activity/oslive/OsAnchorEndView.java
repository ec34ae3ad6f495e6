/*
 * Fills the panel shown when an anchor's live broadcast ends: a blurred avatar background, the
 * avatar, nickname and view count, a follow button, and a two-column grid of recommended anchors.
 * The constructor binds the views and builds the grid's adapter chain. initDataView reads the
 * current room from OsliveRoomManager, fills the views and asks LivePresenter for recommendations.
 * Presenter results return through success and failed, keyed by numeric action tags: 5007 fills
 * the grid, 5009 replaces the random room and 2001 completes a follow. Following checks
 * notification permission, sets a push tag, then calls followUser, and isOnclickFlag blocks repeat
 * taps until that chain ends.
 */
package com.ralnerel.doudeduo.activity.oslive;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.personal.baseutils.bean.live.AnchorItemInforBean;
import com.personal.baseutils.bean.live.AnchorRoomInforBean;
import com.personal.baseutils.bean.live.RecommendRoomBean;
import com.personal.baseutils.bean.member.AppUserInforBean;
import com.personal.baseutils.model.live.RecommendAnchorListBean;
import com.personal.baseutils.widget.AppScreenUtil;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.adapter.home.AnchorInforAdapter;
import com.ralnerel.doudeduo.dialog.AppCommonDialog;
import com.ralnerel.doudeduo.modlogic.IBaseView;
import com.ralnerel.doudeduo.modlogic.common.CommonPresenter;
import com.ralnerel.doudeduo.modlogic.live.LivePresenter;
import com.ralnerel.doudeduo.modlogic.oslive.OsliveRoomManager;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.utils.NotificationUtil;
import com.ralnerel.doudeduo.utils.ToastUtil;
import com.ralnerel.doudeduo.widget.materialripple.MaterialRippleLayout;
import com.zhouwei.blurlibrary.EasyBlur;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedList;
import java.util.List;

/**
 * 主播结束直播View
 */

public class OsAnchorEndView implements IBaseView {

    @BindView(R.id.flEndParent)
    FrameLayout flParent;
    @BindView(R.id.headImage)
    CircleImageView headImage;
    @BindView(R.id.tvNickeName)
    TextView tvNickeName;
    @BindView(R.id.tvLookNum)
    TextView tvLookNum;
    @BindView(R.id.mrFollow)
    MaterialRippleLayout mrFollow;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.tvFollow)
    TextView tvFollow;

    @BindView(R.id.rvLoad)
    RecyclerView rvLoad;
    private OsliveRoomActivity osliveRoomActivity;
    private LivePresenter livePresenter;
    /**
     * Taken from the room info in initDataView and replaced when a 5009 result arrives.
     */
    RecommendRoomBean randAnchorBean;
    private CommonPresenter commonPresenter;
    /**
     * Holds the anchor's uid, not a room number; it builds the push tag and is the user passed to
     * followUser.
     */
    private int currentRoomId;
    /**
     * Loaded on first use and shared by both start/dismiss pairs below.
     */
    private Animation loadAnimation;
    /**
     * True while a follow may start. It is cleared when a follow begins, and reset on push-tag
     * failure, on a 2001 success or failure, and in onDestroy.
     */
    private boolean isOnclickFlag = true;
    /**
     * Built on the first permission prompt and reused on later ones.
     */
    private AppCommonDialog powerDialog;
    private List<DelegateAdapter.Adapter> mAdapters;
    private DelegateAdapter delegateAdapter;
    private AnchorInforAdapter recommondAnchorAdapter;

    /**
     * view must contain every bound id. ButterKnife.bind has to run first because rvLoad is used
     * right after it.
     */
    public OsAnchorEndView(OsliveRoomActivity osliveRoomActivity,View view){
        this.osliveRoomActivity=osliveRoomActivity;
        ButterKnife.bind(this,view);
        livePresenter=new LivePresenter(this);
        commonPresenter=new CommonPresenter(this);
        mAdapters = new LinkedList<DelegateAdapter.Adapter>();
        VirtualLayoutManager layoutManager=new VirtualLayoutManager(osliveRoomActivity);
        rvLoad.setLayoutManager(layoutManager);
        delegateAdapter=new DelegateAdapter(layoutManager,true);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 15 recycled views of view type 0 in a pool owned by this list.
        viewPool.setMaxRecycledViews(0, 15);
        rvLoad.setRecycledViewPool(viewPool);
        GridLayoutHelper helper=new GridLayoutHelper(2);
        helper.setAspectRatio(2.05f);
        // Grid gaps of 8dp are converted to pixels, so spacing matches across screen densities.
        helper.setVGap(AppScreenUtil.dip2px(8f));
        helper.setHGap(AppScreenUtil.dip2px(8f));
        recommondAnchorAdapter=new AnchorInforAdapter(osliveRoomActivity,helper,AnchorInforAdapter.HOME_ANCHOR_VIEW_TYPE);
        mAdapters.add(recommondAnchorAdapter);
        delegateAdapter.setAdapters(mAdapters);
        rvLoad.setAdapter(delegateAdapter);
    }

    /**
     * Expects OsliveRoomManager to already hold the room bean with its anchor; neither is
     * null-checked.
     */
    public void initDataView(){
        AnchorRoomInforBean infoBean= OsliveRoomManager.getInstance().getBean();
        AppUserInforBean anchor=infoBean.getAnchor();

        currentRoomId=anchor.getUid();
        String icon=anchor.getIcon();
        // The avatar is loaded twice: once as a bitmap that is blurred with radius 10 and set as
        // the panel background, and once into the round head image.
        Glide.with(osliveRoomActivity).asBitmap().load(icon).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                Bitmap bitmap = EasyBlur.with(osliveRoomActivity)
                        .bitmap(resource) //要模糊的图片
                        .radius(10)//模糊半径
                        .blur();
                flParent.setBackground(new BitmapDrawable(osliveRoomActivity.getResources(), bitmap));
            }
        });
        BusinessUtil.loadHeadImageToView(osliveRoomActivity,anchor.getIcon(),headImage);
        tvNickeName.setText(anchor.getNickname());
        // Concatenating with an empty string turns the count into text. For example, 1234 becomes
        // "1234", and the view shows "1234人 看过" with 1234 coloured.
        String num=anchor.getView()+"";
        tvLookNum.setText(changeLookNumTextStyle(num,"##人 看过"));
        boolean isFollow=anchor.isFollow();
        if(isFollow) mrFollow.setVisibility(View.GONE);
        else mrFollow.setVisibility(View.VISIBLE);
        randAnchorBean=infoBean.getRandroom();
        // The list arrives asynchronously in success under tag 5007.
        livePresenter.obtainPlatformRecommendAnchorList();
    }

    @OnClick({R.id.flFollow,R.id.flClose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flFollow:
                // The permission is re-read on every tap, so permission granted in system settings
                // works on the next tap.
                Global.initPushNotificationFlag = NotificationUtil.areNotificationsEnabled(osliveRoomActivity);
                if(!Global.initPushNotificationFlag){
                    showNotificationPowerDialog();
                }else{
                    if(isOnclickFlag) {
                        isOnclickFlag = false;
                        tvFollow.setVisibility(View.INVISIBLE);
                        // Hides the label and spins the loader in its place until the follow chain
                        // ends.
                        startLoadProgressAnimation(ivLoading, null, -1);

                        // For example, uid 42 gives the push tag "live:android:42".
                        String tag = "live:android:" + currentRoomId;
                        XGPushManager.setTag(osliveRoomActivity, tag, new XGIOperateCallback() {
                            @Override
                            public void onSuccess(Object o, int i) {
                                // The follow request is sent only after the tag is set; its
                                // outcome returns as tag 2001.
                                commonPresenter.followUser(currentRoomId, 0);
                            }

                            @Override
                            public void onFail(Object o, int i, String s) {
                                // A tag failure restores the button and unlocks it without calling
                                // the server.
                                isOnclickFlag = true;
                                tvFollow.setVisibility(View.VISIBLE);
                                dismissAnimation(ivLoading, null, -1);

                            }
                        });
                    }
                }
                break;
            case R.id.flClose:
                // The activity is asked to close and finish, then onDestroy resets the follow
                // lock.
                osliveRoomActivity.closeActivityAction();
                osliveRoomActivity.finish();
                onDestroy();
                break;
            default:
                break;
        }
    }
    /**
     * On first use the dialog is configured and shown. Its window width is then set to the screen
     * width minus 95dp: on a 1080px screen at density 3, that is 1080 − 285 = 795px.
     */
    private void showNotificationPowerDialog() {
        if(powerDialog==null){
            powerDialog=new AppCommonDialog(osliveRoomActivity);
            powerDialog.setButtonTxt(R.string.dialog_cancel,R.string.dialog_open);
            powerDialog.setContentMsg(R.string.dialog_msg,R.string.dialog_content1);
            powerDialog.setOnClickListener(onClickListener);
            powerDialog.show();
            WindowManager.LayoutParams l = powerDialog.getWindow().getAttributes();
            l.width=AppScreenUtil.getScreenWidth()-AppScreenUtil.dip2px(95f);
            powerDialog.getWindow().setAttributes(l);
            powerDialog.getWindow().setWindowAnimations(R.style.dialog_anim_slide2);
        }else{
            powerDialog.show();
        }
    }

    /**
     * Confirm posts the "MAIN_APP_POWER" event with "power" on RxBus; cancel takes no action here.
     */
    AppCommonDialog.OnClickListener onClickListener=new AppCommonDialog.OnClickListener() {
        @Override
        public void confirmAction() {
            RxBus.get().post("MAIN_APP_POWER","power");
        }

        @Override
        public void cancelAction() {

        }
    };

    /**
     * Only resets the follow lock, so a later follow tap is accepted again.
     */
    public void onDestroy(){
        isOnclickFlag =true;
    }

    public void onResume() {

    }

    @Override
    public void success(int actionTag, Object object) {
        switch (actionTag){
            // Only a RecommendRoomBean replaces the random room; other objects are ignored.
            case 5009:
                if(object instanceof RecommendRoomBean){
                    randAnchorBean= (RecommendRoomBean) object;
                }
                break;
            case 2001:
                // A successful follow hides the whole follow button, unlocks it, stops the spinner
                // and sets the global flags that ask the "my" and follow views to refresh.
                mrFollow.setVisibility(View.GONE);
                isOnclickFlag =true;
                dismissAnimation(ivLoading, null, -1);
                Global.refreshMyDataView=true;
                Global.refreshFollowDataView=true;
                break;
            case 5007:
                // Only a RecommendAnchorListBean refreshes the grid; other payloads leave it
                // unchanged.
                if(object instanceof RecommendAnchorListBean) {
                    RecommendAnchorListBean bean= (RecommendAnchorListBean) object;
                    List<AnchorItemInforBean> list=bean.getList();
                    recommondAnchorAdapter.refreshDataList(list);
                }
                break;
            default:
                break;
        }
    }
    @Override
    public void failed(int actionTag, int code, String message) {
        // Every failure shows its message, but only a failed follow (2001) restores the button and
        // the lock.
        ToastUtil.showShortToast(message);
        if(actionTag==2001){
            tvFollow.setVisibility(View.VISIBLE);
            isOnclickFlag =true;
            dismissAnimation(ivLoading, null, -1);
        }
    }
    /*
     加载动画view
     */
    public void startLoadProgressAnimation(ImageView ivLoading, TextView tvView, int resId){
        ivLoading.setVisibility(View.VISIBLE);
        if(tvView!=null)
            tvView.setText(resId);
        if (loadAnimation == null) {
            loadAnimation = AnimationUtils.loadAnimation(osliveRoomActivity, R.anim.progressbar);
        }
        // start() resets the shared animation before it is attached, so each call replays it from
        // its first frame.
        loadAnimation.start();
        ivLoading.startAnimation(loadAnimation);
    }

    /**
     * Mirrors the start method: sets the optional text, hides the spinner and detaches the
     * animation if one was ever loaded.
     */
    public void dismissAnimation(ImageView ivLoading,TextView tvView, int resId) {
        if(tvView!=null)
            tvView.setText(resId);
        ivLoading.setVisibility(View.GONE);
        if (loadAnimation != null) {
            ivLoading.clearAnimation();
        }
    }

    /**
     * Unlike the overload above, this one leaves visibility and text as they are and only spins
     * the view.
     */
    public void startLoadProgressAnimation(ImageView ivLoading){
        if (loadAnimation == null) {
            loadAnimation = AnimationUtils.loadAnimation(osliveRoomActivity, R.anim.progressbar);
        }
        loadAnimation.start();
        ivLoading.startAnimation(loadAnimation);
    }

    /**
     * Only detaches the animation; the view keeps its visibility.
     */
    public void dismissAnimation(ImageView ivLoading) {
        if (loadAnimation != null) {
            ivLoading.clearAnimation();
        }
    }

    /**
     * Puts num in place of "##" and colours the first occurrence of num. For example, "58" in "##人
     * 看过" gives "58人 看过" with characters 0 to 2 coloured. Because the template starts with "##",
     * that first occurrence is the inserted number.
     */
    private SpannableString changeLookNumTextStyle(String num, String model){
        String finals = model.replace("##",num);
        int start = finals.indexOf(num);
        int end = start + num.length();
        SpannableString msp = new SpannableString(finals);
        msp.setSpan(new ForegroundColorSpan(Color.parseColor("#19C1FF")),
                start,
                end,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return msp;
    }
}
