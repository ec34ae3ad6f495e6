/*
 * An entry screen gated on the saved account. initView reads the account; with no usable token it
 * forwards to a login screen and stops. Otherwise it copies the token into Global and builds the
 * tab fragments. initData and onNewIntent act only when that setup ran, which they detect by
 * fragmentChangeManager being non-null. Server config arrives through success, and RxBus
 * subscribers handle room, goods, settings and logout events.
 */
package com.ralnerel.doudeduo.activity.home;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;
import com.personal.baseutils.bean.common.AppConfigUpdateBean;
import com.personal.baseutils.bean.live.AnchorItemInforBean;
import com.personal.baseutils.bean.live.BuyGoodsBean;
import com.personal.baseutils.bean.member.UserObject;
import com.personal.baseutils.manager.AccountManager;
import com.personal.baseutils.manager.AppConfigManager;
import com.personal.baseutils.manager.UserManager;
import com.personal.baseutils.model.common.AppConfigModel;
import com.personal.baseutils.utils.AppUils;
import com.personal.baseutils.utils.FragmentChangeManager;
import com.ralnerel.doudeduo.Global;
import com.ralnerel.doudeduo.R;
import com.ralnerel.doudeduo.activity.oslive.OsliveNoticeActivity;
import com.ralnerel.doudeduo.activity.oslive.OslivePlatformGoodsDetailActivity;
import com.ralnerel.doudeduo.activity.oslive.OsliveRoomActivity;
import com.ralnerel.doudeduo.activity.user.HistoryLoginActivity;
import com.ralnerel.doudeduo.activity.user.UserLoginActivity;
import com.ralnerel.doudeduo.base.BaseFragmentActivity;
import com.ralnerel.doudeduo.dialog.AppUpdateVersionDailog;
import com.ralnerel.doudeduo.dialog.OsLiveSetInforDialog;
import com.ralnerel.doudeduo.fragment.home.HomeTabLiveFragment;
import com.ralnerel.doudeduo.fragment.home.HomeTabMyFragment;
import com.ralnerel.doudeduo.fragment.home.HomeTabShoppingCartFragment;
import com.ralnerel.doudeduo.fragment.home.HomeTabShoppingFragment;
import com.ralnerel.doudeduo.modlogic.IBaseView;
import com.ralnerel.doudeduo.modlogic.common.CommonPresenter;
import com.ralnerel.doudeduo.rb.RxBus;

import java.util.ArrayList;

/**
 * The launcher. With no saved account it opens the login screen, with a logged-out saved account
 * the one-tap login; otherwise it hosts the four home tabs and the "go live" button.
 */
public class MainActivity extends BaseFragmentActivity implements IBaseView {

    @BindView(R.id.tvTabLive)
    TextView tvTabLive;
    @BindView(R.id.tvTabShopping)
    TextView tvTabShopping;
    @BindView(R.id.tvTabCart)
    TextView tvTabCart;
    @BindView(R.id.tvTabMy)
    TextView tvTabMy;

    /**
     * The labels are in the same order as the fragments, so a label's array index is also its
     * fragment index.
     */
    private TextView[] tabs;
    private HomeTabLiveFragment homeTabLiveFragment;
    private FragmentChangeManager fragmentChangeManager;

    @Override
    protected int setLayout() {
        return R.layout.home_activity_main;
    }

    @Override
    protected void initView() {
        UserObject userObject = AccountManager.getInstance().getCurrentUserInfor(this);
        // A null token and an empty token both count as logged out. The empty token is what
        // exitAccount saves.
        if (userObject == null || userObject.getJwt() == null || userObject.getJwt().isEmpty()) {
            // A known account without a token goes to the history login; no saved account goes to
            // the full login form.
            gotoActivity(userObject == null ? UserLoginActivity.class : HistoryLoginActivity.class, null);
            finish();
            return;
        }
        Global.jwt = userObject.getJwt();
        Global.uuid = userObject.getUuid();
        // 关闭还留在栈里的登录页
        RxBus.get().post("colose_activity", "close");

        tabs = new TextView[]{tvTabLive, tvTabShopping, tvTabCart, tvTabMy};
        homeTabLiveFragment = new HomeTabLiveFragment();
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(homeTabLiveFragment);
        fragments.add(new HomeTabShoppingFragment());
        fragments.add(new HomeTabShoppingCartFragment());
        fragments.add(new HomeTabMyFragment());
        fragmentChangeManager = new FragmentChangeManager(getSupportFragmentManager(), R.id.flContent, fragments);
        // The starting tab comes from the "obj" extra and defaults to 0, the live tab.
        selectTab(getIntent().getIntExtra("obj", 0));
    }

    @Override
    protected void initData() {
        // Config is fetched only after full setup, and the reply reaches success with flag 2008.
        if (fragmentChangeManager != null) {
            new CommonPresenter(this).getAppConfigInfor();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only an intent that carries "obj" switches tabs, so a plain relaunch keeps the current
        // tab.
        if (fragmentChangeManager != null && intent.hasExtra("obj")) {
            selectTab(intent.getIntExtra("obj", 0));
        }
    }

    /**
     * Switches the fragment first, then marks the label at index as selected in the highlight
     * colour and greys the others. For example, index 2 highlights tvTabCart.
     */
    private void selectTab(int index) {
        fragmentChangeManager.setFragments(index);
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
            tabs[i].setTextColor(i == index ? 0xFFFF3C64 : 0xFF666666);
        }
    }

    public void goToLiveTabFragment() {
        selectTab(0);
    }

    /**
     * Delegates to the live-tab fragment created in initView, so it depends on initView having
     * completed setup.
     */
    public void showLiveShopGoodsFragment() {
        homeTabLiveFragment.setLiveShopFragment();
    }

    @Override
    @OnClick({R.id.tvTabLive, R.id.tvTabShopping, R.id.tvTabCart, R.id.tvTabMy, R.id.tvGoLive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTabLive:
                selectTab(0);
                break;
            case R.id.tvTabShopping:
                selectTab(1);
                break;
            case R.id.tvTabCart:
                selectTab(2);
                break;
            case R.id.tvTabMy:
                selectTab(3);
                break;
            case R.id.tvGoLive:
                new OsLiveSetInforDialog(this).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void success(int flag, Object model) {
        // Only flag 2008 carrying an AppConfigModel is handled. The config is stored in
        // AppConfigManager before the update check.
        if (flag == 2008 && model instanceof AppConfigModel) {
            AppConfigModel appConfigModel = (AppConfigModel) model;
            AppConfigManager.getInstance().setAppConfigModel(appConfigModel);
            AppConfigUpdateBean update = appConfigModel.getUpdate();
            // The server version, converted to a string, is compared for plain inequality with the
            // installed version name. Any difference, older or newer, shows the dialog; for
            // example, "1.2.0" against "1.2.1" shows it.
            if (update != null && !String.valueOf(update.getVersion()).equals(AppUils.getVersionName(this))) {
                new AppUpdateVersionDailog(update, this).show();
            }
        }
    }

    /**
     * Failures are ignored, including a failed config fetch, so the screen works without config.
     */
    @Override
    public void failed(int flag, int code, String msg) {
    }

    @Override
    protected boolean isIfRegisterRxBus() {
        return true;
    }

    @Subscribe(tags = {@Tag("oslive_goto_room")}, thread = EventThread.MAIN_THREAD)
    public void gotoRoom(AnchorItemInforBean bean) {
        // An anchor who is not live but has a preview opens the preview, else the room.
        gotoActivity(!bean.isLiving() && bean.isForeshow() ? OsliveNoticeActivity.class : OsliveRoomActivity.class, bean.getAid());
    }

    @Subscribe(tags = {@Tag("app_jump_tabao")}, thread = EventThread.MAIN_THREAD)
    public void gotoGoods(BuyGoodsBean bean) {
        // 1 淘客商品打开链接，其余是平台商品
        if (bean.getType() == 1) {
            Intent intent = new Intent(this, WebActivity.class);
            intent.putExtra(WebActivity.WEB_URL, bean.getUrl());
            startActivity(intent);
        } else {
            // Any type other than 1 passes the whole bean to the platform goods detail screen.
            gotoActivity(OslivePlatformGoodsDetailActivity.class, bean);
        }
    }

    @Subscribe(tags = {@Tag("MAIN_APP_POWER")}, thread = EventThread.MAIN_THREAD)
    public void openNotificationSetting(String msg) {
        // Opens the system notification settings for this package; the message is not used.
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        startActivity(intent);
    }

    @Subscribe(tags = {@Tag("MAIN_HTTP_ERROR_CODE")}, thread = EventThread.MAIN_THREAD)
    public void loginAgain(String code) {
        // An error code posted under this tag logs out exactly as an explicit exit does; the code
        // is passed on as the unused message.
        exitAccount(code);
    }

    @Subscribe(tags = {@Tag("app_exite_account")}, thread = EventThread.MAIN_THREAD)
    public void exitAccount(String msg) {
        UserObject userObject = AccountManager.getInstance().getCurrentUserInfor(this);
        if (userObject != null) {
            // The account record is kept with an empty token rather than removed, so the next
            // launch lands on the history login instead of the full form.
            userObject.setJwt("");
            AccountManager.getInstance().updateData(userObject, this);
        }
        Global.jwt = null;
        Global.uuid = null;
        UserManager.getInstance().setUser(null);
        // Finishing after the jump takes the tab screen off the back stack.
        gotoActivity(userObject == null ? UserLoginActivity.class : HistoryLoginActivity.class, null);
        finish();
    }
}
