/*
 * Connects a HomeAdapter.MyHolder to its grid cell view. The constructor looks up the image, name,
 * price and reward views by id and stores them in the holder's fields, and unbind clears all four
 * so the holder no longer references the view.
 */
package com.zenmeren.retailers.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class HomeAdapter$MyHolder_ViewBinding implements Unbinder {
  public HomeAdapter.MyHolder target;

  public HomeAdapter$MyHolder_ViewBinding(HomeAdapter.MyHolder target, View source) {
    this.target = target;

    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.prive_tv = Utils.findRequiredViewAsType(source, R.id.prive_tv, "field 'prive_tv'", TextView.class);
    target.zuigao_jiangli_tv = Utils.findRequiredViewAsType(source, R.id.zuigao_jiangli_tv, "field 'zuigao_jiangli_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeAdapter.MyHolder target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.tv_num = null;
    target.prive_tv = null;
    target.zuigao_jiangli_tv = null;
  }
}
