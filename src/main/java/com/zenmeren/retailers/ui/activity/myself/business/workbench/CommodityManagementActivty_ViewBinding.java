/*
 * Wires a CommodityManagementActivty's fields to the views found by id under the given root view.
 * It sends clicks on the header text, the back icon and the back_bg overlay to the activity's
 * single onclick method. The three clickable views are kept so that unbind can remove their
 * listeners after it nulls every bound field. A second call to unbind throws.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenmeren.retailers.R;

public class CommodityManagementActivty_ViewBinding implements Unbinder {
  public CommodityManagementActivty target;

  public View cancleorderView;

  public View gobackView;

  public View backBgView;

  public CommodityManagementActivty_ViewBinding(final CommodityManagementActivty target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Every clickable view shares onclick, which tells them apart by the id of the view it
    // receives.
    view = Utils.findRequiredView(source, R.id.cancleorder_tv, "field 'cancleorder_tv' and method 'onclick'");
    target.cancleorder_tv = Utils.castView(view, R.id.cancleorder_tv, "field 'cancleorder_tv'", TextView.class);
    cancleorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.vpOrederList = Utils.findRequiredViewAsType(source, R.id.vp_project, "field 'vpOrederList'", ViewPager.class);
    // back_bg is stored as a plain View, so unlike the other clickable views it needs no cast.
    view = Utils.findRequiredView(source, R.id.back_bg, "field 'back_bg' and method 'onclick'");
    target.back_bg = view;
    backBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The popmain view is only stored in rootView and gets no listener.
    target.rootView = Utils.findRequiredView(source, R.id.popmain, "field 'rootView'");
  }

  @Override
  public void unbind() {
    CommodityManagementActivty target = this.target;
    // A null target means the bindings were already cleared, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cancleorder_tv = null;
    target.goback_iv = null;
    target.tablayout = null;
    target.vpOrederList = null;
    target.back_bg = null;
    target.rootView = null;

    // Listeners are removed through the views kept here because the activity's fields were already
    // nulled; after this, nothing in the views still references the activity.
    cancleorderView.setOnClickListener(null);
    cancleorderView = null;
    gobackView.setOnClickListener(null);
    gobackView = null;
    backBgView.setOnClickListener(null);
    backBgView = null;
  }
}
