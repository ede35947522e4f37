/*
 * Looks up the fragment's required views in the inflated layout and assigns them to its fields,
 * and routes clicks on the tolook_tv view to the fragment's tolook_tv method through a debouncing
 * listener. The view is kept in tolookView so unbind can remove the listener. unbind nulls every
 * bound field, and a second call throws because target is already cleared.
 */
package com.zenmeren.retailers.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CollectListStoreFragment_ViewBinding implements Unbinder {
    public CollectListStoreFragment target;

    public View tolookView;

    public CollectListStoreFragment_ViewBinding(final CollectListStoreFragment target, View source) {
        this.target = target;

        View view;
        // This view is found once, then used both as the field value and as the click target.
        view = Utils.findRequiredView(source, R.id.tolook_tv, "field 'tolook_tv' and method 'tolook_tv'");
        target.tolook_tv = Utils.castView(view, R.id.tolook_tv, "field 'tolook_tv'", TextView.class);
        tolookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.tolook_tv();
            }
        });
        target.collect_recyclerView = Utils.findRequiredViewAsType(source, R.id.collect_recyclerView, "field 'collect_recyclerView'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.no_orderlist_ll = Utils.findRequiredViewAsType(source, R.id.no_orderlist_ll, "field 'no_orderlist_ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CollectListStoreFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tolook_tv = null;
        target.collect_recyclerView = null;
        target.smartRefreshLayout = null;
        target.no_orderlist_ll = null;

        // Removes the listener so the view no longer holds a reference back to the fragment.
        tolookView.setOnClickListener(null);
        tolookView = null;
    }
}
