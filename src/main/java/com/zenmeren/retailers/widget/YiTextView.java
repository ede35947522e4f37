/*
 * Gives a TextView a GradientDrawable background built from XML attributes: fill colour, stroke
 * colour and width, and corner radius. The two constructors that receive attributes run init,
 * which reads them, builds the drawable with createBackground and installs it. The one-argument
 * constructor skips init and keeps the default background.
 */
package com.zenmeren.retailers.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.TextView;

import com.zenmeren.retailers.R;

@SuppressLint("AppCompatCustomView")
public class YiTextView extends TextView {
    /**
     * Filled once by init; changing them later does not rebuild the background.
     */
    public int cornerRadius;
    public int strokeWidth;
    public int strokeColor;
    public int fillColor;
    public GradientDrawable background;

    /**
     * setBackground does not exist on older API levels, so the cut-off at 16 sends those to
     * setBackgroundDrawable. NewApi is suppressed for the branch that calls setBackground.
     */
    @SuppressLint("NewApi")
    private void setBackgroundCompat(Drawable drawable) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk <= 16) {
            setBackgroundDrawable(drawable);
        } else {
            setBackground(drawable);
        }
    }
    public YiTextView(Context context) {
        super(context);
    }
    public YiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public YiTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            // Attributes are read by position in the yiTextView styleable: 0 fill colour, 1 stroke
            // colour, 2 stroke width, 3 corner radius. Each defaults to 0, so with none set the
            // background is transparent, with no stroke and square corners.
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.yiTextView);
            strokeColor = typedArray.getColor(1, 0);
            fillColor = typedArray.getColor(0, 0);
            strokeWidth = typedArray.getDimensionPixelOffset(2, 0);
            cornerRadius = typedArray.getDimensionPixelOffset(3, 0);
            typedArray.recycle();
            background = createBackground(strokeColor, cornerRadius, fillColor, strokeWidth);
            setBackgroundCompat(background);
        }

    }

    /**
     * A stroke width of 0 draws no border, and the single radius applies to all four corners.
     */
    public final GradientDrawable createBackground(int strokeColor, int cornerRadius, int fillColor, int strokeWidth) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(cornerRadius);
        gradientDrawable.setColor(fillColor);
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        return gradientDrawable;
    }

    /**
     * Both overrides only delegate to TextView unchanged.
     */
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }
}
