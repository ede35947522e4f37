/*
 * A text view that draws a 2-pixel black bar across its vertical middle over the text, which looks
 * like a strike-through; initPaint sets up the fill paint that onDraw uses.
 */
package com.zenmeren.retailers.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MyTextView extends AppCompatTextView {
    public Paint underlinePaint;

    public MyTextView(Context context) {
        this(context, null);
        initPaint();
    }

    public MyTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public MyTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public final void initPaint() {
        underlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        underlinePaint.setStyle(Paint.Style.FILL);
        underlinePaint.setColor(Color.BLACK);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super.onDraw so the bar lies on top of the text; for a view 40 px tall it
        // spans y 19 to 21 across the full width.
        canvas.drawRect(0, this.getMeasuredHeight() / 2 - 1, this.getMeasuredWidth(), this.getMeasuredHeight() / 2 + 1, underlinePaint);
    }
}
