/*
 * Binds the fragment's recycleview field by id, throwing if the layout lacks it. unbind nulls the
 * field once and throws on a repeat call.
 */
package com.zenmeren.retailers.ui.activity.myself.business.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class ActivityManageFragment_ViewBinding implements Unbinder {
  public ActivityManageFragment target;

  public ActivityManageFragment_ViewBinding(ActivityManageFragment target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ActivityManageFragment target = this.target;
    // Nulling target first turns a second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
  }
}
