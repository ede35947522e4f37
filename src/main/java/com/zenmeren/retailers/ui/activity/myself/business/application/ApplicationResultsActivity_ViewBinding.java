/*
 * Connects ApplicationResultsActivity to its inflated layout. The constructor looks up eight views
 * by id and stores them in the activity's fields. It also routes clicks on goback_iv, tohome_tv
 * and reapply_tv to the activity's onclick. Those three views are kept here as well, so unbind can
 * detach their listeners after the activity's fields are cleared. unbind may run only once; a
 * second call throws.
 */
package com.zenmeren.retailers.ui.activity.myself.business.application;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class ApplicationResultsActivity_ViewBinding implements Unbinder {
  public ApplicationResultsActivity target;

  /**
   * Held separately from target.goback_iv because unbind nulls the activity field before it clears
   * the listener.
   */
  public View gobackView;

  public View tohomeView;

  public View reapplyView;

  public ApplicationResultsActivity_ViewBinding(final ApplicationResultsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not a TextView,
    // so a layout mismatch fails here rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    gobackView = view;
    // ButterKnife's debouncing listener ignores repeated clicks fired in quick succession, across
    // all views that use it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.shenhe_iv = Utils.findRequiredViewAsType(source, R.id.shenhe_iv, "field 'shenhe_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tohome_tv, "field 'tohome_tv' and method 'onclick'");
    target.tohome_tv = Utils.castView(view, R.id.tohome_tv, "field 'tohome_tv'", TextView.class);
    tohomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
    target.applyNo_tv = Utils.findRequiredViewAsType(source, R.id.applyNo_tv, "field 'applyNo_tv'", TextView.class);
    target.shenhe_title = Utils.findRequiredViewAsType(source, R.id.shenhe_title, "field 'shenhe_title'", TextView.class);
    target.remark_tv = Utils.findRequiredViewAsType(source, R.id.remark_tv, "field 'remark_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reapply_tv, "field 'reapply_tv' and method 'onclick'");
    // The cast fails at bind time if the view with this id is not a CardView in the layout.
    target.reapply_tv = Utils.castView(view, R.id.reapply_tv, "field 'reapply_tv'", CardView.class);
    reapplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onclick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ApplicationResultsActivity target = this.target;
    // Because target is nulled right after this check, any repeated unbind hits the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.goback_iv = null;
    target.shenhe_iv = null;
    target.tohome_tv = null;
    target.applyNo_tv = null;
    target.shenhe_title = null;
    target.remark_tv = null;
    target.reapply_tv = null;

    // Detaching the listeners drops each anonymous listener's reference back to the old activity.
    gobackView.setOnClickListener(null);
    gobackView = null;
    tohomeView.setOnClickListener(null);
    tohomeView = null;
    reapplyView.setOnClickListener(null);
    reapplyView = null;
  }
}
