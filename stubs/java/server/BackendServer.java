// Stand-in for the app's own backend (host service): the REST API under Api.baseUrl, the image server
// under Api.imageBaseUrl, the upload endpoint and the H5 pages under h5/ (files of stubs/server/h5/), on this machine. Settings (system properties):
// doudeduo.port (default 18080), doudeduo.socketKey (default "doudeduo-dev-key"), doudeduo.data (the
// data file, default stubs/server/data.json), doudeduo.imageBaseUrl (default http://127.0.0.1:<port>/images/).
// Every API answer is the envelope {code, msg, data}: 100 success, 402 no login, others a refusal.
// The endpoints are registered by path in CommonApi, MemberApi and the other *Api classes.
// The live room's chat server (ChatServer) starts with it.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    static final int OK = 100;
    /** A refused request: wrong input or a state that does not allow it; msg says why. */
    static final int FAIL = 101;
    /** The request's OPENKEY signature does not match. */
    static final int BAD_SIGN = 401;
    /** No logged-in user for the jwt; the app then goes back to login. */
    static final int NO_LOGIN = 402;

    /** Answers one API request; returns the envelope's data (null for none) or throws Fail. */
    interface Handler {
        Object handle(Request r) throws Fail;
    }

    static class Fail extends Exception {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }

        Fail(String msg) {
            this(FAIL, msg);
        }
    }

    private static final Map<String, Handler> handlers = new HashMap<>();
    private static final Map<String, Boolean> needLogin = new HashMap<>();
    private static final Pattern SIZE_SUFFIX = Pattern.compile("_\\d+x\\d+(\\.[^./]+)$");
    private static final Gson gson = new Gson();
    private static Store store;

    static {
        CommonApi.register();
        MemberApi.register();
        HomeApi.register();
        ShopApi.register();
        OrderApi.register();
        RoomApi.register();
        AnchorApi.register();
        MeApi.register();
    }

    /** Registers the handler of an endpoint path (e.g. "member/sms"); login: only for a logged-in user. */
    static void add(String path, boolean login, Handler handler) {
        handlers.put(path, handler);
        needLogin.put(path, login);
    }

    public static void main(String[] args) {
        ensureStarted();
    }

    /** Starts the server once in the background; when the port is taken by a running server, uses that one. */
    public static synchronized void ensureStarted() {
        if (store != null) return;
        int port = Integer.getInteger("doudeduo.port", 18080);
        File data = new File(System.getProperty("doudeduo.data", "stubs/server/data.json"));
        store = new Store(data, System.getProperty("doudeduo.imageBaseUrl", "http://127.0.0.1:" + port + "/images/"));
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", BackendServer::serve);
            server.start();
            System.out.println("[backend] listening on http://127.0.0.1:" + port + "/ with " + data);
        } catch (BindException e) {
            System.out.println("[backend] port " + port + " in use: using the server already running there");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ChatServer.start(store);
    }

    /** For tests: the SMS code last sent to mobile, or null. */
    public static String smsCode(String mobile) {
        return store.smsCodes.get(mobile);
    }

    /** For tests: logs in the user with this mobile as a phone login would; answers the login's fields (jwt, uuid, nickName, icon). */
    public static Map<String, String> login(String mobile) {
        Map<String, String> out = new HashMap<>();
        MemberApi.login(store, store.find("users", "mobile", mobile)).entrySet().forEach(e -> out.put(e.getKey(), e.getValue().getAsString()));
        return out;
    }

    /** For tests: forgets every login, so each jwt now gets 402. */
    public static void dropSessions() {
        store.sessions.clear();
    }

    private static void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().substring(1);
            if (path.startsWith("images/")) {
                image(ex, path.substring(path.lastIndexOf('/') + 1));
                return;
            }
            if (path.startsWith("h5/")) {
                File page = new File(new File(store.imageDir.getParentFile(), "h5"), path.substring(path.lastIndexOf('/') + 1));
                if (page.isFile()) send(ex, 200, "text/html; charset=utf-8", Files.readAllBytes(page.toPath()));
                else send(ex, 404, "text/plain", ("no page " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Handler handler = handlers.get(path);
            if (handler == null) {
                send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject answer = new JsonObject();
            try {
                Request r = request(ex);
                if (!signed(ex)) throw new Fail(BAD_SIGN, "签名错误");
                if (needLogin.get(path) && r.user == null) throw new Fail(NO_LOGIN, "登录已失效，请重新登录");
                Object data = handler.handle(r);
                answer.addProperty("code", OK);
                answer.addProperty("msg", "ok");
                if (data != null) answer.add("data", gson.toJsonTree(data));
            } catch (Fail f) {
                answer.addProperty("code", f.code);
                answer.addProperty("msg", f.getMessage());
            }
            send(ex, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** OPENKEY must be MD5(NONCE + CURTIME + socketKey) in lower-case hex. */
    private static boolean signed(HttpExchange ex) {
        String nonce = ex.getRequestHeaders().getFirst("NONCE");
        String curTime = ex.getRequestHeaders().getFirst("CURTIME");
        String openKey = ex.getRequestHeaders().getFirst("OPENKEY");
        if (nonce == null || curTime == null || openKey == null) return false;
        return md5(nonce + curTime + System.getProperty("doudeduo.socketKey", "doudeduo-dev-key")).equals(openKey);
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Reads the query, the url-encoded or multipart form, and the user the jwt belongs to. */
    private static Request request(HttpExchange ex) throws IOException {
        Request r = new Request(store);
        form(ex.getRequestURI().getRawQuery(), r.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/form-data")) {
            multipart(body, type.substring(type.indexOf("boundary=") + 9), r);
        } else if (body.length > 0) {
            form(new String(body, StandardCharsets.UTF_8), r.params);
        }
        String jwt = ex.getRequestHeaders().getFirst("jwt");
        Integer uid = jwt == null ? null : store.sessions.get(jwt);
        r.user = uid == null ? null : store.find("users", "uid", uid);
        return r;
    }

    private static void form(String text, Map<String, String> params) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    /** Splits a multipart body (kept byte for byte in ISO-8859-1 text) into fields and files. */
    private static void multipart(byte[] body, String boundary, Request r) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote("--" + boundary))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = part.substring(0, sep);
            String content = part.substring(sep + 4, Math.max(sep + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            if (file.find()) {
                r.files.add(new Request.Upload(name.group(1), file.group(1), content.getBytes(StandardCharsets.ISO_8859_1)));
            } else {
                r.params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** Serves an uploaded or seeded image; a "_WxH" size suffix before the extension is ignored. */
    private static void image(HttpExchange ex, String name) throws IOException {
        name = SIZE_SUFFIX.matcher(name).replaceFirst("$1");
        byte[] bytes = store.uploads.get(name);
        File file = new File(store.imageDir, name);
        if (bytes == null && file.isFile()) bytes = Files.readAllBytes(file.toPath());
        if (bytes == null) {
            send(ex, 404, "text/plain", ("no image " + name).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String type = URLConnection.guessContentTypeFromName(name);
        send(ex, 200, type == null ? "application/octet-stream" : type, bytes);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
