/*
 * Robolectric tests that drive the app as a viewer through live-room jobs such as watching,
 * chatting, following, gifting, buying, sharing and moderating. Each test logs in and opens a room
 * through enter, then checks on-screen texts and view states. Member objects connect extra
 * socket.io clients to the chat server, which emit room events and record what they receive. The
 * helpers tap, frames and await move the main looper forward in 50 ms slices, so the app's timers
 * and socket callbacks run between steps. tearDown ends the driver and disconnects every member
 * socket after each test.
 */
package com.ralnerel.doudeduo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.personal.baseutils.bean.live.AnchorItemInforBean;
import com.ralnerel.doudeduo.activity.my.RechargeMoneyActivity;
import com.ralnerel.doudeduo.activity.oslive.OslivePlatformGoodsDetailActivity;
import com.ralnerel.doudeduo.activity.oslive.OsliveRoomActivity;
import com.ralnerel.doudeduo.dialog.AppCommonDialog;
import com.ralnerel.doudeduo.dialog.LikeAnchorDialog;
import com.ralnerel.doudeduo.dialog.MoreGoodsDialog;
import com.ralnerel.doudeduo.dialog.OsliveGiftDialog;
import com.ralnerel.doudeduo.dialog.OsliveShareRankDialog;
import com.ralnerel.doudeduo.dialog.PersonMaterialInforDialog;
import com.ralnerel.doudeduo.dialog.PersonPowerDialog;
import com.ralnerel.doudeduo.dialog.ShareDialog;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import io.socket.client.Socket;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The live room jobs as a viewer, from the launcher (search the anchor, open the room), against the
 * backend and chat stand-ins; other members of the room are socket.io clients of the chat server.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomJobsTest {
    /**
     * The chat events each Member listens for; an event not named here is never recorded in got,
     * so got() can never match it.
     */
    private static final String[] EVENTS = {"inroom", "outroom", "chat", "good", "follow", "share", "gift", "buy", "nosay", "kick", "master", "live:over"};
    /**
     * Every Member socket opened during a test is added here, so tearDown can disconnect all of
     * them; JUnit makes a fresh instance per test, so the list starts empty each time.
     */
    private final List<Socket> sockets = new ArrayList<>();

    @After
    public void tearDown() {
        // The driver is ended first, then each member socket is disconnected, so no member stays
        // in a room on the chat server into the next test.
        AppDriver.end();
        for (Socket s : sockets) s.disconnect();
    }

    /** Another member of the room of anchor aid, connected as the app connects, with the events it got. */
    private class Member {
        final Socket socket;
        /**
         * Synchronized because socket.io callbacks add entries on their own threads while the test
         * thread reads them; each entry is the event name, a space, then the first argument's
         * string form.
         */
        final List<String> got = Collections.synchronizedList(new ArrayList<>());

        /**
         * Listeners are registered before connect() so no event that arrives right after
         * connecting is lost.
         */
        Member(int aid, int uid, String nickname) throws Exception {
            socket = AppDriver.chatSocket();
            // For a JSONObject argument the string form is its JSON text, which is why checks look
            // for fragments such as "\"num\":1".
            for (String event : EVENTS) socket.on(event, a -> got.add(event + " " + a[0]));
            // inroom is sent from the connect handler, so the join goes out only once the socket
            // is connected, carrying the room aid, the member uid and the nickname.
            socket.on(Socket.EVENT_CONNECT, a -> emit("inroom", "aid", aid, "uid", uid, "nickname", nickname));
            socket.connect();
            sockets.add(socket);
        }

        /**
         * fields are alternating key and value pairs, so emit("good", "num", 3) sends {"num":3}
         * and emit("live:over") sends an empty object.
         */
        void emit(String event, Object... fields) {
            try {
                JSONObject o = new JSONObject();
                // An odd count of fields or a non-String key throws here, and the catch below
                // wraps that too.
                for (int i = 0; i < fields.length; i += 2) o.put((String) fields[i], fields[i + 1]);
                socket.emit(event, o);
            } catch (Exception e) {
                // JSONException is checked, so it is rethrown unchecked to let callers and lambdas
                // skip declaring it.
                throw new IllegalStateException(e);
            }
        }

        /**
         * True when any entry starts with event plus a space and contains part anywhere in the
         * entry. The space stops one event name from matching a longer name that begins with it.
         */
        boolean got(String event, String part) {
            // Streaming a synchronizedList needs this manual lock; otherwise a socket thread could
            // add an entry mid-iteration.
            synchronized (got) {
                return got.stream().anyMatch(s -> s.startsWith(event + " ") && s.contains(part));
            }
        }
    }

    /** From the launcher: searches the anchor on the live tab and opens the room from the result. */
    private static AppDriver enter(String mobile, String anchor) throws Exception {
        // The driver is started already logged in under the given mobile number, landing on the
        // launcher.
        AppDriver app = new AppDriver().loggedInAs(mobile).start();
        tap(app, "ivSearch");
        app.step("type etSearchContent " + anchor);
        ((EditText) app.find("etSearchContent")).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        frames(app, 800);
        // Row 0 is picked, so the anchor searched for must come first in the results.
        tap(app, "pick rvLoad 0");
        // Both checks are needed: the activity alone can open before the anchor's name has loaded.
        await(app, () -> app.activity() instanceof OsliveRoomActivity && app.texts().contains(anchor), "the room of " + anchor + " opens");
        return app;
    }

    /** Taps after a pause, as the app drops a tap within 500 ms of the last. */
    private static void tap(AppDriver app, String step) throws Exception {
        // 600 ms clears the app's 500 ms drop window since the last tap, and the 300 ms afterwards
        // let the tap's effects run.
        frames(app, 600);
        // A step with a space, such as "pick rvLoad 0", is passed as it stands; a bare id becomes
        // "tap id".
        app.step(step.contains(" ") ? step : "tap " + step);
        frames(app, 300);
    }

    /**
     * Runs the app for ms of its clock. With the Choreographer paused (the gift job: a selected gift
     * pulses without end, which would keep the looper busy for ever) frames run only here.
     */
    private static void frames(AppDriver app, long ms) throws Exception {
        // ms is rounded up to 50 ms slices, so frames(app, 120) runs three slices, or 150 ms.
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            app.settle(0);
        }
    }

    private static void await(AppDriver app, BooleanSupplier done, String what) throws Exception {
        // Polls up to 60 times at 200 ms of app clock each, so up to 12 s, and stops as soon as
        // done holds. The assert checks once more, and its message carries the screen name and
        // texts.
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) frames(app, 200);
        assertTrue(what + "; on screen: " + app.screenName() + " " + app.texts(), done.getAsBoolean());
    }

    private static String text(AppDriver app, String id) {
        // The view under id must be a TextView or a subclass, or this throws ClassCastException.
        return ((TextView) app.find(id)).getText().toString();
    }

    /** Taps the tappable part of the first chat row (or other text) on screen that contains part. */
    private static void tapSpan(AppDriver app, String part) throws Exception {
        app.step("link " + part);
        // 800 ms give the card opened by the tapped span time to load.
        frames(app, 800);
    }

    /** Taps the first text on the screen in front that contains shown, by its tappable parent. */
    private static void tapText(AppDriver app, String shown) throws Exception {
        frames(app, 600);
        app.step("tap \"" + shown + "\"");
        frames(app, 300);
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class, so a field declared in a superclass
        // throws NoSuchFieldException.
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    @Test
    public void watchARoomSwipeToTheNextAndSeeItEnd() throws Exception {
        AppDriver app = enter("13800000401", "晚晚");
        assertEquals("1200", text(app, "tvHotNum"));
        // ivMoreGoods shows the count of all the anchor's goods (3), while rvGoods holds only 2
        // cards.
        assertEquals("3", text(app, "ivMoreGoods"));
        assertEquals("the explained and the assisting goods show as cards", 2, ((RecyclerView) app.find("rvGoods")).getAdapter().getItemCount());

        // The anchor of room 405 joins first; seeing its own inroom come back shows the server has
        // it in the room before the app swipes there.
        Member anchor = new Member(405, 405, "鹏哥");
        await(app, () -> anchor.got("inroom", "鹏哥"), "the next room's anchor is there");
        ViewPager2 pager = (ViewPager2) app.find("vertical_viewpager");
        // Moving the pager one item down without smooth scrolling acts as a swipe up.
        pager.setCurrentItem(pager.getCurrentItem() + 1, false);
        // The anchor socket seeing an inroom with 小满, the app user's nickname, proves the app
        // joined room 405.
        await(app, () -> app.texts().contains("鹏哥") && anchor.got("inroom", "小满"), "swiping up opens the next living room");
        assertEquals("320", text(app, "tvHotNum"));
        assertEquals("1", text(app, "ivMoreGoods"));
        anchor.emit("live:over");
        await(app, () -> app.find("viewEndLivingRoom").getVisibility() == View.VISIBLE, "the end view shows when the live is over");
        // The regex needs a first digit from 1 to 9, so "0人 看过" fails.
        assertTrue("it shows how many watched", app.texts().stream().anyMatch(t -> t.matches("[1-9]\\d*人 看过")));
    }

    @Test
    public void swipeUpFromTheFirstLivingRoom() throws Exception {
        AppDriver app = enter("13800000401", "小鹿主播");
        ViewPager2 pager = (ViewPager2) app.find("vertical_viewpager");
        // The searched anchor's room sits at index 0 of the pager.
        assertEquals("no living room is above the first", 0, pager.getCurrentItem());
        pager.setCurrentItem(1, false);
        await(app, () -> app.texts().contains("甜橙小铺"), "swiping up opens the next living room");
    }

    @Test
    public void chatLikeAndOpenAMembersCard() throws Exception {
        AppDriver app = enter("13800000401", "晚晚");
        // The count is read before the member joins, so exactly one more is expected afterwards.
        int online = Integer.parseInt(text(app, "tvOnliveNum"));
        Member mumu = new Member(404, 403, "木木");
        await(app, () -> app.texts().contains("木木 进入了直播间"), "the app sees the member come in");
        assertEquals(String.valueOf(online + 1), text(app, "tvOnliveNum"));

        app.step("type etCommentMessage 大家好");
        tap(app, "ivSendMessage");
        // The member must get the message text and the sender's nickname 小满.
        await(app, () -> mumu.got("chat", "大家好") && mumu.got("chat", "小满"), "the member gets the app's message");
        mumu.emit("chat", "msg", "主播的T恤有几个颜色？");
        await(app, () -> app.texts().contains("木木 : 主播的T恤有几个颜色？"), "the app gets the member's message");

        tap(app, "ivLike");
        // One tap sends a good event with num 1.
        await(app, () -> mumu.got("good", "\"num\":1"), "the member gets the app's like");
        mumu.emit("good", "num", 3);
        // Hot was 1200; the app's 1 like plus the member's 3 give 1204.
        await(app, () -> text(app, "tvHotNum").equals("1204"), "the member's likes count on the app");

        tapSpan(app, "木木 : ");
        assertTrue(app.dialog() instanceof PersonMaterialInforDialog);
        // Member uid 403 is shown as ID 100403.
        await(app, () -> app.texts().contains("ID：100403"), "the card shows the member");
        assertEquals("1", text(app, "tvFollowNum"));
        assertEquals("10", text(app, "gongxianNum"));
    }

    @Test
    public void followTheAnchorWithNotificationsOn() throws Exception {
        AppDriver app = enter("13800000402", "鹏哥");
        Member mumu = new Member(405, 403, "木木");
        await(app, () -> mumu.got("inroom", "木木"), "the member joins");
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Notifications are turned off first, so the follow tap asks to turn them on before
        // following.
        shadowOf(nm).setNotificationsEnabled(false);
        tap(app, "llFollow");
        assertTrue("without notifications the app asks to turn them on", app.dialog() instanceof AppCommonDialog);
        app.find("tvOk").performClick();
        // Idling runs the click, so the started settings activity is recorded before it is peeked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("MainActivity opens the notification settings", Settings.ACTION_APP_NOTIFICATION_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().getAction());

        shadowOf(nm).setNotificationsEnabled(true);
        tap(app, "llFollow");
        await(app, () -> app.find("llFollow").getVisibility() == View.GONE, "the follow button goes once followed");
        // Following adds a push tag built from the anchor aid 405.
        assertTrue(XGPushManager.TAGS.contains("live:android:405"));
        await(app, () -> mumu.got("follow", "老周"), "the room sees the follow");
        assertTrue(app.texts().contains("老周 关注了主播"));
    }

    @Test
    public void sendAGiftAndTryToRecharge() throws Exception {
        AppDriver app = enter("13800000401", "晚晚");
        Member mumu = new Member(404, 403, "木木");
        await(app, () -> mumu.got("inroom", "木木"), "the member joins");
        tap(app, "ivGiveGift");
        assertTrue(app.dialog() instanceof OsliveGiftDialog);
        await(app, () -> app.texts().contains("爱心"), "the gift panel lists the gifts");
        int money = Integer.parseInt(text(app, "tvPrice"));
        // Left paused for the rest of this test, so frames() alone advances the selected gift's
        // pulse.
        ShadowChoreographer.setPaused(true);
        tapText(app, "爱心");
        tap(app, "llSelectNum");
        // The count picker is a PopupWindow read from the dialog's private field; row 1 of its
        // list is the count 10.
        PopupWindow numbers = (PopupWindow) field(app.dialog(), "pkInfoDialog");
        ListView list = numbers.getContentView().findViewById(R.id.m_info_lv);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        assertEquals("10", text(app, "tvGiveNum"));
        tap(app, "tvGive");
        await(app, () -> mumu.got("gift", "\"name\":\"爱心\"") && mumu.got("gift", "\"num\":10"), "the room sees the gift");
        assertTrue(app.texts().contains("小满 赠送主播10个爱心"));
        assertEquals("the repeat-gift button shows after a send", View.VISIBLE, app.find("tvDouble").getVisibility());

        // Leaving and reopening the room reloads the panel, so the balance shown comes from the
        // server again.
        app.step("back");
        tap(app, "pick rvLoad 0");
        await(app, () -> app.activity() instanceof OsliveRoomActivity, "the room opens again");
        tap(app, "ivGiveGift");
        // money was read before sending; 10 gifts at 10 diamonds each take 100.
        assertEquals("the server charged 10 x 10 diamonds", String.valueOf(money - 100), text(app, "tvPrice"));

        tap(app, "llRechargeMoney");
        await(app, () -> app.activity() instanceof RechargeMoneyActivity, "the recharge screen opens");
        assertTrue(app.texts().contains("60"));
        tapText(app, "¥30");
        // The agreement box is ticked before choosing Alipay, and the test expects the
        // payment-failed toast.
        app.step("tap cbAgree");
        tap(app, "m_alipay_ll");
        await(app, () -> RuntimeEnvironment.getApplication().getString(R.string.toast_pay_failed).equals(ShadowToast.getTextOfLatestToast()), "the payment is not made");
    }

    @Test
    public void buyGoodsShownInTheRoom() throws Exception {
        AppDriver app = enter("13800000401", "晚晚");
        Member mumu = new Member(404, 403, "木木");
        await(app, () -> mumu.got("inroom", "木木"), "the member joins");
        tap(app, "ivMoreGoods");
        assertTrue(app.dialog() instanceof MoreGoodsDialog);
        await(app, () -> app.texts().contains("全部商品 3"), "the anchor's bag lists its goods");
        assertTrue(app.texts().contains("玻尿酸补水保湿面霜"));
        app.step("back");

        // The overlay permission is granted so the room video can float over the goods detail.
        ShadowSettings.setCanDrawOverlays(true);
        tap(app, "pick rvGoods 0");
        await(app, () -> mumu.got("buy", "小满"), "the room sees the purchase");
        await(app, () -> app.activity() instanceof OslivePlatformGoodsDetailActivity && app.texts().contains("纯棉印花短袖T恤 夏季宽松百搭"), "the goods detail opens");
        assertTrue("the room's video floats over the detail", ((OslivePlatformGoodsDetailActivity) app.activity()).flv.endsWith("live/404.flv"));
    }

    @Test
    public void shareTheRoomSeeTheRankingAndGoToARoomYouMayLike() throws Exception {
        AppDriver app = enter("13800000401", "晚晚");
        Member mumu = new Member(404, 403, "木木");
        await(app, () -> mumu.got("inroom", "木木"), "the member joins");
        tap(app, "ivShare");
        assertTrue(app.dialog() instanceof ShareDialog);
        tap(app, "pick m_share_gv 0");
        // The last ShareAction recorded is the one this tap made, and its media is the shared web
        // page.
        UMWeb web = (UMWeb) ShareAction.SHARES.get(ShareAction.SHARES.size() - 1).media;
        assertEquals("晚晚的夏日好物专场", web.title);
        // The shared link ends with the room aid, 404.
        assertTrue(web.url.endsWith("param=404"));
        await(app, () -> mumu.got("share", "小满") && app.texts().contains("小满 分享了直播间"), "the room sees the share");

        tap(app, "tvRankList");
        assertTrue(app.dialog() instanceof OsliveShareRankDialog);
        await(app, () -> app.texts().contains("小满"), "the ranking counts the share");
        // 木木 must come before 小满, since the ranking puts the member who shared most first.
        assertTrue("the member who shared most comes first", app.texts().indexOf("木木") < app.texts().indexOf("小满"));
        app.step("back");

        Activity room = app.activity();
        tap(app, "tvLike");
        assertTrue(app.dialog() instanceof LikeAnchorDialog);
        frames(app, 800);
        RecyclerView rooms = (RecyclerView) app.find("rvLoad");
        // The adapter's private list gives the rooms' order, so the loop finds the index of aid
        // 405; if that room is missing, list.get throws.
        List<?> list = (List<?>) field(rooms.getAdapter(), "list");
        int at = 0;
        while (((AnchorItemInforBean) list.get(at)).getAid() != 405) at++;
        tap(app, "pick rvLoad " + at);
        await(app, () -> app.activity() instanceof OsliveRoomActivity && app.texts().contains("鹏哥"), "the room picked opens");
        // The picked room loads into the same OsliveRoomActivity instance.
        assertSame("the room switches in the same activity", room, app.activity());
        tap(app, "ivGiveGift");
        assertTrue(app.dialog() instanceof OsliveGiftDialog);
    }

    @Test
    public void aRoomManagerMutesAndKicksAMember() throws Exception {
        AppDriver app = enter("13800000402", "晚晚");
        // Member 阿乐, uid 407, joins room 404.
        Member ale = new Member(404, 407, "阿乐");
        ale.emit("chat", "msg", "有优惠券吗");
        await(app, () -> app.texts().contains("阿乐 : 有优惠券吗"), "the member's message shows");
        tapSpan(app, "阿乐 : ");
        await(app, () -> app.texts().contains("ID：100407"), "the member's card opens");
        tap(app, "flMore");
        assertTrue(app.dialog() instanceof PersonPowerDialog);
        // Row 1 of the power list mutes here; the server gets nosay with type 1.
        tap(app, "pick m_report_lv 1");
        await(app, () -> ale.got("nosay", "\"type\":1") && app.texts().contains("阿乐 被禁言"), "the member is muted");
        ale.emit("chat", "msg", "还能说话吗");
        // 1.5 s lets any passed-on message arrive before its absence is checked.
        frames(app, 1500);
        assertTrue("a muted member's messages are not passed on", !app.texts().contains("阿乐 : 还能说话吗"));

        tapSpan(app, "阿乐 : ");
        tap(app, "flMore");
        assertTrue(app.texts().contains("解除禁言"));
        // Opened again after the mute, row 0 of the list kicks; the kick event carries uid 407.
        tap(app, "pick m_report_lv 0");
        await(app, () -> ale.got("kick", "407") && app.texts().contains("阿乐 被踢出直播间"), "the member is kicked");
        // Goes back up to five times until no activity is left, closing the first app.
        for (int i = 0; i < 5 && app.activity() != null; i++) app.step("back");

        Member anchor = new Member(405, 405, "鹏哥");
        // A second driver logs in as 阿乐 (uid 407) and enters 鹏哥's room 405.
        AppDriver kicked = enter("13800000407", "鹏哥");
        await(kicked, () -> anchor.got("inroom", "阿乐"), "the anchor sees the member come in");
        // The anchor's socket kicks uid 407 from the room.
        anchor.emit("kick", "uid", 407, "nickname", "阿乐");
        await(kicked, () -> !(kicked.activity() instanceof OsliveRoomActivity), "the kicked member's room closes");
        // The room is reopened from the search results, and it must show the kicked view, not the
        // live.
        tap(kicked, "pick rvLoad 0");
        await(kicked, () -> kicked.activity() instanceof OsliveRoomActivity, "the room opens again");
        await(kicked, () -> kicked.find("viewKickLivingRoom").getVisibility() == View.VISIBLE, "it shows the kicked view");
    }
}
