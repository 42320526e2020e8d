/*
 * Shows a free gift card built from a tip custom message, with the gift icon and its remaining
 * validity. The expand JSON supplies the icon URL and an absolute expiry in milliseconds. Cloud
 * custom data marks the gift as used. While the gift is still valid, a shared TimerDispatchHelper
 * updates a countdown each second. The timer is keyed by "notify_msg_free_gift" plus the layout
 * position, so a recycled holder drops the timer of its previous binding.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.JsonUtils;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.bean.CloudCustomDataBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;

import java.util.Locale;

public class MessageFreeGiftHolder extends MessageEmptyHolder {

    private TextView tvSend;
    private TextView tvDescribe;
    private TextView tvContent;
    private TextView tvTime;
    private ImageView ivGif;

    public MessageFreeGiftHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initVariableViews() {
        tvSend = rootView.findViewById(R.id.tvSend);
        tvDescribe = rootView.findViewById(R.id.tvDescribe);
        tvContent = rootView.findViewById(R.id.tvContent);
        tvTime = rootView.findViewById(R.id.tvTime);
        ivGif = rootView.findViewById(R.id.ivGif);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_free_gift;
    }

    @Override
    public void layoutViews(MessageInfo msg, final int position) {
        super.layoutViews(msg, position);
        if (!super.validateMessage(msg)) {
            return;
        }
        TipCustomMessage customMessage = parseCustomMessage(msg);
        if (customMessage == null) {
            return;
        }
        tvDescribe.setText(customMessage.getDescribe() + "");
        tvContent.setText(customMessage.getContent() + "");
        // Taps on the send button go to the shared listener with this position and message.
        tvSend.setOnClickListener((v) -> {
            onItemClickListener.onMessageClick(v, position, msg);
        });
        // Any timer left over for this position is removed before rebinding, so an old countdown
        // stops overwriting tvTime.
        TimerDispatchHelper.getInstance().removeTimer("notify_msg_free_gift" + getLayoutPosition());
        String exceptJson = customMessage.getExpand();
        // With no expand data there is no icon or expiry, and the card is marked expired at once.
        if (exceptJson == null) {
            tvTime.setText("已失效");
            return;
        }
        String giftUrl = JsonUtils.getString(exceptJson, "iconUrl");
        GlideEngine.loadOriginImage(ivGif, giftUrl);
        CloudCustomDataBean cloudCustomDataBean = MessageInfoUtil.getCloudCustomData(msg.getTimMessage());
        // A state of 1 means the gift was used. It is checked before the expiry, so a used gift
        // never starts a countdown.
        if (cloudCustomDataBean != null && cloudCustomDataBean.getMsgState() == 1) {
            tvTime.setText("已使用");
            return;
        }
        // Subtracting the current time from the absolute expiry gives milliseconds left. Zero or
        // below means expired.
        long expireTime = JsonUtils.getLong(exceptJson, "expireTime") - System.currentTimeMillis();
        if (expireTime <= 0) {
            tvTime.setText("已失效");
        } else {
            // Milliseconds are truncated to whole seconds. Example: 59,900 ms gives 59 s, shown as
            // "00:59".
            int dispatchTime = (int) (expireTime / 1000);
            tvTime.setText(formatTimeText(dispatchTime));
            countDown(dispatchTime);
        }
    }

    /**
     * Hours appear only when at least one full hour remains. Example: 3600 gives "01:00:00", while
     * 3599 gives "59:59".
     */
    private String formatTimeText(int exceptTime) {
        int hours = exceptTime / 3600;
        int minutes = exceptTime % 3600 / 60;
        int annotTime = exceptTime % 60;
        return hours > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d后失效", hours, minutes, annotTime)
                : String.format(Locale.CHINA, "%02d:%02d后失效", minutes, annotTime);
    }

    /**
     * The old timer is removed first so this method can also be called on its own without stacking
     * timers under one key.
     */
    public void countDown(int dispatchTime) {
        TimerDispatchHelper.getInstance().removeTimer("notify_msg_free_gift" + getLayoutPosition());
        TimerDispatchHelper.getInstance().addTimer("notify_msg_free_gift" + getLayoutPosition(), dispatchTime, new TimerDispatchHelper.OnTimerDispatchListener() {
            @Override
            public void onExecution(String timerName, int elapseTime) {
                // Callbacks for a key built from an older layout position are ignored, so the text
                // is written only while the holder sits at the same position.
                if (!timerName.equals("notify_msg_free_gift" + getLayoutPosition())) {
                    return;
                }
                // Remaining seconds are the starting total minus the elapsed seconds reported by
                // the timer.
                int duration = dispatchTime - elapseTime;
                tvTime.setText(formatTimeText(duration));
            }

            @Override
            public void onTimeEnd(String timerName) {
                if (!timerName.equals("notify_msg_free_gift" + getLayoutPosition())) {
                    return;
                }
                // The timer is removed when it ends, and the card then shows the expired text.
                TimerDispatchHelper.getInstance().removeTimer("notify_msg_free_gift" + getLayoutPosition());
                tvTime.setText("已失效");
            }
        });
    }
}
