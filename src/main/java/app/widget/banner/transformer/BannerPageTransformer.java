package app.widget.banner.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Banner page change effect: the side pages shrink to 85 % and fade to 60 % as they leave the
 * centre.
 */
public class BannerPageTransformer implements ViewPager.PageTransformer {

    public static final float MIN_SCALE = 0.85f;
    public static final float MIN_ALPHA = 0.6f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * offset);
    }
}
