// Part of the backend stand-in (see BackendServer): the endpoints of the home and discovery screens (live list, search, anchor pages, notices).
// Tables: "rooms" (one per anchor: aid, islive, title, pic, good = likes, score = popularity, tag, pk), "ads"
// (banners: place "live" here, title, pic, url), "notices" (type 1 official / 2 system, uid 0 for everyone or the
// user it is for, title, content, pic, link, addTime), "notice_reads" (uid, type, nid: read up to notice nid) and
// "follows" (uid follows anchor aid); it reads the bags ("roomgoods"), previews ("foreshows") and "shops".
// A url or link "h5/NAME" is a page of this server (stubs/server/h5/NAME).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

class HomeApi {

    static void register() {
        BackendServer.add("live/index", true, HomeApi::liveIndex);
        BackendServer.add("live/recommend", true, HomeApi::recommend);
        BackendServer.add("common/search", true, HomeApi::search);
        BackendServer.add("common/follow", true, HomeApi::follow);
        BackendServer.add("member/home", true, HomeApi::home);
        BackendServer.add("common/notice_index", true, HomeApi::noticeIndex);
        BackendServer.add("common/notice_list", true, HomeApi::noticeList);
    }

    /** page, size: the rooms (live first, then by score) page by page, the followed anchors who are live, and the live banner ads (AnchorLiveListBean). */
    static Object liveIndex(Request r) {
        List<JsonObject> rooms = rooms(r.store);
        JsonArray follow = new JsonArray();
        for (JsonObject room : rooms) {
            if (num(room, "islive") == 1 && follows(r.store, r.uid(), num(room, "aid"))) follow.add(item(r.store, room));
        }
        JsonArray list = new JsonArray();
        for (JsonObject room : AnchorApi.page(rooms, r.getInt("page", 1), r.getInt("size", 10))) list.add(item(r.store, room));
        JsonArray ads = new JsonArray();
        for (JsonObject a : r.store.where("ads", "place", "live")) {
            JsonObject ad = new JsonObject();
            ad.addProperty("title", text(a, "title"));
            ad.addProperty("pic", r.store.imageUrl(text(a, "pic")));
            ad.addProperty("url", pageUrl(r.store, text(a, "url")));
            ads.add(ad);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("ads", ads);
        data.add("follow", follow);
        return data;
    }

    /** Up to 10 anchors the user does not follow yet, live first, then by score (RecommendAnchorListBean). */
    static Object recommend(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject room : rooms(r.store)) {
            int aid = num(room, "aid");
            if (aid != r.uid() && !follows(r.store, r.uid(), aid) && list.size() < 10) list.add(item(r.store, room));
        }
        return listOf(list);
    }

    /** keywords: the anchors whose nickname holds it or whose ID number it is (SearchResultListBean). */
    static Object search(Request r) throws BackendServer.Fail {
        String words = r.get("keywords");
        if (words.isEmpty()) throw new BackendServer.Fail("请输入搜索内容");
        JsonArray list = new JsonArray();
        for (JsonObject u : r.store.where("users", "anchor", 1)) {
            if (text(u, "nickname").contains(words) || text(u, "num").equals(words)) list.add(profile(r, u));
        }
        return listOf(list);
    }

    /** follow: the uid to follow, or to unfollow when the user follows them already; live: 1 when done in the room. */
    static Object follow(Request r) throws BackendServer.Fail {
        int aid = r.getInt("follow", 0);
        if (r.store.find("users", "uid", aid) == null) throw new BackendServer.Fail("用户不存在");
        if (aid == r.uid()) throw new BackendServer.Fail("不能关注自己");
        JsonObject row = null;
        for (JsonObject f : r.store.where("follows", "uid", r.uid())) {
            if (num(f, "aid") == aid) row = f;
        }
        if (row != null) {
            r.store.table("follows").remove(row);
        } else {
            row = new JsonObject();
            row.addProperty("uid", r.uid());
            row.addProperty("aid", aid);
            r.store.table("follows").add(row);
        }
        return new JsonObject();
    }

    /** uid: an anchor's page (AppUserInforBean): profile, counts, live or preview state, shop and the goods of the bag. */
    static Object home(Request r) throws BackendServer.Fail {
        int uid = r.getInt("uid", 0);
        JsonObject u = r.store.find("users", "uid", uid);
        if (u == null) throw new BackendServer.Fail("用户不存在");
        JsonObject room = r.store.find("rooms", "aid", uid);
        JsonObject foreshow = r.store.find("foreshows", "aid", uid);
        JsonObject shop = r.store.find("shops", "uid", uid);
        JsonObject data = profile(r, u);
        data.addProperty("follow", r.store.count("follows", "uid", uid));
        data.addProperty("fans", r.store.count("follows", "aid", uid));
        data.addProperty("good", room == null ? 0 : num(room, "good"));
        data.addProperty("foreshow", foreshow == null ? 0 : num(foreshow, "id"));
        data.addProperty("time", foreshowTime(r.store, uid));
        JsonObject cover = data.get("live").getAsInt() == 1 ? room : foreshow;
        data.addProperty("pic", cover == null ? "" : r.store.imageUrl(text(cover, "pic")));
        data.addProperty("mid", shop == null ? 0 : num(shop, "id"));
        JsonArray goods = new JsonArray();
        for (JsonObject g : r.store.where("roomgoods", "aid", uid)) {
            JsonObject row = r.store.find("goods", "id", num(g, "id"));
            JsonObject item = new JsonObject();
            item.addProperty("id", num(g, "id"));
            item.addProperty("title", text(g, "title"));
            item.addProperty("pic", r.store.imageUrl(text(g, "pic")));
            item.addProperty("price", text(g, "price"));
            item.addProperty("inviteMoney", text(g, "rate"));
            item.addProperty("sale", row == null ? "0" : text(row, "sale"));
            goods.add(item);
        }
        data.addProperty("goodsCount", String.valueOf(goods.size()));
        data.add("goods", goods);
        return data;
    }

    /** The newest system message (message) and official notice (notice) of the user, each with the count not read yet (ConversaitonModel). */
    static Object noticeIndex(Request r) {
        JsonObject data = new JsonObject();
        data.add("message", latest(r, 2));
        data.add("notice", latest(r, 1));
        return data;
    }

    private static JsonObject latest(Request r, int type) {
        List<JsonObject> notices = notices(r, type);
        int read = 0;
        for (JsonObject row : r.store.where("notice_reads", "uid", r.uid())) {
            if (num(row, "type") == type) read = num(row, "nid");
        }
        int unread = 0;
        for (JsonObject n : notices) {
            if (num(n, "id") > read) unread++;
        }
        JsonObject data = new JsonObject();
        data.addProperty("content", notices.isEmpty() ? "" : text(notices.get(0), "content"));
        data.addProperty("addTime", notices.isEmpty() ? "" : text(notices.get(0), "addTime"));
        data.addProperty("num", unread);
        return data;
    }

    /** page, size, type (1 official, 2 system): the user's notices, newest first (NoticeListModel); they count as read from now on. */
    static Object noticeList(Request r) {
        int type = r.getInt("type", 0);
        List<JsonObject> notices = notices(r, type);
        JsonArray list = new JsonArray();
        for (JsonObject n : AnchorApi.page(notices, r.getInt("page", 1), r.getInt("size", 10))) {
            JsonObject item = new JsonObject();
            item.addProperty("title", text(n, "title"));
            item.addProperty("content", text(n, "content"));
            item.addProperty("pic", r.store.imageUrl(text(n, "pic")));
            item.addProperty("link", pageUrl(r.store, text(n, "link")));
            item.addProperty("addTime", text(n, "addTime"));
            list.add(item);
        }
        if (!notices.isEmpty()) {
            JsonObject read = null;
            for (JsonObject row : r.store.where("notice_reads", "uid", r.uid())) {
                if (num(row, "type") == type) read = row;
            }
            if (read == null) {
                read = new JsonObject();
                read.addProperty("uid", r.uid());
                read.addProperty("type", type);
                r.store.table("notice_reads").add(read);
            }
            read.addProperty("nid", num(notices.get(0), "id"));
        }
        return listOf(list);
    }

    /** The notices of type for everyone or for this user, newest first. */
    private static List<JsonObject> notices(Request r, int type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject n : r.store.where("notices", "type", type)) {
            if (num(n, "uid") == 0 || num(n, "uid") == r.uid()) rows.add(n);
        }
        rows.sort(Comparator.comparingInt((JsonObject n) -> num(n, "id")).reversed());
        return rows;
    }

    /** All rooms, the live ones first, each part by score. */
    private static List<JsonObject> rooms(Store store) {
        List<JsonObject> rooms = new ArrayList<>();
        store.table("rooms").forEach(e -> rooms.add(e.getAsJsonObject()));
        rooms.sort(Comparator.comparingInt((JsonObject o) -> num(o, "islive")).thenComparingInt(o -> num(o, "score")).reversed());
        return rooms;
    }

    /** A room card (AnchorItemInforBean) with its anchor, preview time ("0" for none) and the goods of its bag. */
    private static JsonObject item(Store store, JsonObject room) {
        int aid = num(room, "aid");
        JsonObject anchor = store.find("users", "uid", aid);
        JsonObject data = new JsonObject();
        data.addProperty("aid", aid);
        data.addProperty("islive", num(room, "islive"));
        String time = foreshowTime(store, aid);
        data.addProperty("foreshow", time.isEmpty() ? "0" : time);
        data.addProperty("title", text(room, "title"));
        data.addProperty("nickname", text(anchor, "nickname"));
        data.addProperty("icon", store.imageUrl(text(anchor, "icon")));
        data.addProperty("pic", store.imageUrl(text(room, "pic")));
        data.addProperty("tag", text(room, "tag"));
        data.addProperty("good", String.valueOf(num(room, "good")));
        data.addProperty("score", String.valueOf(num(room, "score")));
        data.addProperty("pk", num(room, "pk"));
        JsonArray goods = new JsonArray();
        for (JsonObject g : store.where("roomgoods", "aid", aid)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", num(g, "id"));
            item.addProperty("pic", store.imageUrl(text(g, "pic")));
            item.addProperty("price", text(g, "price"));
            goods.add(item);
        }
        data.add("goods", goods);
        return data;
    }

    /** A user as a search result or page (AppUserInforBean): whether they are live and whether the user follows them. */
    private static JsonObject profile(Request r, JsonObject u) {
        int uid = num(u, "uid");
        JsonObject room = r.store.find("rooms", "aid", uid);
        JsonObject data = new JsonObject();
        data.addProperty("uid", uid);
        data.addProperty("nickname", text(u, "nickname"));
        data.addProperty("icon", r.store.imageUrl(text(u, "icon")));
        data.addProperty("intro", text(u, "intro"));
        data.addProperty("live", room == null ? 0 : num(room, "islive"));
        data.addProperty("isfollow", follows(r.store, r.uid(), uid) ? 1 : 0);
        return data;
    }

    /** The time of the anchor's preview as "MM-dd HH:mm", "" when there is none. */
    private static String foreshowTime(Store store, int aid) {
        JsonObject foreshow = store.find("foreshows", "aid", aid);
        return foreshow == null ? "" : new SimpleDateFormat("MM-dd HH:mm").format(new Date(foreshow.get("time").getAsLong() * 1000));
    }

    private static boolean follows(Store store, int uid, int aid) {
        for (JsonObject f : store.where("follows", "uid", uid)) {
            if (num(f, "aid") == aid) return true;
        }
        return false;
    }

    /** The address of a page of this server, served beside the images; a full address stays as it is. */
    static String pageUrl(Store store, String name) {
        return name.isEmpty() || name.startsWith("http") ? name : URI.create(store.imageBaseUrl).resolve("../" + name).toString();
    }

    private static JsonObject listOf(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static String text(JsonObject row, String field) {
        return row == null || !row.has(field) || row.get(field).isJsonNull() ? "" : row.get(field).getAsString();
    }

    private static int num(JsonObject row, String field) {
        return row == null || !row.has(field) || row.get(field).isJsonNull() ? 0 : row.get(field).getAsInt();
    }
}
