/*
 * Gives a fresh OrdersCustomer cart rows on the test backend, then opens OrderManagementActivty
 * with the title "购物车", whose first fragment is the ShopCartFragment. The tests drive that
 * fragment by clicking views inside rows found through row(). Each change is checked on screen and
 * in the backend record read by find("cart", id), which is null once the row is gone. The first
 * test covers quantity, checking, checkout and deletion; the second covers the empty state.
 */
package com.zenmeren.retailers.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.activity.myself.business.workbench.OrderManagementActivty;
import com.zenmeren.retailers.ui.activity.order.OrdersCustomer;
import com.zenmeren.retailers.ui.activity.order.PlaceOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The cart opened as the home screen's cart icon opens it; quantity, check, checkout, delete. */
@RunWith(RobolectricTestRunner.class)
public class OrdersCartTest {

    @Test
    public void changedQuantityIsSavedCheckedItemsAreTotalledAndDeletedItemsLeaveTheCart() {
        OrdersCustomer me = new OrdersCustomer();
        // The returned int is the cart row's id, used later for backend lookups and as the
        // checkout "ids" extra.
        int water = me.cart(1, 1001, 1);
        int chips = me.cart(3, 1004, 2);
        // This item is expected in the invalid (off-shelf) section rather than in the normal list,
        // as the assert below shows.
        int offShelf = me.cart(8, 1017, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderManagementActivty.class).putExtra("title", "购物车");
        OrderManagementActivty activity = Robolectric.buildActivity(OrderManagementActivty.class, intent).setup().get();
        // The cast relies on the cart fragment being at index 0 when the title is "购物车".
        ShopCartFragment cart = (ShopCartFragment) activity.fragments.get(0);
        // row() sees only rows the list has laid out, so the test waits until both products have
        // appeared.
        Backend.await(() -> row(cart, "天然矿泉水 550ml*24瓶") != null && row(cart, "原味薯片 大包装") != null);
        assertTrue(Backend.text(cart.invalidLayout).contains("限定礼盒（已下架）"));

        // + on the water: the new quantity reaches the backend
        row(cart, "天然矿泉水 550ml*24瓶").findViewById(R.id.add_view).performClick();
        // The quantity starts at 1, so a single tap on + must bring the saved value to 2.
        Backend.await(() -> me.find("cart", water).get("quantity").getAsInt() == 2);

        // checking the chips: total 2 × 9.90, checkout count 1, checkout opens the order with that cart id
        row(cart, "原味薯片 大包装").findViewById(R.id.cart_item_chk).performClick();
        // The checks below read the views once instead of polling, so pending work has to run
        // before they do.
        Backend.run(100);
        // Only the checked chips count: quantity 2 × 9.90 = 19.80. The water stays unchecked and
        // adds nothing.
        assertEquals("19.80", cart.totalPriceView.getText().toString());
        assertEquals("结算(1)", cart.checkoutView.getText().toString());
        cart.checkoutView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlaceOrderActivity.class.getName(), next.getComponent().getClassName());
        // The extra holds the checked row's cart id as a String; with several rows checked it
        // would hold more ids.
        assertEquals("" + chips, next.getStringExtra("ids"));

        // edit mode: clear the off-shelf item, delete the checked chips; the water stays
        TextView edit = activity.findViewById(R.id.edit_tv);
        assertEquals(View.VISIBLE, edit.getVisibility());
        // The edit toggle lives in the activity, not in the fragment; the clear and delete actions
        // below are used after it is tapped.
        edit.performClick();
        cart.clearView.performClick();
        Backend.await(() -> me.find("cart", offShelf) == null);
        // Once the off-shelf row is cleared, the whole invalid section hides, not just the row.
        assertEquals(View.GONE, cart.invalidLayout.getVisibility());
        cart.deleteView.performClick();
        // The test waits for both the backend removal and the "删除成功" toast, so the list has been
        // refreshed before the next checks.
        Backend.await(() -> me.find("cart", chips) == null && "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // The water was never checked, so the delete of the checked rows leaves it in the backend
        // and on screen.
        assertTrue(me.find("cart", water) != null);
        assertTrue(Backend.text(cart.rootView).contains("天然矿泉水"));
    }

    @Test
    public void deletingTheLastItemAfterClearingTheOffShelfOnesShowsTheEmptyCart() {
        OrdersCustomer me = new OrdersCustomer();
        int water = me.cart(1, 1001, 1);
        int offShelf = me.cart(8, 1017, 1);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderManagementActivty.class).putExtra("title", "购物车");
        OrderManagementActivty activity = Robolectric.buildActivity(OrderManagementActivty.class, intent).setup().get();
        ShopCartFragment cart = (ShopCartFragment) activity.fragments.get(0);
        Backend.await(() -> row(cart, "天然矿泉水 550ml*24瓶") != null);

        ((TextView) activity.findViewById(R.id.edit_tv)).performClick();
        cart.clearView.performClick();
        Backend.await(() -> me.find("cart", offShelf) == null);
        // Checking the water makes it the only selected row, so the delete removes exactly it.
        row(cart, "天然矿泉水 550ml*24瓶").findViewById(R.id.cart_item_chk).performClick();
        cart.deleteView.performClick();
        Backend.await(() -> me.find("cart", water) == null);
        // Both sections are now empty, which is the case where the empty layout is shown.
        assertEquals(View.VISIBLE, cart.emptyLayout.getVisibility());
    }

    /** The cart row showing this product, or null. */
    static View row(ShopCartFragment cart, String name) {
        ViewGroup list = cart.expandableListView;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Some children of the expandable list may have no car_goods_name view, hence the null
            // check.
            TextView t = list.getChildAt(i).findViewById(R.id.car_goods_name);
            if (t != null && name.equals(t.getText().toString())) {
                return list.getChildAt(i);
            }
        }
        // A null result also means "not loaded yet", which is how the awaits use it.
        return null;
    }
}
