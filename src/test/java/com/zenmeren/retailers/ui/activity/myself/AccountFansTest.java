/*
 * Checks the fans list from both sides. A fresh user first sees the empty view. A second fresh
 * user then binds the first user's invitation code through the API. The first user's reopened
 * screen then counts one fan and shows that fan's nickname and masked phone.
 */
package com.zenmeren.retailers.ui.activity.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.zenmeren.retailers.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.SpUtils;

/** My fans are the users who bound my invitation code. */
@RunWith(RobolectricTestRunner.class)
public class AccountFansTest {

    @After
    public void settle() {
        AccountUsers.settle();
    }

    @Test
    public void fansListShowsWhoBoundMyCode() {
        JsonObject me = AccountUsers.newUser();
        // newUser switches the app to the new user's token, so the first user's token is kept here
        // to switch back after the second user exists.
        String myToken = SpUtils.get("token");
        MyFansActivity none = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        Backend.await(() -> none.noMessage_ll.getVisibility() == View.VISIBLE);

        JsonObject fan = AccountUsers.newUser();
        AccountUsers.call("PUT", "main-service/customer", SpUtils.get("token"),
                "{\"parentInvitationCode\":\"" + me.get("invitationCode").getAsString() + "\"}");
        Backend.use(myToken);
        MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class).setup().get();
        Backend.await(() -> fans.adapter != null);
        assertEquals("1", fans.fans_num.getText().toString());
        fans.recyclerView_fans.measure(0, 0);
        fans.recyclerView_fans.layout(0, 0, 1080, 1920);
        String row = Backend.text(fans.recyclerView_fans.getChildAt(0));
        String phone = fan.get("phoneNumber").getAsString();
        assertTrue(row, row.contains(fan.get("nickName").getAsString()));
        // The phone is masked by keeping its first three and last four characters, so 13712345678
        // would show as 137****5678.
        assertTrue(row, row.contains(phone.substring(0, 3) + "****" + phone.substring(7)));
    }
}
