/*
 * Drives four merchant workbench screens under Robolectric and checks what they show against the
 * backend's tables. Each test first calls Backend.use with the merchant token and only then builds
 * its activity. The statistics test recounts paid orders from the orders table itself and compares
 * that count with the screen. The poster test opens the share popup through the click and popup
 * helpers of WorkbenchAddProductTest. Backend.run(10) is called after every test.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.widget.MyMarkerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Members, data statistics, the shop's QR poster and the activity tabs. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchToolsTest {

    /**
     * JUnit runs this after each test in the class, whether the test passed or failed.
     */
    @After
    public void idle() {
        Backend.run(10);
    }

    @Test
    public void membersListTheStoreCustomers() {
        Backend.use("tok-merchant");
        CustomerManagementActivity screen = Robolectric.buildActivity(CustomerManagementActivity.class).setup().get();
        // The checks below read pageInfo and the total label, so they only start once
        // customerAdapter is non-null.
        Backend.await(() -> screen.customerAdapter != null);
        assertEquals("客户管理", screen.title.getText().toString());
        assertTrue(screen.pageInfo.getList().stream().anyMatch(m -> "小明".equals(m.getNickName())));
        // Only a lower bound is checked, because the total can be larger than the rows on the
        // first page: with 12 members loaded, the label must read 12 or more.
        assertTrue(Integer.parseInt(screen.totalMember_tv.getText().toString()) >= screen.pageInfo.getList().size());
        // The screen text must contain the caption, a newline and then the count, so the caption
        // and the number have to stay in this order.
        assertTrue(Backend.text(screen).contains("累计会员\n" + screen.totalMember_tv.getText()));
    }

    @Test
    public void statisticsShowTheStoreTotalsAndATappedPointsValue() {
        Backend.use("tok-merchant");
        DataStatisticsActivity screen = Robolectric.buildActivity(DataStatisticsActivity.class).setup().get();
        // The counts below are read only after the total amount label starts with the currency
        // sign.
        Backend.await(() -> screen.total_amount_tv.getText().toString().startsWith("¥"));
        int paid = 0;
        for (JsonObject od : Backend.server.table("orders")) {
            // An order counts as paid here when its category is 2, its merchant is 2, it has a
            // payTime and its status is not 1. A category 2 order of merchant 2 that has a payTime
            // but status 1 is skipped.
            if (od.get("category").getAsInt() == 2 && od.get("merchantId").getAsInt() == 2 && od.has("payTime") && od.get("status").getAsInt() != 1) paid++;
        }
        assertEquals(String.valueOf(paid), screen.total_order_tv.getText().toString());

        // The amount chart's last point is today: a tap at its right end shows today's amount in the marker.
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down event followed by an up event at x = width - 1, y = 1 forms a tap at the
            // chart's right edge. Each event is dispatched straight to the chart rather than
            // through the window.
            screen.amount_chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, screen.amount_chart.getWidth() - 1, 1, 0));
        }
        MyMarkerView marker = (MyMarkerView) screen.amount_chart.getMarker();
        // substring(1) drops the leading currency sign, so a label of ¥88.00 must match a marker
        // text of 88.00.
        assertEquals(screen.today_amount_tv.getText().toString().substring(1), marker.contentView.getText().toString());
    }

    @Test
    public void posterShowsTheShopAndSharesItsScreenshot() {
        Backend.use("tok-merchant");
        // The storage permissions are granted before the activity is built, so the poster screen
        // already holds them when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        PromotionShopAcitvity screen = Robolectric.buildActivity(PromotionShopAcitvity.class).setup().get();
        Backend.await(() -> screen.name_tv.getText().length() > 0);
        assertEquals("王记便利店", screen.name_tv.getText().toString());

        WorkbenchAddProductTest.click(screen.share_card);
        // The share option is looked up inside the popup that opened after the card click.
        WorkbenchAddProductTest.click(WorkbenchAddProductTest.popup().findViewById(R.id.share_wx_ll));
        assertEquals("Wechat", screen.platformName);
        // platformName and shareBitmap are activity fields that are set by the share path, and the
        // card is still visible after the screenshot.
        assertNotNull(screen.shareBitmap);
        assertEquals(View.VISIBLE, screen.share_card.getVisibility());
    }

    @Test
    public void activityManagementHasItsThreeTabs() {
        Backend.use("tok-merchant");
        ActivtyManagementActivty screen = Robolectric.buildActivity(ActivtyManagementActivty.class).setup().get();
        assertEquals("活动管理", screen.title.getText().toString());
        // Three tabs are expected; the title of the tab at index 1, the middle one, is checked
        // next.
        assertEquals(3, screen.tablayout.getTabCount());
        assertEquals("进行中", screen.tablayout.getTabAt(1).getText().toString());
    }
}
