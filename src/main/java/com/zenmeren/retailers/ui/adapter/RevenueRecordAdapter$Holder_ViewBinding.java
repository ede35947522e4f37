/*
 * Binds the four text views of a RevenueRecordAdapter.Holder by looking each one up by id in the
 * row view and storing it in the holder, failing with the field name if a view is missing or has
 * the wrong type.
 */
package com.zenmeren.retailers.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class RevenueRecordAdapter$Holder_ViewBinding implements Unbinder {
  public RevenueRecordAdapter.Holder target;

  public RevenueRecordAdapter$Holder_ViewBinding(RevenueRecordAdapter.Holder target,
      View source) {
    this.target = target;

    target.id_tv = Utils.findRequiredViewAsType(source, R.id.id_tv, "field 'id_tv'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.data_tv = Utils.findRequiredViewAsType(source, R.id.data_tv, "field 'data_tv'", TextView.class);
    target.stause_tv = Utils.findRequiredViewAsType(source, R.id.stause_tv, "field 'stause_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    RevenueRecordAdapter.Holder target = this.target;
    // Unbinding works only once: a second call throws because the target was already cleared, and
    // the holder's view fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id_tv = null;
    target.price_tv = null;
    target.data_tv = null;
    target.stause_tv = null;
  }
}
