/*
 * Binds SearchListActivity's views from a layout root into its fields and connects clicks on seven
 * of them to its methods. Each clickable view is looked up, cast to the field's type, stored on
 * target and also kept in this object; the other views are only looked up and cast. unbind clears
 * target's fields first and then detaches the seven listeners. It may run only once per binding.
 */
package com.zenmeren.retailers.ui.activity;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SearchListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind sees null and throws IllegalStateException.
   */
  public SearchListActivity target;

  /**
   * Held only so that unbind can remove this view's click listener after target's field has been
   * cleared.
   */
  public View viewComprehensiveTv;

  public View viewPopularityTv;

  public View viewPriceTv;

  public View viewGobackIv;

  public View viewSerchIvDelete;

  public View viewChooseTypeIv;

  public View viewGotolookTv;

  public SearchListActivity_ViewBinding(final SearchListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source, and its message names the field
    // and method; castView throws when the view is not of the requested class.
    view = Utils.findRequiredView(source, R.id.comprehensive_tv, "field 'comprehensive_tv' and method 'choose_comprehensivetype'");
    target.comprehensive_tv = Utils.castView(view, R.id.comprehensive_tv, "field 'comprehensive_tv'", TextView.class);
    viewComprehensiveTv = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so rapid taps on a
    // sort button do not each start a load.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_comprehensivetype();
      }
    });
    view = Utils.findRequiredView(source, R.id.popularity_tv, "field 'popularity_tv' and method 'choose_popularitytype'");
    target.popularity_tv = Utils.castView(view, R.id.popularity_tv, "field 'popularity_tv'", TextView.class);
    viewPopularityTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_popularitytype();
      }
    });
    view = Utils.findRequiredView(source, R.id.price_tv, "field 'price_tv' and method 'choose_price_tvtype'");
    target.price_tv = Utils.castView(view, R.id.price_tv, "field 'price_tv'", TextView.class);
    viewPriceTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_price_tvtype();
      }
    });
    // The id goback_iv is bound to the field backIv, so here the field name and the id differ.
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'backIv' and method 'gobakc'");
    target.backIv = Utils.castView(view, R.id.goback_iv, "field 'backIv'", ImageView.class);
    viewGobackIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gobakc();
      }
    });
    // price_iv gets no listener; only the price sort changes its image.
    target.price_iv = Utils.findRequiredViewAsType(source, R.id.price_iv, "field 'price_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.serch_iv_delete, "field 'serch_iv_delete' and method 'delete_iv'");
    target.serch_iv_delete = Utils.castView(view, R.id.serch_iv_delete, "field 'serch_iv_delete'", ImageView.class);
    viewSerchIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.delete_iv();
      }
    });
    view = Utils.findRequiredView(source, R.id.choose_type_iv, "field 'choose_type_iv' and method 'choose_type'");
    target.choose_type_iv = Utils.castView(view, R.id.choose_type_iv, "field 'choose_type_iv'", ImageView.class);
    viewChooseTypeIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choose_type();
      }
    });
    // The id recyclerView_classlist is bound to the field recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_classlist, "field 'recyclerView'", RecyclerView.class);
    target.classsmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.classsmartRefreshLayout, "field 'classsmartRefreshLayout'", SmartRefreshLayout.class);
    target.search_name = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'search_name'", EditText.class);
    // The field and the method share the name gotolook_tv; a click runs the method, which posts
    // events and closes the activity.
    view = Utils.findRequiredView(source, R.id.gotolook_tv, "field 'gotolook_tv' and method 'gotolook_tv'");
    target.gotolook_tv = Utils.castView(view, R.id.gotolook_tv, "field 'gotolook_tv'", TextView.class);
    viewGotolookTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.gotolook_tv();
      }
    });
    target.no_shangpinlist_ll = Utils.findRequiredViewAsType(source, R.id.no_shangpinlist_ll, "field 'no_shangpinlist_ll'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SearchListActivity target = this.target;
    // Guards against a second call after the fields have been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are removed; the held view references below keep the
    // views reachable for that step.
    target.comprehensive_tv = null;
    target.popularity_tv = null;
    target.price_tv = null;
    target.backIv = null;
    target.price_iv = null;
    target.serch_iv_delete = null;
    target.choose_type_iv = null;
    target.recyclerView = null;
    target.classsmartRefreshLayout = null;
    target.search_name = null;
    target.gotolook_tv = null;
    target.no_shangpinlist_ll = null;

    viewComprehensiveTv.setOnClickListener(null);
    viewComprehensiveTv = null;
    viewPopularityTv.setOnClickListener(null);
    viewPopularityTv = null;
    viewPriceTv.setOnClickListener(null);
    viewPriceTv = null;
    viewGobackIv.setOnClickListener(null);
    viewGobackIv = null;
    viewSerchIvDelete.setOnClickListener(null);
    viewSerchIvDelete = null;
    viewChooseTypeIv.setOnClickListener(null);
    viewChooseTypeIv = null;
    viewGotolookTv.setOnClickListener(null);
    viewGotolookTv = null;
  }
}
