/*
 * Looks up the image, label and border layout of one thumbnail row by resource id and stores them
 * in AddProPhotoAdapter.Holder; unbind nulls them again. A missing id or a wrong view type makes
 * the lookup throw. A second unbind also throws, because target is cleared on the first.
 */
package com.zenmeren.retailers.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class AddProPhotoAdapter$Holder_ViewBinding implements Unbinder {
    public AddProPhotoAdapter.Holder target;

    public AddProPhotoAdapter$Holder_ViewBinding(AddProPhotoAdapter.Holder target, View source) {
        this.target = target;

        target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
        target.zhutu_tv = Utils.findRequiredViewAsType(source, R.id.zhutu_tv, "field 'zhutu_tv'", TextView.class);
        target.borde_rl = Utils.findRequiredViewAsType(source, R.id.borde_rl, "field 'borde_rl'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        AddProPhotoAdapter.Holder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv = null;
        target.zhutu_tv = null;
        target.borde_rl = null;
    }
}
