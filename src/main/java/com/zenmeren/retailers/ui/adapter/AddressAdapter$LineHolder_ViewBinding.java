/*
 * Binds the six views of one address row to the holder's public fields and clears them again. The
 * constructor does the lookups and unbind() undoes them, so the fields are non-null only between
 * the two calls.
 */
package com.zenmeren.retailers.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class AddressAdapter$LineHolder_ViewBinding implements Unbinder {
  private AddressAdapter.LineHolder target;

  public AddressAdapter$LineHolder_ViewBinding(AddressAdapter.LineHolder target, View source) {
    this.target = target;

    // Each lookup searches the given row view by id. It throws, naming the field, if the view is
    // absent or is of another type.
    target.moren_tv = Utils.findRequiredViewAsType(source, R.id.moren_tv, "field 'moren_tv'", TextView.class);
    target.add_name = Utils.findRequiredViewAsType(source, R.id.add_name, "field 'add_name'", TextView.class);
    target.add_phone = Utils.findRequiredViewAsType(source, R.id.add_phone, "field 'add_phone'", TextView.class);
    target.xiangxi_add = Utils.findRequiredViewAsType(source, R.id.xiangxi_add, "field 'xiangxi_add'", TextView.class);
    target.label_tv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'label_tv'", TextView.class);
    target.addedit_iv = Utils.findRequiredViewAsType(source, R.id.addedit_iv, "field 'addedit_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddressAdapter.LineHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind() hit the check above instead of touching
    // the holder again.
    this.target = null;

    target.moren_tv = null;
    target.add_name = null;
    target.add_phone = null;
    target.xiangxi_add = null;
    target.label_tv = null;
    target.addedit_iv = null;
  }
}
