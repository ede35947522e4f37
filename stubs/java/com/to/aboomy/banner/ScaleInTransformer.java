// Stand-in for the aboomy banner 3.x (com.to.aboomy.banner); the real library is not served here.
package com.to.aboomy.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Shows the middle page at full size and the pages beside it smaller.
 */
public class ScaleInTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        float distance = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * distance;
        page.setPivotY(page.getHeight() / 2f);
        page.setPivotX(position < 0 ? page.getWidth() : position > 0 ? 0 : page.getWidth() / 2f);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
