/*
 * Drives the app through AppDriver the way a user would, with taps, picks, typing, searches, pull
 * gestures and calls into a page's script bridge. After each step it checks which activity is on
 * top, the texts shown, intent extras and the push manager's tag set. Each private helper waits
 * with settle around its driver step, so loads and screen transitions finish before the assertions
 * run. The holder helper forces a fixed layout so view holders exist, and web pages are checked by
 * fetching the last loaded URL and invoking the registered JavaScript interface by reflection.
 */
package com.ralnerel.doudeduo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.personal.baseutils.bean.live.BuyGoodsBean;
import com.ralnerel.doudeduo.activity.home.AppMessageActivity;
import com.ralnerel.doudeduo.activity.home.MainActivity;
import com.ralnerel.doudeduo.activity.home.OfficialMessageActivity;
import com.ralnerel.doudeduo.activity.home.SearchAnchorActivity;
import com.ralnerel.doudeduo.activity.home.SystemMessageActivity;
import com.ralnerel.doudeduo.activity.home.WebActivity;
import com.ralnerel.doudeduo.activity.oslive.AddGoodsActivity;
import com.ralnerel.doudeduo.activity.oslive.OsliveNoticeActivity;
import com.ralnerel.doudeduo.activity.oslive.OslivePlatformGoodsDetailActivity;
import com.ralnerel.doudeduo.activity.oslive.OsliveRoomActivity;
import com.ralnerel.doudeduo.activity.oslive.OsliveShoppingInforActivity;
import com.ralnerel.doudeduo.activity.perlive.AnchorHomePageActivity;
import com.tencent.android.tpush.XGPushManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * The home and discovery jobs from the Live tab against the backend stand-in: the room list, searching and
 * following anchors, an anchor's page, the platform messages and the H5 pages with their JS bridge. Each test
 * logs in as its own seeded viewer (stubs/server/home.json), so the others' changes don't reach it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Test
    public void liveTabListsFollowedLiveAnchorsRoomsAndPages() throws Exception {
        AppDriver app = new AppDriver().loggedInAs("13800000112").start();
        RecyclerView rv = (RecyclerView) app.find("rvLoad");
        // followed and live: 甜橙小铺 (100) and 海边渔家 (102); 米粒手作 (103) is followed but not live
        RecyclerView follow = (RecyclerView) holder(rv, 0).itemView.findViewById(R.id.rv);
        assertEquals(2, follow.getAdapter().getItemCount());
        List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.containsAll(List.of("甜橙小铺", "海边渔家", "赣南脐橙产地直发")));
        // a page of 10 rooms: the followed row, the top three, the banner and the other seven
        assertEquals(12, rv.getAdapter().getItemCount());

        // Scrolls down in 2000-pixel steps until the adapter grows past 12. The loop is capped at
        // 20 tries, so a page 2 that never arrives fails the next assertion instead of looping
        // forever.
        for (int i = 0; i < 20 && rv.getAdapter().getItemCount() == 12; i++) {
            rv.scrollBy(0, 2000);
            app.settle(100);
        }
        assertTrue("the end loads page 2", rv.getAdapter().getItemCount() > 12);

        // Returns to the top first so the drag reaches the refresh layout instead of scrolling the
        // list. The count of 12 afterwards shows that page 2 was replaced, not appended to.
        rv.scrollToPosition(0);
        app.settle(600);
        pull(app, (ViewGroup) app.find("refreshLayout"));
        assertEquals("pulling reloads page 1", 12, rv.getAdapter().getItemCount());

        // The first followed room opens with room id 100 as the "obj" extra.
        holder(follow, 0).itemView.performClick();
        app.settle(300);
        assertEquals(OsliveRoomActivity.class, app.activity().getClass());
        assertEquals(100, app.activity().getIntent().getIntExtra("obj", 0));
    }

    @Test
    public void searchShowsHistoryAndRecommendsThenFollowsAnAnchor() throws Exception {
        AppDriver app = new AppDriver().loggedInAs("13800000113").start();
        tap(app, "ivSearch");
        assertEquals(SearchAnchorActivity.class, app.activity().getClass());
        // Lily follows nobody: the best scored live rooms are recommended
        assertTrue(app.texts().toString(), app.texts().contains("赣南脐橙产地直发"));

        // An empty query leaves the recommendations on screen.
        search(app, "");
        assertTrue("an empty search is not sent", app.texts().contains("赣南脐橙产地直发"));
        search(app, "茶");
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("阿木的茶园", "武夷山自家茶园，明前新茶")));
        // Following adds the push tag for anchor 101 and hides the follow button on that result.
        tap(app, "flFollow");
        assertTrue(XGPushManager.TAGS.contains("live:android:101"));
        assertEquals(View.INVISIBLE, app.find("flFollow").getVisibility());

        // Typing nothing after the id empties the field, which brings back the history list.
        app.step("type etSearchContent ");
        assertTrue("the history keeps the search", app.texts().contains("茶"));
        // The first search result opens the anchor's page when the anchor is not live, and the
        // room when the anchor is live.
        search(app, "米粒");
        pick(app, "rvLoad", 0);
        assertEquals("not live: the anchor's page", AnchorHomePageActivity.class, app.activity().getClass());
        app.step("back");
        search(app, "阿木");
        pick(app, "rvLoad", 0);
        assertEquals("live: the room", OsliveRoomActivity.class, app.activity().getClass());
        assertEquals(101, app.activity().getIntent().getIntExtra("obj", 0));

        app.step("back");
        // Cancel leaves the search screen for the Live tab, where a pull reloads the followed row.
        tap(app, "tvCancel");
        // the followed live anchor now heads the Live tab after a pull
        pull(app, (ViewGroup) app.find("refreshLayout"));
        RecyclerView follow = (RecyclerView) holder((RecyclerView) app.find("rvLoad"), 0).itemView.findViewById(R.id.rv);
        assertEquals(1, follow.getAdapter().getItemCount());
        assertTrue(app.texts().contains("阿木的茶园"));
    }

    @Test
    public void anchorPageShowsProfilePreviewAndGoodsAndFollows() throws Exception {
        AppDriver app = new AppDriver().loggedInAs("13800000114").start();
        tap(app, "ivSearch");
        search(app, "米粒");
        pick(app, "rvLoad", 0);
        assertEquals(AnchorHomePageActivity.class, app.activity().getClass());
        // Formats the preview time with the device's default zone and the page's own pattern.
        // Seconds are multiplied by 1000, so the expected text matches in any zone the test runs
        // in.
        String time = new SimpleDateFormat("MM-dd HH:mm").format(new Date(1799438400L * 1000));
        // a preview, the goods of the bag; 2 fans (seeded follows), follows nobody, 640 likes of the room
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("米粒手作", "手工饰品和布艺小物", "直播预告 " + time, "关注", "手撕风干牛肉干")));
        assertEquals("2", text(app, "tvFans"));
        assertEquals("0", text(app, "tvFollow"));
        assertEquals("640", text(app, "tvLike"));

        // Tapping follow flips the label at once. Reopening the page from the results shows fans
        // raised from 2 to 3.
        tap(app, "tvRight");
        assertEquals("已关注", text(app, "tvRight"));
        app.step("back");
        pick(app, "rvLoad", 0);
        assertEquals("the page again: 3 fans now", "3", text(app, "tvFans"));
        assertEquals("已关注", text(app, "tvRight"));

        tap(app, "llTwo");
        assertEquals(OsliveShoppingInforActivity.class, app.activity().getClass());
        app.step("back");
        tap(app, "llOne");
        assertEquals("not live, with a preview: the preview", OsliveNoticeActivity.class, app.activity().getClass());
        assertEquals("followed, so reminded", "已设置提醒", text(app, "tvFunction"));
        // On the preview screen, unfollowing resets the reminder button and removes tag 103.
        // Tapping the reminder follows again and adds the tag back.
        tap(app, "llOneRight");
        assertEquals("关注", text(app, "llOneRight"));
        assertEquals("开播提醒我", text(app, "tvFunction"));
        assertFalse(XGPushManager.TAGS.contains("live:android:103"));
        tap(app, "tvFunction");
        assertEquals("已设置提醒", text(app, "tvFunction"));
        assertEquals("已关注", text(app, "llOneRight"));
        assertTrue(XGPushManager.TAGS.contains("live:android:103"));
        app.step("back");
        // The goods-list entry returns to MainActivity with the cart tab selected.
        tap(app, "flBoList");
        assertEquals(MainActivity.class, app.activity().getClass());
        assertTrue("the cart tab", app.find("tvTabCart").isSelected());
    }

    @Test
    public void messagesShowUnreadCountsAndListsOpenTheirLinks() throws Exception {
        AppDriver app = new AppDriver().loggedInAs("13800000115").start();
        tap(app, "ivMessage");
        assertEquals(AppMessageActivity.class, app.activity().getClass());
        // the newest system message and official notice for everyone, with 1 and 2 unread
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("系统消息", "欢迎来到抖得多，关注喜欢的主播，开播时第一时间提醒你", "1",
                "官方通知", "新用户首单立减，点击查看活动详情", "2")));

        // Row 0 is the system messages and row 1 the official notices. The first notice opens
        // WebActivity on the newcomer page.
        pick(app, "rvLoad", 0);
        assertEquals(SystemMessageActivity.class, app.activity().getClass());
        assertTrue(app.texts().contains("欢迎来到抖得多，关注喜欢的主播，开播时第一时间提醒你"));
        app.step("back");
        pick(app, "rvLoad", 1);
        assertEquals(OfficialMessageActivity.class, app.activity().getClass());
        assertTrue(app.texts().toString(), app.texts().containsAll(List.of("新人福利", "直播带货规范更新")));
        pick(app, "rvLoad", 0);
        assertEquals(WebActivity.class, app.activity().getClass());
        assertTrue(lastUrl(app).endsWith("/h5/home-newcomer.html"));

        // Three backs close the web page, the notice list and the message list. Reopening the
        // messages then shows both unread badges hidden, because both lists were visited.
        app.step("back");
        app.step("back");
        app.step("back");
        tap(app, "ivMessage");
        RecyclerView rows = (RecyclerView) app.find("rvLoad");
        for (int i = 0; i < 2; i++) {
            assertEquals("all read now", View.INVISIBLE, holder(rows, i).itemView.findViewById(R.id.tvUnreadNum).getVisibility());
        }
    }

    @Test
    public void webPagesAreServedAndTheirBridgeReachesTheApp() throws Exception {
        AppDriver app = new AppDriver().loggedInAs("13800000112").start();
        RecyclerView rv = (RecyclerView) app.find("rvLoad");
        // Adapter position 4 is the banner row, after the followed row and the top three rooms.
        // The banner's first child is its pager, and that pager's first page holds the clickable
        // view.
        ViewGroup pager = (ViewGroup) ((ViewGroup) holder(rv, 4).itemView.findViewById(R.id.banner)).getChildAt(0);
        ((ViewGroup) pager.getChildAt(0)).getChildAt(0).performClick();
        app.settle(300);
        assertEquals(WebActivity.class, app.activity().getClass());
        assertEquals("冬季新茶节", text(app, "tvTitleName"));
        // The WebView here runs no script, so the page is fetched to confirm it makes the bridge
        // call, and the call is then made directly.
        String page = fetch(lastUrl(app));
        assertTrue(page, page.contains("jsbridge.goodsarticle('6')"));
        bridge(app, "goodsarticle", "6");
        assertEquals(OslivePlatformGoodsDetailActivity.class, app.activity().getClass());
        // The goods detail receives the goods as a serializable bean under "obj".
        BuyGoodsBean goods = (BuyGoodsBean) app.activity().getIntent().getSerializableExtra("obj");
        assertEquals(6, goods.getId());

        // an anchor's system message links the taoke page, whose bridge call opens the goods bag
        app = new AppDriver().loggedInAs("13800000104").start();
        tap(app, "ivMessage");
        pick(app, "rvLoad", 0);
        pick(app, "rvLoad", 0);
        assertEquals(WebActivity.class, app.activity().getClass());
        assertTrue(fetch(lastUrl(app)).contains("jsbridge.taokebind('success')"));
        bridge(app, "taokebind", "success");
        assertEquals(AddGoodsActivity.class, app.activity().getClass());
    }

    private static void tap(AppDriver app, String id) throws Exception {
        // Waits before the step for pending loads, and after it for the resulting transition.
        app.settle(600);
        app.step("tap " + id);
        app.settle(300);
    }

    private static void pick(AppDriver app, String id, int position) throws Exception {
        app.settle(600);
        app.step("pick " + id + " " + position);
        app.settle(300);
    }

    private static String text(AppDriver app, String id) {
        return ((android.widget.TextView) app.find(id)).getText().toString();
    }

    /** Types the words and presses the keyboard's search key. */
    private static void search(AppDriver app, String words) throws Exception {
        app.step("type etSearchContent " + words);
        ((EditText) app.find("etSearchContent")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        app.settle(600);
    }

    private static RecyclerView.ViewHolder holder(RecyclerView rv, int position) {
        // Measures and lays out at a fixed 480x800 so holders get bound.
        // findViewHolderForAdapterPosition returns null for any position not laid out, and the
        // caller then fails on that null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 800);
        return rv.findViewHolderForAdapterPosition(position);
    }

    /** Drags the content down past the refresh trigger and lets go. */
    private static void pull(AppDriver app, ViewGroup layout) throws Exception {
        // All events share one down time and are spaced 20 ms apart. The finger goes down at y=50,
        // moves to 80 to start the drag, then to 400 past the trigger, and lifts at 400.
        long t = SystemClock.uptimeMillis();
        float[] ys = {50, 80, 400, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], 100, ys[i], 0);
            layout.dispatchTouchEvent(e);
            e.recycle();
        }
        app.settle(800);
    }

    private static String lastUrl(AppDriver app) {
        // The WebView shadow records the last URL passed to it.
        return shadowOf((WebView) app.find("webview")).getLastLoadedUrl();
    }

    /** Calls the page's "jsbridge" object as the page's script would. */
    private static void bridge(AppDriver app, String method, String arg) throws Exception {
        Object bridge = shadowOf((WebView) app.find("webview")).getJavascriptInterface("jsbridge");
        // getDeclaredMethod only finds methods declared on the bridge's own class, and
        // setAccessible lets non-public ones be invoked.
        Method m = bridge.getClass().getDeclaredMethod(method, String.class);
        m.setAccessible(true);
        m.invoke(bridge, arg);
        app.settle(600);
    }

    private static String fetch(String url) throws Exception {
        // Reads the whole response body as UTF-8, and try-with-resources closes the stream even
        // when reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
