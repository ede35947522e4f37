/*
 * Robolectric tests for PaymentActivity, which is opened with a PaymentBean built by open. Each
 * test waits for payOrderId to be set before it touches the screen. The first test shows that the
 * WeChat and Alipay paths end in toasts while the order keeps status 1. The second pays a store
 * order with coins through PayCodeDialog, reading the SMS code from the server's record, then
 * checks the success screen, the order status and the remaining score.
 */
package com.zenmeren.retailers.ui.activity.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.bean.PaymentBean;
import com.zenmeren.retailers.ui.dialog.PayCodeDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The cashier. WeChat Pay and Alipay can't complete here (the order stays unpaid); N币 pays a store order. */
@RunWith(RobolectricTestRunner.class)
public class OrdersPaymentTest {

    /**
     * The order is opened with storeIn false, so the coin row jinbi_rl is hidden and only the
     * other payment methods remain.
     */
    @Test
    public void weChatPayAndAlipayCannotCompleteSoTheMallOrderStaysUnpaidAndTheScreenSaysSo() {
        OrdersCustomer me = new OrdersCustomer();
        int order = me.order(301);
        PaymentActivity cashier = open(order, false);
        Backend.await(() -> cashier.payOrderId != null);
        // Order 301's payable amount is shown as 36.90.
        assertEquals("36.90", cashier.pay_money_tv.getText().toString());
        assertEquals(View.GONE, cashier.jinbi_rl.getVisibility());

        // The first click pays with the default method, which ends in the WeChat-not-installed
        // toast.
        cashier.pay_btn.performClick();
        Backend.await(() -> "您未安装微信!".equals(ShadowToast.getTextOfLatestToast()));

        cashier.alipay_rl.performClick();
        // Alipay is selected and given Backend.run(1600) before pay is clicked.
        Backend.run(1600);
        cashier.pay_btn.performClick();
        Backend.await(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, cashier.pay_fail_tv.getVisibility());
        // Both attempts leave the order at status 1.
        assertEquals(1, me.find("orders", order).get("status").getAsInt());
    }

    @Test
    public void coinPaymentWithTheSmsCodePaysTheStoreOrderAndShowsSuccess() {
        OrdersCustomer me = new OrdersCustomer();
        int order = me.order(311);
        // The score is set to 20 before the cashier opens, so the balance it loads contains 20.
        me.find("customers", me.id).addProperty("score", 20);
        PaymentActivity cashier = open(order, true);
        Backend.await(() -> cashier.payOrderId != null);
        assertEquals(View.VISIBLE, cashier.jinbi_checkbox.getVisibility());
        assertTrue(cashier.currentScoreTv.getText().toString().contains("20"));

        cashier.jinbi_rl.performClick();
        Backend.run(50);
        cashier.pay_btn.performClick();
        PayCodeDialog dialog = (PayCodeDialog) ShadowDialog.getLatestDialog();
        // Paying with an empty code is refused on the spot, so the toast is read without an await.
        dialog.payButton.performClick();
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        dialog.sendCodeButton.performClick();
        String phone = me.find("customers", me.id).get("phoneNumber").getAsString();
        // The server records the code under "pay:" plus the customer's phone, and the test awaits
        // that record before typing it.
        Backend.await(() -> me.server.lastCode("pay:" + phone) != null);
        dialog.codeInput.setText(me.server.lastCode("pay:" + phone));
        dialog.payButton.performClick();

        // peek leaves the intent queued for Backend.next to pick up.
        Backend.await(() -> shadowOf(cashier).peekNextStartedActivity() != null);
        PaySuccessActivity done = Backend.next(cashier, PaySuccessActivity.class);
        assertEquals("12.00", ((android.widget.TextView) done.findViewById(R.id.paymonery_tv)).getText().toString());
        assertEquals(2, me.find("orders", order).get("status").getAsInt());
        // Paying 12.00 in coins leaves 20 - 12 = 8 in score, and the order moves to status 2.
        assertEquals(8.0, me.find("customers", me.id).get("score").getAsDouble(), 0.001);
    }

    /**
     * Builds the cashier intent with type "2". storeIn decides whether the coin payment row is
     * shown.
     */
    static PaymentActivity open(int orderId, boolean storeIn) {
        PaymentBean bean = new PaymentBean();
        bean.setId("" + orderId);
        bean.setType("2");
        bean.setStoreIn(storeIn);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivity.class).putExtra("intent_param_1", bean);
        return Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
    }
}
