package com.tencent.qcloud.tuicore.effect;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tim.uikit.modules.message.ext.KtxBridgeKt;
import com.tencent.qcloud.tuicore.databinding.LayoutDanmuMessageBinding;

import task.BaseEffectTask;

/**
 * A chat message flown across the group chat as a danmu: the sender's avatar, noble icon, name and
 * text enter from the right edge and leave at the left, one at a time through the effect queue.
 */
public class DanmuViewAnim extends BaseEffectTask {

    /** Crossing speed, in pixels per second. */
    private static final float SPEED = 180f;

    private final Fragment owner;
    private final LayoutDanmuMessageBinding binding;
    private final String avatarUrl;
    private final String nickname;
    private final String text;
    private final int nobleLevel;

    public DanmuViewAnim(Fragment owner, LayoutDanmuMessageBinding binding, String avatarUrl, String nickname, String text, int nobleLevel) {
        this.owner = owner;
        this.binding = binding;
        this.avatarUrl = avatarUrl;
        this.nickname = nickname;
        this.text = text;
        this.nobleLevel = nobleLevel;
    }

    public int getNobleLevel() {
        return nobleLevel;
    }

    @Override
    public void doTask(String tag) {
        if (!owner.isAdded() || owner.getView() == null) {
            unLockBlock();
            return;
        }
        View line = binding.danmuContainer;
        binding.nickName.setText(nickname == null ? "" : nickname + "：");
        // The line is shared by all danmu, so the noble icon and name colour are this message's own.
        KtxBridgeKt.bindNobleIcon(binding.nobleIconIv, nobleLevel);
        KtxBridgeKt.bindNobleTextColor(binding.nickName, nobleLevel, Color.parseColor("#CACACA"));
        binding.danmuContent.setText(text);
        if (!TextUtils.isEmpty(avatarUrl)) {
            Glide.with(owner).load(avatarUrl).circleCrop().into(binding.avatar);
        } else {
            Glide.with(owner).clear(binding.avatar);
        }
        line.setVisibility(View.VISIBLE);
        line.post(() -> {
            float from = binding.getRoot().getWidth();
            float to = -line.getWidth();
            ObjectAnimator animator = ObjectAnimator.ofFloat(line, View.TRANSLATION_X, from, to);
            animator.setInterpolator(new LinearInterpolator());
            animator.setDuration((long) ((from - to) / SPEED * 1000));
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    unLockBlock();
                }
            });
            animator.start();
        });
    }

    @Override
    public void finishTask(String tag) {
        binding.danmuContainer.setVisibility(View.INVISIBLE);
        binding.danmuContainer.setTranslationX(0);
    }
}
