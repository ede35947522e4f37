/*
 * Opens the service screen as the seeded customer and checks its three help questions and its call
 * button. A question's answer stays hidden until its row is tapped. Calling needs CALL_PHONE: the
 * first tap only requests the permission. After it is granted, a second tap starts an ACTION_CALL
 * intent with the tel: number.
 */
package com.zenmeren.retailers.ui.activity.myself.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The help centre's questions and calling customer service. */
@RunWith(RobolectricTestRunner.class)
public class OrdersHelpCentreTest {

    @Test
    public void questionsOpenOnTapAndTheServiceNumberIsCalledOnceAllowed() {
        Backend.use("tok-customer");
        ServiceActivity service = Robolectric.buildActivity(ServiceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ServiceActivity.class)).setup().get();
        // Exactly three question rows must be attached before the screen text is read.
        Backend.await(() -> service.recyclerView.getChildCount() == 3);
        String text = Backend.text(service);
        assertTrue(text.contains("Q1") && text.contains("如何申请退货？") && text.contains("N币怎么使用？"));
        View first = service.recyclerView.getChildAt(0);
        // The answer view starts gone, and after the row click its text is part of the row's text.
        assertEquals(View.GONE, first.findViewById(R.id.content_tv).getVisibility());
        first.performClick();
        assertTrue(Backend.text(first).contains("审核通过后寄回商品"));

        // the first tap only asks for the phone permission; once allowed, a tap dials the number shown
        service.findViewById(R.id.call_ll).performClick();
        // The permission request is checked through the activity's shadow, which records what was
        // last requested.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(service).getLastRequestedPermission().requestedPermissions[0]);
        // Clears any intent queued by the first tap, so the next read returns the call intent.
        shadowOf(service).getNextStartedActivity();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        Backend.run(1600);
        service.findViewById(R.id.call_ll).performClick();
        Intent call = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The tel: URI must carry the number exactly as shown, dashes included.
        assertEquals("tel:400-000-0000", call.getData().toString());
    }
}
