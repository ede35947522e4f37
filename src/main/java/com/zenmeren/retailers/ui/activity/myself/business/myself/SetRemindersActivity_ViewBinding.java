/*
 * Binds the activity's title, back icon and three checkboxes from the source view by id, and
 * routes back-icon clicks to target.onclick. unbind can run once: it nulls every bound field,
 * detaches the click listener and throws IllegalStateException on a second call.
 */
package com.zenmeren.retailers.ui.activity.myself.business.myself;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class SetRemindersActivity_ViewBinding implements Unbinder {
  public SetRemindersActivity target;

  /**
   * Kept so unbind can remove the listener set on it.
   */
  public View goBackView;

  public SetRemindersActivity_ViewBinding(final SetRemindersActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    goBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a rapid double tap normally yields one onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    target.newsNoticeEnable_check = Utils.findRequiredViewAsType(source, R.id.newsNoticeEnable_check, "field 'newsNoticeEnable_check'", CheckBox.class);
    target.activityNoticeEnable_check = Utils.findRequiredViewAsType(source, R.id.activityNoticeEnable_check, "field 'activityNoticeEnable_check'", CheckBox.class);
    target.accountNoticeEnable_check = Utils.findRequiredViewAsType(source, R.id.accountNoticeEnable_check, "field 'accountNoticeEnable_check'", CheckBox.class);
  }

  @Override
  public void unbind() {
    SetRemindersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.goback_iv = null;
    target.newsNoticeEnable_check = null;
    target.activityNoticeEnable_check = null;
    target.accountNoticeEnable_check = null;

    // Removing the listener drops its reference to the activity held through the final target
    // parameter.
    goBackView.setOnClickListener(null);
    goBackView = null;
  }
}
