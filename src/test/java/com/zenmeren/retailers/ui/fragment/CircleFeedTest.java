/*
 * Opens the main screen as the "tok-customer" user, switches to the circle tab and checks that the
 * feed shows the expected post and author. It then taps a particular post and checks the intent it
 * started. Each step first waits through Backend.await for the state it reads, so the asserts run
 * only once the data has loaded.
 */
package com.zenmeren.retailers.ui.fragment;

import static com.zenmeren.retailers.Backend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.common.MainActivity;
import com.zenmeren.retailers.ui.activity.circle.CircleDeatilsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The circle tab of the main screen shows the feed; a post opens its detail page. */
@RunWith(RobolectricTestRunner.class)
public class CircleFeedTest {

    @Test
    public void circleTabShowsTheFeedAndAPostOpensItsDetails() {
        Backend.use("tok-customer");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Backend.await(() -> main.bottomTabData != null);
        assertEquals("圈子", main.tab_quantv.getText().toString());

        tap(main.tab_quanll);
        // getChildCount counts only rows the RecyclerView has laid out, so the post searched for
        // below must be among those rows.
        Backend.await(() -> main.circleFragment != null && main.circleFragment.adapter != null
                && main.circleFragment.recyclerView_list.getChildCount() > 0);
        CircleFragment feed = main.circleFragment;
        assertTrue(feed.isVisible() && main.homeFragment.isHidden());
        String shown = Backend.text(feed.recyclerView_list);
        assertTrue(shown, shown.contains("夏日必备：一箱矿泉水的正确打开方式") && shown.contains("小编阿圆"));

        View post = null;
        // Keeps the last row whose title starts with "通勤穿搭"; if no row matches, post stays null.
        for (int i = 0; i < feed.recyclerView_list.getChildCount(); i++) {
            View item = feed.recyclerView_list.getChildAt(i);
            if (((TextView) item.findViewById(R.id.title_tv)).getText().toString().startsWith("通勤穿搭")) {
                post = item;
            }
        }
        tap(post);
        // getNextStartedActivity takes the recorded intent off the shadow's queue, so a second
        // call would not return it again.
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(CircleDeatilsActivity.class.getName(), details.getComponent().getClassName());
        // The post's id travels as a String extra named "id"; for this post it is "602".
        assertEquals("602", details.getStringExtra("id"));
    }

}
