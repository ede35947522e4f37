/*
 * Connects GalleryActivity's annotated fields and its onclick handler to the views in the inflated
 * layout, and undoes that link on unbind. The constructor looks up each required view by id, casts
 * it to the field's type and assigns it. The five clickable views also get a debouncing listener
 * that forwards to target.onclick, and each is kept in a field of its own. unbind nulls all nine
 * view fields on the activity, detaches those five listeners and clears the target, so it may be
 * called once only.
 */
package com.zenmeren.retailers.ui.activity.myself.business.workbench;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;

public class GalleryActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it becomes null after unbind, which is how a second unbind is detected.
   */
  public GalleryActivity target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  public View viewCancleorderTv;

  public View viewCancelTv;

  public View viewSaveTv;

  public View viewSerchIvDelete;

  public View viewGobackIv;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is absent from source, so the
   * layout must contain all nine views.
   */
  public GalleryActivity_ViewBinding(final GalleryActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancleorder_tv, "field 'cancleorder_tv' and method 'onclick'");
    target.cancleorder_tv = Utils.castView(view, R.id.cancleorder_tv, "field 'cancleorder_tv'", TextView.class);
    viewCancleorderTv = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap on save reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv' and method 'onclick'");
    target.cancel_tv = Utils.castView(view, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    viewCancelTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'save_tv' and method 'onclick'");
    target.save_tv = Utils.castView(view, R.id.save_tv, "field 'save_tv'", TextView.class);
    viewSaveTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    // title, search_name, no_addlist_ll and group_recycleview have no click handler, so they are
    // only assigned.
    target.search_name = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'search_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.serch_iv_delete, "field 'serch_iv_delete' and method 'onclick'");
    target.serch_iv_delete = Utils.castView(view, R.id.serch_iv_delete, "field 'serch_iv_delete'", ImageView.class);
    viewSerchIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
    target.no_addlist_ll = Utils.findRequiredViewAsType(source, R.id.no_addlist_ll, "field 'no_addlist_ll'", LinearLayout.class);
    target.group_recycleview = Utils.findRequiredViewAsType(source, R.id.group_recycleview, "field 'group_recycleview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'onclick'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    viewGobackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onclick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    GalleryActivity target = this.target;
    // Guards against a second unbind, after which target and the listener fields are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.cancleorder_tv = null;
    target.cancel_tv = null;
    target.save_tv = null;
    target.search_name = null;
    target.serch_iv_delete = null;
    target.no_addlist_ll = null;
    target.group_recycleview = null;
    target.goback_iv = null;

    // Detaching the listeners drops the references to the activity that the views hold through
    // them.
    viewCancleorderTv.setOnClickListener(null);
    viewCancleorderTv = null;
    viewCancelTv.setOnClickListener(null);
    viewCancelTv = null;
    viewSaveTv.setOnClickListener(null);
    viewSaveTv = null;
    viewSerchIvDelete.setOnClickListener(null);
    viewSerchIvDelete = null;
    viewGobackIv.setOnClickListener(null);
    viewGobackIv = null;
  }
}
