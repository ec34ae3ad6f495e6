// Part of the backend stand-in (see BackendServer): the endpoints of anchors (qualifying, going live, the goods bag, running and ending the live, previews, data).
// Its tables: "realnames" (identity submissions), "anchor_applies" (applications to broadcast; status 0 under
// review, 1 passed, 2 refused), "foreshows" (one live preview per anchor; time in epoch seconds) and "lives"
// (one row per live: start/end in epoch seconds, end 0 while it runs, and its figures once it has ended).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class AnchorApi {
    /** The figures of one live; MEMBER_ANCHORDATA adds them up over the anchor's lives. */
    private static final String[] FIGURES = {"view", "good", "chat", "share", "income", "sell", "fans"};

    /**
     * The counts a live's figures come from, kept at its start and taken again at its end: followers of the
     * anchor, viewers, shares and chat lines of the room (the chat server's tables) and likes of the room;
     * gifts and paid orders of the room count from the last ones before the start.
     */
    private static final String[][] START_COUNTS = {{"fans", "follows"}, {"view", "views"}, {"share", "shares"}, {"chat", "chats"}, {"good", "good"}};

    static void register() {
        BackendServer.add("member/anchorstatus", true, AnchorApi::anchorStatus);
        BackendServer.add("member/anchorapply", true, AnchorApi::anchorApply);
        BackendServer.add("member/realname", true, AnchorApi::realname);
        BackendServer.add("member/anchordata", true, AnchorApi::anchorData);
        BackendServer.add("member/livehistory", true, AnchorApi::liveHistory);
        BackendServer.add("live/checkforeshow", true, AnchorApi::checkForeshow);
        BackendServer.add("live/addforeshow", true, AnchorApi::addForeshow);
        BackendServer.add("live/getforeshow", true, AnchorApi::getForeshow);
        BackendServer.add("live/foreshow", true, AnchorApi::foreshow);
        BackendServer.add("live/list", true, AnchorApi::startLive);
        BackendServer.add("live/end", true, AnchorApi::endLive);
        BackendServer.add("live/goods", true, AnchorApi::goods);
        BackendServer.add("live/addgoods", true, AnchorApi::addGoods);
        BackendServer.add("live/kick", true, AnchorApi::kick);
        BackendServer.add("live/masterlist", true, r -> members(r, "masters", 1, Integer.MAX_VALUE));
        BackendServer.add("live/kicklist", true, r -> members(r, "kicks", r.getInt("page", 1), r.getInt("size", 10)));
        BackendServer.add("live/nosaylist", true, r -> members(r, "nosays", r.getInt("page", 1), r.getInt("size", 10)));
    }

    private static int count(Store store, int aid, String what) {
        if (what.equals("good")) {
            JsonObject room = store.find("rooms", "aid", aid);
            return room == null ? 0 : room.get("good").getAsInt();
        }
        return store.count(what, "aid", aid);
    }

    /** The highest id in table, 0 when it is empty: the rows added later have higher ids. */
    private static int lastId(Store store, String table) {
        int last = 0;
        for (JsonElement row : store.table(table)) last = Math.max(last, row.getAsJsonObject().get("id").getAsInt());
        return last;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static String format(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }

    private static int flag(JsonObject row, String field) {
        return row.has(field) ? row.get(field).getAsInt() : 0;
    }

    private static void requireAnchor(Request r) throws BackendServer.Fail {
        if (flag(r.user, "anchor") != 1) throw new BackendServer.Fail("您还没有开播权限");
    }

    /** The user's latest application to broadcast, or null. */
    private static JsonObject application(Store store, int uid) {
        List<JsonObject> rows = store.where("anchor_applies", "uid", uid);
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    /** AnchorStatusBean: -1 never applied, 0 under review, 1 passed, 2 refused; msg says it in words. */
    static Object anchorStatus(Request r) {
        JsonObject apply = application(r.store, r.uid());
        int status = flag(r.user, "anchor") == 1 ? 1 : apply == null ? -1 : flag(apply, "status");
        String[] msgs = {"您还未申请开播权限，点击立即申请", "您的开播申请正在审核中，请耐心等待", "您已开通直播权限", "很抱歉，您的开播申请未通过审核"};
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        data.addProperty("msg", msgs[status + 1]);
        return data;
    }

    /** Files an application to broadcast, unless the user may broadcast already or one is under review. */
    static Object anchorApply(Request r) throws BackendServer.Fail {
        if (flag(r.user, "anchor") == 1) throw new BackendServer.Fail("您已开通直播权限");
        JsonObject apply = application(r.store, r.uid());
        if (apply != null && flag(apply, "status") == 0) throw new BackendServer.Fail("您的开播申请正在审核中，请耐心等待");
        newApplication(r);
        return new JsonObject();
    }

    private static void newApplication(Request r) {
        JsonObject row = new JsonObject();
        row.addProperty("uid", r.uid());
        row.addProperty("status", 0);
        row.addProperty("time", now());
        r.store.insert("anchor_applies", "id", row);
    }

    /** Takes the real name, ID number and the two ID photos for review (realname 1); anchor=1 also applies to broadcast. */
    static Object realname(Request r) throws BackendServer.Fail {
        String[][] fields = {{"realname", "请输入真实姓名"}, {"idcard", "请输入身份证号"}, {"idcardfont", "请上传身份证正面照片"}, {"idcardback", "请上传身份证反面照片"}};
        JsonObject row = new JsonObject();
        row.addProperty("uid", r.uid());
        for (String[] f : fields) {
            if (r.get(f[0]).isEmpty()) throw new BackendServer.Fail(f[1]);
            row.addProperty(f[0], r.get(f[0]));
        }
        if (!r.get("idcard").matches("\\d{17}[\\dXx]|\\d{15}")) throw new BackendServer.Fail("身份证号格式不正确");
        row.addProperty("time", now());
        r.store.insert("realnames", "id", row);
        r.user.addProperty("realname", 1);
        JsonObject apply = application(r.store, r.uid());
        if (r.getInt("anchor", 0) == 1 && flag(r.user, "anchor") == 0 && (apply == null || flag(apply, "status") != 0)) {
            newApplication(r);
        }
        return new JsonObject();
    }

    /** The anchor's lives, newest first. */
    private static List<JsonObject> lives(Store store, int aid) {
        List<JsonObject> rows = store.where("lives", "aid", aid);
        rows.sort((a, b) -> Long.compare(b.get("start").getAsLong(), a.get("start").getAsLong()));
        return rows;
    }

    /** The anchor's live that has not ended, or null. */
    private static JsonObject openLive(Store store, int aid) {
        for (JsonObject live : store.where("lives", "aid", aid)) {
            if (live.get("end").getAsLong() == 0) return live;
        }
        return null;
    }

    /** A duration as text: 3725 gives "1小时2分". */
    private static String duration(long seconds) {
        long h = seconds / 3600, m = seconds % 3600 / 60;
        return h > 0 ? h + "小时" + m + "分" : m > 0 ? m + "分钟" : seconds + "秒";
    }

    /** AnchorDataBoardBean over all the anchor's ended lives; fans is the anchor's followers now. */
    static Object anchorData(Request r) throws BackendServer.Fail {
        requireAnchor(r);
        double[] sums = new double[FIGURES.length];
        long time = 0;
        int count = 0;
        for (JsonObject live : lives(r.store, r.uid())) {
            if (live.get("end").getAsLong() == 0) continue;
            count++;
            time += live.get("end").getAsLong() - live.get("start").getAsLong();
            for (int i = 0; i < FIGURES.length; i++) sums[i] += live.has(FIGURES[i]) ? live.get(FIGURES[i]).getAsDouble() : 0;
        }
        JsonObject data = new JsonObject();
        for (int i = 0; i < FIGURES.length; i++) data.addProperty(FIGURES[i], String.valueOf((long) sums[i]));
        data.addProperty("sell", String.format("%.2f", sums[5]));
        data.addProperty("fans", String.valueOf(r.store.count("follows", "aid", r.uid())));
        data.addProperty("live", count + "场");
        data.addProperty("time", duration(time));
        return data;
    }

    /** LiveHistoryModel: each ended live with its title, times and figures, newest first. */
    static Object liveHistory(Request r) throws BackendServer.Fail {
        requireAnchor(r);
        JsonArray list = new JsonArray();
        for (JsonObject live : lives(r.store, r.uid())) {
            long end = live.get("end").getAsLong();
            if (end == 0) continue;
            JsonObject item = new JsonObject();
            item.addProperty("title", live.get("title").getAsString());
            item.addProperty("start", format(live.get("start").getAsLong(), "yyyy-MM-dd HH:mm"));
            boolean sameDay = format(end, "yyyyMMdd").equals(format(live.get("start").getAsLong(), "yyyyMMdd"));
            item.addProperty("end", format(end, sameDay ? "HH:mm" : "yyyy-MM-dd HH:mm"));
            item.addProperty("time", duration(end - live.get("start").getAsLong()));
            for (String f : FIGURES) item.addProperty(f, String.valueOf(flag(live, f)));
            list.add(item);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** AppUserInforBean's aid and foreshow: 1 when the anchor has a preview, which a start with foreshow=1 then uses. */
    static Object checkForeshow(Request r) {
        JsonObject data = new JsonObject();
        data.addProperty("aid", r.uid());
        data.addProperty("foreshow", r.store.find("foreshows", "aid", r.uid()) == null ? 0 : 1);
        return data;
    }

    /** Publishes the anchor's preview, or replaces it: pic, title, intro and a future time "yyyy-MM-dd HH:mm". */
    static Object addForeshow(Request r) throws BackendServer.Fail {
        requireAnchor(r);
        String[][] fields = {{"pic", "请上传直播封面"}, {"title", "请输入直播标题"}, {"intro", "请输入直播简介"}, {"time", "请选择开播时间"}};
        for (String[] f : fields) {
            if (r.get(f[0]).isEmpty()) throw new BackendServer.Fail(f[1]);
        }
        long time;
        try {
            time = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(r.get("time")).getTime() / 1000;
        } catch (ParseException e) {
            throw new BackendServer.Fail("开播时间格式不正确");
        }
        if (time <= now()) throw new BackendServer.Fail("开播时间需晚于当前时间");
        JsonObject row = r.store.find("foreshows", "aid", r.uid());
        if (row == null) {
            row = new JsonObject();
            row.addProperty("aid", r.uid());
            r.store.insert("foreshows", "id", row);
        }
        row.addProperty("pic", r.get("pic"));
        row.addProperty("title", r.get("title"));
        row.addProperty("intro", r.get("intro"));
        row.addProperty("time", time);
        return new JsonObject();
    }

    /** ForeshowNoticeBean of the anchor's preview as seen by viewer uid; time is epoch seconds. */
    private static JsonObject notice(Store store, JsonObject foreshow, int uid) {
        int aid = foreshow.get("aid").getAsInt();
        JsonObject anchor = store.find("users", "uid", aid);
        long time = foreshow.get("time").getAsLong();
        boolean follows = false;
        for (JsonObject f : store.where("follows", "uid", uid)) {
            follows |= f.get("aid").getAsInt() == aid;
        }
        JsonObject data = new JsonObject();
        data.addProperty("title", foreshow.get("title").getAsString());
        data.addProperty("intro", foreshow.get("intro").getAsString());
        data.addProperty("pic", store.imageUrl(foreshow.get("pic").getAsString()));
        data.addProperty("time", String.valueOf(time));
        data.addProperty("md", format(time, "MM月dd日"));
        data.addProperty("hi", format(time, "HH:mm"));
        data.addProperty("goods", store.count("roomgoods", "aid", aid));
        data.addProperty("nickname", anchor.get("nickname").getAsString());
        data.addProperty("icon", store.imageUrl(anchor.get("icon").getAsString()));
        data.addProperty("fans", String.valueOf(store.count("follows", "aid", aid)));
        data.addProperty("isfollow", follows ? 1 : 0);
        data.addProperty("remind", follows ? 1 : 0);
        return data;
    }

    /** The logged-in anchor's own preview for the editor, its time as "yyyy-MM-dd HH:mm". */
    static Object getForeshow(Request r) throws BackendServer.Fail {
        JsonObject foreshow = r.store.find("foreshows", "aid", r.uid());
        if (foreshow == null) throw new BackendServer.Fail("暂无直播预告");
        JsonObject data = notice(r.store, foreshow, r.uid());
        data.addProperty("time", format(foreshow.get("time").getAsLong(), "yyyy-MM-dd HH:mm"));
        return data;
    }

    /** The preview of anchor aid; 102 when the anchor has none (the app then opens the anchor's page). */
    static Object foreshow(Request r) throws BackendServer.Fail {
        JsonObject foreshow = r.store.find("foreshows", "aid", r.getInt("aid", 0));
        if (foreshow == null) throw new BackendServer.Fail(102, "该主播暂无直播预告");
        return notice(r.store, foreshow, r.uid());
    }

    /**
     * Starts the anchor's live (OpenLiveBean: uid, the room's id). title and pic are needed unless foreshow=1,
     * which takes them from the anchor's preview and uses the preview up. 102 while a live of the anchor runs.
     */
    static Object startLive(Request r) throws BackendServer.Fail {
        requireAnchor(r);
        int aid = r.uid();
        if (openLive(r.store, aid) != null) throw new BackendServer.Fail(102, "您有一场直播尚未结束");
        String title = r.get("title"), pic = r.get("pic");
        JsonObject foreshow = r.store.find("foreshows", "aid", aid);
        if (r.getInt("foreshow", 0) == 1) {
            if (foreshow == null) throw new BackendServer.Fail("暂无直播预告");
            title = foreshow.get("title").getAsString();
            pic = foreshow.get("pic").getAsString();
            r.store.table("foreshows").remove(foreshow);
        }
        if (title.isEmpty()) throw new BackendServer.Fail("请输入直播标题");
        if (pic.isEmpty()) throw new BackendServer.Fail("请上传直播封面");
        JsonObject live = new JsonObject();
        live.addProperty("aid", aid);
        live.addProperty("title", title);
        live.addProperty("pic", pic);
        live.addProperty("start", now());
        live.addProperty("end", 0);
        for (String[] figure : START_COUNTS) live.addProperty(figure[0] + "0", count(r.store, aid, figure[1]));
        live.addProperty("gift0", lastId(r.store, "giftlogs"));
        live.addProperty("order0", lastId(r.store, "orders"));
        r.store.insert("lives", "id", live);
        JsonObject room = r.store.find("rooms", "aid", aid);
        if (room == null) {
            room = new JsonObject();
            room.addProperty("aid", aid);
            room.addProperty("good", 0);
            r.store.table("rooms").add(room);
        }
        room.addProperty("islive", 1);
        room.addProperty("title", title);
        room.addProperty("pic", pic);
        JsonObject data = new JsonObject();
        data.addProperty("uid", aid);
        return data;
    }

    /** Ends the anchor's running live; AnchorEndLiveBean: its length in seconds, new fans, gift income and viewers. */
    static Object endLive(Request r) throws BackendServer.Fail {
        int aid = r.uid();
        JsonObject live = openLive(r.store, aid);
        if (live == null) throw new BackendServer.Fail("您当前没有进行中的直播");
        long end = now();
        live.addProperty("end", end);
        JsonObject room = r.store.find("rooms", "aid", aid);
        if (room != null) room.addProperty("islive", 0);
        for (String[] figure : START_COUNTS) {
            live.addProperty(figure[0], Math.max(0, count(r.store, aid, figure[1]) - flag(live, figure[0] + "0")));
        }
        int income = 0;
        for (JsonObject log : r.store.where("giftlogs", "aid", aid)) {
            if (log.get("id").getAsInt() > flag(live, "gift0") && log.has("money")) income += log.get("money").getAsInt();
        }
        double sell = 0;
        for (JsonObject order : r.store.where("orders", "aid", aid)) {
            if (order.get("id").getAsInt() > flag(live, "order0") && order.get("status").getAsInt() >= 1) sell += order.get("money").getAsDouble();
        }
        live.addProperty("income", income);
        live.addProperty("sell", sell);
        JsonObject data = new JsonObject();
        data.addProperty("time", end - live.get("start").getAsLong());
        data.addProperty("fans", flag(live, "fans"));
        data.addProperty("income", flag(live, "income"));
        data.addProperty("view", String.valueOf(flag(live, "view")));
        return data;
    }

    /** A goods of the shops as an anchor can bring it (TaobaoGoodsBean): lowest price, coupon and the anchor's commission. */
    private static JsonObject goodsBean(Store store, JsonObject goods) {
        int id = goods.get("id").getAsInt();
        double price = Double.MAX_VALUE;
        for (JsonObject spec : store.where("specs", "goodsid", id)) price = Math.min(price, spec.get("price").getAsDouble());
        if (price == Double.MAX_VALUE) price = goods.get("line_price").getAsDouble();
        JsonObject coupon = store.find("coupons", "goodsid", id);
        JsonObject bean = new JsonObject();
        bean.addProperty("id", id);
        bean.addProperty("type", 2);
        bean.addProperty("title", goods.get("title").getAsString());
        bean.addProperty("pic", goods.get("pic").getAsJsonArray().get(0).getAsString());
        bean.addProperty("price", String.format("%.2f", price));
        bean.addProperty("coupon", coupon == null ? "0" : coupon.get("money").getAsString());
        bean.addProperty("rate", String.format("%.2f", price * goods.get("invite_rate").getAsDouble() / 100));
        bean.addProperty("explain", 0);
        bean.addProperty("assist", 0);
        return bean;
    }

    /** page, size: the shops' goods, which an anchor can put in the bag (TaobaoGoodsListBean). */
    static Object goods(Request r) throws BackendServer.Fail {
        requireAnchor(r);
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : r.store.table("goods")) all.add(e.getAsJsonObject());
        JsonArray list = new JsonArray();
        for (JsonObject g : page(all, r.getInt("page", 1), r.getInt("size", 15))) {
            JsonObject bean = goodsBean(r.store, g);
            bean.addProperty("pic", r.store.imageUrl(bean.get("pic").getAsString()));
            list.add(bean);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** goods: JSON array of the goods (by id) that make up the anchor's bag now; the goods kept keep their push state. */
    static Object addGoods(Request r) throws BackendServer.Fail {
        requireAnchor(r);
        int aid = r.uid();
        JsonArray sent = JsonParser.parseString(r.get("goods")).getAsJsonArray();
        if (sent.size() > 99) throw new BackendServer.Fail("最多选择99件商品");
        List<JsonObject> old = r.store.where("roomgoods", "aid", aid);
        List<JsonObject> bag = new ArrayList<>();
        for (JsonElement e : sent) {
            String id = e.getAsJsonObject().get("id").getAsString();
            JsonObject goods = r.store.find("goods", "id", id);
            if (goods == null) throw new BackendServer.Fail("商品不存在或已下架");
            JsonObject row = goodsBean(r.store, goods);
            row.addProperty("aid", aid);
            for (JsonObject o : old) {
                if (o.get("id").getAsString().equals(id)) {
                    row.add("explain", o.get("explain"));
                    row.add("assist", o.get("assist"));
                }
            }
            bag.add(row);
        }
        for (JsonObject o : old) r.store.table("roomgoods").remove(o);
        for (JsonObject row : bag) r.store.table("roomgoods").add(row);
        return new JsonObject();
    }

    /** The rows of one page (page from 1). */
    static <T> List<T> page(List<T> rows, int page, int size) {
        int from = (int) Math.min(rows.size(), (long) (Math.max(1, page) - 1) * size);
        return rows.subList(from, (int) Math.min(rows.size(), (long) from + size));
    }

    /** The users in table (masters, kicks, nosays) of the anchor's room, page by page (FansFunctonModel). */
    private static Object members(Request r, String table, int page, int size) throws BackendServer.Fail {
        requireAnchor(r);
        JsonArray list = new JsonArray();
        for (JsonObject row : page(r.store.where(table, "aid", r.uid()), page, size)) {
            JsonObject u = r.store.find("users", "uid", row.get("uid").getAsInt());
            JsonObject bean = new JsonObject();
            bean.addProperty("uid", u.get("uid").getAsInt());
            bean.addProperty("nickname", u.get("nickname").getAsString());
            bean.addProperty("icon", r.store.imageUrl(u.get("icon").getAsString()));
            list.add(bean);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** uid, aid, type 0: the anchor or a room manager of aid lets a kicked user back into the room (kicking goes over the chat). */
    static Object kick(Request r) throws BackendServer.Fail {
        int aid = r.getInt("aid", 0), uid = r.getInt("uid", 0);
        if (aid != r.uid() && r.store.where("masters", "aid", aid).stream().noneMatch(m -> m.get("uid").getAsInt() == r.uid())) {
            throw new BackendServer.Fail("您没有权限");
        }
        JsonObject row = r.store.where("kicks", "aid", aid).stream().filter(k -> k.get("uid").getAsInt() == uid).findFirst().orElse(null);
        if (row == null) throw new BackendServer.Fail("该用户未被踢出");
        r.store.table("kicks").remove(row);
        return new JsonObject();
    }
}
