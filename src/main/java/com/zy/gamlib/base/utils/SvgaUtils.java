/*
 * Helpers that load and play SVGA animations in SVGAImageView or ImageView. Some decode directly
 * with the shared SVGAParser from assets or URLs; others send URLs through a Glide setup that
 * yields SVGA resources. Several variants fill in content at runtime before playing: text rendered
 * into StaticLayout by buildTextLayout, or circle-cropped avatar bitmaps fetched through
 * loadCircleBitmap. The avatar variant chains nested callbacks, so both avatars are requested one
 * after the other before the drawable is built and started, and its finish runnable fires from the
 * player's SVGACallback. A view's tag records which asset or URL it currently shows, and
 * releaseSvga resets it.
 */
package com.zy.gamlib.base.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.svga.glide.SvgaRequestManager;

import app.view.SvgaImageViewTarget;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.zy.gamlib.base.ktx.ViewExtKt;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.dallenix.glide.SVGAResource;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;

public class SvgaUtils {
    public static final String TAG = "SvgaUtils";

    /**
     * Receives a loaded bitmap, or null when the URL is empty or the Glide target is cleared; an
     * implementation may see both for one request.
     */
    public interface BitmapCallback {
        void accept(Bitmap data);
    }

    /**
     * Decodes an asset with the shared parser at full-screen frame size and starts it as soon as
     * parsing completes; on a parse error the view is left as it was.
     */
    public static void playAssetSvga(String assetName, final SVGAImageView view) {
        SVGAParser parser = SVGAParser.Companion.shareParser();
        parser.setFrameSize(ScreenUtils.getScreenWidth(),  ScreenUtils.getScreenHeight());
        parser.decodeFromAssets(assetName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                view.setVideoItem(videoItem);
                view.startAnimation();
            }

            @Override
            public void onError() {
            }
        }, null);
    }

    /**
     * Same as playAssetSvga but for a remote URL. Only URLs ending in lowercase ".svga" are
     * accepted, so "a.SVGA" is skipped, and a malformed URL is only logged.
     */
    public static void playSvgaFromUrl(String url, final SVGAImageView view) {
        if (!TextUtils.isEmpty(url) && url.endsWith(".svga")) {
            try {
                SVGAParser parser = SVGAParser.Companion.shareParser();
                parser.setFrameSize(ScreenUtils.getScreenWidth(),  ScreenUtils.getScreenHeight());
                parser.decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        view.setVideoItem(videoItem);
                        view.startAnimation();
                    }

                    @Override
                    public void onError() {

                    }
                }, null);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Plays an asset through SVGADrawable, skipping the work when the view's tag already names
     * this asset and it is animating; otherwise the view is released first so no old animation,
     * callback or tag carries into the new load.
     */
    public static void loadSvgaFromAssets(final String assetName, final SVGAImageView view) {
        if (view == null || assetName == null) {
            return;
        }
        if (assetName.equals(view.getTag()) && view.isAnimating()) {
            return;
        }
        releaseSvga(view);
        SVGAParser parser = SVGAParser.Companion.shareParser();
        parser.decodeFromAssets(assetName, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                Log.d(TAG, "SVGA load onComplete: " + assetName);
                // The tag is set only on success, and it is what the early-return check above
                // compares against.
                view.setTag(assetName);
                view.setImageDrawable(new SVGADrawable(videoItem));
                view.startAnimation();
            }

            @Override
            public void onError() {
                // Clearing the tag on error lets a later call retry the same asset.
                view.setTag(null);
                Log.d(TAG, "SVGA load error: " + assetName);
            }
        }, null);
    }

    /**
     * Stops playback and drops the drawable, callback and tag; null views are ignored. Resetting
     * the tag lets loadSvgaFromAssets reload an asset the view had been showing.
     */
    public static void releaseSvga(SVGAImageView view) {
        if (view == null) {
            return;
        }
        Log.d(TAG, "SVGA released: "+ view.getTag());
        view.stopAnimation();
        view.setImageDrawable(null);
        view.setCallback(null);
        view.setTag(null);
    }

    /**
     * Loads a circle-cropped bitmap through Glide, bound to the fragment's lifecycle, and reports
     * it to callback. An empty URL answers null at once without starting a request. The callback
     * can be called twice for one request: first with the bitmap, then with null when Glide clears
     * the target.
     */
    public static void loadCircleBitmap(Fragment fragment, String url, final BitmapCallback callback) {
        if (TextUtils.isEmpty(url)) {
            callback.accept(null);
            return;
        }

        Glide.with(fragment)
                .asBitmap()
                .load(url)
                .circleCrop()
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, Transition<? super Bitmap> transition) {
                        callback.accept(bitmap);
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        callback.accept(null);
                    }
                });
    }

    /**
     * Alias for loadCircleBitmap; playSvgaWithAvatars fetches both of its avatars through it.
     */
    public static void loadAvatar(Fragment fragment, String url, BitmapCallback callback) {
        loadCircleBitmap(fragment, url, callback);
    }

    /**
     * Alias for buildTextLayout, used by the dynamic-text animation.
     */
    public static StaticLayout createTextLayout(String text, int width, float textSize, String color, Layout.Alignment alignment) {
        return buildTextLayout(text, width, textSize, color, alignment);
    }

    /**
     * Builds a single-paragraph StaticLayout wrapped to width pixels, with anti-aliased text,
     * normal line spacing and no extra padding. Null or empty text becomes an empty layout. The
     * color string goes through Color.parseColor, which throws IllegalArgumentException for a
     * string it cannot parse.
     */
    public static StaticLayout buildTextLayout(String text, int width, float textSize, String color, Layout.Alignment alignment) {
        String safe = TextUtils.isEmpty(text) ? "" : text;
        TextPaint textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.parseColor(color));
        return new StaticLayout(safe, 0, safe.length(), textPaint, width, alignment, 1.0f, 0, false);
    }

    /**
     * Loads an SVGA URL through Glide so the parsed result can come from Glide's caches, with the
     * downloaded source kept on disk under the URL signature, then shows it and optionally starts
     * it. The extension check ignores case, so "X.SVGA" passes; any other URL releases the view
     * instead.
     */
    public static void loadSvgaResource(final String url, final SVGAImageView view, final boolean autoPlay) {
        if (TextUtils.isEmpty(url) || !url.toLowerCase(Locale.ROOT).endsWith(".svga")) {
            releaseSvga(view);
            return;
        }

        Context context = view.getContext();
        // A view without a context, or one hosted by a finishing or destroyed Activity, gets no
        // request, so no load is bound to an activity that is going away.
        if (context == null) {
            return;
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        ((SvgaRequestManager) Glide.with(context))
                .asSvgaResource()
                .load(url)
                .signature(new ObjectKey(url))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .skipMemoryCache(false)
                .into(new CustomTarget<SVGAResource>() {
                    // A resource without a video item is ignored, leaving whatever the view showed
                    // before. On success the URL is stored as the tag, following the same tag
                    // convention as the asset loader.
                    @Override
                    public void onResourceReady(@NonNull SVGAResource resource, Transition<? super SVGAResource> transition) {
                        SVGAVideoEntity videoItem = resource.getVideoItem();
                        if (videoItem == null) {
                            return;
                        }
                        view.setTag(url);
                        view.setVideoItem(videoItem);
                        if (autoPlay) {
                            view.startAnimation();
                        }
                    }

                    // When Glide clears this target, playback stops but the video item stays set
                    // on the view.
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        view.stopAnimation();
                    }
                });
    }

    /**
     * Plays a URL with no finish runnable; see playSvgaFromUrlWithCallback.
     */
    public static void playSvgaFromUrlWithoutCallback(final String url, final SVGAImageView view) {
        playSvgaFromUrlWithCallback(url, view, null);
    }

    /**
     * Decodes a URL and plays it with three text slots filled at runtime: the invite text split
     * over two slots, and the name right-aligned in a third. onFinished runs only on the paths
     * where nothing plays (empty or non-.svga URL, parse error, malformed URL); it is not attached
     * to playback when the animation succeeds.
     */
    public static void playSvgaWithUsername(final String url, final SVGAImageView view, final String inviteText, final String inviteName, final Runnable onFinished) {
        if (TextUtils.isEmpty(url) || !url.toLowerCase(Locale.ROOT).endsWith(".svga")) {
            if (onFinished != null) {
                onFinished.run();
            }
            return;
        }
        try {
            SVGAParser.Companion.shareParser().decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
                    // Text longer than 15 characters is split without truncation: for 40
                    // characters, the first 15 go to biaobai_text1 and the remaining 25 to
                    // biaobai_text2, wrapped at width 100. Shorter text fills the first slot, and
                    // the second slot gets an empty layout.
                    String text = TextUtils.isEmpty(inviteText) ? "" : inviteText;
                    if (text.length() > 15) {
                        dynamicEntity.setDynamicText(
                                createTextLayout(text.substring(0, 15), 100, 20, "#7D5E74", Layout.Alignment.ALIGN_NORMAL),
                                "biaobai_text1"
                        );
                        dynamicEntity.setDynamicText(
                                createTextLayout(text.substring(15), 100, 20, "#7D5E74", Layout.Alignment.ALIGN_NORMAL),
                                "biaobai_text2"
                        );
                    } else {
                        dynamicEntity.setDynamicText(
                                createTextLayout(text, 100, 20, "#7D5E74", Layout.Alignment.ALIGN_NORMAL),
                                "biaobai_text1"
                        );
                        dynamicEntity.setDynamicText(
                                createTextLayout("", 100, 20, "#7D5E74", Layout.Alignment.ALIGN_NORMAL),
                                "biaobai_text2"
                        );
                    }
                    // The name layout is 600 pixels wide with ALIGN_OPPOSITE, so in left-to-right
                    // text it sits against the right edge; a null name becomes an empty layout in
                    // buildTextLayout.
                    dynamicEntity.setDynamicText(
                            createTextLayout(inviteName, 600, 20, "#E98A8A", Layout.Alignment.ALIGN_OPPOSITE),
                            "username_text"
                    );
                    // Clearing the image resource first removes any static image before the new
                    // drawable, which carries the dynamic entity, is set.
                    view.setImageResource(0);
                    view.setImageDrawable(new SVGADrawable(videoItem, dynamicEntity));
                    view.startAnimation();
                }

                @Override
                public void onError() {
                    if (onFinished != null) {
                        onFinished.run();
                    }
                }
            }, null);
        } catch (MalformedURLException e) {
            if (onFinished != null) {
                onFinished.run();
            }
            e.printStackTrace();
        }
    }

    /**
     * Decodes and plays a URL through setVideoItem, with an extension check that ignores case.
     * onFinished runs whenever nothing gets played (empty or non-.svga URL, parse error, malformed
     * URL), not when playback ends.
     */
    public static void playSvgaFromUrlWithCallback(final String url, final SVGAImageView view, final Runnable onFinished) {
        if (!TextUtils.isEmpty(url) && url.toLowerCase(Locale.ROOT).endsWith(".svga")) {
            try {
                SVGAParser.Companion.shareParser().decodeFromURL(new URL(url), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(SVGAVideoEntity videoItem) {
                        view.setImageResource(0);
                        view.setVideoItem(videoItem);
                        view.startAnimation();
                    }

                    @Override
                    public void onError() {
                        if (onFinished != null) {
                            onFinished.run();
                        }
                    }
                }, null);
            } catch (MalformedURLException e) {
                if (onFinished != null) {
                    onFinished.run();
                }
                e.printStackTrace();
            }
        } else {
            if (onFinished != null) {
                onFinished.run();
            }
        }
    }

    /**
     * Plays an SVGA whose two image slots hold the inviter's and the target's circle-cropped
     * avatars. Parsing hands off to SvgaLoadCompletion, which loads the inviter avatar; that
     * callback loads the target avatar, whose callback builds the drawable and starts it.
     * onFinished runs when the animation finishes. An empty or non-.svga URL (checked
     * case-sensitively) or a malformed URL returns without running onFinished.
     */
    public static void playSvgaWithAvatars(final Fragment fragment, final String url, final SVGAImageView view, final String inviterAvatar, final String targetAvatar, final Runnable onFinished) {
        if (TextUtils.isEmpty(url) || !url.endsWith(".svga")) {
            return;
        }

        try {
            SVGAParser parser = SVGAParser.Companion.shareParser();
            parser.setFrameSize(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight());
            parser.decodeFromURL(new URL(url), new SvgaLoadCompletion(fragment, inviterAvatar, targetAvatar, view, onFinished), null);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads an .svga URL through the Glide SVGA pipeline into a plain ImageView via
     * SvgaImageViewTarget. The extension check is case-sensitive, and any other URL, including an
     * empty one, only releases the view's drawable.
     */
    public static void loadSvgaOrImage(final String url, final ImageView view) {
        if (TextUtils.isEmpty(url) || !url.endsWith(".svga")) {
            ViewExtKt.releaseDrawable(view);
            return;
        }

        Context context = view.getContext();
        if (context == null) return;

        // Same lifecycle guard as in loadSvgaResource: no load is started for a finishing or
        // destroyed activity.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) return;
        }

        ((SvgaRequestManager) Glide.with(context))
                .asSvgaResource() // 请求 SVGA 格式的资源
                .load(url)
                .signature(new ObjectKey(url))
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL) // 加载原始尺寸的图像
                .skipMemoryCache(false)
                .into(new SvgaImageViewTarget(view, null, true));
    }

    public static String getLogTag() {
        return TAG;
    }

    /**
     * First link of the avatar chain: it holds the request inputs so the nested callbacks can
     * reach the fragment, the target avatar URL, the view and the finish runnable through it.
     */
    private static class SvgaLoadCompletion implements SVGAParser.ParseCompletion {
        private final Fragment fragment;
        private final String inviterAvatar;
        private final String targetAvatar;
        private final SVGAImageView view;
        private final Runnable onFinished;

        SvgaLoadCompletion(Fragment fragment, String inviterAvatar, String targetAvatar, SVGAImageView view, Runnable onFinished) {
            this.fragment = fragment;
            this.inviterAvatar = inviterAvatar;
            this.targetAvatar = targetAvatar;
            this.view = view;
            this.onFinished = onFinished;
        }

        @Override
        public void onComplete(SVGAVideoEntity videoItem) {
            SVGADynamicEntity dynamicEntity = new SVGADynamicEntity();
            loadAvatar(fragment, inviterAvatar, new DynamicImageLoadCallback(this, dynamicEntity, videoItem));
        }

        @Override
        public void onError() {

        }

        /**
         * Second link: receives the inviter avatar, stores it under key img_89, then requests the
         * target avatar.
         */
        private static class DynamicImageLoadCallback implements BitmapCallback {
            private final SvgaLoadCompletion loadCompletion;
            private final SVGADynamicEntity dynamicEntity;
            private final SVGAVideoEntity videoItem;
            /**
             * Set on the first delivery, so a later null from Glide clearing the inviter target
             * does not start the target avatar load a second time.
             */
            private boolean handled;

            DynamicImageLoadCallback(SvgaLoadCompletion loadCompletion, SVGADynamicEntity dynamicEntity, SVGAVideoEntity videoItem) {
                this.loadCompletion = loadCompletion;
                this.dynamicEntity = dynamicEntity;
                this.videoItem = videoItem;
            }

            @Override
            public void accept(Bitmap data) {
                if (handled) {
                    return;
                }
                handled = true;
                // A null bitmap (empty URL, or a clear before the bitmap arrived) leaves that slot
                // unset, and the chain still goes on.
                if (data != null) {
                    dynamicEntity.setDynamicImage(data, "img_89");
                }
                loadAvatar(loadCompletion.fragment, loadCompletion.targetAvatar, new DynamicImage93LoadCallback(this));
            }

            /**
             * Final link: stores the target avatar under img_93, builds the SVGADrawable from the
             * parsed video and the filled entity, installs the finish listener and starts
             * playback.
             */
            private static class DynamicImage93LoadCallback implements BitmapCallback {
                private final DynamicImageLoadCallback dynamicImageCallback;
                /**
                 * Marks that playback has started. A later null, such as the one sent when Glide
                 * clears the target avatar's request, then stops the animation and removes the
                 * drawable instead of starting it again.
                 */
                private boolean played;

                DynamicImage93LoadCallback(DynamicImageLoadCallback dynamicImageCallback) {
                    this.dynamicImageCallback = dynamicImageCallback;
                }

                @Override
                public void accept(Bitmap data) {
                    if (played) {
                        if (data == null) {
                            dynamicImageCallback.loadCompletion.view.stopAnimation();
                            dynamicImageCallback.loadCompletion.view.setImageDrawable(null);
                        }
                        return;
                    }
                    played = true;
                    if (data != null) {
                        dynamicImageCallback.dynamicEntity.setDynamicImage(data, "img_93");
                    }
                    SVGADrawable drawable = new SVGADrawable(dynamicImageCallback.videoItem, dynamicImageCallback.dynamicEntity);
                    dynamicImageCallback.loadCompletion.view.setCallback(new SvgaFinishCallback(this));
                    dynamicImageCallback.loadCompletion.view.setImageDrawable(drawable);
                    dynamicImageCallback.loadCompletion.view.startAnimation();
                }

                /**
                 * Passes the player's finish event on to the onFinished runnable given to
                 * playSvgaWithAvatars; pause, repeat and step events are ignored.
                 */
                private static class SvgaFinishCallback implements SVGACallback {
                    private final DynamicImage93LoadCallback dynamic93Callback;

                    SvgaFinishCallback(DynamicImage93LoadCallback dynamic93Callback) {
                        this.dynamic93Callback = dynamic93Callback;
                    }

                    @Override
                    public void onFinished() {
                        Runnable finish = dynamic93Callback.dynamicImageCallback.loadCompletion.onFinished;
                        if (finish != null) {
                            finish.run();
                        }
                    }

                    @Override
                    public void onPause() {

                    }

                    @Override
                    public void onRepeat() {

                    }

                    @Override
                    public void onStep(int frame, double percentage) {

                    }
                }
            }
        }
    }
}
