/*
 * Robolectric tests for PlaceOrderActivity. Each test starts the screen through open with the
 * extras a caller would pass, waits until orderToken is set, and checks the totals. It then taps
 * payorder_tv and follows the started cashier's PaymentBean id to the stored order. A cart
 * checkout (type "1", ids naming cart rows) must consume only the listed rows. A buy-now (type
 * "2", ids naming a sku with a quantity) must first get an address chosen through
 * AddressManagementActivity.
 */
package com.zenmeren.retailers.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.ui.activity.myself.AddressManagementActivity;
import com.zenmeren.retailers.ui.bean.PaymentBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Confirm and place an order from the cart and by "buy now". */
@RunWith(RobolectricTestRunner.class)
public class OrdersPlaceOrderTest {

    /**
     * Only the cola cart row is passed in ids. Its quantity of 3 gives the 46.50 total, and the
     * water row must stay in the cart.
     */
    @Test
    public void cartCheckoutShowsTotalsAndPlacesAnUnpaidOrderThatLeavesTheCart() {
        OrdersCustomer me = new OrdersCustomer();
        int cola = me.cart(2, 1003, 3);
        int water = me.cart(1, 1001, 1);
        PlaceOrderActivity screen = open(new Intent().putExtra("ids", cola + "").putExtra("type", "1"));
        // orderToken becoming non-null is the sign that the confirm data has loaded.
        Backend.await(() -> screen.orderToken != null);
        assertEquals("46.50", screen.totalAmount_tv.getText().toString());
        assertEquals("经典可乐 330ml*6罐", screen.orderInfoList.get(0).list.get(0).name);
        assertEquals("小王", screen.receiver_tv.getText().toString());

        // Placing the order starts the cashier and finishes this screen. The stored order has
        // status 1 and finalTotalAmount 46.5.
        screen.payorder_tv.performClick();
        Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        PaymentBean bean = (PaymentBean) shadowOf(screen).getNextStartedActivity().getSerializableExtra("intent_param_1");
        JsonObject order = me.find("orders", Integer.parseInt(bean.getId()));
        assertEquals(1, order.get("status").getAsInt());
        assertEquals(46.5, order.get("finalTotalAmount").getAsDouble(), 0.001);
        // The ordered cart row is gone from the backend, while the unlisted water row remains.
        assertNull(me.find("cart", cola));
        assertTrue(me.find("cart", water) != null);
        assertTrue(screen.isFinishing());
    }

    /**
     * Removing the customer's addresses forces the no-address state. The table is edited while
     * holding the server's lock.
     */
    @Test
    public void buyNowAsksForAnAddressThenOrdersTheChosenSkuAndQuantity() {
        OrdersCustomer me = new OrdersCustomer();
        synchronized (me.server) {
            me.server.table("addresses").removeIf(a -> a.get("customerId").getAsInt() == me.id);
        }
        PlaceOrderActivity screen = open(new Intent().putExtra("ids", "1005").putExtra("type", "2")
                .putExtra("quantity", "2").putExtra("sourceId", "0").putExtra("sourceType", "0"));
        Backend.await(() -> screen.orderToken != null);
        // Sku 1005 at quantity 2 totals 19.80, that is 9.90 each.
        assertEquals("19.80", screen.totalAmount_tv.getText().toString());
        assertEquals(View.VISIBLE, screen.no_address_tv.getVisibility());
        screen.payorder_tv.performClick();
        // With no address, placing is refused by a toast at once and nothing is started.
        assertEquals("收货地址不能为空", ShadowToast.getTextOfLatestToast());
        Backend.run(50);

        // the address chosen on the address list comes back as its result
        screen.addaddress_rl.performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddressManagementActivity.class.getName(), chooser.getComponent().getClassName());
        JsonObject address = me.add("addresses", me.row("receiver", "小李", "phoneNumber", "13900000000", "province", "浙江省",
                "city", "杭州市", "district", "西湖区", "detailedAddress", "文二路2号", "defaultAddress", "0"));
        // The result carries the receiver details as well as the id, so receiver_tv is checked at
        // once without an await.
        shadowOf(screen).receiveResult(chooser, 888, new Intent().putExtra("id", address.get("id").getAsString())
                .putExtra("receiver", "小李").putExtra("phoneNumber", "13900000000").putExtra("detailedAddress", "文二路2号"));
        assertEquals("小李", screen.receiver_tv.getText().toString());
        Backend.run(50);

        screen.payorder_tv.performClick();
        Backend.await(() -> shadowOf(screen).peekNextStartedActivity() != null);
        PaymentBean bean = (PaymentBean) shadowOf(screen).getNextStartedActivity().getSerializableExtra("intent_param_1");
        JsonObject order = me.find("orders", Integer.parseInt(bean.getId()));
        // The stored order must carry the chosen sku, the quantity 2 and the chosen receiver.
        assertEquals(2, order.get("totalQuantity").getAsInt());
        assertEquals(1005, order.getAsJsonArray("items").get(0).getAsJsonObject().get("skuId").getAsInt());
        assertEquals("小李", order.get("receiveUsername").getAsString());
    }

    /**
     * Merges the given extras into an intent aimed at PlaceOrderActivity and drives it through
     * setup.
     */
    static PlaceOrderActivity open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlaceOrderActivity.class).putExtras(extras);
        return Robolectric.buildActivity(PlaceOrderActivity.class, intent).setup().get();
    }
}
