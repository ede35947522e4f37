/*
 * Covers AssetManagementActivity opened from the workbench tab and a withdrawal in
 * WithdrawalActivity, comparing shown amounts with merchant row 2 in Backend.server. The helpers
 * tap, merchant and money are imported statically by the other wallet tests. money formats every
 * amount to two decimals so that text and table values compare as strings.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.gson.JsonObject;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.ui.activity.myself.business.BusinessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

/** The merchant's asset overview and a withdrawal from it. */
@RunWith(RobolectricTestRunner.class)
public class WalletWithdrawalTest {

    @Test
    public void assetOverviewShowsTheStoresFiguresFromTheWorkbench() {
        Backend.use("tok-merchant");
        BusinessActivity shell = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        Backend.run(100);
        tap(shell.workbenchFragment.assetmanagement_ll);
        AssetManagementActivity assets = Backend.next(shell, AssetManagementActivity.class);
        // hasWithdrawalAccount turning 1 marks that the screen's data has arrived, so the amounts
        // below are read only after that.
        Backend.await(() -> assets.hasWithdrawalAccount == 1);
        JsonObject store = merchant();
        // balance_tv is compared with totalIncome and totalAmount_tv with currentAmount; the view
        // names and fields do not pair by name.
        assertEquals(money(store, "totalIncome"), assets.balance_tv.getText().toString());
        assertEquals(money(store, "currentAmount"), assets.totalAmount_tv.getText().toString());
        assertEquals(money(store, "currentCoin"), assets.currentCoin_tv.getText().toString());
        // The labels and values must appear in this order and on separate lines of the screen's
        // text.
        assertTrue(Backend.text(assets).contains("余额\n" + money(store, "totalIncome") + "\n提现币\n" + money(store, "currentCoin")));

        tap(assets.tixian_ll);
        Backend.next(assets, WithdrawalActivity.class);
        // Each entry opens its own screen, while buy_ll only shows a toast.
        tap(assets.cancleorder_tv);
        Backend.next(assets, WithdrawalAccountActivity.class);
        tap(assets.buy_ll);
        assertEquals("敬请期待", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawingMoreThanTheBalanceIsRefusedAndPartOfItIsRecorded() {
        Backend.use("tok-merchant");
        WithdrawalActivity screen = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        Backend.await(() -> screen.withdrawalAmount != null);
        double before = merchant().get("currentAmount").getAsDouble();
        assertTrue(screen.tixian_wenan_tv.getText().toString().startsWith("当前可提现金额" + money(before)));

        tap(screen.alltixian_tv);
        assertEquals(money(before), screen.aipayno_et.getText().toString());
        // Asks for 100 more than the balance; the refusal must leave currentAmount unchanged
        // within 0.001.
        screen.aipayno_et.setText(money(before + 100));
        tap(screen.save_tv);
        Backend.await(() -> "提现金额超出可提现余额".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, merchant().get("currentAmount").getAsDouble(), 0.001);

        // A valid 1.25 lowers currentAmount by exactly that amount, for example 100.00 to 98.75,
        // and the screen then opens the record list and finishes.
        screen.aipayno_et.setText("1.25");
        tap(screen.save_tv);
        Backend.await(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before - 1.25, merchant().get("currentAmount").getAsDouble(), 0.001);
        WithdrawalRecordActivity records = Backend.next(screen, WithdrawalRecordActivity.class);
        Backend.await(() -> records.adapter != null);
        assertTrue(screen.isFinishing());
        String shown = Backend.text(records.tixian_recycleview);
        assertTrue(shown, shown.contains("1.25"));
    }

    /** A user's tap: ButterKnife takes the next click only after the main looper has run. */
    static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds merchant row 2 and fails with an AssertionError if the seed lacks it.
     */
    static JsonObject merchant() {
        for (JsonObject m : Backend.server.table("merchants")) {
            if (m.get("id").getAsInt() == 2) return m;
        }
        throw new AssertionError("no store 2");
    }

    static String money(JsonObject row, String field) {
        return money(row.get(field).getAsDouble());
    }

    /**
     * Locale.ROOT keeps '.' as the decimal sign whatever the default locale is; 760 gives "760.00"
     * and 1.5 gives "1.50".
     */
    static String money(double value) {
        return String.format(Locale.ROOT, "%.2f", value);
    }
}
