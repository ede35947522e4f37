/*
 * Robolectric tests of the store order list (LiveOrderListActivty) and order details. Each test
 * logs in a fresh customer through the backend's SMS login over plain HTTP. It then copies seeded
 * orders into the "orders" table for that customer, so each tab's count is known. The list is
 * opened from MainActivity's My tab. Tabs are chosen on tablayout, and each tab's
 * LiveOrderFragment is read from pageFragments by index. The app's token in SpUtils, its BASE_URL
 * setting and ApiManager.instance are shared state the second test changes and restores.
 */
package com.zenmeren.retailers.ui.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.fragment.CatalogueHomeTest;
import com.zenmeren.retailers.common.MainActivity;
import com.zenmeren.retailers.ui.activity.order.PaymentActivity;
import com.zenmeren.retailers.ui.bean.PaymentBean;
import com.zenmeren.retailers.ui.fragment.LiveOrderFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Scanner;

import app.http.ApiManager;
import app.util.SpUtils;

/** Store orders by status, pay, cancel, delete; details with confirm and order again. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class LifeOrdersTest {


    @Test
    public void storeOrdersAreListedByStatusCancelledDeletedConfirmedAndOrderedAgain() {
        int me = newCustomer();
        // The new customer has exactly these three orders, so the 全部 tab must list three.
        int unpaid = copyOrder(311, me), delivering = copyOrder(313, me), done = copyOrder(314, me);

        LiveOrderListActivty orders = openStoreOrders();
        LiveOrderFragment all = (LiveOrderFragment) orders.pageFragments.get(0);
        Backend.await(() -> all.adapter.getData().size() == 3);
        String rows = Backend.text(all.recyclerView);
        assertTrue(rows, rows.contains("待付款") && rows.contains("配送中") && rows.contains("已完成") && rows.contains("赵家面馆"));

        // the 待付款 tab holds only the unpaid one; paying it opens the cashier for that order
        orders.tablayout.getTabAt(1).select();
        // The fragment is read by the same index as the selected tab.
        LiveOrderFragment toPay = (LiveOrderFragment) orders.pageFragments.get(1);
        Backend.await(() -> toPay.adapter.getData().size() == 1);
        // row() asserts the holder exists, so a row that is not laid out fails with its position.
        row(toPay.recyclerView, 0).findViewById(R.id.store_order_to_pay_tv).performClick();
        Intent pay = shadowOf(orders).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The order id travels as a string, hence the "" + unpaid comparison.
        assertEquals("" + unpaid, ((PaymentBean) pay.getSerializableExtra("intent_param_1")).getId());

        // cancel it (confirmed): closed on the backend, every tab reloads
        row(toPay.recyclerView, 0).findViewById(R.id.store_order_cancel_tv).performClick();
        // The confirm button is found in the latest dialog by its text.
        LifeStoreTest.click(ShadowDialog.getLatestDialog(), "确认");
        // Status 6 follows the cancel. The tab then shows its empty layout, since the order was
        // its only one.
        Backend.await(() -> status(unpaid) == 6 && toPay.emptyLayout.getVisibility() == View.VISIBLE);
        Backend.await(() -> Backend.text(all.recyclerView).contains("已取消"));

        // delete the completed one (confirmed)
        orders.tablayout.getTabAt(0).select();
        // Rows are found by order id rather than by a fixed position, since the list order comes
        // from the app.
        row(all.recyclerView, position(all, done)).findViewById(R.id.store_order_delete_tv).performClick();
        LifeStoreTest.click(ShadowDialog.getLatestDialog(), "确认");
        // The list drops the order, but the backend row stays, carrying a "deleted" property.
        Backend.await(() -> all.adapter.getData().size() == 2 && position(all, done) < 0);
        assertTrue(order(done).has("deleted"));

        // details of the one being delivered: confirm receipt, then order it again
        row(all.recyclerView, position(all, delivering)).performClick();
        StoreOrderDetailsActivity details = Backend.next(orders, StoreOrderDetailsActivity.class);
        Backend.await(() -> details.orderBean != null);
        // The shown number equals the orderNo that copyOrder set to "L" plus the id.
        assertEquals(order(delivering).get("orderNo").getAsString(), details.orderNumTv.getText().toString());
        assertEquals(View.VISIBLE, details.pullOrderTv.getVisibility());
        // LifeCheckoutTest.tap runs the looper after the click, so the confirm dialog is already
        // up.
        LifeCheckoutTest.tap(details.pullOrderTv);
        LifeStoreTest.click(ShadowDialog.getLatestDialog(), "确认");
        // Status 4 follows the confirm. The details then show the again and delete buttons.
        Backend.await(() -> status(delivering) == 4 && details.againTv.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, details.deleteTv.getVisibility());
        // The list row changes too, so the details' change reached the list.
        Backend.await(() -> all.adapter.getData().get(position(all, delivering)).getStatus() == 4);

        LifeCheckoutTest.tap(details.againTv);
        Backend.await(() -> shadowOf(details).peekNextStartedActivity() != null);
        Intent store = shadowOf(details).getNextStartedActivity();
        assertEquals(StoreDetailsActivity.class.getName(), store.getComponent().getClassName());
        // Ordering again opens store 2 on tab 1 and fills a type-2 cart for this customer.
        assertEquals(2, store.getIntExtra("intent_param_1", 0));
        assertEquals(1, store.getIntExtra("CurrentItem", 0));
        synchronized (Backend.server) {
            assertTrue(Backend.server.table("storeCart").stream().anyMatch(x -> x.get("customerId").getAsInt() == me
                    && x.get("merchantId").getAsInt() == 2 && x.get("type").getAsInt() == 2));
        }
        // the store page, its answer in before the pager has made its pages, opens on 商家配送 with the order's 6 waters
        ActivityController<StoreDetailsActivity> opening = Robolectric.buildActivity(StoreDetailsActivity.class, store).create();
        // Only create() has run while the store's answer is awaited; start and resume come after.
        Backend.await(() -> opening.get().storeDetails != null);
        StoreDetailsActivity shop = opening.start().resume().visible().get();
        Backend.await(() -> shop.secondFragment.productAdapter != null && shop.secondFragment.productAdapter.getData().size() > 0);
        assertEquals("商家配送", shop.tablayout.getTabAt(shop.tablayout.getSelectedTabPosition()).getText());
        // The bottom bar counts the reordered items, 6 in all.
        assertEquals("6", shop.totalNumTv.getText().toString());
        assertTrue(Backend.text(shop.secondFragment.productRecycle).contains("农夫山泉 550ml"));

        // the empty 待付款 tab's link goes back to shopping: the order list closes
        toPay.noOrderText.performClick();
        // The link finishes the list activity itself.
        assertTrue(orders.isFinishing());
    }

    @Test
    public void anEmptiedTabShowsNoOldRowsAndAPageThatFailedIsAskedForAgain() throws Exception {
        int me = newCustomer();
        int unpaid = copyOrder(311, me);
        // One unpaid and eleven completed orders make 12, so a first page of 10 leaves 2 for page
        // two.
        for (int i = 0; i < 11; i++) {
            copyOrder(314, me);
        }
        // The token is saved so it can be put back after the base URL points at a dead port.
        String token = SpUtils.getString("token");

        LiveOrderListActivty orders = openStoreOrders();
        LiveOrderFragment all = (LiveOrderFragment) orders.pageFragments.get(0);
        Backend.await(() -> all.adapter.getData().size() == 10);

        // the 待付款 tab's only order is cancelled: the tab shows its empty state and no row of it
        orders.tablayout.getTabAt(1).select();
        LiveOrderFragment toPay = (LiveOrderFragment) orders.pageFragments.get(1);
        Backend.await(() -> toPay.adapter.getData().size() == 1);
        row(toPay.recyclerView, 0).findViewById(R.id.store_order_cancel_tv).performClick();
        LifeStoreTest.click(ShadowDialog.getLatestDialog(), "确认");
        Backend.await(() -> status(unpaid) == 6 && toPay.emptyLayout.getVisibility() == View.VISIBLE);
        // The extra run lets any late rebinding happen before the tab is checked for stale rows.
        Backend.run(300);
        assertEquals(0, toPay.adapter.getData().size());
        assertEquals("", Backend.text(toPay.recyclerView));

        // the second page of 全部 fails (no network); the next pull asks for it again and shows its 2 orders
        orders.tablayout.getTabAt(0).select();
        // Row 0's status 6 confirms that this tab has also reloaded after the cancel.
        Backend.await(() -> all.adapter.getData().size() == 10 && all.adapter.getData().get(0).getStatus() == 6);
        // Port 1 on loopback refuses connections. Clearing ApiManager.instance keeps the next
        // request from reusing the client built for the working URL.
        SpUtils.put("BASE_URL", "http://127.0.0.1:1/api/");
        ApiManager.instance = null;
        loadMore(all.refreshLayout);
        Backend.await(() -> "连接服务器错误".equals(ShadowToast.getTextOfLatestToast()));
        // The saved token is put back before the second load-more.
        Backend.use(token);
        loadMore(all.refreshLayout);
        Backend.await(() -> all.adapter.getData().size() == 12);
        // Page 2 shows the failed page was asked for again rather than skipped.
        assertEquals(2, all.page);
    }

    /** The store orders, opened from the My tab as a user opens them. */
    private static LiveOrderListActivty openStoreOrders() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tab_myselfll.performClick();
        Backend.await(() -> main.myFragment != null && main.myFragment.shouhouLl != null);
        main.myFragment.shouhouLl.performClick();
        // The tap on shouhouLl starts the list, which Backend.next then builds.
        return Backend.next(main, LiveOrderListActivty.class);
    }

    /**
     * Calls the refresh layout's stored load-more listener directly, read from its
     * mLoadMoreListener field, instead of a scroll gesture.
     */
    private static void loadMore(SmartRefreshLayout layout) throws Exception {
        ((OnLoadMoreListener) CatalogueHomeTest.listener(layout, "mLoadMoreListener")).onLoadMore(layout);
    }

    private static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertTrue("row " + position + " not shown", holder != null);
        return holder.itemView;
    }

    /**
     * Compares ids as strings and returns -1 when absent, which the delete check relies on.
     */
    private static int position(LiveOrderFragment list, int orderId) {
        for (int i = 0; i < list.adapter.getData().size(); i++) {
            if (("" + orderId).equals(list.adapter.getData().get(i).getId())) {
                return i;
            }
        }
        return -1;
    }

    private static int status(int orderId) {
        synchronized (Backend.server) {
            // order() throws if the row is missing, so this never reads a null.
            return order(orderId).get("status").getAsInt();
        }
    }

    private static JsonObject order(int orderId) {
        return LifeCheckoutTest.order("" + orderId);
    }

    /** A new customer (SMS login on the stand-in), so the seeded customers' orders stay as they are; the app logs in as it. */
    private static int newCustomer() {
        Backend.use("");
        // "137" plus the low 8 digits of nanoTime, zero-padded, gives 11 digits. For example, a
        // remainder of 12345 yields 13700012345.
        String phone = "137" + String.format("%08d", System.nanoTime() % 100000000L);
        // The code is requested first, then read back from the server by lastCode for the login
        // body.
        call("GET", "main-service/customer/smsCode?phoneNumber=" + phone, null);
        JsonObject login = call("POST", "main-service/customer/login", "{\"loginType\":\"1\",\"phoneNumber\":\"" + phone
                + "\",\"smsCode\":\"" + Backend.server.lastCode(phone) + "\"}").getAsJsonObject("data");
        // The app switches to the new customer's token, and the customer id is returned for
        // copyOrder.
        Backend.use(login.get("token").getAsString());
        return login.get("id").getAsInt();
    }

    /** A copy of a seeded store order (311 unpaid, 313 being delivered, 314 completed) for this customer. */
    private static int copyOrder(int seedId, int customerId) {
        synchronized (Backend.server) {
            JsonObject copy = order(seedId).deepCopy();
            // The id is 8000000 plus ten times the nanoTime remainder plus the seed's last digit.
            // For example, remainder 123456 with seed 314 gives 9234564. The largest value is
            // 17999999, which fits an int.
            int id = 8000000 + (int) (System.nanoTime() % 1000000L) * 10 + seedId % 10;
            copy.addProperty("id", id);
            copy.addProperty("customerId", customerId);
            copy.addProperty("orderNo", "L" + id);
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // addTime is now minus seedId seconds, so a copy of 311 is 3 seconds newer than a copy
            // of 314.
            copy.addProperty("addTime", f.format(new Date(System.currentTimeMillis() - seedId * 1000L)));
            // Unpaid copies (status 1) get an autoCancelTime 20 minutes ahead (20 × 60000 ms).
            if (copy.get("status").getAsInt() == 1) {
                copy.addProperty("autoCancelTime", f.format(new Date(System.currentTimeMillis() + 20 * 60000L)));
            }
            Backend.server.table("orders").add(copy);
            return id;
        }
    }

    private static JsonObject call(String method, String path, String json) {
        try {
            // Talks to the backend's port directly, bypassing the app's client.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + Backend.server.port() + "/api/" + path).openConnection();
            c.setRequestMethod(method);
            // With a body, the request sends JSON encoded in UTF-8; without one, nothing is
            // written.
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = c.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            // The "\A" delimiter makes the Scanner read the whole response as one token before
            // parsing it as a JSON object.
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
                return JsonParser.parseString(s.next()).getAsJsonObject();
            }
        } catch (Exception e) {
            // Any failure, including an HTTP error status raised by getInputStream, becomes an
            // AssertionError.
            throw new AssertionError(e);
        }
    }
}
