/*
 * Binds NewGroupActivity's six view fields from the layout and routes clicks on four of them to
 * onclick, then reverses this in unbind. Each clickable view is found, cast, stored in its own
 * field and given a debouncing listener; title and group_recycleview are only assigned. unbind may
 * run once: it clears the target, nulls the six fields and removes the four listeners.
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

public class NewGroupActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here means the bindings are gone.
   */
  public NewGroupActivity target;

  public View viewCancleorderTv;

  public View viewNoAddlistLl;

  public View viewGobackIv;

  public View viewAddgroupLl;

  /**
   * Every lookup is required, so if the layout lacks any of these ids, the constructor throws.
   */
  public NewGroupActivity_ViewBinding(final NewGroupActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancleorder_tv, "field 'cancleorder_tv' and method 'onclick'");
    target.cancleorder_tv = Utils.castView(view, R.id.cancleorder_tv, "field 'cancleorder_tv'", TextView.class);
    viewCancleorderTv = view;
    // The debouncing listener lets rapid repeated clicks reach onclick once, in addition to the
    // isFastClick check there for the add controls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_addlist_ll, "field 'no_addlist_ll' and method 'onclick'");
    target.no_addlist_ll = Utils.castView(view, R.id.no_addlist_ll, "field 'no_addlist_ll'", LinearLayout.class);
    viewNoAddlistLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    target.group_recycleview = Utils.findRequiredViewAsType(source, R.id.group_recycleview, "field 'group_recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    viewGobackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.addgroup_ll, "field 'addgroup_ll' and method 'onclick'");
    target.addgroup_ll = Utils.castView(view, R.id.addgroup_ll, "field 'addgroup_ll'", LinearLayout.class);
    viewAddgroupLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    NewGroupActivity target = this.target;
    // A second unbind throws, because the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cancleorder_tv = null;
    target.no_addlist_ll = null;
    target.group_recycleview = null;
    target.goback_iv = null;
    target.addgroup_ll = null;

    // Removing the listeners stops the views from holding references back to the activity.
    viewCancleorderTv.setOnClickListener(null);
    viewCancleorderTv = null;
    viewNoAddlistLl.setOnClickListener(null);
    viewNoAddlistLl = null;
    viewGobackIv.setOnClickListener(null);
    viewGobackIv = null;
    viewAddgroupLl.setOnClickListener(null);
    viewAddgroupLl = null;
  }
}
