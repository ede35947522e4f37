/*
 * Binds the icon and text views of a ClassRightAdapter.SmallHolder row by resource id, and unbind
 * releases them.
 */
package com.zenmeren.retailers.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class ClassRightAdapter$SmallHolder_ViewBinding implements Unbinder {
  public ClassRightAdapter.SmallHolder target;

  public ClassRightAdapter$SmallHolder_ViewBinding(ClassRightAdapter.SmallHolder target, View source) {
    this.target = target;

    // The lookup fails with an error naming the quoted field if the layout lacks the id or holds
    // another view type.
    target.biaoqian_iv = Utils.findRequiredViewAsType(source, R.id.biaoqian_iv, "field 'biaoqian_iv'", ImageView.class);
    target.tv_small = Utils.findRequiredViewAsType(source, R.id.tv_small, "field 'tv_small'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassRightAdapter.SmallHolder target = this.target;
    // Repeated unbinding throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.biaoqian_iv = null;
    target.tv_small = null;
  }
}
