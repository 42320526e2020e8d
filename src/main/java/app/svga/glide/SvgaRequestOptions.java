/*
 * Narrows the return type of Glide's RequestOptions chain methods to SvgaRequestOptions, so
 * options built here keep this type when chained and when stored as a request manager's defaults.
 * Every override calls the superclass and casts the result. The casts rely on the superclass
 * returning this object or a copy with the same runtime class.
 * SvgaRequestManager.setRequestOptions builds an empty instance with the implicit no-argument
 * constructor and calls apply to copy plain options into it.
 */
package app.svga.glide;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose chained calls keep returning this type.
 */


public final class SvgaRequestOptions extends RequestOptions {
    /**
     * Forwards and casts like every method here; the cast would fail with ClassCastException only
     * if the superclass returned options of another class.
     */
    @CheckResult
    @Override
    public SvgaRequestOptions circleCrop() {
        return (SvgaRequestOptions) super.circleCrop();
    }

    /**
     * Stores a typed option value; the Y parameter makes a value of the wrong type a compile
     * error.
     */
    @NonNull
    @CheckResult
    @Override
    public <Y> SvgaRequestOptions set(@NonNull Option<Y> option, @NonNull Y value) {
        return (SvgaRequestOptions) super.set(option, value);
    }

    @Override
    @CheckResult
    @NonNull
    public SvgaRequestOptions format(@NonNull DecodeFormat format) {
        return (SvgaRequestOptions) super.format(format);
    }

    @NonNull
    @CheckResult
    @Override
    public SvgaRequestOptions optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (SvgaRequestOptions) super.optionalTransform(transformation);
    }

    @Override
    @CheckResult
    @NonNull
    @SafeVarargs
    public final SvgaRequestOptions transform(@NonNull Transformation<Bitmap>... transformations) {
        return (SvgaRequestOptions) super.transform(transformations);
    }

    @NonNull
    @Override
    @CheckResult
    public SvgaRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
        return (SvgaRequestOptions) super.downsample(strategy);
    }

    @CheckResult
    @NonNull
    @Override
    public SvgaRequestOptions optionalCenterCrop() {
        return (SvgaRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public SvgaRequestOptions theme(@Nullable Resources.Theme theme) {
        return (SvgaRequestOptions) super.theme(theme);
    }

    @Override
    public SvgaRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (SvgaRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public SvgaRequestOptions error(@Nullable Drawable drawable) {
        return (SvgaRequestOptions) super.error(drawable);
    }

    /**
     * Copies the settings of another options object into this one;
     * SvgaRequestManager.setRequestOptions calls it on a fresh instance to convert plain
     * RequestOptions.
     */
    @Override
    @CheckResult
    public SvgaRequestOptions apply(@NonNull BaseRequestOptions<?> options) {
        return (SvgaRequestOptions) super.apply(options);
    }

    @Override
    public SvgaRequestOptions placeholder(@DrawableRes int resourceId) {
        return (SvgaRequestOptions) super.placeholder(resourceId);
    }

    @Override
    @CheckResult
    @NonNull
    public SvgaRequestOptions optionalCircleCrop() {
        return (SvgaRequestOptions) super.optionalCircleCrop();
    }

    @NonNull
    @Override
    public SvgaRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
        return (SvgaRequestOptions) super.transform(transformation);
    }

    @Override
    public SvgaRequestOptions dontAnimate() {
        return (SvgaRequestOptions) super.dontAnimate();
    }

    @Override
    public SvgaRequestOptions fallback(@Nullable Drawable drawable) {
        return (SvgaRequestOptions) super.fallback(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    public SvgaRequestOptions centerCrop() {
        return (SvgaRequestOptions) super.centerCrop();
    }

    @Override
    public SvgaRequestOptions useAnimationPool(boolean toUseAnimationPool) {
        return (SvgaRequestOptions) super.useAnimationPool(toUseAnimationPool);
    }

    /**
     * Compression quality for the cached encoded bitmap, from 0 to 100.
     */
    @NonNull
    @Override
    @CheckResult
    public SvgaRequestOptions encodeQuality(int value) {
        return (SvgaRequestOptions) super.encodeQuality(value);
    }

    /**
     * Shorthand for equal width and height, e.g. override(100) targets 100 by 100.
     */
    @NonNull
    @Override
    @CheckResult
    public SvgaRequestOptions override(int size) {
        return (SvgaRequestOptions) super.override(size);
    }

    @NonNull
    @Override
    @CheckResult
    public SvgaRequestOptions decode(@NonNull Class<?> resourceClass) {
        return (SvgaRequestOptions) super.decode(resourceClass);
    }

    /**
     * Factor from 0 to 1 applied to the target size, e.g. 0.5f turns a 600 by 400 target into 300
     * by 200; the superclass rejects values outside that range.
     */
    @NonNull
    @Override
    @CheckResult
    public SvgaRequestOptions sizeMultiplier(float sizeMultiplier) {
        return (SvgaRequestOptions) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * Freezes these options; the superclass then refuses further changes unless autoClone is set,
     * in which case they apply to a copy instead.
     */
    @NonNull
    @Override
    public SvgaRequestOptions lock() {
        return (SvgaRequestOptions) super.lock();
    }

    @Override
    @CheckResult
    @NonNull
    public SvgaRequestOptions optionalCenterInside() {
        return (SvgaRequestOptions) super.optionalCenterInside();
    }

    /**
     * Timeout in milliseconds, e.g. 2500 for two and a half seconds.
     */
    @NonNull
    @Override
    @CheckResult
    public SvgaRequestOptions timeout(int timeout) {
        return (SvgaRequestOptions) super.timeout(timeout);
    }

    @Override
    public SvgaRequestOptions fallback(@DrawableRes int resourceId) {
        return (SvgaRequestOptions) super.fallback(resourceId);
    }

    @NonNull
    @CheckResult
    @Override
    public SvgaRequestOptions placeholder(@Nullable Drawable drawable) {
        return (SvgaRequestOptions) super.placeholder(drawable);
    }

    /**
     * Lets a locked object answer later changes with a modified copy; the cast on that copy holds
     * because the copy keeps this class.
     */
    @Override
    public SvgaRequestOptions autoClone() {
        return (SvgaRequestOptions) super.autoClone();
    }

    @NonNull
    @CheckResult
    @Override
    public SvgaRequestOptions encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (SvgaRequestOptions) super.encodeFormat(format);
    }

    @SafeVarargs
    @SuppressWarnings("varargs")
    @Deprecated
    @NonNull
    @Override
    public final SvgaRequestOptions transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (SvgaRequestOptions) super.transforms(transformations);
    }

    @NonNull
    @CheckResult
    @Override
    public <Y> SvgaRequestOptions optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (SvgaRequestOptions) super.optionalTransform(resourceClass, transformation);
    }

    @NonNull
    @CheckResult
    @Override
    public SvgaRequestOptions signature(@NonNull Key signature) {
        return (SvgaRequestOptions) super.signature(signature);
    }

    /**
     * The cast relies on the copy keeping this runtime class, and because this class is final that
     * class is always SvgaRequestOptions.
     */
    @Override
    public SvgaRequestOptions clone() {
        return (SvgaRequestOptions) super.clone();
    }

    @CheckResult
    @NonNull
    @Override
    public SvgaRequestOptions frame(long frameTimeMicros) {
        // Microseconds, e.g. 2000000 picks the frame at two seconds.
        return (SvgaRequestOptions) super.frame(frameTimeMicros);
    }

    @NonNull
    @Override
    public SvgaRequestOptions error(@DrawableRes int resourceId) {
        return (SvgaRequestOptions) super.error(resourceId);
    }

    @Override
    public SvgaRequestOptions useUnlimitedSourceGeneratorsPool(boolean toUse) {
        return (SvgaRequestOptions) super.useUnlimitedSourceGeneratorsPool(toUse);
    }

    /**
     * Exact pixel size, e.g. override(300, 150) for 300 wide by 150 high.
     */
    @CheckResult
    @NonNull
    @Override
    public SvgaRequestOptions override(int width, int height) {
        return (SvgaRequestOptions) super.override(width, height);
    }

    @NonNull
    @CheckResult
    @Override
    public SvgaRequestOptions skipMemoryCache(boolean skip) {
        return (SvgaRequestOptions) super.skipMemoryCache(skip);
    }

    @NonNull
    @CheckResult
    @Override
    public SvgaRequestOptions disallowHardwareConfig() {
        return (SvgaRequestOptions) super.disallowHardwareConfig();
    }

    /**
     * When true a cache miss fails the load instead of fetching from the source.
     */
    @NonNull
    @Override
    @CheckResult
    public SvgaRequestOptions onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (SvgaRequestOptions) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    @NonNull
    @Override
    @CheckResult
    public SvgaRequestOptions priority(@NonNull Priority priority) {
        return (SvgaRequestOptions) super.priority(priority);
    }

    @NonNull
    @Override
    @CheckResult
    public SvgaRequestOptions centerInside() {
        return (SvgaRequestOptions) super.centerInside();
    }

    @NonNull
    @Override
    @CheckResult
    public SvgaRequestOptions fitCenter() {
        return (SvgaRequestOptions) super.fitCenter();
    }

    @NonNull
    @Override
    @CheckResult
    public SvgaRequestOptions optionalFitCenter() {
        return (SvgaRequestOptions) super.optionalFitCenter();
    }

    @NonNull
    @Override
    @CheckResult
    public SvgaRequestOptions dontTransform() {
        return (SvgaRequestOptions) super.dontTransform();
    }

    /**
     * Required counterpart of optionalTransform for the given resource class; the Y parameter ties
     * the transformation to that class at compile time.
     */
    @NonNull
    @Override
    @CheckResult
    public <Y> SvgaRequestOptions transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (SvgaRequestOptions) super.transform(resourceClass, transformation);
    }
}
