// Part of the backend stand-in (see BackendServer): the endpoints of the live room as a viewer (room info, goods, gifts, recharge).
// Tables: rooms (aid, islive, title, pic, good, score), roomgoods (aid + the goods as TaobaoGoodsBean), gifts,
// and what the chat server keeps (see ChatServer): views, shares, giftlogs, masters, nosays, kicks.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class RoomApi {

    static void register() {
        BackendServer.add("live/info", true, RoomApi::info);
        BackendServer.add("live/mygoods", true, RoomApi::myGoods);
        BackendServer.add("live/guess", true, RoomApi::guess);
        BackendServer.add("live/shareorder", true, RoomApi::shareOrder);
        BackendServer.add("member/infocard", true, RoomApi::infoCard);
        BackendServer.add("gift/list", true, RoomApi::giftList);
        BackendServer.add("pay/list", true, RoomApi::payList);
    }

    /** aid: the room (AnchorRoomInforBean): anchor, viewing member, counts, neighbours among the living rooms, stream, share, kick. */
    static Object info(Request r) throws BackendServer.Fail {
        Store s = r.store;
        int aid = r.getInt("aid", 0);
        JsonObject room = s.find("rooms", "aid", aid);
        JsonObject owner = s.find("users", "uid", aid);
        if (room == null || owner == null) throw new BackendServer.Fail("直播间不存在");
        boolean live = room.get("islive").getAsInt() == 1;
        JsonObject anchor = user(s, owner, aid);
        anchor.addProperty("live", live ? 1 : 0);
        anchor.addProperty("isfollow", pair(s, "follows", r.uid(), aid) ? 1 : 0);
        anchor.addProperty("view", String.valueOf(s.count("views", "aid", aid)));
        JsonObject shop = s.find("shops", "uid", aid);
        anchor.addProperty("mid", shop == null ? 0 : shop.get("id").getAsInt());
        JsonObject member = user(s, r.user, aid);
        for (String field : new String[]{"money", "point"}) member.addProperty(field, r.user.has(field) ? r.user.get(field).getAsInt() : 0);

        JsonObject roomBean = new JsonObject();
        roomBean.addProperty("good", room.get("good").getAsInt());
        roomBean.addProperty("goodsnum", s.count("roomgoods", "aid", aid));
        roomBean.addProperty("online", ChatServer.online(aid));
        List<JsonObject> living = living(s);
        int i = living.indexOf(room);
        roomBean.addProperty("prev", i > 0 ? living.get(i - 1).get("aid").getAsInt() : 0);
        roomBean.addProperty("next", i >= 0 && i < living.size() - 1 ? living.get(i + 1).get("aid").getAsInt() : 0);
        for (JsonObject g : s.where("roomgoods", "aid", aid)) {
            if (g.get("explain").getAsInt() == 1) roomBean.add("explain", goods(s, g));
            if (g.get("assist").getAsInt() == 1) roomBean.add("assist", goods(s, g));
        }

        String base = System.getProperty("doudeduo.baseUrl", "http://127.0.0.1:" + Integer.getInteger("doudeduo.port", 18080) + "/");
        JsonObject share = new JsonObject();
        share.addProperty("title", room.get("title").getAsString());
        share.addProperty("intro", owner.get("nickname").getAsString() + " 正在直播，快来看看");
        share.addProperty("pic", s.imageUrl(owner.get("icon").getAsString()));
        share.addProperty("url", base + "live/share?param=" + aid);

        JsonObject data = new JsonObject();
        data.add("anchor", anchor);
        data.add("member", member);
        data.add("room", roomBean);
        if (live) {
            JsonObject stream = new JsonObject();
            stream.addProperty("flv", base + "live/" + aid + ".flv");
            if (aid == r.uid()) stream.addProperty("push", base.replaceFirst("^https?", "rtmp") + "live/" + aid);
            data.add("stream", stream);
        }
        data.add("share", share);
        data.addProperty("kick", pair(s, "kicks", r.uid(), aid) ? 1 : 0);
        return data;
    }

    /** aid: the goods in the anchor's bag (MyBagGoodsModel). */
    static Object myGoods(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject g : r.store.where("roomgoods", "aid", r.getInt("aid", 0))) list.add(goods(r.store, g));
        JsonObject data = new JsonObject();
        data.addProperty("count", list.size());
        data.add("list", list);
        return data;
    }

    /** The living rooms to suggest (GuessAnchorModelList of AnchorItemInforBean). */
    static Object guess(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject room : living(r.store)) {
            JsonObject owner = r.store.find("users", "uid", room.get("aid").getAsInt());
            JsonObject card = new JsonObject();
            card.addProperty("aid", room.get("aid").getAsInt());
            card.addProperty("islive", 1);
            card.addProperty("title", room.get("title").getAsString());
            card.addProperty("pic", r.store.imageUrl(room.get("pic").getAsString()));
            card.addProperty("good", room.get("good").getAsString());
            card.addProperty("nickname", owner.get("nickname").getAsString());
            card.addProperty("icon", r.store.imageUrl(owner.get("icon").getAsString()));
            list.add(card);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** aid: who shared the room most (AppBanDataBean: nickname, icon, num). */
    static Object shareOrder(Request r) {
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        for (JsonObject row : r.store.where("shares", "aid", r.getInt("aid", 0))) counts.merge(row.get("uid").getAsInt(), 1, Integer::sum);
        JsonArray list = new JsonArray();
        counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
            JsonObject u = r.store.find("users", "uid", e.getKey());
            JsonObject row = new JsonObject();
            row.addProperty("nickname", u.get("nickname").getAsString());
            row.addProperty("icon", r.store.imageUrl(u.get("icon").getAsString()));
            row.addProperty("num", String.valueOf(e.getValue()));
            list.add(row);
        });
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** uid, aid: a member's card in the room: profile, follow counts, whether I follow them, their gifts here (spend). */
    static Object infoCard(Request r) throws BackendServer.Fail {
        Store s = r.store;
        int uid = r.getInt("uid", 0);
        int aid = r.getInt("aid", 0);
        JsonObject u = s.find("users", "uid", uid);
        if (u == null) throw new BackendServer.Fail("用户不存在");
        JsonObject data = user(s, u, aid);
        for (String field : new String[]{"intro", "prov", "city"}) {
            if (u.has(field)) data.addProperty(field, u.get(field).getAsString());
        }
        data.addProperty("isfollow", pair(s, "follows", r.uid(), uid) ? 1 : 0);
        data.addProperty("follow", s.count("follows", "uid", uid));
        data.addProperty("fans", s.count("follows", "aid", uid));
        int spend = 0;
        for (JsonObject log : s.where("giftlogs", "aid", aid)) {
            if (log.get("uid").getAsInt() == uid && log.has("money")) spend += log.get("money").getAsInt();
        }
        data.addProperty("spend", String.valueOf(spend));
        return data;
    }

    /** source: the gifts of the gift panel (1 entertainment, 2 shopping live). */
    static Object giftList(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject g : r.store.where("gifts", "source", r.getInt("source", 0))) {
            JsonObject gift = new JsonObject();
            for (String field : new String[]{"id", "name", "price", "point"}) gift.add(field, g.get(field));
            gift.addProperty("icon", r.store.imageUrl(g.get("icon").getAsString()));
            list.add(gift);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** The recharge tiles of the config: money and the diamonds it buys. */
    static Object payList(Request r) {
        JsonObject pay = r.store.config().getAsJsonObject("pay");
        JsonArray list = new JsonArray();
        for (JsonElement money : pay.getAsJsonArray("recharge")) {
            JsonObject tile = new JsonObject();
            tile.addProperty("money", money.getAsInt());
            tile.addProperty("diamond", money.getAsInt() * pay.get("ratio").getAsInt());
            list.add(tile);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    /** The living rooms in the order of the home list, by score. */
    private static List<JsonObject> living(Store s) {
        List<JsonObject> rooms = s.where("rooms", "islive", 1);
        rooms.sort(Comparator.comparingInt((JsonObject o) -> o.has("score") ? o.get("score").getAsInt() : 0).reversed());
        return rooms;
    }

    /** A row of roomgoods as the app reads it (TaobaoGoodsBean). */
    static JsonObject goods(Store s, JsonObject row) {
        JsonObject g = row.deepCopy();
        g.remove("aid");
        g.addProperty("pic", s.imageUrl(row.get("pic").getAsString()));
        return g;
    }

    /** A user as the room shows them (AppUserInforBean), with their manager and mute state in the room of aid. */
    private static JsonObject user(Store s, JsonObject u, int aid) {
        int uid = u.get("uid").getAsInt();
        JsonObject data = new JsonObject();
        data.addProperty("uid", uid);
        data.addProperty("nickname", u.get("nickname").getAsString());
        data.addProperty("icon", s.imageUrl(u.get("icon").getAsString()));
        data.addProperty("num", u.get("num").getAsString());
        data.addProperty("level", u.get("level").getAsInt());
        data.addProperty("sex", u.has("sex") ? u.get("sex").getAsInt() : 0);
        data.addProperty("master", pair(s, "masters", uid, aid) ? 1 : 0);
        data.addProperty("nosay", pair(s, "nosays", uid, aid) ? 1 : 0);
        return data;
    }

    /** Whether table has the row (uid, aid). */
    static boolean pair(Store s, String table, int uid, int aid) {
        return s.where(table, "aid", aid).stream().anyMatch(row -> row.get("uid").getAsInt() == uid);
    }
}
