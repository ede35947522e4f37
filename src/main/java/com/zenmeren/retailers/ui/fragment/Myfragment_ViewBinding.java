/*
 * Binds ten views of Myfragment's layout to its fields by id. touxiang_iv, balance_detals_ll,
 * jifen_ll and ico_iv each get a click listener that calls the fragment method of the same name.
 * unbind nulls all ten fields and detaches the four listeners. It must follow the constructor and
 * can run only once; a repeat throws IllegalStateException.
 */
package com.zenmeren.retailers.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.widget.CircleImageView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.to.aboomy.banner.Banner;

public class Myfragment_ViewBinding implements Unbinder {
    public Myfragment target;

    /**
     * Keep the four clickable views so unbind can still reach them after the target's fields have
     * been nulled.
     */
    public View view1;
    public View view2;
    public View view7;
    public View view8;

    public Myfragment_ViewBinding(final Myfragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source. Its message names both the
        // field and the click method bound to that view.
        view = Utils.findRequiredView(source, R.id.touxiang_iv, "field 'touxiang_iv' and method 'touxiang_iv'");
        // castView checks the found view against CircleImageView and throws on a mismatch, before
        // any listener is set.
        target.touxiang_iv = Utils.castView(view, R.id.touxiang_iv, "field 'touxiang_iv'", CircleImageView.class);
        view1 = view;
        // The debouncing listener drops further clicks until the main thread has handled the
        // current one, so a rapid double tap calls touxiang_iv once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.touxiang_iv();
            }
        });
        view = Utils.findRequiredView(source, R.id.balance_detals_ll, "field 'balance_detals_ll' and method 'balance_detals_ll'");
        target.balance_detals_ll = Utils.castView(view, R.id.balance_detals_ll, "field 'balance_detals_ll'", LinearLayout.class);
        view2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.balance_detals_ll();
            }
        });
        // Views with no click handler use findRequiredViewAsType, which finds and type-checks in
        // one call.
        target.currentScore_tv = Utils.findRequiredViewAsType(source, R.id.currentScore_tv, "field 'currentScore_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.jifen_ll, "field 'jifen_ll' and method 'jifen_ll'");
        target.jifen_ll = Utils.castView(view, R.id.jifen_ll, "field 'jifen_ll'", LinearLayout.class);
        view7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jifen_ll();
            }
        });
        target.bigbanner = Utils.findRequiredViewAsType(source, R.id.bigbanner, "field 'bigbanner'", Banner.class);
        view = Utils.findRequiredView(source, R.id.ico_iv, "field 'ico_iv' and method 'ico_iv'");
        target.ico_iv = Utils.castView(view, R.id.ico_iv, "field 'ico_iv'", ImageView.class);
        view8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.ico_iv();
            }
        });
        target.floatLayout = Utils.findRequiredViewAsType(source, R.id.floatLayout, "field 'floatLayout'", QMUIFloatLayout.class);
        target.lab_cardview = Utils.findRequiredViewAsType(source, R.id.lab_cardview, "field 'lab_cardview'", CardView.class);
        target.top_ll = Utils.findRequiredViewAsType(source, R.id.top_ll, "field 'top_ll'", LinearLayout.class);
        target.activity_ll = Utils.findRequiredViewAsType(source, R.id.activity_ll, "field 'activity_ll'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        Myfragment target = this.target;
        // Guards against a second unbind, which would otherwise try to detach listeners from views
        // already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.touxiang_iv = null;
        target.balance_detals_ll = null;
        target.currentScore_tv = null;
        target.jifen_ll = null;
        target.bigbanner = null;
        target.ico_iv = null;
        target.floatLayout = null;
        target.lab_cardview = null;
        target.top_ll = null;
        target.activity_ll = null;

        // Listeners are removed through the kept views, not the target's fields, because those
        // fields were nulled just above.
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view7.setOnClickListener(null);
        view7 = null;
        view8.setOnClickListener(null);
        view8 = null;
    }
}
