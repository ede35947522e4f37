/*
 * A banner page indicator. initIndicatorCount receives the page count and onPageSelected the
 * current page, and each redraws a centred row of round dots in which the current page is a wider
 * pill. Default sizes are a 5dp dot, a 14dp dash and 4dp spacing. Measuring and drawing both use
 * contentWidth, so the row fits its wanted width. getParams places it at the bottom centre of a
 * RelativeLayout.
 */
package com.zenmeren.retailers.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.to.aboomy.banner.Indicator;

/**
 * Banner indicator: one dot per page, the current page drawn as a longer dash.
 */
public class DashPointView extends View implements Indicator {

    /**
     * Number of dots; 0 draws nothing and measures to just the padding.
     */
    public int count;
    /**
     * Index of the page drawn as a dash; an index outside 0..count-1 leaves every dot round while
     * contentWidth still counts one dash.
     */
    public int currentPosition;
    public int pointSpacing;
    public float pointSize;
    public float dashWidth;
    public Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF rect = new RectF();

    public DashPointView(Context context) {
        this(context, null);
    }

    public DashPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        pointSize = 5 * density;
        dashWidth = 14 * density;
        // Spacing is rounded to whole pixels; the dot and dash sizes stay fractional.
        pointSpacing = Math.round(4 * density);
        normalPaint.setColor(Color.parseColor("#CCCCCC"));
        selectedPaint.setColor(Color.parseColor("#333333"));
    }

    public void setPointSpacing(int spacing) {
        pointSpacing = spacing;
        requestLayout();
        invalidate();
    }

    public void setCurrentPosition(int position) {
        currentPosition = position;
        invalidate();
    }

    @Override
    public void initIndicatorCount(int pagerCount) {
        count = pagerCount;
        // Resets a page that no longer exists: if count drops from 5 to 3 while page 4 was
        // current, page 0 becomes current.
        if (currentPosition >= count) {
            currentPosition = 0;
        }
        // Layout is requested because the content width depends on count.
        requestLayout();
        invalidate();
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public RelativeLayout.LayoutParams getParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        return params;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        setCurrentPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public float contentWidth() {
        // One dash plus count-1 dots, with a gap between neighbours: at density 2 with 4 pages,
        // 3*(10+8) + 28 = 82 px.
        return count <= 0 ? 0 : (count - 1) * (pointSize + pointSpacing) + dashWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = Math.round(contentWidth()) + getPaddingLeft() + getPaddingRight();
        int h = Math.round(pointSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Centres the row in the content area; when the view is narrower than the row, x starts
        // left of the padding.
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - contentWidth()) / 2f;
        float top = (getHeight() - pointSize) / 2f;
        // A corner radius of half the height makes the dots circles and the dash a pill.
        float radius = pointSize / 2f;
        for (int i = 0; i < count; i++) {
            float w = i == currentPosition ? dashWidth : pointSize;
            rect.set(x, top, x + w, top + pointSize);
            canvas.drawRoundRect(rect, radius, radius, i == currentPosition ? selectedPaint : normalPaint);
            // Advances by the width just drawn, so the dots after the dash move right by the
            // dash's extra length.
            x += w + pointSpacing;
        }
    }
}
