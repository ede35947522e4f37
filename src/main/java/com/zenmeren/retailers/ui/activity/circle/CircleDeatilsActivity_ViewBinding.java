/*
 * Binds the views of CircleDeatilsActivity's layout to that activity's public fields and routes
 * clicks on six of them to its handler methods. The constructor looks up each view by id under
 * source, checks its type and assigns it to the field. For each clickable view it also keeps its
 * own reference and installs a debounced listener that calls the matching target method. unbind
 * reverses this and may run only once: it nulls every target field, then detaches the six
 * listeners through the kept references.
 */
package com.zenmeren.retailers.ui.activity.circle;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.widget.CircleImageView;
import com.zenmeren.retailers.widget.CustomExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.to.aboomy.banner.Banner;

/**
 * The target is held only between construction and unbind; a null target is how unbind recognises
 * a second call.
 */
public class CircleDeatilsActivity_ViewBinding implements Unbinder {
  public CircleDeatilsActivity target;

  /**
   * Clickable views are kept in these fields, not read back from the target, because unbind clears
   * the target fields before it removes the listeners.
   */
  public View gobackView;

  public View proRlView;

  public View sendView;

  public View zanView;

  public View commentView;

  public View commentCardView;

  /**
   * Every id is searched under source. A missing id or a view of the wrong class makes the lookup
   * throw IllegalStateException carrying the quoted description, so a layout mismatch fails here
   * at bind time rather than later as a NullPointerException.
   */
  public CircleDeatilsActivity_ViewBinding(final CircleDeatilsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the untyped
    // View so it can be stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'gobakc'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    gobackView = view;
    // The debouncing listener drops a tap that arrives before it has re-enabled itself on the main
    // thread, so a quick double tap calls gobakc once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gobakc();
      }
    });
    target.touxiang_iv = Utils.findRequiredViewAsType(source, R.id.touxiang_iv, "field 'touxiang_iv'", CircleImageView.class);
    target.nickName_tv = Utils.findRequiredViewAsType(source, R.id.nickName_tv, "field 'nickName_tv'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.iv_img = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'iv_img'", ImageView.class);
    target.pro_title = Utils.findRequiredViewAsType(source, R.id.pro_title, "field 'pro_title'", TextView.class);
    target.prive_tv = Utils.findRequiredViewAsType(source, R.id.prive_tv, "field 'prive_tv'", TextView.class);
    target.zuigao_jiangli_tv = Utils.findRequiredViewAsType(source, R.id.zuigao_jiangli_tv, "field 'zuigao_jiangli_tv'", TextView.class);
    target.comment_num_tv = Utils.findRequiredViewAsType(source, R.id.comment_num_tv, "field 'comment_num_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pro_rl, "field 'pro_rl' and method 'pro_rl'");
    target.pro_rl = Utils.castView(view, R.id.pro_rl, "field 'pro_rl'", RelativeLayout.class);
    proRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.pro_rl();
      }
    });
    target.edit_rl = Utils.findRequiredViewAsType(source, R.id.edit_rl, "field 'edit_rl'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.expandablelistview = Utils.findRequiredViewAsType(source, R.id.expandablelistview, "field 'expandablelistview'", CustomExpandableListView.class);
    // rootView and back_bg are bound as plain View with no cast, so any view class under those ids
    // is accepted.
    target.rootView = Utils.findRequiredView(source, R.id.root_View, "field 'rootView'");
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.send_tv, "field 'send_tv' and method 'send_tv'");
    target.send_tv = Utils.castView(view, R.id.send_tv, "field 'send_tv'", TextView.class);
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.send_tv();
      }
    });
    target.comment_edit = Utils.findRequiredViewAsType(source, R.id.comment_edit, "field 'comment_edit'", EditText.class);
    target.back_bg = Utils.findRequiredView(source, R.id.back_bg, "field 'back_bg'");
    view = Utils.findRequiredView(source, R.id.zan_ll, "field 'zan_ll' and method 'zan_ll'");
    target.zan_ll = Utils.castView(view, R.id.zan_ll, "field 'zan_ll'", LinearLayout.class);
    zanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.zan_ll();
      }
    });
    view = Utils.findRequiredView(source, R.id.comment_ll, "field 'comment_ll' and method 'comment_ll'");
    target.comment_ll = Utils.castView(view, R.id.comment_ll, "field 'comment_ll'", LinearLayout.class);
    commentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.comment_ll();
      }
    });
    target.noMessage_ll = Utils.findRequiredViewAsType(source, R.id.noMessage_ll, "field 'noMessage_ll'", LinearLayout.class);
    // Same pattern as the other clickable views: the field gets the CardView, and the click goes
    // to the method of the same name.
    view = Utils.findRequiredView(source, R.id.comment_cardview, "field 'comment_cardview' and method 'comment_cardview'");
    target.comment_cardview = Utils.castView(view, R.id.comment_cardview, "field 'comment_cardview'", CardView.class);
    commentCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.comment_cardview();
      }
    });
    target.show_rl = Utils.findRequiredViewAsType(source, R.id.show_rl, "field 'show_rl'", RelativeLayout.class);
    target.like_num_tv = Utils.findRequiredViewAsType(source, R.id.like_num_tv, "field 'like_num_tv'", TextView.class);
    target.comment_count_tv = Utils.findRequiredViewAsType(source, R.id.comment_count_tv, "field 'comment_count_tv'", TextView.class);
    target.zan_iv_tv = Utils.findRequiredViewAsType(source, R.id.zan_iv_tv, "field 'zan_iv_tv'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    CircleDeatilsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so any later call fails at
    // the null check above.
    this.target = null;

    target.goback_iv = null;
    target.touxiang_iv = null;
    target.nickName_tv = null;
    target.title_tv = null;
    target.content_tv = null;
    target.iv_img = null;
    target.pro_title = null;
    target.prive_tv = null;
    target.zuigao_jiangli_tv = null;
    target.comment_num_tv = null;
    target.pro_rl = null;
    target.edit_rl = null;
    target.smartRefreshLayout = null;
    target.expandablelistview = null;
    target.rootView = null;
    target.rl = null;
    target.send_tv = null;
    target.comment_edit = null;
    target.back_bg = null;
    target.zan_ll = null;
    target.comment_ll = null;
    target.noMessage_ll = null;
    target.comment_cardview = null;
    target.show_rl = null;
    target.like_num_tv = null;
    target.comment_count_tv = null;
    target.zan_iv_tv = null;
    target.banner = null;

    // Removing each listener stops the view from keeping the anonymous listener alive, and with it
    // the captured activity.
    gobackView.setOnClickListener(null);
    gobackView = null;
    proRlView.setOnClickListener(null);
    proRlView = null;
    sendView.setOnClickListener(null);
    sendView = null;
    zanView.setOnClickListener(null);
    zanView = null;
    commentView.setOnClickListener(null);
    commentView = null;
    commentCardView.setOnClickListener(null);
    commentCardView = null;
  }
}
