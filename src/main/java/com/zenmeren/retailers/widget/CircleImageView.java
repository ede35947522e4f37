/*
 * Image view that draws its picture cropped to a circle, filled like CENTER_CROP, with an optional
 * stroked ring around it. Every setImage call turns the content into a bitmap and calls
 * updateShader, which builds a clamped BitmapShader, fits the circle inside the view minus the
 * border, and has updateMatrix scale and centre the bitmap; onDraw then paints one filled circle
 * with that shader. Calls made before the constructor finishes are only flagged in pendingSetup
 * and replayed at its end, and onSizeChanged rebuilds the shader once the real size is known.
 */
package com.zenmeren.retailers.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zenmeren.retailers.R;

import app.util.DisplayUtils;

public class CircleImageView extends AppCompatImageView {
    public static final ScaleType SCALE_TYPE = ScaleType.CENTER_CROP;

    public static final Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    public final RectF imageRect = new RectF();

    public final RectF viewRect = new RectF();

    public final Matrix shaderMatrix = new Matrix();

    public final Paint imagePaint = new Paint();

    public final Paint borderPaint = new Paint();

    public int borderColor;

    public int borderWidth;

    public Bitmap image;

    public BitmapShader shader;

    public int bitmapWidth;

    public int bitmapHeight;

    public float radius;

    public boolean initialized;

    public boolean pendingSetup;


    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // super is called directly because this class's own setScaleType ignores every request.
        super.setScaleType(SCALE_TYPE);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.JYBCircleImageView,
                defStyleAttr, 0);

        this.borderWidth = DisplayUtils.toPx(context, 0);

        this.borderColor = -1;

        typedArray.recycle();
        // From here on updateShader does its work; an image set earlier during construction is
        // processed just below.
        initialized = true;

        if (pendingSetup) {
            updateShader();
            pendingSetup = false;
        }
    }

    /**
     * Convert drawable data to a bitmap object
     */
    public final Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        try {
            Bitmap bitmap;
            if (drawable instanceof ColorDrawable) {
                // A colour becomes a single pixel, which the CLAMP shader and the scale in
                // updateMatrix spread over the whole circle.
                bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
            } else {
                if (drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                    bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                            drawable.getIntrinsicHeight(), BITMAP_CONFIG);
                } else {
                    // Drawables without a positive intrinsic size are also drawn into one pixel.
                    bitmap = Bitmap.createBitmap(1, 1, BITMAP_CONFIG);
                }
            }
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            // With no bitmap, image becomes null and updateShader returns without building a new
            // shader.
            return null;
        }
    }

    public final void updateShader() {
        // initialized is still false while the superclass constructor runs, so the work waits for
        // the end of this class's constructor.
        if (!initialized) {
            pendingSetup = true;
            return;
        }

        if (image == null) {
            return;
        }

        shader = new BitmapShader(image, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

        imagePaint.setAntiAlias(true);
        imagePaint.setShader(shader);

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStrokeWidth(borderWidth);

        bitmapHeight = image.getHeight();
        bitmapWidth = image.getWidth();

        viewRect.set(0, 0, getWidth(), getHeight());
        // The image area is the view inset by borderWidth on every side, e.g. a 100x80 view with
        // border 4 gives 92x72 and a radius of 36.
        imageRect.set(borderWidth, borderWidth, viewRect.width() - borderWidth, viewRect.height() - borderWidth);

        radius = Math.min(imageRect.height() / 2, imageRect.width() / 2);
        updateMatrix();
        invalidate();
    }

    public final void updateMatrix() {
        float scale;
        float dx = 0;
        float dy = 0;

        shaderMatrix.set(null);

        // Cross-multiplying compares aspect ratios without division: a relatively wider bitmap is
        // scaled to the area's height and centred horizontally, otherwise it is scaled to the
        // width and centred vertically; e.g. 200x100 in 92x72 gives scale 0.72, width 144 and dx
        // -26.
        if (bitmapWidth * imageRect.height() > imageRect.width() * bitmapHeight) {
            scale = imageRect.height() / bitmapHeight;
            dx = (imageRect.width() - bitmapWidth * scale) * 0.5f;
        } else {
            scale = imageRect.width() / bitmapWidth;
            dy = (imageRect.height() - bitmapHeight * scale) * 0.5f;
        }

        shaderMatrix.setScale(scale, scale);
        // Offsets are rounded by adding 0.5 and truncating, then shifted by borderWidth so the
        // bitmap starts inside the border; dx -26 with border 4 gives (int) -25.5 + 4 = -21.
        shaderMatrix.postTranslate((int) (dx + 0.5f) + borderWidth, (int) (dy + 0.5f) + borderWidth);
        shader.setLocalMatrix(shaderMatrix);
    }

    public int getBorderColor() {
        return borderColor;
    }

    public int getBorderWidth() {
        return borderWidth;
    }

    @Override
    public ScaleType getScaleType() {
        return SCALE_TYPE;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }
        // Only the shader circle is drawn and the superclass drawing is skipped; the centre is the
        // view centre in whole pixels.
        canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius, imagePaint);
        if (borderWidth > 0) {
            // A stroke is centred on its path, so a circle of radius + borderWidth / 2 stroked
            // borderWidth wide covers the ring from radius out to radius + borderWidth.
            canvas.drawCircle(getWidth() / 2, getHeight() / 2, radius + borderWidth / 2f, borderPaint);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The shader's rectangles and radius depend on the view size, so they are rebuilt whenever
        // the size changes.
        updateShader();
    }

    public void setBorderColor(int borderColor) {
        if (borderColor == this.borderColor) {
            return;
        }

        this.borderColor = borderColor;
        // Colour does not affect the geometry, so only the paint changes before the redraw.
        borderPaint.setColor(this.borderColor);
        invalidate();
    }

    public void setBorderWidth(int borderWidth) {
        if (borderWidth == this.borderWidth) {
            return;
        }

        this.borderWidth = borderWidth;
        // Width changes the inset and the radius, so the whole shader is rebuilt.
        updateShader();
    }

    @Override
    public void setImageBitmap(Bitmap bm) {

        super.setImageBitmap(bm);
        // The bitmap is used as given, without going through drawableToBitmap.
        image = bm;
        updateShader();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        image = drawableToBitmap(drawable);
        updateShader();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        // The drawable is read back after super has loaded the resource.
        image = drawableToBitmap(getDrawable());
        updateShader();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Scale type is fixed to CENTER_CROP.
    }
}
