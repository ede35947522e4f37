/*
 * Binds the single title view of a ClassRightAdapter.BigHolder row by resource id and clears it on
 * unbind.
 */
package com.zenmeren.retailers.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class ClassRightAdapter$BigHolder_ViewBinding implements Unbinder {
  public ClassRightAdapter.BigHolder target;

  public ClassRightAdapter$BigHolder_ViewBinding(ClassRightAdapter.BigHolder target, View source) {
    this.target = target;

    // Fails with an error naming tv_title if the layout has no such id or holds a view that is not
    // a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassRightAdapter.BigHolder target = this.target;
    // Unbinding works only once: when target is already cleared, another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
