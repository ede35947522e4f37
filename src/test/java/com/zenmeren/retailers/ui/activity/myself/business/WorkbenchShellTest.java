/*
 * Opens the merchant shell with the merchant token and checks its home dashboard, the workbench
 * overview and the merchant's My page against the server's tables. Expected counts are recomputed
 * from those tables for merchant 2 rather than hard-coded, so they follow the seeded data. The
 * indexOf helper finds a message row by its text, and merchant returns merchant 2's record. After
 * each test the main looper is drained so the shared click flag is reset.
 */
package com.zenmeren.retailers.ui.activity.myself.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.ui.activity.myself.business.myself.SetRemindersActivity;
import com.zenmeren.retailers.ui.activity.myself.business.workbench.BusinessOrderDetailsActivity;
import com.zenmeren.retailers.ui.activity.myself.business.workbench.DataStatisticsActivity;
import com.zenmeren.retailers.ui.activity.myself.business.workbench.StoreManagementActivity;
import com.zenmeren.retailers.ui.activity.myself.business.workbench.WorkbenchOrdersTest;

import android.content.Intent;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The merchant shell, its home dashboard, the workbench overview and the merchant's My page. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchShellTest {

    /** ButterKnife re-enables clicks (a static flag) through the main looper: let it run before the next test. */
    @After
    public void idle() {
        Backend.run(10);
    }

    @Test
    public void homeTabShowsCountsAndMessagesThatOpenTheOrder() {
        Backend.use("tok-merchant");
        BusinessActivity shell = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        // Running the looper briefly lets the shell attach its fragments; the workbench must be
        // the one shown first.
        Backend.run(100);
        assertTrue(shell.workbenchFragment.isVisible());

        // The phone number is built from the clock, so each run's order has its own number and its
        // message can be told apart from older ones.
        JsonObject order = WorkbenchOrdersTest.paidOrder("137" + (10000000 + System.nanoTime() % 89999999), 1);
        String orderNo = order.get("orderNo").getAsString();
        shell.tab_homell.performClick();
        // Waits for both the new order's message and the on-sale count, because they load
        // separately and either may arrive first.
        Backend.await(() -> shell.homeFragment != null && shell.homeFragment.message_ll != null
                && Backend.text(shell.homeFragment.message_ll).contains(orderNo) && shell.homeFragment.onSaleItems_tv.getText().length() > 0);
        // Switching to the home tab hides the workbench fragment instead of removing it.
        assertTrue(shell.workbenchFragment.isHidden());
        // This counts merchant 2's items with state 1 and no deleteTime. For example, three such
        // items where one has a deleteTime give "2".
        int onSale = 0;
        for (JsonObject mi : Backend.server.table("merchantItems")) {
            if (mi.get("merchantId").getAsInt() == 2 && mi.get("state").getAsInt() == 1 && !mi.has("deleteTime")) onSale++;
        }
        assertEquals(String.valueOf(onSale), shell.homeFragment.onSaleItems_tv.getText().toString());
        // The row is located by its text because the order's position in the message list is not
        // fixed.
        String row = Backend.text(shell.homeFragment.message_ll.getChildAt(indexOf(shell, orderNo)));
        assertTrue(row, row.contains("您有新的订单" + orderNo + "，请及时处理") && row.contains("去处理"));

        JsonObject message = null;
        // If several messages point at the order, the last one in the table is kept.
        for (JsonObject m : Backend.server.table("merchantMessages")) if (m.get("relationId").getAsInt() == order.get("id").getAsInt()) message = m;
        shell.homeFragment.message_ll.getChildAt(indexOf(shell, orderNo)).performClick();
        BusinessOrderDetailsActivity details = Backend.next(shell, BusinessOrderDetailsActivity.class);
        assertEquals(order.get("id").getAsString(), details.getIntent().getStringExtra("id"));
        // This copy exists so the lambda has an effectively final variable. Opening the details is
        // expected to clear isNew to 0 on that message record.
        JsonObject read = message;
        Backend.await(() -> read.get("isNew").getAsInt() == 0);

        shell.homeFragment.explain_iv.performClick();
        assertEquals("操作手册", Backend.next(shell, OperationManualActivity.class).title.getText().toString());
    }

    /**
     * Returns the index of the first message row whose text contains the given text. If no row
     * matches, it fails with that text as the message.
     */
    private static int indexOf(BusinessActivity shell, String text) {
        for (int i = 0; i < shell.homeFragment.message_ll.getChildCount(); i++) {
            if (Backend.text(shell.homeFragment.message_ll.getChildAt(i)).contains(text)) return i;
        }
        throw new AssertionError(text);
    }

    @Test
    public void workbenchShowsTheStoreOverviewAndOpensItsTools() {
        Backend.use("tok-merchant");
        BusinessActivity shell = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        Backend.await(() -> shell.workbenchFragment.businessname_tv.getText().length() > 0);
        // Paid orders are counted for merchant 2, category 2, with a payTime; the workbench's
        // total must equal that count.
        int total = 0;
        for (JsonObject od : Backend.server.table("orders")) {
            if (od.get("category").getAsInt() == 2 && od.get("merchantId").getAsInt() == 2 && od.has("payTime")) total++;
        }
        assertEquals("欢迎回来！王记便利店", shell.workbenchFragment.businessname_tv.getText().toString());
        assertEquals(String.valueOf(total), shell.workbenchFragment.totalOrder_tv.getText().toString());

        // Each tool entry must start its screen; Backend.next fetches the started screen of that
        // class.
        shell.workbenchFragment.storeManagement_ll.performClick();
        Backend.next(shell, StoreManagementActivity.class);
        shell.workbenchFragment.datatongji_ll.performClick();
        Backend.next(shell, DataStatisticsActivity.class);
    }

    @Test
    public void myPageShowsTheStoreCardAndPassesTheNoticeSwitches() {
        Backend.use("tok-merchant");
        // The two switches are set on merchant 2's record before the shell is built, so the My
        // page loads these values.
        JsonObject store = merchant();
        store.addProperty("activityNoticeEnable", 1);
        store.addProperty("accountNoticeEnable", 0);
        BusinessActivity shell = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        shell.tab_myselfll.performClick();
        Backend.await(() -> shell.myFragment != null && shell.myFragment.name_tv != null && shell.myFragment.name_tv.getText().length() > 0);
        assertEquals("王记便利店", shell.myFragment.name_tv.getText().toString());
        assertEquals(String.format("%.2f", store.get("currentAmount").getAsDouble()), shell.myFragment.currentAmount_tv.getText().toString());
        // The level row is expected to hold exactly five child views.
        assertEquals(5, shell.myFragment.level_ll.getChildCount());

        shell.myFragment.setting_rl.performClick();
        // The started intent is read without launching the settings screen, so its extras can be
        // checked directly.
        Intent settings = org.robolectric.Shadows.shadowOf(shell).getNextStartedActivity();
        assertEquals(SetRemindersActivity.class.getName(), settings.getComponent().getClassName());
        // A default of -1 tells a missing extra apart from a switch passed as 0.
        assertEquals(1, settings.getIntExtra("activityNoticeEnable", -1));
        assertEquals(0, settings.getIntExtra("accountNoticeEnable", -1));
    }

    /**
     * Returns merchant 2's record from the table, or fails if that merchant is absent.
     */
    static JsonObject merchant() {
        for (JsonObject m : Backend.server.table("merchants")) if (m.get("id").getAsInt() == 2) return m;
        throw new AssertionError("merchant 2");
    }
}
