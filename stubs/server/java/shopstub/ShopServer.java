// Stand-in for the shop's backend, which can't be had: an in-memory HTTP server on 127.0.0.1 loading seed.json.
package shopstub;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShopServer extends Stores {
    static final String DEFAULT_SEED = "stubs/server/seed.json";
    private HttpServer http;
    private ExecutorService pool;

    /** java shopstub.ShopServer [port=8080] [seed=stubs/server/seed.json] */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ShopServer s = start(port, args.length > 1 ? args[1] : null);
        System.out.println("[shopstub] listening on http://127.0.0.1:" + s.port() + "/api/");
    }

    /** Starts on 127.0.0.1 (0 = a free port) with the default seed. */
    public static ShopServer start(int port) { return start(port, null); }

    /** Seed: the given file, else stubs/server/seed.json under the working directory, else the classpath resource /shopstub/seed.json. */
    public static ShopServer start(int port, String seedPath) {
        try {
            ShopServer s = new ShopServer();
            s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            s.base = "http://127.0.0.1:" + s.http.getAddress().getPort() + "/api";
            s.load(readSeed(seedPath));
            s.http.createContext("/", s::serve);
            s.pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "shopstub"); t.setDaemon(true); return t; });
            s.http.setExecutor(s.pool);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    // ---- for tests in the same process (no route) ----
    /** The last SMS code sent to this phone (login), or "pay:"/"merchantPay:" + phone for the payment codes. */
    public synchronized String lastCode(String key) { return smsCodes.get(key); }
    /** Approves the customer's merchant application that is under review (status 3 → 5) and opens the store. */
    public synchronized int approveApplication(int customerId) { return intOf(approve(customerId), "id"); }
    /** Approves a merchant's product under review (state 3 → 2, in the warehouse, ready to be put on sale). */
    public synchronized void approveItem(int merchantItemId) {
        JsonObject mi = byId("merchantItems", merchantItemId);
        check(mi != null, "该商品不在审核中");
        leaveReview(mi);
    }
    /** Ships a paid mall order (2 → 3); the shop's platform side has no screen in the app. */
    public synchronized void shipOrder(int orderId) {
        JsonObject od = byId("orders", orderId);
        check(od != null && intOf(od, "status") == 2 && intOf(od, "category") == 1, "订单当前状态不能发货");
        od.addProperty("status", 3);
        od.addProperty("deliverTime", now());
        od.addProperty("courierNo", "SF" + (1000000000L + orderId));
        od.addProperty("logisticsCompanyName", "顺丰速运");
        message(intOf(od, "customerId"), 3, "订单已发货", "您的订单" + str(od, "orderNo") + "已发货");
    }
    /** A table of the live state, e.g. "orders", "cart", "customers" (rows are live JSON objects). */
    public synchronized List<JsonObject> table(String name) { return rowsOf(name); }

    static String readSeed(String path) throws IOException {
        if (path != null) return new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8);
        Path p = Paths.get(DEFAULT_SEED);
        if (Files.exists(p)) return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
        try (InputStream in = ShopServer.class.getResourceAsStream("/shopstub/seed.json")) {
            if (in == null) throw new FileNotFoundException(DEFAULT_SEED + " (run from the project root or pass the seed path)");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** Seed arrays become tables, other values go to cms; "/files/..." URLs are made absolute; seed times "-Nm"/"+Nm" are minutes from now. */
    void load(String seed) {
        JsonObject root = JsonParser.parseString(seed.replace("\"/files/", "\"" + base + "/files/").replace("'/files/", "'" + base + "/files/")).getAsJsonObject();
        JsonObject tables = root.getAsJsonObject("tables");
        for (Map.Entry<String, JsonElement> e : tables.entrySet()) {
            List<JsonObject> rows = rowsOf(e.getKey());
            for (JsonElement x : e.getValue().getAsJsonArray()) {
                JsonObject row = x.getAsJsonObject();
                fixTimes(row);
                rows.add(row);
                nextId = Math.max(nextId, intOf(row, "id") + 1);
            }
        }
        cms = root.getAsJsonObject("cms");
        for (JsonObject c : rowsOf("customers")) if (!str(c, "token").isEmpty()) tokens.put(str(c, "token"), intOf(c, "id"));
    }
    static void fixTimes(JsonObject row) {
        for (Map.Entry<String, JsonElement> e : row.entrySet()) {
            JsonElement v = e.getValue();
            if (v.isJsonPrimitive() && v.getAsString().matches("[-+]\\d+m")) {
                long minutes = Long.parseLong(v.getAsString().substring(0, v.getAsString().length() - 1).replace("+", ""));
                e.setValue(new JsonPrimitive(fmt(System.currentTimeMillis() + minutes * 60000L)));
            } else if (v.isJsonObject()) fixTimes(v.getAsJsonObject());
            else if (v.isJsonArray()) for (JsonElement x : v.getAsJsonArray()) if (x.isJsonObject()) fixTimes(x.getAsJsonObject());
        }
    }

    void serve(HttpExchange ex) throws IOException {
        Object out;
        try {
            Req r = request(ex);
            Object[] m = match(r.method, r.path);
            if (m == null) {
                send(ex, 404, "application/json; charset=utf-8", GSON.toJson(obj("code", 404, "message", "接口不存在: " + r.method + " " + r.path, "data", null)).getBytes(StandardCharsets.UTF_8), null);
                return;
            }
            r.pathParams = (Map<String, String>) m[1];
            synchronized (this) {
                expire();
                out = ((Route) m[0]).handler.handle(r);
            }
            if (out instanceof Raw) { Raw raw = (Raw) out; send(ex, raw.status, raw.type, raw.bytes, raw.headers); return; }
            out = obj("code", 0, "message", "成功", "data", out);
        } catch (Fail f) {
            out = obj("code", f.code, "message", f.getMessage(), "data", null);
        } catch (Exception e) {
            e.printStackTrace();
            out = obj("code", 500, "message", "服务器错误: " + e, "data", null);
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8), null);
    }

    static Req request(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase();
        String path = ex.getRequestURI().getRawPath();
        path = URLDecoder.decode(path.replaceAll("/+", "/"), "UTF-8");
        if (path.startsWith("/api/") || path.equals("/api")) path = path.substring(4);
        r.path = path.replaceAll("^/+|/+$", "");
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet())
            if (!h.getValue().isEmpty()) r.headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        parseForm(ex.getRequestURI().getRawQuery(), r.query);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) { byte[] b = new byte[8192]; for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n); }
        r.raw = buf.toByteArray();
        r.contentType = r.header("Content-Type");
        String text = new String(r.raw, StandardCharsets.UTF_8).trim();
        if (r.contentType.contains("x-www-form-urlencoded")) {
            Map<String, List<String>> f = new HashMap<>();
            parseForm(text, f);
            for (Map.Entry<String, List<String>> e : f.entrySet()) r.body.addProperty(e.getKey(), e.getValue().get(e.getValue().size() - 1));
        } else if (text.startsWith("{")) {
            try { r.body = JsonParser.parseString(text).getAsJsonObject(); } catch (Exception ignored) { }
        } else if (text.startsWith("[")) {
            try { r.body.add("ids", JsonParser.parseString(text)); } catch (Exception ignored) { }
        }
        return r;
    }

    static void parseForm(String s, Map<String, List<String>> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), "UTF-8"), v = eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), "UTF-8");
            into.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body, Map<String, String> headers) throws IOException {
        if (type != null) ex.getResponseHeaders().set("Content-Type", type);
        if (headers != null) for (Map.Entry<String, String> h : headers.entrySet()) ex.getResponseHeaders().set(h.getKey(), h.getValue());
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head && body.length > 0) try (OutputStream out = ex.getResponseBody()) { out.write(body); }
        ex.close();
    }
}
