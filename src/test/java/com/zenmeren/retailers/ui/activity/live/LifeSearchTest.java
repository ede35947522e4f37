/*
 * Drives the life tab's search screen against Backend, typing keywords into searchEt and firing
 * the IME search action the way the keyboard would. The first test reaches LiveSearchActivity from
 * MainActivity. It checks that the store and product result fragments hold only matching names,
 * and that keywords land in the "store_search_history" list, which a fresh search screen shows and
 * can replay. The second test checks that a keyword with no matches shows the empty states and
 * also clears the earlier results. Both tests empty the history before building any screen, so
 * each starts with no saved keywords.
 */
package com.zenmeren.retailers.ui.activity.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.common.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import app.util.SpUtils;

/** The life tab's search bar finds stores and products by keyword and keeps a history. */
@RunWith(RobolectricTestRunner.class)
public class LifeSearchTest {


    @Test
    public void searchFindsStoresAndProductsAndKeepsTheKeywordHistory() {
        Backend.use("tok-customer");
        // Emptying the saved history first is what makes history_rl start hidden, and what makes
        // the later list hold exactly the two keywords typed here.
        SpUtils.saveList("store_search_history", new ArrayList<>());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.tab_LiveLayout.performClick();
        // The search bar belongs to the life fragment, which exists only after the tab click has
        // been handled, so the test waits for both before clicking.
        Backend.await(() -> main.liveFragment != null && main.liveFragment.ll_search != null);
        main.liveFragment.ll_search.performClick();
        LiveSearchActivity search = Backend.next(main, LiveSearchActivity.class);
        assertEquals(View.GONE, search.history_rl.getVisibility());

        search.searchEt.setText("面");
        search.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Both adapters must hold data before the checks below, because allMatch on an empty list
        // is true and would pass even if no search had run.
        Backend.await(() -> search.storeFragment.storeAdapter.getData().size() > 0
                && search.productFragment.productAdapter.getData().size() > 0);
        assertTrue(search.storeFragment.storeAdapter.getData().stream().allMatch(store -> store.getName().contains("面")));
        assertTrue(search.productFragment.productAdapter.getData().stream().allMatch(product -> product.getName().contains("面")));
        assertTrue(Backend.text(search.storeFragment.searchRecycle).contains("赵家面馆"));
        String products = Backend.text(search.productFragment.productRecycle);
        assertTrue(products, products.contains("红烧牛肉面") && products.contains("全麦面包"));
        // The history panel stays hidden while results are shown.
        assertEquals(View.GONE, search.history_rl.getVisibility());

        // a keyword nothing matches shows both empty states
        search.searchEt.setText("火锅");
        search.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> search.storeFragment.no_shangpinlist_ll.getVisibility() == View.VISIBLE
                && search.productFragment.no_shangpinlist_ll.getVisibility() == View.VISIBLE);

        // the next search screen shows the history, newest first; a tap searches that keyword again
        LiveSearchActivity again = Robolectric.buildActivity(LiveSearchActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.history_rl.getVisibility());
        // Newest first: "火锅" was searched last, so it comes before "面".
        assertEquals(Arrays.asList("火锅", "面"), again.historyAdapter.getData());
        // Position 1 is "面", by the order just checked.
        again.historyRecycle.findViewHolderForAdapterPosition(1).itemView.performClick();
        Backend.await(() -> again.storeFragment.storeAdapter.getData().size() > 0);
        assertEquals("面", again.searchEt.getText().toString());
        // Searching "面" again moves it to the front rather than adding a second entry, so the list
        // holds two keywords, not three.
        assertEquals(Arrays.asList("面", "火锅"), SpUtils.getList("store_search_history", null));
    }

    @Test
    public void aSearchThatFindsNothingDropsThePreviousResults() {
        Backend.use("tok-customer");
        SpUtils.saveList("store_search_history", new ArrayList<>());
        LiveSearchActivity search = Robolectric.buildActivity(LiveSearchActivity.class).setup().get();
        search.searchEt.setText("面");
        search.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> search.storeFragment.storeAdapter.getData().size() > 0
                && search.productFragment.productAdapter.getData().size() > 0);

        // the empty states come with empty lists: no store or product of "面" is left to tap
        search.searchEt.setText("火锅");
        search.searchEt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Backend.await(() -> search.storeFragment.no_shangpinlist_ll.getVisibility() == View.VISIBLE
                && search.productFragment.no_shangpinlist_ll.getVisibility() == View.VISIBLE);
        // The wait above only proves the empty-state views are visible; these lines also require
        // the adapters and the drawn rows to be emptied.
        assertEquals(0, search.storeFragment.storeAdapter.getData().size());
        assertEquals(0, search.productFragment.productAdapter.getData().size());
        assertEquals("", Backend.text(search.storeFragment.searchRecycle));
        assertEquals("", Backend.text(search.productFragment.productRecycle));
    }
}
