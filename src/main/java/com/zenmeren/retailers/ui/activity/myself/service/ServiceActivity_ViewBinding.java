/*
 * Binds a ServiceActivity to its inflated layout. The constructor looks up nine views under a
 * source view and stores them in the activity's fields. Four of those views get a debounced click
 * listener that forwards to the activity's onclick, and they are also kept in this object's fields
 * so unbind can detach the listeners later. unbind must follow the constructor and may run only
 * once: it nulls the activity's view fields and the kept views.
 */
package com.zenmeren.retailers.ui.activity.myself.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ServiceActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null marks the
   * bindings as already cleared.
   */
  public ServiceActivity target;

  public View viewCancleorderTv;

  public View viewGobackIv;

  public View viewCallLl;

  public View viewApplysaleLl;

  public ServiceActivity_ViewBinding(final ServiceActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent from source, and the quoted text names the
    // field in that error, so a layout missing any of these ids fails here rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // One lookup serves both the field and the listener, which is why the description names both.
    view = Utils.findRequiredView(source, R.id.cancleorder_tv, "field 'cancleorder_tv' and method 'onclick'");
    target.cancleorder_tv = Utils.castView(view, R.id.cancleorder_tv, "field 'cancleorder_tv'", TextView.class);
    viewCancleorderTv = view;
    // The debouncing listener drops a click that arrives while an earlier one is still pending, so
    // a quick double tap calls onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All four clickable views share this one onclick, which receives the clicked view so the
        // activity can tell them apart.
        target.onclick(clicked);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    viewGobackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.call_ll, "field 'call_ll' and method 'onclick'");
    target.call_ll = Utils.castView(view, R.id.call_ll, "field 'call_ll'", LinearLayout.class);
    viewCallLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.applysale_ll, "field 'applysale_ll' and method 'onclick'");
    target.applysale_ll = Utils.castView(view, R.id.applysale_ll, "field 'applysale_ll'", LinearLayout.class);
    viewApplysaleLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onclick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.noMessage_ll = Utils.findRequiredViewAsType(source, R.id.noMessage_ll, "field 'noMessage_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ServiceActivity target = this.target;
    // A second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cancleorder_tv = null;
    target.phone = null;
    target.goback_iv = null;
    target.smartRefreshLayout = null;
    target.call_ll = null;
    target.applysale_ll = null;
    target.recyclerView = null;
    target.noMessage_ll = null;

    // Removing each listener drops its reference to the activity, since the view can outlive the
    // binding.
    viewCancleorderTv.setOnClickListener(null);
    viewCancleorderTv = null;
    viewGobackIv.setOnClickListener(null);
    viewGobackIv = null;
    viewCallLl.setOnClickListener(null);
    viewCallLl = null;
    viewApplysaleLl.setOnClickListener(null);
    viewApplysaleLl = null;
  }
}
