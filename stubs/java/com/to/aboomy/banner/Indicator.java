// Stand-in for the aboomy banner 3.x (com.to.aboomy.banner); the real library is not served here.
package com.to.aboomy.banner;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * A page indicator the banner drives: it is told the page count, then every page change (with the
 * item index, not the pager position).
 */
public interface Indicator extends ViewPager.OnPageChangeListener {

    /** Called when the banner gets its pages. */
    void initIndicatorCount(int pagerCount);

    /** The view added to the banner (when attached to it). */
    View getView();

    /** Where the view sits inside the banner, a RelativeLayout. */
    RelativeLayout.LayoutParams getParams();
}
