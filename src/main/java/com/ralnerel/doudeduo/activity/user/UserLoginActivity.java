/*
 * Login screen offering sign-in through SHARE_MEDIA.WEIXIN, SHARE_MEDIA.QQ or a phone-login
 * screen, gated by an agreement checkbox. initView styles the two text links and ties the checkbox
 * to the look and clickability of the three login buttons. It then shows or hides the three login
 * options from the cached app config, or requests the config when none is cached. A third-party
 * login runs through authListener, which turns the returned profile into a presenter call; the
 * presenter answers through success or failed, keyed by an int type. A login result saves the
 * user, opens MainActivity and finishes. initData also starts a location client that keeps writing
 * fixes into Global until onDestroy stops it.
 */
package com.ralnerel.doudeduo.activity.user;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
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
import com.ralnerel.doudeduo.utils.ToastUtil;
import com.ralnerel.doudeduo.widget.materialripple.MaterialRippleLayout;

import java.util.Map;
import java.util.Set;

public class UserLoginActivity extends BaseFragmentActivity implements UserContract.CommonView{

    @BindView(R.id.tvLoginService)
    TextView tvLoginService;
    @BindView(R.id.tvPrivacyPolicy)
    TextView tvPrivacyPolicy;
    @BindView(R.id.llWxLogin)
    LinearLayout llWxLogin;
    @BindView(R.id.llQQLogin)
    LinearLayout llQQLogin;
    @BindView(R.id.llPhoneLogin)
    LinearLayout llPhoneLogin;
    @BindView(R.id.cbAgree)
    CheckBox cbAgree;
    @BindView(R.id.llOne)
    MaterialRippleLayout llOne;
    @BindView(R.id.llTwo)
    MaterialRippleLayout llTwo;
    @BindView(R.id.llThree)
    MaterialRippleLayout llThree;
    private UserPresenter userPresenter;
    /**
     * Set by authListener from the third-party profile and copied onto the UserObject in success,
     * so the saved nickname comes from the last completed profile.
     */
    private String nickname;

    @Override
    protected int setLayout() {
        return R.layout.user_activity_login;
    }

    @Override
    protected void initView() {
        // setFlags replaces every paint flag with the underline flag alone, which clears
        // anti-aliasing; the next line turns it back on.
        tvLoginService.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvLoginService.getPaint().setAntiAlias(true);

        tvPrivacyPolicy.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvPrivacyPolicy.getPaint().setAntiAlias(true);

        userPresenter = new UserPresenter(this);

        // The listener fires only when the box changes, so the buttons' first look and
        // clickability come from the layout. For that reason onViewClicked checks cbAgree again
        // before acting.
        cbAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    llWxLogin.setBackground(getResources().getDrawable(R.drawable.user_rect_wx));
                    llQQLogin.setBackground(getResources().getDrawable(R.drawable.user_rect_qq));
                    llPhoneLogin.setBackground(getResources().getDrawable(R.drawable.user_rect_phone));


                    llWxLogin.setClickable(true);
                    llQQLogin.setClickable(true);
                    llPhoneLogin.setClickable(true);

                }else {
                    llWxLogin.setBackground(getResources().getDrawable(R.drawable.user_rect_z_gray));
                    llQQLogin.setBackground(getResources().getDrawable(R.drawable.user_rect_z_gray));
                    llPhoneLogin.setBackground(getResources().getDrawable(R.drawable.user_rect_z_gray));

                    llWxLogin.setClickable(false);
                    llQQLogin.setClickable(false);
                    llPhoneLogin.setClickable(false);

                }
            }
        });
        //拿到缓存，去更新登陆方式
        AppConfigModel appConfigModel = AppConfigManager.getInstance().getAppConfigModel();
        // With no cached config, the options keep their layout visibility until success receives
        // type 2008 and applies the fetched config. Otherwise the cached member flags decide
        // visibility at once.
        if (appConfigModel == null) {
            //获取配置
            CommonPresenter commonPresenter = new CommonPresenter(this);
            commonPresenter.getAppConfigInfor();
        }else {
            AppConfigMemeberBean bean = appConfigModel.getMember();
            // Each flag switches one wrapper between VISIBLE and GONE, so a disabled option takes
            // up no space.
            llOne.setVisibility(bean.haveWechat() ? LinearLayout.VISIBLE : LinearLayout.GONE);
            llTwo.setVisibility(bean.haveQQ() ? LinearLayout.VISIBLE : LinearLayout.GONE);
            llThree.setVisibility(bean.haveMobile() ? LinearLayout.VISIBLE : LinearLayout.GONE);
        }
    }

    @Override
    protected void initData() {
        initLocation();
    }

    @Override
    @OnClick({R.id.llWxLogin, R.id.llQQLogin, R.id.llPhoneLogin,
            R.id.tvLoginService, R.id.tvPrivacyPolicy})
    public void onViewClicked(View view) {
        // When isFastClick returns false the click is dropped before any branch runs.
        if (!isFastClick()){
            return;
        }
        switch (view.getId()) {
            case R.id.llWxLogin:
                if (cbAgree.isChecked()){
                    // The profile arrives later through authListener; onActivityResult forwards
                    // results to UMShareAPI so the SDK can complete this request.
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                }else {
                    ToastUtil.showShortToast(R.string.toast_agree_f);
                }
                break;
            case R.id.llQQLogin:
                if (cbAgree.isChecked()){
                    UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.QQ, authListener);
                }else {
                    ToastUtil.showShortToast(R.string.toast_agree_f);
                }
                break;
            case R.id.llPhoneLogin:
                if (cbAgree.isChecked()){
                    gotoActivity(PhoneLoginActivity.class, null);
                }else {
                    ToastUtil.showShortToast(R.string.toast_agree_f);
                }
                break;
            // tvLoginService and tvPrivacyPolicy also reach this method and fall through here with
            // no action.
            default:
                break;
        }
    }

    /**
     * Receives any RxBus event posted with the tag "colose_activity" on the main thread and
     * ignores the string payload. It depends on isIfRegisterRxBus returning true.
     */
    @Subscribe(
            tags = {@Tag("colose_activity")},
            thread = EventThread.MAIN_THREAD
    )
    public void closeActivity(String str) {
        finish();
    }



    @Override
    public void success(int type, Object data) {
        // The dialog is dismissed for every response type before the type is checked.
        disProgressDialog();
        if (type == 2008){

            if (data instanceof AppConfigModel){
                AppConfigModel appConfigModel = (AppConfigModel) data;
                // Caching the config lets initView use it directly the next time this screen
                // opens. The app ids and secrets go into PlatformConfig so later third-party
                // authorization uses them.
                AppConfigManager.getInstance().setAppConfigModel(appConfigModel);

                AppConfigMemeberBean bean = appConfigModel.getMember();

                //同步三方配置
                PlatformConfig.setWeixin(bean.getWechat_appid(), bean.getWechat_secret());
                PlatformConfig.setQQZone(bean.getQq_appid(),bean.getQq_secret());

                llOne.setVisibility(bean.haveWechat() ? LinearLayout.VISIBLE : LinearLayout.GONE);
                llTwo.setVisibility(bean.haveQQ() ? LinearLayout.VISIBLE : LinearLayout.GONE);
                llThree.setVisibility(bean.haveMobile() ? LinearLayout.VISIBLE : LinearLayout.GONE);

            }

        }else if (type == 1023 || type == 1024){
            // Types 1023 and 1024 both carry a UserObject and differ only in the login type
            // stored: "2" for 1023, "3" for 1024.
            if (data instanceof UserObject){
                UserObject userObject = (UserObject)data;
                userObject.setNickName(nickname);
                if (type == 1023){
                    userObject.setLoginType("2");
                }else if (type == 1024){
                    userObject.setLoginType("3");
                }
                //预先把jwt存起来
                Global.jwt = userObject.getJwt();
                // The token and uuid are put in Global alongside the saved account. Finishing
                // after opening MainActivity keeps the login screen off the back stack.
                Global.uuid = userObject.getUuid();
                AccountManager.getInstance().saveUserInfor(userObject, this);
                //进入主页
                gotoActivity(MainActivity.class, null);
                finish();
            }
        }
    }


    @Override
    public void failed(int type, int code, String message) {
        disProgressDialog();
        // Only a failed config fetch shows its message; any other failure just closes the dialog.
        if (type == 2008){
            ToastUtil.showLongToast(message);
        }
    }



    /**
     * Shared by both third-party buttons. onComplete branches on the platform, while onError and
     * onCancel only close the progress dialog.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            StringBuilder sb = new StringBuilder();
            Set<String> keys = data.keySet();
            for(String key:keys){
                sb.append(key).append(" : ").append(data.get(key)).append("\n");
            }

            if(platform == SHARE_MEDIA.WEIXIN){
                String openid = data.get("openid");
                String headimgurl = data.get("iconurl");
                nickname = data.get("name");
                String unionid = data.get("unionid");
                String gender = data.get("gender");
                // Worked cases: "1" matches the nonzero-integer pattern and gives 1; "-1" matches
                // and gives -1; "0" fails the pattern because the first digit must be 1-9, and
                // ends as 0 since it is neither gender literal.
                int sex = 2;
                if (RegexUtils.isMatch("^-?[1-9]\\d*$", gender)){
                    sex = Integer.parseInt(gender);
                }else if ("男".equals(gender)){
                    sex = 1;
                }else if ("女".equals(gender)){
                    sex = 2;
                }else {
                    sex = 0;
                }
                // The dialog opens only once the profile is in hand; success or failed closes it
                // when the presenter answers.
                showProgressDialog();
                userPresenter.wechatLogin(openid, unionid,nickname, headimgurl, sex);
            }else if (platform == SHARE_MEDIA.QQ){
                String openid = data.get("openid");
                String headimgurl = data.get("iconurl");
                nickname = data.get("name");
                String gender = data.get("gender");
                int sex = 2;
                // Unlike the WEIXIN branch, numeric gender strings are not parsed here. Only the
                // two literals give 1 or 2, and anything else gives 0.
                if ("男".equals(gender)){
                    sex = 1;
                }else if ("女".equals(gender)){
                    sex = 2;
                }else {
                    sex = 0;
                }
                showProgressDialog();
                userPresenter.QQlogin(openid, nickname, headimgurl, sex);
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
    };


    /**
     * Writes each fix into Global for other code to read. A null location returns early and leaves
     * the previous values in place.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location == null) {
                return;
            }
            Global.mCurrentLat = location.getLatitude();
            Global.mCurrentLon = location.getLongitude();
            mCurrentAccracy = location.getRadius();

        }
    }

    private MyLocationListener myLocationListener = new MyLocationListener();
    private LocationClient mLocClient;
    private float mCurrentAccracy;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guards against destruction before initLocation has created the client.
        if (mLocClient != null) {
            mLocClient.stop();
        }
    }

    public void initLocation(){
        mLocClient = new LocationClient(this);
        // The listener is registered before start so the first fix reaches it.
        mLocClient.registerLocationListener(myLocationListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true); // 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A 1000 ms scan span requests a fix about once a second, so Global keeps being refreshed
        // while the client runs.
        option.setScanSpan(1000);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passing results to UMShareAPI lets the SDK finish an authorization it started and call
        // authListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected boolean isIfRegisterRxBus() {
        return true;
    }
}
