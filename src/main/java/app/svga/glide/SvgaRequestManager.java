/*
 * Extends Glide's RequestManager so that the builders it hands out are SvgaRequestBuilder and the
 * default options it stores are SvgaRequestOptions. The overridden as() is where builders are
 * made. The load, asX and download overrides only call the superclass and cast, so those casts
 * hold only while the superclass creates builders through as(). setRequestOptions converts any
 * plain RequestOptions before storing it. asSvgaResource layers an SVGA-typed builder on top of
 * as().
 */
package app.svga.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.dallenix.glide.SVGAExtensions;
import com.dallenix.glide.SVGAResource;

import java.io.File;
import java.net.URL;

/**
 * Request manager that creates {@link SvgaRequestBuilder} instances and keeps its default
 * options as {@link SvgaRequestOptions}.
 */

@SuppressWarnings({"unused", "NullableProblems"})
public class SvgaRequestManager extends RequestManager {
    // Stores default options, converting a plain RequestOptions first so that whatever the caller
    // passes, what reaches the superclass is an SvgaRequestOptions.
    @Override
    public void setRequestOptions(@NonNull RequestOptions toSet) {
        if (toSet instanceof SvgaRequestOptions) {
            super.setRequestOptions(toSet);
        } else {
            // Starts from an empty SvgaRequestOptions and copies the settings of toSet into it;
            // e.g. a plain RequestOptions with centerCrop and a placeholder becomes an
            // SvgaRequestOptions with those same two settings.
            super.setRequestOptions(new SvgaRequestOptions().apply(toSet));
        }
    }

    // Same arguments as Glide's RequestManager; SvgaGlideFactory's casts succeed only when Glide
    // builds its managers with this class.
    public SvgaRequestManager(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    @NonNull
    @Override
    @CheckResult
    public SvgaRequestBuilder<Drawable> asDrawable() {
        // The load overloads below all return Drawable builders, matching this default type.
        return (SvgaRequestBuilder<Drawable>) super.asDrawable();
    }

    @Override
    public SvgaRequestBuilder<Drawable> load(@Nullable Uri uri) {
        return (SvgaRequestBuilder<Drawable>) super.load(uri);
    }

    // Returns a File builder with the model already set; the cast holds while the superclass
    // builds it from an SvgaRequestBuilder.
    @CheckResult
    @NonNull
    @Override
    public SvgaRequestBuilder<File> download(@Nullable Object model) {
        return (SvgaRequestBuilder<File>) super.download(model);
    }

    @NonNull
    @Override
    @CheckResult
    public SvgaRequestBuilder<Drawable> load(@Nullable String string) {
        return (SvgaRequestBuilder<Drawable>) super.load(string);
    }

    // Returns the manager itself, so the cast is to its own class and chaining keeps the narrowed
    // type.
    @CheckResult
    @NonNull
    @Override
    public SvgaRequestManager addDefaultRequestListener(RequestListener<Object> requestListener) {
        return (SvgaRequestManager) super.addDefaultRequestListener(requestListener);

    }

    @Override
    public SvgaRequestBuilder<Drawable> load(@Nullable Bitmap bitmap) {
        return (SvgaRequestBuilder<Drawable>) super.load(bitmap);
    }

    @Override
    public SvgaRequestBuilder<Drawable> load(@Nullable byte[] model) {
        return (SvgaRequestBuilder<Drawable>) super.load(model);
    }

    // The only place that creates builders: it uses the glide and context fields inherited from
    // RequestManager and passes this manager, so every builder made here is an SvgaRequestBuilder.
    @NonNull
    @Override
    @CheckResult
    public <ResourceType> SvgaRequestBuilder<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return new SvgaRequestBuilder<>(glide, this, resourceClass, context);
    }

    @Override
    public SvgaRequestBuilder<Drawable> load(@Nullable Integer resourceId) {
        return (SvgaRequestBuilder<Drawable>) super.load(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    public SvgaRequestBuilder<GifDrawable> asGif() {
        return (SvgaRequestBuilder<GifDrawable>) super.asGif();
    }

    @CheckResult
    @NonNull
    @Override
    public SvgaRequestBuilder<File> downloadOnly() {
        return (SvgaRequestBuilder<File>) super.downloadOnly();
    }

    @Deprecated
    @Override
    public SvgaRequestBuilder<Drawable> load(@Nullable URL url) {
        return (SvgaRequestBuilder<Drawable>) super.load(url);
    }

    // Merges the given options into the current defaults rather than replacing them, unlike
    // setDefaultRequestOptions below.
    @CheckResult
    @NonNull
    @Override
    public synchronized SvgaRequestManager applyDefaultRequestOptions(RequestOptions requestOptions) {
        return (SvgaRequestManager) super.applyDefaultRequestOptions(requestOptions);
    }

    @Override
    public SvgaRequestBuilder<Drawable> load(@Nullable File file) {
        return (SvgaRequestBuilder<Drawable>) super.load(file);
    }

    @NonNull
    @Override
    @CheckResult
    public SvgaRequestBuilder<File> asFile() {
        return (SvgaRequestBuilder<File>) super.asFile();
    }

    @Override
    public SvgaRequestBuilder<Drawable> load(@Nullable Object resourceId) {
        return (SvgaRequestBuilder<Drawable>) super.load(resourceId);
    }

    // Builds an SVGAResource builder with as() and hands it to the library helper.
    @NonNull
    @CheckResult
    public SvgaRequestBuilder<SVGAResource> asSvgaResource(){
        // The cast succeeds only if the helper returns the builder it was given or another
        // SvgaRequestBuilder.
        return (SvgaRequestBuilder<SVGAResource>) SVGAExtensions.asSVGAResource(as(SVGAResource.class));
    }

    @NonNull
    @Override
    @CheckResult
    public SvgaRequestBuilder<Bitmap> asBitmap() {
        return (SvgaRequestBuilder<Bitmap>) super.asBitmap();
    }

    // Replaces the defaults; the stored object is an SvgaRequestOptions only if the superclass
    // stores it through the overridden setRequestOptions.
    @CheckResult
    @NonNull
    @Override
    public synchronized SvgaRequestManager setDefaultRequestOptions(RequestOptions requestOptions) {
        return (SvgaRequestManager) super.setDefaultRequestOptions(requestOptions);
    }


    @Override
    public SvgaRequestBuilder<Drawable> load(@Nullable Drawable drawable) {
        return (SvgaRequestBuilder<Drawable>) super.load(drawable);
    }
}
