/*
 * Slides a level-up banner across the screen. doTask sets the text's left padding from dp, the
 * text parsed as HTML, and the background image or none. It then runs an AnimatorSet: the root
 * moves from the screen width to 0 over SLIDE_MS, waits STAY_MS, and moves to minus the screen
 * width over SLIDE_MS. unLockBlock is called when the set ends, or at once when the fragment is
 * not added or has no view. finishTask hides the root and resets its translation.
 */
package com.tencent.qcloud.tuicore.effect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuicore.databinding.LayoutEffectLevelBinding;

import task.BaseEffectTask;

/**
 * A member's level-up banner in a group chat: the text (HTML) over its background slides in from
 * the right, stays, and slides out to the left; the next effect of the queue waits until it is gone.
 * paddingLeft (dp) keeps the text clear of the background's badge.
 */
public class LevelUpEffect extends BaseEffectTask {

    private static final long SLIDE_MS = 500;
    private static final long STAY_MS = 2500;

    private final Fragment fragment;
    private final LayoutEffectLevelBinding binding;
    private final String text;
    private final String backgroundUri;
    private final int paddingLeft;

    public LevelUpEffect(Fragment fragment, LayoutEffectLevelBinding binding, String text, String backgroundUri,
                         int paddingLeft) {
        this.fragment = fragment;
        this.binding = binding;
        this.text = text;
        this.backgroundUri = backgroundUri;
        this.paddingLeft = paddingLeft;
    }

    @Override
    public void doTask(String tag) {
        // Without an attached fragment and its view, nothing is loaded or animated.
        if (!fragment.isAdded() || fragment.getView() == null) {
            unLockBlock();
            return;
        }
        View root = binding.getRoot();
        // Converts dp to pixels: paddingLeft 40 at a density of 2.75 gives 110 px.
        int left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, paddingLeft,
                root.getResources().getDisplayMetrics());
        binding.levelUpText.setPadding(left, 0, 0, 0);
        // A null text shows as empty.
        binding.levelUpText.setText(Html.fromHtml(text == null ? "" : text, Html.FROM_HTML_MODE_LEGACY));
        if (!TextUtils.isEmpty(backgroundUri)) {
            Glide.with(fragment).load(backgroundUri).into(binding.levelUpBg);
        } else {
            // Clears the background of an earlier banner when this one has none.
            binding.levelUpBg.setImageDrawable(null);
        }
        // The screen width is used, not the root's own width, so the start position needs no
        // layout pass. On a 1080 px screen the root goes from 1080 to 0, then from 0 to -1080.
        float width = root.getResources().getDisplayMetrics().widthPixels;
        // Setting the offset before making the root visible keeps it from showing for a frame at
        // position 0.
        root.setTranslationX(width);
        root.setVisibility(View.VISIBLE);
        ObjectAnimator in = ObjectAnimator.ofFloat(root, View.TRANSLATION_X, width, 0f).setDuration(SLIDE_MS);
        ObjectAnimator out = ObjectAnimator.ofFloat(root, View.TRANSLATION_X, 0f, -width).setDuration(SLIDE_MS);
        // The stay is the out animator's start delay, so the whole set takes 500 + 2500 + 500 =
        // 3500 ms.
        out.setStartDelay(STAY_MS);
        AnimatorSet set = new AnimatorSet();
        set.playSequentially(in, out);
        // An AnimatorSet also calls onAnimationEnd after a cancel, so unLockBlock runs in that
        // case too.
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                unLockBlock();
            }
        });
        set.start();
    }

    @Override
    public void finishTask(String tag) {
        View root = binding.getRoot();
        root.setVisibility(View.GONE);
        // Resets the translation left at -width, so the root's next layout starts at its normal
        // place.
        root.setTranslationX(0f);
    }
}
