/*
 * Subclasses Glide's RequestBuilder so every chained option and load call returns
 * GlideRequestBuilder instead of the base type, and callers starting from GlideRequestManager keep
 * the subtype through a whole chain. Most overrides call the superclass and cast its result. The
 * cast relies on the superclass returning this builder or a copy of the same runtime class, and
 * throws ClassCastException otherwise. Several load overloads, thumbnail and addListener instead
 * ignore the superclass result and return this.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;

/**
 * Request builder whose methods return this type for chaining.
 *
 * @param <TranscodeType> The type of the transcoded data
 *                        provided by the {@link GlideRequestBuilder}.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * @see RequestBuilder
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        // The arguments go unchanged to RequestBuilder; GlideRequestManager.as creates instances
        // with itself as requestManager.
        super(glide, requestManager, transcodeClass, context);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    /**
     * resourceId is the drawable shown if the load fails.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> error(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    /**
     * true makes the request fail rather than fetch when the resource is not already cached.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    /**
     * Applies the superclass centerInside transform and returns the cast result.
     */
    public GlideRequestBuilder<TranscodeType> useCrossFade() {
        return (GlideRequestBuilder<TranscodeType>) super.centerInside();
    }

    /**
     * Applies the superclass centerCrop transform and returns the cast result.
     */
    public GlideRequestBuilder<TranscodeType> useAnimation() {
        return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
    }

    /**
     * The cast expects the superclass copy to keep this runtime class, which a copy made through
     * Object.clone does.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    @Override
    public GlideRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> targetListener) {
        return (GlideRequestBuilder<TranscodeType>) super.listener(targetListener);
    }

    /**
     * Returns this rather than the superclass result, so the chain stays on this builder even if
     * the superclass returns another object.
     */
    public GlideRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        super.thumbnail(sizeMultiplier);
        return this;
    }

    /**
     * Scales the loaded size by a factor; for example, 0.5 on a 400x200 target loads 200x100.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(diskCacheStrategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
    }

    /**
     * resourceId is the drawable shown while the load is in progress.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean isRequired) {
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(isRequired);
    }

    /**
     * Returns this regardless of what super.load returns. The String, Uri, File and URL overloads
     * do the same, while the Bitmap, Drawable, Integer and byte[] overloads cast the superclass
     * result.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> load(Object model) {
        super.load(model);
        return this;
    }

    /**
     * Loads at this pixel size instead of the target view's size.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Bitmap bitmap) {
        return (GlideRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> signature(Key signature) {
        return (GlideRequestBuilder<TranscodeType>) super.signature(signature);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.load(drawable);
    }

    /**
     * The value must match the option's type parameter Y, which is checked at compile time.
     */
    @Override
    public <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> option,
                                                      Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(String string) {
        super.load(string);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Uri uri) {
        super.load(uri);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(File file) {
        super.load(file);
        return this;
    }

    /**
     * Only Bitmap transformations are accepted, such as RoundedCornersTransformation.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    /**
     * Merges the given options into this builder's options; the cast relies on the superclass
     * returning this builder.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> o) {
        return (GlideRequestBuilder<TranscodeType>)super.apply(o);
    }

    @Deprecated
    @Override
    public GlideRequestBuilder<TranscodeType> load(URL url) {
        super.load(url);
        return this;
    }

    /**
     * Returns this after the superclass call, unlike listener(RequestListener) above, which casts.
     */
    @Override
    public GlideRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> requestListener) {
        super.addListener(requestListener);
        return this;
    }

    @Override
    public GlideRequestBuilder<TranscodeType> load(byte[] model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }
}
