/*
 * Connects the views of CommodityManagementNewGroupActivity to its fields and routes their clicks
 * to its onclick method. The constructor looks up each view in source, assigns it to the activity,
 * and for the four clickable views keeps a reference in its own field and installs a listener that
 * forwards to target.onclick. unbind must come after construction and only once: it nulls the
 * activity's view fields and removes those four listeners.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class CommodityManagementNewGroupActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the bindings as already
   * released.
   */
  public CommodityManagementNewGroupActivity target;

  /**
   * Holds cancleorder_tv so unbind can remove its listener.
   */
  public View view2131296490;

  /**
   * Holds no_addlist_ll so unbind can remove its listener.
   */
  public View view2131297150;

  /**
   * Holds goback_iv so unbind can remove its listener.
   */
  public View view2131296796;

  /**
   * Holds addgroup_ll so unbind can remove its listener.
   */
  public View view2131296375;

  public CommodityManagementNewGroupActivity_ViewBinding(
      final CommodityManagementNewGroupActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Butter Knife's findRequiredView throws if source lacks the view, so a layout without any of
    // these ids fails here.
    view = Utils.findRequiredView(source, R.id.cancleorder_tv, "field 'cancleorder_tv' and method 'onclick'");
    target.cancleorder_tv = Utils.castView(view, R.id.cancleorder_tv, "field 'cancleorder_tv'", TextView.class);
    view2131296490 = view;
    // Butter Knife's DebouncingOnClickListener drops rapid repeat clicks before doClick forwards
    // the view, letting onclick switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_addlist_ll, "field 'no_addlist_ll' and method 'onclick'");
    target.no_addlist_ll = Utils.castView(view, R.id.no_addlist_ll, "field 'no_addlist_ll'", LinearLayout.class);
    view2131297150 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.group_recycleview = Utils.findRequiredViewAsType(source, R.id.group_recycleview, "field 'group_recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addgroup_ll, "field 'addgroup_ll' and method 'onclick'");
    target.addgroup_ll = Utils.castView(view, R.id.addgroup_ll, "field 'addgroup_ll'", LinearLayout.class);
    view2131296375 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommodityManagementNewGroupActivity target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cancleorder_tv = null;
    target.no_addlist_ll = null;
    target.group_recycleview = null;
    target.goback_iv = null;
    target.addgroup_ll = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable.
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
    view2131297150.setOnClickListener(null);
    view2131297150 = null;
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296375.setOnClickListener(null);
    view2131296375 = null;
  }
}
