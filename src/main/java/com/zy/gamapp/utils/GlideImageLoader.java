/*
 * Wraps Glide so callers load a model (URL string, resource id or other object) into an ImageView
 * with a fixed set of placeholders, cache strategies and bitmap transformations per method. Most
 * methods first pass the model through resolveUrl, which maps default-avatar strings to local
 * mipmaps and rewrites a fixed host to one read from SharedPreferences. Rounded variants either
 * stack CenterCrop with per-corner RoundedCornersTransformation passes or use the nested
 * RoundedCenterCrop, which crops and rounds all corners in one step. Several loaders choose the
 * Glide RequestManager from whatever lifecycle owner they are handed and drop the load when that
 * owner is gone. The build methods return an unstarted RequestBuilder (or null for a null context)
 * that the caller must finish with into().
 */
package com.zy.gamapp.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import blur.BlurUtils;

import transform.RoundedCornerCrop;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tuicore.transform.CircleBorderTransformation;
import com.zy.gamapp.App;
import com.zy.gamapp.widgets.RoundedCornersTransformation;

import java.security.MessageDigest;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Glide图片加载工具类
 */
public class GlideImageLoader {

    /**
     * Converted from 180dp to pixels once, when the class is initialized, so it reflects the
     * display metrics at that moment and not later changes.
     */
    public static int defaultSize = MediaUtils.dpToPx(180.0F);

    /**
     * 加载图片，不进行任何变换
     */
    public static void loadNoTransform(Context context, Object obj, ImageView iv) {
        // Only the context is checked; a null iv reaches Glide's into(). Glide.with(context) binds
        // the request to that context's lifecycle, unlike the methods below that use the
        // application context.
        if (context == null) return;
        // dontTransform keeps the decoded image without a scale-type crop, and PREFER_ARGB_8888
        // asks for full 8-bit color channels; ALL caches both the source data and the decoded
        // result.
        Glide.with(context).load(resolveUrl(obj)).dontTransform().format(DecodeFormat.PREFER_ARGB_8888).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }
    /**
     * 加载图片，12dp圆角
     */
    public static void loadRoundedWithCache(Context context, String imageUrl, ImageView imageView, int placeholderResId) {
        if (context == null) return;
        // A null or empty url becomes "", so resolveUrl always receives a String; it skips the
        // avatar checks for "" and returns it unchanged.
        String url = imageUrl;
        if (TextUtils.isEmpty(imageUrl)) {
            url = "";
        }
        // The corner radius is fixed at 12dp.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCenterCrop(AutoSizeUtils.dp2px(context, 12)));
        // Loading with the application context means the request is not cancelled when an Activity
        // stops or is destroyed; the placeholder id also serves as the error image.
        Glide.with(context.getApplicationContext()).load(resolveUrl(url)).apply(requestOptions).placeholder(placeholderResId).error(placeholderResId).skipMemoryCache(false).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(placeholderResId).into(imageView);
    }


    /**
     * 加载80dp缩略图，不进行变换
     */
    public static void loadThumbnail(Context context, Object obj, ImageView iv) {
        // obj is loaded as given, without resolveUrl, so default-avatar strings and the host
        // rewrite do not apply here.
        if (context == null) return;
        // With a single argument, override uses the 80dp pixel value for both width and height,
        // and dontTransform leaves the decoded image uncropped within that size.
        Glide.with(context.getApplicationContext())
                .load(obj)
                .error(R.mipmap.ic_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.ic_loading)
                .dontTransform()
                .priority(Priority.HIGH)
                .override(MediaUtils.dpToPx(80.0F))
                .into(iv);
    }

    public static void loadWithFragment(Fragment fragment, Object obj, ImageView iv) {
        // A null fragment throws here; the guard stops before Glide.with, which needs the fragment
        // attached to a host.
        if (fragment.isDetached() || !fragment.isAdded()) return;
        Glide.with(fragment).load(resolveUrl(obj)).dontTransform().format(DecodeFormat.PREFER_ARGB_8888).diskCacheStrategy(DiskCacheStrategy.ALL).into(iv);
    }

    public static void loadWithContext(Object context, ImageView iv, Object obj) {
        if (context == null || iv == null) return;
        RequestManager requestManager;

        // Fragment is tested before View and AppCompatActivity before Context, so the most
        // specific lifecycle owner wins. Loads for a detached fragment or destroyed activity are dropped.
        if (context instanceof Fragment) {
            if (((Fragment) context).isDetached() || !((Fragment) context).isAdded()) return;
            requestManager = Glide.with((Fragment) context);
        } else if (context instanceof AppCompatActivity) {
            if (((AppCompatActivity) context).isDestroyed()) return;
            requestManager = Glide.with((AppCompatActivity) context);
        } else if (context instanceof View) {
            requestManager = Glide.with((View) context);
        } else if (context instanceof Context) {
            requestManager = Glide.with((Context) context);
        } else {
            // Any object that is not a Fragment, activity, View or Context falls back to the
            // ImageView's own context.
            requestManager = Glide.with(iv.getContext());
        }

        // The same gray drawable is shown while loading and after a failure.
        requestManager
                .load(resolveUrl(obj))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.bg_placeholder_f1f1f1)
                .error(R.drawable.bg_placeholder_f1f1f1)
                .into(iv);
    }
    


    /**
     * 右下角圆角图片
     */
    public static void loadBottomRightRounded(Context context, String imageUrl, ImageView imageView, int radius) {
        if (context == null) return;
        // A null url becomes "" before resolveUrl, as in the other single-corner loaders.
        String url = TextUtils.isEmpty(imageUrl) ? "" : imageUrl;
        // radius is passed as pixels with no dp conversion, unlike loadRoundedAll; the second
        // argument is 0.
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT);
        // CenterCrop runs first, so the corner is cut on the bitmap already cropped to the view's
        // size.
        RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), transformation));
        Glide.with(context).load(resolveUrl(url)).apply(options).placeholder(R.drawable.bg_placeholder_bottpm_right_r8).into(imageView);
    }

    /**
     * 所有圆角图片
     */
    public static void loadRoundedAll(Context context, Object imageUrl, ImageView imageView, int radius) {
        if (context == null) return;
        // Here radius is taken as dp and converted by AutoSizeUtils, so passing 8 yields 8dp in
        // pixels; the constructor is called without a corner type.
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(AutoSizeUtils.dp2px(context, radius), 0);
        RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), transformation));
        // imageUrl is an Object, so resource ids and other models pass through resolveUrl
        // unchanged.
        Glide.with(context).load(resolveUrl(imageUrl)).apply(options).placeholder(R.drawable.bg_placeholder_r8).into(imageView);
    }

    /**
     * 右上角圆角图片
     */
    public static void loadTopRightRounded(Context context, String imageUrl, ImageView imageView, int radius) {
        if (context == null) return;
        String url = TextUtils.isEmpty(imageUrl) ? "" : imageUrl;
        // Same pipeline as loadBottomRightRounded, with radius in pixels applied only to the
        // top-right corner.
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);
        RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), transformation));
        Glide.with(context).load(resolveUrl(url)).apply(options).placeholder(R.drawable.bg_placeholder_top_right_r8).into(imageView);
    }

    /**
     * 底部左右圆角图片
     */
    public static void loadBottomRounded(Context context, int resId, ImageView imageView, int radius) {
        if (context == null) return;
        // resId is loaded directly without resolveUrl. There is no CenterCrop,
        // so the corners apply to the image at its decoded size. Both corner passes run in
        // sequence on the same bitmap.
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(AutoSizeUtils.dp2px(App.getContext(), radius), 0, RoundedCornersTransformation.CornerType.BOTTOM_LEFT);
        RoundedCornersTransformation transformation1 = new RoundedCornersTransformation(AutoSizeUtils.dp2px(App.getContext(), radius), 0, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT);
        // The two passes run left corner then right corner, each on the previous pass's output.
        RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(transformation, transformation1));
        Glide.with(context).load(resId).apply(options).placeholder(R.drawable.bg_placeholder_r8).into(imageView);
    }

    /**
     * No null check on imageView; the request follows the lifecycle of the view's context.
     * RESOURCE caches only the transformed result, and the cross-fade blends from the placeholder
     * or previous image.
     */
    public static void loadRoundedCrossFade(ImageView imageView, String imageUrl) {
        Glide.with(imageView.getContext())
                .load(resolveUrl(imageUrl))
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(RequestOptions.bitmapTransform(new RoundedCornerCrop(15f)))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(imageView);
    }

    /**
     * 右侧上下圆角图片
     */
    public static void loadRightRounded(Context context, String imageUrl, ImageView imageView, int radius) {
        if (context == null) return;
        String url = TextUtils.isEmpty(imageUrl) ? "" : imageUrl;
        // Top-right and bottom-right passes run in that order after CenterCrop, each with radius
        // in pixels.
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);
        RoundedCornersTransformation transformation1 = new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT);
        RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), transformation, transformation1));
        Glide.with(context).load(resolveUrl(url)).apply(options).placeholder(R.drawable.bg_placeholder_right_r8).into(imageView);
    }

    /**
     * Mirror of loadRightRounded for the two left corners, with the same empty-string handling and
     * pixel radius.
     */
    public static void loadLeftRounded(Context context, String imageUrl, ImageView imageView, int radius) {
        if (context == null) return;
        String url = TextUtils.isEmpty(imageUrl) ? "" : imageUrl;
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.TOP_LEFT);
        RoundedCornersTransformation transformation1 = new RoundedCornersTransformation(radius, 0, RoundedCornersTransformation.CornerType.BOTTOM_LEFT);
        RequestOptions options = RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(), transformation, transformation1));
        Glide.with(context).load(resolveUrl(url)).apply(options).placeholder(R.drawable.bg_placeholder_left_r8).into(imageView);
    }

    /**
     * getRequestManager performs the lifecycle checks; a null manager means the owner is gone and
     * the load is skipped.
     */
    public static void loadWithManager(Object context, ImageView iv, Object obj) {
        if (context == null || iv == null) return;
        RequestManager requestManager = getRequestManager(context, iv);
        if (requestManager == null) return;
        requestManager
                .load(resolveUrl(obj))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.bg_placeholder_f1f1f1)
                .error(R.drawable.bg_placeholder_f1f1f1)
                .into(iv);
    }
    
    /**
     * Returns null for null input or a gone owner; callers must handle that. Compared with
     * loadWithContext it also rejects finishing activities, fragments without a view and
     * unattached image views.
     */
    public static RequestManager getRequestManager(Object context, ImageView iv) {
        if (context == null || iv == null) return null;

        if (context instanceof Fragment) {
            Fragment fragment = (Fragment) context;

            // A fragment must be added, not detached and have a created view; otherwise there is
            // no live view to load into.
            if (!fragment.isAdded() || fragment.isDetached() || fragment.getView() == null) {
                return null;
            }

            return Glide.with(fragment);
        } else if (context instanceof AppCompatActivity) {
            AppCompatActivity activity = (AppCompatActivity) context;

            // isFinishing is checked as well as isDestroyed, so loads started during finish() are
            // dropped too.
            if (activity.isFinishing() || activity.isDestroyed()) {
                return null;
            }

            return Glide.with(activity);
        } else if (context instanceof View) {
            // A View is used with no state check; Glide finds the owning fragment or activity from
            // it.
            return Glide.with((View) context);
        } else {
            // Any other object, including a plain Context, is ignored and the ImageView itself
            // decides: a view not attached to a window gets no manager.
            if (!iv.isAttachedToWindow()) {
                return null;
            }

            return Glide.with(iv);
        }
    }

    /**
     * 圆角图片 + 占位图 + 降级
     */
    public static void loadRoundedPlaceholder(Context context, Object imageUrl, ImageView imageView, int radius) {
        if (context == null) return;
        // imageUrl goes to Glide without resolveUrl; radius is dp converted by MediaUtils.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCenterCrop(MediaUtils.dpToPx(radius)));
        Glide.with(context.getApplicationContext()).load(imageUrl).apply(options).error(R.mipmap.ic_loading).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.ic_loading).into(imageView);
    }

    /**
     * 4dp圆角 + 缩略图
     */
    public static void loadCroppedThumbnail(Context context, String imageUrl, ImageView imageView) {
        if (context == null) return;
        // RoundedCenterCrop performs its own center crop before rounding, so the result is a
        // cropped image with 4dp corners.
        RequestOptions options = new RequestOptions().centerCrop().placeholder(R.drawable.bg_placeholder_f1f1f1).error(R.drawable.bg_placeholder_f1f1f1).priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new RoundedCenterCrop(MediaUtils.dpToPx(4.0F)));
        // thumbnail(0.2f) first loads the same image at one fifth of the target size and shows it
        // until the full one is ready; a 500x500 target gets a 100x100 preview.
        Glide.with(context.getApplicationContext()).load(resolveUrl(imageUrl)).apply(options).thumbnail(0.2f).into(imageView);
    }

    /**
     * 默认头像映射为本地资源，并按配置替换图片域名
     */
    public static Object resolveUrl(Object obj) {
        // Only a non-empty String is checked; the female marker is tested first, so a string
        // holding both markers maps to the female image. The returned Integer is a resource id
        // that Glide loads locally.
        if (obj != null && !TextUtils.isEmpty(obj.toString()) && obj instanceof String){
            if (obj.toString().contains("default_head_img_female")){
                return R.mipmap.ic_new_person_loading_women;
            }
            if (obj.toString().contains("default_head_img_male")){
                return R.mipmap.ic_new_person_loading_man;
            }
        }
        // The endpoint is read from SharedPreferences on every call, so a changed value applies to
        // the next load without a restart.
        String endPoint = SPUtils.getInstance().getString("sp_url_cos_head");
        // With no endpoint configured, the model is returned as is, including nulls and non-String
        // models.
        if (StringUtils.isEmpty(endPoint)) return obj;

        if (obj instanceof String) {
            String str = obj.toString();

            // String.replace swaps every occurrence of the fixed host, not only the first; models
            // that are not strings, such as resource ids or Uris, pass through unchanged.
            if (str.contains("media-bucket.cos.example")) {
                obj = str.replace(
                        "media-bucket.cos.example",
                        endPoint
                );
            }
        }

        return obj;
    }

    /**
     * url is not turned into "", so a null url reaches Glide as null, since resolveUrl returns it
     * unchanged.
     */
    public static void loadWithPlaceholder(Context context, String url, ImageView imageView) {
        if (context == null) return;
        Glide.with(context.getApplicationContext())
                .load(resolveUrl(url))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.bg_placeholder_f1f1f1)
                .error(R.drawable.bg_placeholder_f1f1f1)
                .into(imageView);
    }
    /**
     * Same as loadWithPlaceholder, but a null url becomes "" and the caller's resource serves as
     * both placeholder and error image.
     */
    public static void loadWithPlaceholderRes(Context context, String url, ImageView imageView, int placeholderRes) {
        if (context == null) return;
        String imageUrl = TextUtils.isEmpty(url) ? "" : url;
        Glide.with(context.getApplicationContext())
                .load(resolveUrl(imageUrl))
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(placeholderRes)
                .into(imageView);
    }

    /**
     * The placeholder follows the current user's gender from the UserInfo singleton, not the
     * gender of the avatar shown.
     */
    public static void loadGenderAvatar(Context context, String url, ImageView iv) {
        if (context == null) return;
        // Any user for whom isMan() is false gets the women placeholder; both branches circle-crop
        // and differ only in the placeholder and error images.
        if (!UserInfo.getInstance().isMan()) {
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
            Glide.with(context.getApplicationContext())
                    .load(resolveUrl(url))
                    .apply(options)
                    .error(R.mipmap.select_women)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.select_women).into(iv);
        } else {
            RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
            Glide.with(context.getApplicationContext())
                    .load(resolveUrl(url))
                    .apply(options)
                    .error(R.mipmap.select_man)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(R.mipmap.select_man).into(iv);
        }
    }

    /**
     * radius is used directly as pixels here, unlike loadRounded, which converts dp.
     */
    public static void loadRoundedRes(Context context, String url, ImageView imageView, int radius) {
        if (context == null) return;
        RoundedCenterCrop crop = new RoundedCenterCrop(radius);
        RequestOptions options = RequestOptions.bitmapTransform(crop);
        Glide.with(context.getApplicationContext())
                .load(resolveUrl(url))
                .apply(options)
                .placeholder(R.drawable.bg_placeholder_r8)
                .error(R.drawable.bg_placeholder_r8)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
    
    /**
     * Circle-cropped, with only a loading placeholder and no separate error drawable.
     */
    public static void loadCircle(Context context, Object imageUrl, ImageView imageView) {
        if (context == null) return;
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(context.getApplicationContext())
                .load(resolveUrl(imageUrl))
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.ic_loading_small)
                .into(imageView);
    }

    /**
     * circleCrop 圆形图 + ic_loading_small + ALL
     */
    public static void loadCircleSmall(Context context, String url, ImageView iv) {
        // Same as loadCircle, but the small loading image is also set as the error image.
        if (context == null) return;
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        Glide.with(context.getApplicationContext())
                .load(resolveUrl(url))
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.ic_loading_small)
                .error(R.mipmap.ic_loading_small)
                .into(iv);
    }

    /**
     * 加载圆角图片（统一使用 RoundedCenterCrop）
     */
    public static void loadRounded(Context context, Object url, ImageView iv, float radiusDp, boolean skipCache) {
        if (context == null) return;
        // radiusDp is converted from dp to pixels. url skips resolveUrl, and
        // only the memory cache is affected by skipCache.
        RoundedCenterCrop crop = new RoundedCenterCrop(MediaUtils.dpToPx(radiusDp));
        RequestOptions options = RequestOptions.bitmapTransform(crop);
        // options comes from bitmapTransform, and the flag is set on it before it is applied to
        // the request.
        options.skipMemoryCache(skipCache);
        Glide.with(context.getApplicationContext())
                .load(url)
                .apply(options)
                .error(R.mipmap.ic_loading)
                .placeholder(R.mipmap.ic_loading)
                .into(iv);
    }

    /**
     * Defaults skipCache to false, so the memory cache is used.
     */
    public static void loadRounded(Context context, Object url, ImageView iv, float radiusDp) {
        loadRounded(context, url, iv, radiusDp, false);
    }

    /**
     * 加载原始尺寸不裁剪（通常用于预览/缩放场景）
     */
    public static void loadOriginalSize(Context context, Object url, ImageView iv) {
        if (context == null) return;
        RequestOptions options = new RequestOptions();
        // SIZE_ORIGINAL in both dimensions decodes at the source's full pixel size instead of the
        // view's size.
        options.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        Glide.with(context.getApplicationContext())
                .load(resolveUrl(url))
                .apply(options)
                .placeholder(R.drawable.bg_placeholder_f1f1f1)
                .into(iv);
    }


    /**
     * Crops to the target size, then draws the result through a shader into a rounded rectangle.
     * Glide compares transformations using equals, hashCode and the disk cache key, and all three
     * are built from the class name and radius. Instances with the same radius therefore share
     * cache entries, while different radii are cached separately.
     */
    public static class RoundedCenterCrop extends CenterCrop {

        /**
         * Corner radius in pixels, used for both the x and y radius and as part of the cache
         * identity.
         */
        public float radius;

        public RoundedCenterCrop(float radius) {
            this.radius = radius;
        }

        @Override
        public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // Scales so the image covers outWidth by outHeight, then crops the middle. A 400x300
            // source into 200x200 scales by max(0.5, 0.667) to about 267x200, then trims the sides
            // to 200x200.
            Bitmap transformed = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
            return roundCrop(pool, transformed);
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
            // For radius 24 the bytes hashed are the class name followed by "24.0".
            messageDigest.update((getClass().getName() + radius).getBytes(Key.CHARSET));
        }

        @Override
        public boolean equals(Object o) {
            // Equality depends only on radius, which matches hashCode and the disk key.
            return o instanceof RoundedCenterCrop && ((RoundedCenterCrop) o).radius == radius;
        }

        @Override
        public int hashCode() {
            return (getClass().getName() + radius).hashCode();
        }

        /**
         * Returns null for a null source; otherwise returns a new bitmap of the same size, leaving
         * the source untouched.
         */
        public final Bitmap roundCrop(BitmapPool pool, Bitmap source) {
            if (source == null) return null;
            // The result uses ARGB_4444, 4 bits per channel, regardless of the source config; a
            // bitmap is created directly if the pool returns none.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
            if (result == null) {
                result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_4444);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint();
            // CLAMP repeats edge pixels, but the rectangle below matches the bitmap exactly, so
            // only real pixels are sampled.
            BitmapShader shader = new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
            paint.setShader(shader);
            paint.setAntiAlias(true);
            RectF rectF = new RectF(0.0F, 0.0F, (float) source.getWidth(), (float) source.getHeight());
            // Drawing with the shader copies the source pixels inside the rounded rectangle;
            // anti-aliasing smooths the curved edges.
            canvas.drawRoundRect(rectF, radius, radius, paint);
            return result;
        }
    }

    public static void loadRoundedFemaleAvatar(Context context, String url, ImageView iv, int radiusDp) {
        if (context == null) return;
        // url is not resolved, and the female placeholder is used regardless of the user's gender.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCenterCrop(MediaUtils.dpToPx(radiusDp)));
        Glide.with(context.getApplicationContext())
                .load(url)
                .apply(options)
                .error(R.mipmap.ic_new_person_loading_women)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.ic_new_person_loading_women)
                .into(iv);
    }

    /**
     * No null check on imageView; the request follows the lifecycle of the view's context.
     */
    public static void loadBlurred(ImageView imageView, String imageUrl) {
        Context context = imageView.getContext();

        // asBitmap is needed because the blur works on a Bitmap rather than a Drawable.
        Glide.with(context)
                .asBitmap()
                .load(resolveUrl(imageUrl))
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        // 获取模糊后的图片
                        Bitmap blurredBitmap = BlurUtils.blur(resource, 5, true);
                        // The target is not bound to the ImageView, so the blurred bitmap is set
                        // by hand, and no placeholder or error image is shown.
                        imageView.setImageBitmap(blurredBitmap);
                    }
                });
    }
    public static void loadCircleBorder(Context context, ImageView imageView, String imageUrl, float radiusDp, int color) {
        if (context == null) return;
        // radiusDp is converted to pixels before being passed with color to the transformation;
        // imageUrl is loaded without resolveUrl.
        RequestOptions options = RequestOptions.bitmapTransform(new CircleBorderTransformation(AutoSizeUtils.dp2px(context,radiusDp), color));
        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }
    /**
     * Returns the same configured request as loadNoTransform without calling into(), so callers
     * can add options; a null context yields null.
     */
    public static RequestBuilder<Drawable> buildRequest(Context context, Object url) {
        if (context == null) return null;
        return Glide.with(context)
                .load(resolveUrl(url))
                .dontTransform()
                .format(DecodeFormat.PREFER_ARGB_8888)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }
    /**
     * Same settings as loadThumbnail except the HIGH priority, and url is likewise not resolved.
     */
    public static RequestBuilder<Drawable> buildThumbnailRequest(Context context, Object url) {
        if (context == null) return null;
        return Glide.with(context.getApplicationContext())
                .load(url)
                .error(R.mipmap.ic_loading)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontTransform()
                .override(MediaUtils.dpToPx(80.0F))
                .placeholder(R.mipmap.ic_loading);
    }
    /**
     * Same settings as loadRoundedWithCache, including the fixed 12dp RoundedCenterCrop, but
     * returned unstarted.
     */
    public static RequestBuilder<Drawable> buildPlaceholderRequest(Context context, String url, int placeholderRes) {
        if (context == null) return null;
        String imageUrl = TextUtils.isEmpty(url) ? "" : url;
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCenterCrop(AutoSizeUtils.dp2px(context, 12)));
        return Glide.with(context.getApplicationContext())
                .load(resolveUrl(imageUrl))
                .apply(options)
                .placeholder(placeholderRes)
                .error(placeholderRes)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL);
    }
    
    /**
     * GIF
     */
    public static void loadGif(Context context, Object url, ImageView iv) {
        if (context == null) return;
        // asGif decodes an animated GIF drawable; a source that is not a GIF fails and shows the
        // mask image.
        Glide.with(context).asGif().load(url).error(R.mipmap.ic_voice_sign_mask).placeholder(R.mipmap.ic_voice_sign_mask).into(iv);
    }

    /**
     * True only for null; a finishing or destroyed activity still counts as valid here.
     */
    public static boolean isContextInvalid(Context context) {
        return context == null;
    }
}
