package com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * The chat kit's picture loading, over Glide: plain, round, with rounded corners, animated, and at
 * the original size.
 */
public class GlideEngine {

    /**
     * The address as the server gives it (its scheme kept: the server may speak plain http); no
     * address is "".
     */
    public static String changeUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        return url;
    }

    private static Object source(Object model) {
        return model instanceof String ? changeUrl((String) model) : model;
    }

    public static void loadImage(ImageView imageView, Object model) {
        Glide.with(imageView.getContext()).load(source(model)).into(imageView);
    }

    /**
     * As loadImage, with no fade-in and nothing cached in memory, so the picture is never shown
     * stale from another row.
     */
    public static void loadNoLoadImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(changeUrl(url)).dontAnimate().skipMemoryCache(true).into(imageView);
    }

    /**
     * The picture at its own size, not fitted to the view.
     */
    public static void loadOriginImage(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(changeUrl(url)).override(Target.SIZE_ORIGINAL).into(imageView);
    }

    /**
     * A url or a drawable id, cut to a circle.
     */
    public static void loadCircleImage(ImageView imageView, Object model) {
        Glide.with(imageView.getContext()).load(source(model)).transform(new CircleCrop()).into(imageView);
    }

    /**
     * Rounded corners of radiusDp; the listener, if any, hears how the load went.
     */
    public static void loadCornerImage(ImageView imageView, String url, RequestListener<Drawable> listener, int radiusDp) {
        Glide.with(imageView.getContext()).load(changeUrl(url))
                .transform(new CenterCrop(), new RoundedCorners(ConvertUtils.dp2px(radiusDp)))
                .listener(listener)
                .into(imageView);
    }

    /**
     * Only the two top corners rounded (radius in px), as on a card's header picture.
     */
    public static void loadTwoRoundImg(Context context, String url, ImageView imageView, int radius) {
        Glide.with(context).load(changeUrl(url))
                .transform(new CenterCrop(), new GranularRoundedCorners(radius, radius, 0, 0))
                .into(imageView);
    }

    /**
     * An animated picture at the given size in dp.
     */
    public static void loadGif(Context context, int widthDp, int heightDp, ImageView imageView, String url) {
        Glide.with(context).asGif().load(changeUrl(url))
                .override(ConvertUtils.dp2px(widthDp), ConvertUtils.dp2px(heightDp))
                .into(imageView);
    }
}
