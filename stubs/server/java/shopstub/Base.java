// Stand-in for the shop's backend, which can't be had: state, JSON helpers and the small router.
package shopstub;

import com.google.gson.*;

import java.text.SimpleDateFormat;
import java.util.*;

abstract class Base {
    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A refused request: the envelope carries this code and message. */
    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String message) { super(message); this.code = code; }
    }

    /** A reply that is not an envelope (files). */
    static class Raw {
        int status = 200; String type; byte[] bytes; Map<String, String> headers = new LinkedHashMap<>();
    }

    static class Req {
        String method, path, contentType = "";
        Map<String, String> pathParams = new HashMap<>();
        Map<String, List<String>> query = new HashMap<>();
        Map<String, String> headers = new HashMap<>();
        JsonObject body = new JsonObject();
        byte[] raw = new byte[0];

        /** Path parameter, else query parameter, else body field, as text ("" if absent). */
        String param(String k) {
            if (pathParams.containsKey(k)) return pathParams.get(k);
            List<String> v = query.get(k);
            if (v != null && !v.isEmpty()) return v.get(0);
            return str(body, k);
        }
        List<String> all(String k) { return query.getOrDefault(k, Collections.<String>emptyList()); }
        int intParam(String k, int def) { try { return Integer.parseInt(param(k).trim()); } catch (Exception e) { return def; } }
        String header(String k) { String v = headers.get(k.toLowerCase()); return v == null ? "" : v; }
    }

    interface Handler { Object handle(Req r) throws Exception; }

    static class Route {
        String method; String[] seg; Handler handler;
        int literals() { int n = 0; for (String x : seg) if (!x.startsWith("{")) n++; return n; }
    }

    final List<Route> routes = new ArrayList<>();
    /** Tables of rows, loaded from the seed's arrays; "cms" holds the seed's single objects. */
    final Map<String, List<JsonObject>> tables = new HashMap<>();
    JsonObject cms = new JsonObject();
    final Map<String, Integer> tokens = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    String base = "";
    int nextId = 100000;
    final Random random = new Random();

    void on(String method, String path, Handler h) {
        Route r = new Route(); r.method = method; r.seg = path.split("/"); r.handler = h; routes.add(r);
    }

    Object[] match(String method, String path) {
        String[] seg = path.split("/");
        Route best = null; Map<String, String> bestP = null;
        for (Route r : routes) {
            if (!r.method.equals(method) || r.seg.length != seg.length) continue;
            Map<String, String> p = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < seg.length && ok; i++) {
                if (r.seg[i].startsWith("{")) p.put(r.seg[i].substring(1, r.seg[i].length() - 1), seg[i]);
                else ok = r.seg[i].equals(seg[i]);
            }
            if (ok && (best == null || r.literals() > best.literals())) { best = r; bestP = p; }
        }
        return best == null ? null : new Object[]{best, bestP};
    }

    // ---- JSON helpers ----
    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return GSON.toJsonTree(v);
    }
    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.add((String) kv[i], json(kv[i + 1]));
        return o;
    }
    static JsonArray arr(Collection<?> items) { JsonArray a = new JsonArray(); for (Object x : items) a.add(json(x)); return a; }
    static String str(JsonObject o, String k) {
        if (o == null || !o.has(k) || o.get(k).isJsonNull()) return "";
        JsonElement e = o.get(k);
        return e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }
    static int intOf(JsonObject o, String k) { try { return (int) Double.parseDouble(str(o, k).trim()); } catch (Exception e) { return 0; } }
    static double doubleOf(JsonObject o, String k) { try { return Double.parseDouble(str(o, k).trim()); } catch (Exception e) { return 0; } }
    static double money(double v) { return Math.round(v * 100) / 100.0; }
    static List<JsonObject> objs(JsonObject o, String k) {
        List<JsonObject> l = new ArrayList<>();
        if (o != null && o.has(k) && o.get(k).isJsonArray()) for (JsonElement e : o.getAsJsonArray(k)) if (e.isJsonObject()) l.add(e.getAsJsonObject());
        return l;
    }
    static List<String> strs(JsonObject o, String k) {
        List<String> l = new ArrayList<>();
        if (o != null && o.has(k) && o.get(k).isJsonArray())
            for (JsonElement e : o.getAsJsonArray(k)) if (e.isJsonPrimitive()) l.add(e.getAsString());
        return l;
    }
    static JsonObject copy(JsonObject o, String... keys) { JsonObject c = new JsonObject(); for (String k : keys) c.add(k, o.has(k) ? o.get(k) : JsonNull.INSTANCE); return c; }

    List<JsonObject> rowsOf(String table) { return tables.computeIfAbsent(table, k -> new ArrayList<>()); }
    JsonObject byId(String table, Object id) {
        String want = String.valueOf(id).trim();
        for (JsonObject r : rowsOf(table)) if (str(r, "id").equals(want) || want.equals(String.valueOf(intOf(r, "id")))) return r;
        return null;
    }
    JsonObject need(String table, Object id, String msg) { JsonObject r = byId(table, id); if (r == null) throw fail(msg); return r; }
    List<JsonObject> where(String table, String k, Object v) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject r : rowsOf(table)) if (str(r, k).equals(String.valueOf(v))) l.add(r);
        return l;
    }
    int nid() { return nextId++; }
    /** Newest first by addTime (stable). */
    static List<JsonObject> newest(List<JsonObject> l) {
        List<JsonObject> c = new ArrayList<>(l);
        c.sort((a, b) -> str(b, "addTime").compareTo(str(a, "addTime")));
        return c;
    }
    JsonObject insert(String table, JsonObject row) { if (!row.has("id")) row.addProperty("id", nid()); rowsOf(table).add(row); return row; }

    static Fail fail(String msg) { return new Fail(1, msg); }
    static void check(boolean ok, String msg) { if (!ok) throw fail(msg); }

    // ---- time ----
    static String fmt(long millis) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis)); }
    static String now() { return fmt(System.currentTimeMillis()); }
    static long parse(String t) { try { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(t).getTime(); } catch (Exception e) { return 0; } }
    static String month(String time) { return time.length() >= 7 ? time.substring(0, 7) : ""; }
    static String ago(String time) {
        long m = (System.currentTimeMillis() - parse(time)) / 60000;
        return m < 1 ? "刚刚" : m < 60 ? m + "分钟前" : m < 1440 ? m / 60 + "小时前" : m / 1440 + "天前";
    }

    // ---- paging (PageHelper shape) ----
    static JsonObject page(List<?> rows, Req r, int defSize) {
        int num = Math.max(1, r.intParam("pageNum", 1)), size = r.intParam("pageSize", defSize);
        if (size <= 0) size = defSize;
        int total = rows.size(), pages = Math.max(1, (total + size - 1) / size);
        List<Object> slice = new ArrayList<>();
        for (int k = (num - 1) * size; k < Math.min(total, num * size); k++) slice.add(rows.get(k));
        return obj("pageNum", num, "pageSize", size, "size", slice.size(), "total", total, "pages", pages,
                "list", arr(slice), "hasNextPage", num < pages, "isFirstPage", num == 1, "isLastPage", num >= pages);
    }

    // ---- sessions ----
    JsonObject meOrNull(Req r) {
        Integer id = tokens.get(r.header("token"));
        return id == null ? null : byId("customers", id);
    }
    JsonObject me(Req r) {
        JsonObject c = meOrNull(r);
        if (c == null) throw new Fail(4, "登录失效，请重新登录");
        return c;
    }
    int myId(Req r) { return intOf(me(r), "id"); }
    String issueCode(String key) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(key, code);
        // The stub prints the six-digit code to standard output, where the shop's backend would
        // send it to the phone as a text message, so a tester reads the code from the stub's
        // console.
        System.out.println("[shopstub] SMS code for " + key + ": " + code);
        return code;
    }
    void useCode(String key, String code) {
        check(!code.isEmpty(), "请输入验证码");
        check(code.equals(smsCodes.get(key)), "验证码错误");
        smsCodes.remove(key);
    }
}
