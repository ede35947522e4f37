/*
 * Wires a CapitalDetailsActivity's fields to the views found by id under the given root view, and
 * sends clicks on the date-choice row and the back icon to its onclick method. The constructor
 * fills every field and keeps the two clickable views so that unbind can later detach their
 * listeners. unbind clears the activity's fields and listeners, and calling it a second time
 * throws.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CapitalDetailsActivity_ViewBinding implements Unbinder {
  public CapitalDetailsActivity target;

  public View choosedataView;

  public View gobackView;

  public CapitalDetailsActivity_ViewBinding(final CapitalDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view has the wrong
    // type, and the quoted text names the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.no_addlist_ll = Utils.findRequiredViewAsType(source, R.id.no_addlist_ll, "field 'no_addlist_ll'", LinearLayout.class);
    target.total_tv = Utils.findRequiredViewAsType(source, R.id.total_tv, "field 'total_tv'", TextView.class);
    // The lookup and the cast are separate steps so the same View can be stored in the field and
    // also kept in choosedataView for unbind.
    view = Utils.findRequiredView(source, R.id.choosedata_ll, "field 'choosedata_ll' and method 'onclick'");
    target.choosedata_ll = Utils.castView(view, R.id.choosedata_ll, "field 'choosedata_ll'", LinearLayout.class);
    choosedataView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before it forwards one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both clickable views call the same onclick, so onclick has to tell them apart by the id
        // of the passed view.
        target.onclick(p0);
      }
    });
    target.choosedata_tv = Utils.findRequiredViewAsType(source, R.id.choosedata_tv, "field 'choosedata_tv'", TextView.class);
    target.tixian_recycleview = Utils.findRequiredViewAsType(source, R.id.tixian_recycleview, "field 'tixian_recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CapitalDetailsActivity target = this.target;
    // A null target marks bindings that were already cleared, so a repeat call fails here instead
    // of touching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.no_addlist_ll = null;
    target.total_tv = null;
    target.choosedata_ll = null;
    target.choosedata_tv = null;
    target.tixian_recycleview = null;
    target.goback_iv = null;
    target.smartRefreshLayout = null;

    // Listeners are removed through the views kept by this binding, because the activity's fields
    // were nulled just above; this stops the anonymous listeners from still referencing the
    // activity.
    choosedataView.setOnClickListener(null);
    choosedataView = null;
    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
