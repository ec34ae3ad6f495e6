/*
 * Drives the app under Robolectric through AppDriver, one buyer per test, and checks what each
 * shop screen shows: the visible texts, the class of the front activity or dialog, the latest
 * toast and the share actions recorded by ShareAction. A view is tapped either by id through
 * app.step or by its exact text; for text, the visible views of the front window are walked in
 * view order and the match or its nearest clickable parent gets performClick. Each tap or back is
 * bracketed by settle pauses, so the next step sees the screen its predecessor opened. Tests share
 * only the backend's data, which manageTheCart relies on when it reopens the cart after a delete.
 */
package com.ralnerel.doudeduo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralnerel.doudeduo.activity.home.GoodsClassActivity;
import com.ralnerel.doudeduo.activity.home.ImagePreviewLookActivity;
import com.ralnerel.doudeduo.activity.home.SearchGoodsActivity;
import com.ralnerel.doudeduo.activity.home.SortGoodsListActivity;
import com.ralnerel.doudeduo.activity.my.MyCouponCentreActivity;
import com.ralnerel.doudeduo.activity.oslive.OsliveGoodsOrderActivity;
import com.ralnerel.doudeduo.activity.oslive.OslivePlatformGoodsDetailActivity;
import com.ralnerel.doudeduo.activity.oslive.OsliveShoppingCartActivity;
import com.ralnerel.doudeduo.activity.oslive.OsliveShoppingInforActivity;
import com.ralnerel.doudeduo.dialog.AppCommonDialog;
import com.ralnerel.doudeduo.dialog.OsliveBuyGoodsDialog;
import com.ralnerel.doudeduo.dialog.OsliveDetailShareDialog;
import com.ralnerel.doudeduo.dialog.OsliveSaveGoodsImageShareDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The shop jobs from the Mall and Cart tabs against the backend stand-in: browsing by category, the category
 * tree, search, goods detail and share, adding to the cart and managing it. Buyers: 13800000201 (an empty cart)
 * and 13800000200 (two cart lines seeded in stubs/server/shop.json).
 */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {

    @Test
    public void browseTheMallByCategory() throws Exception {
        AppDriver app = mall("13800000201");
        assertShows(app, "首页", "服饰", "美妆", "食品", "品质好物", "直播爆款");
        // 家居 is a top category in the category tree of browseTheCategoryTree, so its absence here
        // shows the mall tabs are a separate, shorter list.
        assertFalse("家居 is no tab of the mall", app.texts().contains("家居"));

        // nth 1 skips the first visible 食品 in view order and taps the second.
        tapText(app, "食品", 1);
        assertShows(app, "西湖龙井 明前绿茶", "¥ 168.00", "每日坚果混合果仁礼盒");
        tapText(app, "美妆", 0);
        assertShows(app, "丝绒哑光口红 持久不脱色", "¥ 79.00", "玻尿酸补水保湿面霜");
        // The same two goods must still show after the configuration change.
        app.step("rotate");
        app.settle(1500);
        assertShows(app, "丝绒哑光口红 持久不脱色", "玻尿酸补水保湿面霜");

        tapText(app, "首页", 0);
        // the picks of the day follow the banner, the three category tiles, the two topics and the live tile
        scroll(app, 8);
        assertShows(app, "男士休闲立领夹克 春秋款", "已售56件", "¥ 199.00");
        scroll(app, 7);
        assertShows(app, "纯棉印花短袖T恤 夏季宽松百搭", "已售128件", "¥ 59.00");
        tapText(app, "纯棉印花短袖T恤 夏季宽松百搭", 0);
        assertEquals(OslivePlatformGoodsDetailActivity.class, app.activity().getClass());
        assertShows(app, "纯棉印花短袖T恤 夏季宽松百搭", "¥ 59.00", "已售128");
    }

    @Test
    public void browseTheCategoryTree() throws Exception {
        AppDriver app = mall("13800000201");
        tap(app, "tvClass");
        assertEquals(GoodsClassActivity.class, app.activity().getClass());
        assertShows(app, "服饰", "美妆", "食品", "家居", "女装", "男装");

        // A top category first, then one of its subcategories, which opens the goods list for that
        // subcategory.
        tapText(app, "家居", 0);
        tapText(app, "厨具", 0);
        assertEquals(SortGoodsListActivity.class, app.activity().getClass());
        assertShows(app, "厨具", "麦饭石不粘锅炒锅", "¥ 139.00");

        back(app);
        tapText(app, "食品", 0);
        tapText(app, "零食", 0);
        assertShows(app, "零食", "每日坚果混合果仁礼盒", "¥ 69.90", "手撕风干牛肉干", "¥ 29.90");
        // The tea belongs to 食品 too, so this shows the list is narrowed to the subcategory, not
        // the whole top category.
        assertFalse(app.texts().contains("西湖龙井 明前绿茶"));
    }

    @Test
    public void searchGoodsWithHistory() throws Exception {
        AppDriver app = mall("13800000201");
        tap(app, "llGotoSearch");
        assertEquals(SearchGoodsActivity.class, app.activity().getClass());

        search(app, "茶");
        assertShows(app, "西湖龙井 明前绿茶", "¥ 168.00");
        assertFalse(app.texts().contains("手撕风干牛肉干"));
        search(app, "牛肉");
        assertShows(app, "手撕风干牛肉干", "¥ 29.90");
        assertFalse(app.texts().contains("西湖龙井 明前绿茶"));

        tap(app, "ivClearHistory");
        List<String> texts = app.texts();
        // The later search, 牛肉, must come ahead of 茶; indexOf gives -1 for a missing text, so the
        // >= 0 check keeps a missing 牛肉 from passing as "first".
        assertTrue(texts.toString(), texts.indexOf("牛肉") >= 0 && texts.indexOf("牛肉") < texts.indexOf("茶"));
        // Tapping a history entry runs that search again.
        tapText(app, "茶", 0);
        assertShows(app, "西湖龙井 明前绿茶");
    }

    @Test
    public void goodsDetailAndShare() throws Exception {
        AppDriver app = mall("13800000201");
        tapText(app, "服饰", 0);
        tapText(app, "纯棉印花短袖T恤 夏季宽松百搭", 0);
        assertEquals(OslivePlatformGoodsDetailActivity.class, app.activity().getClass());
        // The expected figures fit the coupon arithmetic 59.00 - 10 = 49.0.
        assertShows(app, "¥ 59.00", "满50减10", "¥ 49.0", "已售128", "浙江省 杭州市", "付款后2天内发货", "分享赚¥5.90");

        // The banner root itself is skipped; the first descendant with a click listener opens the
        // preview, which shows the first of two images.
        tapFirstClickable(app, app.find("banner"));
        assertEquals(ImagePreviewLookActivity.class, app.activity().getClass());
        assertShows(app, "1/2");
        back(app);

        tap(app, "tvShareExtend");
        assertEquals(OsliveDetailShareDialog.class, app.dialog().getClass());
        assertShows(app, "分享商品赚5.90元现金");
        app.step("pick m_share_gv 0");
        // The newest share action is the last entry of SHARES, the one the grid pick just made.
        ShareAction shared = ShareAction.SHARES.get(ShareAction.SHARES.size() - 1);
        assertEquals(SHARE_MEDIA.WEIXIN, shared.platform);
        UMWeb web = (UMWeb) shared.media;
        assertTrue(web.url, web.url.endsWith("h5/shop-goods.html?id=1&code=DD0201"));
        assertEquals("纯棉印花短袖T恤 夏季宽松百搭", web.title);

        tap(app, "tvShareExtend");
        app.step("pick m_share_gv 2");
        // Gives the poster time to be drawn before its dialog is checked.
        app.settle(2000);
        assertEquals(OsliveSaveGoodsImageShareDialog.class, app.dialog().getClass());
        Drawable poster = ((ImageView) app.find("ivShareImage")).getDrawable();
        // With a 600 x 800 poster, 600 * 4 == 800 * 3 (2400 == 2400); the width > 0 check stops an
        // empty drawable from passing as 0 == 0.
        assertTrue("the poster drawn for this user, 3:4", poster.getIntrinsicWidth() > 0 && poster.getIntrinsicWidth() * 4 == poster.getIntrinsicHeight() * 3);
        // Walk creates this folder before its run; this test does not, so saving the poster with
        // the third grid entry must end in the failure toast.
        assertFalse("this device's storage has no DCIM folder", new File(Environment.getExternalStorageDirectory(), "DCIM").exists());
        app.step("pick m_share_gv 2");
        assertEquals("保存图片失败", ShadowToast.getTextOfLatestToast());

        tap(app, "llLookCoupone");
        assertEquals(MyCouponCentreActivity.class, app.activity().getClass());
        back(app);

        tap(app, "tvGotoShopping");
        assertEquals(OsliveShoppingInforActivity.class, app.activity().getClass());
        back(app);
        tap(app, "rlShoppingCart");
        assertEquals(OsliveShoppingCartActivity.class, app.activity().getClass());
        back(app);
        // Two backs leave the cart and then the detail page, so the category tabs are in front
        // again for 美妆.
        back(app);

        tapText(app, "美妆", 0);
        tapText(app, "玻尿酸补水保湿面霜", 0);
        // Same coupon check on other goods: 89.00 - 5 = 84.0.
        assertShows(app, "¥ 89.00", "满80减5", "¥ 84.0", "广东省 广州市", "付款后1天内发货");
    }

    @Test
    public void addGoodsToTheCart() throws Exception {
        AppDriver app = mall("13800000201");
        tapText(app, "服饰", 0);
        tapText(app, "纯棉印花短袖T恤 夏季宽松百搭", 0);
        tap(app, "addShoppingCard");
        assertEquals(OsliveBuyGoodsDialog.class, app.dialog().getClass());
        assertShows(app, "库存 105", "请选择 颜色 尺码");
        tapText(app, "粉色", 0);
        // Scrolls the first rvLoad in the dialog's window so the rows below the colour come into
        // view.
        scroll(app, 2);
        // Raises the amount before the size is picked; the final cart check expects the size pick
        // to set it back to 1.
        tapText(app, "+", 0);
        tapText(app, "M", 0);
        // assertShows compares whole texts with equals, so the quotes and the two spaces after
        // each value must match exactly.
        assertShows(app, "库存 16", "已选 \"粉色\"  \"M\"  ");
        tap(app, "flConfirm");
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());
        back(app);

        tapText(app, "美妆", 0);
        tapText(app, "玻尿酸补水保湿面霜", 0);
        tap(app, "addShoppingCard");
        tapText(app, "100ml", 0);
        // Picking the 100ml spec changes both the price and the stock shown.
        assertShows(app, "¥ 159.00", "库存 29");
        tap(app, "flConfirm");
        assertEquals("已加入购物车", ShadowToast.getTextOfLatestToast());

        tap(app, "rlShoppingCart");
        assertEquals(OsliveShoppingCartActivity.class, app.activity().getClass());
        assertShows(app, "玻尿酸补水保湿面霜", "100ml", "¥ 159.00", "纯棉印花短袖T恤 夏季宽松百搭", "粉色", "M", "¥ 59.00");
        assertFalse("a spec change resets the amount to 1: " + app.texts(), app.texts().contains("2"));
    }

    @Test
    public void manageTheCart() throws Exception {
        AppDriver app = cart("13800000200");
        // ¥ 0 is the total while no line is counted yet.
        assertShows(app, "玻尿酸补水保湿面霜", "100ml", "¥ 159.00", "纯棉印花短袖T恤 夏季宽松百搭", "粉色", "M", "¥ 59.00", "¥ 0", "结算");

        tap(app, "llOrderMoney");
        // The totals fit 2 x 159 + 59 = 377; the second "+" adds one T-shirt, 377 + 59 = 436, and
        // once the cream line is gone, 2 x 59 = 118.
        assertShows(app, "¥ 377", "结算(2)");
        tapText(app, "+", 1);
        assertShows(app, "¥ 436");
        app.settle(800);

        View line = textView(app, "玻尿酸补水保湿面霜", 0);
        while (!line.isLongClickable()) line = (View) line.getParent();
        line.performLongClick();
        app.settle(300);
        assertEquals(AppCommonDialog.class, app.dialog().getClass());
        // Confirms the delete in the common dialog.
        tap(app, "tvOk");
        assertShows(app, "¥ 118", "结算(1)");

        // A new driver with the same buyer reloads the cart, so what shows comes from the backend,
        // not from the old screen.
        app = cart("13800000200");
        assertShows(app, "纯棉印花短袖T恤 夏季宽松百搭", "2");
        assertFalse("the deleted line stays deleted", app.texts().contains("玻尿酸补水保湿面霜"));
        tap(app, "llOrderMoney");
        // Checkout from the selected line opens the order page.
        tap(app, "Accounting");
        assertEquals(OsliveGoodsOrderActivity.class, app.activity().getClass());
    }

    private static AppDriver mall(String mobile) throws Exception {
        AppDriver app = new AppDriver().loggedInAs(mobile).start();
        // Opens the Mall tab; the settle lets its first load finish before the test looks.
        tap(app, "tvTabShopping");
        app.settle(800);
        return app;
    }

    private static AppDriver cart(String mobile) throws Exception {
        AppDriver app = new AppDriver().loggedInAs(mobile).start();
        // Opens the Cart tab, paced the same way as mall.
        tap(app, "tvTabCart");
        app.settle(800);
        return app;
    }

    /** Scrolls the first list (rvLoad) that shows on the screen in front to position. */
    private static void scroll(AppDriver app, int position) throws Exception {
        RecyclerView list = null;
        for (View v : views(app)) {
            // Only the first rvLoad in view order is kept; later lists with that id are ignored.
            if (list == null && v.getId() == R.id.rvLoad) list = (RecyclerView) v;
        }
        list.scrollToPosition(position);
        // scrollToPosition only requests a layout; measuring and laying out at the current size
        // right away puts the new children in place, so views() sees them without another frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        app.settle(200);
    }

    private static void search(AppDriver app, String words) throws Exception {
        app.step("type etSearchContent " + words);
        ((EditText) app.find("etSearchContent")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle(800);
    }

    /** Taps after a pause, as the app takes a tap within 500 ms of the last one for a double tap. */
    private static void tap(AppDriver app, String id) throws Exception {
        app.settle(600);
        app.step("tap " + id);
        // Gives the tap's result time to show before the next step.
        app.settle(400);
    }

    private static void back(AppDriver app) throws Exception {
        // Paced like tap, so a back right after a tap is not taken as part of it.
        app.settle(600);
        app.step("back");
        app.settle(400);
    }

    /** Taps the nth text (in view order) on the screen in front, or its nearest clickable parent. */
    private static void tapText(AppDriver app, String text, int nth) throws Exception {
        app.settle(600);
        View view = textView(app, text, nth);
        while (!view.isClickable()) view = (View) view.getParent();
        view.performClick();
        app.settle(800);
    }

    private static void tapFirstClickable(AppDriver app, View root) throws Exception {
        List<View> all = new ArrayList<>();
        collect(root, all);
        for (View v : all) {
            // Uses hasOnClickListeners rather than isClickable, and takes the first in depth-first
            // order; with none found, the test fails with the root named.
            if (v != root && v.hasOnClickListeners()) {
                app.settle(600);
                v.performClick();
                app.settle(800);
                return;
            }
        }
        throw new AssertionError("nothing to tap in " + root);
    }

    /** The views that show on the screen in front, in view order. */
    private static List<View> views(AppDriver app) {
        List<View> all = new ArrayList<>();
        // While a dialog is up, only its window is searched, so texts of the activity behind it
        // cannot match.
        collect(app.dialog() != null ? app.dialog().getWindow().getDecorView() : app.activity().getWindow().getDecorView(), all);
        return all;
    }

    private static View textView(AppDriver app, String text, int nth) {
        for (View v : views(app)) {
            // nth-- compares before decrementing: with nth 1 the first match sees 1 and fails,
            // leaving 0, and the second match sees 0 and is returned.
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && nth-- == 0) return v;
        }
        throw new AssertionError("no text '" + text + "' on " + app.screenName() + ": " + app.texts());
    }

    private static void collect(View view, List<View> out) {
        // A view that is not VISIBLE is dropped with its whole subtree, even where a child is
        // itself marked VISIBLE.
        if (view.getVisibility() != View.VISIBLE) return;
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    private static void assertShows(AppDriver app, String... texts) {
        List<String> shown = app.texts();
        // Each expected text must equal a whole shown text; the message lists every text on the
        // screen to help find a mismatch.
        assertTrue(app.screenName() + " shows " + shown, shown.containsAll(Arrays.asList(texts)));
    }
}
