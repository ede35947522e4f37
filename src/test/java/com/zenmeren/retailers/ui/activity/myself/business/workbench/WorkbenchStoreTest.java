/*
 * Opens the store settings screen for merchant 2 and checks the shown name and phone against the
 * server row. It then edits the phone, the notice (through ProductDescriptionActivity) and
 * automatic business status, saves, and checks a freshly opened screen shows the saved values. The
 * store row is deep-copied first, and finally writes the listed fields back onto the live row so
 * that later tests see the seeded settings.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.zenmeren.retailers.Backend;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The store settings the merchant saves are the ones read back. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchStoreTest {

    @After
    public void idle() {
        Backend.run(10);
    }

    @Test
    public void savedSettingsAreReadBack() {
        Backend.use("tok-merchant");
        // before is a deep copy, so it keeps the old values while the server edits store in place.
        JsonObject store = merchant(), before = store.deepCopy();
        try {
            StoreManagementActivity screen = Robolectric.buildActivity(StoreManagementActivity.class).setup().get();
            Backend.await(() -> screen.name_tv.getText().length() > 0);
            assertEquals("王记便利店", screen.name_tv.getText().toString());
            assertEquals(before.get("contactsPhoneNumber").getAsString(), screen.phone_et.getText().toString());

            screen.phone_et.setText("13912345678");
            WorkbenchAddProductTest.click(screen.notice_rl);
            // The notice row opens the shared description screen, titled 店铺公告 here.
            ProductDescriptionActivity notice = Backend.next(screen, ProductDescriptionActivity.class);
            assertEquals("店铺公告", notice.title.getText().toString());
            notice.miaoshu_et.setText("今日新鲜面包到店");
            WorkbenchAddProductTest.click(notice.save_tv);
            // Hands the notice screen's result back to the settings screen, as returning from it
            // would.
            WorkbenchAddProductTest.giveBack(screen, notice);
            screen.autoBusinessStatus_check.setChecked(false);
            Backend.run(600); // taps within 0.5 s of the last one are ignored
            WorkbenchAddProductTest.click(screen.save_tv);
            // Saving finishes the screen and shows 修改成功.
            Backend.await(screen::isFinishing);
            assertEquals("修改成功", ShadowToast.getTextOfLatestToast());

            StoreManagementActivity again = Robolectric.buildActivity(StoreManagementActivity.class).setup().get();
            Backend.await(() -> again.name_tv.getText().length() > 0);
            assertEquals("13912345678", again.phone_et.getText().toString());
            assertEquals("今日新鲜面包到店", again.miaoshu_tv.getText().toString());
            assertFalse(again.autoBusinessStatus_check.isChecked());
            // The logo was not edited, and saving must keep it unchanged.
            assertEquals(before.get("logoImgUrl").getAsString(), store.get("logoImgUrl").getAsString());

            // The delivery picker is hidden until its row is tapped; confirming hides
            // choose_type_ll again.
            assertFalse(again.wheelView.isShown() || again.sure_tv.isShown());
            WorkbenchAddProductTest.click(again.choosepeisong_rl);
            assertTrue(again.wheelView.isShown() && again.sure_tv.isShown());
            // Lets 600 ms pass, because taps within 0.5 s of the last one are ignored.
            Backend.run(600);
            WorkbenchAddProductTest.click(again.sure_tv);
            assertEquals(View.GONE, again.choose_type_ll.getVisibility());
        } finally {
            // Restores only these fields; logoImgUrl is left as it is.
            synchronized (Backend.server) {
                for (String k : new String[]{"contactsPhoneNumber", "announcement", "autoBusinessStatus", "deliveryStatus", "deliveryType",
                        "startBusinessHours", "endBusinessHours"}) store.add(k, before.get(k));
            }
        }
    }

    static JsonObject merchant() {
        // Returns the live row with id 2, or fails the test if there is none.
        for (JsonObject m : Backend.server.table("merchants")) if (m.get("id").getAsInt() == 2) return m;
        throw new AssertionError("merchant 2");
    }
}
