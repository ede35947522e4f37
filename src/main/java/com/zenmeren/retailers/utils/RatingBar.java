/*
 * Draws five stars as a custom view. setStar stores a clamped score and invalidates. onMeasure
 * asks for five 12dp stars with 3dp gaps. onDraw rebuilds one shared star path per slot, paints it
 * grey, then paints a clipped part of it gold for the share of the score that falls on that star.
 */
package com.zenmeren.retailers.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * Five stars, filled up to the given score (fractions fill part of a star).
 */
public class RatingBar extends View {

    public static final int STAR_COUNT = 5;

    public float star;
    public Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Path starPath = new Path();

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        emptyPaint.setColor(Color.parseColor("#DDDDDD"));
        fillPaint.setColor(Color.parseColor("#FFB400"));
    }

    /**
     * The score, clamped to 0..5.
     */
    public void setStar(float star) {
        // For example, 7 becomes 5 and -1 becomes 0, so onDraw never fills more than five stars.
        this.star = Math.max(0f, Math.min(STAR_COUNT, star));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int size = Math.round(12 * density);
        int gap = Math.round(3 * density);
        // At density 2, size 24 and gap 6 give 5*24 + 4*6 = 144 px plus horizontal padding;
        // resolveSize then applies the parent's limit.
        int w = resolveSize(STAR_COUNT * size + (STAR_COUNT - 1) * gap + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int h = resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Star size comes from the content height actually given, so the stars scale with the
        // view's height.
        float size = getHeight() - getPaddingTop() - getPaddingBottom();
        if (size <= 0) {
            return;
        }
        // Spreads the leftover width evenly over the four gaps; when the content is narrower than
        // five stars, the gap is clamped to 0.
        float gap = STAR_COUNT > 1 ? Math.max(0f, (getWidth() - getPaddingLeft() - getPaddingRight() - STAR_COUNT * size) / (STAR_COUNT - 1)) : 0f;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + gap);
            buildStar(left, getPaddingTop(), size);
            canvas.drawPath(starPath, emptyPaint);
            // With star = 3.5, stars 0 to 2 get 1, star 3 gets 0.5 and star 4 gets 0.
            float fill = Math.max(0f, Math.min(1f, star - i));
            if (fill > 0f) {
                // save/restore limits the clip to this star, so later stars draw unclipped.
                canvas.save();
                canvas.clipRect(left, getPaddingTop(), left + size * fill, getPaddingTop() + size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Overwrites the shared starPath with a five-pointed star inside the size-by-size square at
     * (left, top), which onDraw relies on for each slot.
     */
    public void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        // Inner vertices at 40% of the outer radius set how deep the notches between the points
        // are.
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            // Ten vertices 36° apart alternate between the outer and inner radius, starting at 90°
            // so the first point is at the top; y is subtracted because canvas y grows downward.
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }
}
