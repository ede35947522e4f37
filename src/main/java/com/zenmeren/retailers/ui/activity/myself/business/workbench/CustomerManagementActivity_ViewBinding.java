/*
 * Connects the views of CustomerManagementActivity to its fields and routes the back button's
 * clicks to gobakc. The constructor looks up each required view in source and assigns it to the
 * activity, keeping goback_iv in its own field because it alone gets a listener. unbind must run
 * only once after construction: it nulls the activity's view fields and removes that listener.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CustomerManagementActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings are already released.
   */
  public CustomerManagementActivity target;

  /**
   * Holds goback_iv so unbind can remove its click listener.
   */
  public View view2131296796;

  public CustomerManagementActivity_ViewBinding(final CustomerManagementActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.monthAddMember_tv = Utils.findRequiredViewAsType(source, R.id.monthAddMember_tv, "field 'monthAddMember_tv'", TextView.class);
    target.totalMember_tv = Utils.findRequiredViewAsType(source, R.id.totalMember_tv, "field 'totalMember_tv'", TextView.class);
    target.merchantMember_tv = Utils.findRequiredViewAsType(source, R.id.merchantMember_tv, "field 'merchantMember_tv'", TextView.class);
    // Butter Knife throws here if source has no goback_iv, and likewise for each other required
    // view.
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'gobakc'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    view2131296796 = view;
    // Forwards debounced clicks to gobakc; the clicked view itself is not passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gobakc();
      }
    });
    target.recyclerView_fans = Utils.findRequiredViewAsType(source, R.id.recyclerView_fans, "field 'recyclerView_fans'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.noMessage_ll = Utils.findRequiredViewAsType(source, R.id.noMessage_ll, "field 'noMessage_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CustomerManagementActivity target = this.target;
    // A second unbind throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.monthAddMember_tv = null;
    target.totalMember_tv = null;
    target.merchantMember_tv = null;
    target.goback_iv = null;
    target.recyclerView_fans = null;
    target.smartRefreshLayout = null;
    target.noMessage_ll = null;

    // The listener captures target, so removing it keeps the view from holding the activity.
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
  }
}
