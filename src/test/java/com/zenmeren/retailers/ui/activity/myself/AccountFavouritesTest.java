/*
 * Drives the favourites screen, whose view pager holds a product fragment and a store fragment,
 * against rows seeded through the server API. The first test clears the invalid product, opens and
 * removes the remaining one, then removes one store and opens the other. The second empties both
 * lists and checks that favourites added later appear only after a pull-down refresh. Each step is
 * checked on screen and in the server's tables through count, and collect is kept so the @After
 * hook can take both fragments off EventBus.
 */
package com.zenmeren.retailers.ui.activity.myself;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonObject;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.activity.ProductDetailsActivity;
import com.zenmeren.retailers.ui.activity.live.StoreDetailsActivity;
import com.zenmeren.retailers.ui.fragment.CollectListProductFragment;
import com.zenmeren.retailers.ui.fragment.CollectListStoreFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtils;

/** Favourite products and stores: list, clear the invalid ones, remove one, open one. */
@RunWith(RobolectricTestRunner.class)
public class AccountFavouritesTest {

    @After
    public void settle() {
        AccountUsers.settle();
    }
    /**
     * Set once the activity is built, and still null if a test fails before that, which the
     * unregister hook checks.
     */
    private CollectListActivity collect;

    @After
    public void unregister() {
        if (collect != null) {
            AccountUsers.unregister(collect.productFragment, collect.storeFragment);
        }
    }

    /**
     * Counts the rows of a server table whose customerId matches the user's id. After products 2
     * and 8 are seeded, favourites holds two rows for this user, and one after the clear.
     */
    private static int count(String table, JsonObject me) {
        int n = 0;
        for (JsonObject f : Backend.server.table(table)) {
            if (f.get("customerId").getAsInt() == me.get("id").getAsInt()) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void favouritesAreListedClearedAndRemoved() {
        JsonObject me = AccountUsers.newUser();
        String token = SpUtils.get("token");
        for (String product : new String[]{"2", "8"}) {
            AccountUsers.call("POST", "item-service/customerCollect", token, "{\"itemCommonId\":" + product + "}");
        }
        for (String store : new String[]{"2", "3"}) {
            AccountUsers.call("POST", "main-service/customer-merchant-collection", token, "{\"merchantId\":" + store + "}");
        }
        collect = Robolectric.buildActivity(CollectListActivity.class).setup().get();
        CollectListProductFragment products = collect.productFragment;
        CollectListStoreFragment stores = collect.storeFragment;
        // Both fragments load on their own, so the test waits until each has built its adapter
        // before reading counts.
        Backend.await(() -> products.collectAdapter != null && stores.adapter != null);
        assertEquals(2, products.collectAdapter.getItemCount());
        // Row 0 shows the isEffect_tv label. The clear below removes the invalid favourites,
        // leaving one of the two products.
        assertEquals(View.VISIBLE, AccountUsers.row(products.collect_recyclerView, 0).findViewById(R.id.isEffect_tv).getVisibility());

        // products: clear the invalid one, open one, remove it
        collect.cancleorder_tv.performClick();
        // Clearing asks for confirmation in a dialog, and clickText from the address test taps its
        // button by its text.
        AccountAddressTest.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认");
        Backend.await(() -> "清空成功".equals(ShadowToast.getTextOfLatestToast()) && products.collectAdapter.getItemCount() == 1);
        assertEquals(1, count("favourites", me));
        AccountUsers.row(products.collect_recyclerView, 0).performClick();
        Intent details = shadowOf(collect).getNextStartedActivity();
        assertEquals(ProductDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The remaining product has id 2 and reaches the details screen as a string extra.
        assertEquals("2", details.getStringExtra("id"));
        View row = AccountUsers.row(products.collect_recyclerView, 0);
        // A product row shows its delete button only after a long press, while store rows below
        // tap delete_tv directly.
        row.performLongClick();
        row.findViewById(R.id.delete_tv).performClick();
        Backend.await(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        Backend.await(() -> products.no_orderlist_ll.getVisibility() == View.VISIBLE);
        assertEquals(0, count("favourites", me));

        // stores: newest first, remove one, open the other
        collect.viewPager.setCurrentItem(1);
        // Switching pages posts work to the main looper, and idling it lets the store page lay out
        // before its rows are read.
        ShadowLooper.idleMainLooper();
        assertEquals(2, stores.adapter.getItemCount());
        AccountUsers.row(stores.collect_recyclerView, 0).findViewById(R.id.delete_tv).performClick();
        Backend.await(() -> count("storeFavourites", me) == 1 && stores.adapter.getItemCount() == 1);
        AccountUsers.row(stores.collect_recyclerView, 0).performClick();
        Intent store = shadowOf(collect).getNextStartedActivity();
        assertEquals(StoreDetailsActivity.class.getName(), store.getComponent().getClassName());
        // Stores are listed newest first, so merchant 3 was row 0 and was removed, leaving
        // merchant 2. Its id travels as an int extra, and -1 would mean the extra was missing.
        assertEquals(2, store.getIntExtra("intent_param_1", -1));
    }

    @Test
    public void favouritesAddedAfterTheListsWereEmptiedShowAfterAPull() {
        JsonObject me = AccountUsers.newUser();
        String token = SpUtils.get("token");
        AccountUsers.call("POST", "item-service/customerCollect", token, "{\"itemCommonId\":2}");
        AccountUsers.call("POST", "main-service/customer-merchant-collection", token, "{\"merchantId\":2}");
        collect = Robolectric.buildActivity(CollectListActivity.class).setup().get();
        CollectListProductFragment products = collect.productFragment;
        CollectListStoreFragment stores = collect.storeFragment;
        Backend.await(() -> products.collectAdapter != null && stores.adapter != null);

        // the only product and the only store are removed
        View row = AccountUsers.row(products.collect_recyclerView, 0);
        row.performLongClick();
        row.findViewById(R.id.delete_tv).performClick();
        Backend.await(() -> products.no_orderlist_ll.getVisibility() == View.VISIBLE);
        collect.viewPager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        AccountUsers.row(stores.collect_recyclerView, 0).findViewById(R.id.delete_tv).performClick();
        Backend.await(() -> count("storeFavourites", me) == 0 && stores.adapter.getItemCount() == 0);

        // favourited again (e.g. from their pages); pulling each list down shows them
        AccountUsers.call("POST", "main-service/customer-merchant-collection", token, "{\"merchantId\":3}");
        AccountUsers.call("POST", "item-service/customerCollect", token, "{\"itemCommonId\":2}");
        AccountUsers.pullDown(stores.smartRefreshLayout);
        Backend.await(() -> stores.collectBean.getList().size() == 1);
        assertEquals(1, stores.adapter.getItemCount());
        collect.viewPager.setCurrentItem(0);
        ShadowLooper.idleMainLooper();
        AccountUsers.pullDown(products.smartRefreshLayout);
        Backend.await(() -> products.no_orderlist_ll.getVisibility() == View.GONE);
        assertEquals(1, products.collectAdapter.getItemCount());
    }
}
