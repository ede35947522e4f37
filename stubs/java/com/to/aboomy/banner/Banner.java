// Stand-in for the aboomy banner 3.x (com.to.aboomy.banner); the real library is not served here.
package com.to.aboomy.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A looping ViewPager of pages built by the HolderCreator, one per item; it turns to the next page
 * every autoTurningTime milliseconds while started and auto-play is on, and drives its Indicator.
 */
public class Banner extends RelativeLayout {

    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<Object> items = new ArrayList<>();
    private HolderCreator holderCreator;
    private Indicator indicator;
    private boolean isAutoPlay = true;
    private long autoTurningTime = 3000;
    private boolean turning;

    private final Runnable autoTurn = new Runnable() {
        @Override
        public void run() {
            int count = items.size();
            if (!turning || !isAutoPlay || count < 2) {
                return;
            }
            int current = viewPager.getCurrentItem();
            if (current >= count + 1) {
                current = 1;
                viewPager.setCurrentItem(current, false);
            } else if (current == 0) {
                current = count;
                viewPager.setCurrentItem(current, false);
            }
            viewPager.setCurrentItem(current + 1, true);
            handler.postDelayed(this, autoTurningTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (indicator != null && !items.isEmpty()) {
                    indicator.onPageScrolled(toRealIndex(position), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (indicator != null && !items.isEmpty()) {
                    indicator.onPageSelected(toRealIndex(position));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                int count = items.size();
                if (state == ViewPager.SCROLL_STATE_IDLE && count > 1) {
                    // The first and last pager positions copy the last and first item: jump to the real one.
                    int current = viewPager.getCurrentItem();
                    if (current == 0) {
                        viewPager.setCurrentItem(count, false);
                    } else if (current == count + 1) {
                        viewPager.setCurrentItem(1, false);
                    }
                }
                if (indicator != null) {
                    indicator.onPageScrollStateChanged(state);
                }
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setHolderCreator(HolderCreator holderCreator) {
        this.holderCreator = holderCreator;
        return this;
    }

    public Banner setIndicator(Indicator indicator) {
        return setIndicator(indicator, true);
    }

    /** attachToRoot false: the indicator is a view placed elsewhere; the banner only drives it. */
    public Banner setIndicator(Indicator indicator, boolean attachToRoot) {
        if (this.indicator != null && this.indicator.getView() != null && this.indicator.getView().getParent() == this) {
            removeView(this.indicator.getView());
        }
        this.indicator = indicator;
        if (indicator != null) {
            if (attachToRoot) {
                addView(indicator.getView(), indicator.getParams());
            }
            if (!items.isEmpty()) {
                indicator.initIndicatorCount(items.size());
                indicator.onPageSelected(toRealIndex(viewPager.getCurrentItem()));
            }
        }
        return this;
    }

    public Banner setAutoPlay(boolean autoPlay) {
        isAutoPlay = autoPlay;
        if (!autoPlay) {
            stopTurning();
        }
        return this;
    }

    public Banner setAutoTurningTime(long autoTurningTime) {
        this.autoTurningTime = autoTurningTime;
        return this;
    }

    /** Both sides show multiWidth px of the neighbouring pages, pageMargin px apart. */
    public Banner setPageMargin(int multiWidth, int pageMargin) {
        return setPageMargin(multiWidth, multiWidth, pageMargin);
    }

    public Banner setPageMargin(int leftWidth, int rightWidth, int pageMargin) {
        viewPager.setPageMargin(Math.max(0, pageMargin));
        viewPager.setPadding(Math.max(0, leftWidth + Math.abs(pageMargin)), 0, Math.max(0, rightWidth + Math.abs(pageMargin)), 0);
        viewPager.setClipToPadding(false);
        viewPager.setOffscreenPageLimit(2);
        setClipChildren(false);
        return this;
    }

    public Banner setPageTransformer(boolean reverseDrawingOrder, ViewPager.PageTransformer transformer) {
        viewPager.setPageTransformer(reverseDrawingOrder, transformer);
        return this;
    }

    public void setPages(List<?> items) {
        setPages(items, 0);
    }

    public void setPages(List<?> items, int startPosition) {
        stopTurning();
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        int count = this.items.size();
        int start = count == 0 ? 0 : Math.max(0, Math.min(startPosition, count - 1));
        viewPager.setAdapter(new PagesAdapter());
        viewPager.setCurrentItem(count > 1 ? start + 1 : start, false);
        if (indicator != null) {
            indicator.initIndicatorCount(count);
            indicator.onPageSelected(start);
        }
        startTurning();
    }

    public void startTurning() {
        stopTurning();
        if (isAutoPlay && items.size() > 1) {
            turning = true;
            handler.postDelayed(autoTurn, autoTurningTime);
        }
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(autoTurn);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            stopTurning();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            startTurning();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTurning();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopTurning();
        super.onDetachedFromWindow();
    }

    private int toRealIndex(int position) {
        int count = items.size();
        return count > 1 ? (position - 1 + count) % count : position;
    }

    private class PagesAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int count = items.size();
            return count > 1 ? count + 2 : count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            int index = toRealIndex(position);
            View page = holderCreator != null
                    ? holderCreator.createView(getContext(), index, items.get(index))
                    : new View(getContext());
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
