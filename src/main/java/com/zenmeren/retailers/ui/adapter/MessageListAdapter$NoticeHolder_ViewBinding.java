/*
 * Connects a MessageListAdapter.NoticeHolder to its row view by finding the title, content and
 * author text views by id and storing them in the holder. unbind() later clears them.
 */
package com.zenmeren.retailers.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class MessageListAdapter$NoticeHolder_ViewBinding implements Unbinder {
    public MessageListAdapter.NoticeHolder target;

    public MessageListAdapter$NoticeHolder_ViewBinding(MessageListAdapter.NoticeHolder target, View source) {
        this.target = target;

        // Each lookup is required, so a notice row layout that lacks any of these three ids fails
        // here, at holder creation, rather than later in binding.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
        target.author_tv = Utils.findRequiredViewAsType(source, R.id.author_tv, "field 'author_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageListAdapter.NoticeHolder target = this.target;
        // Only the first unbind() succeeds, because the target reference is nulled before the
        // fields are released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.content_tv = null;
        target.author_tv = null;
    }
}
