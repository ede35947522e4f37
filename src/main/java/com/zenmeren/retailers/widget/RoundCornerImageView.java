/*
 * An image view that clips its drawing to a rectangle with separately sized rounded corners.
 * initAttrs reads one uniform radius and four per-corner radii from the RoundCornerImageView
 * styleable. onLayout records the view size, and onDraw builds a clip path from the size and radii
 * before drawing the image.
 */
package com.zenmeren.retailers.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenmeren.retailers.R;

/**
 * 圆角ImageView控件
 *
 */
public class RoundCornerImageView extends AppCompatImageView {

    public float viewWidth;
    public float viewHeight;

    public int cornerRadius;
    public int topLeftRadius;
    public int topRightRadius;
    public int bottomRightRadius;
    public int bottomLeftRadius;
    public int defaultRadius = 8;

    public RoundCornerImageView(Context context) {
        this(context, null);
        initAttrs(context, null);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        initAttrs(context, attrs);
    }

    public RoundCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(context, attrs);
    }

    public final void initAttrs(Context context, AttributeSet attrs) {

        // Canvas path clipping is not supported with hardware acceleration before API 18, so older
        // devices draw this view in software.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2) {
            setLayerType(View.LAYER_TYPE_SOFTWARE, null);//内部关闭硬件加速
        }

        //获得我们所定义的自定义样式属性
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundCornerImageView);

        // Indices: 2 is the uniform radius, 1 top-left, 4 top-right, 3 bottom-right, 0
        // bottom-left; each defaults to 8 px.
        cornerRadius = a.getDimensionPixelOffset(2, defaultRadius);
        topLeftRadius = a.getDimensionPixelOffset(1, defaultRadius);
        topRightRadius = a.getDimensionPixelOffset(4, defaultRadius);
        bottomRightRadius = a.getDimensionPixelOffset(3, defaultRadius);
        bottomLeftRadius = a.getDimensionPixelOffset(0, defaultRadius);

        /*未单独设置弧度的角使用统一设置的属性*/
        if (defaultRadius == topLeftRadius) {
            topLeftRadius = cornerRadius;
        }
        if (defaultRadius == topRightRadius) {
            topRightRadius = cornerRadius;
        }
        if (defaultRadius == bottomRightRadius) {
            bottomRightRadius = cornerRadius;
        }
        if (defaultRadius == bottomLeftRadius) {
            bottomLeftRadius = cornerRadius;
        }

        a.recycle();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Clips only when the corners fit: the width must be at least the widest left radius plus
        // the widest right radius, and the height strictly greater than the tallest top plus the
        // tallest bottom. Otherwise, including before the first layout when both sizes are 0, the
        // image draws unclipped.
        if (viewWidth >= Math.max(topLeftRadius, bottomLeftRadius) + Math.max(topRightRadius, bottomRightRadius) &&
                viewHeight > Math.max(topLeftRadius, topRightRadius) + Math.max(bottomLeftRadius, bottomRightRadius)) {
            // Each corner is a quadratic curve with the corner point as its control point, which
            // gives a rounded corner but not a true circular arc.
            Path path = new Path();
            path.moveTo(topLeftRadius, 0);
            path.lineTo(viewWidth - topRightRadius, 0);
            path.quadTo(viewWidth, 0, viewWidth, topRightRadius);
            path.lineTo(viewWidth, viewHeight - bottomRightRadius);
            path.quadTo(viewWidth, viewHeight, viewWidth - bottomRightRadius, viewHeight);
            path.lineTo(bottomLeftRadius, viewHeight);
            path.quadTo(0, viewHeight, 0, viewHeight - bottomLeftRadius);
            path.lineTo(0, topLeftRadius);
            path.quadTo(0, 0, topLeftRadius, 0);
            canvas.clipPath(path);
        }
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The size stored here is what the next onDraw uses to build the clip path.
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
