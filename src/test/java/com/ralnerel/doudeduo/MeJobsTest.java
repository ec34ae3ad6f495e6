/*
 * Exercises the Me tab and the screens it opens through AppDriver, each test logging in as a user
 * seeded in BackendServer (me) or as a new WeChat user (weChatUser), then checking texts,
 * visibilities, toasts, dialogs, amounts and started intents. The helpers find views by the text
 * they show, searching the view tree of the dialog in front or else of the activity, then climb to
 * the list row or clickable parent before clicking. Where AppDriver does not do what Android
 * would, the tests do it by hand: restarting the screen a closed one uncovers and handing a result
 * back to its caller. The social.accounts and camera.image properties feed the login and the
 * scanner and are cleared after each test; withUpdate changes the backend's update config and puts
 * it back.
 */
package com.ralnerel.doudeduo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.NotificationManager;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.personal.baseutils.manager.AccountManager;
import com.ralnerel.doudeduo.activity.home.MainActivity;
import com.ralnerel.doudeduo.activity.my.BindingAliAccountActivity;
import com.ralnerel.doudeduo.activity.my.CashOutRecordActivity;
import com.ralnerel.doudeduo.activity.my.DeliveryGoodsActivity;
import com.ralnerel.doudeduo.activity.my.EditSignActivity;
import com.ralnerel.doudeduo.activity.my.GoodsBillActivity;
import com.ralnerel.doudeduo.activity.my.InteractionInforActivity;
import com.ralnerel.doudeduo.activity.my.MyFootprintActivity;
import com.ralnerel.doudeduo.activity.my.ProfitActivity;
import com.ralnerel.doudeduo.activity.my.PullNewsUserActivity;
import com.ralnerel.doudeduo.activity.my.RankLevelActivity;
import com.ralnerel.doudeduo.activity.my.UserInforActivity;
import com.ralnerel.doudeduo.activity.my.WriteOffActivity;
import com.ralnerel.doudeduo.activity.oslive.OslivePullNewsUserDetailActivity;
import com.ralnerel.doudeduo.activity.oslive.OsliveSelfAddressMapActivity;
import com.ralnerel.doudeduo.activity.perlive.AnchorHomePageActivity;
import com.ralnerel.doudeduo.activity.user.BindPhoneActivity;
import com.ralnerel.doudeduo.activity.user.BindPhoneResultActivity;
import com.ralnerel.doudeduo.dialog.AppCommonDialog;
import com.ralnerel.doudeduo.dialog.AppUpdateVersionDailog;
import com.ralnerel.doudeduo.dialog.BindingPhoneNumberDialog;
import com.ralnerel.doudeduo.dialog.ConfirmExchangeCashDialog;
import com.ralnerel.doudeduo.dialog.ExchangeDiamondsDialog;
import com.ralnerel.doudeduo.dialog.InvitationCodeDialog;
import com.ralnerel.doudeduo.dialog.InvitationUserDialog;
import com.tencent.android.tpush.XGPushManager;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import server.BackendServer;

/**
 * The Me tab's jobs from the launcher against the backend stand-in: profile and role menus, profile
 * editing, level, follows, footprints, invites, income and cash-out, delivery, write-off, update and
 * notifications.
 */
@RunWith(RobolectricTestRunner.class)
public class MeJobsTest {

    /**
     * Holds WeChat account files and QR pictures; JUnit deletes it after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @After
    public void tearDown() {
        System.clearProperty("social.accounts");
        // camera.image names the picture the app's scanner reads in the write-off test.
        System.clearProperty("camera.image");
    }

    /** Opens the Me tab as the seeded user with this mobile. */
    private static AppDriver me(String mobile) throws Exception {
        // loggedInAs starts the app with this seeded account already logged in.
        AppDriver app = new AppDriver().loggedInAs(mobile).start();
        tap(app, "tvTabMy");
        return app;
    }

    /** A new user, logged in through the WeChat account signed in on the device; ends on MainActivity. */
    private AppDriver weChatUser(String name) throws Exception {
        File accounts = tmp.newFile();
        // The openid carries the current nanoTime, so each call logs in a user the server has not
        // seen before.
        Files.write(accounts.toPath(), ("weixin.openid=o-me-" + System.nanoTime() + "\nweixin.name=" + name + "\nweixin.gender=1\n")
                .getBytes(StandardCharsets.UTF_8));
        System.setProperty("social.accounts", accounts.getPath());
        AppDriver app = new AppDriver().start();
        app.step("tap cbAgree");
        tap(app, "llWxLogin");
        assertEquals(MainActivity.class, app.activity().getClass());
        return app;
    }

    /** Taps after a pause, as the app takes a tap within 500 ms of the last one for a double tap. */
    private static void tap(AppDriver app, String id) throws Exception {
        // 600 ms alone is longer than the app's 500 ms double-tap window, so two taps in a row are
        // not taken as one double tap.
        app.settle(600);
        app.step("tap " + id);
        app.settle(300);
    }

    /** Taps view id inside the list row that shows text. */
    private static void tapInRow(AppDriver app, String text, String id) throws Exception {
        // The first TextView, depth first, whose text equals text exactly; null if none, and the
        // loop below then throws NullPointerException.
        View view = find(screen(app), v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
        while (!(view.getParent() instanceof RecyclerView)) view = (View) view.getParent();
        app.settle(600);
        // app.find supplies the id from the screen's first match; findViewById then searches only
        // this row, so the click lands in the row that shows text.
        view.findViewById(app.find(id).getId()).performClick();
        app.settle(800);
    }

    /** Taps the text shown, as a user taps a tab title or a button's label. */
    private static void tapText(AppDriver app, String text) throws Exception {
        View view = find(screen(app), v -> v instanceof TextView && ((TextView) v).getText().toString().equals(text));
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        app.settle(600);
        view.performClick();
        app.settle(500);
    }

    /** Android restarts the screen that a closed one uncovers; the driver only resumes it. */
    private static void restarted(AppDriver app) throws Exception {
        // Runs the activity's onRestart as Android would on uncovering it, so work done there
        // happens.
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(app.activity());
        app.settle(300);
    }

    private static View screen(AppDriver app) {
        // A showing dialog covers the activity, so its window is searched instead.
        return app.dialog() != null ? app.dialog().getWindow().getDecorView() : app.activity().getWindow().getDecorView();
    }

    private interface Match {
        boolean test(View v);
    }

    /**
     * Pre-order search: the root first, then each child subtree in order; returns null when
     * nothing matches.
     */
    private static View find(View root, Match match) {
        if (match.test(root)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void assertShows(AppDriver app, String... texts) {
        List<String> shown = app.texts();
        // The failure message lists everything shown, to tell what the screen held.
        for (String t : texts) assertTrue(t + " not in " + shown, shown.contains(t));
    }

    private static String text(AppDriver app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** The amount in a price text such as "¥ 12.5". */
    private static BigDecimal amount(AppDriver app, String id) {
        // Keeps only digits and dots: "¥ 12.5" gives 12.5.
        return new BigDecimal(text(app, id).replaceAll("[^0-9.]", ""));
    }

    private static void assertAmount(BigDecimal expected, BigDecimal actual) {
        // compareTo ignores scale, so 18.6 and 18.60 count as equal where equals would not.
        assertEquals(expected + " != " + actual, 0, expected.compareTo(actual));
    }

    /** Sends the code that the SMS stand-in texted to mobile. */
    private static void smsCode(AppDriver app, String mobile, String codeField, String getCode) throws Exception {
        // The phone field's id comes from the code field's: etPhoneCode becomes etPhoneNumber.
        app.step("type " + codeField.replace("Code", "Number") + " " + mobile);
        tap(app, getCode);
        // The code BackendServer recorded for mobile after the get-code tap.
        app.step("type " + codeField + " " + BackendServer.smsCode(mobile));
    }

    private static String newMobile() {
        // 139 then the last eight digits of nanoTime, zero padded: 12345678901 % 100000000 =
        // 45678901, giving 13945678901.
        return "139" + String.format("%08d", System.nanoTime() % 100000000);
    }

    @Test
    public void meTabShowsProfileAndRoleMenus() throws Exception {
        AppDriver app = me("13800000003");
        assertShows(app, "阿青", "ID：100003");
        // ctLaxin holds the count of users this user invited.
        assertEquals("3 invited users", "3", text(app, "ctLaxin"));
        // ll4 shows for this user while ll6 and ll1 do not; the second user gets the reverse, so
        // the menus follow each user's role.
        assertEquals(View.VISIBLE, app.find("ll4").getVisibility());
        assertEquals(View.GONE, app.find("ll6").getVisibility());
        assertEquals(View.GONE, app.find("ll1").getVisibility());

        app = me("13800000002");
        assertShows(app, "好物店长", "ID：100002");
        assertEquals("1", text(app, "ctLaxin"));
        assertEquals(View.GONE, app.find("ll4").getVisibility());
        assertEquals(View.VISIBLE, app.find("ll6").getVisibility());
        assertEquals(View.VISIBLE, app.find("ll1").getVisibility());
        assertEquals(View.VISIBLE, app.find("ll2").getVisibility());
    }

    @Test
    public void profileIsEditedAndPhoneBound() throws Exception {
        AppDriver app = weChatUser("微信新人");
        tap(app, "tvTabMy");
        tap(app, "ivEditInfor");
        assertEquals(UserInforActivity.class, app.activity().getClass());
        assertShows(app, "微信新人", "男", "未绑定");

        tap(app, "llNickName");
        EditText nickName = (EditText) app.find("tvNickName");
        // The nick name is saved when the field loses focus, not by a button: focus, set the text,
        // clear focus, then wait for the server's answer toast.
        nickName.requestFocus();
        nickName.setText("米兰");
        nickName.clearFocus();
        app.settle(800);
        assertEquals("资料修改成功", ShadowToast.getTextOfLatestToast());

        tap(app, "llSex");
        ((NumberPicker) find(screen(app), v -> v instanceof NumberPicker)).setValue(1);
        tapText(app, "确定");

        tap(app, "llSign");
        assertEquals(EditSignActivity.class, app.activity().getClass());
        app.step("type etSign 爱逛直播间");
        tap(app, "flSave");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        app.step("back");

        // Writes a real 300×200 PNG for the picker to list and the upload to send.
        File photo = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "DCIM/me-photo.png");
        photo.getParentFile().mkdirs();
        Bitmap picture = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(250, 140, 60));
        try (FileOutputStream out = new FileOutputStream(photo)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MatrixCursor images = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
        images.addRow(new Object[]{photo.getPath()});
        // Every query to the MediaStore authority returns the one-row cursor holding this file's
        // path; the other calls change nothing.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) { return images; }
            public String getType(Uri uri) { return null; }
            public Uri insert(Uri uri, ContentValues values) { return null; }
            public int delete(Uri uri, String selection, String[] args) { return 0; }
            public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
        });
        // Granted so the picker may read the images.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Activity edit = app.activity();
        tap(app, "llHeadImage");
        Activity picker = app.activity();
        GridView grid = (GridView) find(screen(app), v -> v instanceof GridView);
        // Clicks position 1 with the view the adapter makes for it, as a tap on that cell does.
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        app.settle(300);
        // Picking closes the picker and the edit screen is in front again, but AppDriver delivers
        // no result.
        assertEquals(edit, app.activity());
        // Hands the picker's result code and intent to the edit screen by hand; the 1500 ms settle
        // covers the upload.
        shadowOf(edit).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        app.settle(1500);
        // The saved icon now points under the server's upload path.
        assertTrue(AccountManager.getInstance().getCurrentUserInfor(edit).getIcon().contains("/images/upload"));

        String mobile = newMobile();
        tap(app, "llPhone");
        assertEquals(BindPhoneActivity.class, app.activity().getClass());
        smsCode(app, mobile, "etPhoneCode", "tvGetCode");
        tap(app, "flBindingPhone");
        assertEquals(UserInforActivity.class, app.activity().getClass());
        // First three and last four digits with four stars between: 13912345678 becomes
        // 139****5678.
        String masked = mobile.substring(0, 3) + "****" + mobile.substring(7);
        assertEquals(masked, text(app, "tvPhone"));
        tap(app, "llPhone");
        assertEquals(BindPhoneResultActivity.class, app.activity().getClass());
        assertShows(app, "你的手机号：" + mobile);
        app.step("back");
        // Leaves the bind result and then the profile page, so ivEditInfor opens a new profile
        // page built from the saved data.
        app.step("back");

        tap(app, "ivEditInfor");
        assertShows(app, "米兰", "女", "爱逛直播间", masked);
    }

    @Test
    public void levelPageShowsExperienceTowardsTheNextLevel() throws Exception {
        AppDriver app = me("13800000001");
        tap(app, "ll8");
        assertEquals(RankLevelActivity.class, app.activity().getClass());
        assertShows(app, "LV3", "累计经验值：420 距离下一级：300.0", "120.0");
    }

    @Test
    public void followsListOpensTheAnchorsPage() throws Exception {
        AppDriver app = me("13800000003");
        tap(app, "llChangshu");
        assertEquals(InteractionInforActivity.class, app.activity().getClass());
        assertShows(app, "小鹿主播", "好物店长");
        // Rotating rebuilds the activity; the row tapped next must still be listed after it.
        app.step("rotate");
        app.settle(1000);
        tapInRow(app, "好物店长", "llParent");
        assertEquals(AnchorHomePageActivity.class, app.activity().getClass());
        // The anchor page gets the followed user's id in the obj extra, 2 for this one.
        assertEquals(2, app.activity().getIntent().getIntExtra("obj", 0));
    }

    @Test
    public void footprintsAreListedAndCleared() throws Exception {
        AppDriver app = me("13800000003");
        // ctvFans holds the footprint count; it must be one lower after the deletion below.
        int track = Integer.parseInt(text(app, "ctvFans"));
        tap(app, "llFans");
        assertEquals(MyFootprintActivity.class, app.activity().getClass());
        assertShows(app, "冬日好物限时秒杀", "赣南脐橙产地直发", "夏日防晒好物推荐");
        tapText(app, "商品");
        assertShows(app, "每日坚果混合果仁礼盒", "纯棉印花短袖T恤 夏季宽松百搭");
        tapText(app, "直播间");

        tap(app, "flRightFunction");
        // Clicked at once, without tap's pauses, to mark the first live-room footprint before
        // deleting it.
        app.find("ivAnchorEditor").performClick();
        tap(app, "tvDel");
        assertFalse(app.texts().contains("冬日好物限时秒杀"));
        assertShows(app, "赣南脐橙产地直发", "夏日防晒好物推荐");
        app.step("rotate");
        app.settle(1000);
        assertShows(app, "赣南脐橙产地直发", "夏日防晒好物推荐");
        // A new Me tab reads the count from the server, so the deletion reached it.
        assertEquals(String.valueOf(track - 1), text(me("13800000003"), "ctvFans"));
    }

    @Test
    public void invitesAreListedAndAnInviterIsBound() throws Exception {
        AppDriver app = weChatUser("新朋友");
        tap(app, "tvTabShopping");
        tap(app, "tvInviteCode");
        assertTrue(app.dialog() instanceof InvitationUserDialog);
        app.step("type etInvitation DD0602");
        tap(app, "tvConfirm");
        assertEquals("邀请人绑定成功", ShadowToast.getTextOfLatestToast());
        // A second bind with another code is refused with a different toast: an inviter is bound
        // only once.
        tap(app, "tvInviteCode");
        app.step("type etInvitation DD0600");
        tap(app, "tvConfirm");
        assertEquals("已绑定过邀请人", ShadowToast.getTextOfLatestToast());
        app.step("back");

        app = me("13800000003");
        tap(app, "ivQrCode");
        assertTrue(app.dialog() instanceof InvitationCodeDialog);
        assertShows(app, "DD0003");
        tap(app, "tvConfirm");
        // Confirm copies the invite code to the system clipboard.
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("DD0003", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        app.step("back");

        tap(app, "llLaxin");
        assertEquals(PullNewsUserActivity.class, app.activity().getClass());
        assertShows(app, "阿青", "小鹿主播", "好物店长");
        tapText(app, "全部用户");
        assertShows(app, "3", "青禾", "邀请绑定时间：2025-01-06 18:45", "未下单", "小米粒", "已下单");
        tapText(app, "已下单用户");
        assertShows(app, "小米粒", "下单次数：3", "最近一次购买时间：2025-01-08 09:12", "豆豆", "下单次数：1");
        // gvBuyDetail in the row of the user with three orders opens that user's order details.
        tapInRow(app, "下单次数：3", "gvBuyDetail");
        assertEquals(OslivePullNewsUserDetailActivity.class, app.activity().getClass());
        assertShows(app, "小米粒", "¥15.98", "订单号：202501061130080601", "¥10.08", "订单号：202501031420150600", "¥5.90");
    }

    @Test
    public void incomeIsExchangedForDiamondsAndCashedOut() throws Exception {
        AppDriver app = me("13800000003");
        tap(app, "ll7");
        assertEquals(ProfitActivity.class, app.activity().getClass());
        // The balance is read from the screen, not fixed, so the sums below hold for any seeded
        // balance.
        BigDecimal balance = amount(app, "tvTixianMoney");
        assertAmount(new BigDecimal("18.6"), amount(app, "tvDaihuoMoney"));
        assertAmount(new BigDecimal("22.97"), amount(app, "tvLaXin"));
        tap(app, "cbAgree");

        tap(app, "duihuanZuanshi");
        assertTrue(app.dialog() instanceof ExchangeDiamondsDialog);
        app.step("type etMoney 5");
        // The dialog shows the diamonds as the amount is typed: 5 gives 50.
        assertShows(app, "可兑换50钻石");
        tap(app, "tvConfirm");
        app.settle(500);
        // The exchange takes the 5 typed off the withdrawable balance.
        BigDecimal total = balance.subtract(new BigDecimal(5));
        assertAmount(total, amount(app, "tvTixianMoney"));

        tap(app, "tvCashOut");
        // With no Alipay account bound, cash-out opens the binding page first.
        assertEquals("no Alipay account yet", BindingAliAccountActivity.class, app.activity().getClass());
        app.step("type etOne 阿青");
        app.step("type etTwo 13800000003");
        tap(app, "flPhoneLogin");
        assertEquals(ProfitActivity.class, app.activity().getClass());
        // The binding page closes and ProfitActivity is uncovered; restarting it lets it show the
        // new account.
        restarted(app);
        assertEquals("138****0003", text(app, "tvBindAccount"));

        tap(app, "tvCashOut");
        assertTrue(app.dialog() instanceof ConfirmExchangeCashDialog);
        // The fee is 6% of the total, rounded half up to cents: 13.60 gives 0.816, shown as 0.82,
        // and 12.78 paid out.
        BigDecimal fee = total.multiply(new BigDecimal("0.06")).setScale(2, RoundingMode.HALF_UP);
        assertAmount(total, new BigDecimal(text(app, "tvTotal")));
        assertAmount(fee, new BigDecimal(text(app, "tvCharge")));
        assertAmount(total.subtract(fee), new BigDecimal(text(app, "tvActualMoney")));
        tap(app, "tvConfirm");
        app.settle(500);
        // Zero: the whole balance went to the withdrawal.
        assertEquals(0, amount(app, "tvTixianMoney").signum());

        tap(app, "flRightFunction");
        assertEquals(CashOutRecordActivity.class, app.activity().getClass());
        // The record list holds one entry still under review and one finished.
        assertShows(app, "审核中", "提现成功");
    }

    @Test
    public void driverSeesPickupPointsAndTheirGoods() throws Exception {
        AppDriver app = me("13800000003");
        tap(app, "ll4");
        assertEquals(DeliveryGoodsActivity.class, app.activity().getClass());
        assertShows(app, "共2条发货记录", "王府井自提点", "西单自提点");
        // In a pickup point's row, llGoodsBill opens its goods while the shop name opens the map
        // titled with that point.
        tapInRow(app, "王府井自提点", "llGoodsBill");
        assertEquals(GoodsBillActivity.class, app.activity().getClass());
        assertShows(app, "每日坚果混合果仁礼盒", "x3");
        app.step("back");
        tapInRow(app, "西单自提点", "tvShopName");
        assertEquals(OsliveSelfAddressMapActivity.class, app.activity().getClass());
        assertEquals("西单自提点", app.activity().getIntent().getStringExtra("title"));
    }

    /** A picture of the QR code of text, as the buyer shows it. */
    private File qrPicture(String text) throws Exception {
        // Encodes text as a 300×300 QR matrix and paints each module black or white pixel by
        // pixel, giving a plain image for the scanner to read.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap b = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        // Named after text, so each order number gets its own file.
        File file = tmp.newFile(text + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void sellerScansAndWritesOffPickupOrders() throws Exception {
        // The scanner reads this file as its camera picture, so the order number in the QR becomes
        // the scanned code.
        System.setProperty("camera.image", qrPicture("202501051016420602").getPath());
        AppDriver app = me("13800000002");
        tap(app, "ll6");
        assertEquals(WriteOffActivity.class, app.activity().getClass());
        assertShows(app, "王府井自提点", "每日坚果混合果仁礼盒", "x2");
        tap(app, "llButtonBk");
        // The scanned order's buyer has no phone, so write-off first asks to bind one with an SMS
        // code.
        assertTrue("the buyer has no phone", app.dialog() instanceof BindingPhoneNumberDialog);
        smsCode(app, newMobile(), "etPhoneCode", "tvGetCode");
        tap(app, "llButtonBind");
        assertEquals("订单核销成功", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class, app.activity().getClass());

        // This buyer already has a phone, so llButtonBk writes the order off with no dialog.
        System.setProperty("camera.image", qrPicture("202501080912340604").getPath());
        tap(app, "ll6");
        assertShows(app, "东单自提点", "x1");
        tap(app, "llButtonBk");
        assertEquals("订单核销成功", ShadowToast.getTextOfLatestToast());

        tap(app, "ll6");
        // camera.image still names the second picture, and an order written off lists no goods.
        assertEquals("written off already", 0, ((RecyclerView) app.find("rvGoodsInfor")).getAdapter().getItemCount());
    }

    /** The stand-in's config announces version 1.1.0, its apk served by the stand-in; restored after. */
    private static void withUpdate(int force, Run run) throws Exception {
        // Changes the config JsonObject in place, so the app launched inside run sees the new
        // update entry.
        JsonObject config = ((JsonObject) AppDriver.backend("data")).getAsJsonObject("config");
        JsonObject old = config.getAsJsonObject("update");
        JsonObject update = new JsonObject();
        update.addProperty("version", "1.1.0");
        update.addProperty("log", "新增收益提现");
        // The apk URL builds on the doudeduo.imageBaseUrl property, with a local default when it
        // is unset.
        update.addProperty("android", System.getProperty("doudeduo.imageBaseUrl", "http://127.0.0.1:18080/images/") + "me-doudeduo-1.1.0.apk");
        update.addProperty("force", force);
        config.add("update", update);
        // finally puts the old entry back even if run fails, so later tests see the seeded config.
        try {
            run.run();
        } finally {
            config.add("update", old);
        }
    }

    private interface Run {
        void run() throws Exception;
    }

    @Test
    public void newVersionIsDownloadedAndInstalled() throws Exception {
        // force 0 is an optional update, so the dialog keeps its close button.
        withUpdate(0, () -> {
            AppDriver app = new AppDriver().loggedInAs("13800000003").start();
            assertTrue(app.dialog() instanceof AppUpdateVersionDailog);
            assertShows(app, "发现新版本 V1.1.0", "新增收益提现");
            assertEquals(View.VISIBLE, app.find("ivClose").getVisibility());
            assertEquals("the title reads on one line", 1, ((TextView) app.find("tvVersionStr")).getLineCount());
            tap(app, "tvConfirm");
            app.settle(1000);
            assertShows(app, "立即安装");
            // After the download the apk at Global.FILE_APK_SOURCE_PATH is not empty.
            assertTrue(new File(Global.FILE_APK_SOURCE_PATH).length() > 0);
            app.settle(600);
            // Clicked directly: once the download ends tvConfirm is the install button.
            app.find("tvConfirm").performClick();
            // peekNextStartedActivity reads the install intent without starting anything.
            Intent install = shadowOf(app.activity()).peekNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, install.getAction());
            assertEquals("application/vnd.android.package-archive", install.getType());
        });
        withUpdate(1, () -> {
            AppDriver app = new AppDriver().loggedInAs("13800000003").start();
            assertTrue(app.dialog() instanceof AppUpdateVersionDailog);
            assertEquals("a forced update cannot be closed", View.GONE, app.find("ivClose").getVisibility());
        });
    }

    @Test
    public void followingAsksForNotificationsAndRegistersPushOnReturn() throws Exception {
        NotificationManager notifications = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications off, following asks the user to enable them.
        shadowOf(notifications).setNotificationsEnabled(false);
        AppDriver app = me("13800000003");
        tap(app, "llChangshu");
        tapInRow(app, "好物店长", "llParent");
        assertEquals(AnchorHomePageActivity.class, app.activity().getClass());
        // This user already follows the anchor, so the first tap unfollows and the push tag goes.
        tap(app, "tvRight");
        assertFalse("unfollowed", XGPushManager.TAGS.contains("live:android:2"));

        tap(app, "tvRight");
        assertTrue(app.dialog() instanceof AppCommonDialog);
        app.settle(600);
        app.find("tvOk").performClick();
        // Runs the work the click posted so the settings intent is started before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        Intent settings = shadowOf(app.activity()).peekNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        app.settle(300);

        // Notifications on plus the restart stand for coming back from settings, which registers
        // push.
        shadowOf(notifications).setNotificationsEnabled(true);
        restarted(app);
        assertTrue("push registered on return", Global.initPushNotificationFlag);
        tap(app, "tvRight");
        // The follow adds the tag live:android:2, 2 being the anchor's id from the obj extra.
        assertTrue("followed again", XGPushManager.TAGS.contains("live:android:2"));
    }
}
