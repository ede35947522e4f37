/*
 * Connects the views of one collected-product row to the fields of CollectListAdapter.LineHolder,
 * and releases them later through ButterKnife's Unbinder. The constructor runs when LineHolder
 * calls ButterKnife.bind, and it looks up each field's view by id in the row view. unbind clears
 * the same eight fields. The held target is the only state the two methods share, and it lets
 * unbind run just once.
 */
package com.zenmeren.retailers.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class CollectListAdapter$LineHolder_ViewBinding implements Unbinder {
  public CollectListAdapter.LineHolder target;

  /**
   * Each lookup needs the id to exist in source with a view of the stated class. ButterKnife puts
   * the quoted field name into the exception it throws when a required view is absent.
   */
  public CollectListAdapter$LineHolder_ViewBinding(CollectListAdapter.LineHolder target,
      View source) {
    this.target = target;

    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.prive_tv = Utils.findRequiredViewAsType(source, R.id.prive_tv, "field 'prive_tv'", TextView.class);
    target.zuigao_jiangli_tv = Utils.findRequiredViewAsType(source, R.id.zuigao_jiangli_tv, "field 'zuigao_jiangli_tv'", TextView.class);
    target.isEffect_tv = Utils.findRequiredViewAsType(source, R.id.isEffect_tv, "field 'isEffect_tv'", TextView.class);
    target.delete_tv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'delete_tv'", TextView.class);
    target.price_ll = Utils.findRequiredViewAsType(source, R.id.price_ll, "field 'price_ll'", LinearLayout.class);
    target.delete_ll = Utils.findRequiredViewAsType(source, R.id.delete_ll, "field 'delete_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CollectListAdapter.LineHolder target = this.target;
    // A second call finds target already null and throws, so each binding can be released at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder reference is dropped first; after that this binding keeps nothing of the holder
    // alive.
    this.target = null;

    target.mIvImg = null;
    target.tv_num = null;
    target.prive_tv = null;
    target.zuigao_jiangli_tv = null;
    target.isEffect_tv = null;
    target.delete_tv = null;
    target.price_ll = null;
    target.delete_ll = null;
  }
}
