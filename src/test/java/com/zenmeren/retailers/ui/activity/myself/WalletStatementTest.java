/*
 * Drives the customer app from launch, through the "me" tab, into the balance and N-coin statement
 * screens. It checks the shown balance and the month-grouped flow lists against the backend's own
 * tables. The customer and month helpers read those tables under the server's lock, so expected
 * values come from the same data the screens load.
 */
package com.zenmeren.retailers.ui.activity.myself;

import static com.zenmeren.retailers.Backend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import android.view.View;

import com.google.gson.JsonObject;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.common.MainActivity;
import com.zenmeren.retailers.ui.fragment.BalanceDeatilsFragment;
import com.zenmeren.retailers.ui.fragment.IntegralDeatilsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Balance and N-coin statements by month, opened from the "me" tab. */
@RunWith(RobolectricTestRunner.class)
public class WalletStatementTest {

    @Test
    public void balanceAndCoinStatementsShowTheFlowsByMonth() {
        Backend.use("tok-customer");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The "me" tab is tapped only after the bottom tab data has arrived; until the profile
        // shows the seeded customer's name, myFragment and its views may still be null.
        Backend.await(() -> main.bottomTabData != null);
        tap(main.tab_myselfll);
        Backend.await(() -> main.myFragment != null && main.myFragment.usernameTv != null && "小明".contentEquals(main.myFragment.usernameTv.getText()));

        tap(main.myFragment.balance_detals_ll);
        BalanceDetailsActivty balance = Backend.next(main, BalanceDetailsActivty.class);
        assertEquals("余额", balance.title.getText().toString());
        // The balance is shown with two decimals, so the expected text formats the record's amount
        // the same way; 12.5 becomes "12.50".
        assertEquals(String.format("%.2f", customer().get("amount").getAsDouble()), balance.balance_tv.getText().toString());
        List<Fragment> tabs = balance.getSupportFragmentManager().getFragments();
        // Tab order is taken from the fragment manager: index 0 is read as the income list and
        // index 1 as the expense list.
        BalanceDeatilsFragment income = (BalanceDeatilsFragment) tabs.get(0);
        BalanceDeatilsFragment expense = (BalanceDeatilsFragment) tabs.get(1);
        Backend.await(() -> income.adapter != null && expense.adapter != null);
        String in = Backend.text(income.expandablelistview);
        // month() gives the first seven characters of flow 271's addTime, which the income list
        // must contain alongside the two income entries.
        assertTrue(in, in.contains(month("amountFlows", 271)) && in.contains("小红订单返利") && in.contains("小红邀请奖励"));
        // The withdrawal entry must show only in the expense tab, never in the income tab.
        assertTrue(!in.contains("余额提现") && Backend.text(expense.expandablelistview).contains("余额提现"));

        tap(main.myFragment.jifen_ll);
        BalanceDetailsActivty coins = Backend.next(main, BalanceDetailsActivty.class);
        assertEquals("N币", coins.title.getText().toString());
        // Only the second N-coin tab, the spending list, is checked, and only after its adapter
        // exists.
        IntegralDeatilsFragment spent = (IntegralDeatilsFragment) coins.getSupportFragmentManager().getFragments().get(1);
        Backend.await(() -> spent.expandAdapter != null);
        String out = Backend.text(spent.expandablelistview);
        assertTrue(out, out.contains(month("scoreFlows", 282)) && out.contains("订单支付 D2026010100314"));
    }

    /**
     * The first customers row is deep-copied under the server's lock, so the caller reads a
     * snapshot and cannot change the table.
     */
    private static JsonObject customer() {
        synchronized (Backend.server) {
            return Backend.server.table("customers").get(0).deepCopy();
        }
    }

    /**
     * This scans the flow table for the id and returns its addTime prefix. An id that is not there
     * ends the test with an AssertionError naming the id, not a NullPointerException.
     */
    private static String month(String table, int id) {
        synchronized (Backend.server) {
            for (JsonObject x : Backend.server.table(table)) {
                if (x.get("id").getAsInt() == id) {
                    return x.get("addTime").getAsString().substring(0, 7);
                }
            }
        }
        throw new AssertionError("no flow " + id);
    }

}
