/*
 * Plays a member's entrance banner once from an SVGA file. doTask parses the file at svgaUrl. On
 * success it fills two dynamic slots and starts one loop: the "nickname" text slot gets nickName
 * plus suffix in a sized, coloured paint, and the "avatar" image slot gets headImg when one is
 * given. unLockBlock is called when the animation finishes, when parsing reports an error, or when
 * building the URL or starting the parse throws. The caller's callback, if not null, receives the
 * pause, finish and repeat events, and finishTask stops the animation and hides the view.
 */
package com.tencent.qcloud.tuicore.effect;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.URL;

import task.BaseEffectTask;

/**
 * A member's entrance banner played once from an SVGA file: the member's avatar goes into the
 * "avatar" image slot and "name + suffix" into the "nickname" text slot. The queue moves on when
 * the banner finished (or could not be loaded); the caller's callback, when given, hears the
 * player's events too.
 */
public class EntranceEffect extends BaseEffectTask {

    private final String svgaUrl;
    private final SVGAImageView banner;
    private final String nickName;
    private final String headImg;
    private final int textSizeSp;
    private final String suffix;
    private final String nickNameColor;
    private final SVGACallback callback;

    public EntranceEffect(String svgaUrl, SVGAImageView banner, String nickName, String headImg, int textSizeSp, String suffix, String nickNameColor, SVGACallback callback) {
        this.svgaUrl = svgaUrl;
        this.banner = banner;
        this.nickName = nickName;
        this.headImg = headImg;
        this.textSizeSp = textSizeSp;
        this.suffix = suffix;
        this.nickNameColor = nickNameColor;
        this.callback = callback;
    }

    @Override
    public void doTask(String tag) {
        try {
            // A malformed or null svgaUrl makes new URL throw before any parsing starts, so the
            // catch below still reaches unLockBlock.
            new SVGAParser(banner.getContext()).decodeFromURL(new URL(svgaUrl), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    SVGADynamicEntity dynamic = new SVGADynamicEntity();
                    TextPaint paint = new TextPaint();
                    paint.setAntiAlias(true);
                    // The size is given in sp and converted to pixels with scaledDensity: 14 sp at
                    // a scaledDensity of 3.0 becomes 42 px.
                    paint.setTextSize(textSizeSp * banner.getResources().getDisplayMetrics().scaledDensity);
                    int color = Color.WHITE;
                    // A null or empty colour keeps white, and a string that Color.parseColor
                    // rejects (it accepts forms such as "#FF0000") also falls back to white
                    // instead of throwing out of onComplete.
                    if (!TextUtils.isEmpty(nickNameColor)) {
                        try {
                            color = Color.parseColor(nickNameColor);
                        } catch (IllegalArgumentException e) {
                            color = Color.WHITE;
                        }
                    }
                    paint.setColor(color);
                    // Null parts become empty strings, so the text never reads "null": the name
                    // "Ann" with a null suffix shows just "Ann". The key must match the text
                    // layer's key inside the SVGA file.
                    dynamic.setDynamicText((nickName == null ? "" : nickName) + (suffix == null ? "" : suffix), paint, "nickname");
                    if (!TextUtils.isEmpty(headImg)) {
                        // Without headImg no image is supplied for the "avatar" slot.
                        dynamic.setDynamicImage(headImg, "avatar");
                    }
                    banner.setVisibility(View.VISIBLE);
                    // With a single loop, onFinished fires after one pass.
                    banner.setLoops(1);
                    // This wrapper replaces any callback set on the view before, forwarding each
                    // event to the caller's callback only when one was given.
                    banner.setCallback(new SVGACallback() {
                        @Override
                        public void onPause() {
                            if (callback != null) {
                                callback.onPause();
                            }
                        }

                        @Override
                        public void onFinished() {
                            if (callback != null) {
                                callback.onFinished();
                            }
                            // The caller's onFinished runs before unLockBlock, so the caller sees
                            // the finish first.
                            unLockBlock();
                        }

                        @Override
                        public void onRepeat() {
                            if (callback != null) {
                                callback.onRepeat();
                            }
                        }
                    });
                    banner.setVideoItem(videoItem, dynamic);
                    banner.startAnimation();
                }

                @Override
                public void onError() {
                    // A parse failure calls unLockBlock without telling the caller's callback.
                    unLockBlock();
                }
            }, null);
        } catch (Exception e) {
            e.printStackTrace();
            unLockBlock();
        }
    }

    @Override
    public void finishTask(String tag) {
        // Passing true also clears the frame last drawn, so nothing stale remains when the view is
        // shown again.
        banner.stopAnimation(true);
        banner.setVisibility(View.GONE);
    }
}
