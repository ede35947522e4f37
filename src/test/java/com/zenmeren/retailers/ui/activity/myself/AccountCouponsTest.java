/*
 * Opens the coupons screen under a fixed token, checks its title and that tapping the back arrow
 * finishes the activity. The @After hook runs queued work so nothing from this screen lands after
 * the test.
 */
package com.zenmeren.retailers.ui.activity.myself;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenmeren.retailers.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My coupons is a static page. */
@RunWith(RobolectricTestRunner.class)
public class AccountCouponsTest {

    @After
    public void settle() {
        AccountUsers.settle();
    }

    @Test
    public void couponsPageOpensAndGoesBack() {
        Backend.use("tok-customer");
        CardCertificateActivity cards = Robolectric.buildActivity(CardCertificateActivity.class).setup().get();
        assertEquals("我的卡券", cards.title.getText().toString());
        cards.goback_iv.performClick();
        assertTrue(cards.isFinishing());
    }
}
