/*
 * Binds WithdrawalRecordActivity's title, empty-state layout, month label, record list and refresh
 * layout to its fields. Clicks on the details text, the month chooser and the back icon all go to
 * target.onclick, which picks the action by view id. The constructor finds each view by id and
 * casts it, attaching a debouncing listener to each clickable view. unbind nulls all eight fields,
 * removes the three listeners, and throws if called a second time.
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

public class WithdrawalRecordActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null then causes a repeated unbind to throw.
   */
  public WithdrawalRecordActivity target;

  /**
   * The clickable views are kept separately so their listeners can be removed after the target's
   * fields are cleared.
   */
  public View cancleorderView;

  public View chooseDataView;

  public View gobackView;

  public WithdrawalRecordActivity_ViewBinding(final WithdrawalRecordActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Each clickable view is found once, stored as a field, and given a listener, so the field and
    // the click source are the same object.
    view = Utils.findRequiredView(source, R.id.cancleorder_tv, "field 'cancleorder_tv' and method 'onclick'");
    target.cancleorder_tv = Utils.castView(view, R.id.cancleorder_tv, "field 'cancleorder_tv'", TextView.class);
    cancleorderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Non-clickable views are found and cast in one call, with no listener attached.
    target.no_addlist_ll = Utils.findRequiredViewAsType(source, R.id.no_addlist_ll, "field 'no_addlist_ll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.choosedata_ll, "field 'choosedata_ll' and method 'onclick'");
    target.choosedata_ll = Utils.castView(view, R.id.choosedata_ll, "field 'choosedata_ll'", LinearLayout.class);
    chooseDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    target.choosedata_tv = Utils.findRequiredViewAsType(source, R.id.choosedata_tv, "field 'choosedata_tv'", TextView.class);
    target.tixian_recycleview = Utils.findRequiredViewAsType(source, R.id.tixian_recycleview, "field 'tixian_recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The refresh layout and the list bound here are the ones initData later gives listeners and a
    // layout manager to.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    WithdrawalRecordActivity target = this.target;
    // Checked before anything is nulled, so a second call fails with this message and not with a
    // NullPointerException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cancleorder_tv = null;
    target.no_addlist_ll = null;
    target.choosedata_ll = null;
    target.choosedata_tv = null;
    target.tixian_recycleview = null;
    target.goback_iv = null;
    target.smartRefreshLayout = null;

    // Detaching the listeners lets the views drop the anonymous classes that hold the activity.
    cancleorderView.setOnClickListener(null);
    cancleorderView = null;
    chooseDataView.setOnClickListener(null);
    chooseDataView = null;
    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
