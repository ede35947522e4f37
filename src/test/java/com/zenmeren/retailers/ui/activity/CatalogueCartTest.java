/*
 * Exercises the SKU popup on product details against the test backend and reads the cart table
 * directly. One test walks through the refusals, first with no spec chosen and then with an
 * out-of-stock spec, before adding two of a SKU. The other test checks that the quantity goes back
 * to 1 when the SKU changes. Each test reads the cart row before acting, so its assertion counts
 * only its own addition, whatever the shared table already held.
 */
package com.zenmeren.retailers.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.JsonObject;
import com.zenmeren.retailers.Backend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.ui.ToastUtils;

/** The chosen SKU and quantity go into the user's cart; no SKU or no stock is refused on screen. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueCartTest {

    @Test
    public void chosenSkuGoesIntoTheCart() {
        Backend.use("tok-fan");
        ProductDetailsActivity details = CatalogueProductTest.open("6");
        // Product data must have arrived before the buy button can open the popup.
        Backend.await(() -> details.spuData != null);
        int before = cartQuantity(3, 1015);

        details.buy_ll.performClick();
        // The chips appear once the popup has its specs, and chip 42 serves as the ready signal.
        Backend.await(() -> CatalogueProductTest.chip(details, "42") != null);
        details.skuPopupWindow.getContentView().findViewById(com.zenmeren.retailers.R.id.addcar_tv).performClick();
        // With nothing chosen, the add-to-cart tap is refused with the spec prompt on the app's
        // own toast view.
        assertEquals("请选择规格", ToastUtils.messageView.getText().toString());

        CatalogueProductTest.chip(details, "41").performClick();
        details.skuPopupWindow.getContentView().findViewById(com.zenmeren.retailers.R.id.addcar_tv).performClick();
        // Choosing 41 alone is refused for stock, and this refusal appears as a system toast
        // rather than on the app's toast view.
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());

        // Tapping 41 again deselects it, which leaves 42 as the chosen SKU, whose cart row is item
        // 1015.
        CatalogueProductTest.chip(details, "41").performClick();
        CatalogueProductTest.chip(details, "42").performClick();
        details.skuPopupWindow.getContentView().findViewById(com.zenmeren.retailers.R.id.add_tv).performClick();
        // One tap on plus raises the starting quantity from 1 to 2.
        assertEquals(2, details.getQuantity());
        details.skuPopupWindow.getContentView().findViewById(com.zenmeren.retailers.R.id.addcar_tv).performClick();
        Backend.await(() -> "添加购物车成功".equals(ToastUtils.messageView.getText().toString()));
        // The existing row for item 1015 must grow by exactly the 2 chosen.
        assertEquals(before + 2, cartQuantity(3, 1015));
    }

    @Test
    public void switchingTheSkuStartsTheQuantityAgainAtOne() {
        Backend.use("tok-fan");
        ProductDetailsActivity details = CatalogueProductTest.open("6");
        Backend.await(() -> details.spuData != null);
        int before = cartQuantity(3, 1013);

        details.buy_ll.performClick();
        Backend.await(() -> CatalogueProductTest.chip(details, "42") != null);
        CatalogueProductTest.chip(details, "42").performClick();
        details.skuPopupWindow.getContentView().findViewById(com.zenmeren.retailers.R.id.add_tv).performClick();
        // Two plus taps take SKU 42 to quantity 3 before the switch.
        details.skuPopupWindow.getContentView().findViewById(com.zenmeren.retailers.R.id.add_tv).performClick();
        // Chip 40 selects another SKU, item 1013, and switching must restart the count at 1.
        CatalogueProductTest.chip(details, "40").performClick();
        assertEquals("1", details.countEditText.getText().toString());
        details.skuPopupWindow.getContentView().findViewById(com.zenmeren.retailers.R.id.addcar_tv).performClick();
        // Waits for the row to change, then checks that it grew by 1 and not by the 3 shown for
        // the previous SKU.
        Backend.await(() -> cartQuantity(3, 1013) != before);
        assertEquals(before + 1, cartQuantity(3, 1013));
    }

    /**
     * Returns the quantity of the first cart row for this customer and item, or 0 when there is
     * none, so a first-ever addition counts up from 0.
     */
    private static int cartQuantity(int customerId, int skuId) {
        for (JsonObject c : Backend.server.table("cart")) {
            if (c.get("customerId").getAsInt() == customerId && c.get("itemId").getAsInt() == skuId) {
                return c.get("quantity").getAsInt();
            }
        }
        return 0;
    }
}
