package com.zenmeren.retailers.ui.activity.order;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmeren.retailers.Backend;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicInteger;

import shopstub.ShopServer;

/**
 * Test support for the orders area: a customer of its own (registered by SMS login on the
 * stand-in), so that tests don't change the seeded customer's cart and orders; rows are added
 * to the stand-in's live tables the way its seed has them.
 */
public final class OrdersCustomer {
    private static final AtomicInteger NEXT = new AtomicInteger(7000000);
    public final ShopServer server;
    public final String token;
    public final int id;

    /** Registers a new phone, logs the app in as it and gives it a default address. */
    public OrdersCustomer() {
        server = Backend.use("");
        String phone = "139" + String.format("%08d", NEXT.incrementAndGet() % 100000000);
        call("GET", "main-service/customer/smsCode?phoneNumber=" + phone, null);
        JsonObject login = call("POST", "main-service/customer/login", "{\"loginType\":\"1\",\"phoneNumber\":\"" + phone
                + "\",\"smsCode\":\"" + server.lastCode(phone) + "\"}").getAsJsonObject("data");
        token = login.get("token").getAsString();
        id = login.get("id").getAsInt();
        Backend.use(token);
        app.util.SpUtils.put("phoneNumber", phone);
        add("addresses", row("receiver", "小王", "phoneNumber", phone, "province", "浙江省", "city", "杭州市", "district", "西湖区",
                "detailedAddress", "文一路1号", "defaultAddress", "1"));
    }

    /** A row for this customer with a fresh id; pairs of key, value. */
    public JsonObject row(Object... kv) {
        JsonObject o = new JsonObject();
        o.addProperty("id", NEXT.incrementAndGet());
        o.addProperty("customerId", id);
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], new com.google.gson.Gson().toJsonTree(kv[i + 1]));
        }
        return o;
    }

    public JsonObject add(String table, JsonObject row) {
        synchronized (server) {
            server.table(table).add(row);
        }
        return row;
    }

    /** A cart line of this customer. */
    public int cart(int productId, int skuId, int quantity) {
        return add("cart", row("itemCommonId", productId, "itemId", skuId, "quantity", quantity)).get("id").getAsInt();
    }

    /** A copy of a seeded mall order (301 unpaid … 304 received) for this customer, with its own id. */
    public int order(int seedId) {
        synchronized (server) {
            JsonObject copy = find("orders", seedId).deepCopy();
            int newId = NEXT.incrementAndGet();
            copy.addProperty("id", newId);
            copy.addProperty("customerId", id);
            copy.addProperty("orderNo", "T" + newId);
            copy.addProperty("addTime", fmt(System.currentTimeMillis() - 60000));
            copy.addProperty("autoCancelTime", fmt(System.currentTimeMillis() + 20 * 60000));
            int item = 1;
            for (com.google.gson.JsonElement it : copy.getAsJsonArray("items")) {
                it.getAsJsonObject().addProperty("id", newId * 10L + item++);
            }
            server.table("orders").add(copy);
            return newId;
        }
    }

    /** The live row with this id (null if none). */
    public JsonObject find(String table, int rowId) {
        synchronized (server) {
            List<JsonObject> rows = server.table(table);
            for (JsonObject r : rows) {
                if (r.get("id").getAsInt() == rowId) {
                    return r;
                }
            }
            return null;
        }
    }

    public int count(String table) {
        synchronized (server) {
            int n = 0;
            for (JsonObject r : server.table(table)) {
                if (r.has("customerId") && r.get("customerId").getAsInt() == id) {
                    n++;
                }
            }
            return n;
        }
    }

    static String fmt(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(millis));
    }

    JsonObject call(String method, String path, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/" + path).openConnection();
            c.setRequestMethod(method);
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return JsonParser.parseString(s.next()).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
