/*
 * Connects the views of one collected-store row to the fields of
 * CollectStoreListAdapter.LineHolder, and frees them later through ButterKnife's Unbinder. The
 * constructor runs when the holder calls ButterKnife.bind; unbind clears the same seven fields.
 * The stored target links the two methods and lets unbind succeed only once.
 */
package com.zenmeren.retailers.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class CollectStoreListAdapter$LineHolder_ViewBinding implements Unbinder {
  public CollectStoreListAdapter.LineHolder target;

  /**
   * Every view is required: a missing id or a view of another class makes ButterKnife throw,
   * naming the quoted field. typeTv is looked up by the id tv_type rather than by its field name.
   */
  public CollectStoreListAdapter$LineHolder_ViewBinding(CollectStoreListAdapter.LineHolder target,
      View source) {
    this.target = target;

    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    target.isEffect_tv = Utils.findRequiredViewAsType(source, R.id.isEffect_tv, "field 'isEffect_tv'", TextView.class);
    target.delete_tv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'delete_tv'", TextView.class);
    target.price_ll = Utils.findRequiredViewAsType(source, R.id.price_ll, "field 'price_ll'", LinearLayout.class);
    target.delete_ll = Utils.findRequiredViewAsType(source, R.id.delete_ll, "field 'delete_ll'", LinearLayout.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'typeTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CollectStoreListAdapter.LineHolder target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.tv_num = null;
    target.isEffect_tv = null;
    target.delete_tv = null;
    target.price_ll = null;
    target.delete_ll = null;
    target.typeTv = null;
  }
}
