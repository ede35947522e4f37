/*
 * Looks up the five views of ApplySalesActivity in a source view, assigns them to its fields, and
 * sends clicks on the confirm and back views to confir_tv() and gobakc() through debouncing
 * listeners. Those two views are kept so that unbind can remove their listeners. unbind clears
 * every field and may run only once; a second call throws.
 */
package com.zenmeren.retailers.ui.activity.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.widget.CustomExpandableListView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ApplySalesActivity_ViewBinding implements Unbinder {
  public ApplySalesActivity target;

  public View confirmView;

  public View goBackView;

  public ApplySalesActivity_ViewBinding(final ApplySalesActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from the layout or the view has a
    // different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confir_tv, "field 'confir_tv' and method 'confir_tv'");
    target.confir_tv = Utils.castView(view, R.id.confir_tv, "field 'confir_tv'", TextView.class);
    confirmView = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // handled, so one tap gives one confirm.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.confir_tv();
      }
    });
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'gobakc'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    goBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gobakc();
      }
    });
    target.expandablelistview = Utils.findRequiredViewAsType(source, R.id.expandablelistview, "field 'expandablelistview'", CustomExpandableListView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ApplySalesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind fail at the check above instead of clearing
    // fields twice.
    this.target = null;

    target.title = null;
    target.confir_tv = null;
    target.goback_iv = null;
    target.expandablelistview = null;
    target.smartRefreshLayout = null;

    // Detaching the listeners stops the retained views from calling the activity once it has been
    // unbound.
    confirmView.setOnClickListener(null);
    confirmView = null;
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
