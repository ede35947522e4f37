/*
 * Connects a GroupAdapter.Holder to its row view. The constructor looks up the name text view by
 * id and stores it in the holder, and unbind later clears that reference.
 */
package com.zenmeren.retailers.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class GroupAdapter$Holder_ViewBinding implements Unbinder {
  public GroupAdapter.Holder target;

  public GroupAdapter$Holder_ViewBinding(GroupAdapter.Holder target, View source) {
    this.target = target;

    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    GroupAdapter.Holder target = this.target;
    // A second unbind call throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_tv = null;
  }
}
