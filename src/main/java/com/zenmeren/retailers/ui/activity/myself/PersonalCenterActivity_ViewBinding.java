/*
 * Connects PersonalCenterActivity's fields to views in a layout and routes taps to its handler
 * methods, using ButterKnife helpers. The constructor looks up each view by id, failing when a
 * required view is absent or of the wrong type. It also sets a DebouncingOnClickListener on each
 * of the seven clickable views, which calls the matching activity method. Those seven views are
 * kept in fields so unbind can later remove their listeners, and unbind also clears the activity's
 * view fields; it may run only once.
 */
package com.zenmeren.retailers.ui.activity.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.widget.CircleImageView;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null here means unbind has already run.
   */
  public PersonalCenterActivity target;

  public View viewGobackIv;

  public View viewChoosegenderRl;

  public View viewParentInvitationCodeRl;

  public View viewEditnameRl;

  public View viewLoginOut;

  public View viewTouxiangRl;

  public View viewTobangingwexinRl;

  /**
   * source is the root searched for every id. Each view tied to a method is fetched with
   * findRequiredView, stored in target through castView with a type check, and kept in a view
   * field for unbind. The error texts name the field and method, so a failed lookup points to the
   * matching annotation.
   */
  public PersonalCenterActivity_ViewBinding(final PersonalCenterActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'gobakc'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    viewGobackIv = view;
    // DebouncingOnClickListener filters out repeated taps that arrive in quick succession, so
    // gobakc is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gobakc();
      }
    });
    view = Utils.findRequiredView(source, R.id.choosegender_rl, "field 'choosegender_rl' and method 'choosegender'");
    target.choosegender_rl = Utils.castView(view, R.id.choosegender_rl, "field 'choosegender_rl'", RelativeLayout.class);
    viewChoosegenderRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosegender();
      }
    });
    // No type cast here, because back_bg is declared as a plain View.
    target.back_bg = Utils.findRequiredView(source, R.id.back_bg, "field 'back_bg'");
    target.gengal_tv = Utils.findRequiredViewAsType(source, R.id.gengal_tv, "field 'gengal_tv'", TextView.class);
    target.parentInvitationCode_tv = Utils.findRequiredViewAsType(source, R.id.parentInvitationCode_tv, "field 'parentInvitationCode_tv'", TextView.class);
    target.weixin_tv = Utils.findRequiredViewAsType(source, R.id.weixin_tv, "field 'weixin_tv'", TextView.class);
    target.nickName = Utils.findRequiredViewAsType(source, R.id.nickName, "field 'nickName'", TextView.class);
    target.invitationCode_tv = Utils.findRequiredViewAsType(source, R.id.invitationCode_tv, "field 'invitationCode_tv'", TextView.class);
    target.phoneNumber_tv = Utils.findRequiredViewAsType(source, R.id.phoneNumber_tv, "field 'phoneNumber_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.login_out, "field 'login_out' and method 'login_out'");
    target.login_out = Utils.castView(view, R.id.login_out, "field 'login_out'", TextView.class);
    viewLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.login_out();
      }
    });
    view = Utils.findRequiredView(source, R.id.touxiang_rl, "field 'touxiang_rl' and method 'choosetouxiang'");
    target.touxiang_rl = Utils.castView(view, R.id.touxiang_rl, "field 'touxiang_rl'", RelativeLayout.class);
    viewTouxiangRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosetouxiang();
      }
    });
    target.userinfo_touxiang = Utils.findRequiredViewAsType(source, R.id.userinfo_touxiang, "field 'userinfo_touxiang'", CircleImageView.class);
    target.parentInvitationCode_iv = Utils.findRequiredViewAsType(source, R.id.parentInvitationCode_iv, "field 'parentInvitationCode_iv'", ImageView.class);
    target.phoneNumber_iv = Utils.findRequiredViewAsType(source, R.id.phoneNumber_iv, "field 'phoneNumber_iv'", ImageView.class);
    target.invitationCode_iv = Utils.findRequiredViewAsType(source, R.id.invitationCode_iv, "field 'invitationCode_iv'", ImageView.class);
    target.weixin_iv = Utils.findRequiredViewAsType(source, R.id.weixin_iv, "field 'weixin_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tobangingwexin_rl, "field 'tobangingwexin_rl' and method 'tobangingwexin_rl'");
    target.tobangingwexin_rl = Utils.castView(view, R.id.tobangingwexin_rl, "field 'tobangingwexin_rl'", RelativeLayout.class);
    viewTobangingwexinRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tobangingwexin_rl();
      }
    });
    view = Utils.findRequiredView(source, R.id.editname_rl, "field 'editname_rl' and method 'editname_rl'");
    target.editname_rl = Utils.castView(view, R.id.editname_rl, "field 'editname_rl'", RelativeLayout.class);
    viewEditnameRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editname_rl();
      }
    });
    view = Utils.findRequiredView(source, R.id.parentInvitationCode_rl, "field 'parentInvitationCode_rl' and method 'parentInvitationCode_rl'");
    target.parentInvitationCode_rl = Utils.castView(view, R.id.parentInvitationCode_rl, "field 'parentInvitationCode_rl'", RelativeLayout.class);
    viewParentInvitationCodeRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.parentInvitationCode_rl();
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call. The activity's fields are nulled first, then
   * the listeners are removed from the kept views.
   */
  @Override
  public void unbind() {
    PersonalCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.goback_iv = null;
    target.choosegender_rl = null;
    target.back_bg = null;
    target.gengal_tv = null;
    target.parentInvitationCode_tv = null;
    target.weixin_tv = null;
    target.nickName = null;
    target.invitationCode_tv = null;
    target.phoneNumber_tv = null;
    target.login_out = null;
    target.touxiang_rl = null;
    target.userinfo_touxiang = null;
    target.parentInvitationCode_iv = null;
    target.phoneNumber_iv = null;
    target.invitationCode_iv = null;
    target.weixin_iv = null;
    target.tobangingwexin_rl = null;
    target.editname_rl = null;
    target.parentInvitationCode_rl = null;

    // Removing each listener drops the anonymous class that holds the activity through the
    // captured target, so a tap after unbind no longer reaches it.
    viewGobackIv.setOnClickListener(null);
    viewGobackIv = null;
    viewChoosegenderRl.setOnClickListener(null);
    viewChoosegenderRl = null;
    viewLoginOut.setOnClickListener(null);
    viewLoginOut = null;
    viewTouxiangRl.setOnClickListener(null);
    viewTouxiangRl = null;
    viewTobangingwexinRl.setOnClickListener(null);
    viewTobangingwexinRl = null;
    viewEditnameRl.setOnClickListener(null);
    viewEditnameRl = null;
    viewParentInvitationCodeRl.setOnClickListener(null);
    viewParentInvitationCodeRl = null;
  }
}
