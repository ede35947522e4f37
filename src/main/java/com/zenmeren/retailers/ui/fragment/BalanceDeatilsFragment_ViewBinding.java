/*
 * Wires the fragment's two annotated view fields to views found by id in the inflated layout, and
 * clears them again on unbind.
 */
package com.zenmeren.retailers.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.widget.CustomExpandableListView;

public class BalanceDeatilsFragment_ViewBinding implements Unbinder {
    public BalanceDeatilsFragment target;

    public BalanceDeatilsFragment_ViewBinding(BalanceDeatilsFragment target, View source) {
        this.target = target;

        // The "required" lookups throw if the id is missing or the view has the wrong type, so a
        // layout mismatch fails at bind time instead of surfacing later as a null field.
        target.expandablelistview = Utils.findRequiredViewAsType(source, R.id.expandablelistview, "field 'expandablelistview'", CustomExpandableListView.class);
        target.noMessage_ll = Utils.findRequiredViewAsType(source, R.id.noMessage_ll, "field 'noMessage_ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        BalanceDeatilsFragment target = this.target;
        // Clearing target first makes a second unbind call throw instead of silently repeating.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expandablelistview = null;
        target.noMessage_ll = null;
    }
}
