/*
 * Connects a GalleryPhotoAdapter.Holder's name label, border layout, checkbox and image to the
 * views in its row. Each view is found by resource id and checked against its class. unbind clears
 * all four fields and, having nulled target, refuses to run again.
 */
package com.zenmeren.retailers.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class GalleryPhotoAdapter$Holder_ViewBinding implements Unbinder {
  public GalleryPhotoAdapter.Holder target;

  public GalleryPhotoAdapter$Holder_ViewBinding(GalleryPhotoAdapter.Holder target, View source) {
    this.target = target;

    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    // borde_rl is the layout whose background the adapter swaps to show selection, so it must be a
    // RelativeLayout here.
    target.borde_rl = Utils.findRequiredViewAsType(source, R.id.borde_rl, "field 'borde_rl'", RelativeLayout.class);
    target.photo_checkbox = Utils.findRequiredViewAsType(source, R.id.photo_checkbox, "field 'photo_checkbox'", CheckBox.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    GalleryPhotoAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name_tv = null;
    target.borde_rl = null;
    target.photo_checkbox = null;
    target.img = null;
  }
}
