/*
 * Walks through a keyword search started from the home screen's search bar. A blank keyword starts
 * nothing, a real keyword opens the result list, and the list re-sorts by popularity and by price.
 * Keywords are kept in SpUtils under "search_history", newest first, and can be reused or cleared.
 * A second test reuses one result list to show that a search following an empty result brings its
 * results back.
 */
package com.zenmeren.retailers.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.common.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.util.SpUtils;

/** A keyword search lists only matching products, sorts them, and keeps the history. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueSearchTest {

    @Test
    public void searchListsMatchesAndKeepsTheHistory() {
        Backend.use("");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        (main.homeFragment).rootView.findViewById(R.id.search_ll).performClick();
        SearchActivity search = Backend.next(main, SearchActivity.class);
        // The history block starts hidden.
        assertEquals(View.GONE, search.history_rl.getVisibility());

        // Input of only spaces counts as blank, and submitting it must start nothing.
        search.search_name.setText("  ");
        search.search_name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertNull(shadowOf(search).getNextStartedActivity());

        SearchListActivity shirts = searchFor(search, "衬衫");
        Backend.await(() -> shirts.adapter != null);
        // Exactly one product name matches this keyword.
        assertEquals(1, shirts.adapter.getItemCount());
        assertEquals("商务长袖衬衫", shirts.dataBean.list.get(0).name);

        SearchListActivity drinks = searchFor(search, "ml");
        Backend.await(() -> drinks.adapter != null);
        // In the default order, the water comes first.
        assertEquals("天然矿泉水 550ml*24瓶", drinks.dataBean.list.get(0).name);
        // Popularity puts the cola first; the first price tap puts the water first, and the second
        // price tap flips the order back to the cola.
        drinks.popularity_tv.performClick();
        Backend.await(() -> drinks.dataBean.list.get(0).name.startsWith("经典可乐"));
        drinks.price_tv.performClick();
        Backend.await(() -> drinks.dataBean.list.get(0).name.startsWith("天然矿泉水"));
        drinks.price_tv.performClick();
        Backend.await(() -> drinks.dataBean.list.get(0).name.startsWith("经典可乐"));
        // Sorting reorders the list but keeps both matches.
        assertEquals(2, drinks.adapter.getItemCount());

        // A fresh search screen reads the history left by the two searches, newest first.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.history_rl.getVisibility());
        assertEquals(Arrays.asList("ml", "衬衫"), again.historyList);
        // Child 1 is the older keyword; tapping it runs that search again and moves the keyword to
        // the front of the saved list.
        again.flowLayout.getChildAt(1).performClick();
        assertEquals("衬衫", Backend.next(again, SearchListActivity.class).search_name.getText().toString());
        assertEquals(Arrays.asList("衬衫", "ml"), SpUtils.getList("search_history", null));

        // Clearing the history hides the block and empties the saved list.
        again.delete_ll.performClick();
        assertEquals(View.GONE, again.history_rl.getVisibility());
        assertTrue(SpUtils.getList("search_history", null).isEmpty());
        Backend.run(50);
        again.cancel_tv.performClick();
        assertTrue(again.isFinishing());

        // Reuses the first search screen, which is still open behind the others.
        SearchListActivity none = searchFor(search, "无此商品");
        Backend.await(() -> none.no_shangpinlist_ll.getVisibility() == View.VISIBLE);
        // The empty-result button must close both the result list and the search screen beneath
        // it.
        none.gotolook_tv.performClick();
        assertTrue(none.isFinishing() && search.isFinishing());
        Backend.run(50);
    }

    @Test
    public void aSearchAfterOneWithNoResultsShowsItsResults() {
        Backend.use("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchListActivity.class).putExtra("search_name", "衬衫");
        SearchListActivity list = Robolectric.buildActivity(SearchListActivity.class, intent).setup().get();
        Backend.await(() -> list.adapter != null);
        assertEquals(1, list.adapter.getItemCount());

        list.search_name.setText("无此商品");
        list.search_name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // With no match, the empty block shows and the adapter is left with no items.
        Backend.await(() -> list.no_shangpinlist_ll.getVisibility() == View.VISIBLE);
        assertEquals(0, list.adapter.getItemCount());

        list.search_name.setText("ml");
        list.search_name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The empty block must hide again and the adapter refill, rather than staying in the
        // previous empty state.
        Backend.await(() -> list.no_shangpinlist_ll.getVisibility() == View.GONE);
        assertEquals(2, list.adapter.getItemCount());
    }

    /**
     * Types the keyword, submits it as the keyboard's search action, and returns the list screen
     * that this starts.
     */
    private static SearchListActivity searchFor(SearchActivity search, String keyword) {
        search.search_name.setText(keyword);
        search.search_name.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return Backend.next(search, SearchListActivity.class);
    }
}
