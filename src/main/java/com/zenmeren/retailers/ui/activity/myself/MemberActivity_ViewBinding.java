/*
 * Wires MemberActivity to its layout. The constructor looks up each view by id in source, casts
 * it, and assigns it to the matching field. For the five clickable views it also installs a
 * DebouncingOnClickListener that calls the activity's handler method. Those five views are kept in
 * fields so that unbind can detach their listeners. unbind clears every field and listener once,
 * and a second call throws IllegalStateException.
 */
package com.zenmeren.retailers.ui.activity.myself;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.widget.AspectRatioImageView;
import com.zenmeren.retailers.widget.DashPointView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.to.aboomy.banner.Banner;

public class MemberActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is also how a repeated unbind is
   * detected.
   */
  public MemberActivity target;

  /**
   * Clickable views are kept only so unbind can remove their listeners; the same holds for the
   * four fields below.
   */
  public View cancleorderView;

  public View gobackView;

  public View closeView;

  public View nextleveView;

  public View showlevelView;

  public MemberActivity_ViewBinding(final MemberActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // The view is fetched once and used both as the field value and as the click source. The
    // description names both uses so that a failed lookup or cast reports which one was affected.
    view = Utils.findRequiredView(source, R.id.cancleorder_tv, "field 'cancleorder_tv' and method 'cancleorder_tv'");
    target.cancleorder_tv = Utils.castView(view, R.id.cancleorder_tv, "field 'cancleorder_tv'", TextView.class);
    cancleorderView = view;
    // ButterKnife's debouncing listener filters out rapid repeat clicks before calling the
    // activity's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.cancleorder_tv();
      }
    });
    target.nickName_tv = Utils.findRequiredViewAsType(source, R.id.nickName_tv, "field 'nickName_tv'", TextView.class);
    target.level_name = Utils.findRequiredViewAsType(source, R.id.level_name, "field 'level_name'", TextView.class);
    target.nextlevel_tv = Utils.findRequiredViewAsType(source, R.id.nextlevel_tv, "field 'nextlevel_tv'", TextView.class);
    target.vip_num = Utils.findRequiredViewAsType(source, R.id.vip_num, "field 'vip_num'", TextView.class);
    target.Experience_tv = Utils.findRequiredViewAsType(source, R.id.Experience_tv, "field 'Experience_tv'", TextView.class);
    target.touxiang_iv = Utils.findRequiredViewAsType(source, R.id.touxiang_iv, "field 'touxiang_iv'", ImageView.class);
    target.level_bg_iv = Utils.findRequiredViewAsType(source, R.id.level_bg_iv, "field 'level_bg_iv'", AspectRatioImageView.class);
    view = Utils.findRequiredView(source, R.id.goback_iv, "field 'goback_iv' and method 'gobakc'");
    target.goback_iv = Utils.castView(view, R.id.goback_iv, "field 'goback_iv'", ImageView.class);
    gobackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.gobakc();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'close_iv' and method 'close_iv'");
    target.close_iv = Utils.castView(view, R.id.close_iv, "field 'close_iv'", ImageView.class);
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.close_iv();
      }
    });
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.nextleve_ll, "field 'nextleve_ll' and method 'nextleve_ll'");
    target.nextleve_ll = Utils.castView(view, R.id.nextleve_ll, "field 'nextleve_ll'", LinearLayout.class);
    nextleveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.nextleve_ll();
      }
    });
    view = Utils.findRequiredView(source, R.id.showlevel_rl, "field 'showlevel_rl' and method 'showlevel_rl'");
    target.showlevel_rl = Utils.castView(view, R.id.showlevel_rl, "field 'showlevel_rl'", RelativeLayout.class);
    showlevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.showlevel_rl();
      }
    });
    target.bigbanner = Utils.findRequiredViewAsType(source, R.id.bigbanner, "field 'bigbanner'", Banner.class);
    // The field name differs from the layout id: indicator2 is stored in dashPointView.
    target.dashPointView = Utils.findRequiredViewAsType(source, R.id.indicator2, "field 'dashPointView'", DashPointView.class);
    target.levellist_ll = Utils.findRequiredViewAsType(source, R.id.levellist_ll, "field 'levellist_ll'", LinearLayout.class);
    target.level_bg_ll = Utils.findRequiredViewAsType(source, R.id.level_bg_ll, "field 'level_bg_ll'", LinearLayout.class);
    target.prograss_bar = Utils.findRequiredViewAsType(source, R.id.prograss_bar, "field 'prograss_bar'", ProgressBar.class);
    target.floatLayout = Utils.findRequiredViewAsType(source, R.id.floatLayout, "field 'floatLayout'", QMUIFloatLayout.class);
  }

  @Override
  public void unbind() {
    MemberActivity target = this.target;
    // The target being null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so a second call hits the guard above.
    this.target = null;

    target.title = null;
    target.cancleorder_tv = null;
    target.nickName_tv = null;
    target.level_name = null;
    target.nextlevel_tv = null;
    target.vip_num = null;
    target.Experience_tv = null;
    target.touxiang_iv = null;
    target.level_bg_iv = null;
    target.goback_iv = null;
    target.close_iv = null;
    target.smartRefreshLayout = null;
    target.nextleve_ll = null;
    target.showlevel_rl = null;
    target.bigbanner = null;
    target.dashPointView = null;
    target.levellist_ll = null;
    target.level_bg_ll = null;
    target.prograss_bar = null;
    target.floatLayout = null;

    // Listeners are removed so the views stop holding the anonymous listeners that reference the
    // activity.
    cancleorderView.setOnClickListener(null);
    cancleorderView = null;
    gobackView.setOnClickListener(null);
    gobackView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    nextleveView.setOnClickListener(null);
    nextleveView = null;
    showlevelView.setOnClickListener(null);
    showlevelView = null;
  }
}
