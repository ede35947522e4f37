/*
 * Connects a LiveStoreAdapter to a store row view. The constructor looks up the name, rating, type
 * and distance views by id and writes them into the adapter's fields, and unbind nulls those four
 * fields so the adapter no longer holds the row's views.
 */
package com.zenmeren.retailers.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.utils.RatingBar;

public class LiveStoreAdapter_ViewBinding implements Unbinder {
  public LiveStoreAdapter target;

  public LiveStoreAdapter_ViewBinding(LiveStoreAdapter target, View source) {
    this.target = target;

    target.mStoreNameTv = Utils.findRequiredViewAsType(source, R.id.item_live_store_name_tv, "field 'mStoreNameTv'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rb, "field 'ratingBar'", RatingBar.class);
    target.mStoreTypeTv = Utils.findRequiredViewAsType(source, R.id.item_live_store_type_tv, "field 'mStoreTypeTv'", TextView.class);
    target.distance_tv = Utils.findRequiredViewAsType(source, R.id.distance_tv, "field 'distance_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveStoreAdapter target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStoreNameTv = null;
    target.ratingBar = null;
    target.mStoreTypeTv = null;
    target.distance_tv = null;
  }
}
