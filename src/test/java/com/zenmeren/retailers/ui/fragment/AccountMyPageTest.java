/*
 * Robolectric tests for the My tab fragment (Myfragment) inside MainActivity. The first test opens
 * it logged out and checks the service icons and the poster. It then logs in by phone through
 * LoginActivity and PhoneLoginActivity, using the code the server recorded, and compares the
 * profile, balance and unpaid count with the backend tables. The second test checks which
 * order-list page each order row asks for. Two @After methods reset the AccountUsers state and
 * unregister any EventBus subscribers that the activities and fragment left behind.
 */
package com.zenmeren.retailers.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.ui.activity.myself.AccountUsers;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.common.MainActivity;
import com.zenmeren.retailers.ui.activity.login.LoginActivity;
import com.zenmeren.retailers.ui.activity.login.PhoneLoginActivity;
import com.zenmeren.retailers.ui.activity.myself.AddressManagementActivity;
import com.zenmeren.retailers.ui.activity.order.OrderListActivty;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import app.util.SpUtils;

/** The My tab, logged out, then refreshed after a phone login with the profile, balance, order count, services and poster. */
@RunWith(RobolectricTestRunner.class)
public class AccountMyPageTest {

    @After
    public void settle() {
        // AccountUsers.settle runs after every test.
        AccountUsers.settle();
    }
    private MainActivity main;
    private LoginActivity login;

    @After
    public void unregister() {
        // Unregisters main, login and main's myFragment, skipping nulls and objects that are not
        // registered. myFragment is read only when main was built.
        for (Object o : new Object[]{main, login, main == null ? null : main.myFragment}) {
            if (o != null && EventBus.getDefault().isRegistered(o)) {
                EventBus.getDefault().unregister(o);
            }
        }
    }

    @Test
    public void myTabShowsTheProfileOfTheUserWhoLogsIn() {
        // An empty token starts the app logged out, so nologinTv shows.
        Backend.use("");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // bottomTabData must have loaded before the My tab is clicked.
        Backend.await(() -> main.bottomTabData != null);
        main.tab_myselfll.performClick();
        Backend.run(200);
        Myfragment my = main.myFragment;
        assertTrue(my.isVisible());
        assertEquals(View.VISIBLE, my.nologinTv.getVisibility());
        Backend.await(() -> my.floatLayout.getChildCount() > 0 && my.bigbanner.getVisibility() == View.VISIBLE);
        // The first service icon is 收货地址, and a positive width shows that it was laid out.
        assertEquals("收货地址", ((TextView) my.floatLayout.getChildAt(0).findViewById(R.id.icon_tv)).getText().toString());
        assertTrue(my.floatLayout.getChildAt(0).findViewById(R.id.icon_tv).getWidth() > 0);

        // the avatar asks a logged-out user to log in; log in with the seeded customer's phone
        my.touxiang_iv.performClick();
        login = Backend.next(main, LoginActivity.class);
        login.other_login_iv.performClick();
        PhoneLoginActivity phone = Backend.next(login, PhoneLoginActivity.class);
        phone.phone_et.setText("13800000001");
        phone.yancode_tv.performClick();
        // The server records the SMS code under the phone number, and the test types that same
        // code in.
        Backend.await(() -> Backend.server.lastCode("13800000001") != null);
        phone.code_et.setText(Backend.server.lastCode("13800000001"));
        phone.login_btn_ll.performClick();
        // Waits both for the username and for unPayOrderNum to be stored as non-empty, so the
        // counts below are final.
        Backend.await(() -> "小明".equals(my.usernameTv.getText().toString()) && !"".equals(SpUtils.get("unPayOrderNum")));

        JsonObject me = Backend.server.table("customers").get(0);
        // Counts the orders of customer 1 with category 1, status 1 and no deleted mark. With
        // none, the badge must read "0" and be gone.
        int unpaid = 0;
        for (JsonObject od : Backend.server.table("orders")) {
            if (od.get("customerId").getAsInt() == 1 && od.get("category").getAsInt() == 1 && od.get("status").getAsInt() == 1 && !od.has("deleted")) {
                unpaid++;
            }
        }
        assertEquals(View.VISIBLE, my.loginSuccessRl.getVisibility());
        assertEquals(View.GONE, my.nologinTv.getVisibility());
        assertEquals(me.get("levelName").getAsString(), my.levelTv.getText().toString());
        // The balance is formatted with two decimals in Locale.ROOT, so 5 becomes "5.00" with a
        // dot.
        assertEquals(String.format(Locale.ROOT, "%.2f", me.get("amount").getAsDouble()), my.currentAmountTv.getText().toString());
        assertEquals(String.valueOf(unpaid), my.daifuMsgTv.getText().toString());
        assertEquals(unpaid > 0 ? View.VISIBLE : View.GONE, my.daifuMsgTv.getVisibility());

        // a service icon opens its screen
        my.floatLayout.getChildAt(0).performClick();
        // Tapping the first icon must start AddressManagementActivity.
        Backend.next(main, AddressManagementActivity.class);
    }

    @Test
    public void theOrderRowsOpenTheOrderListOnTheirTab() {
        // AccountUsers.newUser provides a logged-in user, so loginSuccessRl is awaited instead of
        // logging in.
        AccountUsers.newUser();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.await(() -> main.bottomTabData != null);
        main.tab_myselfll.performClick();
        Backend.run(200);
        Myfragment my = main.myFragment;
        Backend.await(() -> my.loginSuccessRl.getVisibility() == View.VISIBLE);

        // The all-orders row asks for page 0 and the 待付款 row for page 1.
        my.allOrderRl.performClick();
        assertEquals(0, orderListStartedFrom(main).getIntExtra("CurrentItem", -1));
        my.dafuLl.performClick();
        assertEquals(1, orderListStartedFrom(main).getIntExtra("CurrentItem", -1));
    }

    /**
     * Drains MainActivity's started-activity queue until an OrderListActivty intent comes up, and
     * returns null if none was started.
     */
    private static Intent orderListStartedFrom(MainActivity main) {
        Intent started = shadowOf(main).getNextStartedActivity();
        while (started != null && !OrderListActivty.class.getName().equals(started.getComponent().getClassName())) {
            started = shadowOf(main).getNextStartedActivity();
        }
        return started;
    }
}
