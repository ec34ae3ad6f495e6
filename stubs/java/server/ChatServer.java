// Stand-in for the live room's socket.io chat server (host service), handed on to the served socket.io
// server package netty-socketio, which speaks the protocol of the app's socket.io-client 1.0.1
// (Engine.IO 3). Port doudeduo.imPort (default 18081); a connection must carry curtime, nonce and
// token = MD5(curtime + nonce + doudeduo.socketKey). "inroom" {aid, uid, icon, nickname} puts the
// connection in the room of anchor aid; the room's events then go to its members with the sender's
// uid, nickname and icon. Gifts are charged to the sender's balance; mutes, kicks, room managers, likes,
// shares and chat lines are kept in the backend's store (tables nosays, kicks, masters, views, shares,
// chats, giftlogs).
package server;

import com.corundumstudio.socketio.BroadcastOperations;
import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class ChatServer {
    private static final ObjectMapper mapper = new ObjectMapper();
    private static SocketIOServer server;
    private static Store store;

    /** What an event does with its payload m, for the member who sent it. */
    private interface Handler {
        void handle(SocketIOClient client, Map<?, ?> m);
    }

    /** Starts the server on doudeduo.imPort; when the port is taken by a running server, uses that one. */
    static void start(Store s) {
        store = s;
        String key = System.getProperty("doudeduo.socketKey", "doudeduo-dev-key");
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(Integer.getInteger("doudeduo.imPort", 18081));
        // Takes the port again while the last run's connections still hold it (TIME_WAIT), as a restarting server does.
        config.getSocketConfig().setReuseAddress(true);
        config.setAuthorizationListener(d -> BackendServer.md5(d.getSingleUrlParam("curtime") + d.getSingleUrlParam("nonce") + key)
                .equals(d.getSingleUrlParam("token")));
        server = new SocketIOServer(config);
        on("inroom", ChatServer::inroom);
        on("chat", (c, m) -> {
            if (RoomApi.pair(store, "nosays", uid(c), aid(c))) return;
            store.table("chats").add(member(aid(c), uid(c)));
            send(c, "chat", from(c, "msg", String.valueOf(m.get("msg"))), false);
        });
        on("good", (c, m) -> {
            int num = ((Number) m.get("num")).intValue();
            JsonObject room = store.find("rooms", "aid", aid(c));
            if (room != null) room.addProperty("good", room.get("good").getAsInt() + num);
            JsonObject data = from(c, null, null);
            data.addProperty("num", num);
            send(c, "good", data, false);
        });
        on("follow", (c, m) -> send(c, "follow", from(c, null, null), true));
        on("buy", (c, m) -> send(c, "buy", from(c, null, null), true));
        on("share", (c, m) -> {
            JsonObject row = new JsonObject();
            row.addProperty("aid", aid(c));
            row.addProperty("uid", uid(c));
            store.insert("shares", "id", row);
            send(c, "share", from(c, null, null), true);
        });
        on("gift", ChatServer::gift);
        on("nosay", (c, m) -> moderate(c, m, "nosays", " 被禁言", " 被解除禁言"));
        on("master", (c, m) -> {
            if (uid(c) == aid(c)) moderate(c, m, "masters", " 被设为管理员", " 被取消管理员");
        });
        on("kick", (c, m) -> {
            if (!manager(c)) return;
            int uid = ((Number) m.get("uid")).intValue();
            if (!RoomApi.pair(store, "kicks", uid, aid(c))) store.table("kicks").add(member(aid(c), uid));
            send(c, "kick", notice(m, 0, " 被踢出直播间"), true);
        });
        on("recommend", ChatServer::recommend);
        on("goods", (c, m) -> {
            if (uid(c) != aid(c)) return;
            JsonObject data = new JsonObject();
            data.addProperty("num", store.count("roomgoods", "aid", aid(c)));
            send(c, "goods", data, true);
        });
        on("live:over", (c, m) -> {
            if (uid(c) != aid(c)) return;
            JsonObject data = new JsonObject();
            data.addProperty("view", String.valueOf(store.count("views", "aid", aid(c))));
            send(c, "live:over", data, true);
        });
        server.addDisconnectListener(c -> {
            synchronized (store) {
                if (c.has("aid")) send(c, "outroom", from(c, null, null), false);
            }
        });
        try {
            server.start();
            System.out.println("[chat] listening on http://127.0.0.1:" + config.getPort() + "/");
        } catch (Exception e) {
            System.out.println("[chat] port " + config.getPort() + " in use: using the server already running there");
        }
    }

    /** The members connected to the room of anchor aid. */
    static int online(int aid) {
        return server.getRoomOperations(room(aid)).getClients().size();
    }

    private static void on(String event, Handler handler) {
        server.addEventListener(event, Map.class, (client, m, ack) -> {
            try {
                synchronized (store) {
                    if (event.equals("inroom") || client.has("aid")) handler.handle(client, m);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        });
    }

    /** Joins the room (once; not when kicked out of it) and tells its members, the newcomer too; counts the viewer once for the room. */
    private static void inroom(SocketIOClient c, Map<?, ?> m) {
        int aid = ((Number) m.get("aid")).intValue();
        int uid = ((Number) m.get("uid")).intValue();
        if (RoomApi.pair(store, "kicks", uid, aid) || c.has("aid") && aid(c) == aid) return;
        if (c.has("aid")) c.leaveRoom(room(aid(c)));
        c.set("aid", aid);
        c.set("uid", uid);
        c.set("nickname", m.get("nickname") == null ? "" : m.get("nickname"));
        c.set("icon", m.get("icon") == null ? "" : m.get("icon"));
        c.joinRoom(room(aid));
        if (uid != aid && !RoomApi.pair(store, "views", uid, aid)) store.table("views").add(member(aid, uid));
        send(c, "inroom", from(c, null, null), true);
    }

    /** gid, num: charges the gift's points (or else its diamonds) to the sender, then shows it to the room. */
    private static void gift(SocketIOClient c, Map<?, ?> m) {
        JsonObject gift = store.find("gifts", "id", m.get("gid"));
        JsonObject user = store.find("users", "uid", uid(c));
        int num = ((Number) m.get("num")).intValue();
        if (gift == null || user == null || num <= 0) return;
        boolean points = gift.get("point").getAsInt() > 0;
        String field = points ? "point" : "money";
        int cost = gift.get(points ? "point" : "price").getAsInt() * num;
        int balance = user.has(field) ? user.get(field).getAsInt() : 0;
        if (balance < cost) return;
        user.addProperty(field, balance - cost);
        JsonObject log = member(aid(c), uid(c));
        log.addProperty("gid", gift.get("id").getAsInt());
        log.addProperty("num", num);
        log.addProperty(field, cost);
        store.insert("giftlogs", "id", log);
        JsonObject data = from(c, "name", gift.get("name").getAsString());
        data.addProperty("gicon", store.imageUrl(gift.get("icon").getAsString()));
        data.addProperty("num", num);
        send(c, "gift", data, true);
    }

    /** uid, nickname: the anchor or a room manager turns the member's row in table on or off (type 1 or 0). */
    private static void moderate(SocketIOClient c, Map<?, ?> m, String table, String on, String off) {
        if (!manager(c)) return;
        int uid = ((Number) m.get("uid")).intValue();
        JsonObject row = store.where(table, "aid", aid(c)).stream().filter(r -> r.get("uid").getAsInt() == uid).findFirst().orElse(null);
        if (row == null) store.table(table).add(member(aid(c), uid));
        else store.table(table).remove(row);
        send(c, table.substring(0, table.length() - 1), notice(m, row == null ? 1 : 0, row == null ? on : off), true);
    }

    /** id, type (1 explained, 2 shown beside), action (1 on, 0 off): the anchor marks the goods of the bag. */
    private static void recommend(SocketIOClient c, Map<?, ?> m) {
        if (uid(c) != aid(c)) return;
        String field = ((Number) m.get("type")).intValue() == 1 ? "explain" : "assist";
        String other = field.equals("explain") ? "assist" : "explain";
        boolean on = ((Number) m.get("action")).intValue() == 1;
        JsonObject data = new JsonObject();
        for (JsonObject g : store.where("roomgoods", "aid", aid(c))) {
            boolean it = g.get("id").getAsString().equals(String.valueOf(m.get("id")));
            if (on || it) g.addProperty(field, on && it ? 1 : 0);
            if (on && it) g.addProperty(other, 0);
        }
        for (JsonObject g : store.where("roomgoods", "aid", aid(c))) {
            if (g.get("explain").getAsInt() == 1) data.add("explain", RoomApi.goods(store, g));
            if (g.get("assist").getAsInt() == 1) data.add("assist", RoomApi.goods(store, g));
        }
        send(c, "recommend", data, true);
    }

    private static boolean manager(SocketIOClient c) {
        return uid(c) == aid(c) || RoomApi.pair(store, "masters", uid(c), aid(c));
    }

    private static JsonObject notice(Map<?, ?> m, int type, String what) {
        JsonObject data = new JsonObject();
        data.addProperty("uid", ((Number) m.get("uid")).intValue());
        data.addProperty("nickname", String.valueOf(m.get("nickname")));
        data.addProperty("type", type);
        data.addProperty("msg", m.get("nickname") + what);
        return data;
    }

    private static JsonObject member(int aid, int uid) {
        JsonObject row = new JsonObject();
        row.addProperty("aid", aid);
        row.addProperty("uid", uid);
        return row;
    }

    /** The sender's uid, nickname and icon, and one more field when key is not null. */
    private static JsonObject from(SocketIOClient c, String key, String value) {
        JsonObject data = new JsonObject();
        data.addProperty("uid", uid(c));
        data.addProperty("nickname", (String) c.get("nickname"));
        data.addProperty("icon", (String) c.get("icon"));
        if (key != null) data.addProperty(key, value);
        return data;
    }

    /** Sends the event to the members of the sender's room, the sender too when toSender. */
    private static void send(SocketIOClient c, String event, JsonElement data, boolean toSender) {
        try {
            Object node = mapper.readTree(data.toString());
            BroadcastOperations room = server.getRoomOperations(room(aid(c)));
            if (toSender) room.sendEvent(event, node);
            else room.sendEvent(event, c, node);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String room(int aid) {
        return "live_room_" + aid;
    }

    private static int aid(SocketIOClient c) {
        return c.get("aid");
    }

    private static int uid(SocketIOClient c) {
        return c.get("uid");
    }
}
