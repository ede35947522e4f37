/*
 * Tests the merchant's product screen, whose four tabs are on sale, warehouse, under review and
 * recycle bin, against merchant 2's rows in the local server in Backend. product adds rows
 * straight into merchantItems under the server's lock. The tests then act through row, click and
 * find and poll the live rows until state, stock or deleteTime change. Each test removes the rows
 * it added, and the bin test puts back any deleteTime values it cleared. Some lists ignore taps
 * that come too soon after the last one, so the tests let 1.3 to 1.6 s pass between those taps.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.fragment.CatalogueHomeTest;
import com.zenmeren.retailers.ui.activity.myself.business.fragment.CommodityManageFragment;
import com.zenmeren.retailers.ui.adapter.CommodityManageAdapter;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The merchant's products on sale, in the warehouse, under review and in the recycle bin. */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchProductsTest {

    /**
     * Gives queued work 10 ms after each test before the next one starts.
     */
    @After
    public void idle() {
        Backend.run(10);
    }

    @Test
    public void productGoesOffSaleChangesStockIsBinnedAndRestoredAndOneIsWithdrawnFromReview() {
        Backend.use("tok-merchant");
        String name = "测试矿泉水 " + System.nanoTime(), reviewed = "待审核汽水 " + System.nanoTime();
        // item starts on sale (state 1) with stock 5; inReview starts under review (state 3) with
        // stock 8.
        JsonObject item = product(name, 1, 5), inReview = product(reviewed, 3, 8);
        CommodityManagementActivty screen = Robolectric.buildActivity(CommodityManagementActivty.class).setup().get();
        // Tab order is on sale, warehouse, under review, recycle bin.
        CommodityManageFragment onSale = (CommodityManageFragment) screen.fragments.get(0);
        CommodityManageFragment warehouse = (CommodityManageFragment) screen.fragments.get(1);
        CommodityManageFragment review = (CommodityManageFragment) screen.fragments.get(2);
        CommodityManageFragment bin = (CommodityManageFragment) screen.fragments.get(3);

        click(row(review, reviewed).withdraw_tv);
        PopupWindow ask = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(Backend.text(ask.getContentView()).contains("确定撤回吗？"));
        click(ask.getContentView().findViewById(R.id.sure_tv));
        // Withdrawing from review sets state 2 and moves the product from the review tab to the
        // warehouse tab.
        Backend.await(() -> inReview.get("state").getAsInt() == 2 && find(warehouse, reviewed) >= 0 && find(review, reviewed) < 0);

        click(row(onSale, name).add_view);
        // The plus button raises stock by one, from 5 to 6.
        Backend.await(() -> item.get("stock").getAsInt() == 6);
        click(row(onSale, name).xiajia_tv);
        Backend.await(() -> item.get("state").getAsInt() == 2 && "下架成功".equals(ShadowToast.getTextOfLatestToast()));
        // Taking the product off sale moves it to the warehouse tab.
        Backend.await(() -> find(onSale, name) < 0 && find(warehouse, name) >= 0);

        click(row(warehouse, name).delete_tv);
        PopupWindow confirm = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(Backend.text(confirm.getContentView()).contains("您正在删除商品，商品删除后可到回收站找回"));
        click(confirm.getContentView().findViewById(R.id.sure_tv));
        // Deleting only sets deleteTime, and the product moves to the bin.
        Backend.await(() -> item.has("deleteTime") && find(bin, name) >= 0 && find(warehouse, name) < 0);

        Backend.run(1600); // the list ignores taps within 1.5 s of the last one
        click(bin.huanyuan_tv);
        // Restoring with nothing selected is refused with a toast.
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
        // Another wait, so the row tap below is not ignored as too soon after the last tap.
        Backend.run(1600);
        click(row(bin, name).itemView);
        // Tapping a bin row selects it, and the counter shows 选择（1）.
        assertEquals("选择（1）", bin.choose_num_tv.getText().toString());
        click(bin.huanyuan_tv);
        Backend.await(() -> !item.has("deleteTime"));
        // A restored product does not go back on sale.
        assertFalse(item.get("state").getAsInt() == 1);
        // Removes both rows so that later tests do not see them.
        synchronized (Backend.server) {
            Backend.server.table("merchantItems").remove(item);
            Backend.server.table("merchantItems").remove(inReview);
        }
    }

    @Test
    public void pulledOnSaleListShowsANewProductAndScrollingItKeepsEachStock() throws Exception {
        Backend.use("tok-merchant");
        List<JsonObject> added = new ArrayList<>();
        try {
            // Six products with stocks 11 to 16, so each row's stock is unique.
            for (int k = 0; k < 6; k++) added.add(product("货架商品" + k + " " + System.nanoTime(), 1, 11 + k));
            ActivityController<CommodityManagementActivty> opened = Robolectric.buildActivity(CommodityManagementActivty.class).setup();
            CommodityManageFragment onSale = (CommodityManageFragment) opened.get().fragments.get(0);
            // Waits for the last one added, so all six are loaded.
            Backend.await(() -> find(onSale, added.get(5).get("name").getAsString()) >= 0);

            // A product put on sale meanwhile shows up when the merchant pulls the list down.
            String later = "新上架商品 " + System.nanoTime();
            added.add(product(later, 1, 17));
            ((OnRefreshListener) CatalogueHomeTest.listener(onSale.refreshLayout, "mRefreshListener")).onRefresh(onSale.refreshLayout);
            Backend.await(() -> find(onSale, later) >= 0);

            // Rows scrolled away and back are bound to other products; leaving the screen then
            // saves every product's own stock.
            Map<Integer, Integer> stocks = new HashMap<>();
            synchronized (Backend.server) {
                for (JsonObject mi : Backend.server.table("merchantItems")) {
                    if (mi.get("merchantId").getAsInt() == 2 && mi.get("state").getAsInt() == 1 && !mi.has("deleteTime")) {
                        stocks.put(mi.get("id").getAsInt(), mi.get("stock").getAsInt());
                    }
                }
            }
            RecyclerView rv = onSale.recycleview;
            // 900 px holds only part of the list, so scrolling 100000 px to each end three times
            // makes holders be reused for other rows.
            rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY));
            rv.layout(0, 0, 1080, 900);
            for (int k = 0; k < 3; k++) {
                rv.scrollBy(0, 100000);
                rv.scrollBy(0, -100000);
            }
            opened.pause().stop().destroy();
            // Leaving the screen saves stock, so the check waits 1500 ms after destroy.
            Backend.run(1500);
            synchronized (Backend.server) {
                for (JsonObject mi : Backend.server.table("merchantItems")) {
                    Integer before = stocks.get(mi.get("id").getAsInt());
                    // Each recorded product must still have its own stock; its name is the failure
                    // message.
                    if (before != null) assertEquals(mi.get("name").getAsString(), (int) before, mi.get("stock").getAsInt());
                }
            }
        } finally {
            synchronized (Backend.server) {
                // Runs even after a failed assertion, so the seven rows never stay behind.
                Backend.server.table("merchantItems").removeAll(added);
            }
        }
    }

    @Test
    public void restoringTheLastBinnedProductEmptiesTheBin() {
        Backend.use("tok-merchant");
        String name = "回收站唯一商品 " + System.nanoTime();
        // Clears deleteTime from every other binned product of merchant 2, so the new product is
        // the only one in the bin; finally puts the values back.
        Map<JsonObject, JsonElement> binned = new HashMap<>();
        JsonObject item = product(name, 2, 5);
        synchronized (Backend.server) {
            for (JsonObject mi : Backend.server.table("merchantItems")) {
                if (mi.get("merchantId").getAsInt() == 2 && mi.has("deleteTime")) binned.put(mi, mi.remove("deleteTime"));
            }
            // Only the presence of deleteTime puts the product in the bin, with state 2 from
            // product.
            item.addProperty("deleteTime", "2026-01-01 10:00:00");
        }
        try {
            CommodityManagementActivty screen = Robolectric.buildActivity(CommodityManagementActivty.class).setup().get();
            CommodityManageFragment bin = (CommodityManageFragment) screen.fragments.get(3);
            click(row(bin, name).itemView);
            click(bin.huanyuan_tv);
            Backend.await(() -> !item.has("deleteTime"));
            // Restoring the last binned product must show the empty layout.
            Backend.await(() -> bin.noOrderLayout.getVisibility() == View.VISIBLE);
            Backend.run(100);
            assertEquals(-1, find(bin, name));

            // The restored product is no longer offered for deleting for good.
            Backend.run(1300);
            click(bin.delete_tv);
            // With the bin empty nothing is selected, so delete is refused and the row stays in
            // the table.
            assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());
            assertTrue(Backend.server.table("merchantItems").contains(item));
        } finally {
            synchronized (Backend.server) {
                // Puts back the exact values taken out above.
                for (Map.Entry<JsonObject, JsonElement> e : binned.entrySet()) e.getKey().add("deleteTime", e.getValue());
                Backend.server.table("merchantItems").remove(item);
            }
        }
    }

    /** A product of the seeded store (merchant 2) for this test alone. */
    static JsonObject product(String name, int state, int stock) {
        JsonObject mi = new JsonObject();
        // Ids fall between 8,000,000 and 8,999,999, from nanoTime, so runs rarely repeat one.
        mi.addProperty("id", 8_000_000 + (int) (System.nanoTime() % 1_000_000));
        mi.addProperty("merchantId", 2);
        mi.addProperty("name", name);
        mi.addProperty("price", 2.5);
        mi.addProperty("stock", stock);
        mi.addProperty("sales", 0);
        mi.addProperty("state", state);
        mi.addProperty("haveStoreService", 1);
        mi.addProperty("haveDeliveryServices", 1);
        // Empty group and picture arrays.
        mi.add("groupList", new JsonArray());
        mi.add("mainPictureList", new JsonArray());
        synchronized (Backend.server) {
            Backend.server.table("merchantItems").add(mi);
        }
        return mi;
    }

    /**
     * Taps the view, then gives queued work 10 ms.
     */
    static void click(View view) {
        view.performClick();
        Backend.run(10);
    }

    static int find(CommodityManageFragment list, String name) {
        // -1 until the list has data and its RecyclerView has an adapter.
        if (list.products == null || list.recycleview.getAdapter() == null) return -1;
        for (int i = 0; i < list.products.size(); i++) if (name.equals(list.products.get(i).getName())) return i;
        return -1;
    }

    static CommodityManageAdapter.Holder row(CommodityManageFragment list, String name) {
        // Scrolls to the row and lays the list out 4000 px tall, so its holder is bound; the cast
        // result can still be null if the row is not bound.
        Backend.await(() -> find(list, name) >= 0);
        RecyclerView rv = list.recycleview;
        rv.scrollToPosition(find(list, name));
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 4000);
        return (CommodityManageAdapter.Holder) rv.findViewHolderForAdapterPosition(find(list, name));
    }
}
