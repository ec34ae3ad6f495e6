/*
 * Drives buying through AppDriver against BackendServer: placing and paying orders, paging
 * coupons, choosing mail or pickup, managing addresses, cancelling and paying again, claiming
 * coupons, visiting a shop and showing a pickup QR code. Views are found by the text they show on
 * the dialog or activity in front; a list is laid out at 480×4000 first, so rows beyond a phone
 * screen exist before they are read or clicked. returned and backOn hand over the results and
 * restarts that AppDriver does not deliver. ShopDataManager's instance is cleared before each test
 * and the payment answer reset to unpaid after, so no test sees shop or payment state left by
 * another; NATIVE graphics lets bitmaps carry real pixels.
 */
package com.ralnerel.doudeduo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralnerel.doudeduo.activity.home.MainActivity;
import com.ralnerel.doudeduo.activity.my.GetGoodsActivity;
import com.ralnerel.doudeduo.activity.my.MyCouponCentreActivity;
import com.ralnerel.doudeduo.activity.my.MyOrderActivity;
import com.ralnerel.doudeduo.activity.oslive.OsliveAddAddressActivity;
import com.ralnerel.doudeduo.activity.oslive.OsliveAddressManagerActivity;
import com.ralnerel.doudeduo.activity.oslive.OsliveGoodsOrderActivity;
import com.ralnerel.doudeduo.activity.oslive.OslivePlatformGoodsDetailActivity;
import com.ralnerel.doudeduo.activity.oslive.OsliveSelfAddressMapActivity;
import com.ralnerel.doudeduo.activity.oslive.OsliveShoppingCartActivity;
import com.ralnerel.doudeduo.activity.oslive.OsliveShoppingInforActivity;
import com.ralnerel.doudeduo.dialog.PayDialog;
import com.ralnerel.doudeduo.dialog.PaySuccessDialog;
import com.ralnerel.doudeduo.dialog.QrCodeGetGoodsDialog;
import com.ralnerel.doudeduo.modlogic.shop.ShopDataManager;
import com.zhy.view.flowlayout.TagFlowLayout;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * The order jobs (17-23) end to end against the backend stand-in, as buyer 13800000003 (seeded addresses,
 * coupons and orders), buyer 13800000310 (two cart lines), buyer 13800000311 (11 coupons) or the new buyer 13800000300
 * (no address yet, one cart line).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class OrderJobsTest {

    @Before
    public void setUp() {
        // Drops the cached ShopDataManager so data from an earlier test does not carry over.
        ShopDataManager.setmInstance(null);
    }

    @After
    public void tearDown() throws Exception {
        // Puts the payment answer back to unpaid, which every test but the cart checkout expects.
        setPaid(false);
    }

    /** What the payment service stand-in answers (a test only). */
    private static void setPaid(boolean paid) throws Exception {
        // Sets the static paid field of pay.PayService by reflection; the target is null because
        // the field is static.
        Field f = Class.forName("pay.PayService").getDeclaredField("paid");
        f.setAccessible(true);
        f.set(null, paid);
    }

    private static void tap(AppDriver app, String id) throws Exception {
        app.settle(600);
        app.step("tap " + id);
        app.settle(300);
    }

    private static int viewId(String name) {
        Context c = RuntimeEnvironment.getApplication();
        // Turns an id name into its resource id; getIdentifier returns 0 for an unknown name.
        return c.getResources().getIdentifier(name, "id", c.getPackageName());
    }

    /** The screen in front: the dialog's window if one shows, else the activity's. */
    private static View front(AppDriver app) {
        return app.dialog() != null ? app.dialog().getWindow().getDecorView() : app.activity().getWindow().getDecorView();
    }

    /** The texts that show under view, in view order. */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A view that is not VISIBLE gives nothing for its whole subtree, so only texts a user
        // could see are listed.
        if (view.getVisibility() != View.VISIBLE) return out;
        // Empty texts are skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    /** The views under view that are of type (depth first). */
    private static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> out = new ArrayList<>();
        // The root itself counts and comes first when it matches.
        if (type.isInstance(view)) out.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(all(((ViewGroup) view).getChildAt(i), type));
        }
        return out;
    }

    /** Taps the text view that shows text on the screen in front. */
    private static void tapText(AppDriver app, String text) throws Exception {
        app.settle(600);
        // Clicks the first TextView, depth first, whose text equals text; unlike MeJobsTest it
        // does not climb to a parent with a listener.
        for (TextView v : all(front(app), TextView.class)) {
            if (v.getText().toString().equals(text)) {
                v.performClick();
                app.settle(600);
                return;
            }
        }
        throw new AssertionError("no '" + text + "' on " + app.screenName() + " " + app.texts());
    }

    /** Waits (up to 5 s) until the screen in front shows text. */
    private static void waitFor(AppDriver app, String text) throws Exception {
        // Up to 50 rounds of 100 ms, stopping once the text shows; the assert then reports if it
        // never did.
        for (int i = 0; i < 50 && !texts(front(app)).contains(text); i++) app.settle(100);
        assertTrue("no '" + text + "' on " + app.screenName() + " " + app.texts(), texts(front(app)).contains(text));
    }

    /** Lays out the whole list rvLoad under root, as a user scrolls through it. */
    private static RecyclerView list(View root) {
        RecyclerView rv = root.findViewById(viewId("rvLoad"));
        // An exact 4000-pixel height makes the RecyclerView bind as many rows as fit in 4000 px,
        // not only those a phone screen holds.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv;
    }

    /** Taps the view id in the row of the list under root that shows text. */
    private static void tapInRow(AppDriver app, View root, String text, String id) throws Exception {
        app.settle(600);
        RecyclerView rv = list(root);
        // Only rows bound by that layout are searched; the first whose texts contain text is used.
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            if (texts(row).contains(text)) {
                // A null id clicks the row itself.
                View v = id == null ? row : row.findViewById(viewId(id));
                v.performClick();
                app.settle(600);
                return;
            }
        }
        throw new AssertionError("no row '" + text + "' in " + texts(rv));
    }

    /** Waits until the one over screen closed: AppDriver does not stop covered screens, so it restarts screen here. */
    private static void backOn(AppDriver app, Class<?> screen) throws Exception {
        // Waits up to 5 s for the covering screen to close, then runs onRestart on the one
        // uncovered.
        for (int i = 0; i < 50 && app.activity().getClass() != screen; i++) app.settle(100);
        assertEquals(screen, app.activity().getClass());
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(app.activity());
        app.settle(600);
    }

    /** Hands what callee (started for a result) set to caller, as Android does when callee closes; AppDriver does not. */
    private static void returned(AppDriver app, Activity caller, Activity callee) throws Exception {
        // The callee's launch intent serves as the request, which Robolectric matches to the
        // caller's startActivityForResult to find the request code.
        shadowOf(caller).receiveResult(callee.getIntent(), shadowOf(callee).getResultCode(), shadowOf(callee).getResultIntent());
        app.settle(300);
    }

    /** The root view of the order list page that shows in MyOrderActivity. */
    private static View orderPage(AppDriver app) {
        ViewPager pager = (ViewPager) app.find("viewpager");
        // Takes the fragment for the current page through getItem and returns its view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** From the Me tab's coupons, "use" the goods coupon named title: its goods' detail page opens. */
    private static void openGoodsByCoupon(AppDriver app, String title) throws Exception {
        tap(app, "tvTabMy");
        tap(app, "ll3");
        assertEquals(MyCouponCentreActivity.class, app.activity().getClass());
        // tvUse on a goods coupon opens the goods it applies to.
        tapInRow(app, front(app), title, "tvUse");
        assertEquals(OslivePlatformGoodsDetailActivity.class, app.activity().getClass());
    }

    /** On a goods detail page: buy now with the given value of each attribute; the order page opens. */
    private static void buyNow(AppDriver app, int... values) throws Exception {
        tap(app, "buyGoods");
        // Laid out first so the attribute rows of the sheet exist.
        list(front(app));
        List<TagFlowLayout> rows = all(front(app), TagFlowLayout.class);
        // values[i] is the tag to pick in attribute row i: buyNow(app, 1, 1) picks the second tag
        // in each of two rows.
        for (int i = 0; i < values.length; i++) rows.get(i).getChildAt(values[i]).performClick();
        tap(app, "flConfirm");
        assertEquals(OsliveGoodsOrderActivity.class, app.activity().getClass());
        // Laid out so the order page's rows and totals can be read.
        list(front(app));
    }

    /** The delivery way tabs on the order page: 0 mail, 1 pickup. */
    private static void deliveryTab(AppDriver app, int tab) throws Exception {
        app.settle(600);
        // Clicks the tab-th title view in the indicator.
        all(app.find("magic_indicator1"), ClipPagerTitleView.class).get(tab).performClick();
        app.settle(600);
        list(front(app));
    }

    @Test
    public void placeAnOrderAndPay() throws Exception {
        AppDriver app = new AppDriver().loggedInAs("13800000003").start();
        openGoodsByCoupon(app, "T恤立减券");
        buyNow(app, 1, 1);
        List<String> order = app.texts();
        assertTrue(order.toString(), order.contains("北京市北京市东城区王府井大街138号") && order.contains("粉色") && order.contains("M")
                && order.contains("不使用优惠券") && order.contains("¥ 59"));

        Activity orderPage = app.activity();
        tap(app, "llYouhuijuan");
        Activity picker = app.activity();
        assertEquals(MyCouponCentreActivity.class, picker.getClass());
        List<String> coupons = texts(list(front(app)));
        // The unusable label must sit exactly two texts after the nuts coupon's title, in that
        // coupon's own row.
        assertTrue("the nuts coupon does not apply: " + coupons, coupons.indexOf("不可用") == coupons.indexOf("坚果立减券") + 2);
        tapInRow(app, front(app), "T恤立减券", "tvUse");
        assertEquals(OsliveGoodsOrderActivity.class, app.activity().getClass());
        // The picker closes itself; returned hands its chosen coupon to the order page, which then
        // takes 10 off: 59 becomes 49.
        returned(app, orderPage, picker);
        list(front(app));
        assertTrue(app.texts().toString(), app.texts().contains("-¥10") && app.texts().contains("¥ 49"));

        tap(app, "flConfirm");
        // With paid false the payment fails, and the app still closes the order and detail pages,
        // leaving the coupon list in front.
        assertEquals("the payment service answers unpaid", "支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals("the order and detail pages close", MyCouponCentreActivity.class, app.activity().getClass());
        app.step("back");
        tap(app, "ll3");
        // The coupon no longer lists as the user's, since the unpaid order holds it.
        assertTrue("the order holds the coupon now", !texts(list(front(app))).contains("T恤立减券"));
        app.step("back");
        tap(app, "llDaipay");
        List<String> unpaid = texts(list(orderPage(app)));
        // Index 2 is the goods title of the first row, after two texts that come before it.
        assertEquals("the new order heads the unpaid ones: " + unpaid, "纯棉印花短袖T恤 夏季宽松百搭", unpaid.get(2));
        // The first 11 texts span the first row, which must hold its status, both attributes and
        // the pay button.
        assertTrue(unpaid.toString(), unpaid.subList(0, 11).containsAll(List.of("待付款", "粉色", "M", "去支付")));
        app.step("rotate");
        app.settle(1000);
        assertTrue("the orders page is made again with its list", app.texts().containsAll(List.of("待付款", "纯棉印花短袖T恤 夏季宽松百搭")));

        // buyer 13800000310 checks out the two lines of the cart (from the orders page): PayDialog picks the way; this
        // time the payment goes through
        app = new AppDriver().loggedInAs("13800000310").start();
        tap(app, "tvTabMy");
        tap(app, "llAll");
        tap(app, "flRightFunction");
        assertEquals(OsliveShoppingCartActivity.class, app.activity().getClass());
        tap(app, "llOrderMoney");
        tap(app, "Accounting");
        list(front(app));
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("北京市北京市西城区金融大街7号", "玻尿酸补水保湿面霜", "麦饭石不粘锅炒锅", "共2件，", "¥ 236")));
        // Only this checkout is paid; tearDown sets the flag back.
        setPaid(true);
        tap(app, "flConfirm");
        assertEquals(PayDialog.class, app.dialog().getClass());
        tap(app, "llAliPay");
        tap(app, "flPay");
        assertEquals(PaySuccessDialog.class, app.dialog().getClass());
        tap(app, "tvConfirm");
        assertEquals("pay_close_page closes the order page and the cart", MyOrderActivity.class, app.activity().getClass());
        List<String> page = texts(list(orderPage(app)));
        assertTrue("the server made both orders: " + page, page.containsAll(List.of("玻尿酸补水保湿面霜", "麦饭石不粘锅炒锅")));
        tap(app, "flRightFunction");
        // Paying took both lines out of the cart, which lists nothing now.
        assertTrue("the cart is empty now", texts(list(front(app))).isEmpty());
    }

    @Test
    public void myCouponsPageByPage() throws Exception {
        // buyer 13800000311 holds 11 coupons: the list shows the first 10, and scrolling to its end loads the 11th
        AppDriver app = new AppDriver().loggedInAs("13800000311").start();
        tap(app, "tvTabMy");
        tap(app, "ll3");
        RecyclerView coupons = (RecyclerView) app.find("rvLoad");
        // The first page holds 10; scrolling far past the end loads the next page, bringing the
        // 11th.
        assertEquals(10, coupons.getAdapter().getItemCount());
        coupons.scrollBy(0, 100000);
        app.settle(1000);
        assertEquals(11, coupons.getAdapter().getItemCount());
    }

    @Test
    public void chooseMailOrPickup() throws Exception {
        AppDriver app = new AppDriver().loggedInAs("13800000003").start();
        openGoodsByCoupon(app, "坚果立减券");
        buyNow(app, 0);
        // The order page opens set to pickup with the nearest point already filled in.
        assertTrue("the nearest pickup point: " + app.texts(), app.texts().containsAll(List.of("北京市东城区王府井大街255号", "138 0000 0301")));

        tap(app, "flAddress");
        assertEquals(OsliveSelfAddressMapActivity.class, app.activity().getClass());
        List<String> points = texts(list(front(app)));
        // Points are listed nearest first with their distance, two texts to a row, so the names
        // sit at 0, 2 and 4.
        assertTrue(points.toString(), points.get(0).startsWith("王府井自提点（距您") && points.get(2).startsWith("东单自提点（距您1.")
                && points.get(4).startsWith("西单自提点（距您2."));
        // Selects the second point; flRightFunction then confirms it and returns to the order.
        app.step("pick rvLoad 1");
        tap(app, "flRightFunction");
        assertEquals(OsliveGoodsOrderActivity.class, app.activity().getClass());
        list(front(app));
        assertTrue(app.texts().toString(), app.texts().contains("北京市东城区东单北大街1号"));

        // Mail shows the default address, and switching back to pickup keeps the point chosen.
        deliveryTab(app, 0);
        assertTrue("mail goes to the default address: " + app.texts(), app.texts().contains("北京市北京市东城区王府井大街138号"));
        deliveryTab(app, 1);
        assertTrue(app.texts().toString(), app.texts().contains("北京市东城区东单北大街1号"));
        tap(app, "flConfirm");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void manageAddresses() throws Exception {
        AppDriver app = new AppDriver().loggedInAs("13800000300").start();
        tap(app, "tvTabMy");
        tap(app, "llAll");
        tap(app, "flRightFunction");
        tap(app, "llOrderMoney");
        tap(app, "Accounting");
        list(front(app));
        assertTrue(app.texts().toString(), app.texts().contains("新建收货地址"));
        tap(app, "flConfirm");
        // With no address yet, submitting the order is refused with a toast.
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());

        tap(app, "flAddress");
        assertEquals(OsliveAddressManagerActivity.class, app.activity().getClass());
        tap(app, "flRightFunction");
        assertEquals(OsliveAddAddressActivity.class, app.activity().getClass());
        tap(app, "flButton");
        // The phone is checked first, so an empty form fails on the phone format.
        assertEquals("an empty form is refused", "手机号格式不正确", ShadowToast.getTextOfLatestToast());
        app.step("type name 小满");
        app.step("type etPhone 13800000300");
        tap(app, "flButton");
        assertEquals("请输入详细地址", ShadowToast.getTextOfLatestToast());
        // etAddress opens the area picker; confirming keeps its current area.
        tap(app, "etAddress");
        tapText(app, "确定");
        app.step("type addressMsg 东直门南大街5号");
        // sbDefault makes this the default address.
        tap(app, "sbDefault");
        tap(app, "flButton");
        backOn(app, OsliveAddressManagerActivity.class);

        tap(app, "flRightFunction");
        app.step("type name 小满妈妈");
        app.step("type etPhone 13900000300");
        tap(app, "etAddress");
        // Sets the third wheel to value 2 so this address gets a different district from the
        // first.
        all(front(app), NumberPicker.class).get(2).setValue(2);
        tapText(app, "确定");
        app.step("type addressMsg 建国路88号");
        tap(app, "flButton");
        backOn(app, OsliveAddressManagerActivity.class);
        List<String> list = texts(list(front(app)));
        assertTrue("the default first: " + list, list.containsAll(List.of("小满", "138 0000 0300", "#  北京市北京市东城区东直门南大街5号",
                "小满妈妈", "139 0000 0300", "北京市北京市朝阳区建国路88号")) && list.indexOf("小满") < list.indexOf("小满妈妈"));

        // A null id taps the whole row, which picks that address and returns to the order page.
        tapInRow(app, front(app), "小满妈妈", null);
        assertEquals(OsliveGoodsOrderActivity.class, app.activity().getClass());
        list(front(app));
        assertTrue(app.texts().toString(), app.texts().contains("北京市北京市朝阳区建国路88号"));

        tap(app, "flAddress");
        tapInRow(app, front(app), "小满妈妈", "tvEditAddress");
        app.step("type addressMsg 建国路89号");
        tap(app, "flButton");
        backOn(app, OsliveAddressManagerActivity.class);
        tapInRow(app, front(app), "小满", "tvEditAddress");
        // flRightFunction on this edit page deletes the address.
        tap(app, "flRightFunction");
        backOn(app, OsliveAddressManagerActivity.class);
        list = texts(list(front(app)));
        assertTrue("edited, and the other deleted: " + list, list.contains("北京市北京市朝阳区建国路89号") && !list.contains("小满"));
        app.step("back");
        list(front(app));
        assertTrue("the order page follows the edit: " + app.texts(), app.texts().contains("北京市北京市朝阳区建国路89号"));
        tap(app, "flConfirm");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void trackCancelAndPayAgain() throws Exception {
        AppDriver app = new AppDriver().loggedInAs("13800000003").start();
        tap(app, "tvTabMy");
        tap(app, "llDaifahuo");
        assertEquals(MyOrderActivity.class, app.activity().getClass());
        List<String> toShip = texts(list(orderPage(app)));
        assertTrue(toShip.toString(), toShip.containsAll(List.of("玻尿酸补水保湿面霜", "待发货", "订单号：202501021120450303")) && !toShip.contains("待付款"));
        app.step("back");

        tap(app, "llDaipay");
        List<String> rows = texts(list(orderPage(app)));
        // The later order lists before the earlier one.
        assertTrue("newest first: " + rows, rows.indexOf("32cm") >= 0 && rows.indexOf("32cm") < rows.indexOf("手撕风干牛肉干"));
        assertTrue(rows.toString(), rows.contains("¥ 59.8") && !rows.contains("待发货"));
        tapInRow(app, orderPage(app), "手撕风干牛肉干", "tvCancel");
        // tvOk confirms the cancel; the cancelled order then leaves the list.
        tap(app, "tvOk");
        rows = texts(list(orderPage(app)));
        assertTrue(rows.toString(), !rows.contains("手撕风干牛肉干") && rows.contains("32cm"));

        // tvPayPath reopens the order page to pay this unpaid order again.
        tapInRow(app, orderPage(app), "32cm", "tvPayPath");
        assertEquals(OsliveGoodsOrderActivity.class, app.activity().getClass());
        list(front(app));
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("北京市北京市朝阳区建国路88号现代城2号楼", "32cm", "快递 8元", "¥ 167")));
        tap(app, "flConfirm");
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertEquals(MyOrderActivity.class, app.activity().getClass());
        rows = texts(list(orderPage(app)));
        // The order's status sits two texts before its spec in the row, and must still read
        // unpaid.
        assertTrue("still unpaid: " + rows, rows.contains("32cm") && rows.get(rows.indexOf("32cm") - 2).equals("待付款"));
    }

    @Test
    public void claimAndUseCoupons() throws Exception {
        AppDriver app = new AppDriver().loggedInAs("13800000003").start();
        openGoodsByCoupon(app, "坚果立减券");
        tap(app, "llLookCoupone");
        assertEquals(MyCouponCentreActivity.class, app.activity().getClass());
        List<String> shop = texts(list(front(app)));
        assertTrue(shop.toString(), shop.containsAll(List.of("坚果立减券", "已领取", "已抢光", "立即领取", "满100元可用")));
        // Claiming turns the row's claim label into another, so none is left.
        tapInRow(app, front(app), "立即领取", "tvUse");
        assertTrue(texts(list(front(app))).toString(), !texts(list(front(app))).contains("立即领取"));
        app.step("back");
        app.step("back");
        app.step("back");

        tap(app, "ll3");
        List<String> mine = texts(list(front(app)));
        assertTrue("the claimed shop coupon is mine now: " + mine, mine.contains("好物店长的小店") && mine.contains("全平台通用"));
        // A shop coupon opens that shop, and a platform coupon goes to the mall on MainActivity.
        tapInRow(app, front(app), "好物店长的小店", "tvUse");
        assertEquals(OsliveShoppingInforActivity.class, app.activity().getClass());
        waitFor(app, "纯棉印花短袖T恤 夏季宽松百搭");
        app.step("back");
        tapInRow(app, front(app), "全平台通用", "tvUse");
        assertEquals("a platform coupon goes to the mall", MainActivity.class, app.activity().getClass());
    }

    @Test
    public void visitAShop() throws Exception {
        AppDriver app = new AppDriver().loggedInAs("13800000003").start();
        openGoodsByCoupon(app, "坚果立减券");
        tap(app, "tvGotoShopping");
        assertEquals(OsliveShoppingInforActivity.class, app.activity().getClass());
        // The shop's goods load after the page opens, so the test waits for them.
        waitFor(app, "纯棉印花短袖T恤 夏季宽松百搭");
        List<String> goods = texts(list(front(app)));
        // Only this shop's goods are listed; another shop's item must be absent.
        assertTrue(goods.toString(), app.texts().contains("好物店长的小店") && goods.containsAll(List.of("纯棉印花短袖T恤 夏季宽松百搭",
                "男士休闲立领夹克 春秋款", "每日坚果混合果仁礼盒", "西湖龙井 明前绿茶", "手撕风干牛肉干")) && !goods.contains("丝绒哑光口红 持久不脱色"));
        tapInRow(app, front(app), "西湖龙井 明前绿茶", null);
        assertEquals(OslivePlatformGoodsDetailActivity.class, app.activity().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("西湖龙井 明前绿茶"));
    }

    @Test
    public void pickUpWithAQrCode() throws Exception {
        AppDriver app = new AppDriver().loggedInAs("13800000003").start();
        tap(app, "tvTabMy");
        tap(app, "ll5");
        assertEquals(GetGoodsActivity.class, app.activity().getClass());
        waitFor(app, "订单号：202501031905560306");
        List<String> orders = texts(list(front(app)));
        assertTrue(orders.toString(), orders.containsAll(List.of("订单号：202501071830220305", "待出库", "王府井自提点",
                "订单号：202501031905560306", "已到店", "东单自提点", "¥ 258.00", "订单号：202501041212080307", "配送中")));

        tapInRow(app, front(app), "订单号：202501031905560306", "tvChuCode");
        assertEquals(QrCodeGetGoodsDialog.class, app.dialog().getClass());
        // Gives the dialog 1500 ms to make the QR bitmap.
        app.settle(1500);
        Bitmap qr = ((BitmapDrawable) ((ImageView) app.find("ivQrCode")).getDrawable()).getBitmap();
        // Reads every ARGB pixel; RGBLuminanceSource turns them into luminance and HybridBinarizer
        // into black and white for the QR reader.
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("the QR code holds the order number", "202501031905560306", text);
        tap(app, "ivClose");

        // tvShopName in the same row opens the pickup point's map.
        tapInRow(app, front(app), "订单号：202501031905560306", "tvShopName");
        assertEquals(OsliveSelfAddressMapActivity.class, app.activity().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("东单自提点"));
    }
}
