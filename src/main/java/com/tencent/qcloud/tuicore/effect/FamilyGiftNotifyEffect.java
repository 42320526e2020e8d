package com.tencent.qcloud.tuicore.effect;

import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.tencent.qcloud.tuicore.databinding.EffectFamilyGiftNotifyItemBinding;

import task.BaseEffectTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The family gift notice bar (someone sent a gift in the family): its text over its background,
 * shown for the notice's show time (seconds), then hidden; onFinish is told when it went away.
 */
public class FamilyGiftNotifyEffect extends BaseEffectTask {

    private final EffectFamilyGiftNotifyItemBinding binding;
    private final String content;
    private final int showTimeSeconds;
    private final String bgUri;
    private final Function0<Unit> onFinish;

    public FamilyGiftNotifyEffect(EffectFamilyGiftNotifyItemBinding binding, String content, int showTimeSeconds, String bgUri, Function0<Unit> onFinish) {
        this.binding = binding;
        this.content = content;
        this.showTimeSeconds = showTimeSeconds;
        this.bgUri = bgUri;
        this.onFinish = onFinish;
    }

    @Override
    public long getDuration() {
        return Math.max(1, showTimeSeconds) * 1000L;
    }

    @Override
    public void doTask(String tag) {
        binding.notifyContentTv.setText(content);
        if (TextUtils.isEmpty(bgUri)) {
            binding.notifyBgIv.setImageDrawable(null);
        } else {
            Glide.with(binding.notifyBgIv).load(bgUri).into(binding.notifyBgIv);
        }
        binding.container.setVisibility(View.VISIBLE);
    }

    @Override
    public void finishTask(String tag) {
        binding.container.setVisibility(View.GONE);
        if (onFinish != null) {
            onFinish.invoke();
        }
    }
}
