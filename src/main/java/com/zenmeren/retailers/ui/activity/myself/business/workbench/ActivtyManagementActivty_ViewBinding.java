/*
 * Connects ActivtyManagementActivty to its inflated layout. The constructor looks up each required
 * view by id, stores it in the target's fields, and attaches debounced click listeners to
 * goback_iv and cancleorder_tv; both forward to target.onclick. unbind clears the fields and
 * listeners. ButterKnife's required lookups throw if an id is missing or the view has the wrong
 * type.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenmeren.retailers.R;

public class ActivtyManagementActivty_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public ActivtyManagementActivty target;

    /**
     * The clickable views are kept here so that unbind can remove their listeners.
     */
    public View viewGobackIv;
    public View viewCancleorderTv;

    public ActivtyManagementActivty_ViewBinding(final ActivtyManagementActivty target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
        target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
        viewGobackIv = view;
        // ButterKnife's debouncing listener drops a click that arrives while the one before it is
        // still being handled in the same frame.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
        target.vpOrederList = Utils.findRequiredViewAsType(source, R.id.vp_project, "field 'vpOrederList'", ViewPager.class);
        target.back_bg = Utils.findRequiredView(source, R.id.back_bg, "field 'back_bg'");
        // cancleorder_tv has no field in the activity; it is looked up only to receive clicks.
        view = Utils.findRequiredView(source, R.id.cancleorder_tv, "method 'onclick'");
        viewCancleorderTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ActivtyManagementActivty target = this.target;
        // A second unbind throws, because target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.goback_iv = null;
        target.tablayout = null;
        target.vpOrederList = null;
        target.back_bg = null;

        // Removing the listeners stops the views from holding a reference to the activity through
        // the anonymous click handlers.
        viewGobackIv.setOnClickListener(null);
        viewGobackIv = null;
        viewCancleorderTv.setOnClickListener(null);
        viewCancleorderTv = null;
    }
}
