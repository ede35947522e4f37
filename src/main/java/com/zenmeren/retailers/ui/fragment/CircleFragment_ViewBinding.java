/*
 * Connects the circle fragment's annotated view fields and its avatar click method to the inflated
 * layout, and undoes both on unbind. Each field lookup is required, so a missing id or wrong view
 * type throws while binding.
 */
package com.zenmeren.retailers.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleFragment_ViewBinding implements Unbinder {
    public CircleFragment target;

    /**
     * Kept here because unbind nulls the fragment's own field but still has to detach this view's
     * click listener.
     */
    public View headerView;

    public CircleFragment_ViewBinding(CircleFragment target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.header_iv, "field 'header_iv' and method 'header_iv'");
        // One lookup serves both the field and the click binding, so the view is found once and
        // then cast.
        target.header_iv = Utils.castView(view, R.id.header_iv, "field 'header_iv'", CircleImageView.class);
        headerView = view;
        // The debouncing listener drops rapid repeated taps before they reach the fragment's
        // header_iv method, so a double tap does not launch two activities.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.header_iv();
            }
        });
        target.recyclerView_list = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'recyclerView_list'", RecyclerView.class);
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.noMessage_ll = Utils.findRequiredViewAsType(source, R.id.noMessage_ll, "field 'noMessage_ll'", LinearLayout.class);
        target.title_rl = Utils.findRequiredViewAsType(source, R.id.title_rl, "field 'title_rl'", RelativeLayout.class);
        target.popmain = Utils.findRequiredViewAsType(source, R.id.popmain, "field 'popmain'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        CircleFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw rather than run twice.
        this.target = null;

        target.header_iv = null;
        target.recyclerView_list = null;
        target.smartRefreshLayout = null;
        target.noMessage_ll = null;
        target.title_rl = null;
        target.popmain = null;

        // Detaching the listener drops its reference to the fragment, so the view no longer holds
        // the fragment after unbind.
        headerView.setOnClickListener(null);
        headerView = null;
    }
}
