/*
 * Wires the views of MyCircleActivity's layout into its fields and sends clicks on three of them
 * to the activity's methods; unbind undoes all of that. The constructor looks up each view by id
 * in the source view and throws if one is missing or of the wrong type. For the back image, the
 * zan_ll row and the comment_ll row, it keeps the view in its own field so that unbind can later
 * detach the listener. unbind must run at most once: it clears target first, so a second call
 * throws, and it nulls every bound field on the activity.
 */
package com.zenmeren.retailers.ui.activity.circle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.widget.RoundCornerImageView;

public class MyCircleActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets it to null, which is how a repeated unbind
   * is detected.
   */
  public MyCircleActivity target;

  public View viewGobackIv;

  public View viewZanLl;

  public View viewCommentLl;

  public MyCircleActivity_ViewBinding(final MyCircleActivity target, View source) {
    this.target = target;

    View view;
    // One view object serves as the field value, the stored reference and the click source, so the
    // description string names both the field and the method it feeds.
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'gobakc'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    viewGobackIv = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap does not run gobakc twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gobakc();
      }
    });
    target.bg_iv = Utils.findRequiredViewAsType(source, R.id.bg_iv, "field 'bg_iv'", ImageView.class);
    target.touxiang_iv = Utils.findRequiredViewAsType(source, R.id.touxiang_iv, "field 'touxiang_iv'", RoundCornerImageView.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.vp_CircleList = Utils.findRequiredViewAsType(source, R.id.vp_Circle, "field 'vp_CircleList'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.zan_ll, "field 'zan_ll' and method 'zan_ll'");
    target.zan_ll = Utils.castView(view, R.id.zan_ll, "field 'zan_ll'", LinearLayout.class);
    viewZanLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.zan_ll();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_ll, "field 'comment_ll' and method 'comment_ll'");
    target.comment_ll = Utils.castView(view, R.id.comment_ll, "field 'comment_ll'", LinearLayout.class);
    viewCommentLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.comment_ll();
      }
    });
    target.comment_num_tv = Utils.findRequiredViewAsType(source, R.id.comment_num_tv, "field 'comment_num_tv'", TextView.class);
    target.zan_num_tv = Utils.findRequiredViewAsType(source, R.id.zan_num_tv, "field 'zan_num_tv'", TextView.class);
    target.popmain = Utils.findRequiredViewAsType(source, R.id.popmain, "field 'popmain'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MyCircleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goback_iv = null;
    target.bg_iv = null;
    target.touxiang_iv = null;
    target.xTablayout = null;
    target.vp_CircleList = null;
    target.zan_ll = null;
    target.comment_ll = null;
    target.comment_num_tv = null;
    target.zan_num_tv = null;
    target.popmain = null;

    // Listeners are removed through the stored views rather than the activity fields, because
    // those fields were already nulled above.
    viewGobackIv.setOnClickListener(null);
    viewGobackIv = null;
    viewZanLl.setOnClickListener(null);
    viewZanLl = null;
    viewCommentLl.setOnClickListener(null);
    viewCommentLl = null;
  }
}
