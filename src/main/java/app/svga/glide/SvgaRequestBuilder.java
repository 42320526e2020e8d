/*
 * Wraps Glide's RequestBuilder so that each chained option or load call returns SvgaRequestBuilder
 * instead of the base type, letting callers still reach setSvgaTag and cacheKey after any other
 * call. Most overrides forward to the superclass and cast the result. That works only because the
 * superclass hands back this builder or a copy of the same runtime class. SvgaRequestManager
 * creates these builders through its as() method with the second constructor, and
 * getDownloadOnlyRequest copies one with the first. Apart from setSvgaTag and cacheKey, the
 * methods add no behaviour and only narrow return types.
 */
package app.svga.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;
import com.dallenix.glide.SVGAExtensions;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Request builder whose chained calls keep returning this type, with an extra call for setting
 * an SVGA tag.
 */

@SuppressWarnings({"unused", "NullableProblems"})
public class SvgaRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> {

    // Copy form: takes another builder's state and re-targets it to transcodeClass;
    // getDownloadOnlyRequest uses it to turn this builder into a File builder.
    public SvgaRequestBuilder(Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    // Fresh form called by SvgaRequestManager.as(), which passes its Glide instance, itself as the
    // manager, and its context.
    public SvgaRequestBuilder(@NonNull Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    // Like the overrides below, forwards to the superclass and casts; the cast would throw
    // ClassCastException if the superclass ever returned a builder of another class.
    @CheckResult
    @Override
    public SvgaRequestBuilder<TranscodeType> useAnimationPool(boolean toUseAnimationPool) {
        return (SvgaRequestBuilder<TranscodeType>) super.useAnimationPool(toUseAnimationPool);
    }

    @CheckResult
    @Override
    public SvgaRequestBuilder<TranscodeType> centerInside() {
        return (SvgaRequestBuilder<TranscodeType>) super.centerInside();

    }

    @Override
    public SvgaRequestBuilder<TranscodeType> load(byte[] model) {
        return (SvgaRequestBuilder<TranscodeType>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public SvgaRequestBuilder<TranscodeType> fallback(@DrawableRes int resourceId) {
        return (SvgaRequestBuilder<TranscodeType>) super.fallback(resourceId);
    }

    @Override
    public SvgaRequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
        return (SvgaRequestBuilder<TranscodeType>) super.load(drawable);
    }

    // Java allows @SafeVarargs only on final, static or private methods and constructors, which is
    // why this override is final and cannot be overridden further.
    @SuppressWarnings("unchecked")
    @Override
    @SafeVarargs
    public final SvgaRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... requestBuilders) {
        return (SvgaRequestBuilder<TranscodeType>) super.thumbnail(requestBuilders);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> SvgaRequestBuilder<TranscodeType> optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (SvgaRequestBuilder<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public SvgaRequestBuilder<TranscodeType> dontTransform() {
        return (SvgaRequestBuilder<TranscodeType>) super.dontTransform();
    }

    // Frame time is in microseconds, e.g. 1500000 selects the frame at 1.5 seconds.
    @NonNull
    @CheckResult
    @Override
    public SvgaRequestBuilder<TranscodeType> frame(long frameTimeMicros) {
        return (SvgaRequestBuilder<TranscodeType>) super.frame(frameTimeMicros);
    }

    @NonNull
    @CheckResult
    @Override
    public SvgaRequestBuilder<TranscodeType> theme(@Nullable Resources.Theme theme) {
        return (SvgaRequestBuilder<TranscodeType>) super.theme(theme);
    }

    @NonNull
    @CheckResult
    @Override
    public SvgaRequestBuilder<TranscodeType> optionalCenterInside() {
        return (SvgaRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @NonNull
    @CheckResult
    @Override
    public SvgaRequestBuilder<TranscodeType> disallowHardwareConfig() {
        return (SvgaRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
    }

    @Override
    public SvgaRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (SvgaRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @Override
    public SvgaRequestBuilder<TranscodeType> error(@DrawableRes int resourceId) {
        return (SvgaRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @Override
    public SvgaRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
        return (SvgaRequestBuilder<TranscodeType>) super.transform(transformations);
    }

    @CheckResult
    @Override
    public SvgaRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
        return (SvgaRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    // Catch-all model overload; which load overload runs is picked at compile time from the
    // argument's static type, so a String held in an Object variable comes here rather than to
    // load(String).
    @Override
    public SvgaRequestBuilder<TranscodeType> load(@Nullable Object model) {
        return (SvgaRequestBuilder<TranscodeType>) super.load(model);
    }

    @CheckResult
    @Override
    public SvgaRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        return (SvgaRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    @Override
    public SvgaRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbRequestBuilder) {
        return (SvgaRequestBuilder<TranscodeType>) super.thumbnail(thumbRequestBuilder);
    }

    @NonNull
    @Override
    @CheckResult
    public SvgaRequestBuilder<TranscodeType> optionalFitCenter() {
        return (SvgaRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    @NonNull
    @CheckResult
    @Override
    public SvgaRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (SvgaRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    // The Y type parameter ties the value to the option, so passing a value of the wrong type for
    // an option fails to compile.
    @NonNull
    @CheckResult
    @Override
    public <Y> SvgaRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        return (SvgaRequestBuilder<TranscodeType>) super.set(option, value);
    }

    // Whole builder run if the main request fails; it is typed as a plain RequestBuilder, so only
    // this outer builder is guaranteed to keep the narrowed type.
    @Override
    public SvgaRequestBuilder<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorBuilder) {
        return (SvgaRequestBuilder<TranscodeType>) super.error(errorBuilder);
    }

    // Makes a later locked builder answer further changes with a modified copy; the cast on that
    // copy holds because the copy keeps this runtime class.
    @CheckResult
    @Override
    public SvgaRequestBuilder<TranscodeType> autoClone() {
        return (SvgaRequestBuilder<TranscodeType>) super.autoClone();
    }

    @NonNull
    @Override
    @CheckResult
    public SvgaRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> options) {
        return (SvgaRequestBuilder<TranscodeType>) super.transition(options);
    }

    // Exact pixel size for the load, e.g. override(300, 150) asks for 300 wide by 150 high instead
    // of the target view's size.
    @NonNull
    @Override
    @CheckResult
    public SvgaRequestBuilder<TranscodeType> override(int width, int height) {
        return (SvgaRequestBuilder<TranscodeType>) super.override(width, height);
    }

    @NonNull
    @Override
    @CheckResult
    public SvgaRequestBuilder<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (SvgaRequestBuilder<TranscodeType>) super.encodeFormat(format);
    }

    @NonNull
    @Override
    @CheckResult
    public SvgaRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (SvgaRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    @Override
    public SvgaRequestBuilder<TranscodeType> load(@Nullable File model) {
        return (SvgaRequestBuilder<TranscodeType>) super.load(model);
    }

    // Relies on the superclass copy keeping this runtime class, so cloning an SvgaRequestBuilder
    // yields another SvgaRequestBuilder and the cast succeeds.
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public SvgaRequestBuilder<TranscodeType> clone() {
        return (SvgaRequestBuilder<TranscodeType>) super.clone();
    }

    // When true the request is served only from cache, and a miss fails the load instead of
    // fetching the source.
    @NonNull
    @Override
    @CheckResult
    public SvgaRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (SvgaRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @NonNull
    @Override
    @CheckResult
    public SvgaRequestBuilder<TranscodeType> fitCenter() {
        return (SvgaRequestBuilder<TranscodeType>) super.fitCenter();
    }

    // Scales the requested size by a factor between 0 and 1, which the superclass checks; e.g.
    // 0.5f turns a 400 by 400 target into 200 by 200.
    @NonNull
    @Override
    @CheckResult

    public SvgaRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (SvgaRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    // Loads the same model as a thumbnail at this fraction of the target size, e.g. 0.25f against
    // an 800 pixel wide target requests 200 pixels.
    @CheckResult
    @Override
    public SvgaRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        return (SvgaRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    @NonNull
    @CheckResult
    @Override
    public SvgaRequestBuilder<File> getDownloadOnlyRequest() {
        // The copy constructor carries this builder's state over with File as the transcode class,
        // then the inherited DOWNLOAD_ONLY_OPTIONS are applied through the overridden apply, so
        // the result is already SvgaRequestBuilder<File> and needs no cast.
        return new SvgaRequestBuilder<>(File.class, this).apply(DOWNLOAD_ONLY_OPTIONS);
    }

    @NonNull
    @Override
    @CheckResult
    public SvgaRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (SvgaRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @Override
    public SvgaRequestBuilder<TranscodeType> error(@Nullable Drawable drawable) {
        return (SvgaRequestBuilder<TranscodeType>) super.error(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public SvgaRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (SvgaRequestBuilder<TranscodeType>) super.priority(priority);
    }

    @Override
    public SvgaRequestBuilder<TranscodeType> load(@Nullable String model) {
        return (SvgaRequestBuilder<TranscodeType>) super.load(model);
    }

    // Accepts any options object, SvgaRequestOptions or plain RequestOptions;
    // getDownloadOnlyRequest depends on this override to return the narrowed type without a cast.
    @NonNull
    @CheckResult
    @Override
    public SvgaRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        return (SvgaRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    // Deprecated name kept so that callers of the old varargs form still get the narrowed return
    // type.
    @CheckResult
    @Deprecated
    @Override
    public SvgaRequestBuilder<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (SvgaRequestBuilder<TranscodeType>) super.transforms(transformations);
    }

    @CheckResult
    @NonNull
    @Override
    public SvgaRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (SvgaRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    // Single-size form meaning equal width and height, e.g. override(200) asks for 200 by 200.
    @CheckResult
    @NonNull
    @Override
    public SvgaRequestBuilder<TranscodeType> override(int size) {
        return (SvgaRequestBuilder<TranscodeType>) super.override(size);
    }

    @Override
    public SvgaRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
        return (SvgaRequestBuilder<TranscodeType>) super.load(uri);

    }

    // Value is in milliseconds, e.g. 5000 for five seconds.
    @CheckResult
    @NonNull
    @Override
    public SvgaRequestBuilder<TranscodeType> timeout(int timeoutMs) {
        return (SvgaRequestBuilder<TranscodeType>) super.timeout(timeoutMs);
    }

    // After lock the superclass refuses further option changes unless autoClone is also set, in
    // which case the changes go to a copy.
    @NonNull
    @Override
    public SvgaRequestBuilder<TranscodeType> lock() {
        return (SvgaRequestBuilder<TranscodeType>) super.lock();
    }

    @NonNull
    @Override
    @CheckResult
    public SvgaRequestBuilder<TranscodeType> circleCrop() {
        return (SvgaRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @CheckResult
    @Override
    public SvgaRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
        return (SvgaRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
    }

    // The signature takes part in the cache key, so a different signature for the same model is
    // looked up and stored separately; cacheKey goes through this method.
    @NonNull
    @CheckResult
    @Override
    public SvgaRequestBuilder<TranscodeType> signature(@NonNull Key signature) {
        return (SvgaRequestBuilder<TranscodeType>) super.signature(signature);
    }

    /** Caches the decoded animation under this key (usually its URL) as the request's signature. */
    @NonNull
    @CheckResult
    public SvgaRequestBuilder<TranscodeType> cacheKey(@NonNull String key) {
        // ObjectKey compares by the wrapped string's equals, so builders given equal strings get
        // equal signatures; calling the overridden signature means the result is already this
        // type.
        return signature(new ObjectKey(key));
    }

    @Override
    public SvgaRequestBuilder<TranscodeType> fallback(@Nullable Drawable drawable) {
        return (SvgaRequestBuilder<TranscodeType>) super.fallback(drawable);
    }

    // Quality used when encoding into the disk cache, an int from 0 to 100.
    @NonNull
    @CheckResult
    @Override
    public SvgaRequestBuilder<TranscodeType> encodeQuality(int quality) {
        return (SvgaRequestBuilder<TranscodeType>) super.encodeQuality(quality);
    }

    @Override
    public SvgaRequestBuilder<TranscodeType> placeholder(@DrawableRes int resourceId) {
        return (SvgaRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    // An int argument is boxed and picks this overload over load(Object) because Integer is the
    // more specific type.
    @Override
    public SvgaRequestBuilder<TranscodeType> load(@DrawableRes @RawRes Integer resourceId) {
        return (SvgaRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    @CheckResult
    @NonNull
    @Override
    public <Y> SvgaRequestBuilder<TranscodeType> transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (SvgaRequestBuilder<TranscodeType>) super.transform(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public SvgaRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (SvgaRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    // Changes the class to decode to but not TranscodeType, so the builder keeps its declared type
    // parameter.
    @NonNull
    @CheckResult
    @Override
    public SvgaRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (SvgaRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @NonNull
    @CheckResult
    @Override
    public SvgaRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (SvgaRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @CheckResult
    @Override
    public SvgaRequestBuilder<TranscodeType> format(@NonNull DecodeFormat format) {
        return (SvgaRequestBuilder<TranscodeType>) super.format(format);
    }

    // Deprecated like the superclass overload; overriding it still keeps the return type narrowed
    // for this entry point.
    @Deprecated
    @Override
    public SvgaRequestBuilder<TranscodeType> load(@Nullable URL url) {
        return (SvgaRequestBuilder<TranscodeType>) super.load(url);
    }

    @NonNull
    @CheckResult
    @Override
    public SvgaRequestBuilder<TranscodeType> centerCrop() {
        return (SvgaRequestBuilder<TranscodeType>) super.centerCrop();
    }

    // Sets the SVGA tag through the library helper while keeping the builder's type for further
    // chaining.
    @NonNull
    @CheckResult
    public SvgaRequestBuilder<TranscodeType> setSvgaTag(@NonNull String tag) {
        // The helper returns a base builder type, so the cast succeeds only when it returns this
        // builder or another SvgaRequestBuilder.
        return (SvgaRequestBuilder<TranscodeType>) SVGAExtensions.setSVGATag(this, tag);
    }

    // Error fallback given as a model rather than a drawable, resource id or separate builder; the
    // object is handed on as-is.
    @Override
    public SvgaRequestBuilder<TranscodeType> error(@Nullable Object resourceId) {
        return (SvgaRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    // List form of the varargs thumbnail overload, for callers that already hold the builders in a
    // list.
    @CheckResult
    @Override
    public SvgaRequestBuilder<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> requestBuilders) {
        return (SvgaRequestBuilder<TranscodeType>) super.thumbnail(requestBuilders);
    }

    @Override
    public SvgaRequestBuilder<TranscodeType> load(@Nullable Bitmap model) {
        return (SvgaRequestBuilder<TranscodeType>) super.load(model);
    }

    @NonNull
    @CheckResult
    @Override
    public SvgaRequestBuilder<TranscodeType> dontAnimate() {
        return (SvgaRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    @NonNull
    @Override
    @CheckResult
    public SvgaRequestBuilder<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (SvgaRequestBuilder<TranscodeType>) super.optionalTransform(transformation);
    }
}
