/*
 * Connects LiveFragment's view fields to the inflated layout by resource id and routes taps on the
 * location row to the fragment's onclick method. The constructor fills every field, and each
 * lookup is required, so a missing id or mismatched view type fails at binding time rather than
 * later. unbind reverses this by nulling the fields and removing the click listener.
 */
package com.zenmeren.retailers.ui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveFragment_ViewBinding implements Unbinder {
  public LiveFragment target;

  /**
   * Kept so unbind can detach the click listener from the location row.
   */
  public View viewDingwei;

  @UiThread
  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    this.target = target;

    target.bigbanner = Utils.findRequiredViewAsType(source, R.id.live_banner, "field 'bigbanner'", ImageView.class);
    target.productRecycle = Utils.findRequiredViewAsType(source, R.id.live_product_recycle, "field 'productRecycle'", RecyclerView.class);
    target.storeRecycle = Utils.findRequiredViewAsType(source, R.id.live_store_recycle, "field 'storeRecycle'", RecyclerView.class);
    target.storeScreenLayout = Utils.findRequiredViewAsType(source, R.id.live_store_screen_layout, "field 'storeScreenLayout'", ViewGroup.class);
    target.productScreenLayout = Utils.findRequiredViewAsType(source, R.id.live_product_screen_layout, "field 'productScreenLayout'", ViewGroup.class);
    target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    target.dingwei_tv = Utils.findRequiredViewAsType(source, R.id.dingwei_tv, "field 'dingwei_tv'", TextView.class);
    // Looked up untyped first because the same view serves both as the field and as the click
    // target.
    View view = Utils.findRequiredView(source, R.id.dingwei_ll, "field 'dingwei_ll' and method 'onclick'");
    target.dingwei_ll = Utils.castView(view, R.id.dingwei_ll, "field 'dingwei_ll'", LinearLayout.class);
    viewDingwei = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding, in addition to the
    // fragment's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.live_scrollview, "field 'nestedScrollView'", NestedScrollView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.live_smartRefreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.storeScreenTv = Utils.findRequiredViewAsType(source, R.id.live_store_screen_tv, "field 'storeScreenTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bigbanner = null;
    target.productRecycle = null;
    target.storeRecycle = null;
    target.storeScreenLayout = null;
    target.productScreenLayout = null;
    target.ll_search = null;
    target.dingwei_tv = null;
    target.dingwei_ll = null;
    target.nestedScrollView = null;
    target.refreshLayout = null;
    target.storeScreenTv = null;

    // Removing the listener stops it holding the fragment through the forwarding call.
    viewDingwei.setOnClickListener(null);
    viewDingwei = null;
  }
}
