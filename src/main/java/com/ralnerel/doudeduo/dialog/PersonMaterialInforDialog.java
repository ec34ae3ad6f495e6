/*
 * Shows a user's profile card in a chat room, with follow, mention, home-page and room-management
 * actions that depend on the viewer's role. Callers set the role, viewer uid, master flag, ids and
 * callbacks before show(); onCreate then binds views and calls requestInfor, which asks
 * UserPresenter for the profile and sets which actions are visible. Presenter replies reach
 * success or failed by request id, and the profile reply fills the views and caches the profile in
 * bean, which later clicks read. Outside code calls masterView and noSayView on room events to
 * keep bean and the views in step.
 */
package com.ralnerel.doudeduo.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.personal.baseutils.bean.member.AppUserInforBean;
import com.personal.baseutils.bean.member.FriendInforBean;
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.modlogic.common.CommonPresenter;
import com.ralnerel.doudeduo.modlogic.im.ChatPresenter;
import com.ralnerel.doudeduo.modlogic.im.RoomChatModel;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.utils.DialogUtil;
import com.ralnerel.doudeduo.utils.NotificationUtil;
import com.ralnerel.doudeduo.utils.ToastUtil;
import com.ralnerel.doudeduo.widget.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonMaterialInforDialog extends BaseDialog implements UserContract.CommonView {

    private Context context;

    private UserPresenter userPresenter;

    /**
     * Id of the profile shown; requestInfor overwrites it, and clicks, replies and room events
     * compare against it.
     */
    private int uid;

    private int anchorId;

    @BindView(R.id.tvSetManager)
    TextView tvSetManager;
    @BindView(R.id.flMore)
    FrameLayout flMore;
    @BindView(R.id.civHeadView)
    CircleImageView civHeadView;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    @BindView(R.id.ivSex)
    ImageView ivSex;
    @BindView(R.id.tvUserId)
    TextView tvUserId;
    @BindView(R.id.ivRoomManager)
    ImageView ivRoomManager;
    @BindView(R.id.addfollow)
    TextView addfollow;
    @BindView(R.id.tvAddressInfor)
    TextView tvAddressInfor;
    @BindView(R.id.tvMsg)
    TextView tvMsg;
    @BindView(R.id.tvFollowNum)
    CustomTextView tvFollowNum;
    @BindView(R.id.tvFansNum)
    CustomTextView tvFansNum;
    @BindView(R.id.gongxianNum)
    CustomTextView gongxianNum;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;

    private CommonPresenter commonPresenter;

    /**
     * Set while a follow or unfollow request is pending, so further follow clicks are ignored
     * until success or failed for request 2001 clears it.
     */
    private boolean isClickFlag = false;

    /**
     * Null until a profile reply arrives after each requestInfor; every click action except
     * tvHomePage stops early while it is null.
     */
    private AppUserInforBean bean;

    /*发起关注操作时显示的资料*/
    private AppUserInforBean followBean;

    private Animation loadAnimation;

    private PersonPowerDialog personPowerDialog;

    private ChatPresenter chatPresenter;

    /*当前用户角色类型**普通用户0，房主1，管理员2*/
    private int roleTyp;

    /*当前用户是否禁言*/
    private int lookNosay;

    /*当前用户是否是房主**/
    private int lookMaster;

    private AppCommonDialog powerDialog;

    /**
     * Viewer's own uid; requestInfor compares it with uid so an admin viewing their own card gets
     * no flMore.
     */
    private int lookUid;
    //用户相关的回调
    private Callback callback;

    public PersonMaterialInforDialog(@NonNull Context context) {
        super(context, R.style.DialogTheme);
        this.context = context;
        // Both presenters get this dialog as their CommonView, whose success and failed methods
        // handle replies by request id.
        this.userPresenter = new UserPresenter(this);
        this.commonPresenter = new CommonPresenter(this);
    }

    public void setChatPresenter(ChatPresenter chatPresenter) {
        this.chatPresenter = chatPresenter;
    }

    public void setRoleTyp(int roleTyp) {
        this.roleTyp = roleTyp;
    }

    public void setLookMater(int lookMater) {
        this.lookMaster = lookMater;
    }

    public void setServerId(int uid, int anchorId) {
        this.uid = uid;
        this.anchorId = anchorId;
    }

    public void setLookUid(int lookUid) {
        this.lookUid = lookUid;
    }

    /**
     * A call with any other uid, or while the dialog is hidden, does nothing.
     */
    public void onDissDialogByUid(int uid) {
        if (this.uid == uid) {
            if (this.isShowing()) {
                this.dismiss();
            }
        }
    }

    public void setCallback(Callback callback){
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_person_material_infor);
        ButterKnife.bind(this);

        // Uses the ids set earlier through setServerId; binding must come first because
        // requestInfor changes view visibility.
        requestInfor(this.uid, anchorId);
    }

    /**
     * Can be called again on a shown dialog to switch profiles; clearing bean blocks actions on
     * the old profile until the new reply arrives. A room owner (roleTyp 1) sees both tvSetManager
     * and flMore, an admin (2) never sees tvSetManager and sees flMore only for another user while
     * lookMaster is 1, and anyone else sees neither. For example, roleTyp 2, uid 7, lookUid 9 and
     * lookMaster 1 show flMore.
     */
    public void requestInfor(int uid, int anchorId) {
        this.uid = uid;
        this.anchorId = anchorId;
        bean = null;
        userPresenter.obtainUserInforDetail(uid, anchorId);

        if (roleTyp == 1) {//当前是房主
            tvSetManager.setVisibility(View.VISIBLE);
            flMore.setVisibility(View.VISIBLE);
        } else if (roleTyp == 2) {//当前是管理员
            tvSetManager.setVisibility(View.INVISIBLE);

            //当前用户是管理员，并且点击的用户是自己
            if (uid == lookUid) {
                flMore.setVisibility(View.INVISIBLE);
            } else {
                if (lookMaster == 1) {
                    flMore.setVisibility(View.VISIBLE);
                } else {
                    flMore.setVisibility(View.INVISIBLE);
                }
            }
        } else {//当前是普通用户
            tvSetManager.setVisibility(View.INVISIBLE);
            flMore.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.flMore, R.id.flFollow, R.id.tvHujiao, R.id.tvHomePage, R.id.tvSetManager})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.flMore:
                if (bean == null) {
                    return;
                }
                int temp = bean.getNosay();
                // The power dialog is built and set up once through DialogUtil, then reused; later
                // opens only push the current mute state and refresh it.
                if (personPowerDialog == null) {
                    personPowerDialog = new PersonPowerDialog(context);
                    personPowerDialog.setNosay(temp);
                    personPowerDialog.setOnStatusListener(onStatusListener);
                    personPowerDialog.show();
                    DialogUtil.setBottomFullScreenDialogData(personPowerDialog, 24, false);
                } else {
                    personPowerDialog.setNosay(temp);
                    personPowerDialog.setRefresh();
                    personPowerDialog.show();
                }
                break;
            case R.id.flFollow://关注
                //判断通知是否打开 true：打开 false 未打开
                Global.initPushNotificationFlag = NotificationUtil.areNotificationsEnabled(context);
                if (bean == null) {
                    return;
                }
                // Only a new follow needs notifications on; unfollowing works either way. The
                // prompt returns before isClickFlag is set, so the user can tap again.
                if (!Global.initPushNotificationFlag && !bean.isFollow()) {
                    //提示用户去开启通知
                    showNotificationPowerDialog();
                    return;
                }
                if (isClickFlag) {
                    return;
                }
                isClickFlag = true;
                addfollow.setVisibility(View.GONE);
                startLoadProgressAnimation(ivLoading);
                // Records which profile object the request belongs to, for comparison when the
                // 2001 reply arrives.
                followBean = bean;
                if (bean.isFollow()) {
                    // The follow state at click time picks the call, and success later flips
                    // bean's flag to match.
                    commonPresenter.cancelFollow(uid, 0);
                } else {
                    commonPresenter.followUser(uid, 0);
                }
                break;
            case R.id.tvHujiao:
                if (callback != null && bean != null) {
                    // A nickname Nick gives "@Nick " with a trailing space.
                    String askMsg = "@" + bean.getNickname() + " ";
                    callback.askUser(askMsg);
                }
                break;
            case R.id.tvHomePage:
                if (callback != null) {
                    callback.goToHomePage(uid);
                }
                break;
            case R.id.tvSetManager:   //设置管理员
                if (bean == null) {
                    return;
                }
                // Only a room owner acts here, so for other roles the click does nothing; the
                // label change comes later through masterView.
                if (roleTyp == 1) {//当前是房主
                    this.chatPresenter.master(uid, bean.getNickname());
                }
                break;
        }
    }

    /**
     * msgType 1 kicks, while 2 and 3 both call nosay, which the code's comment ties to muting and
     * unmuting; any other value is ignored.
     */
    private PersonPowerDialog.OnStatusListener onStatusListener = new PersonPowerDialog.OnStatusListener() {
        @Override
        public void onClickReport(int msgType) {
            if (msgType == 1) {//踢人
                chatPresenter.kick(uid, bean.getNickname());
            } else if (msgType == 2) {//禁言 解除禁言
                chatPresenter.nosay(uid, bean.getNickname());
            } else if (msgType == 3) {
                chatPresenter.nosay(uid, bean.getNickname());
            }
        }
    };

    //跳转通知开启页面
    private void showNotificationPowerDialog() {
        // Built once and reused, with its width set after show() to screen width minus dip2px(95).
        // If that yields 285px on a 1080px-wide screen, the dialog is 795px wide.
        if (powerDialog == null) {
            powerDialog = new AppCommonDialog(context);
            powerDialog.setButtonTxt(R.string.dialog_cancel, R.string.dialog_open);
            powerDialog.setContentMsg(R.string.dialog_msg, R.string.dialog_content1);
            powerDialog.setOnClickListener(onClickListener);
            powerDialog.show();
            WindowManager.LayoutParams params = powerDialog.getWindow().getAttributes();
            params.width = AppScreenUtil.getScreenWidth() - AppScreenUtil.dip2px(95);
            powerDialog.getWindow().setAttributes(params);
            powerDialog.getWindow().setWindowAnimations(R.style.dialog_anim_slide2);
        } else {
            powerDialog.show();
        }
    }

    AppCommonDialog.OnClickListener onClickListener = new AppCommonDialog.OnClickListener() {
        @Override
        public void cancelAction() {
        }

        @Override
        public void confirmAction() {
            // Confirm posts a MAIN_APP_POWER event on RxBus and leaves the rest to its
            // subscribers; cancel does nothing.
            RxBus.get().post("MAIN_APP_POWER", "power");
        }
    };

    @Override
    public void success(int requestId, Object obj) {
        if (requestId == 1031) {//个人信息
            if (obj instanceof AppUserInforBean) {
                // A fresh object here no longer matches followBean, so a late follow reply for the
                // earlier object leaves this one alone.
                bean = (AppUserInforBean) obj;
                BusinessUtil.loadHeadImageToView(context, bean.getIcon(), civHeadView);
                tvNickName.setText(bean.getNickname());
                // Sex 1 and 2 pick the boy and girl icons, and any other value hides the icon.
                if (bean.getSex() == 1) {
                    ivSex.setVisibility(View.VISIBLE);
                    ivSex.setBackgroundResource(R.mipmap.icon_boy);
                } else if (bean.getSex() == 2) {
                    ivSex.setVisibility(View.VISIBLE);
                    ivSex.setBackgroundResource(R.mipmap.icon_girl);
                } else {
                    ivSex.setVisibility(View.GONE);
                }
                if (bean.isFollow()) {
                    addfollow.setText(R.string.perlive_anchor_home_material_no_follow);
                } else {
                    addfollow.setText(R.string.dialog_folow_add);
                }
                if (bean.isMaster()) {
                    ivRoomManager.setVisibility(View.VISIBLE);
                } else {
                    ivRoomManager.setVisibility(View.GONE);
                }
                tvUserId.setText("ID：" + bean.getNum());
                // With neither province nor city set, the address line is hidden and the id is
                // centered; otherwise the id moves right beside the address, so province A and
                // city B show "A·B".
                if (TextUtils.isEmpty(bean.getProv()) && TextUtils.isEmpty(bean.getCity())) {
                    tvAddressInfor.setVisibility(View.GONE);
                    tvUserId.setGravity(Gravity.CENTER);
                } else {
                    tvAddressInfor.setText(bean.getProv() + "·" + bean.getCity());
                    tvAddressInfor.setVisibility(View.VISIBLE);
                    tvUserId.setGravity(Gravity.RIGHT);
                }
                if (TextUtils.isEmpty(bean.getIntro())) {
                    tvMsg.setText(R.string.dialog_zhejiahuo_lan);
                } else {
                    tvMsg.setText(bean.getIntro());
                }
                // Counts are turned into strings by concatenation, because an int passed to
                // setText would be read as a resource id.
                tvFollowNum.setText("" + bean.getFollow());
                tvFansNum.setText("" + bean.getFans());
                gongxianNum.setText("" + bean.getSpend());

                if (roleTyp == 1) {//当前是房主
                    if (bean.isMaster()) {
                        tvSetManager.setText(R.string.dialog_cancel_house_manager);
                    } else {
                        tvSetManager.setText(R.string.dialog_set_house_manager);
                    }
                } else if (roleTyp == 2) {//当前是管理员
                    // Admins lose tvSetManager here as well, matching requestInfor.
                    tvSetManager.setVisibility(View.INVISIBLE);
                }
            }
        } else if (requestId == 2001) {//关注操作
            // Whatever the outcome, the spinner stops and follow clicks are re-enabled; only a
            // reply for the profile still shown flips its flag and label.
            isClickFlag = false;
            addfollow.setVisibility(View.VISIBLE);
            dismissAnimation(ivLoading);
            if (bean == null || bean != followBean) {
                // The shown profile changed after the request, so its loaded state is kept.
            } else if (bean.isFollow()) {
                bean.setIsfollow(0);
                addfollow.setText(R.string.dialog_folow_add);
            } else {
                bean.setIsfollow(1);
                addfollow.setText(R.string.perlive_anchor_home_material_no_follow);
            }
            // Raised on every follow success, even when the shown profile has changed.
            Global.refreshMyDataView = true;
            Global.refreshFollowDataView = true;
        }
    }

    /**
     * Flips bean's master flag rather than reading a new value, so each event for this uid toggles
     * the state once.
     */
    public void masterView(RoomChatModel model) {
        if (model.getUid() == uid) {
            if (bean.isMaster()) {
                tvSetManager.setText(R.string.dialog_set_house_manager);
                bean.setMaster(0);
                ivRoomManager.setVisibility(View.INVISIBLE);
            } else {
                tvSetManager.setText(R.string.dialog_cancel_house_manager);
                bean.setMaster(1);
                ivRoomManager.setVisibility(View.VISIBLE);
            }
        }
    }

    public void noSayView(RoomChatModel model) {
        // Events for other users, or ones that arrive before the profile has loaded, are dropped.
        if (model.getUid() == uid && bean != null) {
            // Type 1 records the user as muted (nosay 1), as the member's own state takes it, and
            // any other type as unmuted (nosay 0). This feeds the next flMore open.
            if (model.getType() == 1) {
                bean.setNosay(1);
            } else {
                bean.setNosay(0);
            }
        }
    }

    @Override
    public void failed(int requestId, int errCode, String errMsg) {

        // Only the follow request (2001) needs its pending state undone; the other ids get just
        // the toast below.
        if (requestId == 1031) {//个人信息
        } else if (requestId == 5014) {
        } else if (requestId == 5015) {
        } else if (requestId == 5016) {
        } else if (requestId == 2001) {//关注
            isClickFlag = false;
            addfollow.setVisibility(View.VISIBLE);
            dismissAnimation(ivLoading);
        }
        ToastUtil.showShortToast(errMsg);
    }

    //开启动画显示
    private void startLoadProgressAnimation(ImageView loadImageView) {
        loadImageView.setVisibility(View.VISIBLE);
        // The animation is loaded once, and later runs restart the same instance.
        if (loadAnimation == null) {
            loadAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.progressbar);
        }
        loadAnimation.start();
        loadImageView.startAnimation(loadAnimation);
    }

    //关闭动画显示
    private void dismissAnimation(ImageView loadImageView) {
        loadImageView.setVisibility(View.GONE);
        // When the animation was never loaded there is nothing to clear, so only the visibility
        // changes.
        if (loadAnimation != null) {
            loadImageView.clearAnimation();
        }
    }

    //用户相关的回调
    public interface Callback{
        void goToHomePage(int uid);//跳转到用户主页
        void goToHomeChatPage(FriendInforBean bean);//跳转到聊天界面
        void askUser(String askMsg);
    }
}
