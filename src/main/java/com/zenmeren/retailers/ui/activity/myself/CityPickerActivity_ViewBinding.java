/*
 * ButterKnife binding used by ButterKnife.bind in CityPickerActivity. It stores the required
 * goback_iv view in the activity and sends debounced clicks to gobakc, while the list and letter
 * bar are found with findViewById instead. unbind clears the field and the listener, and throws if
 * run twice.
 */
package com.zenmeren.retailers.ui.activity.myself;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class CityPickerActivity_ViewBinding implements Unbinder {
  public CityPickerActivity target;

  /**
   * Held so unbind can detach its listener.
   */
  public View gobackView;

  public CityPickerActivity_ViewBinding(final CityPickerActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'gobakc'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gobakc();
      }
    });
  }

  @Override
  public void unbind() {
    CityPickerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goback_iv = null;

    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
