// Part of the backend stand-in (see BackendServer): the endpoints of the mall (categories, goods, search, detail, share picture, cart).
// Tables (stubs/server/shop.json):
// - categories {id, name, icon, pid: the parent (0 at the top), index: 1 = a tab of the mall}
// - shops {id, uid: the seller, name, province, city, mobile, address}
// - goods {id, mid: the shop, cate, child: its top and second-level category, title, pic: [images], content: [detail images],
//   line_price, invite_rate: per cent of the price that a sharer earns, sale, dispatch, dispatch_type, dispatch_fee,
//   dispatch_day, pickup, recommend: 1 = a pick of the day, attribute: [{id, name, params: [{id, name}]}]}
// - specs {spm: "goodsid-valueid-...", one value per attribute, goodsid, price, stock, pic}: a goods' price is its
//   lowest spec price and its stock the sum of its specs' stock
// - carts {id, uid, aid: the anchor it was bought through, mid, goodsid, spm, num}
// - ads with place "shop" (the mall banner), topics {id, name, subtitle, icon, url}, coupons {id, mid: the shop (0: any),
//   goodsid (0: any of the shop's), title, intro, money, uselimit: the least price, ...}; a url that is a path is a page
//   of this server (h5/: stubs/server/h5/).
// A goods detail seen by a logged-in user is kept as a footprint: history {uid, type 2, goodsid, time}.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

class ShopApi {

    static void register() {
        BackendServer.add("shop/goodscate", false, ShopApi::goodsCate);
        BackendServer.add("shop/index", false, ShopApi::index);
        BackendServer.add("shop/goodslist", false, ShopApi::goodsList);
        BackendServer.add("shop/search", false, ShopApi::search);
        BackendServer.add("shop/goodsdetails", false, ShopApi::goodsDetails);
        BackendServer.add("common/sharepic", true, ShopApi::sharePic);
        BackendServer.add("shop/addshopcarts", true, ShopApi::addShopCarts);
        BackendServer.add("shop/shopcarts", true, ShopApi::shopCarts);
        BackendServer.add("shop/updategoodsnum", true, ShopApi::updateGoodsNum);
        BackendServer.add("shop/delshopcarts", true, ShopApi::delShopCarts);
    }

    /** topid 0: the top categories (index 1: only the mall's tabs); else the children of topid. */
    static Object goodsCate(Request r) {
        int topId = r.getInt("topid", 0);
        boolean tabs = r.getInt("index", 0) == 1;
        JsonArray list = new JsonArray();
        for (JsonObject c : r.store.where("categories", "pid", topId)) {
            if (tabs && c.get("index").getAsInt() != 1) continue;
            JsonObject item = new JsonObject();
            item.addProperty("id", c.get("id").getAsInt());
            item.addProperty("name", c.get("name").getAsString());
            item.addProperty("icon", r.store.imageUrl(c.get("icon").getAsString()));
            list.add(item);
        }
        return listOf(list);
    }

    /** The mall's home page: banner, topics and the picks of the day. */
    static Object index(Request r) {
        JsonObject data = new JsonObject();
        JsonArray ads = new JsonArray();
        for (JsonObject a : r.store.where("ads", "place", "shop")) {
            JsonObject item = new JsonObject();
            item.addProperty("pic", r.store.imageUrl(a.get("pic").getAsString()));
            item.addProperty("title", a.get("title").getAsString());
            item.addProperty("url", pageUrl(r.store, a.get("url").getAsString()));
            ads.add(item);
        }
        data.add("ads", ads);
        JsonArray topics = new JsonArray();
        for (JsonElement e : r.store.table("topics")) {
            JsonObject t = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("name", t.get("name").getAsString());
            item.addProperty("subtitle", t.get("subtitle").getAsString());
            item.addProperty("icon", r.store.imageUrl(t.get("icon").getAsString()));
            item.addProperty("url", pageUrl(r.store, t.get("url").getAsString()));
            topics.add(item);
        }
        data.add("topic", topics);
        data.add("recommend", goodsItems(r.store, r.store.where("goods", "recommend", 1)));
        return data;
    }

    /** Goods of category cate (a second-level one when child is 1), page by page. */
    static Object goodsList(Request r) {
        String field = r.getInt("child", 0) == 1 ? "child" : "cate";
        return listOf(goodsItems(r.store, page(r.store.where("goods", field, r.getInt("cate", 0)), r)));
    }

    /** Goods whose title holds keywords, page by page. */
    static Object search(Request r) {
        String words = r.get("keywords").toLowerCase();
        return listOf(goodsItems(r.store, page(rows(r.store, "goods", g -> g.get("title").getAsString().toLowerCase().contains(words)), r)));
    }

    /** One goods: details, its attributes and specs (params), the biggest coupon that it can use (money 0: none) and the share url. */
    static Object goodsDetails(Request r) throws BackendServer.Fail {
        JsonObject g = goods(r.store, r.getInt("id", 0));
        JsonObject shop = r.store.find("shops", "id", g.get("mid").getAsInt());
        BigDecimal price = price(r.store, g);
        JsonObject details = new JsonObject();
        for (String key : new String[]{"id", "title", "line_price", "mid", "dispatch", "dispatch_type", "dispatch_fee", "dispatch_day", "pickup", "sale"}) {
            details.add(key, g.get(key));
        }
        details.add("pic", images(r.store, g.getAsJsonArray("pic")));
        details.add("content", images(r.store, g.getAsJsonArray("content")));
        details.addProperty("price", price.toPlainString());
        details.addProperty("inviteMoney", inviteMoney(g, price).toPlainString());
        details.addProperty("stock", stock(r.store, g));
        details.addProperty("shopname", shop.get("name").getAsString());
        details.addProperty("province", shop.get("province").getAsString());
        details.addProperty("city", shop.get("city").getAsString());
        JsonObject data = new JsonObject();
        data.add("details", details);
        data.add("attribute", g.get("attribute"));
        JsonArray params = new JsonArray();
        for (JsonObject s : r.store.where("specs", "goodsid", g.get("id").getAsInt())) {
            JsonObject p = s.deepCopy();
            p.addProperty("pic", r.store.imageUrl(s.get("pic").getAsString()));
            params.add(p);
        }
        data.add("params", params);
        data.addProperty("share", shareUrl(r, g));
        JsonObject coupon = new JsonObject();
        coupon.addProperty("money", 0);
        for (JsonObject c : rows(r.store, "coupons", c -> (c.get("mid").getAsInt() == 0 || c.get("mid").equals(g.get("mid")))
                && (c.get("goodsid").getAsInt() == 0 || c.get("goodsid").equals(g.get("id"))) && c.get("uselimit").getAsBigDecimal().compareTo(price) <= 0)) {
            if (c.get("money").getAsInt() > coupon.get("money").getAsInt()) coupon = c.deepCopy();
        }
        data.add("coupon", coupon);
        if (r.user != null) footprint(r, g.get("id").getAsInt());
        return data;
    }

    private static void footprint(Request r, int goodsId) {
        JsonObject seen = null;
        for (JsonObject h : rows(r.store, "history", h -> h.get("uid").getAsInt() == r.uid() && h.has("goodsid") && h.get("goodsid").getAsInt() == goodsId)) {
            seen = h;
        }
        if (seen == null) {
            seen = new JsonObject();
            seen.addProperty("uid", r.uid());
            seen.addProperty("type", 2);
            seen.addProperty("goodsid", goodsId);
            r.store.table("history").add(seen);
        }
        seen.addProperty("time", System.currentTimeMillis() / 1000);
    }

    /** type 3: the goods' share: title, intro, picture, url and a poster (img) drawn for this user. */
    static Object sharePic(Request r) throws BackendServer.Fail {
        if (r.getInt("type", 0) != 3) throw new BackendServer.Fail("不支持的分享类型");
        JsonObject g = goods(r.store, r.getInt("goodsid", 0));
        String price = price(r.store, g).toPlainString();
        String name = "shop-poster-" + g.get("id").getAsInt() + "-" + r.uid() + ".png";
        r.store.uploads.put(name, poster(r.store, g.getAsJsonArray("pic").get(0).getAsString(), price, r.user));
        JsonObject data = new JsonObject();
        data.addProperty("title", g.get("title").getAsString());
        data.addProperty("intro", "限时优惠价 ¥" + price);
        data.addProperty("pic", r.store.imageUrl(g.getAsJsonArray("pic").get(0).getAsString()));
        data.addProperty("url", shareUrl(r, g));
        data.addProperty("img", r.store.imageUrl(name));
        return data;
    }

    /** The goods picture over the price band, and the sharer's avatar and invite code. */
    private static byte[] poster(Store store, String pic, String price, JsonObject user) {
        BufferedImage poster = new BufferedImage(480, 640, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = poster.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 480, 640);
        g.drawImage(image(store, pic), 0, 0, 480, 480, null);
        g.setColor(new Color(0xFB467A));
        g.fillRect(0, 480, 480, 64);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 34));
        g.drawString("¥" + price, 24, 525);
        g.drawImage(image(store, user.get("icon").getAsString()), 24, 564, 56, 56, null);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 22));
        g.drawString(user.get("inviteCode").getAsString(), 96, 600);
        g.dispose();
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(poster, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An image of this server by file name, or null (an outside address). */
    private static BufferedImage image(Store store, String name) {
        try {
            byte[] bytes = store.uploads.get(name);
            File file = new File(store.imageDir, name);
            if (bytes == null && file.isFile()) bytes = Files.readAllBytes(file.toPath());
            return bytes == null ? null : ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (IOException e) {
            return null;
        }
    }

    /** Adds num of the spec spm to the cart; the same spec again adds to its line. */
    static Object addShopCarts(Request r) throws BackendServer.Fail {
        JsonObject spec = r.store.find("specs", "spm", r.get("spm"));
        if (spec == null) throw new BackendServer.Fail("请选择商品规格");
        JsonObject line = cartLine(r, c -> c.get("spm").getAsString().equals(r.get("spm")));
        int num = r.getInt("num", 1) + (line == null ? 0 : line.get("num").getAsInt());
        if (num > spec.get("stock").getAsInt()) throw new BackendServer.Fail("库存不足");
        if (line == null) {
            JsonObject g = goods(r.store, spec.get("goodsid").getAsInt());
            line = new JsonObject();
            line.addProperty("uid", r.uid());
            line.addProperty("aid", r.getInt("aid", 0));
            line.addProperty("mid", g.get("mid").getAsInt());
            line.addProperty("goodsid", g.get("id").getAsInt());
            line.addProperty("spm", r.get("spm"));
            r.store.insert("carts", "id", line);
        }
        line.addProperty("num", num);
        return new JsonObject();
    }

    /** The user's cart lines, newest first, page by page. */
    static Object shopCarts(Request r) throws BackendServer.Fail {
        List<JsonObject> lines = r.store.where("carts", "uid", r.uid());
        lines.sort(Comparator.comparingInt((JsonObject c) -> c.get("id").getAsInt()).reversed());
        JsonArray list = new JsonArray();
        for (JsonObject c : page(lines, r)) {
            JsonObject g = goods(r.store, c.get("goodsid").getAsInt());
            JsonObject spec = r.store.find("specs", "spm", c.get("spm").getAsString());
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "goodsid", "mid", "spm", "num"}) item.add(key, c.get(key));
            for (String key : new String[]{"title", "dispatch", "dispatch_fee", "dispatch_type", "pickup"}) item.add(key, g.get(key));
            item.addProperty("shopname", r.store.find("shops", "id", g.get("mid").getAsInt()).get("name").getAsString());
            item.addProperty("pic", r.store.imageUrl(spec.get("pic").getAsString()));
            item.addProperty("price", spec.get("price").getAsString());
            item.addProperty("stock", spec.get("stock").getAsInt());
            item.add("attribute", specNames(g, c.get("spm").getAsString()));
            list.add(item);
        }
        return listOf(list);
    }

    /** type 1: sets the quantity of the cart line id. */
    static Object updateGoodsNum(Request r) throws BackendServer.Fail {
        if (r.getInt("type", 0) != 1) throw new BackendServer.Fail("不支持的类型");
        JsonObject line = cartLine(r, c -> c.get("id").getAsInt() == r.getInt("id", 0));
        if (line == null) throw new BackendServer.Fail("购物车里没有这件商品");
        int num = r.getInt("num", 1);
        if (num > r.store.find("specs", "spm", line.get("spm").getAsString()).get("stock").getAsInt()) throw new BackendServer.Fail("库存不足");
        line.addProperty("num", num);
        return new JsonObject();
    }

    /** Removes the user's cart lines whose ids the comma list id names. */
    static Object delShopCarts(Request r) {
        List<String> ids = Arrays.asList(r.get("id").split(","));
        for (JsonObject line : r.store.where("carts", "uid", r.uid())) {
            if (ids.contains(line.get("id").getAsString())) r.store.table("carts").remove(line);
        }
        return new JsonObject();
    }

    private static JsonObject cartLine(Request r, Predicate<JsonObject> test) {
        for (JsonObject c : r.store.where("carts", "uid", r.uid())) {
            if (test.test(c)) return c;
        }
        return null;
    }

    private static JsonObject goods(Store store, int id) throws BackendServer.Fail {
        JsonObject g = store.find("goods", "id", id);
        if (g == null) throw new BackendServer.Fail("商品不存在");
        return g;
    }

    /** List items (GoodsInforBean) of goods rows. */
    private static JsonArray goodsItems(Store store, List<JsonObject> goods) {
        JsonArray list = new JsonArray();
        for (JsonObject g : goods) {
            BigDecimal price = price(store, g);
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "mid", "title"}) item.add(key, g.get(key));
            item.addProperty("shopname", store.find("shops", "id", g.get("mid").getAsInt()).get("name").getAsString());
            item.addProperty("pic", store.imageUrl(g.getAsJsonArray("pic").get(0).getAsString()));
            item.addProperty("price", price.toPlainString());
            item.addProperty("inviteMoney", inviteMoney(g, price));
            item.addProperty("stock", stock(store, g));
            item.addProperty("sale", g.get("sale").getAsString());
            list.add(item);
        }
        return list;
    }

    private static BigDecimal price(Store store, JsonObject g) {
        BigDecimal min = null;
        for (JsonObject s : store.where("specs", "goodsid", g.get("id").getAsInt())) {
            BigDecimal p = s.get("price").getAsBigDecimal();
            if (min == null || p.compareTo(min) < 0) min = p;
        }
        return min;
    }

    private static int stock(Store store, JsonObject g) {
        int stock = 0;
        for (JsonObject s : store.where("specs", "goodsid", g.get("id").getAsInt())) stock += s.get("stock").getAsInt();
        return stock;
    }

    private static BigDecimal inviteMoney(JsonObject g, BigDecimal price) {
        return price.multiply(g.get("invite_rate").getAsBigDecimal()).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP);
    }

    /** The names of the attribute values that spm picks, in attribute order. */
    private static JsonArray specNames(JsonObject g, String spm) {
        String[] ids = spm.split("-");
        JsonArray names = new JsonArray();
        JsonArray attributes = g.getAsJsonArray("attribute");
        for (int i = 0; i < attributes.size() && i + 1 < ids.length; i++) {
            for (JsonElement v : attributes.get(i).getAsJsonObject().getAsJsonArray("params")) {
                if (v.getAsJsonObject().get("id").getAsString().equals(ids[i + 1])) names.add(v.getAsJsonObject().get("name"));
            }
        }
        return names;
    }

    private static JsonArray images(Store store, JsonArray names) {
        JsonArray urls = new JsonArray();
        for (JsonElement n : names) urls.add(store.imageUrl(n.getAsString()));
        return urls;
    }

    /** The goods' page for sharing, on this server, with the sharer's invite code. */
    private static String shareUrl(Request r, JsonObject g) {
        String url = pageUrl(r.store, "h5/shop-goods.html?id=" + g.get("id").getAsInt());
        return r.user == null ? url : url + "&code=" + r.user.get("inviteCode").getAsString();
    }

    /** A page path of this server as a full address (beside the images' address); a full address stays as it is. */
    private static String pageUrl(Store store, String path) {
        return path.startsWith("http") ? path : store.imageBaseUrl.replaceFirst("images/?$", "") + path;
    }

    private static List<JsonObject> rows(Store store, String table, Predicate<JsonObject> test) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : store.table(table)) {
            if (test.test(e.getAsJsonObject())) rows.add(e.getAsJsonObject());
        }
        return rows;
    }

    /** The page of rows that page (from 1) and size (default 10) ask for. */
    private static <T> List<T> page(List<T> rows, Request r) {
        int size = Math.max(1, r.getInt("size", 10));
        int from = Math.min(rows.size(), (Math.max(1, r.getInt("page", 1)) - 1) * size);
        return rows.subList(from, Math.min(rows.size(), from + size));
    }

    private static JsonObject listOf(JsonArray list) {
        JsonObject data = new JsonObject();
        data.add("list", list);
        return data;
    }
}
