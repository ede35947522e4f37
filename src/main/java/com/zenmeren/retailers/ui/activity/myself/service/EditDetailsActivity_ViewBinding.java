/*
 * Connects EditDetailsActivity's fields and click handlers to views inside source. The constructor
 * looks up each required view by id, casts it and stores it on the activity, and it routes clicks
 * on the back, confirm and type views to gobakc, onclick and choosetype_ll. The three clickable
 * views are kept so unbind can clear the fields and detach their listeners.
 */
package com.zenmeren.retailers.ui.activity.myself.service;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class EditDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null marks the bindings as already cleared.
   */
  public EditDetailsActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  public View viewGoback;

  public View viewConfir;

  public View viewChooseType;

  public EditDetailsActivity_ViewBinding(final EditDetailsActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws if the id is missing or has the wrong type, and
    // it uses the quoted text in the error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Found and cast in two steps because the same view also needs a click listener.
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'gobakc'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    viewGoback = view;
    // DebouncingOnClickListener drops repeated clicks that come in close together, so a double tap
    // does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gobakc();
      }
    });
    view = Utils.findRequiredView(source, R.id.confir_tv, "field 'confir_tv' and method 'onclick'");
    target.confir_tv = Utils.castView(view, R.id.confir_tv, "field 'confir_tv'", TextView.class);
    viewConfir = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on because onclick switches on its id.
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.choosetype_ll, "field 'choosetype_ll' and method 'choosetype_ll'");
    target.choosetype_ll = Utils.castView(view, R.id.choosetype_ll, "field 'choosetype_ll'", LinearLayout.class);
    viewChooseType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choosetype_ll();
      }
    });
    target.choose_type_tv = Utils.findRequiredViewAsType(source, R.id.choose_type_tv, "field 'choose_type_tv'", TextView.class);
    target.type_name = Utils.findRequiredViewAsType(source, R.id.type_name, "field 'type_name'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
    target.recyclerView_sales = Utils.findRequiredViewAsType(source, R.id.recyclerView_sales, "field 'recyclerView_sales'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EditDetailsActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the guard above trips on any later call.
    this.target = null;

    target.title = null;
    target.goback_iv = null;
    target.confir_tv = null;
    target.choosetype_ll = null;
    target.choose_type_tv = null;
    target.type_name = null;
    target.price_tv = null;
    target.edit_content = null;
    target.recyclerView_sales = null;

    viewGoback.setOnClickListener(null);
    viewGoback = null;
    viewConfir.setOnClickListener(null);
    viewConfir = null;
    viewChooseType.setOnClickListener(null);
    viewChooseType = null;
  }
}
