/*
 * Butter Knife binding for LiveSearchStoreFragment. The constructor looks up the recycler, the
 * refresh layout and the empty view in the inflated layout and assigns them to the fragment's
 * fields, and unbind clears them again.
 */
package com.zenmeren.retailers.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class LiveSearchStoreFragment_ViewBinding implements Unbinder {
  public LiveSearchStoreFragment target;

  public LiveSearchStoreFragment_ViewBinding(LiveSearchStoreFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, and names
    // the field in the message.
    target.searchRecycle = Utils.findRequiredViewAsType(source, R.id.live_search_recycle, "field 'searchRecycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.live_search_refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.no_shangpinlist_ll = Utils.findRequiredViewAsType(source, R.id.no_shangpinlist_ll, "field 'no_shangpinlist_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LiveSearchStoreFragment target = this.target;
    // A second unbind fails here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchRecycle = null;
    target.refreshLayout = null;
    target.no_shangpinlist_ll = null;
  }
}
