/*
 * Binds MainActivity's tab bar and popup views from an inflated layout and sends each tab
 * container's clicks to the activity's tabonclick. The constructor fills the activity's fields and
 * keeps its own references to the six clickable views, and unbind clears both sets. Construct it
 * once per inflated view tree and call unbind exactly once, since a second call throws.
 */
package com.zenmeren.retailers.common;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenmeren.retailers.R;
import com.zenmeren.retailers.widget.AspectRatioImageView;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    public MainActivity target;

    /**
     * The clickable tab containers are kept here only so that unbind can remove their listeners
     * after the activity's fields are cleared.
     */
    public View viewTabHome;

    public View viewTabClass;

    public View viewTabQuan;

    public View viewTabShopCar;

    public View viewTabLive;

    public View viewTabMyself;

    /**
     * Each lookup throws if the id is absent from source or the view has the wrong type, and the
     * quoted description goes into the message, so a layout missing any of these ids fails here
     * rather than later.
     */
    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.tab_bgll = Utils.findRequiredViewAsType(source, R.id.tab_bgll, "field 'tab_bgll'", LinearLayout.class);
        // The view is found as a plain View first so that the same object can be cast into the
        // activity field and also receive the click listener.
        view = Utils.findRequiredView(source, R.id.tab_homell, "field 'tab_homell' and method 'tabonclick'");
        target.tab_homell = Utils.castView(view, R.id.tab_homell, "field 'tab_homell'", LinearLayout.class);
        viewTabHome = view;
        // All six tabs share tabonclick, so that method must tell the tabs apart by the clicked
        // view's id; the debouncing listener drops rapid repeated clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tabonclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_classll, "field 'tab_classll' and method 'tabonclick'");
        target.tab_classll = Utils.castView(view, R.id.tab_classll, "field 'tab_classll'", LinearLayout.class);
        viewTabClass = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tabonclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_quanll, "field 'tab_quanll' and method 'tabonclick'");
        target.tab_quanll = Utils.castView(view, R.id.tab_quanll, "field 'tab_quanll'", LinearLayout.class);
        viewTabQuan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tabonclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_shopcarll, "field 'tab_shopcarll' and method 'tabonclick'");
        target.tab_shopcarll = Utils.castView(view, R.id.tab_shopcarll, "field 'tab_shopcarll'", LinearLayout.class);
        viewTabShopCar = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tabonclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_live_layout, "field 'tab_LiveLayout' and method 'tabonclick'");
        // The live tab is cast to a generic ViewGroup, unlike the LinearLayout tabs, so the
        // activity's field must be declared as ViewGroup or a supertype of it.
        target.tab_LiveLayout = Utils.castView(view, R.id.tab_live_layout, "field 'tab_LiveLayout'", ViewGroup.class);
        viewTabLive = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tabonclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_myselfll, "field 'tab_myselfll' and method 'tabonclick'");
        target.tab_myselfll = Utils.castView(view, R.id.tab_myselfll, "field 'tab_myselfll'", LinearLayout.class);
        viewTabMyself = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.tabonclick(v);
            }
        });
        // Icons and labels are bound for five tabs only; the shopcar tab gets neither an image nor
        // a text view here.
        target.tab_homeiv = Utils.findRequiredViewAsType(source, R.id.tab_homeiv, "field 'tab_homeiv'", AspectRatioImageView.class);
        target.tab_classiv = Utils.findRequiredViewAsType(source, R.id.tab_classiv, "field 'tab_classiv'", AspectRatioImageView.class);
        target.tab_quaniv = Utils.findRequiredViewAsType(source, R.id.tab_quaniv, "field 'tab_quaniv'", AspectRatioImageView.class);
        target.tab_liveIv = Utils.findRequiredViewAsType(source, R.id.tab_live_iv, "field 'tab_liveIv'", AspectRatioImageView.class);
        target.tab_myselfiv = Utils.findRequiredViewAsType(source, R.id.tab_myselfiv, "field 'tab_myselfiv'", AspectRatioImageView.class);
        target.tab_hometv = Utils.findRequiredViewAsType(source, R.id.tab_hometv, "field 'tab_hometv'", TextView.class);
        target.tab_classtv = Utils.findRequiredViewAsType(source, R.id.tab_classtv, "field 'tab_classtv'", TextView.class);
        target.tab_quantv = Utils.findRequiredViewAsType(source, R.id.tab_quantv, "field 'tab_quantv'", TextView.class);
        target.tab_liveTv = Utils.findRequiredViewAsType(source, R.id.tab_live_tv, "field 'tab_liveTv'", TextView.class);
        target.tab_myselftv = Utils.findRequiredViewAsType(source, R.id.tab_myselftv, "field 'tab_myselftv'", TextView.class);
        // The popup container is bound without any click handling.
        target.popmain = Utils.findRequiredViewAsType(source, R.id.popmain, "field 'popmain'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        // Target is copied to a local because the field is nulled first and the local is then used
        // to clear the activity's views.
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the field first makes any later unbind call hit the exception above.
        this.target = null;

        // Drops the activity's view references so they no longer point into the released layout.
        target.tab_bgll = null;
        target.tab_homell = null;
        target.tab_classll = null;
        target.tab_quanll = null;
        target.tab_shopcarll = null;
        target.tab_LiveLayout = null;
        target.tab_myselfll = null;
        target.tab_homeiv = null;
        target.tab_classiv = null;
        target.tab_quaniv = null;
        target.tab_liveIv = null;
        target.tab_myselfiv = null;
        target.tab_hometv = null;
        target.tab_classtv = null;
        target.tab_quantv = null;
        target.tab_liveTv = null;
        target.tab_myselftv = null;
        target.popmain = null;

        // Each anonymous listener captures the activity, so a listener left attached would keep
        // the activity reachable through its view.
        viewTabHome.setOnClickListener(null);
        viewTabHome = null;
        viewTabClass.setOnClickListener(null);
        viewTabClass = null;
        viewTabQuan.setOnClickListener(null);
        viewTabQuan = null;
        viewTabShopCar.setOnClickListener(null);
        viewTabShopCar = null;
        viewTabLive.setOnClickListener(null);
        viewTabLive = null;
        viewTabMyself.setOnClickListener(null);
        viewTabMyself = null;
    }
}
