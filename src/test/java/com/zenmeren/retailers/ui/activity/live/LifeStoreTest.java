/*
 * Takes customer 3, who starts with no store cart and no favourite store, through one store's
 * page. The test opens the store from the life tab's list, adds products from the menu, edits and
 * clears the cart in its dialog, favourites and unfavourites the store, and calls it. Each UI step
 * is checked against the Backend server's tables through quantity and favourites, so both the
 * screen and the stored rows are verified. The row, click and find helpers pick views by their
 * exact text. The tall w400dp-h1600dp screen lets more rows be laid out at once, which matters
 * because row searches only rows attached to the list.
 */
package com.zenmeren.retailers.ui.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.common.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A store's page: header, menu by group, the store cart, favourite, call. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class LifeStoreTest {


    /** Customer 3 (tok-fan) has no store cart or favourite store in the seed. */
    private static final int FAN = 3;

    @Test
    public void storePageFillsTheStoreCartAndFavouritesTheStore() {
        Backend.use("tok-fan");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tab_LiveLayout.performClick();
        Backend.await(() -> main.liveFragment != null && main.liveFragment.storeAdapter != null
                && main.liveFragment.storeAdapter.getData().size() > 1);
        row(main.liveFragment.storeRecycle, R.id.item_live_store_name_tv, "王记便利店").performClick();
        StoreDetailsActivity store = Backend.next(main, StoreDetailsActivity.class);
        // The store header and the first menu fragment load separately, and the text checks below
        // need both.
        Backend.await(() -> store.storeDetails != null && store.firstFragment.productAdapter.getData().size() > 0);
        String head = Backend.text(store);
        assertTrue(head, head.contains("王记便利店") && head.contains("营业时间 08:00—22:00") && head.contains("进店消费") && head.contains("商家配送"));
        String menu = Backend.text(store.firstFragment.productRecycle);
        assertTrue(menu, menu.contains("饮料") && menu.contains("农夫山泉 550ml") && menu.contains("早餐"));

        // nothing chosen yet: settling is refused with a message
        store.payOrderTv.performClick();
        assertEquals("未选购商品", ShadowToast.getTextOfLatestToast());

        // two waters and a cola: running total, and the store cart on the backend
        RecyclerView products = store.firstFragment.productRecycle;
        row(products, R.id.item_store_product_list_name_tv, "农夫山泉 550ml").findViewById(R.id.item_store_product_list_add_iv).performClick();
        // quantity reads the server's cart, so this proves the tap was stored and not only counted
        // on screen.
        Backend.await(() -> quantity(501) == 1);
        row(products, R.id.item_store_product_list_name_tv, "农夫山泉 550ml").findViewById(R.id.item_store_product_list_add_iv).performClick();
        row(products, R.id.item_store_product_list_name_tv, "可口可乐 500ml").findViewById(R.id.item_store_product_list_add_iv).performClick();
        Backend.await(() -> quantity(501) == 2 && quantity(502) == 1);
        // Two waters plus one cola give 3 items.
        assertEquals("3", store.totalNumTv.getText().toString());
        View water = row(products, R.id.item_store_product_list_name_tv, "农夫山泉 550ml");
        assertTrue(drawn(water, R.id.item_store_product_list_add_iv) && drawn(water, R.id.item_store_product_list_sub_Iv));
        // One more water later raises the total from 7.50 to 9.50, so a water costs 2.00 and the
        // cola costs 7.50 − 2 × 2.00 = 3.50.
        assertEquals("7.50", store.totalPriceTv.getText().toString());

        // the cart dialog lists the lines; one more water there reaches the backend and the menu
        store.totalNumIv.performClick();
        // A count of 2 means one line per product, not one line per tap.
        Backend.await(() -> store.shopCarDialog != null && store.shopCarDialog.isShowing() && store.shopCarDialog.getItemCount() == 2);
        RecyclerView lines = store.shopCarDialog.findViewById(R.id.dialog_live_shop_car_recycle);
        View line = row(lines, R.id.item_store_shop_car_list_name_tv, "农夫山泉 550ml");
        assertTrue(drawn(line, R.id.item_store_shop_car_list_add_iv) && drawn(line, R.id.item_store_shop_car_list_sub_Iv));
        line.findViewById(R.id.item_store_shop_car_list_add_iv).performClick();
        Backend.await(() -> quantity(501) == 3);
        // The plus button in the dialog also updates the page's count, from 3 to 4.
        Backend.await(() -> "4".equals(store.totalNumTv.getText().toString()));
        // The total is read from the dialog's own price view, which uses the same id as the
        // page's.
        assertEquals("9.50", ((TextView) store.shopCarDialog.findViewById(R.id.store_details_total_price_tv)).getText().toString());

        // clearing the cart (confirmed) empties it on both sides
        store.shopCarDialog.findViewById(R.id.dialog_live_shop_car_clear_tv).performClick();
        // Clearing asks for confirmation first, so the cart changes only once "确认" is clicked in
        // the latest dialog.
        click(ShadowDialog.getLatestDialog(), "确认");
        // "未选购商品" in totalPriceTv is the same empty-cart text the refused settle showed above.
        Backend.await(() -> quantity(501) == 0 && quantity(502) == 0 && "未选购商品".equals(store.totalPriceTv.getText().toString()));

        // favourite the store, then take it back
        store.markIv.performClick();
        Backend.await(() -> store.isCollected);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        // favourites counts rows, so 1 also shows that exactly one favourite row was stored for
        // merchant 2.
        assertEquals(1, favourites());
        store.markIv.performClick();
        Backend.await(() -> !store.isCollected);
        assertEquals("取消收藏成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0, favourites());

        // call opens the dialer with the store's number
        LifeCheckoutTest.tap(store.callIv);
        Intent dial = shadowOf(store).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // ACTION_DIAL with a tel: URI built from storeDetails opens the dialer with the number
        // filled in, without placing the call.
        assertEquals("tel:" + store.storeDetails.getContactsPhoneNumber(), dial.getData().toString());
    }

    /**
     * Returns the quantity of the first storeCart row of customer FAN with this item and type 1,
     * or 0 when there is none, so a cleared cart reads 0 whether its rows were deleted or set to
     * zero. The server's lock is held during the scan, so the scan does not interleave with other
     * code that locks the same object.
     */
    private static int quantity(int merchantItemId) {
        synchronized (Backend.server) {
            for (JsonObject x : Backend.server.table("storeCart")) {
                if (x.get("customerId").getAsInt() == FAN && x.get("merchantItemId").getAsInt() == merchantItemId
                        && x.get("type").getAsInt() == 1) {
                    return x.get("quantity").getAsInt();
                }
            }
            return 0;
        }
    }

    /**
     * Counts the storeFavourites rows that link FAN to merchant 2, under the same lock as
     * quantity.
     */
    private static int favourites() {
        synchronized (Backend.server) {
            int n = 0;
            for (JsonObject f : Backend.server.table("storeFavourites")) {
                if (f.get("customerId").getAsInt() == FAN && f.get("merchantId").getAsInt() == 2) {
                    n++;
                }
            }
            return n;
        }
    }

    /** The shown row of a list whose text view {@code nameId} reads {@code name}. */
    static View row(RecyclerView list, int nameId, String name) {
        // Only attached children are searched and the first match is returned; a row scrolled out
        // or not yet laid out fails with the list's text in the message.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(nameId);
            if (tv != null && name.equals(tv.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not shown in " + Backend.text(list));
    }

    /** The + or − button of a row draws something. */
    private static boolean drawn(View row, int id) {
        // The cast requires id to name an ImageView; a null drawable means the button shows
        // nothing.
        return ((ImageView) row.findViewById(id)).getDrawable() != null;
    }

    /** Clicks the dialog's button with the given text. */
    static void click(Dialog dialog, String text) {
        assertNotNull(dialog);
        // The search starts from the window's decor view, so any text in the dialog's layout can
        // match.
        View button = find(dialog.getWindow().getDecorView(), text);
        assertNotNull(text + " not in " + Backend.text(dialog.getWindow().getDecorView()), button);
        button.performClick();
    }

    private static View find(View v, String text) {
        // Depth-first in child order: a TextView whose whole text equals the given text is
        // returned before later siblings are searched, and null comes back when nothing matches.
        // Buttons extend TextView, so their labels are found too.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }
}
