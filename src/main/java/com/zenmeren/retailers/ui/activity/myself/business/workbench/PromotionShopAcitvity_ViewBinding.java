/*
 * Connects PromotionShopAcitvity's view fields to the views found by id under source, and forwards
 * clicks on the back icon and the share card to its onclick method. The constructor keeps those
 * two clickable views in gobackView and shareCardView so that unbind can detach their listeners
 * later. unbind then clears every bound field and can succeed only once.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class PromotionShopAcitvity_ViewBinding implements Unbinder {
    /**
     * A null target marks the bindings as already cleared, and unbind checks this.
     */
    public PromotionShopAcitvity target;

    public View gobackView;
    public View shareCardView;

    @UiThread
    public PromotionShopAcitvity_ViewBinding(final PromotionShopAcitvity target, View source) {
        this.target = target;

        View view;
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        // The view is fetched untyped first so it can be both cast into the field and kept for the
        // click listener. The description string names the field and method in the error raised
        // when the id is absent.
        view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
        target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
        gobackView = view;
        // Butterknife's debouncing listener filters rapid clicks before calling target.onclick
        // with the clicked view, whose id selects the branch there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        target.share_code_iv = Utils.findRequiredViewAsType(source, R.id.share_code_iv, "field 'share_code_iv'", ImageView.class);
        target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.share_card, "field 'share_card' and method 'onclick'");
        target.share_card = Utils.castView(view, R.id.share_card, "field 'share_card'", CardView.class);
        shareCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onclick(clicked);
            }
        });
        target.share_rl = Utils.findRequiredViewAsType(source, R.id.share_rl, "field 'share_rl'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PromotionShopAcitvity target = this.target;
        // A second unbind throws IllegalStateException, because target was set to null by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.goback_iv = null;
        target.share_code_iv = null;
        target.name_tv = null;
        target.share_card = null;
        target.share_rl = null;

        // Removing the listeners drops the anonymous classes that hold the activity, and the
        // fields are cleared afterwards.
        gobackView.setOnClickListener(null);
        gobackView = null;
        shareCardView.setOnClickListener(null);
        shareCardView = null;
    }
}
