/*
 * Shows a member's entrance line in a TextView. doTask sets the spanned text, loads decorationUrl
 * as the background, and loads a circle-cropped avatar as the left drawable when headImg is set.
 * Once the view is laid out, it slides in from the left over SLIDE_MS, swaps the background to
 * animationUrl when one is given, waits STAY_MS and fades out over FADE_MS. getDuration reports
 * the sum of these. On the normal path doTask never calls unLockBlock, only when the fragment is
 * not added. finishTask cancels any running animation and resets visibility, translation and
 * alpha.
 */
package com.tencent.qcloud.tuicore.effect;

import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.CustomViewTarget;
import com.bumptech.glide.request.transition.Transition;

import task.BaseEffectTask;

/**
 * A member's entrance line: the avatar and "name 进入家族" slide in from the left on the card's
 * decoration, switch to its animated decoration when there is one, stay a moment and fade out.
 */
public class EntranceEffectViewAnim extends BaseEffectTask {

    /**
     * The three timings run in sequence: slide in, stay (as the fade's start delay), then fade.
     */
    private static final long SLIDE_MS = 500;
    private static final long STAY_MS = 2500;
    private static final long FADE_MS = 400;

    private final Fragment owner;
    private final TextView entranceView;
    private final String headImg;
    private final SpannableStringBuilder text;
    private final int cardLevel;
    private final String decorationUrl;
    private final String animationUrl;

    public EntranceEffectViewAnim(Fragment owner, TextView entranceView, String headImg, SpannableStringBuilder text, int cardLevel, String decorationUrl, String animationUrl) {
        this.owner = owner;
        this.entranceView = entranceView;
        this.headImg = headImg;
        this.text = text;
        this.cardLevel = cardLevel;
        this.decorationUrl = decorationUrl;
        this.animationUrl = animationUrl;
    }

    public int getCardLevel() {
        return cardLevel;
    }

    @Override
    public long getDuration() {
        // 500 + 2500 + 400 = 3400 ms.
        return SLIDE_MS + STAY_MS + FADE_MS;
    }

    @Override
    public void doTask(String tag) {
        // A fragment that is not added gets no Glide request and no view changes; unLockBlock is
        // called at once instead.
        if (!owner.isAdded()) {
            unLockBlock();
            return;
        }
        entranceView.setText(text);
        loadBackground(decorationUrl);
        // Clears the avatar of an earlier run, so an old face never shows while the new one loads
        // or when headImg is empty.
        entranceView.setCompoundDrawables(null, null, null, null);
        if (!TextUtils.isEmpty(headImg)) {
            Glide.with(owner).load(headImg).circleCrop().into(new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // setCompoundDrawables draws with the bounds already on the drawable, so they
                    // must be set here. The avatar is a square 1.6 times the text size: 30 px text
                    // gives a 48 px avatar.
                    int size = (int) (entranceView.getTextSize() * 1.6f);
                    resource.setBounds(0, 0, size, size);
                    entranceView.setCompoundDrawables(resource, null, null, null);
                }

                // A failed avatar load leaves the row without one, since the drawable was cleared
                // before the request.
                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    entranceView.setCompoundDrawables(null, null, null, null);
                }
            });
        }
        entranceView.setAlpha(1f);
        entranceView.setVisibility(View.VISIBLE);
        // Posting waits for layout, so getWidth is the measured width: a 600 px wide view starts
        // at -600 and slides to 0. Before layout the width could be 0, and the view would not
        // start off screen.
        entranceView.post(() -> {
            entranceView.setTranslationX(-entranceView.getWidth());
            // The end action runs only after the slide, so the background swap and the delayed
            // fade follow it in order.
            entranceView.animate().translationX(0).setStartDelay(0).setDuration(SLIDE_MS).withEndAction(() -> {
                if (!TextUtils.isEmpty(animationUrl)) {
                    loadBackground(animationUrl);
                }
                // The fade ends at alpha 0, but the view stays VISIBLE until finishTask hides it.
                entranceView.animate().alpha(0f).setStartDelay(STAY_MS).setDuration(FADE_MS).start();
            }).start();
        });
    }

    /**
     * Because the target is bound to entranceView, a later load into it replaces the earlier
     * request, such as the animation replacing the decoration. onResourceCleared then drops the
     * background, so a released drawable is not drawn. Empty URLs leave the current background as
     * it is.
     */
    private void loadBackground(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(owner).load(url).into(new CustomViewTarget<TextView, Drawable>(entranceView) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                entranceView.setBackground(resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
            }

            @Override
            protected void onResourceCleared(@Nullable Drawable placeholder) {
                entranceView.setBackground(null);
            }
        });
    }

    @Override
    public void finishTask(String tag) {
        // Cancelling stops a fade still waiting out its start delay. The resets give the next run
        // a known starting state.
        entranceView.animate().cancel();
        entranceView.setVisibility(View.GONE);
        entranceView.setTranslationX(0);
        entranceView.setAlpha(1f);
    }
}
