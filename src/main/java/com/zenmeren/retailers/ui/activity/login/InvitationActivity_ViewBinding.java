/*
 * Binds InvitationActivity's skip and confirm buttons with debounced listeners that call skip_btn
 * and sure_btn, and binds the code input field without a listener. unbind nulls the three activity
 * fields, detaches both listeners through the views saved here, and may be called only once.
 */
package com.zenmeren.retailers.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class InvitationActivity_ViewBinding implements Unbinder {
    public InvitationActivity target;

    public View skipView;
    public View sureView;

    public InvitationActivity_ViewBinding(final InvitationActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.skip_btn, "field 'skip_btn' and method 'skip_btn'");
        target.skip_btn = Utils.castView(view, R.id.skip_btn, "field 'skip_btn'", TextView.class);
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.skip_btn();
            }
        });
        view = Utils.findRequiredView(source, R.id.sure_btn, "field 'sure_btn' and method 'sure_btn'");
        target.sure_btn = Utils.castView(view, R.id.sure_btn, "field 'sure_btn'", TextView.class);
        sureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.sure_btn();
            }
        });
        // The input field is required too but only stored; it gets no listener, so unbind has no
        // listener to remove for it.
        target.yaoqingphone_et = Utils.findRequiredViewAsType(source, R.id.yaoqingphone_et, "field 'yaoqingphone_et'", EditText.class);
    }

    @Override
    public void unbind() {
        InvitationActivity target = this.target;
        // A null target means unbind already ran, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.skip_btn = null;
        target.sure_btn = null;
        target.yaoqingphone_et = null;

        skipView.setOnClickListener(null);
        skipView = null;
        sureView.setOnClickListener(null);
        sureView = null;
    }
}
