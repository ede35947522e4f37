/*
 * Binds PlaceOrderActivity's views and click handlers through ButterKnife. The constructor looks
 * up each required view in source by id and stores it in the activity's field. It also attaches
 * debouncing listeners that forward taps on the address row, the pay button and the back arrow to
 * the matching activity methods. The three clickable views are kept so that unbind can detach
 * their listeners. unbind clears every field and listener, and a second call throws
 * IllegalStateException.
 */
package com.zenmeren.retailers.ui.activity.order;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class PlaceOrderActivity_ViewBinding implements Unbinder {
  public PlaceOrderActivity target;

  public View addaddressView;

  public View payorderView;

  public View gobackView;

  /**
   * findRequiredView throws when the id is absent from source, and castView throws when the view
   * has the wrong type; the description strings name the field and method in that error.
   */
  public PlaceOrderActivity_ViewBinding(final PlaceOrderActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, so the raw view can receive its listener after being cast
    // into the field.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.no_address_tv = Utils.findRequiredViewAsType(source, R.id.no_address_tv, "field 'no_address_tv'", TextView.class);
    target.receiver_tv = Utils.findRequiredViewAsType(source, R.id.receiver_tv, "field 'receiver_tv'", TextView.class);
    target.phoneNumber = Utils.findRequiredViewAsType(source, R.id.phoneNumber, "field 'phoneNumber'", TextView.class);
    target.fullAddress = Utils.findRequiredViewAsType(source, R.id.fullAddress, "field 'fullAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.addaddress_rl, "field 'addaddress_rl' and method 'addaddress_rl'");
    target.addaddress_rl = Utils.castView(view, R.id.addaddress_rl, "field 'addaddress_rl'", RelativeLayout.class);
    addaddressView = view;
    // DebouncingOnClickListener drops repeated taps arriving in quick succession, so a rapid
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addaddress_rl();
      }
    });
    target.expandablelistview = Utils.findRequiredViewAsType(source, R.id.expandablelistview, "field 'expandablelistview'", ExpandableListView.class);
    target.address_rl = Utils.findRequiredViewAsType(source, R.id.address_rl, "field 'address_rl'", RelativeLayout.class);
    target.totalAmount_tv = Utils.findRequiredViewAsType(source, R.id.totalAmount_tv, "field 'totalAmount_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.payorder_tv, "field 'payorder_tv' and method 'payorder_tv'");
    target.payorder_tv = Utils.castView(view, R.id.payorder_tv, "field 'payorder_tv'", TextView.class);
    payorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.payorder_tv();
      }
    });
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'gobakc'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gobakc();
      }
    });
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field keeps it for the cleanup below, and a
    // repeated call then finds null and throws.
    PlaceOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.no_address_tv = null;
    target.receiver_tv = null;
    target.phoneNumber = null;
    target.fullAddress = null;
    target.addaddress_rl = null;
    target.expandablelistview = null;
    target.address_rl = null;
    target.totalAmount_tv = null;
    target.payorder_tv = null;
    target.goback_iv = null;

    // Removing the listeners stops these anonymous classes, which hold target, from calling into
    // the activity after unbinding.
    addaddressView.setOnClickListener(null);
    addaddressView = null;
    payorderView.setOnClickListener(null);
    payorderView = null;
    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
