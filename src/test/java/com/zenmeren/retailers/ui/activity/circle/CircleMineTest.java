/*
 * Covers the My Circle screen reached from the circle tab's header image. It checks the counts of
 * likes and comments received, the liked and shared tabs whose titles carry their list sizes, and
 * the lists of likes and comments received. The second test puts eleven posts shared by customer 3
 * straight into the server's posts table. It checks that the shared tab shows a first page of ten
 * and loads more after a pull-up, and a finally block removes the posts so the table is left as it
 * was.
 */
package com.zenmeren.retailers.ui.activity.circle;

import static com.zenmeren.retailers.Backend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.common.MainActivity;
import com.zenmeren.retailers.ui.fragment.MyCircleFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** My circle — posts I liked and shared (paged), likes and comments I received. */
@RunWith(RobolectricTestRunner.class)
public class CircleMineTest {

    @Test
    public void myCircleShowsMyLikesSharesAndWhatIReceived() {
        Backend.use("tok-customer");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The bottom tabs must exist before the circle tab can be tapped.
        Backend.await(() -> main.bottomTabData != null);
        tap(main.tab_quanll);
        // Waits for the circle fragment and its list adapter before tapping the header image.
        Backend.await(() -> main.circleFragment != null && main.circleFragment.adapter != null);
        tap(main.circleFragment.header_iv);
        MyCircleActivity mine = Backend.next(main, MyCircleActivity.class);

        MyCircleFragment liked = (MyCircleFragment) mine.fragments.get(0);
        MyCircleFragment shared = (MyCircleFragment) mine.fragments.get(1);
        // The liked tab title reads "(0)" until its count arrives, so the wait rules that out
        // along with the empty counters.
        Backend.await(() -> mine.zan_num_tv.getText().length() > 0 && !mine.tabTitles[0].endsWith("(0)")
                && liked.adapter != null && shared.adapter != null);
        assertEquals("1", mine.zan_num_tv.getText().toString());
        assertEquals("1", mine.comment_num_tv.getText().toString());
        // The count in the tab title must equal the number of liked posts loaded.
        assertTrue(Backend.text(mine.xTablayout).contains("喜欢(" + liked.dataBean.getList().size() + ")"));
        assertEquals("夏日必备：一箱矿泉水的正确打开方式", liked.dataBean.getList().get(0).getTitle());
        assertTrue(mine.tabTitles[1].equals("分享(" + shared.dataBean.getList().size() + ")"));

        tap(mine.zan_ll);
        // Likes and comments open the same activity, told apart by their titles.
        CommentZanActivity likes = Backend.next(mine, CommentZanActivity.class);
        Backend.await(() -> likes.adapter != null && likes.recyclerView_list.getChildCount() > 0);
        assertEquals("获赞", likes.title.getText().toString());
        assertTrue(Backend.text(likes.recyclerView_list).contains("小红"));

        tap(mine.comment_ll);
        CommentZanActivity comments = Backend.next(mine, CommentZanActivity.class);
        Backend.await(() -> comments.adapter != null && comments.recyclerView_list.getChildCount() > 0);
        assertEquals("获评", comments.title.getText().toString());
        String shown = Backend.text(comments.recyclerView_list);
        assertTrue(shown, shown.contains("小红") && shown.contains("对呀，还包邮"));
    }

    @Test
    public void sharedPostsPageOnWhenPulledUp() {
        Backend.use("tok-fan");
        List<JsonObject> added = new ArrayList<>();
        // Changes the shared server table while holding its lock.
        synchronized (Backend.server) {
            // Eleven posts is one more than a first page of ten, so a second page must load.
            for (int k = 1; k <= 11; k++) {
                JsonObject post = new JsonObject();
                post.addProperty("id", 9100 + k);
                post.addProperty("title", "分享帖" + k);
                post.add("editor", new Gson().fromJson("{\"id\":1,\"nickName\":\"小编阿圆\"}", JsonObject.class));
                // Marks each post as shared by customer 3, the user this test runs as.
                post.add("sharedBy", new Gson().fromJson("[\"3\"]", JsonArray.class));
                added.add(post);
            }
            Backend.server.table("posts").addAll(added);
        }
        // The finally block removes the added posts even when an assertion fails.
        try {
            MyCircleActivity mine = Robolectric.buildActivity(MyCircleActivity.class).setup().get();
            // Child 1 of the tab strip is the shared tab.
            tap(((ViewGroup) mine.xTablayout.getChildAt(0)).getChildAt(1));
            MyCircleFragment shared = (MyCircleFragment) mine.fragments.get(1);
            // The first page must hold exactly ten posts.
            Backend.await(() -> shared.dataBean != null && shared.dataBean.getList().size() == 10);
            pullUp(shared);
            Backend.await(() -> shared.dataBean.getList().size() > 10);
            // Post 1 is expected at index 10, the first slot after the first page.
            assertEquals("分享帖1", shared.dataBean.getList().get(10).getTitle());
        } finally {
            synchronized (Backend.server) {
                Backend.server.table("posts").removeAll(added);
            }
        }
    }

    /** Scrolls the list to its end and pulls it further up, as a finger asks for the next page. */
    private static void pullUp(MyCircleFragment list) {
        // Scrolls far past the end so the list comes to rest at its bottom.
        list.recyclerView_list.scrollBy(0, 100000);
        // Runs the scroll's queued work before the touch events are sent.
        shadowOf(Looper.getMainLooper()).idle();
        View v = list.smartRefreshLayout;
        // The drag starts at the centre of the refresh layout.
        float x = v.getWidth() / 2f;
        float y = v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // A short move followed by a long one takes the finger 600 pixels up over 60 ms, a drag
        // past the end of the list that asks for the next page.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, y - 50, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_MOVE, x, y - 600, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, x, y - 600, 0));
    }

}
