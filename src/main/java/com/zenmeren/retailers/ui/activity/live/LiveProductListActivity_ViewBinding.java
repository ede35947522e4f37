/*
 * Binds the title view of LiveProductListActivity and sends debounced clicks on the back button to
 * gobakc. unbind reverses both steps and may be called only once.
 */
package com.zenmeren.retailers.ui.activity.live;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class LiveProductListActivity_ViewBinding implements Unbinder {
    public LiveProductListActivity target;

    public View goBackView;

    public LiveProductListActivity_ViewBinding(final LiveProductListActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // Only a method is bound to goback_iv, so no field on the target is set. The view is kept
        // in goBackView just so unbind can remove its listener.
        view = Utils.findRequiredView(source, R.id.goback_iv, "method 'gobakc'");
        goBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.gobakc();
            }
        });
    }

    @Override
    public void unbind() {
        LiveProductListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;

        goBackView.setOnClickListener(null);
        goBackView = null;
    }
}
