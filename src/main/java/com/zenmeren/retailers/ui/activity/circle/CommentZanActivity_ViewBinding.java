/*
 * Binds the six views CommentZanActivity uses to its fields and sends debounced back-button clicks
 * to gobakc. unbind clears those fields, detaches the listener and throws IllegalStateException if
 * called a second time.
 */
package com.zenmeren.retailers.ui.activity.circle;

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

public class CommentZanActivity_ViewBinding implements Unbinder {
  public CommentZanActivity target;

  /**
   * The back button is kept here so unbind can still remove its listener after target.goback_iv
   * has been nulled.
   */
  public View gobackView;

  public CommentZanActivity_ViewBinding(final CommentZanActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the id is missing; castView throws the
    // same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'gobakc'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.gobakc();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recyclerView_list = Utils.findRequiredViewAsType(source, R.id.recyclerView_list, "field 'recyclerView_list'", RecyclerView.class);
    target.no_tv = Utils.findRequiredViewAsType(source, R.id.no_tv, "field 'no_tv'", TextView.class);
    target.noMessage_ll = Utils.findRequiredViewAsType(source, R.id.noMessage_ll, "field 'noMessage_ll'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommentZanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.goback_iv = null;
    target.title = null;
    target.recyclerView_list = null;
    target.no_tv = null;
    target.noMessage_ll = null;
    target.smartRefreshLayout = null;

    gobackView.setOnClickListener(null);
    gobackView = null;
  }
}
