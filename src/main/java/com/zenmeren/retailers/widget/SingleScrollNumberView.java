/*
 * Draws one digit in a dark rounded box and animates it rolling up from 0 to that digit. setText
 * stores a single character. startScroll resets scrollOffset and starts scheduleScroll, which
 * raises the offset on a timer and requests redraws. onDraw stacks the digits from 0 up to the
 * target, textHeight apart and shifted up by scrollOffset. textHeight comes from onMeasure, so the
 * view must be measured before scrolling moves anything.
 */
package com.zenmeren.retailers.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.zenmeren.retailers.R;

import app.util.AppUtils;
import app.util.DisplayUtils;

public class SingleScrollNumberView extends View {

    public String text = "";

    public Paint textPaint;
    public Paint bgPaint;
    public int textWidth;
    public int textHeight;
    public int color = Color.WHITE;
    public int textSize = 23;
    public int padding = 0;
    public int scrollOffset = 0;
    /**
     * init and setTextSize set the paint to textSize times this value, while onDraw resets it to
     * plain textSize. onMeasure therefore measures with whichever size the paint holds at that
     * moment.
     */
    public int textScale = 2;
    public int charWidth;
    /**
     * Used by onDraw to accept only a single character from 0 to 9.
     */
    public static String digits = "0123456789";
    public Context context;

    public SingleScrollNumberView(Context context) {
        this(context, null);
    }

    public SingleScrollNumberView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleScrollNumberView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public final void init() {
        bgPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        bgPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize * textScale);
        bgPaint.setTextSize(textSize * textScale);
        textPaint.setColor(color);
        bgPaint.setColor(Color.parseColor("#373737"));
        setPadding(padding, padding, padding, padding);
    }

    /**
     * Only stores the text; no invalidate or layout request is made, so the change shows on the
     * next draw, such as those that startScroll triggers.
     */
    public SingleScrollNumberView setText(String text) {
        this.text = text;
        return this;
    }

    public SingleScrollNumberView setTextSize(int textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize * textScale);
        return this;
    }

    public SingleScrollNumberView setColor(int color) {
        this.color = color;
        textPaint.setColor(color);
        return this;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn, not even the background, unless text is exactly one character found in
        // digits.
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (text.length() > 1) {
            return;
        }
        if (!digits.contains(text)) {
            return;
        }
        RectF rectF = new RectF(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rectF, 12f, 12f, bgPaint);
        textPaint.setTextSize(textSize);
        Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
        int baseline;
        // Centres the text vertically. With top -24, bottom 6 and a height of 40, text_cy is 15
        // and the baseline is 15 - 6 + 20 = 29.
        int text_cy = (fm.bottom - fm.top) / 2;
        baseline = text_cy - fm.bottom;

        baseline += getHeight() / 2;
        // Each digit i sits i * textHeight below the baseline, less scrollOffset. Once the offset
        // reaches target * textHeight, the target rests on the centred baseline and the lower
        // digits lie above the box.
        for (int i = 0; i <= Integer.valueOf(text); i++) {
            textPaint.setTextSize(textSize);
            Rect bounds = new Rect();
            // charWidth is measured from the target digit, not from i, so every rolling digit is
            // centred using the target's width, less 2 px.
            textPaint.getTextBounds(text, 0, text.length(), bounds);
            charWidth = bounds.width();
            canvas.drawText(String.valueOf(i), (getWidth() - charWidth) / 2 - 2, baseline + i * textHeight - scrollOffset, textPaint);
        }
    }

    /**
     * Width ignores the spec and is always the dp_20 dimension passed through DisplayUtils.toDp
     * and multiplied by AppUtils.getScale. Height is the text bounds plus vertical padding under
     * AT_MOST, and the spec size in any other mode.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

        // 解析Width的测量模式
        switch (widthMode) {
            case MeasureSpec.AT_MOST:// 相当于我们设置为WRAP_CONTENT
                Rect bounds = new Rect();
                textPaint.getTextBounds(text, 0, text.length(), bounds);
                // 得到textView中最大的宽
                textWidth = bounds.width();
                int width = bounds.width() + getPaddingLeft() + getPaddingRight();
                break;
            case MeasureSpec.EXACTLY:// 相当于我们设置为MATCH_PARENT或具体的数值
                break;
        }
        // 解析Height的测量模式
        switch (heightMode) {
            case MeasureSpec.AT_MOST:// 相当于我们设置为WRAP_CONTENT
                Rect bounds = new Rect();
                textPaint.getTextBounds(text, 0, text.length(), bounds);
                // textHeight is set only in this AT_MOST branch. With an EXACTLY height it stays
                // 0, so every digit is drawn at the same spot and scheduleScroll's target offset
                // is 0.
                textHeight = bounds.height();// textView的高度
                heightSpecSize = bounds.height() + getPaddingTop() + getPaddingBottom();
                break;
            case MeasureSpec.EXACTLY:// 相当于我们设置为MATCH_PARENT或具体的数值
                break;
        }

        setMeasuredDimension(Math.round(DisplayUtils.toDp(context, getResources().getDimension(R.dimen.dp_20)) * (AppUtils.getScale(context))), heightSpecSize);

    }

    /**
     * Restarts the roll from 0 on each call. text must already be a digit, because scheduleScroll
     * parses it with Integer.valueOf, which throws NumberFormatException otherwise.
     */
    public void startScroll() {
        scrollOffset = 0;
        scheduleScroll();
    }

    // Scrolls a quarter of a digit's height every 8 ms until the target digit is reached
    public final void scheduleScroll() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Example: textHeight 20 and text 3 give a target of 60, reached after 12 steps of
                // 5. With textHeight 22 the steps run 5, 10 … 65, 70, and this clamp sets the
                // final offset back to exactly 66.
                if (scrollOffset >= textHeight * Integer.valueOf(text)) {
                    scrollOffset = textHeight * Integer.valueOf(text);
                    postInvalidate();
                    return;
                }

                scrollOffset += textHeight / 4;
                postInvalidate();
                scheduleScroll();
            }
        }, 8);
    }
}
