/*
 * Checks the wallet's record screens against rows seeded in Backend.server.
 * WithdrawalRecordActivity is filtered to a month picked in a wheel dialog,
 * RevenueRecordsActivity's totals are checked and then changed by unticking one order type, and
 * from there CapitalDetailsActivity lists a chosen month and FundDetailsActivity shows its first
 * flow. Expected counts and amounts are summed from the server tables, and seeded numbers are only
 * used to tell that a list has loaded. pickMonth finds the latest dialog's WheelViews and confirm
 * label through collect, and row looks a record up by table and id.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import static com.zenmeren.retailers.ui.activity.myself.business.workbench.WalletWithdrawalTest.money;
import static com.zenmeren.retailers.ui.activity.myself.business.workbench.WalletWithdrawalTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;
import com.zenmeren.retailers.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Withdrawal records of a chosen month; revenue records, the fund flow and one flow's details. */
@RunWith(RobolectricTestRunner.class)
public class WalletRecordsTest {

    @Test
    public void withdrawalRecordsOfAChosenMonth() {
        Backend.use("tok-merchant");
        JsonObject seeded = row("withdrawals", 971);
        WithdrawalRecordActivity records = Robolectric.buildActivity(WithdrawalRecordActivity.class).setup().get();
        Backend.run(200);

        // The first seven characters of addTime are the "yyyy-MM" form that pickMonth expects.
        String month = seeded.get("addTime").getAsString().substring(0, 7);
        tap(records.choosedata_ll);
        pickMonth(month);
        assertEquals(month, records.choosedata_tv.getText().toString());
        // Waits for the adapter and the seeded withdrawal's number before reading the list text.
        Backend.await(() -> records.adapter != null && Backend.text(records.tixian_recycleview).contains("TX2026010100943"));
        String shown = Backend.text(records.tixian_recycleview);
        // The shown text is passed as the failure message, so a mismatch prints what the list
        // held.
        assertTrue(shown, shown.contains("—760") && shown.contains("已到账"));
        assertEquals(View.GONE, records.no_addlist_ll.getVisibility());

        // Lets the 1.5 s tap guard pass before the entry that opens CapitalDetailsActivity.
        Backend.run(1600);
        tap(records.cancleorder_tv);
        Backend.next(records, CapitalDetailsActivity.class);
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void revenueByOrderTypeAndOneFlowOfTheMonthInDetail() {
        Backend.use("tok-merchant");
        int all = 0, inStore = 0;
        double allAmount = 0, inStoreAmount = 0;
        // Expected figures come from merchant 2's flows with flowType 2, the income type as the
        // details check below shows, and those with sourceType "1" are also counted as in-store.
        // For example, amounts 10, 5 (in-store) and 2.5 give all 3 and 17.50 at first, then 2 and
        // 12.50 once in-store is unticked.
        for (JsonObject f : Backend.server.table("merchantFlows")) {
            if (f.get("merchantId").getAsInt() != 2 || f.get("flowType").getAsInt() != 2) continue;
            all++;
            allAmount += f.get("amount").getAsDouble();
            if ("1".equals(f.get("sourceType").getAsString())) { inStore++; inStoreAmount += f.get("amount").getAsDouble(); }
        }
        RevenueRecordsActivity revenue = Robolectric.buildActivity(RevenueRecordsActivity.class).setup().get();
        Backend.await(() -> revenue.adapter != null && Backend.text(revenue.tixian_recycleview).contains("D2026010100291"));
        assertEquals(String.valueOf(all), revenue.totalOrder_tv.getText().toString());
        assertEquals(money(allAmount), revenue.totalAmount_tv.getText().toString());
        assertEquals(String.valueOf(all), revenue.selectedTotalOrder_tv.getText().toString());

        // unticking 到店 leaves the delivery and activity income
        tap(revenue.daodian_ll);
        assertTrue(!revenue.daodian_checkbox.isChecked());
        String expected = String.valueOf(all - inStore);
        // The selected count changes some time after the untick, so it is awaited before the
        // amount is compared.
        Backend.await(() -> expected.equals(revenue.selectedTotalOrder_tv.getText().toString()));
        assertEquals(money(allAmount - inStoreAmount), revenue.selectedTotalAmount_tv.getText().toString());
        // The seeded order number must leave the list along with the unticked type.
        Backend.await(() -> !Backend.text(revenue.tixian_recycleview).contains("D2026010100291"));

        Backend.run(1600);
        tap(revenue.cancleorder_tv);
        CapitalDetailsActivity flow = Backend.next(revenue, CapitalDetailsActivity.class);
        // Flow 941 fixes the month to pick on the flow screen.
        String month = row("merchantFlows", 941).get("addTime").getAsString().substring(0, 7);
        tap(flow.choosedata_ll);
        pickMonth(month);
        // Requires that the first record belongs to the chosen month and that its relation number
        // is shown, so an older month's list cannot pass.
        Backend.await(() -> flow.records != null && !flow.records.isEmpty() && month.equals(flow.records.get(0).getAddTime().substring(0, 7))
                && Backend.text(flow.tixian_recycleview).contains(flow.records.get(0).getRelationNo()));
        // The total must carry the expense prefix, the same label the details screen uses for a
        // flow that is not income.
        assertTrue(flow.total_tv.getText().toString().startsWith("支出¥"));
        JsonObject first = row("merchantFlows", flow.records.get(0).getId());
        tap(flow.tixian_recycleview.findViewHolderForAdapterPosition(0).itemView);
        FundDetailsActivity details = Backend.next(flow, FundDetailsActivity.class);
        Backend.await(() -> details.amount_tv.getText().length() > 0);
        // flowType 2 gives "+" and the income label, and any other type gives "-" and the expense
        // label; an expense of 3.5 reads "-3.50".
        boolean income = first.get("flowType").getAsInt() == 2;
        assertEquals((income ? "+" : "-") + money(first.get("amount").getAsDouble()), details.amount_tv.getText().toString());
        assertEquals(income ? "收入" : "支出", details.flowtype_tv.getText().toString());
        assertEquals(first.get("relationNo").getAsString(), details.relationno_tv.getText().toString());
        assertEquals(first.get("result").getAsString(), details.result_tv.getText().toString());
    }

    /** Turns the shown year-month picker to the month ("yyyy-MM") and confirms. */
    private static void pickMonth(String month) {
        // Reads the picker from the latest dialog's decor view, so it must be called right after
        // the tap that opens it.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> wheels = new ArrayList<>();
        collect(picker, wheels, null);
        ((WheelView) wheels.get(0)).setCurrentItem(Integer.parseInt(month.substring(0, 4)) - 1000);
        ((WheelView) wheels.get(1)).setCurrentItem(Integer.parseInt(month.substring(5, 7)) - 1);
        List<View> confirm = new ArrayList<>();
        collect(picker, confirm, "确定");
        tap(confirm.get(0));
    }

    /**
     * With text null, this collects WheelViews; otherwise it collects TextViews whose text equals
     * it exactly. The walk is depth-first in child order and never enters a WheelView, so
     * wheels.get(0) and get(1) are the first two wheels laid out, year and month. The year wheel
     * gets the year minus 1000 and the month wheel the month minus 1.
     */
    private static void collect(View view, List<View> found, String text) {
        if (text == null ? view instanceof WheelView : view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            found.add(view);
        }
        if (view instanceof ViewGroup && !(view instanceof WheelView)) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), found, text);
        }
    }

    /**
     * Fails with the table name and id when no row matches, rather than returning null.
     */
    private static JsonObject row(String table, int id) {
        for (JsonObject r : Backend.server.table(table)) if (r.get("id").getAsInt() == id) return r;
        throw new AssertionError(table + " " + id);
    }
}
