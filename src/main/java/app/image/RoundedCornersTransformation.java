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
     * Static, so every instance shares one radius, and the last constructor call sets it for all
     * of them.
     */
    public static float cornerRadius;

    public RoundedCornersTransformation(Context context, int cornerRadius) {
        // Converts dp to pixels: 8 at density 3.0 gives 24 px.
        RoundedCornersTransformation.cornerRadius = cornerRadius
                * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth,
                            int outHeight) {
        // outWidth and outHeight are ignored; the output size follows the bitmap that roundBitmap
        // works on.
        return roundBitmap(pool, toTransform);
    }

    public static Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null){
            return null;
        }
        bitmap = FileUtils.compressBitmap(bitmap,120);
        // Falls back to a new bitmap when the pool has none of this size.
        Bitmap result = pool.get(bitmap.getWidth(), bitmap.getHeight(),
                Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(bitmap.getWidth(),
                    bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The rect spans the whole bitmap, so only the four corners outside the rounded edge stay
        // undrawn.
        RectF hollowRect = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(hollowRect, cornerRadius, cornerRadius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
    }
}
