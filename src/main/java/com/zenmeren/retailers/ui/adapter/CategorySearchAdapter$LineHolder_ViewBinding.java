/*
 * Binds and releases the search_tv text view of a CategorySearchAdapter.LineHolder under the
 * ButterKnife Unbinder contract.
 */
package com.zenmeren.retailers.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class CategorySearchAdapter$LineHolder_ViewBinding implements Unbinder {
  public CategorySearchAdapter.LineHolder target;

  public CategorySearchAdapter$LineHolder_ViewBinding(CategorySearchAdapter.LineHolder target,
      View source) {
    this.target = target;

    // Throws an exception naming the field if the row layout lacks search_tv.
    target.search_tv = Utils.findRequiredViewAsType(source, R.id.search_tv, "field 'search_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CategorySearchAdapter.LineHolder target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the view reference so the holder no longer keeps it.
    target.search_tv = null;
  }
}
