// Stand-in server: a small working replacement for the shop's own server, which can't be had.
// It keeps its data in memory, seeded from stubs/host/seed.json, and serves the endpoints the app
// calls (the paths in api/*.java) on both of the app's prefixes: "/" (Http.baseUrl) and "/gateway/"
// (Http.baseUrl_cc and Http.hotel_url). Replies are the app's JsonResult (code 1 = ok) or
// JsonContentResult (code 20000 = ok); a few pages are plain HTML.
package com.melbelia.wantong.host;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StandInServer {

    /** 未登录或会话失效：the code the app's screens answer by opening the login screen. */
    static final int NOT_LOGGED_IN = 40001;

    /** One endpoint: reads the call and answers with a whole reply (see ok / fail). */
    interface Endpoint {
        JsonObject handle(Call call);
    }

    /** What an endpoint gets: the form or query parameters and the user of the session, if any. */
    static class Call {
        final Map<String, String> params;
        final JsonObject user;

        Call(Map<String, String> params, JsonObject user) {
            this.params = params;
            this.user = user;
        }

        String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    public final JsonObject data;
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    /** Files uploaded in multipart calls, served back under "uploads/NAME". */
    final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    /** Plain HTML pages (the help topics, the live banners), served under their path. */
    final Map<String, String> pages = new ConcurrentHashMap<>();
    private final Map<String, Endpoint> routes = new HashMap<>();
    private final HttpServer http;

    private StandInServer(JsonObject seed) throws IOException {
        this.data = seed;
        AuthEndpoints.register(this);
        HomeEndpoints.register(this);
        GoodsEndpoints.register(this);
        UserEndpoints.register(this);
        CartEndpoints.register(this);
        LiveEndpoints.register(this);
        PromotionEndpoints.register(this);
        AccountEndpoints.register(this);
        MakerEndpoints.register(this);
        RecruitEndpoints.register(this);
        HotelEndpoints.register(this);
        ShopEndpoints.register(this);
        LiveRoomEndpoints.register(this);
        LiveAdminEndpoints.register(this);
        MineEndpoints.register(this);
        AddressEndpoints.register(this);
        OrderEndpoints.register(this);
        RefundEndpoints.register(this);
        EvaluationEndpoints.register(this);
        WalletEndpoints.register(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool());
        http.start();
    }

    /** Starts on a free loopback port with the data of stubs/host/seed.json (or -Dstandin.seed). */
    public static StandInServer start() {
        try {
            String seedFile = System.getProperty("standin.seed", "stubs/host/seed.json");
            String json = new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8);
            return new StandInServer(JsonParser.parseString(json).getAsJsonObject());
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server did not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Serves a plain HTML page of a title and its text under the path. */
    void htmlPage(String path, String title, String text) {
        pages.put(path, "<html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h3>" + title
                + "</h3><p>" + text + "</p></body></html>");
    }

    /** Serves the page as htmlPage does and answers its address. */
    String pageUrl(String path, String title, String text) {
        htmlPage(path, title, text);
        return baseUrl() + path;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to this phone: no SMS can be sent, so the host and tests read it here. */
    public String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    void route(String path, Endpoint endpoint) {
        routes.put(path, endpoint);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/(gateway/)?", "");
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] body = readAll(exchange.getRequestBody());
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        } else if (type != null && type.startsWith("multipart/form-data")) {
            parseMultipart(type.substring(type.indexOf("boundary=") + 9), body, params);
        }
        if (path.startsWith("uploads/") && uploads.containsKey(path)) {
            send(exchange, 200, null, uploads.get(path));
            return;
        }
        if (pages.containsKey(path)) {
            send(exchange, 200, "text/html;charset=UTF-8", pages.get(path).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String session = exchange.getRequestHeaders().getFirst("sessionId");
        JsonObject user = session == null ? null : userById(sessions.get(session));
        Endpoint endpoint = routes.get(path);
        JsonObject reply;
        int status = 200;
        if (endpoint == null) {
            status = 404;
            reply = fail(404, "接口不存在: " + path);
            System.err.println("stand-in server: no endpoint for " + path);
        } else {
            synchronized (this) {
                reply = endpoint.handle(new Call(params, user));
            }
        }
        send(exchange, status, "application/json;charset=UTF-8", new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** Answers with the body, of the content type when one is given. */
    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        if (contentType != null) {
            exchange.getResponseHeaders().set("Content-Type", contentType);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(body);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void parseForm(String form, Map<String, String> into) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            // a repeated name (an array field such as ids) keeps all its values, comma separated
            into.merge(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"), (a, b) -> a + "," + b);
        }
    }

    /** Text parts become parameters; a file part is kept in uploads and its parameter is the file's URL. */
    private void parseMultipart(String boundary, byte[] body, Map<String, String> into) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            if (headers.contains("filename=")) {
                String file = "uploads/" + UUID.randomUUID().toString().replace("-", "");
                uploads.put(file, content.getBytes(StandardCharsets.ISO_8859_1));
                into.put(name.group(1), baseUrl() + file);
            } else { // a part that Retrofit's Gson converter wrote is JSON: a string comes quoted
                String value = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                into.put(name.group(1), value.startsWith("\"") ? JsonParser.parseString(value).getAsString() : value);
            }
        }
    }

    // ---- data helpers ----

    public JsonArray list(String name) {
        if (!data.has(name)) data.add(name, new JsonArray());
        return data.getAsJsonArray(name);
    }

    JsonObject find(String listName, String field, String value) {
        for (JsonElement e : list(listName)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(value)) return o;
        }
        return null;
    }

    public JsonObject userById(String id) {
        return id == null ? null : find("users", "id", id);
    }

    /** Opens a session for the user and returns its id, the value the app sends back as "sessionId". */
    String openSession(JsonObject user) {
        String session = UUID.randomUUID().toString().replace("-", "");
        sessions.put(session, user.get("id").getAsString());
        return session;
    }

    /** The shop's wallet: null when the user's payment password ("paymentPassword") is the given one, else the refusal. */
    static JsonObject paymentPasswordRefusal(JsonObject user, String given) {
        if (!user.has("paymentPassword") || user.get("paymentPassword").isJsonNull()) return fail(0, "请先设置支付密码");
        return user.get("paymentPassword").getAsString().equals(given) ? null : fail(0, "支付密码错误");
    }

    /** WeChat pay (billing, a stand-in): the pay request for the WeChat app, in WeChatPayDto's fields; no WeChat app takes it. */
    static JsonObject weChatPayRequest(String prepayId) {
        JsonObject request = new JsonObject();
        request.addProperty("appid", "wx-stand-in");
        request.addProperty("partnerid", "stand-in");
        request.addProperty("prepayid", prepayId);
        request.addProperty("packageX", "Sign=WXPay");
        request.addProperty("noncestr", Long.toHexString(System.nanoTime()));
        request.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        request.addProperty("sign", "");
        return request;
    }

    /** A copy of o holding only the named fields that o has. */
    static JsonObject pick(JsonObject o, String... fields) {
        JsonObject copy = new JsonObject();
        for (String f : fields) {
            if (o.has(f)) copy.add(f, o.get(f).deepCopy());
        }
        return copy;
    }

    /** A page (from 1) of the list. */
    static JsonArray page(JsonArray all, int pageNumber, int pageSize) {
        JsonArray out = new JsonArray();
        int from = Math.max(pageNumber - 1, 0) * pageSize;
        for (int i = from; i < all.size() && i < from + pageSize; i++) {
            out.add(all.get(i).deepCopy());
        }
        return out;
    }

    // ---- replies ----

    /** JsonResult with code 1 and the payload in "object". */
    static JsonObject ok(Object object) {
        return success(1, "object", object);
    }

    static JsonObject fail(int code, String message) {
        return result(code, message);
    }

    private static JsonObject result(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("message", message);
        return reply;
    }

    static JsonObject notLoggedIn() {
        return fail(NOT_LOGGED_IN, "请先登录");
    }

    /** JsonContentResult with code 20000 and the payload in "content". */
    static JsonObject okContent(Object content) {
        return success(20000, "content", content);
    }

    private static JsonObject success(int code, String field, Object payload) {
        JsonObject reply = result(code, "成功");
        reply.add(field, new Gson().toJsonTree(payload));
        return reply;
    }

    public static void main(String[] args) throws InterruptedException {
        StandInServer server = start();
        System.out.println(server.baseUrl());
        Thread.currentThread().join();
    }
}
