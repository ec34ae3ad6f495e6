// Part of the backend stand-in (see BackendServer): the endpoints of orders, payment, addresses, coupons, shops and pickup.
// Tables: "addresses" (uid, name, mobile, area, address, isdefault), "pickups" (a shop's pickup points: mid, name,
// address, mobile, bd_lat, bd_lng), "coupons" (mid 0 = platform, goodsid 0 = whole shop; title, intro, money, uselimit:
// the least goods amount, total: how many can be claimed (none: no end), valid), "user_coupons" (uid, cid; orderid: the order holding it, 0 = free), "orders"
// (one goods line each: the goods as bought, num, price, money, coupon; status 0 unpaid, 1 paid, 2 sent; dispatch_type
// 1 mail to name/mobile/address, 2 pickup at pickupid; arrived 1 when at the pickup point) and "recharges".
// Payment itself is the payment service's: creating an order never marks it paid.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

class OrderApi {

    static void register() {
        MemberApi.INFOR_SOURCES.put("address", OrderApi::defaultAddress);
        BackendServer.add("shop/address", true, OrderApi::addresses);
        BackendServer.add("shop/updateaddress", true, OrderApi::updateAddress);
        BackendServer.add("shop/deladdress", true, OrderApi::delAddress);
        BackendServer.add("shop/pickupaddress", true, OrderApi::pickupAddress);
        BackendServer.add("shop/order", true, OrderApi::order);
        BackendServer.add("shop/orderinfo", true, OrderApi::orderInfo);
        BackendServer.add("shop/orderlist", true, OrderApi::orderList);
        BackendServer.add("shop/ordercancel", true, OrderApi::orderCancel);
        BackendServer.add("shop/pickup", true, OrderApi::pickup);
        BackendServer.add("member/coupon", true, OrderApi::myCoupons);
        BackendServer.add("shop/coupon", true, OrderApi::shopCoupons);
        BackendServer.add("shop/getcoupon", true, OrderApi::getCoupon);
        BackendServer.add("shop/shopgoods", true, OrderApi::shopGoods);
        BackendServer.add("pay/order", true, OrderApi::payOrder);
    }

    // ---- addresses

    /** The user's default address (else the first one); {empty: 1} when there is none. */
    static Object defaultAddress(Request r) {
        List<JsonObject> list = userAddresses(r);
        if (list.isEmpty()) {
            JsonObject empty = new JsonObject();
            empty.addProperty("empty", 1);
            return empty;
        }
        return list.get(0).deepCopy();
    }

    static Object addresses(Request r) {
        JsonArray list = new JsonArray();
        for (JsonObject a : userAddresses(r)) list.add(a.deepCopy());
        return listOf(list);
    }

    /** The user's addresses, the default first. */
    private static List<JsonObject> userAddresses(Request r) {
        List<JsonObject> list = r.store.where("addresses", "uid", r.uid());
        list.sort(Comparator.comparing(a -> -a.get("isdefault").getAsInt()));
        return list;
    }

    /** Adds an address, or changes the user's address id; isdefault 1 makes it the only default. */
    static Object updateAddress(Request r) throws BackendServer.Fail {
        String[] fields = {"name", "mobile", "area", "address"};
        for (String f : fields) {
            if (r.get(f).isEmpty()) throw new BackendServer.Fail("请填写完整的收货信息");
        }
        JsonObject row = new JsonObject();
        if (!r.get("id").isEmpty()) {
            row = owned(r, "addresses", r.getInt("id", 0), "收货地址不存在");
        }
        for (String f : fields) row.addProperty(f, r.get(f));
        row.addProperty("isdefault", r.getInt("isdefault", 0) == 1 ? 1 : 0);
        if (row.get("isdefault").getAsInt() == 1) {
            for (JsonObject a : r.store.where("addresses", "uid", r.uid())) a.addProperty("isdefault", 0);
            row.addProperty("isdefault", 1);
        }
        if (!row.has("id")) {
            row.addProperty("uid", r.uid());
            r.store.insert("addresses", "id", row);
        }
        return new JsonObject();
    }

    static Object delAddress(Request r) throws BackendServer.Fail {
        r.store.table("addresses").remove(owned(r, "addresses", r.getInt("id", 0), "收货地址不存在"));
        return new JsonObject();
    }

    /** The row of table with this id that belongs to the user. */
    private static JsonObject owned(Request r, String table, int id, String missing) throws BackendServer.Fail {
        JsonObject row = r.store.find(table, "id", id);
        if (row == null || row.get("uid").getAsInt() != r.uid()) throw new BackendServer.Fail(missing);
        return row;
    }

    /** The pickup points of shop mid by distance from lat/lng: type 1 only the nearest, type 2 all. */
    static Object pickupAddress(Request r) {
        double lat = Double.parseDouble(r.get("lat").isEmpty() ? "0" : r.get("lat"));
        double lng = Double.parseDouble(r.get("lng").isEmpty() ? "0" : r.get("lng"));
        List<JsonObject> points = r.store.where("pickups", "mid", r.getInt("mid", 0));
        points.sort(Comparator.comparingDouble(p -> metres(p, lat, lng)));
        JsonArray list = new JsonArray();
        for (JsonObject p : points) {
            if (r.getInt("type", 1) == 1 && list.size() == 1) break;
            JsonObject a = pickupBean(p);
            double m = metres(p, lat, lng);
            a.addProperty("far", m < 1000 ? Math.round(m) + "m" : String.format("%.1fkm", m / 1000));
            list.add(a);
        }
        return listOf(list);
    }

    private static JsonObject pickupBean(JsonObject p) {
        JsonObject a = new JsonObject();
        for (String f : new String[]{"id", "name", "address", "mobile", "bd_lat", "bd_lng"}) a.add(f, p.get(f));
        a.addProperty("pickup", 1);
        a.addProperty("dispatch_type", 2);
        return a;
    }

    /** Great-circle distance in metres from a point's bd_lat/bd_lng to lat/lng. */
    private static double metres(JsonObject p, double lat, double lng) {
        double la1 = Math.toRadians(p.get("bd_lat").getAsDouble()), la2 = Math.toRadians(lat);
        double dLng = Math.toRadians(p.get("bd_lng").getAsDouble() - lng);
        double h = Math.pow(Math.sin((la2 - la1) / 2), 2) + Math.cos(la1) * Math.cos(la2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    // ---- orders

    /**
     * Creates the orders and answers what is to be paid. Buy now: spm (goods id first), num, aid, mid,
     * addressid, dispatch_type, coupon. Cart: cartsid "cartId-couponId,..." with addressid (mail). Pay again:
     * orderid, with addressid (0 keeps the order's) and coupon. type is the pay channel.
     */
    static Object order(Request r) throws BackendServer.Fail {
        List<JsonObject> orders = new ArrayList<>();
        if (!r.get("orderid").isEmpty()) {
            JsonObject o = owned(r, "orders", r.getInt("orderid", 0), "订单不存在");
            if (o.get("status").getAsInt() != 0) throw new BackendServer.Fail("订单已支付");
            JsonObject claim = claim(r, r.getInt("coupon", 0), o, o.get("id").getAsInt());
            if (r.getInt("addressid", 0) > 0) deliver(r, o, r.getInt("addressid", 0), r.getInt("dispatch_type", 1));
            release(r.store, o.get("id").getAsInt());
            take(r.store, o, claim);
            orders.add(o);
        } else if (!r.get("cartsid").isEmpty()) {
            List<JsonObject[]> lines = new ArrayList<>();
            for (String pair : r.get("cartsid").split(",")) {
                String[] p = pair.split("-");
                JsonObject cart = owned(r, "carts", Integer.parseInt(p[0]), "购物车商品不存在");
                JsonObject o = newOrder(r, cart.get("spm").getAsString(), cart.get("num").getAsInt(),
                        cart.has("aid") ? cart.get("aid").getAsInt() : 0);
                deliver(r, o, r.getInt("addressid", 0), 1);
                lines.add(new JsonObject[]{cart, o, claim(r, p.length > 1 ? Integer.parseInt(p[1]) : 0, o, 0)});
            }
            for (JsonObject[] line : lines) {
                r.store.table("carts").remove(line[0]);
                orders.add(insert(r, line[1], line[2]));
            }
        } else {
            JsonObject o = newOrder(r, r.get("spm"), r.getInt("num", 1), r.getInt("aid", 0));
            deliver(r, o, r.getInt("addressid", 0), r.getInt("dispatch_type", 1));
            orders.add(insert(r, o, claim(r, r.getInt("coupon", 0), o, 0)));
        }
        BigDecimal total = BigDecimal.ZERO;
        StringBuilder nums = new StringBuilder();
        for (JsonObject o : orders) {
            o.addProperty("paytype", r.getInt("type", 2));
            total = total.add(o.get("money").getAsBigDecimal());
            nums.append(nums.length() == 0 ? "" : ",").append(o.get("ordernum").getAsString());
        }
        JsonObject data = new JsonObject();
        data.addProperty("ordernum", nums.toString());
        data.addProperty("money", total.toPlainString());
        return data;
    }

    /** An unsaved order of the goods spec spm (goods id, then the chosen attribute values) for the user. */
    private static JsonObject newOrder(Request r, String spm, int num, int aid) throws BackendServer.Fail {
        JsonObject goods = r.store.find("goods", "id", spm.split("-")[0]);
        if (goods == null || num < 1) throw new BackendServer.Fail("商品不存在");
        JsonObject o = new JsonObject();
        o.addProperty("uid", r.uid());
        o.addProperty("goodsid", goods.get("id").getAsInt());
        o.addProperty("mid", goods.get("mid").getAsInt());
        o.addProperty("aid", aid);
        o.addProperty("shopname", shopName(r.store, goods.get("mid").getAsInt()));
        o.addProperty("title", goods.get("title").getAsString());
        JsonObject spec = spec(r.store, spm);
        o.addProperty("pic", spec.has("pic") ? spec.get("pic").getAsString() : goods.getAsJsonArray("pic").get(0).getAsString());
        o.addProperty("spm", spm);
        o.add("price", spec.get("price"));
        o.add("attribute", specNames(goods, spm));
        o.addProperty("num", num);
        for (String f : new String[]{"dispatch", "dispatch_fee", "pickup"}) o.add(f, goods.get(f));
        o.addProperty("status", 0);
        return o;
    }

    /** Sets where the order goes: dispatch_type 2 the pickup point id of its shop, else the user's address id. */
    private static void deliver(Request r, JsonObject o, int id, int dispatchType) throws BackendServer.Fail {
        if (dispatchType == 2) {
            JsonObject p = r.store.find("pickups", "id", id);
            if (p == null || p.get("mid").getAsInt() != o.get("mid").getAsInt()) throw new BackendServer.Fail("请选择自提门店");
            o.addProperty("pickupid", id);
            o.addProperty("pickup_address", p.get("address").getAsString());
            o.addProperty("sellmobile", p.get("mobile").getAsString());
            o.addProperty("name", r.user.get("nickname").getAsString());
            o.addProperty("mobile", r.user.has("mobile") ? r.user.get("mobile").getAsString() : "");
            o.addProperty("address", "");
        } else {
            JsonObject a = r.store.find("addresses", "id", id);
            if (a == null || a.get("uid").getAsInt() != r.uid()) throw new BackendServer.Fail("请填写收货地址");
            o.addProperty("name", a.get("name").getAsString());
            o.addProperty("mobile", a.get("mobile").getAsString());
            o.addProperty("address", a.get("area").getAsString() + a.get("address").getAsString());
            for (String f : new String[]{"pickupid", "pickup_address", "sellmobile"}) o.remove(f);
        }
        o.addProperty("dispatch_type", dispatchType == 2 ? 2 : 1);
    }

    /** The user's free claim of coupon cid if it applies to the order (null for cid 0); orderId: the order re-paid. */
    private static JsonObject claim(Request r, int cid, JsonObject o, int orderId) throws BackendServer.Fail {
        if (cid <= 0) return null;
        JsonObject coupon = r.store.find("coupons", "id", cid);
        for (JsonObject c : r.store.where("user_coupons", "uid", r.uid())) {
            int held = c.get("orderid").getAsInt();
            if (c.get("cid").getAsInt() == cid && (held == 0 || held == orderId) && applies(coupon, o)) return c;
        }
        throw new BackendServer.Fail("优惠券不可用");
    }

    /** Whether the coupon is for the order's shop and goods, and the goods amount reaches its limit. */
    private static boolean applies(JsonObject coupon, JsonObject o) {
        int mid = coupon.get("mid").getAsInt(), goodsid = coupon.get("goodsid").getAsInt();
        return (mid == 0 || mid == o.get("mid").getAsInt()) && (goodsid == 0 || goodsid == o.get("goodsid").getAsInt())
                && amount(o).compareTo(coupon.get("uselimit").getAsBigDecimal()) >= 0;
    }

    private static BigDecimal amount(JsonObject o) {
        return o.get("price").getAsBigDecimal().multiply(new BigDecimal(o.get("num").getAsInt()));
    }

    private static JsonObject insert(Request r, JsonObject o, JsonObject claim) {
        int id = r.store.insert("orders", "id", o);
        o.addProperty("ordernum", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", id));
        take(r.store, o, claim);
        return o;
    }

    /** Lets the order hold the claim (or none) and computes what it costs: goods - coupon + dispatch fee. */
    private static void take(Store store, JsonObject o, JsonObject claim) {
        int off = 0;
        if (claim != null) {
            claim.addProperty("orderid", o.get("id").getAsInt());
            off = store.find("coupons", "id", claim.get("cid").getAsInt()).get("money").getAsInt();
        }
        o.addProperty("coupon", claim == null ? 0 : claim.get("cid").getAsInt());
        BigDecimal money = amount(o).subtract(new BigDecimal(off)).max(BigDecimal.ZERO).add(new BigDecimal(o.get("dispatch_fee").getAsInt()));
        o.addProperty("money", money.toPlainString());
    }

    /** Frees the coupons the order holds. */
    private static void release(Store store, int orderId) {
        for (JsonObject c : store.where("user_coupons", "orderid", orderId)) c.addProperty("orderid", 0);
    }

    /** The order as the app reads it (GoodsInforBean). */
    private static JsonObject orderBean(Store store, JsonObject o) {
        JsonObject b = o.deepCopy();
        b.addProperty("pic", store.imageUrl(o.get("pic").getAsString()));
        return b;
    }

    static Object orderInfo(Request r) throws BackendServer.Fail {
        return orderBean(r.store, owned(r, "orders", r.getInt("id", 0), "订单不存在"));
    }

    /** The user's orders, newest first, page by page: type 0 unpaid, 1 paid, 2 sent, 3 all. */
    static Object orderList(Request r) {
        int type = r.getInt("type", 3);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : r.store.where("orders", "uid", r.uid())) {
            if (type == 3 || o.get("status").getAsInt() == type) rows.add(o);
        }
        rows.sort(Comparator.comparing(o -> -o.get("id").getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonObject o : page(r, rows)) list.add(orderBean(r.store, o));
        return listOf(list);
    }

    /** Cancels an unpaid order of the user: it is removed and its coupon is free again. */
    static Object orderCancel(Request r) throws BackendServer.Fail {
        JsonObject o = owned(r, "orders", r.getInt("id", 0), "订单不存在");
        if (o.get("status").getAsInt() != 0) throw new BackendServer.Fail("订单已支付，不能取消");
        release(r.store, o.get("id").getAsInt());
        r.store.table("orders").remove(o);
        return new JsonObject();
    }

    /**
     * The user's paid pickup orders by order number: the pickup point, the goods, the totals, a QR code of the
     * order number (served as an image) and the status: 0 to be sent out, 1 on the way, 2 at the pickup point.
     */
    static Object pickup(Request r) {
        Map<String, JsonObject> byNum = new LinkedHashMap<>();
        List<JsonObject> rows = r.store.where("orders", "uid", r.uid());
        rows.sort(Comparator.comparing(o -> -o.get("id").getAsInt()));
        for (JsonObject o : rows) {
            int status = o.get("status").getAsInt();
            if (o.get("dispatch_type").getAsInt() != 2 || status < 1 || status > 2) continue;
            String num = o.get("ordernum").getAsString();
            JsonObject p = byNum.get(num);
            if (p == null) {
                JsonObject point = r.store.find("pickups", "id", o.get("pickupid").getAsInt());
                p = new JsonObject();
                p.addProperty("uid", r.uid());
                p.addProperty("ordernum", num);
                p.addProperty("qrcode", r.store.imageUrl(qrImage(r.store, num)));
                p.addProperty("status", status == 1 ? 0 : o.has("arrived") && o.get("arrived").getAsInt() == 1 ? 2 : 1);
                for (String f : new String[]{"name", "bd_lat", "bd_lng"}) p.add(f, point.get(f));
                p.addProperty("allmoney", "0");
                p.addProperty("allnum", 0);
                p.add("goods", new JsonArray());
                p.addProperty("bindphone", r.user.has("mobile") ? 1 : 0);
                byNum.put(num, p);
            }
            p.addProperty("allmoney", p.get("allmoney").getAsBigDecimal().add(o.get("money").getAsBigDecimal()).toPlainString());
            p.addProperty("allnum", p.get("allnum").getAsInt() + o.get("num").getAsInt());
            p.getAsJsonArray("goods").add(orderBean(r.store, o));
        }
        JsonArray list = new JsonArray();
        byNum.values().forEach(list::add);
        return listOf(list);
    }

    /** Makes (once) the QR code PNG of the text as an image of this server; answers its file name. */
    private static String qrImage(Store store, String text) {
        String name = "qr-" + text + ".png";
        if (store.uploads.containsKey(name)) return name;
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int x = 0; x < m.getWidth(); x++) {
                for (int y = 0; y < m.getHeight(); y++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            store.uploads.put(name, out.toByteArray());
        } catch (WriterException | IOException e) {
            throw new IllegalStateException(e);
        }
        return name;
    }

    // ---- coupons

    /** The user's free coupons, 10 a page; with goodsid/mid/num/price (an order line) those that do not apply get nouse 1. */
    static Object myCoupons(Request r) {
        JsonObject line = null;
        if (!r.get("price").isEmpty()) {
            line = new JsonObject();
            line.addProperty("mid", r.getInt("mid", 0));
            line.addProperty("goodsid", r.getInt("goodsid", 0));
            line.addProperty("price", r.get("price"));
            line.addProperty("num", r.getInt("num", 1));
        }
        List<JsonObject> free = new ArrayList<>();
        for (JsonObject c : r.store.where("user_coupons", "uid", r.uid())) {
            if (c.get("orderid").getAsInt() != 0) continue;
            free.add(c);
        }
        JsonArray list = new JsonArray();
        for (JsonObject c : AnchorApi.page(free, r.getInt("page", 1), 10)) {
            JsonObject coupon = r.store.find("coupons", "id", c.get("cid").getAsInt());
            JsonObject b = couponBean(r.store, coupon);
            b.addProperty("nouse", line == null || applies(coupon, line) ? 0 : 1);
            list.add(b);
        }
        return listOf(list);
    }

    /** The coupons to claim on the goods goodsid of shop mid (the platform's too), 10 a page; type 0 can claim, 1 all gone, 2 claimed. */
    static Object shopCoupons(Request r) {
        int mid = r.getInt("mid", 0), goodsid = r.getInt("goodsid", 0);
        List<JsonObject> offered = new ArrayList<>();
        for (JsonElement e : r.store.table("coupons")) {
            JsonObject coupon = e.getAsJsonObject();
            int cmid = coupon.get("mid").getAsInt(), cgoods = coupon.get("goodsid").getAsInt();
            if (cmid != 0 && (cmid != mid || cgoods != 0 && cgoods != goodsid)) continue;
            offered.add(coupon);
        }
        JsonArray list = new JsonArray();
        for (JsonObject coupon : AnchorApi.page(offered, r.getInt("page", 1), 10)) {
            JsonObject b = couponBean(r.store, coupon);
            b.addProperty("type", claimedBy(r.store, coupon, r.uid()) ? 2 : soldOut(r.store, coupon) ? 1 : 0);
            list.add(b);
        }
        return listOf(list);
    }

    static Object getCoupon(Request r) throws BackendServer.Fail {
        JsonObject coupon = r.store.find("coupons", "id", r.getInt("id", 0));
        if (coupon == null) throw new BackendServer.Fail("优惠券不存在");
        if (claimedBy(r.store, coupon, r.uid())) throw new BackendServer.Fail("您已领取过该优惠券");
        if (soldOut(r.store, coupon)) throw new BackendServer.Fail("优惠券已抢光");
        JsonObject c = new JsonObject();
        c.addProperty("uid", r.uid());
        c.addProperty("cid", coupon.get("id").getAsInt());
        c.addProperty("orderid", 0);
        r.store.insert("user_coupons", "id", c);
        return new JsonObject();
    }

    /** Whether as many have been claimed as the coupon's total (no total: no end). */
    private static boolean soldOut(Store store, JsonObject coupon) {
        return coupon.has("total") && store.count("user_coupons", "cid", coupon.get("id").getAsInt()) >= coupon.get("total").getAsInt();
    }

    private static boolean claimedBy(Store store, JsonObject coupon, int uid) {
        for (JsonObject c : store.where("user_coupons", "cid", coupon.get("id").getAsInt())) {
            if (c.get("uid").getAsInt() == uid) return true;
        }
        return false;
    }

    /** A coupon as the app reads it (ConpuonBean): id, money, title, uselimit, valid, mid, shopname, goodsid. */
    private static JsonObject couponBean(Store store, JsonObject coupon) {
        JsonObject b = new JsonObject();
        for (String f : new String[]{"id", "mid", "goodsid", "title", "intro", "money", "valid"}) b.add(f, coupon.get(f));
        String limit = coupon.get("uselimit").getAsString();
        b.addProperty("uselimit", new BigDecimal(limit).signum() > 0 ? "满" + limit + "元可用" : "无门槛");
        b.addProperty("shopname", coupon.get("mid").getAsInt() == 0 ? "" : shopName(store, coupon.get("mid").getAsInt()));
        return b;
    }

    // ---- shop page, recharge

    /** The goods of shop mid page by page (10), and the shop. */
    static Object shopGoods(Request r) {
        int mid = r.getInt("mid", 0);
        JsonArray list = new JsonArray();
        for (JsonObject g : page(r, r.store.where("goods", "mid", mid))) list.add(goodsItem(r.store, g));
        JsonObject data = listOf(list);
        JsonObject shop = new JsonObject();
        shop.addProperty("mid", mid);
        shop.addProperty("shopname", shopName(r.store, mid));
        data.add("shop", shop);
        return data;
    }

    /** A recharge order of price yuan (at least the config's pay.min_money), to be paid by type. */
    static Object payOrder(Request r) throws BackendServer.Fail {
        int price = r.getInt("price", 0);
        if (price < r.store.config().getAsJsonObject("pay").get("min_money").getAsInt()) throw new BackendServer.Fail("充值金额不正确");
        JsonObject o = new JsonObject();
        o.addProperty("uid", r.uid());
        o.addProperty("money", price);
        o.addProperty("paytype", r.getInt("type", 2));
        o.addProperty("status", 0);
        int id = r.store.insert("recharges", "id", o);
        o.addProperty("ordernum", "R" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", id));
        JsonObject data = new JsonObject();
        data.add("ordernum", o.get("ordernum"));
        data.addProperty("money", String.valueOf(price));
        return data;
    }

    // ---- helpers

    /** The name of shop mid. */
    private static String shopName(Store store, int mid) {
        JsonObject shop = store.find("shops", "id", mid);
        return shop == null ? "" : shop.get("name").getAsString();
    }

    private static JsonObject spec(Store store, String spm) throws BackendServer.Fail {
        JsonObject spec = store.find("specs", "spm", spm);
        if (spec == null) throw new BackendServer.Fail("请选择商品规格");
        return spec;
    }

    /** The names of the attribute values that spm ("goodsId-valueId-...", one value per attribute) chose. */
    private static JsonArray specNames(JsonObject goods, String spm) {
        String[] ids = spm.split("-");
        JsonArray names = new JsonArray(), attributes = goods.getAsJsonArray("attribute");
        for (int i = 0; i < attributes.size() && i + 1 < ids.length; i++) {
            for (JsonElement v : attributes.get(i).getAsJsonObject().getAsJsonArray("params")) {
                if (v.getAsJsonObject().get("id").getAsString().equals(ids[i + 1])) names.add(v.getAsJsonObject().get("name"));
            }
        }
        return names;
    }

    /** A goods row as a list item (GoodsInforBean): its first picture and its lowest spec price. */
    private static JsonObject goodsItem(Store store, JsonObject g) {
        BigDecimal price = null;
        for (JsonObject spec : store.where("specs", "goodsid", g.get("id").getAsInt())) {
            BigDecimal p = spec.get("price").getAsBigDecimal();
            if (price == null || p.compareTo(price) < 0) price = p;
        }
        JsonObject b = new JsonObject();
        b.add("id", g.get("id"));
        b.addProperty("pic", store.imageUrl(g.getAsJsonArray("pic").get(0).getAsString()));
        b.add("title", g.get("title"));
        b.addProperty("sale", g.get("sale").getAsString());
        b.addProperty("price", price.toPlainString());
        b.addProperty("inviteMoney", price.multiply(g.get("invite_rate").getAsBigDecimal()).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP));
        return b;
    }

    /** The rows of page (from 1) of size (default 10). */
    private static List<JsonObject> page(Request r, List<JsonObject> rows) {
        int size = r.getInt("size", 10), from = (r.getInt("page", 1) - 1) * size;
        return from >= rows.size() ? new ArrayList<>() : rows.subList(from, Math.min(rows.size(), from + size));
    }

    private static JsonObject listOf(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }
}
