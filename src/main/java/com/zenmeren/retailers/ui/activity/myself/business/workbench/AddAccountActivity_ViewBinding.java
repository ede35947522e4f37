/*
 * Connects AddAccountActivity to its inflated layout. The constructor fills each of the activity's
 * view fields by id, in order. For goback_iv, account_ll, aipay_titlell and save_tv it also keeps
 * the view and attaches a debounced click listener that forwards to target.onclick, where the id
 * decides the action. unbind throws if it has already run; otherwise it nulls every field it set
 * and removes the four listeners.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class AddAccountActivity_ViewBinding implements Unbinder {
    public AddAccountActivity target;

    /**
     * The four clickable views are kept so that unbind can detach their listeners without looking
     * them up again.
     */
    public View viewGobackIv;
    public View viewAccountLl;
    public View viewAipayTitlell;
    public View viewSaveTv;

    public AddAccountActivity_ViewBinding(final AddAccountActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws at once if the id is missing or the view has the wrong type, so no
        // field after a failed lookup is filled.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.account_tv = Utils.findRequiredViewAsType(source, R.id.account_tv, "field 'account_tv'", TextView.class);
        target.aipayno_tv = Utils.findRequiredViewAsType(source, R.id.aipayno_tv, "field 'aipayno_tv'", TextView.class);
        target.aipayaccounttitle_tv = Utils.findRequiredViewAsType(source, R.id.aipayaccounttitle_tv, "field 'aipayaccounttitle_tv'", TextView.class);
        target.bankaccount_tv = Utils.findRequiredViewAsType(source, R.id.bankaccount_tv, "field 'bankaccount_tv'", TextView.class);
        target.bankname_tv = Utils.findRequiredViewAsType(source, R.id.bankname_tv, "field 'bankname_tv'", TextView.class);
        target.bankno_tv = Utils.findRequiredViewAsType(source, R.id.bankno_tv, "field 'bankno_tv'", TextView.class);
        target.accounttitle_tv = Utils.findRequiredViewAsType(source, R.id.accounttitle_tv, "field 'accounttitle_tv'", TextView.class);
        target.aipay_tv = Utils.findRequiredViewAsType(source, R.id.aipay_tv, "field 'aipay_tv'", TextView.class);
        // Views that are both a field and a click target are fetched untyped first, so the same
        // reference can get the listener. castView then checks its type for the field.
        view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
        target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
        viewGobackIv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // The bank tab and the aipay tab both forward to the same onclick, which tells them apart
        // by view id.
        view = Utils.findRequiredView(source, R.id.account_ll, "field 'account_ll' and method 'onclick'");
        target.account_ll = Utils.castView(view, R.id.account_ll, "field 'account_ll'", LinearLayout.class);
        viewAccountLl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.aipay_titlell, "field 'aipay_titlell' and method 'onclick'");
        target.aipay_titlell = Utils.castView(view, R.id.aipay_titlell, "field 'aipay_titlell'", LinearLayout.class);
        viewAipayTitlell = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        target.qiyeaipay_ll = Utils.findRequiredViewAsType(source, R.id.qiyeaipay_ll, "field 'qiyeaipay_ll'", LinearLayout.class);
        target.qiyebank_ll = Utils.findRequiredViewAsType(source, R.id.qiyebank_ll, "field 'qiyebank_ll'", LinearLayout.class);
        // The underline views are stored as plain View, so no cast or type check is needed.
        target.account_line = Utils.findRequiredView(source, R.id.account_line, "field 'account_line'");
        target.aipay_line = Utils.findRequiredView(source, R.id.aipay_line, "field 'aipay_line'");
        target.bankno_et = Utils.findRequiredViewAsType(source, R.id.bankno_et, "field 'bankno_et'", EditText.class);
        target.bankname_et = Utils.findRequiredViewAsType(source, R.id.bankname_et, "field 'bankname_et'", EditText.class);
        target.account_et = Utils.findRequiredViewAsType(source, R.id.account_et, "field 'account_et'", EditText.class);
        target.bankaccount_et = Utils.findRequiredViewAsType(source, R.id.bankaccount_et, "field 'bankaccount_et'", EditText.class);
        target.aipayaccount_et = Utils.findRequiredViewAsType(source, R.id.aipayaccount_et, "field 'aipayaccount_et'", EditText.class);
        target.aipayno_et = Utils.findRequiredViewAsType(source, R.id.aipayno_et, "field 'aipayno_et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.save_tv, "field 'save_tv' and method 'onclick'");
        target.save_tv = Utils.castView(view, R.id.save_tv, "field 'save_tv'", TextView.class);
        viewSaveTv = view;
        // Save clicks are debounced too, so a click that arrives while the previous one is still
        // being handled does not run the checks and the add request again.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddAccountActivity target = this.target;
        // A second unbind throws, because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the activity from holding on to the view tree after unbinding.
        target.title = null;
        target.account_tv = null;
        target.aipayno_tv = null;
        target.aipayaccounttitle_tv = null;
        target.bankaccount_tv = null;
        target.bankname_tv = null;
        target.bankno_tv = null;
        target.accounttitle_tv = null;
        target.aipay_tv = null;
        target.goback_iv = null;
        target.account_ll = null;
        target.aipay_titlell = null;
        target.qiyeaipay_ll = null;
        target.qiyebank_ll = null;
        target.account_line = null;
        target.aipay_line = null;
        target.bankno_et = null;
        target.bankname_et = null;
        target.account_et = null;
        target.bankaccount_et = null;
        target.aipayaccount_et = null;
        target.aipayno_et = null;
        target.save_tv = null;

        // Removing the listeners breaks the link from each view back to the activity through the
        // anonymous handlers.
        viewGobackIv.setOnClickListener(null);
        viewGobackIv = null;
        viewAccountLl.setOnClickListener(null);
        viewAccountLl = null;
        viewAipayTitlell.setOnClickListener(null);
        viewAipayTitlell = null;
        viewSaveTv.setOnClickListener(null);
        viewSaveTv = null;
    }
}
