/*
 * Butter Knife binding for MoreInterestFragment. It finds the two text views and the jump card by
 * id, assigns them to the fragment, and routes clicks on the card to tiaozhuan_btn. unbind clears
 * those fields and detaches the click listener.
 */
package com.zenmeren.retailers.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class MoreInterestFragment_ViewBinding implements Unbinder {
  public MoreInterestFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view it was set on.
   */
  public View tiaozhuanBtnView;

  public MoreInterestFragment_ViewBinding(final MoreInterestFragment target, View source) {
    this.target = target;

    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.contentDesc_tv = Utils.findRequiredViewAsType(source, R.id.contentDesc_tv, "field 'contentDesc_tv'", TextView.class);
    tiaozhuanBtnView = Utils.findRequiredView(source, R.id.tiaozhuan_btn, "field 'tiaozhuan_btn' and method 'tiaozhuan_btn'");
    target.tiaozhuan_btn = Utils.castView(tiaozhuanBtnView, R.id.tiaozhuan_btn, "field 'tiaozhuan_btn'", CardView.class);
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap does not start two screens.
    tiaozhuanBtnView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tiaozhuan_btn();
      }
    });
  }

  @Override
  public void unbind() {
    MoreInterestFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title_tv = null;
    target.contentDesc_tv = null;
    target.tiaozhuan_btn = null;

    // The listener captures target, so removing it stops the view from keeping the fragment
    // reachable after unbind.
    tiaozhuanBtnView.setOnClickListener(null);
    tiaozhuanBtnView = null;
  }
}
