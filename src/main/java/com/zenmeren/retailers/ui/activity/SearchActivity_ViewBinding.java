/*
 * Wires SearchActivity's views from a layout root into the activity's fields and sends clicks on
 * three of them to its methods. The constructor looks up each view by id, casts it to the declared
 * type and stores it on target. The three clickable views are also kept in this object so that
 * unbind can detach their listeners later. unbind may run at most once after construction: it
 * clears target's view fields, then removes the click listeners and drops the held views.
 */
package com.zenmeren.retailers.ui.activity;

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
import com.zenmeren.retailers.widget.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  public SearchActivity target;

  public View viewSerchIvDelete;

  public View viewDeleteLl;

  public View viewCancelTv;

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and its message names the field
    // and method, so the layout must contain every id bound here.
    view = Utils.findRequiredView(source, R.id.serch_iv_delete, "field 'serch_iv_delete' and method 'delete_iv'");
    target.serch_iv_delete = Utils.castView(view, R.id.serch_iv_delete, "field 'serch_iv_delete'", ImageView.class);
    viewSerchIvDelete = view;
    // DebouncingOnClickListener suppresses a click that follows another too quickly, so rapid
    // repeat taps do not each reach target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete_iv();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_ll, "field 'delete_ll' and method 'delete_history'");
    target.delete_ll = Utils.castView(view, R.id.delete_ll, "field 'delete_ll'", LinearLayout.class);
    viewDeleteLl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete_history();
      }
    });
    // The field delete_iv is a different view from serch_iv_delete, whose click runs the method of
    // the same name; this view gets no listener.
    target.delete_iv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'delete_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv' and method 'gobakc'");
    target.cancel_tv = Utils.castView(view, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    viewCancelTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gobakc();
      }
    });
    target.search_name = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'search_name'", EditText.class);
    target.history_rl = Utils.findRequiredViewAsType(source, R.id.history_rl, "field 'history_rl'", RelativeLayout.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.id_flowlayout, "field 'flowLayout'", TagFlowLayout.class);
    target.recyclerView_list = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'recyclerView_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serch_iv_delete = null;
    target.delete_ll = null;
    target.delete_iv = null;
    target.cancel_tv = null;
    target.search_name = null;
    target.history_rl = null;
    target.flowLayout = null;
    target.recyclerView_list = null;

    viewSerchIvDelete.setOnClickListener(null);
    viewSerchIvDelete = null;
    viewDeleteLl.setOnClickListener(null);
    viewDeleteLl = null;
    viewCancelTv.setOnClickListener(null);
    viewCancelTv = null;
  }
}
