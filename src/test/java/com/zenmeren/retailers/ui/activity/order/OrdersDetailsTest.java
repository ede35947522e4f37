/*
 * Opens OrderDetailsActivity the way the order list does, with the order id passed as a string
 * extra, on copies of seeded orders that belong to a fresh OrdersCustomer. The first test confirms
 * receipt of a shipped copy and cancels an unpaid copy, then checks the status stored on the
 * server. The second test marks an unpaid order as paid on the server while its screen is open and
 * expects a pull-down refresh to show the new state.
 */
package com.zenmeren.retailers.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.activity.myself.AccountUsers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** A mall order's details, as the order list opens them, with the actions of its status. */
@RunWith(RobolectricTestRunner.class)
public class OrdersDetailsTest {

    @Test
    public void shippedOrderShowsItsParcelAndConfirmsReceiptAndAnUnpaidOneIsCancelled() {
        OrdersCustomer me = new OrdersCustomer();
        int shipped = me.order(303);
        OrderDetailsActivity details = open(shipped);
        // The shipped copy of order 303 must show two delivery item rows before its text is read.
        Backend.await(() -> details.deliverItems_ll.getChildCount() == 2);
        String text = Backend.text(details);
        assertEquals("待收货", details.statusName_tv.getText().toString());
        assertTrue(text.contains("SF1000000303") && text.contains("顺丰速运") && text.contains("商务长袖衬衫"));
        assertEquals("T" + shipped, details.orderid_tv.getText().toString());
        assertEquals("确认收货", details.topay_tv.getText().toString());

        details.topay_tv.performClick();
        // Receipt is confirmed in a popup; its sure button sends the request, and the test then
        // waits for the screen to finish.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sure_tv).performClick();
        Backend.await(details::isFinishing);
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        // A confirmed receipt is stored as status 4.
        assertEquals(4, me.find("orders", shipped).get("status").getAsInt());

        int unpaid = me.order(301);
        OrderDetailsActivity unpaidDetails = open(unpaid);
        // The countdown text contains the minutes mark; order sets autoCancelTime twenty minutes
        // ahead, so there is time left on it.
        Backend.await(() -> unpaidDetails.statusdesc_tv.getText().toString().contains("分"));
        assertEquals(View.VISIBLE, unpaidDetails.cancleorder_tv.getVisibility());
        unpaidDetails.cancleorder_tv.performClick();
        // On this popup cancle_tv goes ahead with the cancellation, and the order is then stored
        // with status 6.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.cancle_tv).performClick();
        Backend.await(unpaidDetails::isFinishing);
        assertEquals(6, me.find("orders", unpaid).get("status").getAsInt());
    }

    @Test
    public void anUnpaidOrderPaidMeanwhileShowsItsNewStatusAfterARefreshAndNoMoreCountdown() {
        OrdersCustomer me = new OrdersCustomer();
        int unpaid = me.order(301);
        OrderDetailsActivity details = open(unpaid);
        Backend.await(() -> details.statusdesc_tv.getText().toString().contains("分"));

        // paid meanwhile (e.g. from another phone); pulling the details down shows it
        synchronized (me.server) {
            // Both fields are changed while holding the server lock, the same lock every
            // OrdersCustomer table access takes.
            me.find("orders", unpaid).addProperty("status", 2);
            me.find("orders", unpaid).addProperty("payTime", OrdersCustomer.fmt(System.currentTimeMillis()));
        }
        AccountUsers.pullDown(details.smartRefreshLayout);
        // status is the activity's field for the loaded order status; 2 matches the value written
        // above.
        Backend.await(() -> details.status == 2);
        // The checks come after Backend.run(2500), so a countdown that was still running would
        // have had time to overwrite the status text.
        Backend.run(2500);
        assertEquals("卖家正在努力为您安排发货", details.statusdesc_tv.getText().toString());
        assertEquals(View.GONE, details.topay_tv.getVisibility());
    }

    static OrderDetailsActivity open(int orderId) {
        // The id is passed as a String extra, so order 7000005 goes in as the text 7000005.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailsActivity.class).putExtra("id", "" + orderId);
        return Robolectric.buildActivity(OrderDetailsActivity.class, intent).setup().get();
    }
}
