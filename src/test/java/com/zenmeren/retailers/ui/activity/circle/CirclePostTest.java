/*
 * Robolectric tests drive the post screen, CircleDeatilsActivity, by tapping and long-pressing its
 * views. After each step they check both the visible views and the rows in Backend's "likes" and
 * "comments" tables. Each test picks a token with Backend.use, builds the activity, and polls with
 * Backend.await because answers arrive asynchronously. The table helpers read under the
 * Backend.server lock. The view helpers walk the view tree depth-first and skip views that are not
 * VISIBLE.
 */
package com.zenmeren.retailers.ui.activity.circle;

import static com.zenmeren.retailers.Backend.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zenmeren.retailers.Backend;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.ui.bean.CommentListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * A circle post — like it, comment, reply to a comment, view the replies, delete one's own
 * comments. Each test closes its screen: one left open would also act on the comment events.
 */
@RunWith(RobolectricTestRunner.class)
public class CirclePostTest {

    @Test
    public void likeCommentReplyAndDeleteOnAPost() {
        // The token must be set before setup(), because the screen starts loading post 602 while
        // it is being created.
        Backend.use("tok-customer");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDeatilsActivity.class).putExtra("id", "602");
        ActivityController<CircleDeatilsActivity> screen = Robolectric.buildActivity(CircleDeatilsActivity.class, intent).setup();
        CircleDeatilsActivity post = screen.get();
        try {
            // Waiting for both the adapter and the exact title means the comment list has loaded
            // before its text is checked.
            Backend.await(() -> post.commentAdapter != null && "通勤穿搭：一件白T的三种搭配".contentEquals(post.title_tv.getText()));
            assertTrue(Backend.text(post.expandablelistview).contains("白T永远不会错"));

            // like the post, then take the like back
            int likes = Integer.parseInt(post.like_num_tv.getText().toString());
            // The starting count is read from the screen, so the check holds whatever the seed
            // contains. The shown count is asserted right after the tap, while the backend row is
            // awaited.
            tap(post.zan_ll);
            assertEquals(String.valueOf(likes + 1), post.like_num_tv.getText().toString());
            // likes() counts only rows whose likeType is "1", so this passes once the backend has
            // stored the like.
            Backend.await(() -> likes(602) == likes + 1);
            tap(post.zan_ll);
            Backend.await(() -> likes(602) == likes);

            // an empty comment is refused, a written one is posted and listed
            tap(post.send_tv);
            assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());
            post.comment_edit.setText("领口会不会变形？");
            tap(post.send_tv);
            // Three things must hold together: the success toast, a non-zero id for the new
            // comment in the reloaded list (listedId gives 0 until then), and a shown count equal
            // to the backend's comment rows for 602.
            Backend.await(() -> "评论成功".equals(ShadowToast.getTextOfLatestToast()) && listedId(post, "领口会不会变形？") > 0
                    && String.valueOf(comments(602)).contentEquals(post.comment_count_tv.getText()));
            JsonObject comment = comment("领口会不会变形？");
            // The tests treat parentId 0 as a top-level comment. The reply below instead carries
            // this comment's id.
            assertEquals(0, comment.get("parentId").getAsInt());

            // reply to that comment: the hint names the person, the reply hangs under it
            tap(row(post, "领口会不会变形？"));
            // The hint shows the next send now targets the tapped comment's author rather than the
            // post.
            assertEquals("回复小明:", post.comment_edit.getHint().toString());
            post.comment_edit.setText("洗了三次还好");
            tap(post.send_tv);
            // row() needs the text followed by a newline inside coment_tv, so this passes only
            // once the reply is rendered under its comment.
            Backend.await(() -> listedId(post, "洗了三次还好") > 0 && row(post, "洗了三次还好") != null);
            assertEquals(comment.get("id").getAsInt(), comment("洗了三次还好").get("parentId").getAsInt());
            // A reply to a top-level comment stores that comment's id both as parentId and as
            // firstCommentId.
            assertEquals(comment.get("id").getAsInt(), comment("洗了三次还好").get("firstCommentId").getAsInt());

            // a long press deletes one's own reply, then the comment
            row(post, "洗了三次还好").performLongClick();
            // Deletion is checked on both sides: the backend row is gone and no visible row shows
            // the text.
            Backend.await(() -> comment("洗了三次还好") == null && row(post, "洗了三次还好") == null);
            assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
            row(post, "领口会不会变形？").performLongClick();
            Backend.await(() -> comment("领口会不会变形？") == null && row(post, "领口会不会变形？") == null);
            // The post body survives both deletions, so only the comments were removed.
            assertTrue(Backend.text(post.expandablelistview).contains("白T永远不会错"));
        } finally {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void moreRepliesOpenInAPopupWhereOnesOwnReplyIsDeleted() {
        // tok-fan is the account that writes the third reply, so the later delete acts on that
        // user's own reply.
        Backend.use("tok-fan");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CircleDeatilsActivity.class).putExtra("id", "601");
        ActivityController<CircleDeatilsActivity> first = Robolectric.buildActivity(CircleDeatilsActivity.class, intent).setup();
        try {
            CircleDeatilsActivity post = first.get();
            Backend.await(() -> post.commentAdapter != null && row(post, "已经囤了两箱！") != null);
            // find() returns only VISIBLE views, so null means the "more" link is hidden or absent
            // while the comment has fewer replies.
            assertTrue(find(post.expandablelistview, R.id.lookmore_tv) == null);
            // Tapping the comment row makes the next send a reply to it.
            tap(row(post, "已经囤了两箱！"));
            post.comment_edit.setText("第三条回复");
            tap(post.send_tv);
            Backend.await(() -> comment("第三条回复") != null);
        } finally {
            // The first screen is destroyed before the second is built, so only one screen reacts
            // to the comment events.
            first.pause().stop().destroy();
        }

        // opened again, the comment with three replies offers "more replies"
        ActivityController<CircleDeatilsActivity> screen = Robolectric.buildActivity(CircleDeatilsActivity.class, intent).setup();
        CircleDeatilsActivity post = screen.get();
        try {
            // The fresh screen reloads the comments. The await holds until the link shows for the
            // comment that now has three replies.
            Backend.await(() -> post.commentAdapter != null && find(post.expandablelistview, R.id.lookmore_tv) != null);
            tap(find(post.expandablelistview, R.id.lookmore_tv));
            // The popup must be showing, have its adapter, and have rendered the new reply before
            // its whole text is read.
            Backend.await(() -> post.commentPopupWindow != null && post.commentPopupWindow.isShowing()
                    && post.childCommentAdapter != null && find(post.childExpandableList, "第三条回复") != null);
            String replies = Backend.text(post.childExpandableList);
            // The whole popup text is the failure message, so a failed check shows what was
            // listed.
            assertTrue(replies, replies.contains("已经囤了两箱！") && replies.contains("价格挺划算") && replies.contains("对呀，还包邮"));

            // a long press on one's own reply in the popup deletes it; the popup stays with the rest
            find(post.childExpandableList, "第三条回复").performLongClick();
            // With the reply deleted, the comment no longer offers the link in the main list, yet
            // the popup stays open.
            Backend.await(() -> comment("第三条回复") == null && find(post.childExpandableList, "第三条回复") == null
                    && find(post.expandablelistview, R.id.lookmore_tv) == null);
            assertTrue(post.commentPopupWindow.isShowing() && Backend.text(post.childExpandableList).contains("对呀，还包邮"));
        } finally {
            screen.pause().stop().destroy();
        }
    }

    private static int likes(int postId) {
        synchronized (Backend.server) {
            // Counts rows whose likeId equals the post id and whose likeType is "1". The lock is
            // the same one the other table reads here take.
            return count("likes", "likeId", postId, "likeType");
        }
    }

    private static int comments(int postId) {
        synchronized (Backend.server) {
            // Passing a null type key means every comments row for the post counts, with no type
            // filter.
            return count("comments", "contentId", postId, null);
        }
    }

    /**
     * Callers hold the Backend.server lock. With typeKey null only the id is compared; otherwise
     * the row's typeKey must equal "1". For example, likes(602) counts {likeId:602, likeType:"1"}
     * but not {likeId:602, likeType:"0"}.
     */
    private static int count(String table, String key, int id, String typeKey) {
        int n = 0;
        for (JsonObject x : Backend.server.table(table)) {
            if (x.get(key).getAsInt() == id && (typeKey == null || "1".equals(x.get(typeKey).getAsString()))) {
                n++;
            }
        }
        return n;
    }

    /**
     * Returns the first row whose content matches exactly, or null. The tests use null to detect a
     * deletion.
     */
    private static JsonObject comment(String content) {
        synchronized (Backend.server) {
            for (JsonObject x : Backend.server.table("comments")) {
                if (content.equals(x.get("content").getAsString())) {
                    return x;
                }
            }
            return null;
        }
    }

    /** The id the shown list holds for the comment or reply with the given text (0 before the reload). */
    private static int listedId(CircleDeatilsActivity post, String content) {
        // Checks each top-level comment, then its children, in list order. The first match wins,
        // so duplicate texts return the earlier id.
        for (CommentListBean.DataBean.ListBean c : post.commentData.getList()) {
            if (content.equals(c.getContent())) {
                return c.getId();
            }
            // A comment without replies may have a null children list, which is skipped.
            if (c.getListCommentChildren() != null) {
                for (CommentListBean.DataBean.ListBean.ListCommentChildrenBean r : c.getListCommentChildren()) {
                    if (content.equals(r.getContent())) {
                        return r.getId();
                    }
                }
            }
        }
        return 0;
    }

    /** The comment text view of the shown row whose comment is the given text. */
    private static View row(CircleDeatilsActivity post, String content) {
        return find(post.expandablelistview, content);
    }

    /** A shown view with the given id inside the given view, or null. */
    private static View find(View v, int id) {
        // The id must match and the view must be VISIBLE. The search is depth-first, returning the
        // first hit in child order.
        if (v.getId() == id && v.getVisibility() == View.VISIBLE) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View find(View v, String content) {
        // Appending "\n" stops a shorter text from matching a longer comment that begins with it:
        // "ab" will not match a view reading "abc\n…". The cast assumes coment_tv is a TextView.
        if (v.getId() == R.id.coment_tv && v.getVisibility() == View.VISIBLE
                && ((TextView) v).getText().toString().contains(content + "\n")) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), content);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

}
