/*
 * Wires a CategorySearchActivity's fields to the views found by id under the given root view.
 * Clicks on the clear-text icon call delete_iv, and clicks on the cancel text call gobakc. Those
 * two views are kept so that unbind can remove their listeners after it nulls every bound field of
 * the activity. A second call to unbind throws.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class CategorySearchActivity_ViewBinding implements Unbinder {
  public CategorySearchActivity target;

  public View serchDeleteView;

  public View cancelView;

  public CategorySearchActivity_ViewBinding(final CategorySearchActivity target, View source) {
    this.target = target;

    View view;
    // The quoted text names both the field and the method, so a missing view is reported with
    // both.
    view = Utils.findRequiredView(source, R.id.serch_iv_delete, "field 'serch_iv_delete' and method 'delete_iv'");
    target.serch_iv_delete = Utils.castView(view, R.id.serch_iv_delete, "field 'serch_iv_delete'", ImageView.class);
    serchDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no argument, so the clicked view is not passed on.
        target.delete_iv();
      }
    });
    target.delete_ll = Utils.findRequiredViewAsType(source, R.id.delete_ll, "field 'delete_ll'", LinearLayout.class);
    target.delete_iv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'delete_iv'", ImageView.class);
    // The cancel text is bound the same way, but its clicks go to gobakc, which closes the screen.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv' and method 'gobakc'");
    target.cancel_tv = Utils.castView(view, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gobakc();
      }
    });
    // The views from here on are only assigned to fields and get no listeners.
    target.no_message_tv = Utils.findRequiredViewAsType(source, R.id.no_message_tv, "field 'no_message_tv'", TextView.class);
    target.show_ll = Utils.findRequiredViewAsType(source, R.id.show_ll, "field 'show_ll'", LinearLayout.class);
    target.search_name = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'search_name'", EditText.class);
    target.history_rl = Utils.findRequiredViewAsType(source, R.id.history_rl, "field 'history_rl'", RelativeLayout.class);
    target.recyclerView_list = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'recyclerView_list'", RecyclerView.class);
    target.tuijianrecyclerView_list = Utils.findRequiredViewAsType(source, R.id.tuijianrecyclerView_list, "field 'tuijianrecyclerView_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CategorySearchActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serch_iv_delete = null;
    target.delete_ll = null;
    target.delete_iv = null;
    target.cancel_tv = null;
    target.no_message_tv = null;
    target.show_ll = null;
    target.search_name = null;
    target.history_rl = null;
    target.recyclerView_list = null;
    target.tuijianrecyclerView_list = null;

    // Listeners are detached through the kept views so the anonymous listeners stop referencing
    // the activity.
    serchDeleteView.setOnClickListener(null);
    serchDeleteView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
