/*
 * Connects a MessageListAdapter.LineHolder to its row view by finding four views by id, casting
 * each to its widget type and storing it in the holder's public fields. unbind() later clears
 * those fields.
 */
package com.zenmeren.retailers.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class MessageListAdapter$LineHolder_ViewBinding implements Unbinder {
    public MessageListAdapter.LineHolder target;

    public MessageListAdapter$LineHolder_ViewBinding(MessageListAdapter.LineHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the row layout lacks
        // this id, so all four ids must exist in the inflated layout.
        target.message_iv = Utils.findRequiredViewAsType(source, R.id.message_iv, "field 'message_iv'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
        target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        MessageListAdapter.LineHolder target = this.target;
        // Clearing this.target before the holder's fields makes a second unbind() call hit this
        // check and throw instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.message_iv = null;
        target.title = null;
        target.content_tv = null;
        target.time_tv = null;
    }
}
