/*
 * Follows a merchant adding a bank card in Robolectric, from WithdrawalAccountActivity to
 * AddAccountActivity and back. The add screen fills in the bank name from the card number, refuses
 * to save without an account name, and the saved row lands in Backend.server's withdrawalAccounts
 * table. The account screen and WithdrawalActivity then show or use the new card. Taps go through
 * WalletWithdrawalTest.tap, so the main looper idles after each click.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import static com.zenmeren.retailers.ui.activity.myself.business.workbench.WalletWithdrawalTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.zenmeren.retailers.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The withdrawal account is shown, a bank card is added with its bank looked up, and it is offered when withdrawing. */
@RunWith(RobolectricTestRunner.class)
public class WalletAccountsTest {

    @Test
    public void addingABankCardLooksUpTheBankAndOffersTheCardForWithdrawal() {
        Backend.use("tok-merchant");
        ActivityController<WithdrawalAccountActivity> controller = Robolectric.buildActivity(WithdrawalAccountActivity.class).setup();
        WithdrawalAccountActivity accounts = controller.get();
        // Once the account list is visible, the add-account entry must be hidden; the two are not
        // shown together here.
        Backend.await(() -> accounts.banklist_ll.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, accounts.addaccount_ll.getVisibility());
        assertEquals(2, accounts.merchantType);

        tap(accounts.banklist_ll);
        AddAccountActivity add = Backend.next(accounts, AddAccountActivity.class);
        assertEquals("个人银行", add.account_tv.getText().toString());
        add.bankno_et.setText("6217001234567890");
        // The bank name appears some time after the number is typed, so it is awaited and not read
        // at once.
        Backend.await(() -> "中国建设银行".equals(add.bankname_et.getText().toString()));
        tap(add.save_tv);
        assertEquals("请填写开户名称", ShadowToast.getTextOfLatestToast());

        // The name carries up to five digits of nanoTime so that this run's entry is told apart
        // from older ones.
        String name = "测试" + System.nanoTime() % 100000;
        add.account_et.setText(name);
        add.bankaccount_et.setText("西湖支行");
        tap(add.save_tv);
        Backend.await(() -> "添加银行卡成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(add.isFinishing());
        List<JsonObject> rows = Backend.server.table("withdrawalAccounts");
        // Takes the table's last row as the new card, relying on rows being appended.
        JsonObject added = rows.get(rows.size() - 1);
        assertEquals(name, added.get("accountName").getAsString());
        assertEquals("中国建设银行", added.get("bankName").getAsString());
        assertEquals(3, added.get("type").getAsInt());

        // Pausing and resuming the list screen is what makes it show the new card, whose fields
        // are then checked below.
        controller.pause().resume();
        Backend.await(() -> "6217001234567890".equals(accounts.num_tv.getText().toString()));
        assertEquals("中国建设银行", accounts.bankname_tv.getText().toString());
        assertEquals(name + " | 西湖支行", accounts.bankaccount_tv.getText().toString());

        WithdrawalActivity withdrawal = Robolectric.buildActivity(WithdrawalActivity.class).setup().get();
        // merchantWithdrawalAccountId is filled in later and must equal the new row's id, read as
        // a string.
        Backend.await(() -> withdrawal.merchantWithdrawalAccountId != null);
        assertEquals(added.get("id").getAsString(), withdrawal.merchantWithdrawalAccountId);
    }
}
