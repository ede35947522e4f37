/*
 * Binds EditNameActivity's annotated view fields and click handlers to the inflated layout, and
 * releases them on unbind. Each required view is found by id and cast to its field's type. The
 * back icon and the save card get debouncing listeners that forward to gobakc and save_btn. Those
 * two views are kept in fields so unbind can remove their listeners once the activity's references
 * are cleared.
 */
package com.zenmeren.retailers.ui.activity.myself;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class EditNameActivity_ViewBinding implements Unbinder {
  public EditNameActivity target;

  public View view2131296796;

  public View view2131297405;

  public EditNameActivity_ViewBinding(final EditNameActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'gobakc'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    view2131296796 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gobakc();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'save_btn' and method 'save_btn'");
    // castView throws, naming the field, if the view found for save_btn is not a CardView.
    target.save_btn = Utils.castView(view, R.id.save_btn, "field 'save_btn'", CardView.class);
    view2131297405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.save_btn();
      }
    });
    target.editname_tv = Utils.findRequiredViewAsType(source, R.id.editname_tv, "field 'editname_tv'", EditText.class);
  }

  @Override
  public void unbind() {
    EditNameActivity target = this.target;
    // Clearing this.target before anything else makes any later unbind call throw instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.goback_iv = null;
    target.save_btn = null;
    target.editname_tv = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listener objects.
    view2131296796.setOnClickListener(null);
    view2131296796 = null;
    view2131297405.setOnClickListener(null);
    view2131297405 = null;
  }
}
