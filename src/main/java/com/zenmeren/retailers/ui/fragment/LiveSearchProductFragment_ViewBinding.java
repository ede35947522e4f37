/*
 * Binds the three result-screen views of LiveSearchProductFragment from a root view into its
 * public fields, and clears them again in unbind.
 */
package com.zenmeren.retailers.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveSearchProductFragment_ViewBinding implements Unbinder {
    public LiveSearchProductFragment target;

    public LiveSearchProductFragment_ViewBinding(LiveSearchProductFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is missing
        // or has another type.
        target.productRecycle = Utils.findRequiredViewAsType(source, R.id.live_search_recycle, "field 'productRecycle'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.live_search_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.no_shangpinlist_ll = Utils.findRequiredViewAsType(source, R.id.no_shangpinlist_ll, "field 'no_shangpinlist_ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        LiveSearchProductFragment target = this.target;
        // A second unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.productRecycle = null;
        target.refreshLayout = null;
        target.no_shangpinlist_ll = null;
    }
}
