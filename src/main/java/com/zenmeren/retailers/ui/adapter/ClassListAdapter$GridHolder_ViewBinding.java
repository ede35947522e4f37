/*
 * Attaches the four views of a ClassListAdapter.GridHolder row to its fields by resource id and
 * releases them again. Each lookup requires the view to exist in the inflated layout and to match
 * the field's type.
 */
package com.zenmeren.retailers.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class ClassListAdapter$GridHolder_ViewBinding implements Unbinder {
  public ClassListAdapter.GridHolder target;

  public ClassListAdapter$GridHolder_ViewBinding(ClassListAdapter.GridHolder target, View source) {
    this.target = target;

    // The quoted field name is used only in the error raised when the id is missing or the view
    // type differs.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.prive_tv = Utils.findRequiredViewAsType(source, R.id.prive_tv, "field 'prive_tv'", TextView.class);
    target.zuigao_jiangli_tv = Utils.findRequiredViewAsType(source, R.id.zuigao_jiangli_tv, "field 'zuigao_jiangli_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassListAdapter.GridHolder target = this.target;
    // The target is cleared first, so a repeated call throws IllegalStateException rather than
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.tv_num = null;
    target.prive_tv = null;
    target.zuigao_jiangli_tv = null;
  }
}
