/*
 * Drives the anchor's on-screen live room, built on the views bound by ButterKnife in the
 * constructor. initView sets up the goods-push helper, the chat list and its size.
 * refreshDataToView then fills the header from OsliveRoomManager's room bean, starts the live
 * clock and opens the chat socket. Socket events come back through chatViewInterface, which
 * appends chat rows, plays gift and purchase animations, and updates the online, like and sales
 * counters. Clicks open lazily created dialogs. The goods dialog's callback keeps a single main
 * and a single secondary pushed item in OsliveRoomManager and tells the server through
 * ChatPresenter. onDestroy stops the clock and disconnects.
 */
package com.ralnerel.doudeduo.activity.oslive;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.personal.baseutils.widget.AppScreenUtil;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.perlive.AnchorHomePageActivity;
import com.ralnerel.doudeduo.adapter.oslive.RoomChatMessageAdapter;
import com.ralnerel.doudeduo.dialog.AnchorFunctionDialog;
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
import com.ralnerel.doudeduo.rb.bean.RbPushGoodsBean;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.utils.DialogUtil;
import com.ralnerel.doudeduo.utils.VerticalSpacesItemDecoration;
import com.ralnerel.doudeduo.utils.WrapContentLinearLayoutManager;
import com.ralnerel.doudeduo.widget.CustomTextView;
import com.ralnerel.doudeduo.widget.RecyclerViewAtViewPager2;
import com.ralnerel.doudeduo.widget.gift.GiftBean;
import com.ralnerel.doudeduo.widget.gift.GiftRootLayout;
import com.ralnerel.doudeduo.widget.goods.GoodsBean;
import com.ralnerel.doudeduo.widget.goods.GoodsRootLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.DecimalFormat;

public class OsAnchorLivingView implements IBaseView {

    @BindView(R.id.llHead)
    View llHead;
    @BindView(R.id.headView)
    CircleImageView headView;
    @BindView(R.id.tvNickeName)
    TextView tvNickeName;
    @BindView(R.id.tvHotNum)
    TextView tvHotNum;
    @BindView(R.id.llFollow)
    FrameLayout llFollow;

    @BindView(R.id.rvChatMessage)
    RecyclerViewAtViewPager2 rvChatMessage;
    @BindView(R.id.giftRoot)
    GiftRootLayout giftRoot;
    @BindView(R.id.goodsRoot)
    GoodsRootLayout goodsRoot;
    @BindView(R.id.ivMoreGoods)
    CustomTextView ivMoreGoods;
    @BindView(R.id.ctvOpenLiveTime)
    CustomTextView ctvOpenLiveTime;
    @BindView(R.id.ctvOnline)
    CustomTextView ctvOnline;
    @BindView(R.id.ctvOrderNum)
    CustomTextView ctvOrderNum;
    @BindView(R.id.ctvScaleNum)
    CustomTextView ctvScaleNum;
    @BindView(R.id.ctvSaleTotalMoney)
    CustomTextView ctvSaleTotalMoney;


    private View view;
    //Activity
    private OsliveAnchorRoomActivity anchorRoomActivity;
    //数据接口
    private CommonPresenter commonPresenter;
    private ChatPresenter chatPresenter;
    //数据对象
    private RoomChatMessageAdapter roomChatMessageAdapter;
    private AnchorFunctionDialog anchorFunctionDialog;
    private OsliveGiftDialog osliveGiftDialog;
    private int anchorId;
    /**
     * Running like total, seeded from the room bean in refreshDataToView and raised by good
     * events.
     */
    private int good=0;
    //计时器
    private Handler myhandler;
    /**
     * Clock start point from SystemClock.elapsedRealtime. Because that clock does not jump when
     * the wall time changes, the elapsed display stays correct.
     */
    private long baseTimer;

    /**
     * Online viewer count, seeded from the room bean and then moved by enter and leave events.
     */
    private int online;

    private MoreGoodsDialog moreGoodsDialog;
    private PersonMaterialInforDialog personMaterialInforDialog;
    private String currentGroupName;
    private OsliveGoodsLogic osliveGoodsLogic;
    /**
     * Sales counters start at zero and only ever grow, because sellData adds each event's values
     * to them.
     */
    private int orderNum=0;
    private int sellNum=0;
    private int sellMoney=0;
    public OsAnchorLivingView(OsliveAnchorRoomActivity anchorRoomActivity, View view) {
        this.view=view;
        this.anchorRoomActivity=anchorRoomActivity;
        // Binding must come before anything touches the annotated fields. The presenter line below
        // relies on chatViewInterface already being set, which holds because Java runs field
        // initializers before the constructor body.
        ButterKnife.bind(this,view);
        commonPresenter=new CommonPresenter(this);
        chatPresenter=new ChatPresenter(chatViewInterface);
    }
    //设置ID
    public void setAnchorId(int anchorId) {
        this.anchorId = anchorId;
        // The anchor id is passed on to osliveGoodsLogic only when initView has already created
        // it, so with the other order the helper does not receive it from here.
        this.currentGroupName= BusinessUtil.getGroupName(anchorId);
        if(null != osliveGoodsLogic){
            osliveGoodsLogic.setAnchorId(anchorId,null);
        }

    }

    public void initView() {
        // The activity adjusts llHead's top margin.
        anchorRoomActivity.handlerMarginTopRe(llHead);
        llFollow.setVisibility(View.GONE);
        //实例化推商品的控件
        osliveGoodsLogic=new OsliveGoodsLogic(anchorRoomActivity,anchorRoomActivity.getWindow().getDecorView());
        osliveGoodsLogic.setBuyFlag(false);
        osliveGoodsLogic.initView(null);
        //消息列表的对象
        roomChatMessageAdapter = new RoomChatMessageAdapter(anchorRoomActivity);
        roomChatMessageAdapter.setCurrentUserFollowFlag(true);
        roomChatMessageAdapter.setTextClickListener(chatTextClickListerner);
        // 创建一个线性布局管理器
        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(anchorRoomActivity, 1, false);
        rvChatMessage.setLayoutManager(layoutManager);
        rvChatMessage.addItemDecoration(new VerticalSpacesItemDecoration(AppScreenUtil.dip2px(3)));
        rvChatMessage.setAdapter(roomChatMessageAdapter);
        // The platform warning is added right after the adapter is attached, so it is always the
        // first row of the list.
        this.addPlatformTipsChatMessage();
        // The chat list is a square sized to 250/375 of the screen width, computed in integers
        // with the multiply done first. For example, a 1080 px screen gives 1080*250/375 = 720 px
        // each way. The cast requires rvChatMessage's parent to be a RelativeLayout.
        int msgWidth = AppScreenUtil.getScreenWidth() * 250 / 375;
        RelativeLayout.LayoutParams rlMessage = (RelativeLayout.LayoutParams) rvChatMessage.getLayoutParams();
        rlMessage.width = msgWidth;
        rlMessage.height = msgWidth;
        rvChatMessage.setLayoutParams(rlMessage);
        this.goodsBagNum(0);
    }

    //更新商品数
    public void goodsBagNum(int num){
        // Shows the given count directly, then asks the server for the goods count only when a
        // presenter exists and anchorId is positive. The call from initView therefore sends a
        // request only if setAnchorId ran before it.
        ivMoreGoods.setText(""+num);
        if(null != chatPresenter && anchorId > 0){
            chatPresenter.goods();
        }
    }

    //列表刷新
    public void refreshDataToView(){
        // Precondition: OsliveRoomManager must already hold the room bean with an anchor and a
        // nickname, because none of them is null-checked here.
        AnchorRoomInforBean anchorRoomInforBean= OsliveRoomManager.getInstance().getBean();
        AppUserInforBean appUserInforBean=anchorRoomInforBean.getAnchor();
        BusinessUtil.loadHeadImageToView(anchorRoomActivity,appUserInforBean.getIcon(),headView);
        String nickeName=appUserInforBean.getNickname();
        // Names longer than five characters are cut to their first five and given an ellipsis, so
        // "ABCDEFGH" shows as "ABCDE…".
        if(nickeName.length()>5){
            nickeName=nickeName.substring(0,5)+"…";
            tvNickeName.setText(nickeName);
        }else{
            tvNickeName.setText(nickeName);
        }
        AnchorRoomInforBean.RoomBean roomBean= anchorRoomInforBean.getRoom();
        //显示点赞空间
        good=roomBean.getGood();
        tvHotNum.setText(BusinessUtil.handlerNum(good));
        //显示在线观看
        online=roomBean.getOnline();
        ctvOnline.setText(""+online);
        //设置当前用户ID
        AppUserInforBean userInforBean=OsliveRoomManager.getInstance().getBean().getMember();
        // The member may be absent. The adapter then gets no login uid.
        if(null != userInforBean){
            roomChatMessageAdapter.setLoginUserUid(userInforBean.getUid());
        }
        //开始计时
        this.startTimer();
        //连接调用接口
        if(null != chatPresenter){
            // The anchor's aid is passed for both of the first two id arguments. The room data
            // must be set before initSocket connects.
            int headId=appUserInforBean.getAid();
            chatPresenter.intInroomData(headId,headId,appUserInforBean.getIcon(),appUserInforBean.getNickname());
            chatPresenter.initSocket(null);
        }
    }

    public void sendLiveOver(){
        if(null != chatPresenter){
            chatPresenter.liveOver();
        }
    }

    //退出房间
    public void releaseObject(){
        // After disconnecting, the presenter is nulled, so a repeated call does nothing and the
        // guarded callers (goodsBagNum, sendLiveOver, sendChatCancelPushBean) become no-ops.
        if(null != chatPresenter){
            chatPresenter.disconnect();
            chatPresenter=null;
        }
    }

    //消息列表点击事件
    private RoomChatMessageAdapter.TextClickListener chatTextClickListerner=new RoomChatMessageAdapter.TextClickListener() {
        @Override
        public void onClickListener(int position, String type) {
            // Only "chat" rows open the profile dialog, and the adapter's reported position is
            // passed as its id argument. "follow" clicks are accepted and ignored.
            if("chat".equals(type)) {
                showPersonMaterialInforDialog(position);
            }else if("follow".equals(type)){

            }
        }
    };

    //计时器
    private void startTimer() {
        ctvOpenLiveTime.setText("00:00:00");
        baseTimer= SystemClock.elapsedRealtime();
        // The Handler has no explicit Looper, so it binds to the calling thread's looper and must
        // be created on a thread that has one. Every message uses what = 0, which lets onDestroy
        // stop the loop with removeMessages(0).
        myhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Re-seeds the start point if it is zero, so the display never counts from the
                // epoch of the elapsed clock.
                if(0 == baseTimer){
                    baseTimer= SystemClock.elapsedRealtime();
                }
                // Whole seconds are split into hh:mm:ss, each padded to at least two digits. For
                // example, 3725 s gives 3725/3600 = 1, 3725%3600/60 = 2 and 3725%60 = 5, shown as
                // "01:02:05". From 100 hours on, the hour field grows to three digits.
                int time = (int) ((SystemClock.elapsedRealtime() - baseTimer) / 1000);
                String hh = new DecimalFormat("00").format(time / 3600);
                String mm = new DecimalFormat("00").format(time % 3600 / 60);
                String ss = new DecimalFormat("00").format(time % 60);
                String timeFormat=hh + ":" + mm + ":" + ss;
                ctvOpenLiveTime.setText(timeFormat);
                // Each tick schedules the next one a second later, so the clock runs until its
                // pending message is removed.
                sendMessageDelayed(Message.obtain(this, 0), 1000);
            }
        };
        // The first tick comes after one second, which is why the label starts at "00:00:00".
        myhandler.sendMessageDelayed(Message.obtain(myhandler, 0), 1000);
    }

    // 添加平台提醒消息
    private void addPlatformTipsChatMessage() {
        RoomChatMessageBean chatMessageBean = new RoomChatMessageBean();
        chatMessageBean.setPlatorFormMessage(anchorRoomActivity.getString(R.string.base_chat_warning_tips));
        roomChatMessageAdapter.addOneDataToView(chatMessageBean);
    }

    public void onDestroy() {
        // Clears the goods held by the room manager, then stops the clock and disconnects the
        // chat.
        OsliveRoomManager.getInstance().clearAllGoods();
        if (null != myhandler) {
            myhandler.removeMessages(0);
            myhandler = null;
        }
        this.releaseObject();
    }
    @OnClick({R.id.ivMoreGoods, R.id.flColose, R.id.ivAnchorFunction, R.id.ivShare})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.flColose://退出直播
                anchorRoomActivity.exiteLiveRoom();
                break;
            case R.id.ivAnchorFunction:
                showAnchorFunction();
                break;
            case R.id.ivMoreGoods:
                // The goods dialog is built once with the anchorId current at that moment. Later
                // opens reuse it and re-request with the current anchorId.
                if(null == moreGoodsDialog){
                    moreGoodsDialog=new MoreGoodsDialog(anchorId,anchorRoomActivity);
                    moreGoodsDialog.setGoodsRecommendCallback(goodsRecommendCallback);
                    moreGoodsDialog.setCode(MoreGoodsDialog.ANCHOR_GOODS_CODE);
                    moreGoodsDialog.show();
                    DialogUtil.setBottomFullScreenDialogData(moreGoodsDialog, 24,false);
                }else{
                    // If the room manager no longer has a main or secondary pushed item, the
                    // dialog's matching index is reset so it does not show a stale selection.
                    if(null == OsliveRoomManager.getInstance().getMainPushBean()){
                        moreGoodsDialog.initZhutuiIndex();
                    }
                    if(null == OsliveRoomManager.getInstance().getSecondaryPushBean()){
                        moreGoodsDialog.initCituiIndex();
                    }
                    moreGoodsDialog.request(anchorId);
                    moreGoodsDialog.show();
                }
                break;
            case R.id.ivShare:
                AnchorRoomInforBean infor =OsliveRoomManager.getInstance().getBean();
                // Sharing needs both the room bean and its share data, and it silently does
                // nothing if either is missing.
                if(null != infor){
                    ShareDataBean shareDataBean=infor.getShare();
                    if(null != shareDataBean){
                        ShareDialog shareDialog=new ShareDialog(anchorRoomActivity);
                        shareDialog.setShareData(shareDataBean);
                        shareDialog.setShareActionCallback(null);
                        shareDialog.show();
                        DialogUtil.setBottomFullScreenDialogData(shareDialog, 0,false);
                    }
                }
                break;
        }
    }
    //功能菜单
    private void showAnchorFunction() {
        // The dialog is created once and keeps the chatPresenter instance that existed when it was
        // built.
        if(null == anchorFunctionDialog){
            anchorFunctionDialog=new AnchorFunctionDialog(anchorRoomActivity);
            anchorFunctionDialog.setChatPresenter(chatPresenter);
            anchorFunctionDialog.setAid(anchorId);
            anchorFunctionDialog.show();
            DialogUtil.setBottomFullScreenDialogData(anchorFunctionDialog, 24,false);
        }else{
            anchorFunctionDialog.show();
        }
    }

    private PersonMaterialInforDialog.Callback callback=new PersonMaterialInforDialog.Callback() {
        @Override
        public void askUser(String value) {

        }

        @Override
        public void goToHomePage(int uid) {
            anchorRoomActivity.gotoActivity(AnchorHomePageActivity.class,uid);
        }

        @Override
        public void goToHomeChatPage(FriendInforBean bean) {
        }
    };

    private void showPersonMaterialInforDialog(int uid) {
        // The first open configures the dialog, including the fixed role value 1. Later opens only
        // request fresh data for the new id and show it again.
        if(null == personMaterialInforDialog){
            personMaterialInforDialog=new PersonMaterialInforDialog(anchorRoomActivity);
            personMaterialInforDialog.setChatPresenter(chatPresenter);
            personMaterialInforDialog.setServerId(uid,anchorId);
            personMaterialInforDialog.setRoleTyp(1);
            personMaterialInforDialog.setCallback(callback);
            personMaterialInforDialog.show();
            DialogUtil.setBottomFullScreenDialogData(personMaterialInforDialog, 24,false);
        }else{
            personMaterialInforDialog.requestInfor(uid,anchorId);
            personMaterialInforDialog.show();
        }
    }


    public void updatePushGoodsData() {
        if(null != osliveGoodsLogic){
            osliveGoodsLogic.updatePushGoods();
        }
    }

    //取消推送商品
    public void sendChatCancelPushBean(RbPushGoodsBean bean){
        if(null != chatPresenter){
            int type=bean.getType();
            if(type == 1){
                chatPresenter.recommend(bean.getId(),1,0);
            }else if(type == 2){
                chatPresenter.recommend(bean.getId(),2,0);
            }
        }
    }

    @Override
    public void success(int type,Object obj) {
         // For type 2001 the profile dialog is closed and two global flags are raised so that
         // other screens reload their data. Other types are ignored.
         if(type == 2001){
             if(null != personMaterialInforDialog){
                 personMaterialInforDialog.dismiss();
             }
             Global.refreshMyDataView=true;
             Global.refreshFollowDataView=true;
         }
    }

    @Override
    public void failed(int type,int code, String msg) {

    }
    /**
     * Set only on moreGoodsDialog, so moreGoodsDialog is non-null whenever these methods run.
     */
    private MoreGoodsDialog.GoodsRecommendCallback goodsRecommendCallback=new MoreGoodsDialog.GoodsRecommendCallback() {
        @Override
        public void mainPushGoods(TaobaoGoodsBean mainPushBean) {
            // A new main item is marked as explained and not assisted. If the same id is currently
            // the secondary item (for example both 42), the secondary slot and the dialog's
            // secondary index are cleared, so one item never fills both slots.
            if(null != mainPushBean){
                mainPushBean.setExplain(1);
                mainPushBean.setAssist(0);
                TaobaoGoodsBean secondGoodsBean= OsliveRoomManager.getInstance().getSecondaryPushBean();
                if(null != secondGoodsBean){
                    long secondId=secondGoodsBean.getId();
                    long mainId=mainPushBean.getId();
                    if(mainId == secondId){
                        OsliveRoomManager.getInstance().setSecondaryPushBean(null);
                        moreGoodsDialog.initCituiIndex();
                    }
                }
                chatPresenter.recommend(mainPushBean.getId(),1,1);
            }else{
                TaobaoGoodsBean goodsBean=OsliveRoomManager.getInstance().getMainPushBean();
                if(null != goodsBean){
                    chatPresenter.recommend(goodsBean.getId(),1,0);
                }

            }
            // The manager is updated after the server calls, and may be set to null, before the
            // on-screen pushed goods are refreshed.
            OsliveRoomManager.getInstance().setMainPushBean(mainPushBean);
            updatePushGoodsData();
        }

        @Override
        public void secondaryPushGoods(TaobaoGoodsBean taobaoGoodsBean) {
            // Mirrors mainPushGoods with the roles reversed. It marks the item as assisted, clears
            // the main slot if it holds the same id, and uses slot code 2.
            if(null != taobaoGoodsBean){
                taobaoGoodsBean.setAssist(1);
                taobaoGoodsBean.setExplain(0);
                TaobaoGoodsBean mainPushBean=OsliveRoomManager.getInstance().getMainPushBean();
                if(null != mainPushBean) {
                    long mainId=mainPushBean.getId();
                    long secondId=taobaoGoodsBean.getId();
                    if(mainId == secondId){
                        OsliveRoomManager.getInstance().setMainPushBean(null);
                        moreGoodsDialog.initZhutuiIndex();
                    }
                }
                chatPresenter.recommend(taobaoGoodsBean.getId(),2,1);
            }else{
                TaobaoGoodsBean goodsBean=OsliveRoomManager.getInstance().getSecondaryPushBean();
                if(null != goodsBean){
                    chatPresenter.recommend(goodsBean.getId(),2,0);
                }
            }
            OsliveRoomManager.getInstance().setSecondaryPushBean(taobaoGoodsBean);
            updatePushGoodsData();

        }
    };


    private ChatViewInterface chatViewInterface=new ChatViewInterface() {
        @Override
        public void receiveInroom(RoomChatModel model) {//进入直播间
            RoomChatMessageBean chatMessageBean = new RoomChatMessageBean();
            chatMessageBean.setType("inroom");
            AppUserInforBean appUserInforBean = new AppUserInforBean();
            appUserInforBean.setNickname(model.getNickname());
            chatMessageBean.setAppUserInforBean(appUserInforBean);
            roomChatMessageAdapter.addOneDataToView(chatMessageBean);
            rvChatMessage.smoothScrollToPosition(roomChatMessageAdapter.getItemCount() - 1);
            online++;
            ctvOnline.setText(""+online);
        }

        @Override
        public void receiveOutroom() {//退出直播间

            // The count is clamped at zero, so leave events that arrive before their matching
            // enter events cannot show a negative number.
            online--;
            if(online < 0){
                online=0;
            }
            ctvOnline.setText(""+online);
        }

        @Override
        public void recommend(RoomChatModel roomChatModel) {

        }

        @Override
        public void noSay(RoomChatModel model) {//禁言
            RoomChatMessageBean chatMessageBean = new RoomChatMessageBean();
            chatMessageBean.setType("notice");
            PlatformNoticeBean noticeBean = new PlatformNoticeBean();
            noticeBean.setMsg(model.getMsg());
            chatMessageBean.setPlatformNoticeBean(noticeBean);
            roomChatMessageAdapter.addOneDataToView(chatMessageBean);
            rvChatMessage.smoothScrollToPosition(roomChatMessageAdapter.getItemCount() - 1);
            if(null != personMaterialInforDialog && personMaterialInforDialog.isShowing()){
                personMaterialInforDialog.noSayView(model);
            }
            if(null != anchorFunctionDialog){
                anchorFunctionDialog.callbackData(model);
            }
        }

        @Override
        public void kick(RoomChatModel model) {//踢出直播间
            RoomChatMessageBean chatMessageBean = new RoomChatMessageBean();
            chatMessageBean.setType("notice");
            PlatformNoticeBean noticeBean = new PlatformNoticeBean();
            noticeBean.setMsg(model.getMsg());
            chatMessageBean.setPlatformNoticeBean(noticeBean);
            roomChatMessageAdapter.addOneDataToView(chatMessageBean);
            rvChatMessage.smoothScrollToPosition(roomChatMessageAdapter.getItemCount() - 1);
            // The profile dialog gets the kicked uid whether or not it is showing.
            if(null != personMaterialInforDialog){
                personMaterialInforDialog.onDissDialogByUid(model.getUid());
            }
        }

        @Override
        public void master(RoomChatModel model) { //设置管理员
            RoomChatMessageBean chatMessageBean = new RoomChatMessageBean();
            chatMessageBean.setType("notice");
            PlatformNoticeBean noticeBean = new PlatformNoticeBean();
            noticeBean.setMsg(model.getMsg());
            chatMessageBean.setPlatformNoticeBean(noticeBean);
            roomChatMessageAdapter.addOneDataToView(chatMessageBean);
            rvChatMessage.smoothScrollToPosition(roomChatMessageAdapter.getItemCount() - 1);
            if(null != personMaterialInforDialog && personMaterialInforDialog.isShowing()){
                personMaterialInforDialog.masterView(model);
            }
            if(null != anchorFunctionDialog){
                anchorFunctionDialog.callbackData(model);
            }
        }

        @Override
        public void liveOverRoom(RoomChatModel roomChatModel) {//关闭直播

        }

        @Override
        public void receiveChatInfor(RoomChatModel model) {//消息到来
            RoomChatMessageBean chatMessageBean = new RoomChatMessageBean();
            chatMessageBean.setType("chat");
            ChatMessageBean noticeBean = new ChatMessageBean();
            noticeBean.setUid(model.getUid());
            noticeBean.setNickname(model.getNickname());
            noticeBean.setMsg(model.getMsg());
            chatMessageBean.setChatMessageBean(noticeBean);
            roomChatMessageAdapter.addOneDataToView(chatMessageBean);
            rvChatMessage.smoothScrollToPosition(roomChatMessageAdapter.getItemCount() - 1);
        }

        @Override
        public void follow(RoomChatModel model) {     //关注
            RoomChatMessageBean chatMessageBean = new RoomChatMessageBean();
            chatMessageBean.setType("follow");
            AppUserInforBean appUserInforBean = new AppUserInforBean();
            appUserInforBean.setNickname(model.getNickname());
            appUserInforBean.setUid(model.getUid());
            chatMessageBean.setAppUserInforBean(appUserInforBean);
            roomChatMessageAdapter.addOneDataToView(chatMessageBean);
            rvChatMessage.smoothScrollToPosition(roomChatMessageAdapter.getItemCount() - 1);
        }

        @Override
        public void good(RoomChatModel model) {   //点赞
            // Only positive counts are added. For example, a total of 10 and an event of 3 give
            // 13, shown through BusinessUtil.handlerNum.
            int num=model.getNum();
            if(num > 0){
                good += +num;
                tvHotNum.setText(BusinessUtil.handlerNum(good));
            }
        }

        @Override
        public void gift(RoomChatModel model) { //送礼
            // A gift produces both a chat row and an animation in giftRoot. The animation uses the
            // gift count as its group and the sender's uid as its sort key.
            RoomChatMessageBean chatMessageBean = new RoomChatMessageBean();
            chatMessageBean.setType("gift");
            GiftImBean giftImBean=new GiftImBean();
            giftImBean.setNickname(model.getNickname());
            giftImBean.setIcon(model.getIcon());
            giftImBean.setUid(model.getUid());
            GiftInforBean giftInforBean=new GiftInforBean();
            giftInforBean.setIcon(model.getGicon());
            giftInforBean.setName(model.getName());
            giftInforBean.setNum(model.getNum());
            giftImBean.setGift(giftInforBean);
            chatMessageBean.setGiftImBean(giftImBean);
            roomChatMessageAdapter.addOneDataToView(chatMessageBean);
            rvChatMessage.smoothScrollToPosition(roomChatMessageAdapter.getItemCount() - 1);

            GiftBean giftBean=new GiftBean();
            giftBean.setGroup(model.getNum());
            giftBean.setSortNum(model.getUid());
            giftBean.setGiftImage(model.getGicon());
            giftBean.setGiftName("送出了一个"+model.getName());
            giftBean.setUserName(model.getNickname());
            giftBean.setUserAvatar(model.getIcon());
            giftRoot.loadGift(giftBean);
        }

        @Override
        public void share(RoomChatModel model) {  //分享
            RoomChatMessageBean chatMessageBean = new RoomChatMessageBean();
            chatMessageBean.setType("share");
            AppUserInforBean appUserInforBean = new AppUserInforBean();
            appUserInforBean.setUid(model.getUid());
            appUserInforBean.setNickname(model.getNickname());
            chatMessageBean.setAppUserInforBean(appUserInforBean);
            roomChatMessageAdapter.addOneDataToView(chatMessageBean);
            rvChatMessage.smoothScrollToPosition(roomChatMessageAdapter.getItemCount() - 1);
        }

        @Override
        public void buy(RoomChatModel model) { //购买

            // A purchase only plays an animation in goodsRoot and adds no chat row.
            GoodsBean goodsBean=new GoodsBean();
            goodsBean.setSortNum(model.getUid());
            goodsBean.setNickeName(model.getNickname());
            goodsBean.setGiftImage(model.getIcon());
            goodsRoot.loadGift(goodsBean);
        }

        @Override
        public void goods(RoomChatModel model) {  //购物袋数量
            int num=model.getNum();
        }@Override
        public void sellData(RoomChatModel model) { //出售数据
            // Each event carries increments, not totals. For example, orders of 2 and then 3 show
            // 5, and money builds up the same way as an int.
            orderNum=orderNum+model.getOrder();
            ctvOrderNum.setText(""+orderNum);
            sellNum+=model.getNum();
            ctvScaleNum.setText(""+sellNum);
            sellMoney=sellMoney+model.getMoney();
            ctvSaleTotalMoney.setText(""+sellMoney);
        }
    };
}
