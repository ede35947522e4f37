/*
 * ButterKnife binding for CardCertificateActivity. It finds the title and back views in source,
 * stores them in the activity's fields and sends debounced back clicks to gobakc. unbind clears
 * both fields and the back view's listener, and may be called only once.
 */
package com.zenmeren.retailers.ui.activity.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class CardCertificateActivity_ViewBinding implements Unbinder {
    public CardCertificateActivity target;

    /**
     * Held so unbind can remove the click listener.
     */
    public View gobackView;

    public CardCertificateActivity_ViewBinding(final CardCertificateActivity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // Throws if the layout has no goback_iv, since the view is required.
        view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'gobakc'");
        target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
        gobackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gobakc();
            }
        });
    }

    @Override
    public void unbind() {
        CardCertificateActivity target = this.target;
        // target doubles as the bound flag, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.goback_iv = null;

        gobackView.setOnClickListener(null);
        gobackView = null;
    }
}
