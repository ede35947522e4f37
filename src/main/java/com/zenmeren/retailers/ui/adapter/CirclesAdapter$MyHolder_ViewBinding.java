/*
 * Binds the four views of a CirclesAdapter.MyHolder row to its fields and later clears them. The
 * constructor looks up each view in the source by resource id and casts it to the field's type.
 * unbind nulls the same fields and can run only once per binding.
 */
package com.zenmeren.retailers.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.widget.CircleImageView;

public class CirclesAdapter$MyHolder_ViewBinding implements Unbinder {
  public CirclesAdapter.MyHolder target;

  public CirclesAdapter$MyHolder_ViewBinding(CirclesAdapter.MyHolder target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when the id is missing or the view
    // has another type.
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.nickName_tv = Utils.findRequiredViewAsType(source, R.id.nickName_tv, "field 'nickName_tv'", TextView.class);
    target.header_iv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'header_iv'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    CirclesAdapter.MyHolder target = this.target;
    // A second unbind call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_img = null;
    target.title_tv = null;
    target.nickName_tv = null;
    target.header_iv = null;
  }
}
