/*
 * Robolectric tests of store checkout. They add products on StoreDetailsActivity and open
 * LivePlaceOrderActivity from the bottom bar. Then they walk the form's refusals in order and
 * submit. Finally they inspect the order written into Backend's "orders" table and the emptied
 * "storeCart". Table reads lock Backend.server, and Backend.await polls for async answers. The
 * package-level tap() and order() helpers are also used by LifeOrdersTest.
 */
package com.zenmeren.retailers.ui.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.activity.myself.AddressManagementActivity;
import com.zenmeren.retailers.ui.activity.order.PaymentActivity;
import com.zenmeren.retailers.ui.bean.PaymentBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.event.OrderInfo;

/** Settle the store cart and submit the store order (in store with an arrival time, or delivered). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class LifeCheckoutTest {


    /** Customer 1 (tok-customer); store 2 (王记便利店, open 08:00-22:00, delivers for 3.00). */
    private static final int ME = 1;

    @Test
    public void inStoreOrderWithArrivalTimeIsSubmittedAndTheStoreCartEmptied() {
        // The token must be set before the store page is built, since the page loads during setup.
        Backend.use("tok-customer");
        StoreDetailsActivity store = openStore(0);
        // LifeStoreTest.row finds the product row by its name text, and the add button inside that
        // row is clicked.
        LifeStoreTest.row(store.firstFragment.productRecycle, R.id.item_store_product_list_name_tv, "农夫山泉 550ml")
                .findViewById(R.id.item_store_product_list_add_iv).performClick();
        // Each add is awaited in the type-1 cart row, so the second click counts only once the
        // first is stored.
        Backend.await(() -> quantity(501, 1) == 1);
        LifeStoreTest.row(store.firstFragment.productRecycle, R.id.item_store_product_list_name_tv, "农夫山泉 550ml")
                .findViewById(R.id.item_store_product_list_add_iv).performClick();
        Backend.await(() -> quantity(501, 1) == 2);
        store.payOrderTv.performClick();
        Backend.await(() -> shadowOf(store).peekNextStartedActivity() != null);
        // Backend.next builds the activity whose start was just seen with peekNextStartedActivity.
        LivePlaceOrderActivity place = Backend.next(store, LivePlaceOrderActivity.class);
        String shown = Backend.text(place);
        assertTrue(shown, shown.contains("王记便利店") && shown.contains("共2件商品") && shown.contains("农夫山泉 550ml"));
        // Two items with a total of 4.00 means each costs 2.00 here.
        assertEquals("4.00", place.totalAmount_tv.getText().toString());

        // the checks on the form
        place.nameTv.setText("");
        // Each refusal is cleared in turn to reach the next one: empty name, then a short phone,
        // then a missing arrival time. tap() runs the looper, so each toast is checked right away.
        tap(place.payorder_tv);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        place.nameTv.setText("小明");
        // A 7-digit number is refused, while the 11-digit one below passes.
        place.phoneTv.setText("1380000");
        tap(place.payorder_tv);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        place.phoneTv.setText("13800000001");
        // Ticking outStoreCb shows outTimeLayout, and from then on a missing arrival time blocks
        // submission.
        place.outStoreCb.setChecked(true);
        assertEquals(View.VISIBLE, place.outTimeLayout.getVisibility());
        tap(place.payorder_tv);
        assertEquals("请选择预计到店时间", ShadowToast.getTextOfLatestToast());

        // arrival time: tomorrow, within the opening hours
        tap(place.inTimeTv);
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first NumberPicker found depth-first is used as the day column. Value 1 gives the
        // next day, as the date check below confirms.
        NumberPicker day = (NumberPicker) find(picker.getWindow().getDecorView(), NumberPicker.class);
        day.setValue(1);
        LifeStoreTest.click(picker, "确定");
        // 86400000 ms is 24 hours, so this is tomorrow's date. The shown time must start with it
        // followed by a space.
        String tomorrow = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + 86400000L));
        assertTrue(place.inTimeTv.getText().toString(), place.inTimeTv.getText().toString().startsWith(tomorrow + " "));

        place.markTv.setText("少放冰");
        tap(place.payorder_tv);
        Backend.await(() -> shadowOf(place).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, unlike the peek used for waiting.
        Intent pay = shadowOf(place).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), pay.getComponent().getClassName());
        // The PaymentBean under "intent_param_1" carries the new order's id, which is used to read
        // the backend row.
        PaymentBean bean = (PaymentBean) pay.getSerializableExtra("intent_param_1");
        assertTrue(bean.isStoreIn());
        JsonObject order = order(bean.getId());
        // This in-store order is stored with type 3, while the delivered order in the next test
        // gets type 4.
        assertEquals(3, order.get("type").getAsInt());
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(1, order.get("appointmentStatus").getAsInt());
        // The backend keeps the shown time with ":00" seconds appended.
        assertEquals(place.inTimeTv.getText() + ":00", order.get("appointmentTime").getAsString());
        assertEquals("少放冰", order.get("remark").getAsString());
        assertEquals("13800000001", order.get("receivePhoneNumber").getAsString());
        assertEquals(4.0, order.get("finalTotalAmount").getAsDouble(), 0.001);
        // The cart row for product 501, type 1, is gone after submitting.
        assertEquals(0, quantity(501, 1));
        // the store page hears of the placed order and empties its bottom bar
        Backend.await(() -> "未选购商品".equals(store.totalPriceTv.getText().toString()));
    }

    @Test
    public void deliveryNeedsAnAddressAndForgetsOneThatWasDeleted() {
        Backend.use("tok-customer");
        // Tab index 1 opens the delivery tab, whose cart rows have type 2.
        StoreDetailsActivity store = openStore(1);
        // The second page loads its own products, so they must be awaited before its rows are
        // searched.
        Backend.await(() -> store.secondFragment.productAdapter != null && store.secondFragment.productAdapter.getData().size() > 0);
        LifeStoreTest.row(store.secondFragment.productRecycle, R.id.item_store_product_list_name_tv, "可口可乐 500ml")
                .findViewById(R.id.item_store_product_list_add_iv).performClick();
        Backend.await(() -> quantity(502, 2) == 1);
        store.payOrderTv.performClick();
        Backend.await(() -> shadowOf(store).peekNextStartedActivity() != null);
        LivePlaceOrderActivity place = Backend.next(store, LivePlaceOrderActivity.class);
        assertEquals(View.VISIBLE, place.address_rl.getVisibility());
        assertEquals("3.00", place.deliverPriceTv.getText().toString());
        // Subtracting the 3.00 delivery fee from 6.50 leaves 3.50 for the product.
        assertEquals("6.50", place.totalAmount_tv.getText().toString());

        // the shown address is deleted elsewhere (address screen): the form forgets it
        EventBus.getDefault().post(new OrderInfo(1004, place.addressId));
        assertEquals(View.VISIBLE, place.no_address_tv.getVisibility());
        assertEquals(View.GONE, place.address_rl.getVisibility());
        // submitting now asks for an address and places no order
        int orders;
        // The order count is taken before submitting so the test can prove no order was added.
        synchronized (Backend.server) {
            orders = Backend.server.table("orders").size();
        }
        tap(place.payorder_tv);
        assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
        // Backend.run gives any stray request time to finish before checking that nothing was
        // started.
        Backend.run(300);
        assertEquals(null, shadowOf(place).peekNextStartedActivity());
        synchronized (Backend.server) {
            assertEquals(orders, Backend.server.table("orders").size());
        }

        // pick an address the store delivers to
        tap(place.addaddress_rl);
        // The intent is peeked, not consumed, because receiveResult below needs it.
        Intent choose = shadowOf(place).peekNextStartedActivity();
        AddressManagementActivity addresses = Backend.next(place, AddressManagementActivity.class);
        Backend.await(() -> addresses.addressAdapter != null);
        Backend.run(300);
        // The row finder is given the row's full text, which addressText reads from the shown
        // list.
        LifeStoreTest.row(addresses.recyclerView_address, R.id.xiangxi_add, addressText(addresses, "文三路200号")).performClick();
        Backend.await(addresses::isFinishing);
        // The chosen address is handed back by hand with request code 888, since Robolectric does
        // not route results between activities on its own.
        shadowOf(place).receiveResult(choose, 888, shadowOf(addresses).getResultIntent());
        assertEquals(View.VISIBLE, place.address_rl.getVisibility());

        tap(place.payorder_tv);
        Backend.await(() -> shadowOf(place).peekNextStartedActivity() != null);
        PaymentBean bean = (PaymentBean) shadowOf(place).getNextStartedActivity().getSerializableExtra("intent_param_1");
        JsonObject order = order(bean.getId());
        assertEquals(4, order.get("type").getAsInt());
        assertTrue(order.get("fullAddress").getAsString().contains("文三路200号"));
        // The stored total equals the 6.50 shown on the form.
        assertEquals(6.5, order.get("finalTotalAmount").getAsDouble(), 0.001);
        assertEquals(0, quantity(502, 2));
    }

    /** Store 2's page opened on the given tab, as the app opens it. */
    private static StoreDetailsActivity openStore(int tab) {
        // "intent_param_1" is the store id (2) and "CurrentItem" is the tab to open.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreDetailsActivity.class)
                .putExtra("intent_param_1", 2).putExtra("CurrentItem", tab);
        StoreDetailsActivity store;
        // the store's answer comes after the first layout, as on a phone (the backend waits for its lock)
        synchronized (Backend.server) {
            store = Robolectric.buildActivity(StoreDetailsActivity.class, intent).setup().get();
        }
        // Even when opened on tab 1, the first page's products are awaited, so the page is fully
        // loaded before it is used.
        Backend.await(() -> store.storeDetails != null && store.firstFragment.productAdapter.getData().size() > 0);
        return store;
    }


    /** A tap on a ButterKnife-bound view; its debouncing lets the next tap through once the loop has run. */
    static void tap(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The full text of the shown address row containing the given part. */
    private static String addressText(AddressManagementActivity a, String part) {
        // Only rows laid out as children are scanned. Failing that, the AssertionError lists the
        // shown text.
        for (int i = 0; i < a.recyclerView_address.getChildCount(); i++) {
            TextView tv = a.recyclerView_address.getChildAt(i).findViewById(R.id.xiangxi_add);
            if (tv != null && tv.getText().toString().contains(part)) {
                return tv.getText().toString();
            }
        }
        throw new AssertionError(part + " not in " + Backend.text(a.recyclerView_address));
    }

    /**
     * Reads the first cart row for customer ME, this product and cart type. It gives 0 when no row
     * exists, as after checkout.
     */
    private static int quantity(int merchantItemId, int type) {
        synchronized (Backend.server) {
            for (JsonObject x : Backend.server.table("storeCart")) {
                if (x.get("customerId").getAsInt() == ME && x.get("merchantItemId").getAsInt() == merchantItemId
                        && x.get("type").getAsInt() == type) {
                    return x.get("quantity").getAsInt();
                }
            }
            return 0;
        }
    }

    /**
     * Matches the id as a string and throws instead of returning null, so a missing order fails
     * the test at once.
     */
    static JsonObject order(String id) {
        synchronized (Backend.server) {
            for (JsonObject o : Backend.server.table("orders")) {
                if (o.get("id").getAsString().equals(id)) {
                    return o;
                }
            }
            throw new AssertionError("no order " + id);
        }
    }

    /**
     * Depth-first search; returns the first view that is an instance of the type, or null.
     */
    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), type);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
