/*
 * Binds OperationManualActivity's title and back-button fields to views found in source, and
 * routes back-button clicks through a debouncing listener to onclick. unbind clears those fields
 * and the listener, and it throws IllegalStateException on a second call because target is set to
 * null on the first.
 */
package com.zenmeren.retailers.ui.activity.myself.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class OperationManualActivity_ViewBinding implements Unbinder {
    public OperationManualActivity target;

    /**
     * Kept so unbind can remove the click listener from the back button.
     */
    public View gobackView;

    public OperationManualActivity_ViewBinding(final OperationManualActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
        target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
        gobackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    public void unbind() {
        OperationManualActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.title = null;
        target.goback_iv = null;

        gobackView.setOnClickListener(null);
        gobackView = null;
    }
}
