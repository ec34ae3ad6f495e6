/*
 * Runs the overlay of a live shopping room: chat list, anchor header, follow button, likes, gifts,
 * goods counts and the comment input. initView builds the presenters, adapter and listeners, and
 * refreshDataToView then fills the views from the room bean held by OsliveRoomManager and opens
 * the chat socket. Room events arrive through chatViewInterface, which adds rows to
 * roomChatMessageAdapter and updates counters such as good and online. User taps go through
 * onViewClicked to dialogs, the push tag call and commonPresenter, whose results come back in
 * success and failed. Opening and closing the soft keyboard switches the bottom bar between
 * viewBottomChat and llInputChatMessage.
 */
package com.ralnerel.doudeduo.fragment.oslive;

import android.animation.Animator;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.kaisengao.likeview.like.KsgLikeView;
import com.personal.baseutils.bean.EmptyObject;
import com.personal.baseutils.bean.common.AppConfigLiveBean;
import com.personal.baseutils.bean.common.ShareDataBean;
import com.personal.baseutils.bean.gift.GiftInforBean;
import com.personal.baseutils.bean.im.ChatMessageBean;
import com.personal.baseutils.bean.im.GiftImBean;
import com.personal.baseutils.bean.im.PlatformNoticeBean;
import com.personal.baseutils.bean.im.RoomChatMessageBean;
import com.personal.baseutils.bean.live.AnchorRoomInforBean;
import com.personal.baseutils.bean.live.TaobaoGoodsBean;
import com.personal.baseutils.bean.member.AppUserInforBean;
import com.personal.baseutils.bean.member.FriendInforBean;
import com.personal.baseutils.manager.AppConfigManager;
import com.personal.baseutils.utils.DeviceUtil;
import com.personal.baseutils.widget.AppScreenUtil;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.my.MyCouponCentreActivity;
import com.ralnerel.doudeduo.activity.oslive.OsliveRoomActivity;
import com.ralnerel.doudeduo.activity.perlive.AnchorHomePageActivity;
import com.ralnerel.doudeduo.adapter.oslive.RoomChatMessageAdapter;
import com.ralnerel.doudeduo.base.BaseLazyResumFragment;
import com.ralnerel.doudeduo.dialog.AppCommonDialog;
import com.ralnerel.doudeduo.dialog.InvitationUserDialog;
import com.ralnerel.doudeduo.dialog.MoreGoodsDialog;
import com.ralnerel.doudeduo.dialog.OsliveGiftDialog;
import com.ralnerel.doudeduo.dialog.PersonMaterialInforDialog;
import com.ralnerel.doudeduo.dialog.ShareDialog;
import com.ralnerel.doudeduo.modlogic.IBaseView;
import com.ralnerel.doudeduo.modlogic.common.CommonPresenter;
import com.ralnerel.doudeduo.modlogic.im.ChatPresenter;
import com.ralnerel.doudeduo.modlogic.im.ChatViewInterface;
import com.ralnerel.doudeduo.modlogic.im.RoomChatModel;
import com.ralnerel.doudeduo.modlogic.oslive.OsliveGoodsLogic;
import com.ralnerel.doudeduo.modlogic.oslive.OsliveRoomManager;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.utils.DialogUtil;
import com.ralnerel.doudeduo.utils.NotificationUtil;
import com.ralnerel.doudeduo.utils.SoftKeyBoardListener;
import com.ralnerel.doudeduo.utils.ToastUtil;
import com.ralnerel.doudeduo.utils.VerticalSpacesItemDecoration;
import com.ralnerel.doudeduo.utils.WrapContentLinearLayoutManager;
import com.ralnerel.doudeduo.widget.CustomTextView;
import com.ralnerel.doudeduo.widget.RecyclerViewAtViewPager2;
import com.ralnerel.doudeduo.widget.gift.GiftAnimDataCallback;
import com.ralnerel.doudeduo.widget.gift.GiftBean;
import com.ralnerel.doudeduo.widget.gift.GiftRootLayout;
import com.ralnerel.doudeduo.widget.goods.GoodsBean;
import com.ralnerel.doudeduo.widget.goods.GoodsRootLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Implements IBaseView so commonPresenter can report follow results through success and failed.
 */
public class GoodsRoomInforFragment extends BaseLazyResumFragment implements IBaseView {
    /**
     * success and failed handle the follow result only when its request code equals this value.
     */
    private static final int REQUEST_MAIN_FOLLOW = 2001;
    /**
     * These fields are filled by the generated view binder and are null before binding and after
     * unbinding.
     */
    @BindView(R.id.llHead)
    View llHead;
    @BindView(R.id.rvChatMessage)
    RecyclerViewAtViewPager2 rvChatMessage;
    @BindView(R.id.tvChat)
    TextView tvChat;
    @BindView(R.id.tvNickeName)
    TextView tvNickeName;
    @BindView(R.id.headView)
    CircleImageView headView;
    @BindView(R.id.tvFollow)
    TextView tvFollow;
    @BindView(R.id.llFollow)
    FrameLayout llFollow;
    @BindView(R.id.tvHotNum)
    TextView tvHotNum;
    @BindView(R.id.llInputChatMessage)
    LinearLayout llInputChatMessage;
    @BindView(R.id.viewBottomChat)
    LinearLayout viewBottomChat;
    @BindView(R.id.etCommentMessage)
    EditText etCommentMessage;
    @BindView(R.id.ivSendMessage)
    ImageView ivSendMessage;
    @BindView(R.id.llRollingScreen)
    LinearLayout llRollingScreen;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.tvDouble)
    ImageView tvDouble;
    @BindView(R.id.giftRoot)
    GiftRootLayout giftRoot;
    @BindView(R.id.goodsRoot)
    GoodsRootLayout goodsRoot;
    @BindView(R.id.ivLoading)
    ImageView ivLoading;
    @BindView(R.id.ivMoreGoods)
    CustomTextView ivMoreGoods;
    @BindView(R.id.live_view)
    KsgLikeView heart;
    @BindView(R.id.tvOnliveNum)
    CustomTextView tvOnliveNum;
    @BindView(R.id.flGood)
    FrameLayout flGood;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    @BindView(R.id.ivInvitecode)
    ImageView ivInvitecode;
    @BindView(R.id.ivGiveGift)
    ImageView ivGiveGift;

    /**
     * Set from the anchor's uid each time refreshDataToView runs.
     */
    private String currentGroupName;
    /**
     * Set to true before each follow request, and success and failed choose their branch from it.
     */
    private boolean followAnchorFlag = true;
    private RoomChatMessageAdapter roomChatMessageAdapter;
    private OsliveRoomActivity osliveRoomActivity;
    private PersonMaterialInforDialog personMaterialInforDialog;
    /**
     * Handles taps on chat rows: "chat" opens the user's profile dialog, and "follow" follows the
     * anchor.
     */
    private RoomChatMessageAdapter.TextClickListener chatTextClickListerner = new RoomChatMessageAdapter.TextClickListener() {
        @Override
        public void onClickListener(int useId, String type) {
            if("chat".equals(type)) {
                showPersonMaterialInforDialog(useId);
            }else if("follow".equals(type)) {
                // The notification check is stored globally before it is used, so other screens
                // see the latest result.
                Global.initPushNotificationFlag = NotificationUtil.areNotificationsEnabled(context);
                if (!Global.initPushNotificationFlag) {
                    showNotificationPowerDialog();
                } else {
                    // Unlike the llFollow path, this path does not show a loading spinner and does
                    // not use isClickFlag.
                    followAnchorFlag = true;
                    // The tag is the fixed prefix plus the anchor uid, for example "live:android:"
                    // followed by 1024.
                    String tagName = "live:android:" + anchorBean.getUid();
                    XGPushManager.setTag(context, tagName, new XGIOperateCallback() {
                        @Override
                        public void onSuccess(Object data, int flag) {
                            // The follow request is sent only after the push tag is set, and
                            // nothing happens when setting the tag fails.
                            commonPresenter.followUser(anchorBean.getUid(), 1);
                        }

                        @Override
                        public void onFail(Object data, int errCode, String msg) {
                        }
                    });
                }
            }
        }
    };
    /**
     * Receives actions from the profile dialog opened by showPersonMaterialInforDialog.
     */
    private PersonMaterialInforDialog.Callback callback = new PersonMaterialInforDialog.Callback() {
        @Override
        public void goToHomePage(int uid) {
            gotoActivity(AnchorHomePageActivity.class, uid);
        }

        @Override
        public void askUser(String nickName) {
            // A muted user cannot address someone, so the dialog stays open and the input stays
            // empty.
            if (!memberBean.isNosayFlag()) {
                personMaterialInforDialog.dismiss();
                // The input is prefilled with the nickname, and the cursor is placed after it so
                // typing continues the mention.
                etCommentMessage.setText(nickName);
                etCommentMessage.setSelection(nickName.length());
                // The global flag is set before the keyboard opens, so keyBoardShow sees the
                // keyboard as requested by the app.
                Global.softInputStateFlag = true;
                DeviceUtil.showSoftInput(context, etCommentMessage);
            }
        }

        @Override
        public void goToHomeChatPage(FriendInforBean friendInforBean) {
            personMaterialInforDialog.dismiss();
            // Resets the global dialog-keyboard flag when leaving for the chat page.
            Global.dialogSoftInputFlag = false;
        }
    };
    private AppCommonDialog powerDialog;
    /**
     * Used by the notification permission dialog. Confirm posts an event on RxBus, and cancel does
     * nothing.
     */
    AppCommonDialog.OnClickListener onClickListener = new AppCommonDialog.OnClickListener() {

        @Override
        public void confirmAction() {
            // Whatever is subscribed to "MAIN_APP_POWER" handles the request to enable
            // notifications.
            RxBus.get().post("MAIN_APP_POWER", "power");
        }

        @Override
        public void cancelAction() {
        }
    };
    /**
     * Likes tapped since the last batch was sent; hitPraiseAction sends it and its timer resets it
     * to 0.
     */
    private int loveNum = 0;
    /**
     * Time of the tap that started or extended the current batch, where 0 means no batch is
     * pending.
     */
    private long loveTime = 0;
    private AppUserInforBean anchorBean;
    /**
     * Local copies of the room's like and viewer counts, which events and taps change between
     * refreshes.
     */
    private int good;
    private int online;
    private OsliveGiftDialog osliveGiftDialog;
    private MoreGoodsDialog moreGoodsDialog;
    /**
     * The last gift sent, which the tvDouble tap replays as another animation.
     */
    private GiftInforBean selectgiftInforBean;
    /**
     * The pending 2-second like timer, disposed whenever a newer tap restarts it.
     */
    private Disposable hitPraiseDisposable;
    private ShareDialog.ShareActionCallback shareActionCallback = new ShareDialog.ShareActionCallback() {
        @Override
        public void shareAction() {
            if (chatPresenter != null) {
                chatPresenter.share();
            }
        }
    };
    /**
     * Registered with the activity in loadData. A touch-down anywhere hides an open keyboard.
     */
    private OsliveRoomActivity.FragmentTouchListener fragmentTouchListener =  new OsliveRoomActivity.FragmentTouchListener() {
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (softInputStateFlag) {
                    DeviceUtil.hideSoftInput(getActivity());
                }
            }

            // Returning false leaves the touch for the views underneath to handle as usual.
            return false;
        }
    };
    /**
     * Runs after the user sends a gift in OsliveGiftDialog: it reports the gift, adds a chat row
     * and plays the animation.
     */
    private OsliveGiftDialog.GiveGiftCallback giveGiftCallback = new OsliveGiftDialog.GiveGiftCallback() {
        @Override
        public void giveGiftData(GiftInforBean giftInforBean, int giftNum,int totalPoint,int totalPrice) {
            selectgiftInforBean = giftInforBean;
            // The totals are stored in the room manager before the gift request is sent.
            OsliveRoomManager.getInstance().setTotalGiftPointAndPrice(totalPoint,totalPrice);
            chatPresenter.gift(giftNum, giftInforBean.getId());

            // giftData is a new object, so setting its count below leaves selectgiftInforBean
            // unchanged.
            GiftInforBean giftData = new GiftInforBean();
            giftData.assignmentValue(giftInforBean);

            RoomChatMessageBean messageBean = new RoomChatMessageBean();
            messageBean.setType("gift");
            GiftImBean giftImBean = new GiftImBean();
            giftImBean.setNickname(memberBean.getNickname());
            giftImBean.setIcon(memberBean.getIcon());
            giftImBean.setUid(memberBean.getUid());

            giftData.setNum(giftNum);
            giftImBean.setGift(giftData);
            messageBean.setGiftImBean(giftImBean);
            GiftBean giftBean = new GiftBean();
            // The group is the number of gifts sent, for example 10 for a bundle of ten.
            giftBean.setGroup(giftNum);
            // The sender's uid is used as the sort key, and animationEndEffect later matches the
            // uid it receives against the current user.
            giftBean.setSortNum(memberBean.getUid());
            giftBean.setGiftImage(giftInforBean.getIcon());
            giftBean.setGiftName("送出了一个" + giftInforBean.getName());
            giftBean.setUserName(memberBean.getNickname());
            giftBean.setUserAvatar(memberBean.getIcon());
            giftRoot.loadGift(giftBean);
            // Shown right after a send. giftAnimDataCallback hides it when the sender's
            // animation ends.
            tvDouble.setVisibility(View.VISIBLE);
            roomChatMessageAdapter.addOneDataToView(messageBean);
            // Scrolls to the new last row; with 5 rows this is position 4.
            rvChatMessage.smoothScrollToPosition(roomChatMessageAdapter.getItemCount() - 1);
        }
    };
    /**
     * Receives socket events from ChatPresenter. Most add a row of the right type to the chat list
     * and scroll to it.
     */
    private ChatViewInterface chatViewInterface = new ChatViewInterface() {
        @Override
        public void receiveInroom(RoomChatModel roomChatModel) {
            RoomChatMessageBean messageBean = new RoomChatMessageBean();
            messageBean.setType("inroom");
            AppUserInforBean memberData = new AppUserInforBean();
            memberData.setNickname(roomChatModel.getNickname());
            messageBean.setAppUserInforBean(memberData);
            roomChatMessageAdapter.addOneDataToView(messageBean);
            rvChatMessage.smoothScrollToPosition(roomChatMessageAdapter.getItemCount() - 1);
            // A join event adds one viewer, and the count is formatted with
            // BusinessUtil.handlerNum.
            online += 1;
            tvOnliveNum.setText(BusinessUtil.handlerNum(online));
        }

        @Override
        public void receiveOutroom() {
            online -= 1;
            // The count is clamped to 0, so a leave event arriving when online is 0 still shows 0.
            if(online < 0) {
                online = 0;
            }
            tvOnliveNum.setText(BusinessUtil.handlerNum(online));
        }

        @Override
        public void liveOverRoom(RoomChatModel roomChatModel) {
            // Acts only when the parent is OsliveLiveRoomInforFragment, whose isEndView shows the
            // ended state.
            Fragment parentFragment = GoodsRoomInforFragment.this.getParentFragment();
            if(parentFragment instanceof OsliveLiveRoomInforFragment){
                DeviceUtil.hideSoftInput(GoodsRoomInforFragment.this.getActivity());
                AnchorRoomInforBean anchorRoomInforBean = OsliveRoomManager.getInstance().getBean();
                if(anchorRoomInforBean != null) {
                    AppUserInforBean anchor = anchorRoomInforBean.getAnchor();
                    // Marks the anchor offline in the shared bean, and stores the view count from
                    // the event, before the end view is shown.
                    anchor.setLive(0);
                    anchor.setView(roomChatModel.getView());
                    ((OsliveLiveRoomInforFragment) parentFragment).isEndView();
                }
            }
        }

        @Override
        public void noSay(RoomChatModel roomChatModel) {
            RoomChatMessageBean messageBean = new RoomChatMessageBean();
            messageBean.setType("notice");
            PlatformNoticeBean platformNoticeBean = new PlatformNoticeBean();
            platformNoticeBean.setMsg(roomChatModel.getMsg());
            messageBean.setPlatformNoticeBean(platformNoticeBean);
            roomChatMessageAdapter.addOneDataToView(messageBean);
            rvChatMessage.smoothScrollToPosition(roomChatMessageAdapter.getItemCount() - 1);
            int userId = memberBean.getUid();
            int toUid = roomChatModel.getUid();
            // Only the current user's own mute state is updated. Events for other users just add
            // the notice row.
            if(toUid == userId) {
                memberBean.setNosay(roomChatModel.getType());
            }
            // An open profile dialog is refreshed, so it shows the new mute state.
            if(personMaterialInforDialog != null && personMaterialInforDialog.isShowing()){
                personMaterialInforDialog.noSayView(roomChatModel);
            }
        }

        @Override
        public void kick(RoomChatModel roomChatModel) {
            RoomChatMessageBean messageBean = new RoomChatMessageBean();
            messageBean.setType("notice");
            PlatformNoticeBean platformNoticeBean = new PlatformNoticeBean();
            platformNoticeBean.setMsg(roomChatModel.getMsg());
            messageBean.setPlatformNoticeBean(platformNoticeBean);
            roomChatMessageAdapter.addOneDataToView(messageBean);
            rvChatMessage.smoothScrollToPosition(roomChatMessageAdapter.getItemCount() - 1);
            int userId = memberBean.getUid();
            int toUid = roomChatModel.getUid();
            // If the current user was kicked, the room activity is closed. Otherwise a profile
            // dialog showing the kicked user is closed.
            if(toUid == userId) {
                osliveRoomActivity.closeActivityAction();
                osliveRoomActivity.finish();
            } else {
                if(personMaterialInforDialog != null){
                    personMaterialInforDialog.onDissDialogByUid(toUid);
                }
            }
        }

        @Override
        public void master(RoomChatModel roomChatModel) {
            RoomChatMessageBean messageBean = new RoomChatMessageBean();
            messageBean.setType("notice");
            PlatformNoticeBean platformNoticeBean = new PlatformNoticeBean();
            platformNoticeBean.setMsg(roomChatModel.getMsg());
            messageBean.setPlatformNoticeBean(platformNoticeBean);
            roomChatMessageAdapter.addOneDataToView(messageBean);
            rvChatMessage.smoothScrollToPosition(roomChatMessageAdapter.getItemCount() - 1);
            int uid = memberBean.getUid();
            int touid = roomChatModel.getUid();
            // Stores the new role only when the event targets the current user, which
            // showPersonMaterialInforDialog later reads.
            if(touid == uid) {
                memberBean.setMaster(roomChatModel.getType());
            }
            if(personMaterialInforDialog != null && personMaterialInforDialog.isShowing()){
                personMaterialInforDialog.masterView(roomChatModel);
            }
        }

        @Override
        public void receiveChatInfor(RoomChatModel roomChatModel) {
            // Events that arrive before memberBean is set are dropped.
            if(memberBean == null) {
                return;
            }
            RoomChatMessageBean messageBean = new RoomChatMessageBean();
            messageBean.setType("chat");
            ChatMessageBean chatMessageBean = new ChatMessageBean();
            chatMessageBean.setUid(roomChatModel.getUid());
            chatMessageBean.setNickname(roomChatModel.getNickname());
            chatMessageBean.setMsg(roomChatModel.getMsg());
            messageBean.setChatMessageBean(chatMessageBean);
            roomChatMessageAdapter.addOneDataToView(messageBean);
            rvChatMessage.smoothScrollToPosition(roomChatMessageAdapter.getItemCount() - 1);
        }

        @Override
        public void follow(RoomChatModel roomChatModel) {
            RoomChatMessageBean messageBean = new RoomChatMessageBean();
            messageBean.setType("follow");
            AppUserInforBean memberData = new AppUserInforBean();
            memberData.setNickname(roomChatModel.getNickname());
            memberData.setUid(roomChatModel.getUid());
            messageBean.setAppUserInforBean(memberData);
            roomChatMessageAdapter.addOneDataToView(messageBean);
            rvChatMessage.smoothScrollToPosition(roomChatMessageAdapter.getItemCount() - 1);
        }

        @Override
        public void good(RoomChatModel roomChatModel) {
            // Each like in the event starts one heart animation, and good grows by the same
            // amount. An event with 0 or fewer likes changes nothing.
            int num = roomChatModel.getNum();
            if (num > 0) {
                for (int i = 0; i < num; i++) {
                    heart.addFavor();
                }
                good += num;
                tvHotNum.setText(BusinessUtil.handlerNum(good));
            }
        }

        @Override
        public void gift(RoomChatModel roomChatModel) {
            // The current user's own gifts are skipped here, because giveGiftCallback already
            // showed them.
            if(memberBean != null && memberBean.getUid() != roomChatModel.getUid()) {
                RoomChatMessageBean messageBean = new RoomChatMessageBean();
                messageBean.setType("gift");
                GiftImBean giftImBean = new GiftImBean();
                giftImBean.setNickname(roomChatModel.getNickname());
                giftImBean.setIcon(roomChatModel.getIcon());
                giftImBean.setUid(roomChatModel.getUid());

                GiftInforBean giftInforBean = new GiftInforBean();
                giftInforBean.setIcon(roomChatModel.getGicon());
                giftInforBean.setName(roomChatModel.getName());
                giftInforBean.setNum(roomChatModel.getNum());
                giftImBean.setGift(giftInforBean);
                messageBean.setGiftImBean(giftImBean);
                roomChatMessageAdapter.addOneDataToView(messageBean);
                rvChatMessage.smoothScrollToPosition(roomChatMessageAdapter.getItemCount() - 1);
                GiftBean giftBean = new GiftBean();
                giftBean.setGroup(roomChatModel.getNum());
                giftBean.setSortNum(roomChatModel.getUid());
                giftBean.setGiftImage(roomChatModel.getGicon());
                giftBean.setGiftName("送出了一个" + roomChatModel.getName());
                giftBean.setUserName(roomChatModel.getNickname());
                giftBean.setUserAvatar(roomChatModel.getIcon());
                giftRoot.loadGift(giftBean);
            }
        }

        @Override
        public void share(RoomChatModel roomChatModel) {
            RoomChatMessageBean messageBean = new RoomChatMessageBean();
            messageBean.setType("share");
            AppUserInforBean memberData = new AppUserInforBean();
            memberData.setUid(roomChatModel.getUid());
            memberData.setNickname(roomChatModel.getNickname());
            messageBean.setAppUserInforBean(memberData);
            roomChatMessageAdapter.addOneDataToView(messageBean);
            rvChatMessage.smoothScrollToPosition(roomChatMessageAdapter.getItemCount() - 1);
        }

        // A purchase only adds an animation to goodsRoot and no chat row.
        @Override
        public void buy(RoomChatModel roomChatModel) {
            GoodsBean goodsBean = new GoodsBean();
            goodsBean.setSortNum(roomChatModel.getUid());
            goodsBean.setNickeName(roomChatModel.getNickname());
            goodsBean.setGiftImage(roomChatModel.getIcon());
            goodsRoot.loadGift(goodsBean);
        }

        @Override
        public void recommend(RoomChatModel roomChatModel) {
            // Stores the explained and assist goods on the shared room bean, then has
            // osliveGoodsLogic redraw the goods shown in the room.
            if(roomChatModel != null){
                TaobaoGoodsBean explain = roomChatModel.getExplain();
                TaobaoGoodsBean assist = roomChatModel.getAssist();
                AnchorRoomInforBean anchorRoomInforBean = OsliveRoomManager.getInstance().getBean();
                if(anchorRoomInforBean != null) {
                    AnchorRoomInforBean.RoomBean room = anchorRoomInforBean.getRoom();
                    if(room != null) {
                        room.setExplain(explain);
                        room.setAssist(assist);
                        osliveGoodsLogic.roomShowGoods();
                    }
                }
            }
        }

        @Override
        public void goods(RoomChatModel roomChatModel) {
            // Shows the goods count from the event, for example 3 as "3".
            int goodNum = roomChatModel.getNum();
            ivMoreGoods.setText("" + goodNum);
        }

        @Override
        public void sellData(RoomChatModel roomChatModel) {
        }
    };
    private CommonPresenter commonPresenter;
    private AppUserInforBean memberBean;
    private ChatPresenter chatPresenter;
    private InvitationUserDialog invitationUserDialog;
    /**
     * True while the keyboard is open; keyBoardShow and keyBoardHide set it, and the touch
     * listeners read it.
     */
    private boolean softInputStateFlag = false;
    private OsliveGoodsLogic osliveGoodsLogic;
    /**
     * Hides the repeat-gift button when the current user's gift animation ends.
     */
    private GiftAnimDataCallback giftAnimDataCallback = new GiftAnimDataCallback() {
        @Override
        public void animationEndEffect(long uid) {
            // The tvDouble null check covers an animation that ends after the views were unbound.
            if(memberBean.getUid() == uid && tvDouble != null) {
                tvDouble.setVisibility(View.GONE);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.oslive_view_anchor_goods_infor;
    }

    @Override
    protected void initView() {
        // The fragment must be hosted by OsliveRoomActivity, or this cast fails.
        osliveRoomActivity = (OsliveRoomActivity) getActivity();
        handlerMarginTopRe(llHead);
        // chatPresenter is created before osliveGoodsLogic.initView, which receives it.
        chatPresenter = new ChatPresenter(chatViewInterface);
        osliveGoodsLogic = new OsliveGoodsLogic(getContext(), rootView);
        osliveGoodsLogic.initView(chatPresenter);
        // The chat list is sized in proportion to a 375-wide design: a 1080 px screen gives 720
        // px.
        int widthPx = AppScreenUtil.getScreenWidth() * 250 / 375;
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) rvChatMessage.getLayoutParams();
        layoutParams1.width = widthPx;
        layoutParams1.height = widthPx;
        rvChatMessage.setLayoutParams(layoutParams1);

        RelativeLayout.LayoutParams heartLayoutParam = (RelativeLayout.LayoutParams) heart.getLayoutParams();
        // The like animation area is 100 px taller than the chat list, for example 820 px for a
        // 720 px list.
        heartLayoutParam.height = (widthPx + 100);
        heart.setLayoutParams(heartLayoutParam);

        roomChatMessageAdapter = new RoomChatMessageAdapter(context);
        // The user is read from the room bean here so the adapter knows which rows are the user's
        // own.
        memberBean = OsliveRoomManager.getInstance().getBean().getMember();
        if (memberBean != null) {
            roomChatMessageAdapter.setLoginUserUid(memberBean.getUid());
        }
        roomChatMessageAdapter.setTextClickListener(chatTextClickListerner);
        WrapContentLinearLayoutManager wrapContentLinearLayoutManager = new WrapContentLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvChatMessage.setLayoutManager(wrapContentLinearLayoutManager);
        VerticalSpacesItemDecoration itemDecoration2 = new VerticalSpacesItemDecoration(AppScreenUtil.dip2px(3.0f));
        rvChatMessage.addItemDecoration(itemDecoration2);
        rvChatMessage.setAdapter(roomChatMessageAdapter);
        etCommentMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The send button is disabled and shows its empty-state background while the input
                // is empty.
                if (TextUtils.isEmpty(etCommentMessage.getText())) {
                    ivSendMessage.setBackgroundResource(R.mipmap.btn_send_message);
                    ivSendMessage.setEnabled(false);
                } else {
                    ivSendMessage.setBackgroundResource(R.mipmap.btn_send_message_nore);
                    ivSendMessage.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etCommentMessage.setImeOptions(EditorInfo.IME_ACTION_SEND);
        etCommentMessage.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Sends on the keyboard's send action, or on an Enter key event, and returns true
                // to consume it.
                if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    sendMessage();
                    return true;
                }
                return false;
            }
        });

        // Lets giftAnimDataCallback hide tvDouble when the user's gift animation ends.
        giftRoot.setGiftAnimDataCallback(giftAnimDataCallback);

        // Images that the like view can use for its floating icons.
        List<Integer> imageList = new ArrayList<>();
        imageList.add(R.mipmap.icon_bag);
        imageList.add(R.mipmap.icon_cake);
        imageList.add(R.mipmap.icon_camera);
        imageList.add(R.mipmap.icon_hat);
        imageList.add(R.mipmap.icon_like);
        imageList.add(R.mipmap.icon_moon);
        imageList.add(R.mipmap.icon_shopcar);
        imageList.add(R.mipmap.icon_skirt);
        imageList.add(R.mipmap.icon_star);
        imageList.add(R.mipmap.icon_zan);
        heart.addLikeImages(imageList);
        // A touch-down on the top area hides an open keyboard, and returning false lets the touch
        // continue.
        rlTop.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (softInputStateFlag) {
                        DeviceUtil.hideSoftInput(osliveRoomActivity);
                    }
                }

                return false;
            }
        });
    }

    /**
     * Fills the views when the base class runs its delayed load.
     */
    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        refreshDataToView();
    }

    /**
     * Reloads every view from OsliveRoomManager's current room bean and reconnects the chat
     * socket; this is public so it can run again for another room.
     */
    public void refreshDataToView() {
        AnchorRoomInforBean anchorRoomInforBean = OsliveRoomManager.getInstance().getBean();
        anchorBean = anchorRoomInforBean.getAnchor();
        // osliveGoodsLogic is null until initView runs, so the anchor and stream are passed to it
        // only after that.
        if(osliveGoodsLogic != null) {
            AnchorRoomInforBean.StreamBean stream = anchorRoomInforBean.getStream();
            String flvUrl = null;
            if(stream != null){
                flvUrl = stream.getFlv();
            }
            osliveGoodsLogic.setAnchorId(anchorBean.getUid(),flvUrl);
        }
        memberBean = OsliveRoomManager.getInstance().getBean().getMember();
        if (memberBean != null && roomChatMessageAdapter != null) {
            roomChatMessageAdapter.setLoginUserUid(memberBean.getUid());
        }
        currentGroupName = BusinessUtil.getGroupName(anchorBean.getUid());
        // If the views are not bound, the method stops after the data fields are updated and
        // before any view is touched.
        if(tvNickeName == null) {
            return;
        }
        String nickname = anchorBean.getNickname();
        // Names longer than 5 characters are cut to 5 plus an ellipsis: "Streamer" becomes
        // "Strea…".
        if (nickname.length() > 5) {
            nickname = nickname.substring(0, 5) + "…";
            tvNickeName.setText(nickname);
        } else {
            tvNickeName.setText(nickname);
        }
        BusinessUtil.loadHeadImageToView(context,anchorBean.getIcon(), headView);
        // The follow button is hidden when the user already follows the anchor, and the adapter is
        // told the same state.
        if(anchorBean.isFollow()) {
            llFollow.setVisibility(View.GONE);
            roomChatMessageAdapter.setCurrentUserFollowFlag(true);
        } else {
            llFollow.setVisibility(View.VISIBLE);
            roomChatMessageAdapter.setCurrentUserFollowFlag(false);
        }
        AnchorRoomInforBean.RoomBean roomBean = anchorRoomInforBean.getRoom();
        good = roomBean.getGood();
        tvHotNum.setText(BusinessUtil.handlerNum(good));
        online = roomBean.getOnline();
        // The viewer count is shown as a raw number here, while later events format it with
        // handlerNum.
        tvOnliveNum.setText("" + online);
        // The platform tips row is added to the chat list on every refresh.
        addPlatformTipsChatMessage();
        osliveGoodsLogic.roomShowGoods();
        // Shows the room's goods count, and "0" when the count is zero or negative.
        int guessNum = anchorRoomInforBean.getRoom().getGoodsnum();
        if(guessNum > 0) {
            ivMoreGoods.setText("" + guessNum);
        } else {
            ivMoreGoods.setText("0");
        }

        AppUserInforBean member = anchorRoomInforBean.getMember();
        // The room data is passed to the presenter before initSocket opens the connection.
        chatPresenter.intInroomData(anchorBean.getUid(), member.getUid(), member.getIcon() , member.getNickname());
        chatPresenter.initSocket(null);

        // Shows or hides each optional button according to the app's live config, and changes
        // nothing when that config is null.
        AppConfigLiveBean live = AppConfigManager.getInstance().getAppConfigModel().getLive();
        if(live != null) {
            if(live.isChatView()) {
                tvChat.setVisibility(View.VISIBLE);
            } else {
                tvChat.setVisibility(View.GONE);
            }

            if(live.iscouponView()) {
                ivInvitecode.setVisibility(View.VISIBLE);
            } else {
                ivInvitecode.setVisibility(View.GONE);
            }

            if(live.isgiftView()){
                ivGiveGift.setVisibility(View.VISIBLE);
            } else {
                ivGiveGift.setVisibility(View.GONE);
            }

            if(live.isgoodView()){
                flGood.setVisibility(View.VISIBLE);
            } else {
                flGood.setVisibility(View.GONE);
                // Without the goods button, ivShare becomes the last button, so its right margin
                // is set to dp_10.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivShare.getLayoutParams();
                layoutParams.rightMargin = (int) getResources().getDimension(R.dimen.dp_10);
                ivShare.setLayoutParams(layoutParams);
            }

            if(live.isguessView()){
                osliveGoodsLogic.showHideGuessView(true);
            } else {
                osliveGoodsLogic.showHideGuessView(false);
            }
        }
    }

    /**
     * Adds a row that carries the platform warning string instead of a typed message.
     */
    private void addPlatformTipsChatMessage() {
        RoomChatMessageBean messageBean = new RoomChatMessageBean();
        messageBean.setPlatorFormMessage(getString(R.string.base_chat_warning_tips));
        roomChatMessageAdapter.addOneDataToView(messageBean);
    }

    /**
     * The dialog is built once and reused. Later calls only update the viewer's role and uid and
     * load the tapped user's data again.
     */
    private void showPersonMaterialInforDialog(int userId) {
        int masterCode = memberBean.getMaster();
        int userid = memberBean.getUid();
        if(personMaterialInforDialog == null) {
            personMaterialInforDialog = new PersonMaterialInforDialog(osliveRoomActivity);
            personMaterialInforDialog.setChatPresenter(chatPresenter);
            personMaterialInforDialog.setServerId(userId, anchorBean.getUid());
            // The role, the viewer's master code and the viewer's uid are set before the first
            // show.
            personMaterialInforDialog.setRoleTyp(2);
            personMaterialInforDialog.setLookMater(masterCode);
            personMaterialInforDialog.setLookUid(userid);
            personMaterialInforDialog.setCallback(callback);
            personMaterialInforDialog.show();
            DialogUtil.setBottomFullScreenDialogData(personMaterialInforDialog, 24, false);
        } else {
            personMaterialInforDialog.setLookMater(masterCode);
            personMaterialInforDialog.setLookUid(userid);
            personMaterialInforDialog.requestInfor(userId, anchorBean.getUid());
            personMaterialInforDialog.show();
        }
    }

    /**
     * Sets up the keyboard listener, the activity touch listener and commonPresenter, which the
     * follow actions depend on.
     */
    @Override
    protected void loadData() {
        softKeyboardListnenr();
        osliveRoomActivity.registerFragmentTouchListener(fragmentTouchListener);
        commonPresenter = new CommonPresenter(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Unregistered here, and again in onDestroy.
        osliveRoomActivity.unRegisterFragmentTouchListener(fragmentTouchListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        osliveRoomActivity.unRegisterFragmentTouchListener(fragmentTouchListener);
        // Also clears the room's goods in the shared manager and closes the chat connection.
        OsliveRoomManager.getInstance().clearAllGoods();
        disChatPresenter();
    }

    /**
     * Disconnects and nulls the presenter, so code that checks chatPresenter for null stops using
     * it.
     */
    public void disChatPresenter() {
        if(chatPresenter != null) {
            chatPresenter.disconnect();
            chatPresenter = null;
        }
    }

    /**
     * One handler for every bound click. It branches on the view id.
     */
    @OnClick({R.id.flColose, R.id.headView, R.id.llFollow, R.id.ivLike, R.id.ivSendMessage, R.id.tvChat, R.id.tvDouble,R.id.ivMoreGoods,R.id.ivShare,R.id.ivInvitecode,R.id.ivGiveGift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flColose:
                // The chat connection is closed before the activity is closed and finished.
                disChatPresenter();
                osliveRoomActivity.closeActivityAction();
                osliveRoomActivity.finish();
                break;
            case R.id.headView:
                gotoActivity(AnchorHomePageActivity.class, anchorBean.getUid());
                break;
            case R.id.llFollow:
                // Without notification permission, the dialog is shown and no follow request is
                // sent.
                Global.initPushNotificationFlag = NotificationUtil.areNotificationsEnabled(context);
                if (!Global.initPushNotificationFlag) {
                    showNotificationPowerDialog();
                } else {
                    // isClickFlag blocks repeat taps until the tag failure, success or failed sets
                    // it back to true.
                    if (isClickFlag) {
                        isClickFlag = false;
                        followAnchorFlag = true;
                        // The label is hidden and the loading animation is shown in its place
                        // while the request runs.
                        tvFollow.setVisibility(View.INVISIBLE);
                        startLoadProgressAnimation(ivLoading, null, -1);
                        String tagName = "live:android:" + anchorBean.getUid();
                        XGPushManager.setTag(context, tagName, new XGIOperateCallback() {
                            @Override
                            public void onSuccess(Object data, int flag) {
                                commonPresenter.followUser(anchorBean.getUid(), 1);
                            }

                            @Override
                            public void onFail(Object data, int errCode, String msg) {
                                // If setting the tag fails, the button is restored and can be
                                // tapped again.
                                isClickFlag = true;
                                tvFollow.setVisibility(View.VISIBLE);
                                dismissAnimation(ivLoading, null, -1);
                            }
                        });
                    }
                }
                break;
            case R.id.ivLike:
                hitPraiseAction();
                break;
            case R.id.ivSendMessage:
                sendMessage();
                break;
            case R.id.tvChat:
                if (!memberBean.isNosayFlag()) {
                    Global.softInputStateFlag = true;
                    DeviceUtil.showSoftInput(context, etCommentMessage);
                }
                break;
            case R.id.tvDouble:
                // The tap is ignored unless a gift was sent earlier, tvDouble is visible and the
                // user is known.
                if(selectgiftInforBean == null || tvDouble.getVisibility() != View.VISIBLE || memberBean == null) {
                    return;
                }
                GiftBean giftBean = new GiftBean();
                // The replay always shows a group of 1, whatever count was sent before.
                giftBean.setGroup(1);
                giftBean.setSortNum(memberBean.getUid());
                giftBean.setGiftImage(selectgiftInforBean.getIcon());
                giftBean.setGiftName("送出了一个" + selectgiftInforBean.getName());
                giftBean.setUserName(memberBean.getNickname());
                giftBean.setUserAvatar(memberBean.getIcon());
                giftRoot.loadGift(giftBean);
                break;
            case R.id.ivMoreGoods:
                // The goods dialog is created on the first tap. Later taps request the goods again
                // and reuse it.
                if(moreGoodsDialog == null) {
                    moreGoodsDialog = new MoreGoodsDialog(anchorBean.getUid(),context);
                    moreGoodsDialog.setChatPresenter(chatPresenter);
                    moreGoodsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            // On dismiss, the button shows the dialog's count, and "0" when it is
                            // zero or negative.
                            int goodsNum = moreGoodsDialog.getGoodsNum();
                            if(goodsNum > 0) {
                                ivMoreGoods.setText("" + goodsNum);
                            } else {
                                ivMoreGoods.setText("0");
                            }
                        }
                    });
                    moreGoodsDialog.show();
                    DialogUtil.setBottomFullScreenDialogData(moreGoodsDialog, 24, false);
                } else {
                    moreGoodsDialog.request(anchorBean.getUid());
                    moreGoodsDialog.show();
                }
                break;
            case R.id.ivGiveGift:
                // The gift dialog is created once. Later taps refresh its data and pages before
                // showing it.
                if(osliveGiftDialog == null) {
                    osliveGiftDialog = new OsliveGiftDialog(osliveRoomActivity);
                    osliveGiftDialog.setGiveGiftCallback(giveGiftCallback);
                    osliveGiftDialog.show();
                    DialogUtil.setBottomFullScreenDialogData(osliveGiftDialog, 0, true);
                } else {
                    osliveGiftDialog.updateData();
                    osliveGiftDialog.loadPageData();
                    osliveGiftDialog.show();
                }
                break;
            case R.id.ivShare:
                AnchorRoomInforBean anchorRoomInforBean = OsliveRoomManager.getInstance().getBean();
                // Nothing opens unless the room bean and its share data are present. A new
                // ShareDialog is created on each tap.
                if(anchorRoomInforBean != null) {
                    ShareDataBean shareDataBean = anchorRoomInforBean.getShare();
                    if(shareDataBean != null) {
                        ShareDialog shareDialog = new ShareDialog(osliveRoomActivity);
                        shareDialog.setShareData(shareDataBean);
                        shareDialog.setShareActionCallback(shareActionCallback);
                        shareDialog.show();
                        DialogUtil.setBottomFullScreenDialogData(shareDialog, 0, false);
                    }
                }
                break;
            case R.id.ivInvitecode:
                gotoActivity(MyCouponCentreActivity.class, null);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the notification permission dialog on first use, and only shows it again after that.
     */
    private void showNotificationPowerDialog() {
        if (powerDialog == null) {
            powerDialog = new AppCommonDialog(context);
            powerDialog.setButtonTxt(R.string.dialog_cancel, R.string.dialog_open);
            powerDialog.setContentMsg(R.string.dialog_msg, R.string.dialog_content1);
            powerDialog.setOnClickListener(onClickListener);
            powerDialog.show();
            WindowManager.LayoutParams params = powerDialog.getWindow().getAttributes();
            // The dialog is 95 dp narrower than the screen and is sized after show.
            params.width = AppScreenUtil.getScreenWidth() - AppScreenUtil.dip2px(95);
            powerDialog.getWindow().setAttributes(params);
            powerDialog.getWindow().setWindowAnimations(R.style.dialog_anim_slide2);
        } else {
            powerDialog.show();
        }
    }

    /**
     * Each tap updates the heart and the like count right away. Taps are only counted while
     * chatPresenter is set.
     */
    private void hitPraiseAction() {
        if (chatPresenter != null) {
            loveNum++;
            heart.addFavor();
            good++;
            tvHotNum.setText(BusinessUtil.handlerNum(good));
            long currentTime = System.currentTimeMillis();
            // batch likes: send the accumulated count 2 seconds after the last tap
            if (loveTime == 0 || ((currentTime - loveTime) < 2000)) {
                loveTime = currentTime;
                // The previous timer is disposed, so only the latest one sends the count.
                if (hitPraiseDisposable != null && !hitPraiseDisposable.isDisposed()) {
                    hitPraiseDisposable.dispose();
                }
                Observable.timer(2, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer<Long>() {


                            @Override
                            public void onSubscribe(Disposable d) {
                                hitPraiseDisposable = d;
                            }

                            @Override
                            public void onNext(Long aLong) {

                            }

                            @Override
                            public void onError(Throwable e) {

                            }

                            @Override
                            public void onComplete() {
                                // Sends only if the presenter still exists, but the count and time
                                // are reset either way.
                                if (chatPresenter != null) {
                                    chatPresenter.good(loveNum);
                                }
                                loveNum = 0;
                                loveTime = 0;
                            }
                        });
            }
        }
    }

    /**
     * Sends the typed text, adds it to the chat list right away and clears the input.
     */
    private void sendMessage() {
        String message = etCommentMessage.getText().toString();
        // Empty text shows a toast and sends nothing.
        if (TextUtils.isEmpty(message)) {
            ToastUtil.showShortToast(R.string.toast_input_send_message);
            return;
        }
        chatPresenter.sendChatMessage(message);
        RoomChatMessageBean messageBean = new RoomChatMessageBean();
        messageBean.setType("chat");
        ChatMessageBean contentData = new ChatMessageBean();
        contentData.setMsg(message);

        // memberBean is passed to modifyObject for the row added locally.
        contentData.modifyObject(memberBean);
        messageBean.setChatMessageBean(contentData);

        roomChatMessageAdapter.addOneDataToView(messageBean);
        rvChatMessage.smoothScrollToPosition(roomChatMessageAdapter.getItemCount() - 1);
        // Clearing the input fires the text watcher, which disables the send button again.
        etCommentMessage.setText("");
        // observeOn posts the completion to the main thread, so requestFocus runs after the
        // current work finishes.
        Observable.empty()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() ->
                etCommentMessage.requestFocus()
                )
                .subscribe();
    }

    /**
     * Matches the header to the bottom bar: it hides the header and rolling screen while chat
     * input is open, and slides them back in when the bar returns.
     */
    private void animationEffect() {
        if (viewBottomChat.getVisibility() == View.GONE) {
            llHead.setVisibility(View.GONE);
            osliveGoodsLogic.effectView(true);
            llRollingScreen.setVisibility(View.GONE);
        } else if (viewBottomChat.getVisibility() == View.VISIBLE) {
            llHead.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.SlideInDown)
                    .duration(500)
                    .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                    .interpolate(new AccelerateDecelerateInterpolator())
                    .withListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    })
                    .playOn(llHead);
            osliveGoodsLogic.effectView(false);
            llRollingScreen.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.SlideInLeft)
                    .duration(500)
                    .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                    .interpolate(new AccelerateDecelerateInterpolator())
                    .withListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    })
                    .playOn(llRollingScreen);
        }
    }

    /**
     * Runs only for REQUEST_MAIN_FOLLOW with an EmptyObject result. It marks the anchor followed,
     * restores the button and announces the follow in chat.
     */
    @Override
    public void success(int requestCode, Object object) {
        if (requestCode == REQUEST_MAIN_FOLLOW && object instanceof EmptyObject) {
            if (followAnchorFlag) {
                llFollow.setVisibility(View.GONE);
                roomChatMessageAdapter.setCurrentUserFollowFlag(true);
                // Both the shared room bean and the local anchorBean are updated, so later
                // refreshes agree.
                OsliveRoomManager.getInstance().getBean().getAnchor().setIsfollow(1);
                anchorBean.setIsfollow(1);
                isClickFlag = true;
                tvFollow.setVisibility(View.VISIBLE);
                dismissAnimation(ivLoading, null, -1);
                if (chatPresenter != null) {
                    chatPresenter.followAnchor();
                }
            } else {
                if (personMaterialInforDialog != null) {
                    personMaterialInforDialog.dismiss();
                }
            }
            // Global flags are set so other screens reload their data.
            Global.refreshMyDataView = true;
            Global.refreshFollowDataView = true;
        }
    }

    /**
     * Every failure shows the error message. For the follow request, errorCode 101 is handled like
     * a success.
     */
    @Override
    public void failed(int requestCode, int errorCode, String errorMsg) {
        ToastUtil.showShortToast(errorMsg);
        if (requestCode == REQUEST_MAIN_FOLLOW) {
            if (followAnchorFlag) {
                if (errorCode == 101) {
                    llFollow.setVisibility(View.GONE);
                    roomChatMessageAdapter.setCurrentUserFollowFlag(true);
                    OsliveRoomManager.getInstance().getBean().getAnchor().setIsfollow(1);
                    anchorBean.setIsfollow(1);
                    Global.refreshMyDataView = true;
                    Global.refreshFollowDataView = true;
                } else {
                    // For other errors, the follow label is shown again while llFollow stays
                    // visible.
                    tvFollow.setVisibility(View.VISIBLE);
                }
                isClickFlag = true;
                dismissAnimation(ivLoading, null, -1);
            } else {
                if (errorCode == 101) {
                    Global.refreshMyDataView = true;
                    Global.refreshFollowDataView = true;
                }
            }
        }
    }

    /**
     * The keyboard listener switches the bottom bar. The flags stop a repeated show or hide
     * callback from running the switch twice.
     */
    private void softKeyboardListnenr() {
        SoftKeyBoardListener.setListener(osliveRoomActivity, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if (!softInputStateFlag) {
                    // Focus moves to the input, then the input row replaces viewBottomChat, which
                    // animationEffect reads.
                    etCommentMessage.requestFocus();
                    softInputStateFlag = true;
                    Global.softInputStateFlag = true;
                    llInputChatMessage.setVisibility(View.VISIBLE);
                    viewBottomChat.setVisibility(View.GONE);
                    animationEffect();
                }
            }

            @Override
            public void keyBoardHide(int height) {
                if (softInputStateFlag) {
                    // Focus is cleared and the bar restored before animationEffect, so the header
                    // slides back in.
                    etCommentMessage.clearFocus();
                    softInputStateFlag = false;
                    Global.softInputStateFlag = false;
                    llInputChatMessage.setVisibility(View.GONE);
                    viewBottomChat.setVisibility(View.VISIBLE);
                    animationEffect();
                }
            }
        });
    }

    /**
     * Clears the chat rows, goods, effects and any pending like batch. Each part is checked for
     * null, so this works before setup.
     */
    public void clearViewData() {
        if (roomChatMessageAdapter != null) {
            roomChatMessageAdapter.clearChatMessageData();
        }
        if (osliveGoodsLogic != null) {
            osliveGoodsLogic.clearData();
        }
        if(ivMoreGoods != null) {
            ivMoreGoods.setText("");
        }
        if (giftRoot != null) {
            giftRoot.clearEffectView();
        }
        if (goodsRoot != null) {
            goodsRoot.clearEffectView();
        }
        // A pending like timer is cancelled and its count is dropped, not sent.
        if(hitPraiseDisposable != null && !hitPraiseDisposable.isDisposed()){
            hitPraiseDisposable.dispose();
            loveNum = 0;
            loveTime = 0;
        }
    }

    /**
     * Flips the anchor's follow state in the shared and local beans, then sets the button and
     * adapter to match.
     */
    public void updateFollowView() {
        if (anchorBean.isFollow()) {
            OsliveRoomManager.getInstance().getBean().getAnchor().setIsfollow(0);
            anchorBean.setIsfollow(0);
        } else {
            OsliveRoomManager.getInstance().getBean().getAnchor().setIsfollow(1);
            anchorBean.setIsfollow(1);
        }
        if (anchorBean.isFollow()) {
            llFollow.setVisibility(View.GONE);
            roomChatMessageAdapter.setCurrentUserFollowFlag(true);
        } else {
            llFollow.setVisibility(View.VISIBLE);
            roomChatMessageAdapter.setCurrentUserFollowFlag(false);
        }
    }
}
