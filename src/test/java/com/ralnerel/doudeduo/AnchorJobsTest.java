package com.ralnerel.doudeduo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.personal.baseutils.utils.AppUils;
import com.ralnerel.doudeduo.activity.my.AnchorLiveHistoryActivity;
import com.ralnerel.doudeduo.activity.my.AuthRealNameActivity;
import com.ralnerel.doudeduo.activity.my.MyDataBoardActivity;
import com.ralnerel.doudeduo.activity.oslive.AddGoodsActivity;
import com.ralnerel.doudeduo.activity.oslive.OsliveAnchorEndLiveActivity;
import com.ralnerel.doudeduo.activity.oslive.OsliveAnchorRoomActivity;
import com.ralnerel.doudeduo.activity.oslive.OsliveNoticeActivity;
import com.ralnerel.doudeduo.activity.oslive.OsliveReleaseNoticeActivity;
import com.ralnerel.doudeduo.dialog.MoreGoodsDialog;
import com.ralnerel.doudeduo.dialog.PersonMaterialInforDialog;

import org.json.JSONObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import io.socket.client.Socket;

/**
 * The anchor jobs from the program's start against the backend, chat and live-push stand-ins: qualifying to
 * broadcast, going live, the goods bag, pushing goods, running and ending the live, previews and the data board.
 * Each job has its own seeded anchor (stubs/server/anchor.json), so the jobs do not change each other's data.
 */
@RunWith(RobolectricTestRunner.class)
public class AnchorJobsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Taps after a pause, as the app takes a tap within 500 ms of the last one for a double tap. */
    private static void tap(AppDriver app, String id) throws Exception {
        app.settle(600);
        app.step("tap " + id);
        app.settle(400);
    }

    /**
     * Taps id twice: the second tap comes once the first has been taken and the app's fast-click guard would let it
     * pass (as half a second later), while the work that the first started still runs.
     */
    private static void tapTwice(AppDriver app, String id) throws Exception {
        View view = app.find(id);
        view.performClick();
        Field lastClick = AppUils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0);
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
    }

    /** How many rows the backend stand-in's table holds now. */
    private static int rows(String table) throws Exception {
        return ((JsonObject) AppDriver.backend("data")).getAsJsonArray(table).size();
    }

    private static String text(AppDriver app, String id) {
        return ((TextView) app.find(id)).getText().toString();
    }

    /** Picks a picture in the image picker in front, as the picker hands back the image tapped. */
    private void pickImage(AppDriver app) throws Exception {
        assertEquals(ImageGridActivity.class, app.activity().getClass());
        File image = tmp.newFile("picked" + System.nanoTime() + ".png");
        Files.copy(Paths.get("stubs/server/images/anchor-cover1.png"), image.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ImageItem item = new ImageItem();
        item.path = image.getPath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        app.activity().setResult(Activity.RESULT_OK, new Intent().putExtra("extra_result_items", items));
        app.activity().finish();
        app.settle(300);
    }

    /** A live room's member on another device: joins the room of aid over the chat server and keeps the events it gets. */
    private static class Viewer {
        final List<String> events = new CopyOnWriteArrayList<>();
        final Socket socket;

        Viewer(int aid, int uid, String nickname) throws Exception {
            socket = AppDriver.chatSocket();
            for (String event : new String[]{"inroom", "chat", "share", "recommend", "master", "nosay", "kick", "live:over"}) {
                socket.on(event, args -> events.add(event + " " + args[0]));
            }
            socket.on(Socket.EVENT_CONNECT, args -> emit("inroom", "aid", aid, "uid", uid, "nickname", nickname, "icon", ""));
            socket.connect();
        }

        void emit(String event, Object... keyValues) {
            try {
                JSONObject data = new JSONObject();
                for (int i = 0; i < keyValues.length; i += 2) data.put((String) keyValues[i], keyValues[i + 1]);
                socket.emit(event, data);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        /** Waits until this member is in the room, as the room's echo of its "inroom" tells. */
        Viewer joined(AppDriver app) throws Exception {
            await(app, () -> last("inroom") != null, "the viewer joins the room");
            return this;
        }

        String last(String event) {
            String found = null;
            for (String e : events) if (e.startsWith(event + " ")) found = e;
            return found;
        }
    }

    /** Runs the app until done holds, for at most ten seconds. */
    private static void await(AppDriver app, BooleanSupplier done, String what) throws Exception {
        for (int i = 0; i < 50 && !done.getAsBoolean(); i++) app.settle(200);
        assertTrue(what, done.getAsBoolean());
    }

    /** From the centre button to a running live: the start page, a title, a picked cover and "start". */
    private AppDriver goLive(String mobile, String title) throws Exception {
        AppDriver app = new AppDriver().loggedInAs(mobile).start();
        tap(app, "tvGoLive");
        app.settle(800);
        tap(app, "llBringGoods");
        app.settle(800);
        assertEquals(OsliveAnchorRoomActivity.class, app.activity().getClass());
        app.step("type etTitle " + title);
        tap(app, "ivAddImage");
        pickImage(app);
        tap(app, "flStartLive");
        app.settle(3000);
        assertEquals(View.VISIBLE, app.find("liveingPage").getVisibility());
        return app;
    }

    /** Taps the name in the chat line that shows text, as the anchor does to open that member's card. */
    private static void tapChatName(AppDriver app, String text) throws Exception {
        RecyclerView list = (RecyclerView) app.find("rvChatMessage");
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView line = list.getChildAt(i).findViewById(R.id.tvMessage);
            if (line != null && line.getText().toString().contains(text)) {
                ((Spanned) line.getText()).getSpans(0, line.length(), ClickableSpan.class)[0].onClick(line);
                app.settle(1000);
                return;
            }
        }
        throw new AssertionError("no chat line " + text);
    }

    /** In the time picker in front, turns the year wheel on by one, as a finger would, and confirms. */
    private static void pickNextYear(AppDriver app) throws Exception {
        List<View> views = new ArrayList<>();
        collect(app.dialog().getWindow().getDecorView(), views);
        NumberPicker year = (NumberPicker) views.stream().filter(v -> v instanceof NumberPicker).findFirst().get();
        java.lang.reflect.Field listener = NumberPicker.class.getDeclaredField("mOnValueChangeListener");
        listener.setAccessible(true);
        year.setValue(year.getValue() + 1);
        ((NumberPicker.OnValueChangeListener) listener.get(year)).onValueChange(year, year.getValue() - 1, year.getValue());
        views.stream().filter(v -> v instanceof TextView && "确定".equals(((TextView) v).getText().toString())).findFirst().get().performClick();
        app.settle(500);
    }

    private static void collect(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Opens the Me tab of the user's app. */
    private static AppDriver meTab(String mobile) throws Exception {
        AppDriver app = new AppDriver().loggedInAs(mobile).start();
        tap(app, "tvTabMy");
        app.settle(1000);
        return app;
    }

    @Test
    public void qualifyToBroadcast() throws Exception {
        // A new user fills in the real-name form; empty fields are refused.
        AppDriver app = new AppDriver().loggedInAs("13800000503").start();
        tap(app, "tvGoLive");
        app.settle(800);
        tap(app, "llBringGoods");
        assertEquals(AuthRealNameActivity.class, app.activity().getClass());
        tap(app, "startAuthRealName");
        assertEquals("上传身份证照片", text(app, "tvTitleName"));
        tap(app, "flSubmit");
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        app.step("type etRealName 白晓");
        app.step("type etPeopleId 3301061998101200");
        tap(app, "flSubmit");
        assertEquals("请上传身份证正面照片", ShadowToast.getTextOfLatestToast());
        tap(app, "llZhengmian");
        pickImage(app);
        tap(app, "flFanmian");
        pickImage(app);
        tap(app, "flSubmit");
        app.settle(2000);
        assertEquals("身份证号格式不正确", ShadowToast.getTextOfLatestToast());
        // corrected and sent again, with a second tap while the first runs: both photos go up again, one submission
        app.step("type etPeopleId 330106199810120047");
        int uploads = ((Map<?, ?>) AppDriver.backend("uploads")).size();
        int submissions = rows("realnames");
        tapTwice(app, "flSubmit");
        app.settle(2000);
        assertEquals("等待审核", text(app, "tvTitleName"));
        assertEquals(uploads + 2, ((Map<?, ?>) AppDriver.backend("uploads")).size());
        assertEquals(submissions + 1, rows("realnames"));

        // Started again, the app learns from the server that the submission waits for review.
        app = new AppDriver().loggedInAs("13800000503").start();
        tap(app, "tvGoLive");
        app.settle(800);
        tap(app, "llBringGoods");
        assertEquals(AuthRealNameActivity.class, app.activity().getClass());
        assertTrue(app.texts().contains("资料已提交，审核通过后即可开播"));

        // A user whose real name is confirmed applies to broadcast.
        app = new AppDriver().loggedInAs("13800000501").start();
        tap(app, "tvGoLive");
        app.settle(800);
        tap(app, "llBringGoods");
        app.settle(800);
        assertEquals("您还未申请开播权限，点击立即申请", text(app, "tvMsg"));
        tap(app, "justApply");
        app.settle(1000);
        assertEquals("您的开播申请正在审核中，请耐心等待", text(app, "tvMsg"));
    }

    @Test
    public void startLive() throws Exception {
        // Anchor 511's last live never ended: the server answers 102, the app ends that live and starts again.
        AppDriver app = goLive("13800000511", "果园第二场");
        assertEquals(View.GONE, app.find("openLivePage").getVisibility());
        assertEquals("大橙子", text(app, "tvNickeName"));
        assertEquals("760", text(app, "tvHotNum"));
        assertTrue(text(app, "ctvOpenLiveTime").startsWith("00:00:0"));
        // The unfinished live is in the history now, the new one runs.
        app = meTab("13800000511");
        tap(app, "ll1");
        tap(app, "rlOpenLiveTime");
        app.settle(1000);
        assertTrue(app.texts().toString(), app.texts().contains("周末果园直播"));
        assertTrue(app.texts().toString(), !app.texts().contains("果园第二场"));
    }

    @Test
    public void fillTheGoodsBag() throws Exception {
        AppDriver app = new AppDriver().loggedInAs("13800000512").start();
        tap(app, "tvGoLive");
        app.settle(800);
        tap(app, "llBringGoods");
        tap(app, "tvAddGoods");
        app.settle(1000);
        assertEquals(AddGoodsActivity.class, app.activity().getClass());
        assertTrue(app.texts().toString(), app.texts().contains("纯棉印花短袖T恤 夏季宽松百搭") && app.texts().contains("佣金5.90"));
        app.step("pick rvLoad 0");
        app.step("pick rvLoad 2");
        assertEquals("加入购物袋(2)", text(app, "tvAddDai"));
        tap(app, "tvAddDai");
        app.settle(1000);
        assertEquals(OsliveAnchorRoomActivity.class, app.activity().getClass());
        assertEquals("已添加2件商品", text(app, "tvAddGoods"));

        // Live, the bag shows what the server keeps for the anchor.
        app.step("type etTitle 新品试用");
        tap(app, "ivAddImage");
        pickImage(app);
        int lives = rows("lives");
        tapTwice(app, "flStartLive");
        app.settle(3000);
        assertEquals("a second tap while the cover uploads starts no second live", lives + 1, rows("lives"));
        tap(app, "ivMoreGoods");
        app.settle(1000);
        assertEquals(MoreGoodsDialog.class, app.dialog().getClass());
        assertEquals("我的售货袋 2件", text(app, "ctTitleMsg"));
        assertTrue(app.texts().toString(), app.texts().contains("玻尿酸补水保湿面霜"));
    }

    @Test
    public void pushGoodsToViewers() throws Exception {
        AppDriver app = goLive("13800000516", "口红试色");
        Viewer viewer = new Viewer(516, 3, "阿青").joined(app);
        tap(app, "ivMoreGoods");
        app.settle(1000);
        assertEquals("我的售货袋 2件", text(app, "ctTitleMsg"));
        RecyclerView list = (RecyclerView) app.find("rvLoad");
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        CompoundButton main = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sbZhuTui);
        main.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        main.performClick();
        await(app, () -> viewer.last("recommend") != null, "the viewers get the pushed goods");
        assertTrue(viewer.last("recommend"), viewer.last("recommend").contains("丝绒哑光口红") && viewer.last("recommend").contains("explain"));
        AppDriver.end();
        viewer.socket.disconnect();
    }

    @Test
    public void runTheRoom() throws Exception {
        AppDriver app = goLive("13800000513", "周末答疑");
        Viewer viewer = new Viewer(513, 2, "好物店长").joined(app);
        viewer.emit("chat", "msg", "主播好");
        await(app, () -> app.texts().stream().anyMatch(t -> t.contains("主播好")), "the chat line shows");
        assertTrue(text(app, "ctvOnline"), Integer.parseInt(text(app, "ctvOnline")) >= 1);
        // The anchor makes the viewer a room manager from the viewer's card.
        tapChatName(app, "主播好");
        assertEquals(PersonMaterialInforDialog.class, app.dialog().getClass());
        tap(app, "tvSetManager");
        await(app, () -> viewer.last("master") != null, "the room hears of the new manager");
        assertTrue(viewer.last("master"), viewer.last("master").contains("被设为管理员"));
        app.dialog().dismiss();

        // The lists of managers, kicked and muted members; a kicked member is let back, a muted one unmuted.
        tap(app, "ivAnchorFunction");
        app.step("pick m_function_gv 0");
        app.settle(1000);
        assertTrue(app.texts().toString(), app.texts().contains("林小满") && app.texts().contains("好物店长"));
        app.dialog().dismiss();
        tap(app, "ivAnchorFunction");
        app.step("pick m_function_gv 1");
        app.settle(1000);
        assertTrue(app.texts().toString(), app.texts().contains("新手小白") && app.texts().contains("阿青"));
        app.step("pick rvLoad 0");
        app.settle(1000);
        assertTrue(app.texts().toString(), !app.texts().contains("新手小白") && app.texts().contains("阿青"));
        app.dialog().dismiss();
        tap(app, "ivAnchorFunction");
        app.step("pick m_function_gv 2");
        app.settle(1000);
        assertTrue(app.texts().toString(), app.texts().contains("小鹿主播"));
        app.step("pick rvLoad 0");
        await(app, () -> !app.texts().contains("小鹿主播"), "the unmuted member leaves the list");
        AppDriver.end();
        viewer.socket.disconnect();
    }

    @Test
    public void endLiveAndSeeSummary() throws Exception {
        AppDriver app = goLive("13800000514", "夜宵时间");
        Viewer viewer = new Viewer(514, 401, "小满").joined(app);
        viewer.emit("good", "num", 5);
        viewer.emit("chat", "msg", "来了");
        viewer.emit("share");
        await(app, () -> viewer.last("share") != null, "the room hears of the share");
        tap(app, "flColose");
        tap(app, "tvOk");
        await(app, () -> app.activity() instanceof OsliveAnchorEndLiveActivity && viewer.last("live:over") != null, "the live ends for all");
        assertTrue(text(app, "tvTime"), text(app, "tvTime").startsWith("直播时长 00:00:"));
        assertEquals("1", text(app, "tvPeopleNum"));
        assertEquals("0", text(app, "tvFans"));
        viewer.socket.disconnect();
        tap(app, "flBackHome");
        app.settle(500);
        tap(app, "tvTabMy");
        tap(app, "ll1");
        tap(app, "rlOpenLiveTime");
        app.settle(1000);
        assertTrue(app.texts().toString(), app.texts().contains("夜宵时间") && app.texts().contains("点赞 5") && app.texts().contains("分享 1") && app.texts().contains("聊天 1"));
    }

    @Test
    public void previewPublishAndView() throws Exception {
        // Anchor 510's preview: in the editor, on its page from the Me tab and from the start page's banner.
        AppDriver app = meTab("13800000510");
        tap(app, "ll2");
        app.settle(1000);
        assertEquals(OsliveReleaseNoticeActivity.class, app.activity().getClass());
        assertEquals("周末穿搭专场", text(app, "etTitle"));
        assertEquals("2030-06-15 20:00", text(app, "tvSetDate"));
        app.step("back");
        tap(app, "tvChakan");
        app.settle(1000);
        assertEquals(OsliveNoticeActivity.class, app.activity().getClass());
        assertEquals("周末穿搭专场", text(app, "tvLiveTitle"));
        assertEquals("06月15日", text(app, "tvDate"));
        assertEquals("20:00", text(app, "tvTime"));
        assertEquals("3人想看", text(app, "tvFollowMsg"));
        assertEquals("开始直播", text(app, "tvFunction"));
        app.step("back");
        tap(app, "tvGoLive");
        app.settle(800);
        tap(app, "llBringGoods");
        app.settle(800);
        assertEquals(View.VISIBLE, app.find("llNewYugao").getVisibility());
        tap(app, "tvLookYugao");
        app.settle(1000);
        assertEquals(OsliveNoticeActivity.class, app.activity().getClass());
        assertEquals("春夏新款上身试穿，直播间专享券", text(app, "tvContent"));

        // Anchor 515 publishes a preview with a cover, a time next year and a goods, then starts the live from it.
        app = meTab("13800000515");
        tap(app, "ll2");
        assertEquals(OsliveReleaseNoticeActivity.class, app.activity().getClass());
        tap(app, "ivAddImage");
        pickImage(app);
        app.step("type etTitle 豆豆的零食铺");
        tap(app, "tvCreateYugao");
        assertEquals("请输入直播简介", ShadowToast.getTextOfLatestToast());
        app.step("type etContent 坚果牛肉干试吃");
        tap(app, "llOpenLiveTime");
        pickNextYear(app);
        tap(app, "llSelectedGoods");
        app.settle(1000);
        app.step("pick rvLoad 4");
        tap(app, "tvAddDai");
        app.settle(1000);
        assertEquals("已选择1件直播商品", text(app, "tvAddGoodsMsg"));
        int toasts = ShadowToast.shownToastCount();
        tapTwice(app, "tvCreateYugao");
        app.settle(1500);
        assertEquals("直播预告发布成功", ShadowToast.getTextOfLatestToast());
        assertEquals("the second tap, while the first upload runs, publishes nothing", toasts + 1, ShadowToast.shownToastCount());
        app.step("back");
        app.settle(1000);
        tap(app, "tvChakan");
        app.settle(1000);
        assertEquals(OsliveNoticeActivity.class, app.activity().getClass());
        assertEquals("豆豆的零食铺", text(app, "tvLiveTitle"));
        assertEquals("坚果牛肉干试吃", text(app, "tvContent"));
        assertEquals("开始直播", text(app, "tvFunction"));
        tap(app, "tvFunction");
        app.settle(3000);
        assertEquals(OsliveAnchorRoomActivity.class, app.activity().getClass());
        assertEquals(View.VISIBLE, app.find("liveingPage").getVisibility());
        assertEquals("豆豆酱", text(app, "tvNickeName"));
    }

    @Test
    public void dataBoardAndLiveHistory() throws Exception {
        AppDriver app = meTab("13800000510");
        tap(app, "ll1");
        app.settle(1000);
        assertEquals(MyDataBoardActivity.class, app.activity().getClass());
        assertEquals("6506.50", text(app, "cbtvTotalMoney"));
        assertEquals("868", text(app, "ctLookNum"));
        assertEquals("2场", text(app, "ctvOpenLiveTime"));
        assertEquals("3小时45分", text(app, "ctvTotalLiveTime"));
        tap(app, "rlOpenLiveTime");
        app.settle(1000);
        assertEquals(AnchorLiveHistoryActivity.class, app.activity().getClass());
        java.util.List<String> texts = app.texts();
        assertTrue(texts.toString(), texts.indexOf("夏日防晒好物推荐") >= 0 && texts.indexOf("夏日防晒好物推荐") < texts.indexOf("春季新品穿搭分享"));
    }
}
