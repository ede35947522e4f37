/*
 * Binds the store-management screen's views to the fields of its activity and sends clicks on ten
 * of them to the activity's single onclick(View) handler, which can tell them apart by the clicked
 * view's id. The constructor looks up each view in source by its resource id and casts it to the
 * type of the field it fills. It also keeps every clickable view in this object's own fields, so
 * unbind can later remove the listeners. unbind must run only once: it drops the reference to the
 * activity, and a second call throws IllegalStateException.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.contrarywind.view.WheelView;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.widget.CircleImageView;

/**
 * 店铺信息管理
 */


public class StoreManagementActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null, and a null value is how a later
   * call knows the bindings were already cleared.
   */
  public StoreManagementActivity target;

  /**
   * Clickable views are kept here, one per click target, so unbind can remove their listeners even
   * after it has cleared the activity's own fields.
   */
  public View viewGoback;

  public View viewBackBg;

  public View viewNotice;

  public View viewTouxiang;

  public View viewStart;

  public View viewEnd;

  public View viewSure;

  public View viewSave;

  public View viewChoosePeisong;

  /**
   * The cancel view is bound for its click only. No activity field receives it, so this is the
   * only reference to it that is kept.
   */
  public View viewCancel;

  /**
   * Every lookup uses the required variant. If the layout lacks an id, or the view there has a
   * different type, ButterKnife throws with the quoted description. The layout ids and the
   * activity's field types must therefore stay in step.
   */
  public StoreManagementActivity_ViewBinding(final StoreManagementActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.miaoshu_tv = Utils.findRequiredViewAsType(source, R.id.miaoshu_tv, "field 'miaoshu_tv'", TextView.class);
    // A clickable view is looked up once as a plain View, cast for the activity field, and stored
    // locally for unbind.
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    viewGoback = view;
    // DebouncingOnClickListener ignores a tap that arrives before the previous click has been
    // handled, so a quick double tap calls onclick once. Each listener passes on the tapped view
    // so onclick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_bg, "field 'back_bg' and method 'onclick'");
    // back_bg is held as a plain View in the activity, so no cast is needed.
    target.back_bg = view;
    viewBackBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notice_rl, "field 'notice_rl' and method 'onclick'");
    target.notice_rl = Utils.castView(view, R.id.notice_rl, "field 'notice_rl'", RelativeLayout.class);
    viewNotice = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.touxiang_rl, "field 'touxiang_rl' and method 'onclick'");
    target.touxiang_rl = Utils.castView(view, R.id.touxiang_rl, "field 'touxiang_rl'", RelativeLayout.class);
    viewTouxiang = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The avatar and the text, wheel and check-box views below are bound without any listener in
    // this class.
    target.userinfo_touxiang = Utils.findRequiredViewAsType(source, R.id.userinfo_touxiang, "field 'userinfo_touxiang'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.start_ll, "field 'start_ll' and method 'onclick'");
    target.start_ll = Utils.castView(view, R.id.start_ll, "field 'start_ll'", LinearLayout.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end_ll, "field 'end_ll' and method 'onclick'");
    target.end_ll = Utils.castView(view, R.id.end_ll, "field 'end_ll'", LinearLayout.class);
    viewEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.choose_starttime = Utils.findRequiredViewAsType(source, R.id.choose_starttime, "field 'choose_starttime'", TextView.class);
    target.choose_endtime = Utils.findRequiredViewAsType(source, R.id.choose_endtime, "field 'choose_endtime'", TextView.class);
    // The field name wheelView and the resource id wheelview differ in case. The lookup goes by
    // the id.
    target.wheelView = Utils.findRequiredViewAsType(source, R.id.wheelview, "field 'wheelView'", WheelView.class);
    target.choose_addresstype = Utils.findRequiredViewAsType(source, R.id.choose_addresstype, "field 'choose_addresstype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sure_tv' and method 'onclick'");
    target.sure_tv = Utils.castView(view, R.id.sure_tv, "field 'sure_tv'", TextView.class);
    viewSure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'save_tv' and method 'onclick'");
    target.save_tv = Utils.castView(view, R.id.save_tv, "field 'save_tv'", TextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", EditText.class);
    target.choose_type_ll = Utils.findRequiredViewAsType(source, R.id.choose_type_ll, "field 'choose_type_ll'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.choosepeisong_rl, "field 'choosepeisong_rl' and method 'onclick'");
    target.choosepeisong_rl = Utils.castView(view, R.id.choosepeisong_rl, "field 'choosepeisong_rl'", RelativeLayout.class);
    viewChoosePeisong = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.autoBusinessStatus_check = Utils.findRequiredViewAsType(source, R.id.autoBusinessStatus_check, "field 'autoBusinessStatus_check'", CheckBox.class);
    target.deliveryStatus_check = Utils.findRequiredViewAsType(source, R.id.deliveryStatus_check, "field 'deliveryStatus_check'", CheckBox.class);
    // The description names only the method because cancle_tv is not assigned to any activity
    // field.
    view = Utils.findRequiredView(source, R.id.cancle_tv, "method 'onclick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied to a local and nulled before any clearing, so a repeated call finds null
    // and throws instead of clearing twice.
    StoreManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the view fields drops the activity's references to the view tree. The activity must
    // not use these fields after unbind.
    target.title = null;
    target.name_tv = null;
    target.miaoshu_tv = null;
    target.goback_iv = null;
    target.back_bg = null;
    target.notice_rl = null;
    target.touxiang_rl = null;
    target.userinfo_touxiang = null;
    target.start_ll = null;
    target.end_ll = null;
    target.choose_starttime = null;
    target.choose_endtime = null;
    target.wheelView = null;
    target.choose_addresstype = null;
    target.sure_tv = null;
    target.save_tv = null;
    target.phone_et = null;
    target.choose_type_ll = null;
    target.choosepeisong_rl = null;
    target.autoBusinessStatus_check = null;
    target.deliveryStatus_check = null;

    // The listeners are removed too. Each anonymous listener captures target, so leaving it
    // attached would keep the activity reachable from the views.
    viewGoback.setOnClickListener(null);
    viewGoback = null;
    viewBackBg.setOnClickListener(null);
    viewBackBg = null;
    viewNotice.setOnClickListener(null);
    viewNotice = null;
    viewTouxiang.setOnClickListener(null);
    viewTouxiang = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewEnd.setOnClickListener(null);
    viewEnd = null;
    viewSure.setOnClickListener(null);
    viewSure = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
    viewChoosePeisong.setOnClickListener(null);
    viewChoosePeisong = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
