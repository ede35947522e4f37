/*
 * Drives the share button on product 3 against the test backend and reads the shares table for
 * customer 3. Opening the share card adds a row, and choosing WeChat or saving the image writes a
 * share method onto the latest row. Storage permissions are granted first, because the save path
 * writes the card image.
 */
package com.zenmeren.retailers.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.google.gson.JsonObject;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Sharing records the share at the backend, opens the share card and records the way it was shared. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueShareTest {

    @Test
    public void shareIsRecordedWithItsMethod() {
        Backend.use("tok-fan");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        ProductDetailsActivity details = CatalogueProductTest.open("3");
        Backend.await(() -> details.productData != null);
        // Counting the existing rows first lets the test pass even if earlier shares are left in
        // the table.
        int before = shares(3, "3").size();

        details.share_ll.performClick();
        Backend.await(() -> details.sharePlatWindow != null && details.sharePlatWindow.isShowing());
        // The row is created as soon as the card opens, before any method is picked.
        assertEquals(before + 1, shares(3, "3").size());
        assertEquals("原味薯片 大包装", details.sharePlatWindow.titleText.getText().toString());
        // The card's code image is expected to be a png URL.
        assertTrue(details.shareRecord.getCodeImageUrl().endsWith(".png"));

        details.sharePlatWindow.wxLayout.performClick();
        // Choosing WeChat records method 2 on the latest row and closes the card.
        Backend.await(() -> "2".equals(last(shares(3, "3"))));
        assertTrue(!details.sharePlatWindow.isShowing());

        // Zeroing lastClickTime lets this second share tap count as a fresh click.
        details.lastClickTime = 0;
        details.share_ll.performClick();
        Backend.await(() -> details.sharePlatWindow.isShowing());
        details.sharePlatWindow.saveLayout.performClick();
        assertEquals("保存图片成功", ShadowToast.getTextOfLatestToast());
        // Saving the image records method 1.
        Backend.await(() -> "1".equals(last(shares(3, "3"))));
    }

    /**
     * Keeps the rows in table order so that the last element is the newest; relationId is compared
     * as a string.
     */
    private static java.util.List<JsonObject> shares(int customerId, String productId) {
        java.util.List<JsonObject> l = new java.util.ArrayList<>();
        for (JsonObject s : Backend.server.table("shares")) {
            if (s.get("customerId").getAsInt() == customerId && productId.equals(s.get("relationId").getAsString())) {
                l.add(s);
            }
        }
        return l;
    }

    /**
     * Returns the method on the last row, or null while none is set; an empty list would throw
     * here.
     */
    private static String last(java.util.List<JsonObject> l) {
        JsonObject s = l.get(l.size() - 1);
        return s.has("shareMethod") ? s.get("shareMethod").getAsString() : null;
    }
}
