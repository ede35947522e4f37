/*
 * Connects NavigationActivity to its layout: the constructor finds R.id.enter, stores it as the
 * LinearLayout field enter and gives it a debounced click listener that calls target.enter().
 * unbind reverses both steps, and a second call throws IllegalStateException because target is
 * already null.
 */
package com.zenmeren.retailers.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class NavigationActivity_ViewBinding implements Unbinder {
  public NavigationActivity target;

  public View enterView;

  public NavigationActivity_ViewBinding(final NavigationActivity target, View source) {
    this.target = target;

    View view;
    // The description string is what the lookup reports if the id is absent from source or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.enter, "field 'enter' and method 'enter'");
    target.enter = Utils.castView(view, R.id.enter, "field 'enter'", LinearLayout.class);
    enterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.enter();
      }
    });
  }

  @Override
  public void unbind() {
    NavigationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enter = null;

    // Removing the listener drops the anonymous listener that captures target, so the view no
    // longer holds the activity.
    enterView.setOnClickListener(null);
    enterView = null;
  }
}
