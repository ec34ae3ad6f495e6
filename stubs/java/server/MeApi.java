// Part of the backend stand-in (see BackendServer): the endpoints of the Me tab (profile, relations, footprints, invites, income, delivery and write-off).
// Tables (stubs/server/me.json): "incomes" (uid, kind: live, sell, chat or invite, money; an invite income has from: the
// invited buyer, and ordernum), "exchanges" (uid, money, diamonds), "cashes" (uid, money, cost, real, alipay, status 0 under
// review, 1 paid, 2 refused, addtime), "exps" (uid, exp, title), "levels" (level, exp: where it starts) and "history"
// (uid, type 1 with aid: a room, or type 2 with goodsid, time). Users gain inviter, bindtime, alipay, alipayname; a
// written-off pickup order gets status 3. It reads users, follows, rooms, goods, specs, shops, orders and pickups.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

class MeApi {
    /** Profile fields that member/editinfo takes, and those that count towards the profile's percent. */
    private static final String[] EDIT_FIELDS = {"icon", "nickname", "intro", "sex", "truename"};
    private static final String[] PROFILE_FIELDS = {"icon", "nickname", "intro", "sex", "mobile"};
    /** Cash-out rules: the least amount and the fee's share of it. */
    private static final BigDecimal CASH_MIN = new BigDecimal("10");
    private static final BigDecimal CASH_FEE = new BigDecimal("0.06");

    static void register() {
        MemberApi.INFOR_SOURCES.put("editinfo", MeApi::editPage);
        MemberApi.INFOR_SOURCES.put("mobile", MeApi::mobile);
        MemberApi.INFOR_SOURCES.put("level", MeApi::level);
        BackendServer.add("member/editinfo", true, MeApi::editInfo);
        BackendServer.add("member/bind_moblie", true, MeApi::bindMobile);
        BackendServer.add("member/relation", true, MeApi::relation);
        BackendServer.add("member/history", true, MeApi::history);
        BackendServer.add("member/historydel", true, MeApi::historyDel);
        BackendServer.add("member/bindinvite", true, MeApi::bindInvite);
        BackendServer.add("member/inviteorder", true, MeApi::inviteOrder);
        BackendServer.add("member/invitemember", true, r -> invitees(r, false));
        BackendServer.add("member/invitebuyer", true, r -> invitees(r, true));
        BackendServer.add("member/invitegoodsorder", true, MeApi::inviteGoodsOrder);
        BackendServer.add("member/income", true, MeApi::income);
        BackendServer.add("member/exchange", true, MeApi::exchange);
        BackendServer.add("member/cash", true, MeApi::cash);
        BackendServer.add("member/bindalipay", true, MeApi::bindAlipay);
        BackendServer.add("member/cashlog", true, MeApi::cashLog);
        BackendServer.add("member/deliver", true, MeApi::deliver);
        BackendServer.add("member/deliverlist", true, MeApi::deliverList);
        BackendServer.add("shop/ordercheck", true, MeApi::orderCheck);
        BackendServer.add("shop/ordercheckdo", true, MeApi::orderCheckDo);
    }

    /** The edit screen's profile (AppUserInforBean). */
    private static Object editPage(Request r) {
        JsonObject u = r.user;
        JsonObject data = new JsonObject();
        data.addProperty("uid", r.uid());
        for (String f : new String[]{"nickname", "intro", "num", "mobile", "truename"}) data.addProperty(f, text(u, f));
        data.addProperty("icon", r.store.imageUrl(text(u, "icon")));
        data.addProperty("sex", number(u, "sex").intValue());
        data.addProperty("seller", number(u, "seller").intValue());
        data.addProperty("percent", percent(u));
        return data;
    }

    /** The bound mobile (EmptyObject.mobile); refused when none is bound. */
    private static Object mobile(Request r) throws BackendServer.Fail {
        if (text(r.user, "mobile").isEmpty()) throw new BackendServer.Fail("未绑定手机号");
        JsonObject data = new JsonObject();
        data.addProperty("mobile", text(r.user, "mobile"));
        return data;
    }

    /** The level page (LevelBean): experience from the user's "exps" rows, measured against the "levels" thresholds. */
    private static Object level(Request r) {
        int level = number(r.user, "level").intValue();
        BigDecimal exp = sum(r.store.where("exps", "uid", r.uid()), "exp");
        JsonObject from = r.store.find("levels", "level", level);
        JsonObject next = r.store.find("levels", "level", level + 1);
        BigDecimal start = from == null ? BigDecimal.ZERO : number(from, "exp");
        JsonObject data = new JsonObject();
        data.addProperty("level", level);
        data.addProperty("exp", exp.toPlainString());
        data.addProperty("expWidth", exp.subtract(start));
        data.addProperty("leftExp", next == null ? exp.subtract(start) : number(next, "exp").subtract(start));
        return data;
    }

    /** Saves the profile fields sent; answers the profile's new percent. */
    private static Object editInfo(Request r) throws BackendServer.Fail {
        if (r.params.containsKey("nickname") && r.get("nickname").isEmpty()) throw new BackendServer.Fail("昵称不能为空");
        for (String f : EDIT_FIELDS) {
            if (!r.params.containsKey(f)) continue;
            if (f.equals("sex")) r.user.addProperty(f, r.getInt(f, 0));
            else r.user.addProperty(f, r.get(f));
        }
        JsonObject data = new JsonObject();
        data.addProperty("percent", percent(r.user));
        return data;
    }

    /** mobile + sms: binds the mobile to the user. */
    private static Object bindMobile(Request r) throws BackendServer.Fail {
        bindMobile(r, r.user);
        return new JsonObject();
    }

    /** Gives user the request's mobile when its sms is the code sent to it and no other user has it. */
    private static void bindMobile(Request r, JsonObject user) throws BackendServer.Fail {
        String mobile = r.get("mobile");
        if (r.get("sms").isEmpty()) throw new BackendServer.Fail("请输入验证码");
        if (!r.get("sms").equals(r.store.smsCodes.get(mobile))) throw new BackendServer.Fail("验证码错误");
        JsonObject other = r.store.find("users", "mobile", mobile);
        if (other != null && other != user) throw new BackendServer.Fail("该手机号已绑定其他账号");
        r.store.smsCodes.remove(mobile);
        user.addProperty("mobile", mobile);
    }

    /** type follow (whom I follow) or fans (who follows me), page by page (InteractionInfoList). */
    private static Object relation(Request r) throws BackendServer.Fail {
        boolean follow = r.get("type").equals("follow");
        if (!follow && !r.get("type").equals("fans")) throw new BackendServer.Fail("不支持的type");
        List<JsonObject> rows = r.store.where("follows", follow ? "uid" : "aid", r.uid());
        JsonArray list = new JsonArray();
        for (JsonObject f : page(rows, r)) {
            JsonObject u = r.store.find("users", "uid", f.get(follow ? "aid" : "uid").getAsInt());
            JsonObject item = new JsonObject();
            item.addProperty("uid", u.get("uid").getAsInt());
            item.addProperty("nickname", text(u, "nickname"));
            item.addProperty("icon", r.store.imageUrl(text(u, "icon")));
            item.addProperty("intro", text(u, "intro"));
            item.addProperty("sex", number(u, "sex").intValue());
            item.addProperty("live", living(r.store, u.get("uid").getAsInt()));
            list.add(item);
        }
        return wrap(list);
    }

    /** Footprints ("history": uid, type 1 with the room's aid or 2 with goodsid, time), newest first, page by page (FootprintModelList). */
    private static Object history(Request r) {
        int type = r.getInt("type", 1);
        JsonArray list = new JsonArray();
        for (JsonObject h : page(newestFirst(r.store.where("history", "uid", r.uid()), type), r)) {
            JsonObject item = new JsonObject();
            if (type == 1) {
                int aid = h.get("aid").getAsInt();
                JsonObject anchor = r.store.find("users", "uid", aid);
                JsonObject room = r.store.find("rooms", "aid", aid);
                item.addProperty("aid", aid);
                item.addProperty("nickname", text(anchor, "nickname"));
                item.addProperty("icon", r.store.imageUrl(text(anchor, "icon")));
                item.addProperty("room_title", text(room, "title"));
                item.addProperty("room_pic", r.store.imageUrl(text(room, "pic")));
                item.addProperty("live", living(r.store, aid));
            } else {
                JsonObject goods = r.store.find("goods", "id", h.get("goodsid").getAsInt());
                item.addProperty("id", h.get("goodsid").getAsInt());
                item.addProperty("title", text(goods, "title"));
                item.addProperty("pic", goods == null ? "" : r.store.imageUrl(goods.getAsJsonArray("pic").get(0).getAsString()));
                item.addProperty("price", goods == null ? "" : lowestPrice(r.store, goods.get("id").getAsInt()));
            }
            list.add(item);
        }
        return wrap(list);
    }

    /** A goods' price: its lowest spec price. */
    private static String lowestPrice(Store store, int goodsId) {
        BigDecimal min = null;
        for (JsonObject s : store.where("specs", "goodsid", goodsId)) {
            if (min == null || number(s, "price").compareTo(min) < 0) min = number(s, "price");
        }
        return min == null ? "" : min.toPlainString();
    }

    /** Deletes the footprints of type 1 (id: anchors' uids) or 2 (id: goods ids), comma-separated. */
    private static Object historyDel(Request r) throws BackendServer.Fail {
        int type = r.getInt("type", 1);
        List<String> ids = Arrays.asList(r.get("id").split(","));
        List<JsonObject> gone = new ArrayList<>();
        for (JsonObject h : newestFirst(r.store.where("history", "uid", r.uid()), type)) {
            if (ids.contains(text(h, type == 1 ? "aid" : "goodsid"))) gone.add(h);
        }
        if (gone.isEmpty()) throw new BackendServer.Fail("没有要删除的足迹");
        gone.forEach(r.store.table("history")::remove);
        return new JsonObject();
    }

    private static List<JsonObject> newestFirst(List<JsonObject> history, int type) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject h : history) if (number(h, "type").intValue() == type) rows.add(h);
        rows.sort(Comparator.comparing((JsonObject h) -> number(h, "time")).reversed());
        return rows;
    }

    /** code: makes the user with this invite code the user's inviter, once. */
    private static Object bindInvite(Request r) throws BackendServer.Fail {
        JsonObject inviter = r.store.find("users", "inviteCode", r.get("code"));
        if (inviter == null) throw new BackendServer.Fail("邀请码不存在");
        if (inviter == r.user) throw new BackendServer.Fail("不能绑定自己的邀请码");
        if (r.user.has("inviter")) throw new BackendServer.Fail("已绑定过邀请人");
        r.user.addProperty("inviter", inviter.get("uid").getAsInt());
        r.user.addProperty("bindtime", now());
        return new JsonObject();
    }

    /** The inviters' ranking by invited users, most first (PullNewsBangModel). */
    private static Object inviteOrder(Request r) {
        List<JsonObject> inviters = new ArrayList<>();
        for (JsonElement e : r.store.table("users")) {
            if (r.store.count("users", "inviter", e.getAsJsonObject().get("uid").getAsInt()) > 0) inviters.add(e.getAsJsonObject());
        }
        inviters.sort(Comparator.comparing((JsonObject u) -> -r.store.count("users", "inviter", u.get("uid").getAsInt())));
        JsonArray list = new JsonArray();
        for (JsonObject u : inviters.subList(0, Math.min(20, inviters.size()))) {
            JsonObject item = member(r, u);
            item.addProperty("inviteNum", String.valueOf(r.store.count("users", "inviter", u.get("uid").getAsInt())));
            list.add(item);
        }
        return inviteList(r, list);
    }

    /** The users I invited, page by page; buyers: only those who ordered, with their order count and last order. */
    private static Object invitees(Request r, boolean buyers) {
        List<JsonObject> users = new ArrayList<>();
        for (JsonObject u : r.store.where("users", "inviter", r.uid())) {
            if (!buyers || !orders(r.store, u).isEmpty()) users.add(u);
        }
        users.sort(Comparator.comparing((JsonObject u) -> text(u, "bindtime")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject u : page(users, r)) {
            JsonObject item = member(r, u);
            List<JsonObject> orders = orders(r.store, u);
            item.addProperty("bindtime", text(u, "bindtime"));
            item.addProperty("buyNumber", orders.size());
            item.addProperty("lastBuyTime", orders.isEmpty() ? "" : orderTime(orders.get(0)));
            list.add(item);
        }
        return inviteList(r, list);
    }

    private static JsonObject inviteList(Request r, JsonArray list) {
        JsonObject data = wrap(list);
        data.addProperty("inviteNum", r.store.count("users", "inviter", r.uid()));
        return data;
    }

    private static JsonObject member(Request r, JsonObject u) {
        JsonObject item = new JsonObject();
        item.addProperty("uid", u.get("uid").getAsInt());
        item.addProperty("nickname", text(u, "nickname"));
        item.addProperty("icon", r.store.imageUrl(text(u, "icon")));
        item.addProperty("sex", number(u, "sex").intValue());
        return item;
    }

    /** uid (a user I invited): that user's orders, ten a page, with what each brought me (UserGoodsOrderListModel). */
    private static Object inviteGoodsOrder(Request r) throws BackendServer.Fail {
        JsonObject u = r.store.find("users", "uid", r.getInt("uid", 0));
        if (u == null || number(u, "inviter").intValue() != r.uid()) throw new BackendServer.Fail("不是你邀请的用户");
        List<JsonObject> orders = orders(r.store, u);
        JsonObject member = new JsonObject();
        member.addProperty("nickname", text(u, "nickname"));
        member.addProperty("icon", r.store.imageUrl(text(u, "icon")));
        member.addProperty("bindtime", text(u, "bindtime"));
        member.addProperty("buyNumber", orders.size());
        member.addProperty("contribute", money(sum(r.store.where("incomes", "from", u.get("uid").getAsInt()), "money")));
        JsonArray list = new JsonArray();
        int page = Math.max(1, r.getInt("page", 1));
        for (JsonObject o : orders.subList(Math.min((page - 1) * 10, orders.size()), Math.min(page * 10, orders.size()))) {
            JsonObject item = orderGoods(r.store, o);
            item.addProperty("inviteIncome", money(sum(r.store.where("incomes", "ordernum", text(o, "ordernum")), "money")));
            list.add(item);
        }
        JsonObject data = wrap(list);
        data.add("member", member);
        return data;
    }

    /** Income by kind, the balance left after exchanges and cash-outs, and the Alipay account (InComeBean). */
    private static Object income(Request r) {
        List<JsonObject> incomes = r.store.where("incomes", "uid", r.uid());
        BigDecimal balance = balance(r);
        BigDecimal cost = balance.multiply(CASH_FEE).setScale(2, RoundingMode.HALF_UP);
        JsonObject data = new JsonObject();
        data.addProperty("total", balance);
        data.addProperty("income", money(balance));
        for (String kind : new String[]{"live", "sell", "chat", "invite"}) {
            List<JsonObject> rows = new ArrayList<>();
            for (JsonObject i : incomes) if (text(i, "kind").equals(kind)) rows.add(i);
            data.addProperty(kind, money(sum(rows, "money")));
        }
        data.addProperty("cost", money(cost));
        data.addProperty("real", money(balance.subtract(cost)));
        data.addProperty("ratio", ratio(r));
        data.addProperty("cashmin", CASH_MIN);
        data.addProperty("alipay", text(r.user, "alipay"));
        data.addProperty("alipayName", text(r.user, "alipayname"));
        return data;
    }

    /** Income less what was exchanged and cashed out (refused cash-outs, status 2, give it back). */
    private static BigDecimal balance(Request r) {
        BigDecimal balance = sum(r.store.where("incomes", "uid", r.uid()), "money").subtract(sum(r.store.where("exchanges", "uid", r.uid()), "money"));
        for (JsonObject c : r.store.where("cashes", "uid", r.uid())) {
            if (number(c, "status").intValue() != 2) balance = balance.subtract(number(c, "money"));
        }
        return balance;
    }

    private static BigDecimal ratio(Request r) {
        return number(r.store.config().getAsJsonObject("pay"), "ratio");
    }

    /** money: turns that much of the balance into diamonds (the user's money) at the config's recharge ratio. */
    private static Object exchange(Request r) throws BackendServer.Fail {
        BigDecimal money;
        try {
            money = new BigDecimal(r.get("money"));
        } catch (NumberFormatException e) {
            throw new BackendServer.Fail("请输入兑换金额");
        }
        if (money.signum() <= 0) throw new BackendServer.Fail("请输入兑换金额");
        if (money.compareTo(balance(r)) > 0) throw new BackendServer.Fail("可兑换金额不足");
        BigDecimal diamonds = money.multiply(ratio(r)).setScale(0, RoundingMode.DOWN);
        JsonObject row = new JsonObject();
        row.addProperty("uid", r.uid());
        row.addProperty("money", money(money));
        row.addProperty("diamonds", diamonds);
        row.addProperty("time", now());
        r.store.insert("exchanges", "id", row);
        r.user.addProperty("money", number(r.user, "money").add(diamonds).intValue());
        return new JsonObject();
    }

    /** Cashes the whole balance out to the bound Alipay account; the record waits for review (status 0). */
    private static Object cash(Request r) throws BackendServer.Fail {
        if (text(r.user, "alipay").isEmpty()) throw new BackendServer.Fail("请先绑定支付宝账号");
        BigDecimal balance = balance(r);
        if (balance.compareTo(CASH_MIN) < 0) throw new BackendServer.Fail("提现金额不能少于" + money(CASH_MIN) + "元");
        BigDecimal cost = balance.multiply(CASH_FEE).setScale(2, RoundingMode.HALF_UP);
        JsonObject row = new JsonObject();
        row.addProperty("uid", r.uid());
        row.addProperty("money", money(balance));
        row.addProperty("cost", money(cost));
        row.addProperty("real", money(balance.subtract(cost)));
        row.addProperty("alipay", text(r.user, "alipay"));
        row.addProperty("status", 0);
        row.addProperty("addtime", now());
        r.store.insert("cashes", "id", row);
        return new JsonObject();
    }

    /** alipay + alipayname: the account that cash-outs go to. */
    private static Object bindAlipay(Request r) throws BackendServer.Fail {
        if (r.get("alipay").isEmpty() || r.get("alipayname").isEmpty()) throw new BackendServer.Fail("请输入支付宝账号和姓名");
        r.user.addProperty("alipay", r.get("alipay"));
        r.user.addProperty("alipayname", r.get("alipayname"));
        return new JsonObject();
    }

    /** The user's cash-outs, newest first (CashLogBean). */
    private static Object cashLog(Request r) {
        List<JsonObject> rows = r.store.where("cashes", "uid", r.uid());
        rows.sort(Comparator.comparing((JsonObject c) -> text(c, "addtime")).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject c : page(rows, r)) {
            JsonObject item = new JsonObject();
            item.addProperty("title", "提现到支付宝 " + text(c, "alipay") + " ¥" + text(c, "real"));
            item.addProperty("addtime", text(c, "addtime"));
            item.addProperty("status", number(c, "status").intValue());
            list.add(item);
        }
        return wrap(list);
    }

    /** Pickup order lines ("orders" with dispatch_type 2) sent out (status 2) and not yet at their pickup point. */
    private static List<JsonObject> onTheWay(Store store) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (number(o, "dispatch_type").intValue() == 2 && number(o, "status").intValue() == 2 && number(o, "arrived").intValue() == 0) rows.add(o);
        }
        return rows;
    }

    /** The driver's round: the pickup points that goods on the way go to, and the count of those order lines (DeliveInforListModel). */
    private static Object deliver(Request r) throws BackendServer.Fail {
        if (number(r.user, "driver").intValue() != 1) throw new BackendServer.Fail("你还不是配送员");
        List<JsonObject> lines = onTheWay(r.store);
        List<Integer> points = new ArrayList<>();
        JsonArray list = new JsonArray();
        for (JsonObject o : lines) {
            int id = number(o, "pickupid").intValue();
            if (points.contains(id)) continue;
            points.add(id);
            JsonObject p = r.store.find("pickups", "id", id);
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            for (String f : new String[]{"name", "mobile", "address", "bd_lat", "bd_lng"}) item.addProperty(f, text(p, f));
            item.addProperty("pickup", 1);
            list.add(item);
        }
        JsonObject data = wrap(list);
        data.addProperty("count", lines.size());
        return data;
    }

    /** id: the goods on the way to that pickup point (DeliveInforBillModel). */
    private static Object deliverList(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject o : onTheWay(r.store)) {
            if (number(o, "pickupid").intValue() == r.getInt("id", 0)) list.add(orderGoods(r.store, o));
        }
        return wrap(list);
    }

    /** ordernum: the order's lines when it is a pickup order of one of the seller's shops whose goods are at the pickup point. */
    private static List<JsonObject> pickupLines(Request r) throws BackendServer.Fail {
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject o : r.store.where("orders", "ordernum", r.get("ordernum"))) {
            JsonObject shop = r.store.find("shops", "id", number(o, "mid").intValue());
            if (number(o, "dispatch_type").intValue() == 2 && number(shop, "uid").intValue() == r.uid()) lines.add(o);
        }
        if (lines.isEmpty()) throw new BackendServer.Fail(102, "不是本店的自提订单");
        JsonObject o = lines.get(0);
        if (number(o, "status").intValue() == 3) throw new BackendServer.Fail("订单已核销");
        if (number(o, "status").intValue() != 2 || number(o, "arrived").intValue() != 1) throw new BackendServer.Fail("商品还未到达自提点");
        return lines;
    }

    /** The pickup order to write off (PickupOrderBean): the pickup point, the goods, the totals, whether the buyer has a phone. */
    private static Object orderCheck(Request r) throws BackendServer.Fail {
        List<JsonObject> lines = pickupLines(r);
        JsonObject first = lines.get(0);
        JsonObject point = r.store.find("pickups", "id", number(first, "pickupid").intValue());
        JsonObject buyer = r.store.find("users", "uid", first.get("uid").getAsInt());
        JsonObject data = new JsonObject();
        data.addProperty("uid", buyer.get("uid").getAsInt());
        data.addProperty("ordernum", r.get("ordernum"));
        data.addProperty("status", 2);
        for (String f : new String[]{"name", "bd_lat", "bd_lng"}) data.addProperty(f, text(point, f));
        data.addProperty("allmoney", money(sum(lines, "money")));
        data.addProperty("allnum", sum(lines, "num").intValue());
        JsonArray goods = new JsonArray();
        for (JsonObject o : lines) goods.add(orderGoods(r.store, o));
        data.add("goods", goods);
        data.addProperty("bindphone", text(buyer, "mobile").isEmpty() ? 0 : 1);
        return data;
    }

    /** uid + ordernum (+ mobile and sms, bound to a buyer with no phone): hands the goods over, the order is done (status 3). */
    private static Object orderCheckDo(Request r) throws BackendServer.Fail {
        List<JsonObject> lines = pickupLines(r);
        JsonObject buyer = r.store.find("users", "uid", lines.get(0).get("uid").getAsInt());
        if (buyer.get("uid").getAsInt() != r.getInt("uid", 0)) throw new BackendServer.Fail("订单与买家不符");
        if (text(buyer, "mobile").isEmpty()) bindMobile(r, buyer);
        for (JsonObject o : lines) o.addProperty("status", 3);
        return new JsonObject();
    }

    /** The user's paid order lines, newest first. */
    private static List<JsonObject> orders(Store store, JsonObject u) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : store.where("orders", "uid", u.get("uid").getAsInt())) {
            if (number(o, "status").intValue() >= 1) rows.add(o);
        }
        rows.sort(Comparator.comparing((JsonObject o) -> text(o, "ordernum")).reversed());
        return rows;
    }

    /** When the order was made, read off its number (yyyyMMddHHmm...). */
    private static String orderTime(JsonObject o) {
        String n = text(o, "ordernum");
        return n.substring(0, 4) + "-" + n.substring(4, 6) + "-" + n.substring(6, 8) + " " + n.substring(8, 10) + ":" + n.substring(10, 12);
    }

    /** An order line as the lists show it (GoodsInforBean). */
    private static JsonObject orderGoods(Store store, JsonObject o) {
        JsonObject item = new JsonObject();
        for (String f : new String[]{"ordernum", "title", "price", "money"}) item.addProperty(f, text(o, f));
        item.addProperty("name", text(o, "title"));
        item.addProperty("num", number(o, "num").intValue());
        item.addProperty("pic", store.imageUrl(text(o, "pic")));
        return item;
    }

    /** The share of the profile fields that are filled, e.g. "80%". */
    private static String percent(JsonObject u) {
        int filled = 0;
        for (String f : PROFILE_FIELDS) {
            if (f.equals("sex") ? number(u, f).intValue() > 0 : !text(u, f).isEmpty()) filled++;
        }
        return filled * 100 / PROFILE_FIELDS.length + "%";
    }

    /** 1 while the anchor's room is live. */
    private static int living(Store store, int aid) {
        JsonObject room = store.find("rooms", "aid", aid);
        return room == null ? 0 : number(room, "islive").intValue();
    }

    /** The rows of page "page" (from 1) of "size" rows. */
    private static List<JsonObject> page(List<JsonObject> rows, Request r) {
        int size = Math.max(1, r.getInt("size", 10));
        int from = Math.min((Math.max(1, r.getInt("page", 1)) - 1) * size, rows.size());
        return rows.subList(from, Math.min(from + size, rows.size()));
    }

    private static JsonObject wrap(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }

    private static String text(JsonObject row, String field) {
        return row == null || !row.has(field) || row.get(field).isJsonNull() ? "" : row.get(field).getAsString();
    }

    private static BigDecimal number(JsonObject row, String field) {
        return text(row, field).isEmpty() ? BigDecimal.ZERO : new BigDecimal(text(row, field));
    }

    private static BigDecimal sum(List<JsonObject> rows, String field) {
        BigDecimal total = BigDecimal.ZERO;
        for (JsonObject row : rows) total = total.add(number(row, field));
        return total;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
