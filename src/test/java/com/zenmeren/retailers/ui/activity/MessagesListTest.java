/*
 * Opens the message list from the home tab's message icon and checks its two tabs against the test
 * backend. The first tab shows customer 1's messages, including the newest one, and no
 * announcements. The second tab holds the platform announcements. The expected title is worked out
 * from the messages table rather than written into the test.
 */
package com.zenmeren.retailers.ui.activity;

import static com.zenmeren.retailers.Backend.tap;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.gson.JsonObject;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.common.MainActivity;
import com.zenmeren.retailers.ui.fragment.MessageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Personal messages and platform announcements, opened from the home tab's message icon. */
@RunWith(RobolectricTestRunner.class)
public class MessagesListTest {

    @Test
    public void messageIconShowsMyMessagesAndTheAnnouncements() {
        Backend.use("tok-customer");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The message icon lives in the home fragment's view, so both the tab data and that view
        // must exist first.
        Backend.await(() -> main.bottomTabData != null && main.homeFragment.getView() != null);
        tap(main.homeFragment.getView().findViewById(R.id.message_iv));
        MessageListActivity messages = Backend.next(main, MessageListActivity.class);
        assertTrue(Backend.text(messages.tablayout).contains("个人消息"));

        MessageFragment mine = (MessageFragment) messages.fragments.get(0);
        MessageFragment notices = (MessageFragment) messages.fragments.get(1);
        // Each fragment loads on its own, and the wait also requires rows to be drawn in the first
        // list.
        Backend.await(() -> mine.messageAdapter != null && notices.messageAdapter != null
                && mine.recyclerView_MessageList.getChildCount() > 0);
        String shown = Backend.text(mine.recyclerView_MessageList);
        // The visible text is passed as the failure message, so a failed check shows what was on
        // screen.
        assertTrue(shown, shown.contains(newestMessageTitle()) && !shown.contains("春节期间物流时效调整"));
        // An announcement title must not appear among the personal messages.
        assertTrue(mine.messageData.getList().stream().noneMatch(m -> "新功能上线".equals(m.getTitle())));
        assertTrue(notices.messageData.getList().stream().anyMatch(m -> "春节期间物流时效调整，请商家提前备货。".equals(m.getContent())));
    }

    private static String newestMessageTitle() {
        // Holds the server's lock while scanning the shared table.
        synchronized (Backend.server) {
            JsonObject newest = null;
            for (JsonObject m : Backend.server.table("messages")) {
                if (m.get("customerId").getAsInt() == 1 && (newest == null
                        || m.get("addTime").getAsString().compareTo(newest.get("addTime").getAsString()) > 0)) {
                    newest = m;
                }
            }
            // Throws if customer 1 has no messages at all.
            return newest.get("title").getAsString();
        }
    }

}
