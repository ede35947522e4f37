/*
 * Binds the layout of AddProductActivity to the activity's view fields and sends every click on
 * the listed controls to its single onclick(View) handler. The constructor looks up each required
 * view under source, casts it to the field's declared type, and for clickable views also keeps a
 * private-use copy and installs a debouncing listener. unbind() undoes this in the reverse
 * direction: it nulls the activity's fields, then detaches and drops each stored clickable view.
 * The constructor must run before unbind(), and unbind() may run only once.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.widget.AspectRatioImageView;

public class AddProductActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written here; set to null by unbind() so a second unbind() call is
   * detected and rejected.
   */
  public AddProductActivity target;

  /**
   * These view fields exist only so unbind() can clear the click listeners set in the constructor;
   * views without a click handler are not kept here.
   */
  public View viewGobackIv;

  public View viewNoPhotoLl;

  public View viewDaodianLl;

  public View viewPeisongLl;

  public View viewMiaoshuRl;

  public View viewAddIv;

  public View viewDeleteView;

  public View viewAddView;

  public View viewSaveTv;

  public View viewToqianTv;

  public View viewHoutuiTv;

  public View viewBackBg;

  public View viewNewgroupRl;

  public View viewCategoryRl;

  public View viewDeletePhoto;

  public View viewEditIv;

  /**
   * All lookups run against source, normally the activity's content view, and each call throws if
   * its id is missing or has the wrong type, so a layout change that drops any of these ids fails
   * here at bind time rather than later with a null field.
   */
  public AddProductActivity_ViewBinding(AddProductActivity target, View source) {
    this.target = target;

    // The string argument is used only in the exception message when the view is missing or of the
    // wrong type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    View view;
    // Views that are both a field and a click target are found once as a plain View and cast
    // separately, so the same object can feed the field, the stored copy and the listener.
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    viewGobackIv = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // debounced click has re-enabled the shared flag, so two quick taps on any of these views
    // reach onclick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards to the same onclick, which must branch on v.getId() to tell the
        // controls apart.
        target.onclick(v);
      }
    });
    // The photo list is looked up only as a field and gets no click listener.
    target.photo_recycleview = Utils.findRequiredViewAsType(source, R.id.photo_recycleview, "field 'photo_recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.no_photo_ll, "field 'no_photo_ll' and method 'onclick'");
    target.no_photo_ll = Utils.castView(view, R.id.no_photo_ll, "field 'no_photo_ll'", LinearLayout.class);
    viewNoPhotoLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.daodian_ll, "field 'daodian_ll' and method 'onclick'");
    target.daodian_ll = Utils.castView(view, R.id.daodian_ll, "field 'daodian_ll'", LinearLayout.class);
    viewDaodianLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.peisong_ll, "field 'peisong_ll' and method 'onclick'");
    target.peisong_ll = Utils.castView(view, R.id.peisong_ll, "field 'peisong_ll'", LinearLayout.class);
    viewPeisongLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The three checkboxes and add_ll are plain fields with no click listener, so their state is
    // read or set by the activity itself.
    target.daodian_checkbox = Utils.findRequiredViewAsType(source, R.id.daodian_checkbox, "field 'daodian_checkbox'", CheckBox.class);
    target.peisong_checkbox = Utils.findRequiredViewAsType(source, R.id.peisong_checkbox, "field 'peisong_checkbox'", CheckBox.class);
    target.nopeisong_checkbox = Utils.findRequiredViewAsType(source, R.id.nopeisong_checkbox, "field 'nopeisong_checkbox'", CheckBox.class);
    target.add_ll = Utils.findRequiredViewAsType(source, R.id.add_ll, "field 'add_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.miaoshu_rl, "field 'miaoshu_rl' and method 'onclick'");
    target.miaoshu_rl = Utils.castView(view, R.id.miaoshu_rl, "field 'miaoshu_rl'", RelativeLayout.class);
    viewMiaoshuRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_iv, "field 'add_iv' and method 'onclick'");
    target.add_iv = Utils.castView(view, R.id.add_iv, "field 'add_iv'", ImageView.class);
    viewAddIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // delete_view has no cast because the activity field is typed as a plain View; any view type
    // with this id is accepted.
    view = Utils.findRequiredView(source, R.id.delete_view, "field 'delete_view' and method 'onclick'");
    target.delete_view = view;
    viewDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // add_view, like delete_view, is stored uncast, so its field must stay typed as View for this
    // assignment to compile.
    view = Utils.findRequiredView(source, R.id.add_view, "field 'add_view' and method 'onclick'");
    target.add_view = view;
    viewAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // The count, price and name inputs are bound only for reading and writing text; none of them
    // gets a click listener.
    target.count_et = Utils.findRequiredViewAsType(source, R.id.count_et, "field 'count_et'", EditText.class);
    target.price_et = Utils.findRequiredViewAsType(source, R.id.price_et, "field 'price_et'", EditText.class);
    target.storename_et = Utils.findRequiredViewAsType(source, R.id.storename_et, "field 'storename_et'", EditText.class);
    target.buhuo_ck = Utils.findRequiredViewAsType(source, R.id.buhuo_ck, "field 'buhuo_ck'", CheckBox.class);
    target.miaoshu_tv = Utils.findRequiredViewAsType(source, R.id.miaoshu_tv, "field 'miaoshu_tv'", TextView.class);
    target.group_name_tv = Utils.findRequiredViewAsType(source, R.id.group_name_tv, "field 'group_name_tv'", TextView.class);
    target.fenlei_tv = Utils.findRequiredViewAsType(source, R.id.fenlei_tv, "field 'fenlei_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'save_tv' and method 'onclick'");
    target.save_tv = Utils.castView(view, R.id.save_tv, "field 'save_tv'", TextView.class);
    viewSaveTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.toqian_tv, "field 'toqian_tv' and method 'onclick'");
    target.toqian_tv = Utils.castView(view, R.id.toqian_tv, "field 'toqian_tv'", TextView.class);
    viewToqianTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.houtui_tv, "field 'houtui_tv' and method 'onclick'");
    target.houtui_tv = Utils.castView(view, R.id.houtui_tv, "field 'houtui_tv'", TextView.class);
    viewHoutuiTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // back_bg is stored uncast and also gets the shared click listener, so taps on it reach
    // onclick like those on the buttons.
    view = Utils.findRequiredView(source, R.id.back_bg, "field 'back_bg' and method 'onclick'");
    target.back_bg = view;
    viewBackBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // show_iv is cast to the app's AspectRatioImageView, so the layout must use that class for
    // this id or binding throws.
    target.show_iv = Utils.findRequiredViewAsType(source, R.id.show_iv, "field 'show_iv'", AspectRatioImageView.class);
    view = Utils.findRequiredView(source, R.id.newgroup_rl, "field 'newgroup_rl' and method 'onclick'");
    target.newgroup_rl = Utils.castView(view, R.id.newgroup_rl, "field 'newgroup_rl'", RelativeLayout.class);
    viewNewgroupRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.category_rl, "field 'category_rl' and method 'onclick'");
    target.category_rl = Utils.castView(view, R.id.category_rl, "field 'category_rl'", RelativeLayout.class);
    viewCategoryRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_photo, "field 'delete_photo' and method 'onclick'");
    target.delete_photo = Utils.castView(view, R.id.delete_photo, "field 'delete_photo'", ImageView.class);
    viewDeletePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    // edit_iv is the last view bound; adding a new clickable view needs a matching field, lookup,
    // listener and cleanup line in unbind().
    view = Utils.findRequiredView(source, R.id.edit_iv, "field 'edit_iv' and method 'onclick'");
    target.edit_iv = Utils.castView(view, R.id.edit_iv, "field 'edit_iv'", ImageView.class);
    viewEditIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing the field, so the rest of the method can still
    // reach the activity.
    AddProductActivity target = this.target;
    // A second unbind() finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the activity's fields to null drops its references to the views once the layout is
    // no longer in use.
    target.title = null;
    target.goback_iv = null;
    target.photo_recycleview = null;
    target.no_photo_ll = null;
    target.daodian_ll = null;
    target.peisong_ll = null;
    target.daodian_checkbox = null;
    target.peisong_checkbox = null;
    target.nopeisong_checkbox = null;
    target.add_ll = null;
    target.miaoshu_rl = null;
    target.add_iv = null;
    target.delete_view = null;
    target.add_view = null;
    target.count_et = null;
    target.price_et = null;
    target.storename_et = null;
    target.buhuo_ck = null;
    target.miaoshu_tv = null;
    target.group_name_tv = null;
    target.fenlei_tv = null;
    target.save_tv = null;
    target.toqian_tv = null;
    target.houtui_tv = null;
    target.back_bg = null;
    target.show_iv = null;
    target.newgroup_rl = null;
    target.category_rl = null;
    target.delete_photo = null;
    target.edit_iv = null;

    // Each stored view loses its listener before the reference is dropped, so the listeners stop
    // forwarding to the activity; this assumes the constructor completed and left all these fields
    // non-null.
    viewGobackIv.setOnClickListener(null);
    viewGobackIv = null;
    viewNoPhotoLl.setOnClickListener(null);
    viewNoPhotoLl = null;
    viewDaodianLl.setOnClickListener(null);
    viewDaodianLl = null;
    viewPeisongLl.setOnClickListener(null);
    viewPeisongLl = null;
    viewMiaoshuRl.setOnClickListener(null);
    viewMiaoshuRl = null;
    viewAddIv.setOnClickListener(null);
    viewAddIv = null;
    viewDeleteView.setOnClickListener(null);
    viewDeleteView = null;
    viewAddView.setOnClickListener(null);
    viewAddView = null;
    viewSaveTv.setOnClickListener(null);
    viewSaveTv = null;
    viewToqianTv.setOnClickListener(null);
    viewToqianTv = null;
    viewHoutuiTv.setOnClickListener(null);
    viewHoutuiTv = null;
    viewBackBg.setOnClickListener(null);
    viewBackBg = null;
    viewNewgroupRl.setOnClickListener(null);
    viewNewgroupRl = null;
    viewCategoryRl.setOnClickListener(null);
    viewCategoryRl = null;
    viewDeletePhoto.setOnClickListener(null);
    viewDeletePhoto = null;
    viewEditIv.setOnClickListener(null);
    viewEditIv = null;
  }
}
