/*
 * Connects a LiveSearchActivity to views found under a source view. The constructor looks up each
 * required view by id, stores it in the activity's fields, and gives three views click listeners
 * that call the activity's handlers. Those three views are also kept in this object's fields so
 * unbind can detach the listeners; unbind works once and then throws.
 */
package com.zenmeren.retailers.ui.activity.live;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenmeren.retailers.R;

public class LiveSearchActivity_ViewBinding implements Unbinder {
    public LiveSearchActivity target;

    public View deleteView;
    public View historyDeleteView;
    public View cancelView;

    public LiveSearchActivity_ViewBinding(final LiveSearchActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws an exception that names the quoted field if the id is
        // absent, so a layout missing any of these ids fails at bind time.
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.live_search_name, "field 'searchEt'", EditText.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.search_live_tablayout, "field 'tablayout'", TabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.search_live_vp, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.live_search_iv_delete, "field 'deleteEt' and method 'delete_iv'");
        target.deleteEt = view;
        deleteView = view;
        // The debouncing listener ignores clicks that come in quick succession before it calls
        // delete_iv.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.delete_iv();
            }
        });
        view = Utils.findRequiredView(source, R.id.live_search_history_delete_tv, "field 'historyDelete' and method 'deleteHistoryIv'");
        target.historyDelete = view;
        historyDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.deleteHistoryIv();
            }
        });
        target.history_rl = Utils.findRequiredViewAsType(source, R.id.live_search_history_layout, "field 'history_rl'", ViewGroup.class);
        target.historyRecycle = Utils.findRequiredViewAsType(source, R.id.live_search__history_recycle, "field 'historyRecycle'", RecyclerView.class);
        // The activity has no field for the cancel view, so cancelView is the only reference
        // unbind can use to clear its listener.
        view = Utils.findRequiredView(source, R.id.live_search_cancel_tv, "method 'goBack'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goBack();
            }
        });
    }

    @Override
    public void unbind() {
        LiveSearchActivity target = this.target;
        // Setting target to null first makes a second unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.searchEt = null;
        target.tablayout = null;
        target.viewPager = null;
        target.deleteEt = null;
        target.historyDelete = null;
        target.history_rl = null;
        target.historyRecycle = null;

        // Removing the listeners stops the anonymous classes, which hold the activity, from
        // keeping it reachable through these views.
        deleteView.setOnClickListener(null);
        deleteView = null;
        historyDeleteView.setOnClickListener(null);
        historyDeleteView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
