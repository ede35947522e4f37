/*
 * Binds the withdrawal screen's views to fields of WithdrawalActivity and sends clicks on three of
 * them to the activity's single onclick method. The constructor looks up each view by id and casts
 * it to the field's type, and it attaches a debouncing click listener wherever a click handler is
 * needed. unbind undoes this work by nulling those fields and detaching the listeners. Construct
 * the binding once, then call unbind once.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; setting it to null marks the bindings as already cleared.
   */
  public WithdrawalActivity target;

  /**
   * The clickable views are kept here so that unbind can still reach them after the target's
   * fields have been nulled.
   */
  public View alltixianView;

  public View saveView;

  public View gobackView;

  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tixian_wenan_tv = Utils.findRequiredViewAsType(source, R.id.tixian_wenan_tv, "field 'tixian_wenan_tv'", TextView.class);
    // This view is used both as a field and as a click source, so it is looked up once and then
    // cast, not searched for twice.
    view = Utils.findRequiredView(source, R.id.alltixian_tv, "field 'alltixian_tv' and method 'onclick'");
    target.alltixian_tv = Utils.castView(view, R.id.alltixian_tv, "field 'alltixian_tv'", TextView.class);
    alltixianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.aipayno_et = Utils.findRequiredViewAsType(source, R.id.aipayno_et, "field 'aipayno_et'", EditText.class);
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'save_tv' and method 'onclick'");
    target.save_tv = Utils.castView(view, R.id.save_tv, "field 'save_tv'", TextView.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // goback_iv only gets a click listener; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.goback_iv, "method 'onclick'");
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawalActivity target = this.target;
    // Without this check, a second unbind would fail later with a NullPointerException on the
    // already-nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tixian_wenan_tv = null;
    target.alltixian_tv = null;
    target.aipayno_et = null;
    target.save_tv = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer refer to the activity.
    alltixianView.setOnClickListener(null);
    alltixianView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
