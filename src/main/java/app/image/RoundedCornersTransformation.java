/*
 * Redraws a bitmap as a copy with rounded corners for use as a Glide transformation. The
 * constructor turns a dp radius into pixels, and both transform and the static two-argument
 * roundBitmap call one private drawing method.
 */
package app.image;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.content.Context;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import app.util.FileUtils;

import java.security.MessageDigest;

/**
 * @描述 圆角处理类
 */
public class RoundedCornersTransformation extends BitmapTransformation implements Transformation<Bitmap> {
    /**
     * Static, so the last constructor call sets it; only the static roundBitmap(pool, bitmap)
     * uses it. Each instance transforms with its own radius.
     */
    public static float cornerRadius;

    private final float radius;

    public RoundedCornersTransformation(Context context, int cornerRadius) {
        // Uses the system display density rather than the passed context: 8 dp at density 2.0
        // gives 16 px.
        RoundedCornersTransformation.cornerRadius = cornerRadius
                * Resources.getSystem().getDisplayMetrics().density;
        this.radius = RoundedCornersTransformation.cornerRadius;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth,
                            int outHeight) {
        return roundBitmap(pool, toTransform, radius);
    }

    public static Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
        return roundBitmap(pool, bitmap, cornerRadius);
    }

    private static Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap, float radius) {
        if (bitmap == null){
            return null;
        }
        // The source is replaced by the result of FileUtils.compressBitmap before sizing, so the
        // output dimensions follow that returned bitmap, not the input.
        bitmap = FileUtils.compressBitmap(bitmap,120);
        // Reuses a pooled ARGB_8888 bitmap of the same size when one is available and creates a
        // new one otherwise; ARGB_8888 keeps an alpha channel for the cut corners.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(),
                    bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        // With the shader the same size as the canvas, CLAMP paints the source pixel for pixel,
        // and the rounded rectangle over the full bounds leaves only the corners unpainted.
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        RectF hollowRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(hollowRect, radius, radius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
