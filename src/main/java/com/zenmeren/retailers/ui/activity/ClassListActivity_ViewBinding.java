/*
 * Wires ClassListActivity's fields to views found under a root view and connects six of those
 * views to the activity's click methods. The constructor looks up each required view by id and
 * casts it to the field's type; a view that serves as both a field and a click target is looked up
 * once and kept in a viewNNN field. unbind reverses all of this: it nulls the activity's fields,
 * removes each stored listener and clears the stored views. It can run only once, because it
 * clears target first and throws IllegalStateException if target is already null.
 */
package com.zenmeren.retailers.ui.activity;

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

public class ClassListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings have already been released.
   */
  public ClassListActivity target;

  /**
   * Each viewNNN field keeps one clickable view, assigned in the constructor, so that unbind can
   * remove its listener.
   */
  public View view2131296538;

  public View view2131296576;

  public View view2131296796;

  public View view2131296803;

  public View view2131297292;

  public View view2131297299;

  /**
   * For views that take clicks, findRequiredView followed by castView binds the field and the
   * click target from a single lookup. Views without a click handler use findRequiredViewAsType.
   */
  public ClassListActivity_ViewBinding(final ClassListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.comprehensive_tv, "field 'comprehensive_tv' and method 'choose_comprehensivetype'");
    target.comprehensive_tv = Utils.castView(view, R.id.comprehensive_tv, "field 'comprehensive_tv'", TextView.class);
    view2131296576 = view;
    // ButterKnife's debouncing listener ignores repeat clicks in quick succession before calling
    // the activity method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_comprehensivetype();
      }
    });
    view = Utils.findRequiredView(source, R.id.popularity_tv, "field 'popularity_tv' and method 'choose_popularitytype'");
    target.popularity_tv = Utils.castView(view, R.id.popularity_tv, "field 'popularity_tv'", TextView.class);
    view2131297292 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_popularitytype();
      }
    });
    view = Utils.findRequiredView(source, R.id.price_tv, "field 'price_tv' and method 'choose_price_tvtype'");
    target.price_tv = Utils.castView(view, R.id.price_tv, "field 'price_tv'", TextView.class);
    view2131297299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_price_tvtype();
      }
    });
    view = Utils.findRequiredView(source, R.id.gotolook_tv, "field 'gotolook_tv' and method 'gotolook_tv'");
    target.gotolook_tv = Utils.castView(view, R.id.gotolook_tv, "field 'gotolook_tv'", TextView.class);
    view2131296803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotolook_tv();
      }
    });
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'backIv' and method 'gobakc'");
    target.backIv = Utils.castView(view, R.id.goback_iv, "field 'backIv'", ImageView.class);
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gobakc();
      }
    });
    // price_iv only shows the sort direction and has no click handler, so nothing is stored for
    // unbind.
    target.price_iv = Utils.findRequiredViewAsType(source, R.id.price_iv, "field 'price_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.choose_type_iv, "field 'choose_type_iv' and method 'choose_type'");
    target.choose_type_iv = Utils.castView(view, R.id.choose_type_iv, "field 'choose_type_iv'", ImageView.class);
    view2131296538 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_type();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_classlist, "field 'recyclerView'", RecyclerView.class);
    target.classsmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.classsmartRefreshLayout, "field 'classsmartRefreshLayout'", SmartRefreshLayout.class);
    target.no_shangpinlist_ll = Utils.findRequiredViewAsType(source, R.id.no_shangpinlist_ll, "field 'no_shangpinlist_ll'", LinearLayout.class);
  }

  /**
   * The order is: guard and clear target, null every bound field, then detach and drop each stored
   * clickable view.
   */
  @Override
  public void unbind() {
    ClassListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.comprehensive_tv = null;
    target.popularity_tv = null;
    target.price_tv = null;
    target.gotolook_tv = null;
    target.backIv = null;
    target.price_iv = null;
    target.choose_type_iv = null;
    target.recyclerView = null;
    target.classsmartRefreshLayout = null;
    target.no_shangpinlist_ll = null;

    view2131296576.setOnClickListener(null);
    view2131296576 = null;
    view2131297292.setOnClickListener(null);
    view2131297292 = null;
    view2131297299.setOnClickListener(null);
    view2131297299 = null;
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131296538.setOnClickListener(null);
    view2131296538 = null;
  }
}
