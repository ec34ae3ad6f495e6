/*
 * Drives the app through its login flows with AppDriver, which starts the launcher and replays
 * steps such as "tap id" and "type id text", then checks the activity in front, the latest toast
 * and the account AccountManager saved. phoneLogin is the shared path: it ticks the agreement,
 * reads from BackendServer the SMS code it recorded, tries a different code to see it refused,
 * then logs in with the real one. A test that starts a second AppDriver relies on the account the
 * first login saved, so the new launch opens MainActivity. The social.accounts property points the
 * WeChat login at a properties file and is cleared after each test.
 */
package com.ralnerel.doudeduo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.personal.baseutils.bean.member.UserObject;
import com.personal.baseutils.manager.AccountManager;
import com.ralnerel.doudeduo.activity.home.MainActivity;
import com.ralnerel.doudeduo.activity.user.HistoryLoginActivity;
import com.ralnerel.doudeduo.activity.user.PhoneLoginActivity;
import com.ralnerel.doudeduo.activity.user.UserLoginActivity;
import com.ralnerel.doudeduo.rb.RxBus;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import server.BackendServer;

/**
 * The login jobs end to end against the backend stand-in: phone login with an SMS code, WeChat login,
 * the launcher with a saved account, logging out, and the forced re-login on a 402.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        // Cleared so that a WeChat account file set by one test is not read by the next.
        System.clearProperty("social.accounts");
    }

    /** From the login screen through PhoneLoginActivity, with the code the server sent; ends on MainActivity. */
    private AppDriver phoneLogin(String mobile) throws Exception {
        AppDriver app = new AppDriver().start();
        assertEquals(UserLoginActivity.class, app.activity().getClass());
        app.step("tap cbAgree");
        tap(app, "llPhoneLogin");
        assertEquals(PhoneLoginActivity.class, app.activity().getClass());
        app.step("type etPhoneNumber " + mobile);
        tap(app, "tvGetCode");
        // BackendServer keeps the code it sent to each mobile; null means the get-code tap never
        // reached it.
        String code = BackendServer.smsCode(mobile);
        assertNotNull("the server sent no code", code);

        // Picks a code sure to differ from the real one: 111111 if the server sent 000000,
        // otherwise 000000.
        app.step("type etPhoneCode " + ("000000".equals(code) ? "111111" : "000000"));
        tap(app, "flPhoneLogin");
        // A refused code leaves the user on the phone login page with the error toast.
        assertEquals("a wrong code is refused", PhoneLoginActivity.class, app.activity().getClass());
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());

        app.step("type etPhoneCode " + code);
        tap(app, "flPhoneLogin");
        assertEquals(MainActivity.class, app.activity().getClass());
        return app;
    }

    /** Taps after a pause, as the app takes a tap within 500 ms of the last one for a double tap. */
    private static void tap(AppDriver app, String id) throws Exception {
        // The pause before keeps this tap apart from the last one; the pause after lets the screen
        // change it starts finish before the caller checks it.
        app.settle(250);
        app.step("tap " + id);
        app.settle(200);
    }

    private static UserObject savedAccount(AppDriver app) {
        // Reads the account that AccountManager stored for the app's context.
        return AccountManager.getInstance().getCurrentUserInfor(app.activity());
    }

    @Test
    public void phoneLoginSavesTheAccount() throws Exception {
        AppDriver app = phoneLogin("13900000001");
        UserObject saved = savedAccount(app);
        // Phone login stores login type 1; the WeChat test below expects 2.
        assertEquals("1", saved.getLoginType());
        // With no other name given, a phone login takes the mobile as its nick name.
        assertEquals("13900000001", saved.getNickName());
        assertNotNull(saved.getJwt());
        // The saved jwt and Global.jwt must be the same value.
        assertEquals(saved.getJwt(), Global.jwt);
    }

    @Test
    public void weChatLoginThroughTheDeviceAccount() throws Exception {
        // Each key gives one field of the account the device's WeChat reports; the empty iconurl
        // leaves that account with no picture.
        File accounts = tmp.newFile("social-accounts.properties");
        Files.write(accounts.toPath(), "weixin.openid=o-test-wx-1\nweixin.unionid=u-test-wx-1\nweixin.name=WeChat Tester\nweixin.iconurl=\nweixin.gender=1\n"
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("social.accounts", accounts.getPath());

        AppDriver app = new AppDriver().start();
        app.step("tap cbAgree");
        tap(app, "llWxLogin");
        assertEquals(MainActivity.class, app.activity().getClass());
        assertEquals("2", savedAccount(app).getLoginType());
        assertEquals("WeChat Tester", savedAccount(app).getNickName());
    }

    @Test
    public void savedAccountOpensMainThenLogoutShowsHistoryLogin() throws Exception {
        // This login saves the account, so the fresh launch below goes straight to MainActivity.
        phoneLogin("13900000002");

        AppDriver app = new AppDriver().start();
        assertEquals(MainActivity.class, app.activity().getClass());

        // Posts the logout event the app listens for on RxBus; the 500 ms settle lets its handler
        // open history login.
        RxBus.get().post("app_exite_account", "x");
        app.settle(500);
        assertEquals(HistoryLoginActivity.class, app.activity().getClass());
        // The history screen lists the last account by its mobile.
        assertTrue(app.texts().toString(), app.texts().contains("13900000002"));

        tap(app, "llSwitchAccount");
        assertEquals(UserLoginActivity.class, app.activity().getClass());
    }

    @Test
    public void lostLoginGoesBackToLogin() throws Exception {
        AppDriver app = phoneLogin("13800000003");
        tap(app, "tvTabMy");
        // The Me tab shows the nick name the server holds for this seeded user, not the mobile.
        assertTrue("the Me tab shows the server's profile: " + app.texts(), app.texts().contains("阿青"));

        // With the sessions gone the next request is refused; the app then empties the saved jwt
        // and returns to history login.
        BackendServer.dropSessions();
        tap(app, "tvGoLive");
        assertEquals(HistoryLoginActivity.class, app.activity().getClass());
        assertEquals("", savedAccount(app).getJwt());
    }
}
