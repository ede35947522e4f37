/*
 * Connects the avatar, main image, nickname, time and content views of one comment row to
 * CommentListAdapter.LineHolder, and clears them through ButterKnife's Unbinder. Binding happens
 * once, when the holder is constructed; unbind nulls the same five fields and can run only once.
 */
package com.zenmeren.retailers.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.widget.CircleImageView;
import com.zenmeren.retailers.widget.RoundCornerImageView;

public class CommentListAdapter$LineHolder_ViewBinding implements Unbinder {
  public CommentListAdapter.LineHolder target;

  /**
   * The avatar and main image must be the custom CircleImageView and RoundCornerImageView classes;
   * any other view type under those ids makes the lookup throw.
   */
  public CommentListAdapter$LineHolder_ViewBinding(CommentListAdapter.LineHolder target,
      View source) {
    this.target = target;

    target.touxiang_iv = Utils.findRequiredViewAsType(source, R.id.touxiang_iv, "field 'touxiang_iv'", CircleImageView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", RoundCornerImageView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CommentListAdapter.LineHolder target = this.target;
    // A null target means unbind already ran, so a repeat call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.touxiang_iv = null;
    target.iv_img = null;
    target.nickName = null;
    target.time_tv = null;
    target.content_tv = null;
  }
}
