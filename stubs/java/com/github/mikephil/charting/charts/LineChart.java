// Stand-in for MPAndroidChart 3.1 (com.github.mikephil.charting); the real library is not served here.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Draws the first data set's entries as dots joined by lines, scaled into the view's padded area
 * (y from 0 or the lowest value up to the highest). A tap highlights the entry nearest in x: the
 * marker is filled in with it and drawn at its point moved by the marker's offset, kept inside the view.
 */
public class LineChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineDataSet set;
    private MarkerView marker;
    private Highlight highlight;
    private float minX, maxX, minY, maxY;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF2F80ED);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setData(LineData data) {
        // Only the first data set is read and drawn; the library's LineChart draws every data set
        // in the LineData.
        set = data.getDataSetByIndex(0);
        highlight = null;
        minX = maxX = minY = maxY = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            minX = i == 0 ? e.getX() : Math.min(minX, e.getX());
            maxX = i == 0 ? e.getX() : Math.max(maxX, e.getX());
            minY = Math.min(minY, e.getY());
            maxY = Math.max(maxY, e.getY());
        }
    }

    public void setMarker(MarkerView marker) {
        this.marker = marker;
    }

    public MarkerView getMarker() {
        return marker;
    }

    private float xOf(float x) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        return getPaddingLeft() + (maxX > minX ? (x - minX) / (maxX - minX) * width : width / 2);
    }

    private float yOf(float y) {
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        return getHeight() - getPaddingBottom() - (maxY > minY ? (y - minY) / (maxY - minY) * height : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no data this stub draws nothing, while the library's chart draws its "no data"
        // text.
        if (set == null) {
            return;
        }
        float radius = paint.getStrokeWidth() * 2;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            if (i > 0) {
                Entry p = set.getEntryForIndex(i - 1);
                canvas.drawLine(xOf(p.getX()), yOf(p.getY()), xOf(e.getX()), yOf(e.getY()), paint);
            }
            canvas.drawCircle(xOf(e.getX()), yOf(e.getY()), radius, paint);
        }
        if (highlight != null && marker != null) {
            MPPointF offset = marker.getOffset();
            float left = Math.max(0, Math.min(xOf(highlight.getX()) + offset.x, getWidth() - marker.getWidth()));
            canvas.save();
            canvas.translate(left, Math.max(0, yOf(highlight.getY()) + offset.y));
            marker.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (set == null || set.getEntryCount() == 0) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Entry nearest = set.getEntryForIndex(0);
            for (int i = 1; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                if (Math.abs(xOf(e.getX()) - event.getX()) < Math.abs(xOf(nearest.getX()) - event.getX())) {
                    nearest = e;
                }
            }
            highlight = new Highlight(nearest.getX(), nearest.getY());
            if (marker != null) {
                marker.refreshContent(nearest, highlight);
            }
            invalidate();
        }
        return true;
    }
}
