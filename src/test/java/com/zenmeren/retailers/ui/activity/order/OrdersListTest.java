/*
 * Robolectric tests for the order list screen, run against the seeded backend through
 * OrdersCustomer. OrdersCustomer places the orders and returns the backend rows that the
 * assertions read. Each test places orders and opens OrderListActivty, either from the My tab or
 * with open(tab). It then awaits rows in the OrderFragment pages, clicks a row's action, confirms
 * the dialog or popup, and checks both the toast and the stored order. row returns null while a
 * page's empty layout is showing, so awaiting a null row passes both when the row goes and when
 * the page empties.
 */
package com.zenmeren.retailers.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.common.MainActivity;
import com.zenmeren.retailers.ui.activity.myself.AddressManagementActivity;
import com.zenmeren.retailers.ui.bean.PaymentBean;
import com.zenmeren.retailers.ui.fragment.OrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Mall orders by status, with the actions each status offers. */
@RunWith(RobolectricTestRunner.class)
public class OrdersListTest {

    /**
     * Reaches the list from the My tab's all-orders row and checks that this row asks for page 0.
     * It then checks that cancelling and confirming receipt each change the stored status and drop
     * the order from its status page.
     */
    @Test
    public void tabsFilterByStatusAndCancelAndConfirmReceiptChangeTheOrders() {
        OrdersCustomer me = new OrdersCustomer();
        // order returns the new order's id, which find uses later to read that order's stored row.
        int unpaid = me.order(301);
        int shipped = me.order(303);
        // "我的" tab → 全部订单
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The My tab must be selected and given a Backend.run before myFragment.rootView is
        // searched for all_order_rl.
        main.tab_myselfll.performClick();
        Backend.run(200);
        main.myFragment.rootView.findViewById(R.id.all_order_rl).performClick();
        // Other activities may be queued ahead of the list, so the queue is drained until the
        // OrderListActivty intent comes up. If none is found, started is null and the next line
        // fails.
        Intent started = shadowOf(main).getNextStartedActivity();
        while (started != null && !OrderListActivty.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(0, started.getIntExtra("CurrentItem", -1));
        OrderListActivty list = Robolectric.buildActivity(OrderListActivty.class, started).setup().get();
        // Page 0 lists every order, page 1 is 待付款, and page 3 is 待收货, which the assertion below
        // confirms by the tab's title.
        OrderFragment all = (OrderFragment) list.fragments.get(0);
        OrderFragment toReceive = (OrderFragment) list.fragments.get(3);
        Backend.await(() -> row(all, "天然矿泉水 550ml*24瓶") != null && row(all, "经典可乐 330ml*6罐") != null
                && row(toReceive, "经典可乐 330ml*6罐") != null);
        // The water order appears on page 0 but not on 待收货, which shows that the pages filter by
        // status.
        assertNull(row(toReceive, "天然矿泉水 550ml*24瓶"));
        assertEquals("待收货", list.tablayout.getTabAt(3).getText().toString());

        // cancel the unpaid order: asked first, then cancelled in the backend and gone from 待付款
        row(all, "天然矿泉水 550ml*24瓶").findViewById(R.id.cancleorder_tv).performClick();
        // Cancel only asks first, so nothing reaches the backend until the dialog's 确认 text view
        // is clicked.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        Backend.await(() -> "订单取消成功".equals(ShadowToast.getTextOfLatestToast()));
        // The cancelled order is expected to hold status 6 in the backend.
        assertEquals(6, me.find("orders", unpaid).get("status").getAsInt());
        OrderFragment toPay = (OrderFragment) list.fragments.get(1);
        // The removal is awaited because the page only changes after the list reloads following
        // the toast.
        Backend.await(() -> row(toPay, "天然矿泉水 550ml*24瓶") == null);

        // confirm receipt of the shipped order
        row(all, "经典可乐 330ml*6罐").findViewById(R.id.confirm_tv).performClick();
        // Confirm receipt asks through a PopupWindow, not a dialog, so its sure_tv is found
        // through the application shadow's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.sure_tv).performClick();
        Backend.await(() -> "确认收货成功".equals(ShadowToast.getTextOfLatestToast()));
        // Confirmed receipt is expected to leave status 4.
        assertEquals(4, me.find("orders", shipped).get("status").getAsInt());
        Backend.await(() -> row(toReceive, "经典可乐 330ml*6罐") == null);
    }

    /**
     * open(1) starts on 待付款, as vpOrederList's current item shows, but rows are read from page 0,
     * which holds both the unpaid and the cancelled order.
     */
    @Test
    public void unpaidOrderChangesAddressAndPaysAndACancelledOrderIsDeleted() {
        OrdersCustomer me = new OrdersCustomer();
        int unpaid = me.order(301);
        int cancelled = me.order(305);
        OrderListActivty list = open(1);
        OrderFragment all = (OrderFragment) list.fragments.get(0);
        Backend.await(() -> row(all, "天然矿泉水 550ml*24瓶") != null && row(all, "不粘炒锅 32cm") != null);
        assertEquals(1, list.vpOrederList.getCurrentItem());

        row(all, "天然矿泉水 550ml*24瓶").findViewById(R.id.changeaddress_tv).performClick();
        // Changing the address starts AddressManagementActivity. Its result is faked with request
        // code 888 and only the new address id.
        Intent chooser = shadowOf(list).getNextStartedActivity();
        assertEquals(AddressManagementActivity.class.getName(), chooser.getComponent().getClassName());
        // add stores the new address row and returns it with its assigned id, which the result
        // intent carries back.
        JsonObject address = me.add("addresses", me.row("receiver", "小李", "phoneNumber", "13900000000", "province", "浙江省",
                "city", "杭州市", "district", "西湖区", "detailedAddress", "文二路2号", "defaultAddress", "0"));
        shadowOf(list).receiveResult(chooser, 888, new Intent().putExtra("id", address.get("id").getAsString()));
        Backend.await(() -> "地址修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The order's receiveUsername changing to 小李 shows that the screen sent the chosen address
        // to the backend.
        assertEquals("小李", me.find("orders", unpaid).get("receiveUsername").getAsString());

        row(all, "天然矿泉水 550ml*24瓶").findViewById(R.id.topay_tv).performClick();
        // Paying starts the cashier with a PaymentBean under intent_param_1, whose id is the order
        // id as a string.
        PaymentBean bean = (PaymentBean) shadowOf(list).getNextStartedActivity().getSerializableExtra("intent_param_1");
        assertEquals("" + unpaid, bean.getId());

        // Deleting the cancelled order is confirmed through the dialog. find still returns that
        // order afterwards, now carrying a deleted property.
        row(all, "不粘炒锅 32cm").findViewById(R.id.delteorder_tv).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        Backend.await(() -> "订单删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(me.find("orders", cancelled).has("deleted"));
        Backend.await(() -> row(all, "不粘炒锅 32cm") == null);
    }

    /**
     * Checks that a page emptied by a cancel holds no stale row. It also checks that a page reload
     * later shows a newly placed unpaid order and pays that order, not the old one.
     */
    @Test
    public void aTabEmptiedByACancelDropsTheOldOrderAndLaterShowsTheNextOne() {
        OrdersCustomer me = new OrdersCustomer();
        me.order(301);
        OrderListActivty list = open(1);
        OrderFragment all = (OrderFragment) list.fragments.get(0);
        OrderFragment toPay = (OrderFragment) list.fragments.get(1);
        Backend.await(() -> row(toPay, "天然矿泉水 550ml*24瓶") != null);

        // the only unpaid order is cancelled: 待付款 is empty and no longer lists it
        row(toPay, "天然矿泉水 550ml*24瓶").findViewById(R.id.cancleorder_tv).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        // Once emptyLayout shows, row always returns null, so after Backend.run(300) find searches
        // expandableListView directly for a leftover row.
        Backend.await(() -> toPay.emptyLayout.getVisibility() == View.VISIBLE);
        Backend.run(300);
        assertNull(find(toPay.expandableListView, "天然矿泉水 550ml*24瓶"));

        // a new unpaid order shows in 待付款 when the lists reload (here after deleting the cancelled one)
        Backend.await(() -> row(all, "天然矿泉水 550ml*24瓶") != null
                && row(all, "天然矿泉水 550ml*24瓶").findViewById(R.id.delteorder_tv).getVisibility() == View.VISIBLE);
        // The new order exists only in the backend, and no page shows it until the lists reload,
        // which the delete below triggers.
        int next = me.order(301);
        // The new order is not loaded yet, so the only water row on page 0 is still the cancelled
        // order, and that is the one deleted.
        row(all, "天然矿泉水 550ml*24瓶").findViewById(R.id.delteorder_tv).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        Backend.await(() -> row(toPay, "天然矿泉水 550ml*24瓶") != null);
        row(toPay, "天然矿泉水 550ml*24瓶").findViewById(R.id.topay_tv).performClick();
        PaymentBean bean = (PaymentBean) shadowOf(list).getNextStartedActivity().getSerializableExtra("intent_param_1");
        // The cashier receiving next, not the cancelled id, proves that 待付款 now shows the new
        // order.
        assertEquals("" + next, bean.getId());
    }

    /**
     * Starts OrderListActivty with CurrentItem set to tab, the page the ViewPager opens on.
     */
    static OrderListActivty open(int tab) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivty.class).putExtra("CurrentItem", tab);
        return Robolectric.buildActivity(OrderListActivty.class, intent).setup().get();
    }

    /** The last item row of the shown order that holds this product (its action bar), or null. */
    static View row(OrderFragment fragment, String name) {
        // Returns null both before the list exists and while the empty layout shows, so callers
        // can await a disappearing row.
        ViewGroup list = fragment.expandableListView;
        if (list == null || fragment.emptyLayout.getVisibility() == View.VISIBLE) {
            return null;
        }
        // Only attached child views are scanned, and the first child whose car_goods_name text
        // equals name is returned. Children without that view are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = list.getChildAt(i).findViewById(R.id.car_goods_name);
            if (t != null && name.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** Clicks the visible view showing this text. */
    static void click(View root, String text) {
        View v = find(root, text);
        // Fails the test with "no " plus the text when no view shows it.
        assertNotNull("no " + text, v);
        v.performClick();
    }

    /**
     * Depth-first, pre-order search for the first TextView whose whole text equals text. Views
     * that are neither a TextView nor a ViewGroup yield null.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
