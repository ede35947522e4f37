/*
 * An ImageView that, once given a positive ratio, replaces its measured height with one derived
 * from its measured width; setAspectRatio requests a new layout so the change applies.
 */
package com.zenmeren.retailers.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView whose height follows its width: height = width × aspect ratio (0 = normal sizing).
 */
public class AspectRatioImageView extends AppCompatImageView {

    /**
     * Height divided by width; 0 (the default) or a negative value keeps the normal ImageView
     * measurement.
     */
    public float aspectRatio;

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAspectRatio(float aspectRatio) {
        this.aspectRatio = aspectRatio;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (aspectRatio > 0f) {
            int width = getMeasuredWidth();
            // Width 300 px and ratio 0.75 give height 225; the parent's height limit is not
            // applied to this value.
            setMeasuredDimension(width, Math.round(width * aspectRatio));
        }
    }
}
