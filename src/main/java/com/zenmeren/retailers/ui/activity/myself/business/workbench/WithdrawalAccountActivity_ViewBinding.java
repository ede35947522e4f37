/*
 * Binds the withdrawal-account screen's seven views to the activity's fields. Clicks on the back
 * button, the add-account card and the account row go to the activity's onclick(View). Those three
 * clickable views are also kept here, so unbind can remove their listeners after it clears the
 * activity's fields. unbind throws if it is called a second time.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

/**
 * 提现账户
 */


public class WithdrawalAccountActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value means the bindings were already cleared.
   */
  public WithdrawalAccountActivity target;

  public View viewGoback;

  public View viewAddAccount;

  public View viewBankList;

  /**
   * Each lookup throws with the quoted description if an id is missing from the layout or the view
   * is not of the field's type, for example if addaccount_ll were no longer a CardView.
   */
  public WithdrawalAccountActivity_ViewBinding(final WithdrawalAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    viewGoback = view;
    // A rapid repeat tap is ignored. The listener passes on the tapped view so onclick can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.addaccount_ll, "field 'addaccount_ll' and method 'onclick'");
    target.addaccount_ll = Utils.castView(view, R.id.addaccount_ll, "field 'addaccount_ll'", CardView.class);
    viewAddAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.banklist_ll, "field 'banklist_ll' and method 'onclick'");
    target.banklist_ll = Utils.castView(view, R.id.banklist_ll, "field 'banklist_ll'", LinearLayout.class);
    viewBankList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.bankname_tv = Utils.findRequiredViewAsType(source, R.id.bankname_tv, "field 'bankname_tv'", TextView.class);
    target.bankaccount_tv = Utils.findRequiredViewAsType(source, R.id.bankaccount_tv, "field 'bankaccount_tv'", TextView.class);
    target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    // The field is nulled right after the check, so a repeated call reaches the throw instead of
    // working on a cleared activity.
    WithdrawalAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.goback_iv = null;
    target.addaccount_ll = null;
    target.banklist_ll = null;
    target.bankname_tv = null;
    target.bankaccount_tv = null;
    target.num_tv = null;

    // Removing the listeners drops each view's captured reference to the activity.
    viewGoback.setOnClickListener(null);
    viewGoback = null;
    viewAddAccount.setOnClickListener(null);
    viewAddAccount = null;
    viewBankList.setOnClickListener(null);
    viewBankList = null;
  }
}
