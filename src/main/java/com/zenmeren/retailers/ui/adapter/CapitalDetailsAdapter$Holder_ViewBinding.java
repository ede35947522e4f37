/*
 * Links the holder's three text fields to their views by id in the constructor and sets them back
 * to null in unbind().
 */
package com.zenmeren.retailers.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class CapitalDetailsAdapter$Holder_ViewBinding implements Unbinder {
  private CapitalDetailsAdapter.Holder target;

  public CapitalDetailsAdapter$Holder_ViewBinding(CapitalDetailsAdapter.Holder target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup throw with the field named in the
    // message.
    target.id_tv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'id_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CapitalDetailsAdapter.Holder target = this.target;
    // A second unbind() fails here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_tv = null;
    target.price_tv = null;
    target.name_tv = null;
  }
}
