/*
 * Toggles the favourite heart on product 5 against the test backend. It checks both the collect
 * flag that a freshly opened details screen reads and the rows in the favourites table for
 * customer 3. With the stored token cleared, the same tap must lead to the login screen.
 */
package com.zenmeren.retailers.ui.activity;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.ui.activity.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtils;

/** The heart on product details favourites and unfavourites the product for the user. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueFavouriteTest {

    @Test
    public void heartTogglesTheFavourite() {
        Backend.use("tok-fan");
        ProductDetailsActivity details = CatalogueProductTest.open("5");
        // The test must start from not favourited; a leftover row would make this wait time out.
        Backend.await(() -> "0".equals(details.collectFlag));

        details.is_collect_ll.performClick();
        Backend.await(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, favourites(3, 5));
        // A new details screen rereads the flag from the backend, which proves the change was
        // stored and not just drawn on screen.
        ProductDetailsActivity again = CatalogueProductTest.open("5");
        Backend.await(() -> "1".equals(again.collectFlag));

        again.is_collect_ll.performClick();
        Backend.await(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, favourites(3, 5));

        // An empty token makes the next heart tap go to login.
        SpUtils.put("token", "");
        Backend.run(50);
        again.is_collect_ll.performClick();
        Backend.next(again, LoginActivity.class);
        Backend.run(50);
    }

    /**
     * Counts matching rows rather than testing whether one exists, so a duplicate favourite shows
     * up as 2 instead of passing as 1.
     */
    private static int favourites(int customerId, int productId) {
        int n = 0;
        for (JsonObject f : Backend.server.table("favourites")) {
            if (f.get("customerId").getAsInt() == customerId && f.get("itemCommonId").getAsInt() == productId) {
                n++;
            }
        }
        return n;
    }
}
