// Part of the backend stand-in (see BackendServer): the member/* endpoints. The SMS gateway is an
// outside service: the code it would text is printed to standard output instead.
package server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

class MemberApi {
    private static final SecureRandom random = new SecureRandom();

    /** member/infor's answers by source; other parts add theirs. */
    static final Map<String, BackendServer.Handler> INFOR_SOURCES = new HashMap<>();

    static void register() {
        INFOR_SOURCES.put("mine", MemberApi::mine);
        BackendServer.add("member/sms", false, MemberApi::sms);
        BackendServer.add("member/moblile_login", false, MemberApi::mobileLogin);
        BackendServer.add("member/wechatlogin", false, MemberApi::wechatLogin);
        BackendServer.add("member/qqlogin", false, MemberApi::qqLogin);
        BackendServer.add("member/infor", true, MemberApi::infor);
    }

    /** Sends a 6-digit code to mobile; it stays valid until a login uses it or a new one is sent. */
    static Object sms(Request r) throws BackendServer.Fail {
        String mobile = r.get("mobile");
        if (!mobile.matches("1\\d{10}")) throw new BackendServer.Fail("请输入正确的手机号");
        String code = String.format("%06d", random.nextInt(1000000));
        r.store.smsCodes.put(mobile, code);
        System.out.println("[sms] " + mobile + " -> " + code);
        return new JsonObject();
    }

    /** mobile + sms: logs in the user with that mobile, a new user when there is none. */
    static Object mobileLogin(Request r) throws BackendServer.Fail {
        String mobile = r.get("mobile");
        String sms = r.get("sms");
        if (sms.isEmpty()) throw new BackendServer.Fail("请输入验证码");
        if (!sms.equals(r.store.smsCodes.get(mobile))) throw new BackendServer.Fail("验证码错误");
        r.store.smsCodes.remove(mobile);
        JsonObject user = r.store.find("users", "mobile", mobile);
        if (user == null) {
            user = new JsonObject();
            user.addProperty("mobile", mobile);
            user.addProperty("nickname", "用户" + mobile.substring(mobile.length() - 4));
            user = newUser(r.store, user);
        }
        return login(r.store, user);
    }

    /** openid (+ unionid, nickname, icon, sex): logs in the WeChat user, a new user when there is none. */
    static Object wechatLogin(Request r) throws BackendServer.Fail {
        return socialLogin(r, "wx_openid");
    }

    static Object qqLogin(Request r) throws BackendServer.Fail {
        return socialLogin(r, "qq_openid");
    }

    private static Object socialLogin(Request r, String openidField) throws BackendServer.Fail {
        String openid = r.get("openid");
        if (openid.isEmpty()) throw new BackendServer.Fail("授权失败，请重试");
        JsonObject user = r.store.find("users", openidField, openid);
        if (user == null) {
            user = new JsonObject();
            user.addProperty(openidField, openid);
            if (!r.get("unionid").isEmpty()) user.addProperty("unionid", r.get("unionid"));
            user.addProperty("nickname", r.get("nickname"));
            user.addProperty("icon", r.get("icon"));
            user.addProperty("sex", r.getInt("sex", 0));
            user = newUser(r.store, user);
        }
        return login(r.store, user);
    }

    private static JsonObject newUser(Store store, JsonObject user) {
        int uid = store.insert("users", "uid", user);
        user.addProperty("uuid", UUID.randomUUID().toString());
        user.addProperty("num", String.valueOf(100000 + uid));
        user.addProperty("inviteCode", String.format("DD%04d", uid));
        user.addProperty("level", 1);
        if (!user.has("icon")) user.addProperty("icon", "");
        return user;
    }

    /** Starts a session; the answer is what the app keeps of the account (UserObject). */
    static JsonObject login(Store store, JsonObject user) {
        String jwt = BackendServer.md5(UUID.randomUUID().toString() + System.nanoTime());
        store.sessions.put(jwt, user.get("uid").getAsInt());
        JsonObject data = new JsonObject();
        data.addProperty("jwt", jwt);
        data.addProperty("uuid", user.get("uuid").getAsString());
        data.addProperty("nickName", user.get("nickname").getAsString());
        data.addProperty("icon", store.imageUrl(user.get("icon").getAsString()));
        return data;
    }

    /** The logged-in user's data; which part depends on source. */
    static Object infor(Request r) throws BackendServer.Fail {
        String source = r.get("source");
        BackendServer.Handler handler = INFOR_SOURCES.get(source);
        if (handler == null) throw new BackendServer.Fail("不支持的source: " + source);
        return handler.handle(r);
    }

    /** The Me tab's summary (AppUserInforBean): profile, counts, level and roles. */
    private static JsonObject mine(Request r) {
        JsonObject u = r.user;
        int uid = r.uid();
        JsonObject data = new JsonObject();
        data.addProperty("uid", uid);
        data.addProperty("nickname", u.get("nickname").getAsString());
        data.addProperty("icon", r.store.imageUrl(u.get("icon").getAsString()));
        data.addProperty("num", u.get("num").getAsString());
        data.addProperty("level", u.get("level").getAsInt());
        data.addProperty("inviteCode", u.get("inviteCode").getAsString());
        data.addProperty("track", String.valueOf(r.store.count("history", "uid", uid)));
        data.addProperty("follow", r.store.count("follows", "uid", uid));
        data.addProperty("inviteNum", String.valueOf(r.store.count("users", "inviter", uid)));
        for (String flag : new String[]{"anchor", "seller", "driver", "realname"}) {
            data.addProperty(flag, u.has(flag) ? u.get(flag).getAsInt() : 0);
        }
        JsonObject foreshow = r.store.find("foreshows", "aid", uid);
        data.addProperty("foreshow", foreshow == null ? 0 : 1);
        return data;
    }
}
