/*
 * Connects the views of one after-sales item row to the fields of AddPhotoAdapter.LineHolder, and
 * later detaches them. The constructor looks up each view by resource id inside the given row view
 * and stores it in the matching holder field. unbind sets every one of those fields back to null.
 * ButterKnife.bind in the holder's constructor reaches this class, so binding happens once per
 * created holder, before onBindViewHolder reads any field.
 */
package com.zenmeren.retailers.ui.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class AddPhotoAdapter$LineHolder_ViewBinding implements Unbinder {
    /**
     * The holder whose fields are filled. It is set to null by unbind, which is how a second
     * unbind call is detected.
     */
    public AddPhotoAdapter.LineHolder target;

    /**
     * Every lookup is required. If an id is missing from source, or a typed lookup finds a view of
     * another type, ButterKnife throws IllegalStateException naming the field from the quoted
     * description, so the constructor fails instead of leaving a null field to break later.
     */
    public AddPhotoAdapter$LineHolder_ViewBinding(AddPhotoAdapter.LineHolder target, View source) {
        this.target = target;

        target.car_goods_iv = Utils.findRequiredViewAsType(source, R.id.car_goods_iv, "field 'car_goods_iv'", ImageView.class);
        target.car_goods_name = Utils.findRequiredViewAsType(source, R.id.car_goods_name, "field 'car_goods_name'", TextView.class);
        target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
        target.quantity_tv = Utils.findRequiredViewAsType(source, R.id.quantity_tv, "field 'quantity_tv'", TextView.class);
        // delete_view, add_view and line are only used as plain View click targets or a separator,
        // so they use the untyped lookup.
        target.delete_view = Utils.findRequiredView(source, R.id.delete_view, "field 'delete_view'");
        target.add_view = Utils.findRequiredView(source, R.id.add_view, "field 'add_view'");
        target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
        target.count_et = Utils.findRequiredViewAsType(source, R.id.count_et, "field 'count_et'", EditText.class);
        // All six layout, image and delete-button groups must exist in the row layout, even when a
        // row shows fewer pictures, because every lookup is required. The adapter hides the unused
        // ones at bind time.
        target.jyb_add_photo = Utils.findRequiredViewAsType(source, R.id.jyb_add_photo, "field 'jyb_add_photo'", RelativeLayout.class);
        target.jyb_img_layout1 = Utils.findRequiredViewAsType(source, R.id.jyb_img_layout1, "field 'jyb_img_layout1'", RelativeLayout.class);
        target.jyb_img_layout2 = Utils.findRequiredViewAsType(source, R.id.jyb_img_layout2, "field 'jyb_img_layout2'", RelativeLayout.class);
        target.jyb_img_layout3 = Utils.findRequiredViewAsType(source, R.id.jyb_img_layout3, "field 'jyb_img_layout3'", RelativeLayout.class);
        target.jyb_img_layout4 = Utils.findRequiredViewAsType(source, R.id.jyb_img_layout4, "field 'jyb_img_layout4'", RelativeLayout.class);
        target.jyb_img_layout5 = Utils.findRequiredViewAsType(source, R.id.jyb_img_layout5, "field 'jyb_img_layout5'", RelativeLayout.class);
        target.jyb_img_layout6 = Utils.findRequiredViewAsType(source, R.id.jyb_img_layout6, "field 'jyb_img_layout6'", RelativeLayout.class);
        target.jyb_img1 = Utils.findRequiredViewAsType(source, R.id.jyb_img1, "field 'jyb_img1'", ImageView.class);
        target.jyb_img2 = Utils.findRequiredViewAsType(source, R.id.jyb_img2, "field 'jyb_img2'", ImageView.class);
        target.jyb_img3 = Utils.findRequiredViewAsType(source, R.id.jyb_img3, "field 'jyb_img3'", ImageView.class);
        target.jyb_img4 = Utils.findRequiredViewAsType(source, R.id.jyb_img4, "field 'jyb_img4'", ImageView.class);
        target.jyb_img5 = Utils.findRequiredViewAsType(source, R.id.jyb_img5, "field 'jyb_img5'", ImageView.class);
        target.jyb_img6 = Utils.findRequiredViewAsType(source, R.id.jyb_img6, "field 'jyb_img6'", ImageView.class);
        target.dele_img1 = Utils.findRequiredViewAsType(source, R.id.dele_img1, "field 'dele_img1'", ImageView.class);
        target.dele_img2 = Utils.findRequiredViewAsType(source, R.id.dele_img2, "field 'dele_img2'", ImageView.class);
        target.dele_img3 = Utils.findRequiredViewAsType(source, R.id.dele_img3, "field 'dele_img3'", ImageView.class);
        target.dele_img4 = Utils.findRequiredViewAsType(source, R.id.dele_img4, "field 'dele_img4'", ImageView.class);
        target.dele_img5 = Utils.findRequiredViewAsType(source, R.id.dele_img5, "field 'dele_img5'", ImageView.class);
        target.dele_img6 = Utils.findRequiredViewAsType(source, R.id.dele_img6, "field 'dele_img6'", ImageView.class);
    }

    @Override
    public void unbind() {
        // target is read and cleared before the fields are touched. A second call therefore finds
        // null and throws instead of passing silently.
        AddPhotoAdapter.LineHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the holder's references to this row's views.
        target.car_goods_iv = null;
        target.car_goods_name = null;
        target.price_tv = null;
        target.quantity_tv = null;
        target.delete_view = null;
        target.add_view = null;
        target.line = null;
        target.count_et = null;
        target.jyb_add_photo = null;
        target.jyb_img_layout1 = null;
        target.jyb_img_layout2 = null;
        target.jyb_img_layout3 = null;
        target.jyb_img_layout4 = null;
        target.jyb_img_layout5 = null;
        target.jyb_img_layout6 = null;
        target.jyb_img1 = null;
        target.jyb_img2 = null;
        target.jyb_img3 = null;
        target.jyb_img4 = null;
        target.jyb_img5 = null;
        target.jyb_img6 = null;
        target.dele_img1 = null;
        target.dele_img2 = null;
        target.dele_img3 = null;
        target.dele_img4 = null;
        target.dele_img5 = null;
        target.dele_img6 = null;
    }
}
