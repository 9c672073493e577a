package com.mirezo.mall.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * STAND-IN: the mall's own backend can't be had, so this small server takes its place for the app's
 * runs and tests. It runs on the JDK's HttpServer on 127.0.0.1, keeps all its state in memory, starts
 * from the seed data in seed.json beside it, and answers each ApiService call at the path named after
 * the method, with the {"code":…,"msg":…,"data":…} envelope the app reads.
 */
public class MallServer {

    /** Codes the app branches on. */
    public static final int OK = 200, NO_SESSION = -2021, NEED_REFERRER = -1013, REFUSED = 500;

    /** One ApiService call: reads the request, returns the envelope. */
    public interface Endpoint {
        Object handle(Call call) throws Exception;
    }

    /** Thrown by an endpoint to answer with an error code. */
    public static class Refusal extends RuntimeException {
        final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public final Gson gson = new Gson();
    public final JsonObject seed;
    private final HttpServer http;
    private final Map<String, Endpoint> routes = new HashMap<>();
    /** Files the server serves itself under /files/: the app package, product descriptions. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** The paths asked for, in order. */
    public final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    /** When set, every request is answered with an empty HTTP 503: a server that gives no answer. */
    public volatile boolean offline;

    /**
     * The server's state: named tables of records, each record shaped as the app's beans read it
     * (field names as in the beans). seed.json's arrays fill the tables of the same names at start.
     */
    public final Map<String, List<Map<String, Object>>> tables = new HashMap<>();
    /** Signed-in sessions: sessionId to userId. */
    public final Map<String, String> sessions = new HashMap<>();
    private long ids = 1000;

    public final AccountApi account;
    final ShopApi shop;
    final MineApi mine;

    // The latest app version and how the app must take it: "1" optional, "2" forced.
    public String latestVersion, updateType, memo;

    public MallServer() throws IOException {
        seed = new JsonParser().parse(new InputStreamReader(
                MallServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject version = seed.getAsJsonObject("version");
        latestVersion = version.get("latest").getAsString();
        updateType = version.get("updateType").getAsString();
        memo = version.get("memo").getAsString();
        for (Map.Entry<String, JsonElement> entry : seed.entrySet()) {
            if (entry.getValue().isJsonArray()) {
                for (JsonElement record : entry.getValue().getAsJsonArray()) {
                    table(entry.getKey()).add(gson.fromJson(record, LinkedHashMap.class));
                }
            }
        }

        route("checkVersion", call -> {
            String apk = "mall-" + latestVersion + ".apk";
            files.put(apk, ("mall app " + latestVersion).getBytes(StandardCharsets.UTF_8));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("isUpdate", latestVersion.equals(call.form.get("version")) ? "0" : updateType);
            data.put("memo", memo);
            data.put("appUrl", url() + "files/" + apk);
            return ok(data);
        });

        new PointsApi(this);
        mine = new MineApi(this);
        account = new AccountApi(this);
        new UserApi(this);
        shop = new ShopApi(this);
        new OrderApi(this);
        new HomeApi(this);
        new CartApi(this);

        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::serve);
        http.start();
        System.out.println("mall server: " + url());
    }

    /** The merchant's moves, which no app call makes (a test's own calls only): paid, shipped, received. */
    public void markPaid(String orderId) {
        OrderApi.move(this, orderId, "1", "21", "订单已支付，等待商家发货");
    }

    public void markShipped(String orderId) {
        OrderApi.move(this, orderId, "21,41", "81", "商家已发货");
    }

    public void markReceived(String orderId) {
        OrderApi.move(this, orderId, "81", "91", "已签收");
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The first record of the table whose field holds the value (compared as text), or null. */
    public Map<String, Object> find(String table, String field, Object value) {
        for (Map<String, Object> record : table(table)) {
            if (String.valueOf(record.get(field)).equals(String.valueOf(value))) {
                return record;
            }
        }
        return null;
    }

    /** The user's records of a table (of the type, when given), newest first. */
    public List<Map<String, Object>> records(String table, Map<String, Object> user, String type) {
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> record : table(table)) {
            if (user.get("userId").equals(record.get("userId")) && (type == null || type.equals(record.get("type")))) {
                records.add(0, record);
            }
        }
        return records;
    }

    /** Page number page (from 1) of the list, pageSize to a page. */
    public static <T> List<T> page(List<T> list, String page, String pageSize) {
        int size = Integer.parseInt(pageSize);
        int from = Math.min(list.size(), (Integer.parseInt(page) - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    public synchronized String nextId() {
        return String.valueOf(++ids);
    }

    /**
     * The signed-in user of the call, found by the sessionId header the app sends (or a sessionId
     * or key field); without a valid session the call is refused with -2021.
     */
    public Map<String, Object> user(Call call) {
        String userId = null;
        for (String session : new String[]{call.header("sessionId"), call.form.get("sessionId"), call.form.get("key")}) {
            if (userId == null && session != null) {
                userId = sessions.get(session);
            }
        }
        Map<String, Object> user = userId == null ? null : find("users", "userId", userId);
        if (user == null) {
            throw new Refusal(NO_SESSION, "请先登录");
        }
        return user;
    }

    public void route(String name, Endpoint endpoint) {
        routes.put(name, endpoint);
    }

    public static Map<String, Object> ok(Object data) {
        return envelope(OK, "成功", data);
    }

    public static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", code);
        reply.put("msg", msg);
        reply.put("data", data);
        return reply;
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body = readAll(exchange.getRequestBody());
        calls.add(path);
        int status = 200;
        byte[] out;
        String type = "application/json;charset=utf-8";
        if (offline) {
            status = 503;
            out = new byte[0];
        } else if (path.startsWith("files/") && files.containsKey(path.substring(6))) {
            out = files.get(path.substring(6));
            type = path.endsWith(".html") ? "text/html;charset=utf-8" : "application/octet-stream";
        } else if (routes.containsKey(path)) {
            Object reply;
            try {
                synchronized (this) {
                    reply = routes.get(path).handle(new Call(this, exchange, body));
                }
            } catch (Refusal refusal) {
                reply = envelope(refusal.code, refusal.getMessage(), null);
            } catch (Exception e) {
                e.printStackTrace();
                reply = envelope(REFUSED, String.valueOf(e), null);
            }
            out = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        } else {
            status = 404;
            out = ("no such path: " + path).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        return bytes.toByteArray();
    }

    /** One request: its form fields (query and urlencoded body), its JSON body, its headers. */
    public static class Call {
        public final MallServer server;
        public final Map<String, String> form = new HashMap<>();
        public final JsonObject json;
        public final byte[] body;
        public final HttpExchange exchange;

        Call(MallServer server, HttpExchange exchange, byte[] body) throws IOException {
            this.server = server;
            this.exchange = exchange;
            this.body = body;
            String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            parseForm(exchange.getRequestURI().getRawQuery());
            if (contentType.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
            json = contentType.startsWith("application/json") && body.length > 0
                    ? new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject() : null;
        }

        private void parseForm(String query) throws IOException {
            if (query == null || query.isEmpty()) {
                return;
            }
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }
    }
}
