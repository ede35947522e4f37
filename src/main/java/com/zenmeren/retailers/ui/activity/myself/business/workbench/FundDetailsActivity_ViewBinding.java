/*
 * Fills FundDetailsActivity's title, back arrow and seven detail texts from the layout, and sends
 * back-arrow clicks to goback. The back arrow is kept in viewGoback because it is the only view
 * with a listener, and unbind must detach it after nulling the activity's fields.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

/**
 * Binds FundDetailsActivity's views and the back click handler, and releases them in unbind.
 */
public class FundDetailsActivity_ViewBinding implements Unbinder {
  public FundDetailsActivity target;

  public View viewGoback;

  public FundDetailsActivity_ViewBinding(final FundDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A missing id or a wrong view type throws here, with the description string in the message.
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'goback'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    viewGoback = view;
    // The listener captures target, so the activity stays reachable from the view until unbind
    // clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goback();
      }
    });
    // The detail texts are display-only and are bound without listeners, so unbind simply nulls
    // them.
    target.amount_tv = Utils.findRequiredViewAsType(source, R.id.amount_tv, "field 'amount_tv'", TextView.class);
    target.flowtype_tv = Utils.findRequiredViewAsType(source, R.id.flowtype_tv, "field 'flowtype_tv'", TextView.class);
    target.relationno_tv = Utils.findRequiredViewAsType(source, R.id.relationno_tv, "field 'relationno_tv'", TextView.class);
    target.relatedorderno_tv = Utils.findRequiredViewAsType(source, R.id.relatedorderno_tv, "field 'relatedorderno_tv'", TextView.class);
    target.tradeno_tv = Utils.findRequiredViewAsType(source, R.id.tradeno_tv, "field 'tradeno_tv'", TextView.class);
    target.addtime_tv = Utils.findRequiredViewAsType(source, R.id.addtime_tv, "field 'addtime_tv'", TextView.class);
    target.result_tv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'result_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    FundDetailsActivity target = this.target;
    // Nulling target before anything else turns a second unbind into an exception instead of a
    // second release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.goback_iv = null;
    target.amount_tv = null;
    target.flowtype_tv = null;
    target.relationno_tv = null;
    target.relatedorderno_tv = null;
    target.tradeno_tv = null;
    target.addtime_tv = null;
    target.result_tv = null;

    viewGoback.setOnClickListener(null);
    viewGoback = null;
  }
}
