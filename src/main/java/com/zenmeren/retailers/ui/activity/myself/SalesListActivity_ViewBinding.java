/*
 * Connects SalesListActivity's title, back button, list and refresh layout to views under source,
 * in the Butter Knife style. The back button gets a debounced listener that passes the clicked
 * view to onclick. The constructor stores that view here so unbind() can detach its listener after
 * clearing the activity's fields. A second unbind() throws.
 */
package com.zenmeren.retailers.ui.activity.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.widget.CustomExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SalesListActivity_ViewBinding implements Unbinder {
  public SalesListActivity target;

  public View gobackView;

  public SalesListActivity_ViewBinding(final SalesListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Looked up untyped so the same view can be stored, given a listener and then cast to
    // ImageView.
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on, so onclick can choose its action by view id.
        target.onclick(v);
      }
    });
    target.expandablelistview = Utils.findRequiredViewAsType(source, R.id.expandablelistview, "field 'expandablelistview'", CustomExpandableListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SalesListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.goback_iv = null;
    target.expandablelistview = null;
    target.smartRefreshLayout = null;

    // Detached through the saved view, because the activity's goback_iv field was nulled above.
    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
