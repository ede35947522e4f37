/*
 * A Robolectric test of the category tab (ClassIficationFragment). It selects groups in
 * leftRecycler and reads the categories that rightRecycler then shows. It opens a third-level
 * category into ClassListActivity and checks its products and its switch to a linear layout. It
 * also checks that a category whose only product is off the shelf shows the empty layout.
 */
package com.zenmeren.retailers.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.common.MainActivity;
import com.zenmeren.retailers.ui.activity.ClassListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The category tab lists the groups; a third-level category opens its product list. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueClassTest {

    @Test
    public void categoryTabOpensTheProductsOfACategory() {
        Backend.use("");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tab_classll.performClick();
        ClassIficationFragment tab = main.classificationFragment;
        // Three groups load, and the first is selected, so 矿泉水 is on the right.
        Backend.await(() -> tab.rightAdapter != null && tab.leftRecycler.getChildCount() == 3);
        assertTrue(Backend.text(tab.rightRecycler).contains("矿泉水"));

        // Selecting the second group replaces the right side with its categories, which must no
        // longer include 矿泉水.
        tab.leftRecycler.getChildAt(1).performClick();
        Backend.run(100);
        String right = Backend.text(tab.rightRecycler);
        assertTrue(right, right.contains("男装") && right.contains("T恤") && right.contains("运动鞋") && !right.contains("矿泉水"));

        CatalogueSlotTest.rowWithText(tab.rightRecycler, "T恤").performClick();
        ClassListActivity list = Backend.next(main, ClassListActivity.class);
        Backend.await(() -> list.adapter != null);
        assertEquals(View.GONE, list.no_shangpinlist_ll.getVisibility());
        // The T恤 category opens with itemId "211" and one product.
        assertEquals("211", list.itemId);
        assertEquals(1, list.adapter.getItemCount());
        // choose_type_iv switches the product list to a LinearLayoutManager.
        list.choose_type_iv.performClick();
        Backend.run(100);
        assertTrue(list.recyclerView.getLayoutManager() instanceof LinearLayoutManager);
        assertTrue(Backend.text(list.recyclerView).contains("纯棉圆领T恤"));

        // a category whose only product is off the shelf shows the empty state
        tab.leftRecycler.getChildAt(0).performClick();
        Backend.run(100);
        CatalogueSlotTest.rowWithText(tab.rightRecycler, "饼干礼盒").performClick();
        ClassListActivity empty = Backend.next(main, ClassListActivity.class);
        Backend.await(() -> empty.no_shangpinlist_ll.getVisibility() == View.VISIBLE);
    }
}
