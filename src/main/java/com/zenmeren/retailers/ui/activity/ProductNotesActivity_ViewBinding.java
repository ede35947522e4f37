/*
 * Connects ProductNotesActivity to four views in its layout: title, goback_iv, home_layout and
 * smartRefreshLayout. goback_iv also gets a debounced click listener that calls the activity's
 * gobakc(), and its view is kept in gobackView. unbind nulls the four fields and removes that
 * listener; a second call throws IllegalStateException.
 */
package com.zenmeren.retailers.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductNotesActivity_ViewBinding implements Unbinder {
  public ProductNotesActivity target;

  public View gobackView;

  public ProductNotesActivity_ViewBinding(final ProductNotesActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The lookup message names both the field and gobakc, because one view serves both bindings.
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'gobakc'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gobakc();
      }
    });
    target.home_layout = Utils.findRequiredViewAsType(source, R.id.home_layout, "field 'home_layout'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProductNotesActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails at this check instead of
    // touching the nulled fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.goback_iv = null;
    target.home_layout = null;
    target.smartRefreshLayout = null;

    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
