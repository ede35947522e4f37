/*
 * Assigns the home fragment's back_bg, shopcar_iv and ll_search fields from the inflated layout.
 * Clicks on shopcar_iv go to the fragment's onclick with the clicked view, through a debouncing
 * listener. unbind nulls the fields, drops the listener held through shopcarView, and throws if
 * called again.
 */
package com.zenmeren.retailers.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class HomeFragment_ViewBinding implements Unbinder {
    public HomeFragment target;

    public View shopcarView;

    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        View view;
        // back_bg is bound as a plain View, with no cast.
        target.back_bg = Utils.findRequiredView(source, R.id.back_bg, "field 'back_bg'");
        view = Utils.findRequiredView(source, R.id.shopcar_iv, "field 'shopcar_iv' and method 'onclick'");
        target.shopcar_iv = Utils.castView(view, R.id.shopcar_iv, "field 'shopcar_iv'", ImageView.class);
        shopcarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on so onclick can tell which view was pressed.
                target.onclick(p0);
            }
        });
        target.ll_search = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'll_search'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.back_bg = null;
        target.shopcar_iv = null;
        target.ll_search = null;

        shopcarView.setOnClickListener(null);
        shopcarView = null;
    }
}
