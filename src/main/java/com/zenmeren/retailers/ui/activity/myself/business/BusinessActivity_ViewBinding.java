/*
 * Connects BusinessActivity's annotated fields and click handler to the views of an inflated
 * layout, and later disconnects them. The constructor looks up each required view by id in source,
 * checks its type and assigns it to the activity's field; the text passed with each lookup names
 * the field and method for the error raised when a view is missing or has the wrong type. The
 * three tab layouts get click listeners that forward to tabonclick, and those views are also kept
 * here so unbind can remove the listeners.
 */
package com.zenmeren.retailers.ui.activity.myself.business;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.zenmeren.retailers.R;
import com.zenmeren.retailers.widget.AspectRatioImageView;

public class BusinessActivity_ViewBinding implements Unbinder {
    public BusinessActivity target;

    /**
     * Kept only so unbind can clear their click listeners.
     */
    public View homeTabView;
    public View classTabView;
    public View myselfTabView;

    public BusinessActivity_ViewBinding(final BusinessActivity target, View source) {
        this.target = target;

        View view;
        target.bottom_navigation_bar = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_bar, "field 'bottom_navigation_bar'", BottomNavigationBar.class);
        target.tab_homeiv = Utils.findRequiredViewAsType(source, R.id.tab_homeiv, "field 'tab_homeiv'", AspectRatioImageView.class);
        target.tab_workbenchiv = Utils.findRequiredViewAsType(source, R.id.tab_workbenchiv, "field 'tab_workbenchiv'", AspectRatioImageView.class);
        target.tab_myselfiv = Utils.findRequiredViewAsType(source, R.id.tab_myselfiv, "field 'tab_myselfiv'", AspectRatioImageView.class);
        target.tab_hometv = Utils.findRequiredViewAsType(source, R.id.tab_hometv, "field 'tab_hometv'", TextView.class);
        target.tab_workbenchtv = Utils.findRequiredViewAsType(source, R.id.tab_workbenchtv, "field 'tab_workbenchtv'", TextView.class);
        target.tab_myselftv = Utils.findRequiredViewAsType(source, R.id.tab_myselftv, "field 'tab_myselftv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tab_homell, "field 'tab_homell' and method 'tabonclick'");
        target.tab_homell = Utils.castView(view, R.id.tab_homell, "field 'tab_homell'", LinearLayout.class);
        homeTabView = view;
        // DebouncingOnClickListener guards against rapid repeated clicks before forwarding to the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tabonclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_classll, "field 'tab_classll' and method 'tabonclick'");
        target.tab_classll = Utils.castView(view, R.id.tab_classll, "field 'tab_classll'", LinearLayout.class);
        classTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tabonclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_myselfll, "field 'tab_myselfll' and method 'tabonclick'");
        target.tab_myselfll = Utils.castView(view, R.id.tab_myselfll, "field 'tab_myselfll'", LinearLayout.class);
        myselfTabView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tabonclick(v);
            }
        });
    }

    /**
     * unbind may run only once: target is cleared first, so a second call throws
     * IllegalStateException. It then nulls every bound field on the activity and detaches the
     * three click listeners so the views no longer reference it.
     */
    @Override
    public void unbind() {
        BusinessActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.bottom_navigation_bar = null;
        target.tab_homeiv = null;
        target.tab_workbenchiv = null;
        target.tab_myselfiv = null;
        target.tab_hometv = null;
        target.tab_workbenchtv = null;
        target.tab_myselftv = null;
        target.tab_homell = null;
        target.tab_classll = null;
        target.tab_myselfll = null;

        homeTabView.setOnClickListener(null);
        homeTabView = null;
        classTabView.setOnClickListener(null);
        classTabView = null;
        myselfTabView.setOnClickListener(null);
        myselfTabView = null;
    }
}
