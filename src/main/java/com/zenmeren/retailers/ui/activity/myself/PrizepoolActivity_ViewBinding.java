/*
 * Connects PrizepoolActivity's fields and click handlers to views in an inflated layout, in the
 * Butter Knife style. The constructor finds each view by id under source, casts it to the field's
 * type and assigns it to the activity. For the seven clickable views it also installs a debounced
 * listener that calls the matching no-argument method on the activity. The same views are kept in
 * this object's own fields. unbind() clears the activity's fields and detaches those listeners,
 * and it may be called only once per binding.
 */
package com.zenmeren.retailers.ui.activity.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.widget.AutoScrollTextView;
import com.zenmeren.retailers.widget.DanceNumberView;
import com.zenmeren.retailers.widget.MyClockView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PrizepoolActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound: set by the constructor and nulled by unbind(), so a null value means the
   * bindings were already cleared.
   */
  public PrizepoolActivity target;

  /**
   * Each of the seven View fields holds a view that received a click listener, so unbind() can
   * still reach it after the activity's matching field has been nulled.
   */
  public View gobackView;

  public View jiangjinWenhaoView;

  public View wangzheWenhaoView;

  public View exchangeView;

  public View sureView;

  public View wangzheRlView;

  public View zuanshiRlView;

  public PrizepoolActivity_ViewBinding(final PrizepoolActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view: it is looked up untyped, stored in a field and
    // given a listener, then cast for the activity.
    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The description string names both the field and the handler method and is used in the error
    // raised when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'gobakc'");
    // castView checks that the found view really is an ImageView before it is assigned, so a
    // layout with the wrong widget type fails here rather than later.
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    gobackView = view;
    // Debounced listener suppresses rapid repeated clicks and forwards the click to the activity's
    // handler without passing the view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.gobakc();
      }
    });
    // Views with no handler are found and cast in one step and are not kept on this object,
    // because unbind() has no listener to remove from them.
    target.nowexchangeAmount_iv = Utils.findRequiredViewAsType(source, R.id.nowexchangeAmount_iv, "field 'nowexchangeAmount_iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.jiangjin_wenhao, "field 'jiangjin_wenhao' and method 'jiangjin_wenhao'");
    target.jiangjin_wenhao = Utils.castView(view, R.id.jiangjin_wenhao, "field 'jiangjin_wenhao'", ImageView.class);
    jiangjinWenhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jiangjin_wenhao();
      }
    });
    view = Utils.findRequiredView(source, R.id.wangzhe_wenhao, "field 'wangzhe_wenhao' and method 'wangzhe_wenhao'");
    target.wangzhe_wenhao = Utils.castView(view, R.id.wangzhe_wenhao, "field 'wangzhe_wenhao'", ImageView.class);
    wangzheWenhaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wangzhe_wenhao();
      }
    });
    target.currentAmount_tv = Utils.findRequiredViewAsType(source, R.id.currentAmount_tv, "field 'currentAmount_tv'", TextView.class);
    target.diamondPoints_tv = Utils.findRequiredViewAsType(source, R.id.diamondPoints_tv, "field 'diamondPoints_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exchange_tv, "field 'exchange_tv' and method 'exchange_tv'");
    target.exchange_tv = Utils.castView(view, R.id.exchange_tv, "field 'exchange_tv'", TextView.class);
    exchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.exchange_tv();
      }
    });
    target.unUsedExchangeNum_tv = Utils.findRequiredViewAsType(source, R.id.unUsedExchangeNum_tv, "field 'unUsedExchangeNum_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sure_tv, "field 'sure_tv' and method 'sure_tv'");
    target.sure_tv = Utils.castView(view, R.id.sure_tv, "field 'sure_tv'", TextView.class);
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sure_tv();
      }
    });
    target.kingsPoints_tv = Utils.findRequiredViewAsType(source, R.id.kingsPoints_tv, "field 'kingsPoints_tv'", TextView.class);
    target.estimationObtainAmount_tv = Utils.findRequiredViewAsType(source, R.id.estimationObtainAmount_tv, "field 'estimationObtainAmount_tv'", TextView.class);
    target.bonusRecords_switcher = Utils.findRequiredViewAsType(source, R.id.bonusRecords_switcher, "field 'bonusRecords_switcher'", AutoScrollTextView.class);
    target.pointsExchangeRecords_switcher = Utils.findRequiredViewAsType(source, R.id.pointsExchangeRecords_switcher, "field 'pointsExchangeRecords_switcher'", AutoScrollTextView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.wangzhe_rl, "field 'wangzhe_rl' and method 'wangzhe_rl'");
    target.wangzhe_rl = Utils.castView(view, R.id.wangzhe_rl, "field 'wangzhe_rl'", RelativeLayout.class);
    wangzheRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.wangzhe_rl();
      }
    });
    target.wangzhe_bgrl = Utils.findRequiredViewAsType(source, R.id.wangzhe_bgrl, "field 'wangzhe_bgrl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.zuanshi_rl, "field 'zuanshi_rl' and method 'zuanshi_rl'");
    target.zuanshi_rl = Utils.castView(view, R.id.zuanshi_rl, "field 'zuanshi_rl'", RelativeLayout.class);
    zuanshiRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.zuanshi_rl();
      }
    });
    target.zuanshi_bgrl = Utils.findRequiredViewAsType(source, R.id.zuanshi_bgrl, "field 'zuanshi_bgrl'", RelativeLayout.class);
    // back_bg is bound without a type, so the activity receives it as a plain View.
    target.back_bg = Utils.findRequiredView(source, R.id.back_bg, "field 'back_bg'");
    target.clockView = Utils.findRequiredViewAsType(source, R.id.clockView, "field 'clockView'", MyClockView.class);
    target.dnView = Utils.findRequiredViewAsType(source, R.id.dnView, "field 'dnView'", DanceNumberView.class);
  }

  @Override
  public void unbind() {
    // The activity is copied to a local and the field is nulled before anything else, so a second
    // unbind() fails on the check below instead of clearing twice.
    PrizepoolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field that the constructor assigned on the activity is nulled, so the activity no
    // longer references the layout.
    target.title = null;
    target.goback_iv = null;
    target.nowexchangeAmount_iv = null;
    target.jiangjin_wenhao = null;
    target.wangzhe_wenhao = null;
    target.currentAmount_tv = null;
    target.diamondPoints_tv = null;
    target.exchange_tv = null;
    target.unUsedExchangeNum_tv = null;
    target.sure_tv = null;
    target.kingsPoints_tv = null;
    target.estimationObtainAmount_tv = null;
    target.bonusRecords_switcher = null;
    target.pointsExchangeRecords_switcher = null;
    target.smartRefreshLayout = null;
    target.wangzhe_rl = null;
    target.wangzhe_bgrl = null;
    target.zuanshi_rl = null;
    target.zuanshi_bgrl = null;
    target.back_bg = null;
    target.clockView = null;
    target.dnView = null;

    // Listeners are detached through this object's saved views, because the activity's fields were
    // already nulled above; each saved view is then dropped too.
    gobackView.setOnClickListener(null);
    gobackView = null;
    jiangjinWenhaoView.setOnClickListener(null);
    jiangjinWenhaoView = null;
    wangzheWenhaoView.setOnClickListener(null);
    wangzheWenhaoView = null;
    exchangeView.setOnClickListener(null);
    exchangeView = null;
    sureView.setOnClickListener(null);
    sureView = null;
    wangzheRlView.setOnClickListener(null);
    wangzheRlView = null;
    zuanshiRlView.setOnClickListener(null);
    zuanshiRlView = null;
  }
}
