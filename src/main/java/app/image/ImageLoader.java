/*
 * Static helpers start Glide image loads into an ImageView. They skip the load and show a fallback
 * resource when the URL is empty, the context is null or the Activity is finishing. A separate
 * compressor converts a bitmap to bytes, lowering JPEG quality step by step until a size limit is
 * met.
 */
package app.image;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.zenmeren.retailers.utils.LogUtils;

import java.io.ByteArrayOutputStream;

/**
 * glide加载图片
 */

public class ImageLoader {

    public static void loadImage(Context context, String url, int defaultId,int errorId, ImageView paramImageView) {
        // The cast requires context to be an Activity; with a null or empty url, the default image
        // is shown and no request is made.
        if (url == null || url.length() <= 0 || context == null || ((Activity) context).isFinishing()) {
            paramImageView.setImageResource(defaultId);
            return;
        }
        // Goes through GlideRequestManager, so error and placeholder return GlideRequestBuilder;
        // defaultId shows while loading and errorId replaces it on failure.
        GlideHelper
                .getRequestManager(context)
                .load(url)
                .error(errorId)
                .placeholder(defaultId)
                .into(paramImageView);
    }

    public static void loadImage(Context context, String url, ImageView paramImageView) {
        // Unlike the four-argument overload, this accepts non-Activity contexts, and an invalid
        // call leaves the view untouched.
        if (url == null || url.length() <= 0 || context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return;
        }
        Glide.with(context).load(url).into(paramImageView);
    }

    public static void loadImageWithPlaceholder(Context context, String url,
                                                ImageView paramImageView, int defaultId) {
        if (url == null || url.length() <= 0 || context == null ) {
            paramImageView.setImageResource(defaultId);
            return;
        }
        // defaultId serves as both the placeholder and the error image.
        loadImage(context, url, defaultId, defaultId, paramImageView);
    }

    public static void loadResource(Context context, int resourceId,
                                    int defaultId,int errorId,
                                    ImageView paramImageView) {
        if (context == null || ((Activity) context).isFinishing()) {
            paramImageView.setImageResource(defaultId);
            return;
        }
        // Sets low priority, no memory caching and disk caching of all variants. The listener
        // below returns false from both callbacks, so Glide still sets the placeholder, error and
        // result on the view.
        RequestOptions options = new RequestOptions()
                .error(errorId)
                .placeholder(defaultId)
                .priority(Priority.LOW)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
        Glide
                .with(context)
                .load(resourceId)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .apply(options)
                .into(paramImageView);
    }

    public static byte[] compressBitmap(Bitmap bitmap,double maxSize){
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        //首先进行一次大范围的压缩
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        LogUtils.log("output.toByteArray().length==="+output.toByteArray().length);
        // 10*1024*1024 = 10485760 bytes; output at or above that size is returned as PNG without
        // any JPEG pass.
        if (output.toByteArray().length >= 10*1024*1024){
            return output.toByteArray();
        }
        int quality = 100;
        // If the PNG already fits, it is returned unchanged. Otherwise the qualities tried are
        // 100, 80, 60 and 40, and the loop stops once quality reaches 20, so a result still above
        // maxSize after quality 40 is returned as is. maxSize is compared in bytes.
        while ( output.toByteArray().length > maxSize && quality != 20) {  //循环判断压缩后图片是否大于maxSize,大于继续压缩
            output.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
            quality = quality - 20;
        }
        LogUtils.log("压缩后length==="+output.toByteArray().length);
        return output.toByteArray();
    }
}
