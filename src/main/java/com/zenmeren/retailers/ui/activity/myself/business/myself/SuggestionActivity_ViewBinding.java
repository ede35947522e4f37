/*
 * Binds SuggestionActivity's view fields to their layout ids and attaches click listeners that
 * forward every click to the activity's onclick method. The constructor does all the binding in
 * one pass, and unbind reverses it by clearing the activity's fields and detaching the listeners.
 * Six clickable views are kept in fields of their own so unbind can reach them.
 */
package com.zenmeren.retailers.ui.activity.myself.business.myself;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

/**
 * Creating an instance performs the binding; unbind may then be called once.
 */
public class SuggestionActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also marks the bindings as cleared.
     */
    public SuggestionActivity target;

    /**
     * The views that have click listeners, kept so unbind can remove the listeners.
     */
    public View viewGobackIv;
    public View viewDeleImg1;
    public View viewDeleImg2;
    public View viewDeleImg3;
    public View viewSaveTv;
    public View viewJybAddPhoto;

    /**
     * Every lookup is required, so a layout that lacks one of these ids fails here instead of
     * leaving a null field in the activity.
     */
    public SuggestionActivity_ViewBinding(final SuggestionActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // A clickable view is looked up untyped first, so the same View can be cast into the
        // activity field, stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
        target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
        viewGobackIv = view;
        // All six listeners forward the clicked view to the same onclick, which tells them apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // Views without click handlers need only a typed lookup.
        target.jyb_img1 = Utils.findRequiredViewAsType(source, R.id.jyb_img1, "field 'jyb_img1'", ImageView.class);
        target.jyb_img2 = Utils.findRequiredViewAsType(source, R.id.jyb_img2, "field 'jyb_img2'", ImageView.class);
        target.jyb_img3 = Utils.findRequiredViewAsType(source, R.id.jyb_img3, "field 'jyb_img3'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.dele_img1, "field 'dele_img1' and method 'onclick'");
        target.dele_img1 = Utils.castView(view, R.id.dele_img1, "field 'dele_img1'", ImageView.class);
        viewDeleImg1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dele_img2, "field 'dele_img2' and method 'onclick'");
        target.dele_img2 = Utils.castView(view, R.id.dele_img2, "field 'dele_img2'", ImageView.class);
        viewDeleImg2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dele_img3, "field 'dele_img3' and method 'onclick'");
        target.dele_img3 = Utils.castView(view, R.id.dele_img3, "field 'dele_img3'", ImageView.class);
        viewDeleImg3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.jyb_img_layout1 = Utils.findRequiredViewAsType(source, R.id.jyb_img_layout1, "field 'jyb_img_layout1'", RelativeLayout.class);
        target.jyb_img_layout2 = Utils.findRequiredViewAsType(source, R.id.jyb_img_layout2, "field 'jyb_img_layout2'", RelativeLayout.class);
        target.jyb_img_layout3 = Utils.findRequiredViewAsType(source, R.id.jyb_img_layout3, "field 'jyb_img_layout3'", RelativeLayout.class);
        target.miaoshu_et = Utils.findRequiredViewAsType(source, R.id.miaoshu_et, "field 'miaoshu_et'", EditText.class);
        target.count_tv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'count_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.save_tv, "field 'save_tv' and method 'onclick'");
        target.save_tv = Utils.castView(view, R.id.save_tv, "field 'save_tv'", TextView.class);
        viewSaveTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.jyb_add_photo, "field 'jyb_add_photo' and method 'onclick'");
        target.jyb_add_photo = Utils.castView(view, R.id.jyb_add_photo, "field 'jyb_add_photo'", LinearLayout.class);
        viewJybAddPhoto = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    /**
     * The target is read into a local and the field is cleared first, so a second call fails the
     * null check.
     */
    @Override
    public void unbind() {
        SuggestionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields means the activity keeps no references to the views after unbinding.
        target.title = null;
        target.goback_iv = null;
        target.jyb_img1 = null;
        target.jyb_img2 = null;
        target.jyb_img3 = null;
        target.dele_img1 = null;
        target.dele_img2 = null;
        target.dele_img3 = null;
        target.jyb_img_layout1 = null;
        target.jyb_img_layout2 = null;
        target.jyb_img_layout3 = null;
        target.miaoshu_et = null;
        target.count_tv = null;
        target.save_tv = null;
        target.jyb_add_photo = null;

        // Removing the listeners breaks the link from each view to the anonymous listener, which
        // holds a reference to the activity.
        viewGobackIv.setOnClickListener(null);
        viewGobackIv = null;
        viewDeleImg1.setOnClickListener(null);
        viewDeleImg1 = null;
        viewDeleImg2.setOnClickListener(null);
        viewDeleImg2 = null;
        viewDeleImg3.setOnClickListener(null);
        viewDeleImg3 = null;
        viewSaveTv.setOnClickListener(null);
        viewSaveTv = null;
        viewJybAddPhoto.setOnClickListener(null);
        viewJybAddPhoto = null;
    }
}
