/*
 * Binds ProductDescriptionActivity's fields to views found by id and routes clicks on save_tv and
 * goback_iv to its onclick through debouncing listeners. saveView and goBackView keep the clicked
 * views so unbind can remove their listeners after nulling the fields; unbind works once and
 * throws if called again.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

/**
 * 商品描述
 */
public class ProductDescriptionActivity_ViewBinding implements Unbinder {
    public ProductDescriptionActivity target;

    public ProductDescriptionActivity_ViewBinding(ProductDescriptionActivity target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.count_tv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'count_tv'", TextView.class);
        target.tishi_tv = Utils.findRequiredViewAsType(source, R.id.tishi_tv, "field 'tishi_tv'", TextView.class);
        View view;
        // The same found view is cast into the typed field and given the click listener; the
        // description string appears in the error thrown if the id is absent.
        view = Utils.findRequiredView(source, R.id.save_tv, "field 'save_tv' and method 'onclick'");
        target.save_tv = Utils.castView(view, R.id.save_tv, "field 'save_tv'", TextView.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });

        // back_bg is bound as a plain View with no cast, since the activity only toggles its
        // visibility.
        target.back_bg = Utils.findRequiredView(source, R.id.back_bg, "field 'back_bg'");
        view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
        target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
        goBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onclick(clickedView);
            }
        });

        // miaoshu_et gets no listener here; its text watching is set up in the activity's
        // initData.
        target.miaoshu_et = Utils.findRequiredViewAsType(source, R.id.miaoshu_et, "field 'miaoshu_et'", EditText.class);

    }

    @Override
    public void unbind() {
        ProductDescriptionActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the fields makes any later unbind call fail at the null check.
        this.target = null;

        target.title = null;
        target.count_tv = null;
        target.tishi_tv = null;
        target.save_tv = null;
        target.back_bg = null;
        target.goback_iv = null;
        target.miaoshu_et = null;
        saveView.setOnClickListener(null);
        saveView = null;
        goBackView.setOnClickListener(null);
        goBackView = null;
    }
    public View saveView;
    public View goBackView;
}
