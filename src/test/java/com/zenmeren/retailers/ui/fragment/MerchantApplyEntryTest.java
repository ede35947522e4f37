package com.zenmeren.retailers.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.common.MainActivity;
import com.zenmeren.retailers.ui.activity.myself.CardCertificateActivity;
import com.zenmeren.retailers.ui.activity.myself.business.application.Applicant;
import com.zenmeren.retailers.ui.activity.myself.business.application.BusinessSettlementConsentAgreementActivity;
import com.zenmeren.retailers.ui.activity.myself.business.application.EnterpriseIndividualBusinessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The My page's "商家入驻" tile leads where the user's application stands. */
@RunWith(RobolectricTestRunner.class)
public class MerchantApplyEntryTest {

    @Test
    public void merchantTileFollowsTheApplicationStatus() {
        Applicant me = new Applicant();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.await(() -> main.bottomTabData != null);
        main.tab_myselfll.performClick();
        Backend.await(() -> main.myFragment != null && Applicant.find(main.myFragment.floatLayout, "商家入驻") != null);

        // the CARD tile is named as the screen it opens
        ((View) Applicant.find(main.myFragment.floatLayout, "我的卡券").getParent()).performClick();
        assertEquals(CardCertificateActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // no application yet: the agreement
        Intent first = open(main);
        assertEquals(BusinessSettlementConsentAgreementActivity.class.getName(), first.getComponent().getClassName());
        assertEquals("0", first.getStringExtra("status"));

        // an enterprise whose fee is paid: its qualification form
        me.firstHalf(1);
        me.payFee();
        Intent second = open(main);
        assertEquals(EnterpriseIndividualBusinessActivity.class.getName(), second.getComponent().getClassName());
    }

    /** Taps the tile (after a pause: taps within 1.5 s are dropped) and returns the screen it starts. */
    private static Intent open(MainActivity main) {
        main.myFragment.lastClickTime = 0;
        ((View) Applicant.find(main.myFragment.floatLayout, "商家入驻").getParent()).performClick();
        Backend.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        return shadowOf(main).getNextStartedActivity();
    }
}
