/*
 * Shows details of an upcoming live broadcast for the anchor whose id comes in the "obj" intent
 * extra, with a countdown to its start that updates every second. initView() makes sure a user is
 * loaded, fetching one when UserManager has none, and then requests the notice from LivePresenter.
 * Results come back through success() and failed(), keyed by request code: 5024 for the notice,
 * 1003 for the user and 2001 for follow or unfollow. When the notice arrives, loadDataToView()
 * fills the views and starts a Handler that redraws the countdown each second until it reaches
 * zero or the activity is destroyed. Clicks either open the anchor's own room or set or delete a
 * push tag for the anchor, then follow or unfollow through CommonPresenter.
 */
package com.ralnerel.doudeduo.activity.oslive;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.personal.baseutils.bean.live.ForeshowNoticeBean;
import com.personal.baseutils.bean.member.AppUserInforBean;
import com.personal.baseutils.manager.UserManager;
import com.personal.baseutils.widget.AppScreenUtil;
import com.personal.baseutils.widget.RoundImageView;
import com.tencent.android.tpush.XGIOperateCallback;
import com.tencent.android.tpush.XGPushManager;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.perlive.AnchorHomePageActivity;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.dialog.AppCommonDialog;
import com.ralnerel.doudeduo.modlogic.IBaseView;
import com.ralnerel.doudeduo.modlogic.common.CommonPresenter;
import com.ralnerel.doudeduo.modlogic.live.LivePresenter;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;
import com.ralnerel.doudeduo.rb.RxBus;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.utils.NotificationUtil;
import com.ralnerel.doudeduo.utils.RtLog;
import com.ralnerel.doudeduo.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 即将开播的直播详情
 * */
public class OsliveNoticeActivity extends BaseFragmentActivity implements IBaseView, UserContract.CommonView{
    @BindView(R.id.llParent)
    LinearLayout llParent;
    @BindView(R.id.tvTitleName)
    TextView tvTitleName;
    @BindView(R.id.tvOpenDaojishi)
    TextView tvOpenDaojishi;//倒计时
    @BindView(R.id.tvDate)
    TextView tvDate;//哪天
    @BindView(R.id.tvTime)
    TextView tvTime;//哪个时间
    @BindView(R.id.tvFollowMsg)
    TextView tvFollowMsg;
    @BindView(R.id.tvLiveTitle)
    TextView tvLiveTitle;//预告标题
    @BindView(R.id.goodsImage)
    RoundImageView goodsImage;
    @BindView(R.id.anchorHeadImage)
    CircleImageView anchorHeadImage;
    @BindView(R.id.tvNickeName)
    TextView tvNickeName;//主播名字
    @BindView(R.id.tvContent)
    TextView tvContent;//介绍内容
    @BindView(R.id.tvFunction)
    TextView tvFunction;//是否预约了
    @BindView(R.id.llOneRight)
    TextView llOneRight;//关注
    /**
     * Created only when no cached user exists, to fetch one.
     */
    private UserPresenter userPresenter;
    private LivePresenter livePresenter;
    private CommonPresenter commonPresent;
    /**
     * Drives the countdown. Setting it to null stops the ticking, because the handler checks this
     * field before it posts the next tick.
     */
    private Handler myhandler;
    private AppUserInforBean userBean;
    private AppCommonDialog powerDialog;
    /**
     * Null until success() receives code 5024. Click handling checks for null before using it.
     */
    private ForeshowNoticeBean bean;
    /**
     * Defaults to 0 when the intent has no extra; in that case no notice is requested.
     */
    private int aid;//主播id

    @Override
    protected int setLayout() {
        return R.layout.oslive_activity_anchor_notice;
    }

    @Override
    protected void initData() {
    }

    /**
     * Listener for the notification-permission dialog. Confirming posts a "power" event on the
     * RxBus channel "MAIN_APP_POWER"; cancelling does nothing.
     */
    AppCommonDialog.OnClickListener onClickListener = new AppCommonDialog.OnClickListener() {
        @Override
        public void confirmAction() {//打开通知
            RxBus.get().post("MAIN_APP_POWER","power");
        }

        @Override
        public void cancelAction() {
        }
    };

    @Override
    protected void initView() {
        tvTitleName.setText(R.string.oslive_anchor_live_notice);
        handlerMarginTop(llParent);
        aid = getIntent().getIntExtra("obj",0);
        livePresenter = new LivePresenter(this);
        commonPresent = new CommonPresenter(this);
        userBean = UserManager.getInstance().getUser();
        // Without a cached user, the notice request waits until the user arrives in success() with
        // code 1003. This order matters because loadDataToView() compares aid with userBean's uid.
        if(userBean == null){
            userPresenter = new UserPresenter(this);
            userPresenter.getMyTabInfor();
        }else{
            if(aid != 0){
                livePresenter.getYugaoInfor(aid);
            }
            //判断是否是自己
            if(aid == userBean.getUid()){
                // On the user's own notice, the button starts the broadcast. The follow button is
                // made INVISIBLE, so it is hidden but keeps its space in the layout.
                tvFunction.setText(R.string.oslive_start_live);
                llOneRight.setVisibility(View.INVISIBLE);
            }else{
                tvFunction.setText(R.string.home_open_tip_me);
                llOneRight.setVisibility(View.VISIBLE);
            }
        }
    }

    private void loadDataToView(){
        tvDate.setText(bean.getMd());
        tvTime.setText(bean.getHi());
        // The fan count must be numeric text; Long.parseLong throws NumberFormatException
        // otherwise.
        String follows = BusinessUtil.handlerNum(Long.parseLong(bean.getFans()));
        tvFollowMsg.setText(String.format(getString(R.string.home_yugao_follow_msg),follows));//多少人想看
        tvLiveTitle.setText(bean.getTitle());
        BusinessUtil.loadImageToView(this,bean.getPic(),goodsImage);
        BusinessUtil.loadImageToView(this,bean.getIcon(),anchorHeadImage);
        tvNickeName.setText(bean.getNickname());//主播名字
        tvContent.setText(bean.getIntro());
        //判断是否是自己
        if(aid == userBean.getUid()){
            tvFunction.setText(R.string.oslive_start_live);
        }else{
            //判断是否预约了
            if(bean.isRemind()){
                tvFunction.setText(R.string.home_open_tiped_me);
            }else{
                tvFunction.setText(R.string.home_open_tip_me);
            }
            llOneRight.setVisibility(View.VISIBLE);
            followDataToView();
        }
        // The notice time is treated as epoch seconds: it is scaled to milliseconds so it can be
        // compared with System.currentTimeMillis(). A non-numeric value throws here.
        final long openLiveTime = Long.parseLong(bean.getTime())*1000;
        // The countdown is drawn once right away so the text does not wait a second for the first
        // tick.
        countDownTimeView(openLiveTime);
        myhandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                countDownTimeView(openLiveTime);
                //倒计时结束后不再继续
                if(myhandler == this){
                    Message ms = Message.obtain(this, 0);
                    sendMessageDelayed(ms, 1000);//间隔1秒
                }
            }
        };
        //发消息给自己
        Message ms = Message.obtain(myhandler, 0);
        // The first tick is posted here; each later tick is posted by handleMessage() itself.
        myhandler.sendMessageDelayed(ms, 1000);
    }

    private void followDataToView(){
        // A followed anchor shows a grey "unfollow" style; otherwise the button shows the white
        // "add follow" style.
        if(bean.isFollow()){
            llOneRight.setBackgroundResource(R.drawable.perlive_rect_home_follow_no);
            llOneRight.setText(R.string.perlive_anchor_home_material_no_follow);
            llOneRight.setTextColor(Color.parseColor("#666666"));;
        }else{
            llOneRight.setBackgroundResource(R.drawable.perlive_rect_home_follow);
            llOneRight.setText(R.string.user_add_follow);
            llOneRight.setTextColor(Color.parseColor("#ffffff"));;
        }
    }

    private void countDownTimeView(long openLiveTime){
        // The time left is split into days, hours, minutes and seconds, and leftover milliseconds
        // are dropped. For example, 90,061,000 ms gives 1 day, 1 hour, 1 minute and 1 second. Long
        // division truncates toward zero, so a start time in the past gives parts that are all
        // zero or below.
        long intervalMillis = openLiveTime - System.currentTimeMillis();
        Integer SECOND_MILLIS = 1000;//秒
        Integer MINUTE_MILLIS = 60 * SECOND_MILLIS;//分
        Integer HOUR_MILLIS = 60 * MINUTE_MILLIS;//时
        Integer DAY_MILLIS = 24 * HOUR_MILLIS;//天
        Long displayDayInt = intervalMillis / DAY_MILLIS;//得到天数
        intervalMillis = intervalMillis - displayDayInt * DAY_MILLIS;
        Long displayHoursInt = intervalMillis / HOUR_MILLIS;//得到小时数
        intervalMillis = intervalMillis - displayHoursInt * HOUR_MILLIS;
        Long displayMinutesInt = intervalMillis / MINUTE_MILLIS;//得到分钟数
        intervalMillis = intervalMillis - displayMinutesInt * MINUTE_MILLIS;
        Long displaySecondsInt = intervalMillis / SECOND_MILLIS;//得到秒数
        intervalMillis = intervalMillis - displaySecondsInt * SECOND_MILLIS;
        Long displayMillisInt = intervalMillis;//得到毫秒
        String countDown = getString(R.string.home_open_daojishi_msg);
        int day = Integer.parseInt(""+displayDayInt);
        int hour = Integer.parseInt(""+displayHoursInt);
        int minuts = Integer.parseInt(""+displayMinutesInt);
        int second = Integer.parseInt(""+displaySecondsInt);
        // With less than one second left, or once the start time has passed, no part is above 0.
        // Ticking stops and the last drawn text stays on screen.
        if(day <= 0 && hour <= 0 && minuts <= 0 && second <= 0){
            // On the first draw from loadDataToView() the handler does not exist yet. If the time
            // has already passed, the first tick then finds zero again and stops.
            if(myhandler != null){
                myhandler.removeMessages(0);
                myhandler = null;
            }
        }else{
            tvOpenDaojishi.setText(changeTextStyle(day,hour,minuts,second,countDown));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are cleared so the handler stops redrawing the countdown after the screen
        // is destroyed.
        if(myhandler != null){
            myhandler.removeMessages(0);
            myhandler = null;
        }
    }

    @Override
    @OnClick({R.id.tvFunction,R.id.llOneRight})
    public void onViewClicked(View view) {//预约或者进入
        // Returns unless the inherited isFastClick() check passes. It also returns while no user
        // has been loaded yet.
        if(!isFastClick() || userBean == null) return;
        switch (view.getId()){
            case R.id.tvFunction:
                // The user's own broadcast: opens the anchor room and closes this screen.
                if(aid == userBean.getUid()){//自己主播
                    gotoActivity(OsliveAnchorRoomActivity.class,1);
                    finish();
                }else{
                    // Acts only when no reminder is set yet; a click on a notice that already has
                    // a reminder does nothing here.
                    if(bean != null && !bean.isRemind()){//是否预约了
                        // The notification state is read again on every click and stored in
                        // Global, which onRestart() also checks.
                        Global.initPushNotificationFlag = NotificationUtil.areNotificationsEnabled(this);
                        if(!Global.initPushNotificationFlag){//先打开通知开关
                            showNotificationPowerDialog();
                        }else{
                            showProgressDialog();
                            // The tag is "live:android:" followed by the anchor id. On success,
                            // the reminder is marked and a follow request is sent, whose answer
                            // (code 2001) closes the progress dialog. On failure, only the dialog
                            // is closed.
                            XGPushManager.setTag(this, "live:android:"+aid, new XGIOperateCallback() {
                                @Override
                                public void onSuccess(Object data, int flag) {
                                    RtLog.e("HttpRequest","---setTag----onSuccess-------->"+flag);
                                    bean.setRemind(1);
                                    commonPresent.followUser(aid,0);
                                }
                                @Override
                                public void onFail(Object data, int errCode, String msg) {
                                    RtLog.e("HttpRequest","---setTag----onFail-------->"+errCode);
                                    disProgressDialog();
                                }
                            });
                        }
                    }
                }
                break;
            case R.id.llOneRight:
                if(bean == null) break;
                Global.initPushNotificationFlag = NotificationUtil.areNotificationsEnabled(this);
                // Unfollowing is allowed with notifications off; following first requires them to
                // be on.
                if(!Global.initPushNotificationFlag && !bean.isFollow()){//先打开通知开关
                    showNotificationPowerDialog();
                }else{
                    // isClickFlag blocks a second request until the current one ends. It is reset
                    // when a tag call fails and when code 2001 succeeds or fails.
                    if(isClickFlag){
                        showProgressDialog();
                        isClickFlag = false;
                        if(bean.isFollow()){//取消关注
                            XGPushManager.deleteTag(this, "live:android:"+aid, new XGIOperateCallback() {
                                @Override
                                public void onSuccess(Object data, int flag) {
                                    RtLog.e("HttpRequest", "---deleteTag----onSuccess-------->" + flag);
                                    // The reminder is cleared before cancelFollow(), so success()
                                    // with code 2001 sees followed-but-not-reminded and switches
                                    // to unfollowed.
                                    bean.setRemind(0);
                                    commonPresent.cancelFollow(aid,0);
                                }
                                @Override
                                public void onFail(Object data, int errCode, String msg) {
                                    RtLog.e("HttpRequest", "---deleteTag----onFail-------->" + errCode);
                                    disProgressDialog();
                                    isClickFlag = true;
                                }
                            });
                        }else{//关注
                            XGPushManager.setTag(this, "live:android:"+aid, new XGIOperateCallback() {
                                @Override
                                public void onSuccess(Object data, int flag) {
                                    RtLog.e("HttpRequest","---setTag----onSuccess-------->"+flag);
                                    // The reminder is set here, so success() with code 2001 takes
                                    // its branch that marks the anchor as followed.
                                    bean.setRemind(1);
                                    commonPresent.followUser(aid,0);
                                }
                                @Override
                                public void onFail(Object data, int errCode, String msg) {
                                    RtLog.e("HttpRequest","---setTag----onFail-------->"+errCode);
                                    disProgressDialog();
                                    isClickFlag = true;
                                }
                            });
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Checks again only when the last check found notifications off. If they are now on, the
        // device is registered for push.
        if(!Global.initPushNotificationFlag){
            Global.initPushNotificationFlag = NotificationUtil.areNotificationsEnabled(this);
            if(Global.initPushNotificationFlag){
                // 注册接口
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
    private void showNotificationPowerDialog(){
        // The dialog is built and sized on first use, then reused on later calls.
        if(powerDialog == null){
            powerDialog = new AppCommonDialog(this);
            powerDialog.setButtonTxt(R.string.dialog_cancel, R.string.dialog_open);
            powerDialog.setContentMsg(R.string.dialog_msg, R.string.dialog_content1);
            powerDialog.setOnClickListener(onClickListener);
            powerDialog.show();
            WindowManager.LayoutParams params = powerDialog.getWindow().getAttributes();
            // Sets the dialog width to the screen width minus 95dp, converted to pixels.
            params.width = AppScreenUtil.getScreenWidth() - AppScreenUtil.dip2px(95.0F);// 宽度为屏幕宽度-95dp
            powerDialog.getWindow().setAttributes(params);
            powerDialog.getWindow().setWindowAnimations(R.style.dialog_anim_slide2);
        }else{
            powerDialog.show();
        }
    }

    /**
     * Builds the countDown prefix, then the day count and day unit (only when days > 0), then
     * hours, minutes and seconds, each followed by its unit. It records where each number starts
     * and ends so only the digits turn green. For example, 0 days, 5 hours, 3 minutes and 9
     * seconds colours "05", "03" and "09".
     */
    private SpannableString changeTextStyle(int day,int hour,int minuts,int second,String countDown){
        String hours = addZero(hour);
        String minutes =  addZero(minuts);
        String seconds =  addZero(second);
        StringBuffer sb = new StringBuffer(countDown);
        int start = 0;
        int end = 0;
        if(day > 0){
            start = sb.length();
            sb.append(day);
            end = sb.length();
            sb.append(getString(R.string.day));
        }
        int start1 = sb.length();
        sb.append(hours);
        int end1 = sb.length();
        sb.append(getString(R.string.hour));
        int start2 = sb.length();
        sb.append(minutes);
        int end2 = sb.length();
        sb.append(getString(R.string.minute));
        int start3 = sb.length();
        sb.append(seconds);
        int end3 = sb.length();
        sb.append(getString(R.string.second));
        SpannableString spanString = new SpannableString(sb);
        if(day > 0){
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#58BE6B"));
            spanString.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);//SPAN_INCLUSIVE_EXCLUSIVE包含头不包含尾
        }
        ForegroundColorSpan span1 = new ForegroundColorSpan(Color.parseColor("#58BE6B"));
        spanString.setSpan(span1, start1, end1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span2 = new ForegroundColorSpan(Color.parseColor("#58BE6B"));
        spanString.setSpan(span2, start2,end2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span3 = new ForegroundColorSpan(Color.parseColor("#58BE6B"));
        spanString.setSpan(span3, start3,end3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return spanString;
    }

    /**
     * Pads a number to two digits: 5 becomes "05", 0 becomes "00", and 12 stays "12".
     */
    private String addZero(int num){
        String hour = ""+num;
        if(num < 10 && num != 0){
            hour = "0"+num;
        }
        if(num == 0){
            hour = "00";
        }
        return hour;
    }

    @Override
    public void success(int what, Object object) {
        // The notice has arrived; the view is filled only when the object has the expected type.
        if(what == 5024){//预告详情
            if(object instanceof ForeshowNoticeBean){
                bean = (ForeshowNoticeBean) object;
                loadDataToView();
            }
        }else if(what == 1003){//获取用户信息
            if(object instanceof AppUserInforBean){
                // The fetched user is cached in UserManager, and then the notice is requested with
                // the same own-anchor check initView() makes.
                userBean = (AppUserInforBean) object;
                UserManager.getInstance().setUser(userBean);
                if(aid != 0){
                    livePresenter.getYugaoInfor(aid);
                }
                //判断是否是自己
                if(aid == userBean.getUid()){
                    tvFunction.setText(R.string.oslive_start_live);
                    llOneRight.setVisibility(View.INVISIBLE);
                }else{
                    tvFunction.setText(R.string.home_open_tip_me);
                    llOneRight.setVisibility(View.VISIBLE);
                }
            }
        }else if(what == 2001){//关注和取消关注
            disProgressDialog();
            // The unfollow path clears the reminder before its request, so
            // followed-but-not-reminded means an unfollow just finished. Every other case, a
            // follow from either button, marks the anchor as followed.
            if(bean.isFollow() && !bean.isRemind()){
                bean.setIsfollow(0);
                tvFunction.setText(R.string.home_open_tip_me);//已关注变成没关注
            }else{
                bean.setIsfollow(1);
                tvFunction.setText(R.string.home_open_tiped_me);
            }
            // Raises the Global refresh flags and allows clicks again before the follow button is
            // restyled.
            Global.refreshMyDataView = true;
            Global.refreshFollowDataView = true;
            isClickFlag = true;
            followDataToView();
        }
    }

    @Override
    public void failed(int what, int code, String msg) {
        if(what == 5024){
            // Error code 102 on the notice request opens the anchor's home page instead and closes
            // this screen. Other codes show the error message.
            if(code == 102){
                gotoActivity(AnchorHomePageActivity.class,aid);
                finish();
            }else{
                ToastUtil.showShortToast(msg);
            }
        }else if(what == 2001){//关注和取消关注
            // A failed follow or unfollow closes the progress dialog and allows clicks again,
            // without any message.
            disProgressDialog();
            isClickFlag = true;
        }else{
            ToastUtil.showShortToast(msg);
        }
    }
}
