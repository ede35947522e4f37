/*
 * Binds the order-details screen's views onto an OrderDetailsActivity and routes five of them to
 * activity click handlers. The constructor finds each required view in the source hierarchy by
 * resource id, casts it to its declared type and stores it on the activity. For the clickable
 * views it also attaches a debounced listener that calls the matching activity method, and keeps
 * the raw view here. unbind then nulls every view field on the activity, detaches those five
 * listeners, and throws IllegalStateException if it is called a second time.
 */
package com.zenmeren.retailers.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  public OrderDetailsActivity target;

  /**
   * Each of these five fields holds a view that got a click listener, so unbind can still reach it
   * to remove the listener after the activity's own fields are nulled.
   */
  public View cancleorderView;

  public View changeaddressView;

  public View topayView;

  public View gobackView;

  public View copyView;

  /**
   * Precondition: source must contain every id used below, because Utils.findRequiredView fails
   * with an exception whose message uses the given description when a view is missing.
   */
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The view is looked up untyped and then cast in a separate step because the untyped reference
    // is also needed for the listener and the copy kept in this class.
    view = Utils.findRequiredView(source, R.id.cancleorder_tv, "field 'cancleorder_tv' and method 'cancleorder_tv'");
    target.cancleorder_tv = Utils.castView(view, R.id.cancleorder_tv, "field 'cancleorder_tv'", TextView.class);
    cancleorderView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on one already being
    // handled, so a quick double tap runs cancleorder_tv only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cancleorder_tv();
      }
    });
    target.statusName_tv = Utils.findRequiredViewAsType(source, R.id.statusName_tv, "field 'statusName_tv'", TextView.class);
    target.receiver_tv = Utils.findRequiredViewAsType(source, R.id.receiver_tv, "field 'receiver_tv'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
    target.fullAddress = Utils.findRequiredViewAsType(source, R.id.fullAddress, "field 'fullAddress'", TextView.class);
    target.business_title_tv = Utils.findRequiredViewAsType(source, R.id.business_title_tv, "field 'business_title_tv'", TextView.class);
    target.orderid_tv = Utils.findRequiredViewAsType(source, R.id.orderid_tv, "field 'orderid_tv'", TextView.class);
    // The copy button follows the same pattern: the field is cast to TextView, and the raw view is
    // kept in copyView for unbind.
    view = Utils.findRequiredView(source, R.id.copy_tv, "field 'copy_tv' and method 'copy_tv'");
    target.copy_tv = Utils.castView(view, R.id.copy_tv, "field 'copy_tv'", TextView.class);
    copyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.copy_tv();
      }
    });
    target.pay_type = Utils.findRequiredViewAsType(source, R.id.pay_type, "field 'pay_type'", TextView.class);
    target.statusdesc_tv = Utils.findRequiredViewAsType(source, R.id.statusdesc_tv, "field 'statusdesc_tv'", TextView.class);
    target.ordertime_tv = Utils.findRequiredViewAsType(source, R.id.ordertime_tv, "field 'ordertime_tv'", TextView.class);
    target.closetime_tv = Utils.findRequiredViewAsType(source, R.id.closetime_tv, "field 'closetime_tv'", TextView.class);
    target.paytime_tv = Utils.findRequiredViewAsType(source, R.id.paytime_tv, "field 'paytime_tv'", TextView.class);
    // The pay button is bound like the others, and its clicks go to topay_tv on the activity.
    view = Utils.findRequiredView(source, R.id.topay_tv, "field 'topay_tv' and method 'topay_tv'");
    target.topay_tv = Utils.castView(view, R.id.topay_tv, "field 'topay_tv'", TextView.class);
    topayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.topay_tv();
      }
    });
    target.freight_tv = Utils.findRequiredViewAsType(source, R.id.freight_tv, "field 'freight_tv'", TextView.class);
    target.xiaojiprice_tv = Utils.findRequiredViewAsType(source, R.id.xiaojiprice_tv, "field 'xiaojiprice_tv'", TextView.class);
    target.totalQuantity = Utils.findRequiredViewAsType(source, R.id.totalQuantity, "field 'totalQuantity'", TextView.class);
    target.fanli_tv = Utils.findRequiredViewAsType(source, R.id.fanli_tv, "field 'fanli_tv'", TextView.class);
    target.jifenfanli_tv = Utils.findRequiredViewAsType(source, R.id.jifenfanli_tv, "field 'jifenfanli_tv'", TextView.class);
    target.paymonery_tv = Utils.findRequiredViewAsType(source, R.id.paymonery_tv, "field 'paymonery_tv'", TextView.class);
    target.weifa_tv = Utils.findRequiredViewAsType(source, R.id.weifa_tv, "field 'weifa_tv'", TextView.class);
    // The change-address text is bound here, while its row container changeaddress_ll is bound
    // separately further down.
    view = Utils.findRequiredView(source, R.id.changeaddress_tv, "field 'changeaddress_tv' and method 'changeaddress_tv'");
    target.changeaddress_tv = Utils.castView(view, R.id.changeaddress_tv, "field 'changeaddress_tv'", TextView.class);
    changeaddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeaddress_tv();
      }
    });
    target.imageUrl_iv = Utils.findRequiredViewAsType(source, R.id.imageUrl_iv, "field 'imageUrl_iv'", ImageView.class);
    // The back button's clicks go to gobakc, the method named in the description string, not to a
    // method named after the field.
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'gobakc'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gobakc();
      }
    });
    target.deliverItems_ll = Utils.findRequiredViewAsType(source, R.id.deliverItems_ll, "field 'deliverItems_ll'", LinearLayout.class);
    target.unDeliverItems_ll = Utils.findRequiredViewAsType(source, R.id.unDeliverItems_ll, "field 'unDeliverItems_ll'", LinearLayout.class);
    target.changeaddress_ll = Utils.findRequiredViewAsType(source, R.id.changeaddress_ll, "field 'changeaddress_ll'", LinearLayout.class);
    target.pay_ll = Utils.findRequiredViewAsType(source, R.id.pay_ll, "field 'pay_ll'", LinearLayout.class);
    target.paytime_ll = Utils.findRequiredViewAsType(source, R.id.paytime_ll, "field 'paytime_ll'", LinearLayout.class);
    target.close_ll = Utils.findRequiredViewAsType(source, R.id.close_ll, "field 'close_ll'", LinearLayout.class);
    target.xiaoji_ll = Utils.findRequiredViewAsType(source, R.id.xiaoji_ll, "field 'xiaoji_ll'", LinearLayout.class);
    // back_bg has no cast, so the activity field receives a plain View.
    target.back_bg = Utils.findRequiredView(source, R.id.back_bg, "field 'back_bg'");
    // The refresh container is a SmartRefreshLayout from the smartrefresh library, cast like the
    // standard widgets.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // The target is read into a local and the field cleared before any other work, so the state
    // counts as unbound even while the nulling below is still running.
    OrderDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cancleorder_tv = null;
    target.statusName_tv = null;
    target.receiver_tv = null;
    target.phoneNumber = null;
    target.fullAddress = null;
    target.business_title_tv = null;
    target.orderid_tv = null;
    target.copy_tv = null;
    target.pay_type = null;
    target.statusdesc_tv = null;
    target.ordertime_tv = null;
    target.closetime_tv = null;
    target.paytime_tv = null;
    target.topay_tv = null;
    target.freight_tv = null;
    target.xiaojiprice_tv = null;
    target.totalQuantity = null;
    target.fanli_tv = null;
    target.jifenfanli_tv = null;
    target.paymonery_tv = null;
    target.weifa_tv = null;
    target.changeaddress_tv = null;
    target.imageUrl_iv = null;
    target.goback_iv = null;
    target.deliverItems_ll = null;
    target.unDeliverItems_ll = null;
    target.changeaddress_ll = null;
    target.pay_ll = null;
    target.paytime_ll = null;
    target.close_ll = null;
    target.xiaoji_ll = null;
    target.back_bg = null;
    target.smartRefreshLayout = null;

    // Listeners are removed through this class's own view references, which stay valid after the
    // activity fields above are set to null.
    cancleorderView.setOnClickListener(null);
    cancleorderView = null;
    copyView.setOnClickListener(null);
    copyView = null;
    topayView.setOnClickListener(null);
    topayView = null;
    changeaddressView.setOnClickListener(null);
    changeaddressView = null;
    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
