/*
 * A Robolectric test of HomeFragment with a logged-in token. It waits until home_layout has its
 * components and the product feed has an adapter, then checks the component count, their texts and
 * the message badge. It calls SmartRefreshLayout's load-more and refresh listeners directly, and
 * checks that a feed item opens its product's details.
 */
package com.zenmeren.retailers.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.common.MainActivity;
import com.zenmeren.retailers.ui.activity.ProductDetailsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** The home tab shows the backend's components and pages through its products. */
@RunWith(RobolectricTestRunner.class)
public class CatalogueHomeTest {

    @Test
    public void homeShowsComponentsAndPagesThroughTheFeed() throws Exception {
        // A non-empty token logs the user in, so msg_num is expected to show.
        Backend.use("tok-customer");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        HomeFragment home = main.homeFragment;
        LinearLayout slots = home.rootView.findViewById(R.id.home_layout);
        RecyclerView feed = home.rootView.findViewById(R.id.recyclerView);
        Backend.await(() -> slots.getChildCount() > 0 && feed.getAdapter() != null);

        // Seven components and a first feed page of six products load.
        assertEquals(7, slots.getChildCount());
        String shown = Backend.text(slots);
        assertTrue(shown, shown.contains("居家好物") && shown.contains("签到有礼") && shown.contains("轻便跑步鞋"));
        assertEquals(View.VISIBLE, home.rootView.findViewById(R.id.msg_num).getVisibility());
        assertEquals(6, feed.getAdapter().getItemCount());

        SmartRefreshLayout refresh = home.rootView.findViewById(R.id.smartRefreshLayout);
        ((OnLoadMoreListener) listener(refresh, "mLoadMoreListener")).onLoadMore(refresh);
        Backend.await(() -> feed.getAdapter().getItemCount() == 7);
        Backend.run(100);
        assertTrue(Backend.text(feed), Backend.text(feed).contains("不粘炒锅 32cm"));
        ((OnRefreshListener) listener(refresh, "mRefreshListener")).onRefresh(refresh);
        Backend.await(() -> feed.getAdapter().getItemCount() == 6);
        assertTrue(Backend.text(feed).contains("经典可乐 330ml*6罐"));

        // The first feed item opens product "1".
        feed.findViewHolderForAdapterPosition(0).itemView.performClick();
        ProductDetailsActivity details = Backend.next(main, ProductDetailsActivity.class);
        Backend.await(() -> details.pro_title.getText().length() > 0);
        assertEquals("1", details.productId);
        assertEquals("天然矿泉水 550ml*24瓶", details.pro_title.getText().toString());
    }

    /**
     * Reads a private field declared on SmartRefreshLayout itself. A wrong name throws
     * NoSuchFieldException.
     */
    public static Object listener(SmartRefreshLayout layout, String name) throws Exception {
        Field f = SmartRefreshLayout.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(layout);
    }
}
