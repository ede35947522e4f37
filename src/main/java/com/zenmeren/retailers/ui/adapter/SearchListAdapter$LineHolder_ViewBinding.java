/*
 * Binds SearchListAdapter.LineHolder's search_tv to the row's R.id.search_tv view and fails with
 * the field description if that view is missing. unbind clears the reference, and a second unbind
 * throws IllegalStateException.
 */
package com.zenmeren.retailers.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class SearchListAdapter$LineHolder_ViewBinding implements Unbinder {
  public SearchListAdapter.LineHolder target;

  public SearchListAdapter$LineHolder_ViewBinding(SearchListAdapter.LineHolder target, View source) {
    this.target = target;

    target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    SearchListAdapter.LineHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search_tv = null;
  }
}
