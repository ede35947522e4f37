/*
 * Looks up the fragment's expandable list, empty-state container, image and text views in the
 * inflated layout and assigns them to its fields. No click listeners are attached, so unbind only
 * has to null the four fields. A second unbind throws because target has already been cleared.
 */
package com.zenmeren.retailers.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.widget.CustomExpandableListView;

public class IntegralDeatilsFragment_ViewBinding implements Unbinder {
    public IntegralDeatilsFragment target;

    public IntegralDeatilsFragment_ViewBinding(IntegralDeatilsFragment target, View source) {
        this.target = target;

        // The list is bound as the project's CustomExpandableListView type, so the layout view
        // with this id must be of that type.
        target.expandablelistview = Utils.findRequiredViewAsType(source, R.id.expandablelistview, "field 'expandablelistview'", CustomExpandableListView.class);
        target.noMessage_ll = Utils.findRequiredViewAsType(source, R.id.noMessage_ll, "field 'noMessage_ll'", LinearLayout.class);
        target.no_img = Utils.findRequiredViewAsType(source, R.id.no_img, "field 'no_img'", ImageView.class);
        target.no_tv = Utils.findRequiredViewAsType(source, R.id.no_tv, "field 'no_tv'", TextView.class);
    }

    @Override
    public void unbind() {
        IntegralDeatilsFragment target = this.target;
        // target doubles as the bound flag: it is non-null only between binding and the first
        // unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.expandablelistview = null;
        target.noMessage_ll = null;
        target.no_img = null;
        target.no_tv = null;
    }
}
