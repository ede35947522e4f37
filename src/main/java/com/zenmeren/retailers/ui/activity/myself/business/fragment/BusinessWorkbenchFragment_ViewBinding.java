/*
 * Connects the workbench fragment to its inflated layout. The constructor looks up each view by id
 * in the root view passed as source and stores it in the matching public field of the fragment.
 * Eleven of those views also get a click listener that forwards to the fragment's onclick. Each
 * clickable view is kept in a field of this object as well, because unbind clears the fragment's
 * fields first and still needs those views to detach the listeners. The constructor must run once
 * the layout exists, and unbind may run only once; a second call throws.
 */
package com.zenmeren.retailers.ui.activity.myself.business.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.widget.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BusinessWorkbenchFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to mark that the bindings
   * are gone.
   */
  public BusinessWorkbenchFragment target;

  /**
   * Held only so unbind can remove this view's listener after the fragment's own field has been
   * cleared.
   */
  public View storeManagementView;

  public View commodityManagementView;

  public View addProductView;

  public View customerManagementView;

  public View orderManagementView;

  public View dataStatisticsView;

  public View assetManagementView;

  public View activityView;

  public View shareView;

  public View manjianView;

  public View youhuiView;

  public BusinessWorkbenchFragment_ViewBinding(final BusinessWorkbenchFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class, fails here at once with the field name from the
    // description in the error, instead of leaving a null field for later code.
    target.top_ll = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'top_ll'", LinearLayout.class);
    // Looked up as a plain View first, so the same object can go into the fragment's field after
    // the cast and into the local field that unbind uses.
    view = Utils.findRequiredView(source, R.id.storeManagement_ll, "field 'storeManagement_ll' and method 'onclick'");
    target.storeManagement_ll = Utils.castView(view, R.id.storeManagement_ll, "field 'storeManagement_ll'", LinearLayout.class);
    storeManagementView = view;
    // The debouncing listener drops a further click that arrives before the current one has been
    // handled on the main thread, so a quick double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.CommodityManagement_ll, "field 'CommodityManagement_ll' and method 'onclick'");
    target.CommodityManagement_ll = Utils.castView(view, R.id.CommodityManagement_ll, "field 'CommodityManagement_ll'", LinearLayout.class);
    commodityManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_product_ll, "field 'add_product_ll' and method 'onclick'");
    target.add_product_ll = Utils.castView(view, R.id.add_product_ll, "field 'add_product_ll'", LinearLayout.class);
    addProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.customermanagement_ll, "field 'customermanagement_ll' and method 'onclick'");
    target.customermanagement_ll = Utils.castView(view, R.id.customermanagement_ll, "field 'customermanagement_ll'", LinearLayout.class);
    customerManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.OrderManagement_ll, "field 'OrderManagement_ll' and method 'onclick'");
    target.OrderManagement_ll = Utils.castView(view, R.id.OrderManagement_ll, "field 'OrderManagement_ll'", LinearLayout.class);
    orderManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.datatongji_ll, "field 'datatongji_ll' and method 'onclick'");
    target.datatongji_ll = Utils.castView(view, R.id.datatongji_ll, "field 'datatongji_ll'", LinearLayout.class);
    dataStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.assetmanagement_ll, "field 'assetmanagement_ll' and method 'onclick'");
    target.assetmanagement_ll = Utils.castView(view, R.id.assetmanagement_ll, "field 'assetmanagement_ll'", LinearLayout.class);
    assetManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_ll, "field 'activity_ll' and method 'onclick'");
    target.activity_ll = Utils.castView(view, R.id.activity_ll, "field 'activity_ll'", LinearLayout.class);
    activityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // These five text views only receive data and get no listener, so they need no extra field
    // here.
    target.businessname_tv = Utils.findRequiredViewAsType(source, R.id.businessname_tv, "field 'businessname_tv'", TextView.class);
    target.uv_tv = Utils.findRequiredViewAsType(source, R.id.uv_tv, "field 'uv_tv'", TextView.class);
    target.paidOrder_tv = Utils.findRequiredViewAsType(source, R.id.paidOrder_tv, "field 'paidOrder_tv'", TextView.class);
    target.totalAmount_tv = Utils.findRequiredViewAsType(source, R.id.totalAmount_tv, "field 'totalAmount_tv'", TextView.class);
    target.totalOrder_tv = Utils.findRequiredViewAsType(source, R.id.totalOrder_tv, "field 'totalOrder_tv'", TextView.class);
    // Cast to ImageView rather than LinearLayout, matching the type of the fragment's share_img
    // field; a different view class at this id throws.
    view = Utils.findRequiredView(source, R.id.share_img, "field 'share_img' and method 'onclick'");
    target.share_img = Utils.castView(view, R.id.share_img, "field 'share_img'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manjian_ll, "field 'manjian_ll' and method 'onclick'");
    target.manjian_ll = Utils.castView(view, R.id.manjian_ll, "field 'manjian_ll'", LinearLayout.class);
    manjianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.youhui_ll, "field 'youhui_ll' and method 'onclick'");
    target.youhui_ll = Utils.castView(view, R.id.youhui_ll, "field 'youhui_ll'", LinearLayout.class);
    youhuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The last two bindings get no listener here; a view that is not a CircleImageView or
    // SmartRefreshLayout throws during construction.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", CircleImageView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BusinessWorkbenchFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on the already
    // nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call sees the cleared state.
    this.target = null;

    // Nulling these fields means the fragment holds no views from a destroyed layout; code that
    // touches them after unbind gets null.
    target.top_ll = null;
    target.storeManagement_ll = null;
    target.CommodityManagement_ll = null;
    target.add_product_ll = null;
    target.customermanagement_ll = null;
    target.OrderManagement_ll = null;
    target.datatongji_ll = null;
    target.assetmanagement_ll = null;
    target.activity_ll = null;
    target.businessname_tv = null;
    target.uv_tv = null;
    target.paidOrder_tv = null;
    target.totalAmount_tv = null;
    target.totalOrder_tv = null;
    target.share_img = null;
    target.manjian_ll = null;
    target.youhui_ll = null;
    target.iv = null;
    target.smartRefreshLayout = null;

    // Each listener captured target, so removing them stops these views from keeping the fragment
    // reachable; the view fields are then dropped too.
    storeManagementView.setOnClickListener(null);
    storeManagementView = null;
    commodityManagementView.setOnClickListener(null);
    commodityManagementView = null;
    addProductView.setOnClickListener(null);
    addProductView = null;
    customerManagementView.setOnClickListener(null);
    customerManagementView = null;
    orderManagementView.setOnClickListener(null);
    orderManagementView = null;
    dataStatisticsView.setOnClickListener(null);
    dataStatisticsView = null;
    assetManagementView.setOnClickListener(null);
    assetManagementView = null;
    activityView.setOnClickListener(null);
    activityView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    manjianView.setOnClickListener(null);
    manjianView = null;
    youhuiView.setOnClickListener(null);
    youhuiView = null;
  }
}
