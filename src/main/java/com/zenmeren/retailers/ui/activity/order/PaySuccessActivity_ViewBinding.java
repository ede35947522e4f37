/*
 * Ties PaySuccessActivity to its layout. It looks up seven views by id, stores them in the
 * activity's fields, and gives the three buttons listeners that call tohome_tv, toorderlist_tv and
 * gobakc. The three clickable views are also kept in fields of their own so unbind can detach
 * their listeners after clearing the activity's fields. unbind runs once; a second call throws
 * IllegalStateException.
 */
package com.zenmeren.retailers.ui.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  public PaySuccessActivity target;

  /**
   * Kept only so unbind can remove the listener from this view.
   */
  public View tohomeView;

  public View toorderlistView;

  public View gobackView;

  /**
   * target is final because the anonymous listeners below call into it. Each listener is a
   * DebouncingOnClickListener, which drops rapid repeat clicks, so a double tap does not start two
   * screens.
   */
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.paymonery_tv = Utils.findRequiredViewAsType(source, R.id.paymonery_tv, "field 'paymonery_tv'", TextView.class);
    // findRequiredView and castView are separate steps so the same View can both be stored and
    // receive a listener. The message names both the field and the method that depend on the id.
    view = Utils.findRequiredView(source, R.id.tohome_tv, "field 'tohome_tv' and method 'tohome_tv'");
    target.tohome_tv = Utils.castView(view, R.id.tohome_tv, "field 'tohome_tv'", TextView.class);
    tohomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tohome_tv();
      }
    });
    view = Utils.findRequiredView(source, R.id.toorderlist_tv, "field 'toorderlist_tv' and method 'toorderlist_tv'");
    target.toorderlist_tv = Utils.castView(view, R.id.toorderlist_tv, "field 'toorderlist_tv'", TextView.class);
    toorderlistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toorderlist_tv();
      }
    });
    target.recyclerView_commodity = Utils.findRequiredViewAsType(source, R.id.recyclerView_commodity, "field 'recyclerView_commodity'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'gobakc'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gobakc();
      }
    });
    target.pay_smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pay_smartRefreshLayout, "field 'pay_smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.paymonery_tv = null;
    target.tohome_tv = null;
    target.toorderlist_tv = null;
    target.recyclerView_commodity = null;
    target.goback_iv = null;
    target.pay_smartRefreshLayout = null;

    // Listeners are detached through the kept view references, because the activity's fields were
    // nulled just above.
    tohomeView.setOnClickListener(null);
    tohomeView = null;
    toorderlistView.setOnClickListener(null);
    toorderlistView = null;
    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
