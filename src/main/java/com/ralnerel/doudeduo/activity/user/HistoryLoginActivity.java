/*
 * Offers a quick way back into the account last saved on the device, or a switch to the full login
 * screen. initData shows the saved user's avatar and name, fetches the platform app config when
 * none is cached, and starts location updates. Tapping the account row chooses a route from the
 * saved login type. Phone login opens PhoneLoginActivity, while WeChat and QQ fetch the platform
 * profile through UMShareAPI, and authListener then passes it to UserPresenter. success saves the
 * returned account with a matching login type and opens MainActivity.
 */
package com.ralnerel.doudeduo.activity.user;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.personal.baseutils.bean.common.AppConfigMemeberBean;
import com.personal.baseutils.bean.member.UserObject;
import com.personal.baseutils.manager.AccountManager;
import com.personal.baseutils.manager.AppConfigManager;
import com.personal.baseutils.model.common.AppConfigModel;
import com.personal.baseutils.utils.RegexUtils;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.home.MainActivity;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.modlogic.common.CommonPresenter;
import com.ralnerel.doudeduo.modlogic.user.UserContract;
import com.ralnerel.doudeduo.modlogic.user.UserPresenter;
import com.ralnerel.doudeduo.utils.BusinessUtil;
import com.ralnerel.doudeduo.utils.RtLog;
import com.ralnerel.doudeduo.utils.ToastUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Map;

/**
 * 历史登录账号
 */

public class HistoryLoginActivity extends BaseFragmentActivity implements UserContract.CommonView{
    @BindView(R.id.userHeadImage)
    CircleImageView userHeadImage;
    @BindView(R.id.tvNickName)
    TextView tvNickName;
    private UserPresenter userPresenter;
    private UserObject userObject;
    private String nickname;


    @Override
    protected int setLayout() {
        return R.layout.user_activity_history_login;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected boolean isIfRegisterRxBus() {
        return true;
    }

    @Override
    protected void initData() {
        userObject = AccountManager.getInstance().getCurrentUserInfor(this);
        BusinessUtil.loadHeadImageToView(this,userObject.getIcon(),userHeadImage);
        tvNickName.setText(userObject.getNickName());
        userPresenter = new UserPresenter(this);

        // The config is fetched only when none is cached. Its reply (id 2008) sets the WeChat and
        // QQ keys that third-party login uses.
        if(AppConfigManager.getInstance().getAppConfigModel()==null){
            new CommonPresenter(this).getAppConfigInfor();
        }

        initLocation();

    }

    @Override
    @OnClick({R.id.rlGotoMain,
              R.id.llSwitchAccount
            })
    public void onViewClicked(View v) {
        if (!isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.rlGotoMain:
                // These login type codes match the ones success writes: 1 is phone, 2 is WeChat
                // (reply 1023) and 3 is QQ (reply 1024). Any other value does nothing.
                String loginType = userObject.getLoginType();
                if("1".equals(loginType)){
                    gotoActivity(PhoneLoginActivity.class,userObject.getNickName());
                }else if("2".equals(loginType)){
                    // The progress dialog stays up until authListener reports an error or a
                    // cancel, or until the login reply reaches success or failed.
                    showProgressDialog();
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                }else if("3".equals(loginType)){
                    showProgressDialog();
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                }
                break;
            case R.id.llSwitchAccount: gotoActivity(UserLoginActivity.class, null);
                break;
        }
    }

    @Subscribe(tags = {
            @Tag("colose_activity")
    },thread = EventThread.MAIN_THREAD)
    public void closeActivity(String msg){
        finish();
    }

    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
                if (platform == SHARE_MEDIA.WEIXIN) {
                    String openid = data.get("openid");
                    String iconurl = data.get("iconurl");
                    // Kept in a field rather than a local, because success later writes this
                    // platform name onto the returned UserObject.
                    nickname = data.get("name");
                    String unionid = data.get("unionid");
                    int gender = 2;
                    String gend = data.get("gender");
                    // Gender starts at 2 and is used as is when the string is a non-zero integer,
                    // so "1" gives 1 and "-3" gives -3. Otherwise "男" gives 1, "女" keeps 2, and
                    // any other text, including "0", gives 0.
                    if(RegexUtils.isMatch("^-?[1-9]\\d*$", gend)){
                        gender = Integer.parseInt(gend);
                    }else{
                        if ("男".equals(gend)) {
                            gender = 1;
                        }else if(!"女".equals(gend)){
                            gender = 0;
                        }
                    }
                    showProgressDialog();
                    userPresenter.wechatLogin(openid,unionid,nickname,iconurl,gender);

                }else if(platform == SHARE_MEDIA.QQ){//QQ第三方登录
                    String openid = data.get("openid");
                    String iconurl = data.get("iconurl");
                    nickname = data.get("name");
                    int gender = 2;
                    String gend = data.get("gender");
                    // The QQ branch has no numeric check: "男" gives 1, "女" keeps 2, and anything
                    // else gives 0.
                    if ("男".equals(gend)) {
                        gender = 1;
                    }else if(!"女".equals(gend)){
                        gender = 0;
                    }
                    showProgressDialog();
                    userPresenter.QQlogin(openid,nickname,iconurl,gender);
                }

        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            disProgressDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            disProgressDialog();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    };

    @Override
    public void success(int inputId, Object object) {
        disProgressDialog();
        // 1023 is the WeChat login reply and 1024 the QQ one. A reply object of any other type is
        // ignored and leaves the screen open.
        if(inputId==1023 || inputId == 1024){
            if(object instanceof UserObject){
                ((UserObject) object).setNickName(nickname);
                if(inputId==1023){
                    ((UserObject) object).setLoginType("2");
                }else if(inputId==1024){
                    ((UserObject) object).setLoginType("3");
                }
                Global.jwt = ((UserObject) object).getJwt();
                Global.uuid = ((UserObject) object).getUuid();
                AccountManager.getInstance().saveUserInfor(((UserObject) object),this);
                gotoActivity(MainActivity.class,null);
                finish();
            }
        }else if (inputId == 2008) {//平台key配置信息
            if(object instanceof AppConfigModel){
                AppConfigModel appConfigModel = (AppConfigModel) object;
                AppConfigManager.getInstance().setAppConfigModel(appConfigModel);
                AppConfigMemeberBean member = appConfigModel.getMember();
                // These keys are passed to PlatformConfig, which UMShareAPI uses when it
                // authorizes with WeChat or QQ.
                PlatformConfig.setWeixin(member.getWechat_appid(), member.getWechat_secret());//微信 appid appsecret
                PlatformConfig.setQQZone(member.getQq_appid(), member.getQq_secret());
            }
        }
    }

    @Override
    public void failed(int inputId, int codeState, String msg) {
        disProgressDialog();
        // Login failures only close the dialog; a message is shown only for a config failure.
        if (inputId == 2008) {
            ToastUtil.showLongToast(msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result of the platform's authorization screen so UMShareAPI can finish the
        // request and call authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the location updates; mLocClient is still null if initData never ran.
        if(mLocClient!=null)mLocClient.stop();
    }

    private float mCurrentAccracy;
    private LocationClient mLocClient;
    private MyLocationListener myLocationListener=new MyLocationListener();
    /**
     * 定位
     */
    public void initLocation(){
        mLocClient=new LocationClient(this); //声明LocationClient类
        mLocClient.registerLocationListener(myLocationListener);//注册监听函数
        LocationClientOption option=new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        // A scan span of 1000 ms asks for a fix about once a second, in bd09ll coordinates, with
        // GPS allowed.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    /*定位点更改时则调用此方法。*/
    public class MyLocationListener implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // Each fix overwrites Global.mCurrentLat and Global.mCurrentLon with the newest
            // position; a null fix is skipped.
            if(bdLocation==null)return;
            Global.mCurrentLat=bdLocation.getLatitude();
            Global.mCurrentLon=bdLocation.getLongitude();
            mCurrentAccracy=bdLocation.getRadius();
            RtLog.e("TTTTTTTTTT","mCurrentLat ==1==> "+Global.mCurrentLat+"   mCurrentLon===>"+Global.mCurrentLon);
        }
    }


}
