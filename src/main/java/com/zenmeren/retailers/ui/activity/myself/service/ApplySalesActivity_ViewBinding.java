/*
 * Binds ApplySalesActivity's annotated fields to views found under the given root and routes taps
 * on the confirm text and back image to confir_tv and gobakc. The two clickable views are kept so
 * unbind can detach their listeners. unbind also nulls every bound field and may be called only
 * once.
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

public class ApplySalesActivity_ViewBinding implements Unbinder {
  public ApplySalesActivity target;

  public View confirView;

  public View gobackView;

  public ApplySalesActivity_ViewBinding(final ApplySalesActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The view is required, so a missing id or wrong type fails with this description in the
    // exception message.
    view = Utils.findRequiredView(source, R.id.confir_tv, "field 'confir_tv' and method 'confir_tv'");
    target.confir_tv = Utils.castView(view, R.id.confir_tv, "field 'confir_tv'", TextView.class);
    confirView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, which limits double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confir_tv();
      }
    });
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'gobakc'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gobakc();
      }
    });
    target.expandablelistview = Utils.findRequiredViewAsType(source, R.id.expandablelistview, "field 'expandablelistview'", CustomExpandableListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.noMessage_ll = Utils.findRequiredViewAsType(source, R.id.noMessage_ll, "field 'noMessage_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ApplySalesActivity target = this.target;
    // A second unbind fails here instead of touching a target that was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.confir_tv = null;
    target.goback_iv = null;
    target.expandablelistview = null;
    target.smartRefreshLayout = null;
    target.noMessage_ll = null;

    // Detaching the listeners drops the references to the activity that the anonymous listeners
    // hold.
    confirView.setOnClickListener(null);
    confirView = null;
    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
