/*
 * Tests the merchant's order screens with real orders placed over HTTP on the local server in
 * Backend. paidOrder logs a new customer in with the SMS code the server recorded, gives them an
 * address and 100 score, puts item 502 in the cart, orders it from merchant 2 and pays with coins.
 * Every request goes through call, which fails the test unless the reply's code is 0. The first
 * test delivers a delivery order, completes a pickup order and cancels a third one. The second
 * test backdates a received order to check the after-sale countdown. Order objects are the
 * server's live rows, so status reads follow the server, and the test edits them only under
 * Backend.server's lock.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.activity.myself.business.fragment.OrderManageFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Scanner;

/** Customers' paid store orders reach the merchant, who delivers one, completes a pickup and cancels one with a reason. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchOrdersTest {

    @After
    public void idle() {
        Backend.run(10);
    }

    @Test
    public void pendingOrdersAreDeliveredCompletedAndCancelled() {
        Backend.use("tok-merchant");
        // 10000000 + nanoTime % 89999999 gives an eight-digit number, so the phone has 11 digits
        // and a new customer is likely each run.
        String buyer = "139" + (10000000 + System.nanoTime() % 89999999);
        // first is type 2 (delivery) and second is type 1 (pickup); the buttons checked below
        // depend on this.
        JsonObject first = paidOrder(buyer, 2), second = paidOrder(buyer, 1);
        // Paying must leave a message for merchant 2 whose relationId is the order id.
        boolean messaged = Backend.server.table("merchantMessages").stream()
                .anyMatch(m -> m.get("relationId").getAsInt() == first.get("id").getAsInt() && m.get("merchantId").getAsInt() == 2);
        assertTrue(messaged);

        Intent pending = new Intent(RuntimeEnvironment.getApplication(), OrderManagementActivty.class).putExtra("title", "待处理订单");
        OrderManagementActivty orders = Robolectric.buildActivity(OrderManagementActivty.class, pending).setup().get();
        // The first fragment is the list for the 待处理订单 title passed in the intent.
        OrderManageFragment list = (OrderManageFragment) orders.fragments.get(0);
        // position is -1 until the list has loaded and holds the order.
        Backend.await(() -> position(list, first) >= 0);
        WorkbenchAddProductTest.click(WorkbenchAddProductTest.holder(list.recycleview, position(list, first)));
        BusinessOrderDetailsActivity details = Backend.next(orders, BusinessOrderDetailsActivity.class);
        Backend.await(() -> details.orderNo_tv.getText().toString().equals(first.get("orderNo").getAsString()));
        assertEquals(View.VISIBLE, details.peisong_tv.getVisibility());
        WorkbenchAddProductTest.click(details.peisong_tv);
        Backend.await(details::isFinishing);
        assertEquals("开始配送", ShadowToast.getTextOfLatestToast());
        // Delivering sets status 3, and a details screen opened afresh shows the delivering state.
        assertEquals(3, first.get("status").getAsInt());
        assertEquals("订单配送中\n", Backend.text(details(first).peisongstatus_card));
        // The delivering order leaves the pending list while the pickup order stays in it.
        Backend.await(() -> position(list, first) < 0 && position(list, second) >= 0);

        BusinessOrderDetailsActivity pickup = details(second);
        // A pickup order shows no delivery button; it is completed through succ_tv and the confirm
        // popup, which sets status 4.
        assertEquals(View.GONE, pickup.peisong_tv.getVisibility());
        WorkbenchAddProductTest.click(pickup.succ_tv);
        WorkbenchAddProductTest.click(WorkbenchAddProductTest.popup().findViewById(R.id.sure_tv));
        Backend.await(pickup::isFinishing);
        assertEquals(4, second.get("status").getAsInt());

        JsonObject third = paidOrder(buyer, 1);
        BusinessOrderDetailsActivity other = details(third);
        // The cancel-reason wheel stays hidden until cancel is tapped. Confirming without turning
        // it sends 与顾客协商一致, which the server stores as cancelRemark with status 6.
        assertFalse(other.wheelView.isShown() || other.sure_tv.isShown());
        WorkbenchAddProductTest.click(other.cancle_tv);
        assertTrue(other.wheelView.isShown() && other.sure_tv.isShown());
        WorkbenchAddProductTest.click(other.sure_tv);
        assertEquals(View.GONE, other.choose_type_ll.getVisibility());
        Backend.await(other::isFinishing);
        assertEquals("订单取消成功", ShadowToast.getTextOfLatestToast());
        assertEquals(6, third.get("status").getAsInt());
        assertEquals("与顾客协商一致", third.get("cancelRemark").getAsString());
    }

    @Test
    public void afterSaleCountdownShowsTheHoursAndMinutesLeft() {
        Backend.use("tok-merchant");
        JsonObject order = paidOrder("139" + (10000000 + System.nanoTime() % 89999999), 1);
        // Received so that the after-sale window (7 days) ends in 6 days, 1 hour and 30 seconds;
        // whole days are not shown.
        long received = System.currentTimeMillis() - 86400000L + 3600000L + 30000L;
        // Edits to the live server row are made while holding Backend.server's lock.
        synchronized (Backend.server) {
            order.addProperty("status", 4);
            // The time is formatted in the default time zone, with seconds, as receiveTime.
            order.addProperty("receiveTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(received)));
        }
        ActivityController<BusinessOrderDetailsActivity> opened = Robolectric.buildActivity(BusinessOrderDetailsActivity.class,
                new Intent().putExtra("id", order.get("id").getAsString())).setup();
        BusinessOrderDetailsActivity screen = opened.get();
        // Waits until the label has the HH:MM:SS form, meaning the countdown has started.
        Backend.await(() -> screen.afterSaleDeadlineTime_tv.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        String left = screen.afterSaleDeadlineTime_tv.getText().toString();
        // The screen is torn down after the text is read and before the assert, so a failing
        // assert does not skip this step.
        opened.pause().stop().destroy();
        // The label itself is the failure message.
        assertTrue(left, left.startsWith("01:00:"));
    }

    /** The details screen as a merchant message or an order row opens it. */
    static BusinessOrderDetailsActivity details(JsonObject order) {
        // The screen counts as loaded once it shows this order's number.
        BusinessOrderDetailsActivity screen = Robolectric.buildActivity(BusinessOrderDetailsActivity.class,
                new Intent().putExtra("id", order.get("id").getAsString())).setup().get();
        Backend.await(() -> screen.orderNo_tv.getText().toString().equals(order.get("orderNo").getAsString()));
        return screen;
    }

    static int position(OrderManageFragment list, JsonObject order) {
        // Returns -1 while the list has no data or adapter, or shows its empty layout. Ids are
        // compared as strings.
        if (list.orders == null || list.orderAdapter == null || list.emptyLayout.getVisibility() == View.VISIBLE) return -1;
        for (int i = 0; i < list.orders.size(); i++) if (order.get("id").getAsString().equals(list.orders.get(i).getId())) return i;
        return -1;
    }

    /** A customer buys one cola from the seeded store (type 1 pickup, 2 delivery) and pays with coins, through the stand-in's routes. */
    public static JsonObject paidOrder(String phone, int type) {
        // Requests a login code, then reads the code the server recorded for this phone instead of
        // an SMS.
        call("GET", "main-service/customer/smsCode?phoneNumber=" + phone, "");
        String token = call("POST", "main-service/customer/login?phoneNumber=" + phone + "&smsCode=" + Backend.server.lastCode(phone), "")
                .getAsJsonObject("data").get("token").getAsString();
        // Fails the test if login created no customer row for the phone.
        JsonObject me = Backend.server.table("customers").stream().filter(c -> phone.equals(c.get("phoneNumber").getAsString())).findFirst().get();
        int address;
        synchronized (Backend.server) {
            me.addProperty("score", 100);
            JsonObject a = new JsonObject();
            // Ids fall between 9,000,000 and 9,999,999, away from the 8,000,000 range
            // WorkbenchProductsTest uses for products.
            address = 9_000_000 + (int) (System.nanoTime() % 1_000_000);
            a.addProperty("id", address);
            a.addProperty("customerId", me.get("id").getAsInt());
            a.addProperty("receiver", "张三");
            a.addProperty("phoneNumber", phone);
            a.addProperty("province", "浙江省");
            a.addProperty("city", "杭州市");
            a.addProperty("district", "西湖区");
            a.addProperty("detailedAddress", "文一路1号");
            a.addProperty("defaultAddress", "1");
            Backend.server.table("addresses").add(a);
        }
        // The cart's type must match the order's type.
        call("POST", "item-service/merchant-shop-cart?merchantItemId=502&quantity=1&type=" + type, token);
        int id = call("POST", "order-service/merchant-order-cart?merchantId=2&type=" + type + "&customerAddressId=" + address
                + "&receiveUsername=" + phone + "&receivePhoneNumber=" + phone, token)
                .getAsJsonObject("data").get("id").getAsInt();
        call("GET", "order-service/coin/sms?orderId=" + id, token);
        // The payment code is recorded under "pay:" + phone, apart from the login code.
        call("POST", "order-service/coin?orderId=" + id + "&smsCaptcha=" + Backend.server.lastCode("pay:" + phone), token);
        // Returns the server's live row, not a copy of the reply.
        return Backend.server.table("orders").stream().filter(o -> o.get("id").getAsInt() == id).findFirst().get();
    }

    /**
     * Sends the token header even when it is empty. A POST opens and closes an empty body so it is
     * sent with no content.
     */
    static JsonObject call(String method, String path, String token) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL("http://127.0.0.1:" + Backend.server.port() + "/api/" + path).openConnection();
            http.setRequestMethod(method);
            http.setRequestProperty("token", token);
            if ("POST".equals(method)) {
                http.setDoOutput(true);
                http.getOutputStream().close();
            }
            // The \A delimiter makes next() return the whole body at once.
            try (InputStream in = http.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                JsonObject reply = JsonParser.parseString(s.next()).getAsJsonObject();
                // The reply text is the failure message, so a failing route shows what it
                // answered.
                assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
                return reply;
            }
        } catch (java.io.IOException e) {
            // An IOException, which includes an HTTP error status from getInputStream, fails the
            // test as an AssertionError.
            throw new AssertionError(e);
        }
    }
}
