/*
 * Connects SalesDetailsActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view in source, casts it to the field's declared type and
 * stores it on target. It attaches debouncing listeners to the back arrow and the add-shipping
 * card, and both forward to target.onclick, which then switches on the view id. unbind reverses
 * all of this once: it clears the fields and detaches both listeners.
 */
package com.zenmeren.retailers.ui.activity.myself.service;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SalesDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private SalesDetailsActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View addOrdernoView;

  private View gobackIvView;

  public SalesDetailsActivity_ViewBinding(final SalesDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.choose_type_tv = Utils.findRequiredViewAsType(source, R.id.choose_type_tv, "field 'choose_type_tv'", TextView.class);
    target.description_tv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'description_tv'", TextView.class);
    target.pingzhen_ll = Utils.findRequiredViewAsType(source, R.id.pingzhen_ll, "field 'pingzhen_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_orderno, "field 'add_orderno' and method 'onclick'");
    target.add_orderno = Utils.castView(view, R.id.add_orderno, "field 'add_orderno'", CardView.class);
    addOrdernoView = view;
    // The debouncing listener drops rapid repeat clicks before calling target.onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.jindu_ll = Utils.findRequiredViewAsType(source, R.id.jindu_ll, "field 'jindu_ll'", LinearLayout.class);
    target.add_wuliu_ll = Utils.findRequiredViewAsType(source, R.id.add_wuliu_ll, "field 'add_wuliu_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    gobackIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SalesDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.choose_type_tv = null;
    target.description_tv = null;
    target.pingzhen_ll = null;
    target.add_orderno = null;
    target.smartRefreshLayout = null;
    target.jindu_ll = null;
    target.add_wuliu_ll = null;
    target.goback_iv = null;

    // The listeners are removed because they still reference the activity through target.
    addOrdernoView.setOnClickListener(null);
    addOrdernoView = null;
    gobackIvView.setOnClickListener(null);
    gobackIvView = null;
  }
}
