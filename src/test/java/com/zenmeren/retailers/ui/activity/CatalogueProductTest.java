/*
 * Checks that product details for product 4 load from the test backend, that the SKU popup selects
 * and deselects correctly, and that the image banner opens the viewer. It also holds two helpers
 * the other catalogue tests call: open builds a details screen for a product id, and chip finds a
 * spec option in the SKU popup by its text.
 */
package com.zenmeren.retailers.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.ui.fragment.CatalogueSlotTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Product details show the product; choosing a SKU shows its price and stock; the pictures open in the viewer. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueProductTest {

    @Test
    public void detailsShowTheProductAndTheChosenSku() {
        Backend.use("tok-customer");
        ProductDetailsActivity details = open("4");
        Backend.await(() -> details.spuData != null && details.pro_title.getText().length() > 0);
        assertEquals("纯棉圆领T恤", details.pro_title.getText().toString());
        assertEquals("59.00", details.vip_price.getText().toString());
        assertEquals(View.VISIBLE, details.buy_ll.getVisibility());

        details.buy_ll.performClick();
        assertTrue(details.skuPopupWindow.isShowing());
        // The popup fills in its chips after it opens, so the test waits for them.
        Backend.await(() -> chip(details, "M") != null);
        chip(details, "黑色").performClick();
        chip(details, "M").performClick();
        // Colour plus size pins down one SKU, item 1009, whose own price of 69.0 and stock of 15
        // replace the product-level figures.
        assertEquals("已选择：黑色 M", details.skuSkuTv.getText().toString());
        assertEquals("69.0", details.skuPriceTv.getText().toString());
        assertEquals("库存15", details.skuStockTv.getText().toString());
        assertEquals("1009", details.selectedItemId);
        // Tapping the selected size again deselects it, which clears the chosen item to an empty
        // string and brings the prompt back.
        chip(details, "M").performClick();
        assertEquals("请选择规格", details.skuSkuTv.getText().toString());
        assertEquals("", details.selectedItemId);

        details.skuPopupWindow.dismiss();
        // The first child of the ViewPager2 is its internal RecyclerView, whose children are the
        // rendered banner pages.
        RecyclerView pages = (RecyclerView) ((ViewGroup) details.banner.getViewPager2()).getChildAt(0);
        Backend.await(() -> pages.getChildCount() > 0);
        pages.getChildAt(0).performClick();
        BrowseImageActivity viewer = Backend.next(details, BrowseImageActivity.class);
        // Both product pictures are handed over, and the position label counts from 1, as in 1/2.
        assertEquals(2, viewer.imageUrls.size());
        assertTrue(viewer.imageUrls.get(1).endsWith("/files/p4-2.png"));
        assertEquals("1/2", viewer.picPosition.getText().toString());
    }

    /**
     * Callers compare the result with null while the popup is still loading.
     */
    static View chip(ProductDetailsActivity details, String value) {
        return CatalogueSlotTest.withText(details.skuPopupWindow.getContentView(), value);
    }

    /**
     * Builds and sets up the screen right away, but its data arrives later, so callers wait on
     * fields such as spuData or productData.
     */
    static ProductDetailsActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailsActivity.class);
        intent.putExtra("id", id);
        return Robolectric.buildActivity(ProductDetailsActivity.class, intent).setup().get();
    }
}
