/*
 * Banner indicator that draws a fixed-size grey pill with a white "current/total" page counter in
 * its center, using the banner library's shared paint and config.
 */
package com.zenmeren.retailers.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

public class NumIndicator extends BaseIndicator {
    public int width, height, radius;

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setTextSize(BannerUtils.dp2px(12));
        mPaint.setTextAlign(Paint.Align.CENTER);
        width = BannerUtils.dp2px(41);
        height = BannerUtils.dp2px(20);
        // The radius is half the height, so both ends of the 41×20 dp pill are full semicircles.
        radius = BannerUtils.dp2px(10);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画背景
        RectF rect = new RectF(0, 0, width, height);
        mPaint.setColor(Color.parseColor("#BBBBBB"));
        canvas.drawRoundRect(rect, radius, radius, mPaint);
        // The position is zero-based, so the third of five pages shows "3/5".
        String textDraw = (config.getCurrentPosition() + 1) + "/" + config.getIndicatorSize();
        //画文字
        mPaint.setColor(Color.WHITE);
        // With center alignment the text centers on width / 2, and a baseline at 70% of the height
        // roughly centers it vertically.
        canvas.drawText(textDraw, width / 2, (float) (height * 0.7), mPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // This replaces what super measured, so the indicator is always width by height whatever
        // the parent allows.
        setMeasuredDimension(width, height);
    }
}
