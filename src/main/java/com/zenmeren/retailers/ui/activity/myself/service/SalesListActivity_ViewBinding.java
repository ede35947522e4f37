/*
 * Binds SalesListActivity's views from a source view into its public fields and routes back-button
 * clicks to onclick through a debouncing listener. unbind clears those fields and the listener,
 * and it may run only once.
 */
package com.zenmeren.retailers.ui.activity.myself.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.widget.CustomExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SalesListActivity_ViewBinding implements Unbinder {
  public SalesListActivity target;

  /**
   * Kept so that unbind can detach the click listener from the back button.
   */
  public View gobackView;

  public SalesListActivity_ViewBinding(final SalesListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Fails with the given description if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    gobackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding them to onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.expandablelistview = Utils.findRequiredViewAsType(source, R.id.expandablelistview, "field 'expandablelistview'", CustomExpandableListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.noMessage_ll = Utils.findRequiredViewAsType(source, R.id.noMessage_ll, "field 'noMessage_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SalesListActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.goback_iv = null;
    target.expandablelistview = null;
    target.smartRefreshLayout = null;
    target.noMessage_ll = null;

    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
