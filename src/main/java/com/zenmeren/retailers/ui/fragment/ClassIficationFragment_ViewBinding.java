/*
 * Butter Knife binding that finds the required popmain view in source and stores it on the
 * fragment. unbind clears that field and throws if it is called a second time.
 */
package com.zenmeren.retailers.ui.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class ClassIficationFragment_ViewBinding implements Unbinder {
  public ClassIficationFragment target;

  public ClassIficationFragment_ViewBinding(ClassIficationFragment target, View source) {
    this.target = target;

    target.popmain = Utils.findRequiredViewAsType(source, R.id.popmain, "field 'popmain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ClassIficationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.popmain = null;
  }
}
