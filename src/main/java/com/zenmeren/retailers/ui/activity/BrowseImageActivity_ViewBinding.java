/*
 * ButterKnife-style binding for BrowseImageActivity. The constructor finds the pager, the counter
 * text and the close button in the source view, casts each to its field type, and wires a
 * debounced click on the close button to close_iv(). unbind clears those fields and the listener
 * and may run only once; a second call throws IllegalStateException.
 */
package com.zenmeren.retailers.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.widget.HackyViewPager;

public class BrowseImageActivity_ViewBinding implements Unbinder {
    public BrowseImageActivity target;

    public View closeView;

    public BrowseImageActivity_ViewBinding(BrowseImageActivity target, View source) {
        this.target = target;


        target.vp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vp'", HackyViewPager.class);
        target.picPosition = Utils.findRequiredViewAsType(source, R.id.pic_position, "field 'picPosition'", TextView.class);


        // findRequiredView throws if the id is absent; the description names the field and method
        // in that error.
        View view = Utils.findRequiredView(source, R.id.close_iv, "field 'close_iv' and method 'close_iv'");
        target.close_iv = Utils.castView(view, R.id.close_iv, "field 'close_iv'", ImageView.class);
        closeView = view;
        // The debouncing listener filters rapid repeat clicks before calling close_iv.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close_iv();
            }
        });

    }


    @Override
    public void unbind() {
        BrowseImageActivity target = this.target;
        // target is nulled first, so any later call fails at this check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.vp                     = null;
        target.picPosition            = null;
        target.close_iv               = null;

        // Detaching the listener drops its reference to the activity.
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
