/*
 * Fills DataStatisticsActivity's title, back arrow, six summary texts and three line charts from
 * the inflated layout, and sends back-arrow clicks to goback. Only the back arrow has a listener,
 * so only that view is kept here for unbind to detach. unbind then nulls every activity field and
 * may run once.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.zenmeren.retailers.R;

/**
 * Binds DataStatisticsActivity's views and the back click handler, and releases them in unbind.
 */
public class DataStatisticsActivity_ViewBinding implements Unbinder {
  public DataStatisticsActivity target;

  public View viewGoback;

  public DataStatisticsActivity_ViewBinding(final DataStatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // findRequiredView throws when goback_iv is absent, and castView throws when it is not an
    // ImageView; the description text goes into those errors.
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'goback'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    viewGoback = view;
    // This debouncing listener ignores repeat clicks that arrive while an earlier click is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
    target.today_amount_tv = Utils.findRequiredViewAsType(source, R.id.today_amount_tv, "field 'today_amount_tv'", TextView.class);
    target.total_amount_tv = Utils.findRequiredViewAsType(source, R.id.total_amount_tv, "field 'total_amount_tv'", TextView.class);
    target.today_order_tv = Utils.findRequiredViewAsType(source, R.id.today_order_tv, "field 'today_order_tv'", TextView.class);
    target.total_order_tv = Utils.findRequiredViewAsType(source, R.id.total_order_tv, "field 'total_order_tv'", TextView.class);
    target.today_uv_tv = Utils.findRequiredViewAsType(source, R.id.today_uv_tv, "field 'today_uv_tv'", TextView.class);
    target.total_uv_tv = Utils.findRequiredViewAsType(source, R.id.total_uv_tv, "field 'total_uv_tv'", TextView.class);
    // The charts are looked up as LineChart, so a layout that uses another view type there fails
    // at this point.
    target.amount_chart = Utils.findRequiredViewAsType(source, R.id.amount_chart, "field 'amount_chart'", LineChart.class);
    target.order_chart = Utils.findRequiredViewAsType(source, R.id.order_chart, "field 'order_chart'", LineChart.class);
    target.uv_chart = Utils.findRequiredViewAsType(source, R.id.uv_chart, "field 'uv_chart'", LineChart.class);
  }

  @Override
  public void unbind() {
    DataStatisticsActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.goback_iv = null;
    target.today_amount_tv = null;
    target.total_amount_tv = null;
    target.today_order_tv = null;
    target.total_order_tv = null;
    target.today_uv_tv = null;
    target.total_uv_tv = null;
    target.amount_chart = null;
    target.order_chart = null;
    target.uv_chart = null;

    // Removing the listener releases its captured reference to the activity.
    viewGoback.setOnClickListener(null);
    viewGoback = null;
  }
}
