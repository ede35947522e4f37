/*
 * Connects ProductDetailsActivity to its layout by finding 21 views by id and storing them in the
 * activity's fields. Five of them (share, cart, collect, back and buy) also get debounced click
 * listeners that call a method on the activity; their untyped views are kept in the five View
 * fields so unbind can remove the listeners. unbind nulls every bound field, then clears and drops
 * those listeners; a second call throws IllegalStateException because target was already set to
 * null.
 */
package com.zenmeren.retailers.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.smtt.sdk.WebView;
import com.youth.banner.Banner;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  public ProductDetailsActivity target;

  /**
   * These references outlive the target's fields, which unbind nulls first, so the listeners can
   * still be reached and removed.
   */
  public View shareView;

  public View toShopCarView;

  public View collectView;

  public View goBackView;

  public View buyView;

  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Views without a click handler are found and cast in one call.
    target.ll_title = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'll_title'", LinearLayout.class);
    // Clickable views are looked up untyped first so the same reference can be both cast into the
    // field and kept for listener removal.
    view = Utils.findRequiredView(source, R.id.share_ll, "field 'share_ll' and method 'share_ll'");
    target.share_ll = Utils.castView(view, R.id.share_ll, "field 'share_ll'", LinearLayout.class);
    shareView = view;
    // A debouncing listener ignores a burst of taps, so a double tap does not run share_ll twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share_ll();
      }
    });
    target.effect_ll = Utils.findRequiredViewAsType(source, R.id.effect_ll, "field 'effect_ll'", LinearLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toshopcar_ll, "field 'toshopcar_ll' and method 'toshopcar_ll'");
    target.toshopcar_ll = Utils.castView(view, R.id.toshopcar_ll, "field 'toshopcar_ll'", LinearLayout.class);
    toShopCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toshopcar_ll();
      }
    });
    view = Utils.findRequiredView(source, R.id.is_collect_ll, "field 'is_collect_ll' and method 'is_collect_ll'");
    target.is_collect_ll = Utils.castView(view, R.id.is_collect_ll, "field 'is_collect_ll'", LinearLayout.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.is_collect_ll();
      }
    });
    target.pro_scrollview = Utils.findRequiredViewAsType(source, R.id.pro_scrollview, "field 'pro_scrollview'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.go_back_iv, "field 'go_back_iv' and method 'go_back_iv'");
    target.go_back_iv = Utils.castView(view, R.id.go_back_iv, "field 'go_back_iv'", ImageView.class);
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.go_back_iv();
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // This field takes the X5 WebView class from com.tencent.smtt.sdk rather than
    // android.webkit.WebView, so the layout element must be that class or the cast fails.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.pro_title = Utils.findRequiredViewAsType(source, R.id.pro_title, "field 'pro_title'", TextView.class);
    target.sale_num_tv = Utils.findRequiredViewAsType(source, R.id.sale_num_tv, "field 'sale_num_tv'", TextView.class);
    target.zuigao_jiangli_tv = Utils.findRequiredViewAsType(source, R.id.zuigao_jiangli_tv, "field 'zuigao_jiangli_tv'", TextView.class);
    target.maxEarnMission_tv = Utils.findRequiredViewAsType(source, R.id.maxEarnMission_tv, "field 'maxEarnMission_tv'", TextView.class);
    target.vip_price = Utils.findRequiredViewAsType(source, R.id.vip_price, "field 'vip_price'", TextView.class);
    target.minRetailPrice_tv = Utils.findRequiredViewAsType(source, R.id.minRetailPrice_tv, "field 'minRetailPrice_tv'", TextView.class);
    target.maxSelfMission_tv = Utils.findRequiredViewAsType(source, R.id.maxSelfMission_tv, "field 'maxSelfMission_tv'", TextView.class);
    // The buy view's click calls selectSKU, not a method named after the field, so renaming
    // selectSKU means changing this call too.
    view = Utils.findRequiredView(source, R.id.buy_ll, "field 'buy_ll' and method 'selectSKU'");
    target.buy_ll = Utils.castView(view, R.id.buy_ll, "field 'buy_ll'", LinearLayout.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectSKU();
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // back_bg is kept as a plain View without a cast, so any view type at that id is accepted.
    target.back_bg = Utils.findRequiredView(source, R.id.back_bg, "field 'back_bg'");
    target.collect_iv = Utils.findRequiredViewAsType(source, R.id.collect_iv, "field 'collect_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // Reading target into a local before nulling the field lets the rest of unbind clear the
    // activity's fields while blocking any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_title = null;
    target.share_ll = null;
    target.effect_ll = null;
    target.title_tv = null;
    target.toshopcar_ll = null;
    target.is_collect_ll = null;
    target.pro_scrollview = null;
    target.go_back_iv = null;
    target.banner = null;
    target.webview = null;
    target.pro_title = null;
    target.sale_num_tv = null;
    target.zuigao_jiangli_tv = null;
    target.maxEarnMission_tv = null;
    target.vip_price = null;
    target.minRetailPrice_tv = null;
    target.maxSelfMission_tv = null;
    target.buy_ll = null;
    target.smartRefreshLayout = null;
    target.back_bg = null;
    target.collect_iv = null;

    // Each listener is removed before its reference is dropped, because the anonymous listeners
    // capture target and would otherwise keep the activity reachable from the views.
    shareView.setOnClickListener(null);
    shareView = null;
    toShopCarView.setOnClickListener(null);
    toShopCarView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
