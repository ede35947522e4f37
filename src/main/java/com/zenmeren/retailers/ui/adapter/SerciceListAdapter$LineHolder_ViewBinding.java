/*
 * Looks up the arrow image, the number, title and content texts, and the com.tencent.smtt WebView
 * of a SerciceListAdapter row by id, and stores them in the holder. Each lookup fails if the view
 * is missing or has another type. unbind nulls the target and all five fields.
 */
package com.zenmeren.retailers.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.tencent.smtt.sdk.WebView;

public class SerciceListAdapter$LineHolder_ViewBinding implements Unbinder {
  public SerciceListAdapter.LineHolder target;

  public SerciceListAdapter$LineHolder_ViewBinding(SerciceListAdapter.LineHolder target,
      View source) {
    this.target = target;

    target.jiantou_iv = Utils.findRequiredViewAsType(source, R.id.jiantou_iv, "field 'jiantou_iv'", ImageView.class);
    target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
  }

  @Override
  public void unbind() {
    SerciceListAdapter.LineHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind fails the null check above.
    this.target = null;

    target.jiantou_iv = null;
    target.num_tv = null;
    target.title_tv = null;
    target.content_tv = null;
    target.webview = null;
  }
}
