/*
 * Connects the eight view fields of a CommodityManagementGroupAdapter.Holder to the child views of
 * one row, and later clears them. The constructor looks up each field's resource id under source
 * and checks that the view has the expected type. ButterKnife.bind in the Holder constructor finds
 * this class by its name and runs the constructor. unbind hands the fields back as nulls and may
 * run only once for each binding.
 */
package com.zenmeren.retailers.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class CommodityManagementGroupAdapter$Holder_ViewBinding implements Unbinder {
  public CommodityManagementGroupAdapter.Holder target;

  public CommodityManagementGroupAdapter$Holder_ViewBinding(CommodityManagementGroupAdapter.Holder target,
      View source) {
    // The holder is kept so that unbind can reach the same fields later.
    this.target = target;

    // Each lookup fails at once if the row layout lacks that id or the view has a different class,
    // so a layout and its holder must change together.
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.edit_tv = Utils.findRequiredViewAsType(source, R.id.edit_tv, "field 'edit_tv'", TextView.class);
    target.add_pro = Utils.findRequiredViewAsType(source, R.id.add_pro, "field 'add_pro'", TextView.class);
    target.delete_tv = Utils.findRequiredViewAsType(source, R.id.delete_tv, "field 'delete_tv'", TextView.class);
    target.count_tv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'count_tv'", TextView.class);
    target.delete_ll = Utils.findRequiredViewAsType(source, R.id.delete_ll, "field 'delete_ll'", LinearLayout.class);
    target.toup_iv = Utils.findRequiredViewAsType(source, R.id.toup_iv, "field 'toup_iv'", ImageView.class);
    target.todown_iv = Utils.findRequiredViewAsType(source, R.id.todown_iv, "field 'todown_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    CommodityManagementGroupAdapter.Holder target = this.target;
    // A second unbind call lands here, because the line below has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so even a partial unbind counts as done.
    this.target = null;

    target.name_tv = null;
    target.edit_tv = null;
    target.add_pro = null;
    target.delete_tv = null;
    target.count_tv = null;
    target.delete_ll = null;
    target.toup_iv = null;
    target.todown_iv = null;
  }
}
