/*
 * Butter Knife binding for CollectListProductFragment. The constructor looks up the required views
 * in source, assigns them to the fragment's fields, and wires the tolook_tv click to the
 * fragment's tolook_tv method. unbind undoes all of this.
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

public class CollectListProductFragment_ViewBinding implements Unbinder {
  public CollectListProductFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  public View tolookView;

  public CollectListProductFragment_ViewBinding(final CollectListProductFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tolook_tv, "field 'tolook_tv' and method 'tolook_tv'");
    target.tolook_tv = Utils.castView(view, R.id.tolook_tv, "field 'tolook_tv'", TextView.class);
    tolookView = view;
    // The debouncing listener ignores repeat clicks until the main thread has handled the first
    // one.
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
    CollectListProductFragment target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are set to null so the fragment no longer holds these views.
    target.tolook_tv = null;
    target.collect_recyclerView = null;
    target.smartRefreshLayout = null;
    target.no_orderlist_ll = null;

    tolookView.setOnClickListener(null);
    tolookView = null;
  }
}
