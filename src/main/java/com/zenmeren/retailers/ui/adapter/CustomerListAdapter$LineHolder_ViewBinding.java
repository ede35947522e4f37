/*
 * Fills the four view fields of a CustomerListAdapter.LineHolder from its row view. For each field
 * it looks up the resource id under source and checks the view's class. unbind clears the fields
 * to null. A second unbind throws, because the stored target is cleared on the first.
 */
package com.zenmeren.retailers.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.widget.CircleImageView;

public class CustomerListAdapter$LineHolder_ViewBinding implements Unbinder {
  public CustomerListAdapter.LineHolder target;

  public CustomerListAdapter$LineHolder_ViewBinding(CustomerListAdapter.LineHolder target, View source) {
    this.target = target;

    // The avatar is looked up as CircleImageView, so the layout must use that class for
    // touxiang_iv.
    target.touxiang_iv = Utils.findRequiredViewAsType(source, R.id.touxiang_iv, "field 'touxiang_iv'", CircleImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.phone_tv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'phone_tv'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerListAdapter.LineHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.touxiang_iv = null;
    target.title = null;
    target.phone_tv = null;
    target.time_tv = null;
  }
}
