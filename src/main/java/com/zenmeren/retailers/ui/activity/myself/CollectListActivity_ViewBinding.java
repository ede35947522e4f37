/*
 * Connects CollectListActivity's annotated fields and click handlers to views in the inflated
 * layout, and undoes that on unbind. The constructor looks up each required view by id and casts
 * it to the field's type. For the back icon and the header action it also installs debouncing
 * click listeners that call gobakc and cancleorder_tv on the activity. Those two views are kept in
 * fields so unbind can detach their listeners after clearing the activity's references.
 */
package com.zenmeren.retailers.ui.activity.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenmeren.retailers.R;

public class CollectListActivity_ViewBinding implements Unbinder {
  public CollectListActivity target;

  public View view2131296796;

  public View view2131296490;

  public CollectListActivity_ViewBinding(final CollectListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws if the id is absent from source. Its message names both the field
    // and the method, so a layout mismatch fails at bind time instead of later.
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'gobakc'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    view2131296796 = view;
    // The debouncing listener ignores further clicks until the current one has been handled, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gobakc();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancleorder_tv, "field 'cancleorder_tv' and method 'cancleorder_tv'");
    target.cancleorder_tv = Utils.castView(view, R.id.cancleorder_tv, "field 'cancleorder_tv'", TextView.class);
    view2131296490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancleorder_tv();
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.collect_tablayout, "field 'tablayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.collect_live_vp, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CollectListActivity target = this.target;
    // A second unbind is rejected with an exception rather than silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.goback_iv = null;
    target.cancleorder_tv = null;
    target.tablayout = null;
    target.viewPager = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which
    // themselves hold the activity.
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296490.setOnClickListener(null);
    view2131296490 = null;
  }
}
