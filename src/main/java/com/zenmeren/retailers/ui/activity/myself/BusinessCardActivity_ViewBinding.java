/*
 * ButterKnife view binding for BusinessCardActivity. The constructor looks up each view by id in
 * source, stores it in the activity's fields, and routes clicks on the back, save, share and
 * edit-signature views to the activity's handler methods. The four clickable views are also kept
 * here so unbind can detach their listeners. unbind then clears every bound field and may run only
 * once.
 */
package com.zenmeren.retailers.ui.activity.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.widget.CircleImageView;

public class BusinessCardActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public BusinessCardActivity target;

    /**
     * These four views are held only so unbind can remove their click listeners.
     */
    public View gobackView;

    public View saveView;

    public View shareView;

    public View editSignView;

    public BusinessCardActivity_ViewBinding(final BusinessCardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with a message naming the field when the layout lacks the
        // id or the view has another type, so the layout must contain every bound id.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.sign_name_tv = Utils.findRequiredViewAsType(source, R.id.sign_name_tv, "field 'sign_name_tv'", TextView.class);
        // One lookup serves both the field and its click handler, and the description string names
        // both for the error message.
        view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'gobakc'");
        target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
        gobackView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession and otherwise
        // calls the activity handler, here gobakc.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.gobakc();
            }
        });
        target.my_qr_code_iv = Utils.findRequiredViewAsType(source, R.id.my_qr_code_iv, "field 'my_qr_code_iv'", ImageView.class);
        target.header_iv = Utils.findRequiredViewAsType(source, R.id.header_iv, "field 'header_iv'", CircleImageView.class);
        target.nickName_tv = Utils.findRequiredViewAsType(source, R.id.nickName_tv, "field 'nickName_tv'", TextView.class);
        target.save_rl = Utils.findRequiredViewAsType(source, R.id.save_rl, "field 'save_rl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.save_ll, "field 'save_ll' and method 'save_ll'");
        target.save_ll = Utils.castView(view, R.id.save_ll, "field 'save_ll'", LinearLayout.class);
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.save_ll();
            }
        });
        view = Utils.findRequiredView(source, R.id.share_ll, "field 'share_ll' and method 'share_ll'");
        target.share_ll = Utils.castView(view, R.id.share_ll, "field 'share_ll'", LinearLayout.class);
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.share_ll();
            }
        });
        view = Utils.findRequiredView(source, R.id.editsign_ll, "field 'editsign_ll' and method 'editsign_ll'");
        target.editsign_ll = Utils.castView(view, R.id.editsign_ll, "field 'editsign_ll'", LinearLayout.class);
        editSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.editsign_ll();
            }
        });
        target.popmain = Utils.findRequiredViewAsType(source, R.id.popmain, "field 'popmain'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        BusinessCardActivity target = this.target;
        // A second unbind throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.sign_name_tv = null;
        target.goback_iv = null;
        target.my_qr_code_iv = null;
        target.header_iv = null;
        target.nickName_tv = null;
        target.save_rl = null;
        target.save_ll = null;
        target.share_ll = null;
        target.editsign_ll = null;
        target.popmain = null;

        // Listeners are detached so the views stop holding the activity through these handlers.
        gobackView.setOnClickListener(null);
        gobackView = null;
        saveView.setOnClickListener(null);
        saveView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        editSignView.setOnClickListener(null);
        editSignView = null;
    }
}
