/*
 * Shows a free call or chat card parsed from a tip custom message, along with its remaining
 * validity. The expand JSON supplies the card mode and an absolute expiry time in milliseconds.
 * Cloud custom data marks the card as used. While the card is still valid, a shared
 * TimerDispatchHelper counts down once per elapsed second. The timer is keyed by
 * "notify_msg_free_call" plus the holder's layout position, and each callback checks that key so a
 * recycled holder updates only its own text.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.JsonUtils;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.bean.CloudCustomDataBean;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;

import java.util.Locale;

public class MessageFreeCallVideoHolder extends MessageEmptyHolder {
    /**
     * A useMode value of 4 picks the chat card icon; any other value picks the video card icon.
     */
    private static final int USE_MODE_CHAT = 4; //聊天卡模式

    private TextView tv_call_video;
    private TextView tv_describe;
    private TextView tv_content;
    private TextView tvTime;
    private ImageView ivCard;

    public MessageFreeCallVideoHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void initVariableViews() {
        tv_call_video = rootView.findViewById(R.id.tv_call_video);
        tv_describe = rootView.findViewById(R.id.tv_describe);
        tv_content = rootView.findViewById(R.id.tv_content);
        tvTime = rootView.findViewById(R.id.tvTime);
        ivCard = rootView.findViewById(R.id.ivCard);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_free_callvideo;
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
        tv_describe.setText(customMessage.getDescribe() + "");
        tv_content.setText(customMessage.getContent() + "");
        // Every tap on the call button goes to the shared listener with this position and message.
        tv_call_video.setOnClickListener((v) -> {
            onItemClickListener.onMessageClick(v, position, msg);
        });
        // Any countdown left from an earlier binding of this position is stopped first. Otherwise
        // it could keep writing stale times into tvTime.
        TimerDispatchHelper.getInstance().removeTimer("notify_msg_free_call" + getLayoutPosition());
        String exceptJson = customMessage.getExpand();
        // Without expand data there is no expiry to count, so the card is shown as expired.
        if (exceptJson == null) {
            tvTime.setText("已失效");
            return;
        }
        int useMode = JsonUtils.getInt(exceptJson, "useMode");
        ivCard.setImageResource(useMode == USE_MODE_CHAT ? R.drawable.ic_free_chat_card : R.drawable.ic_free_video_card);
        CloudCustomDataBean cloudCustomDataBean = MessageInfoUtil.getCloudCustomData(msg.getTimMessage());
        // A message state of 1 means the card was used. "Used" takes precedence over the expiry
        // check and starts no timer.
        if (cloudCustomDataBean != null && cloudCustomDataBean.getMsgState() == 1) {
            tvTime.setText("已使用");
            return;
        }
        // The expiry is absolute epoch milliseconds, and subtracting the current time leaves the
        // milliseconds remaining. Zero or a negative result means the card has already expired.
        long expireTime = JsonUtils.getLong(exceptJson, "expireTime") - System.currentTimeMillis();
        if (expireTime <= 0) {
            tvTime.setText("已失效");
        } else {
            // Integer division drops part seconds. Example: 3,725,500 ms gives 3725 s, shown as
            // "01:02:05".
            int dispatchTime = (int) (expireTime / 1000);
            tvTime.setText(formatTimeText(dispatchTime));
            countDown(dispatchTime);
        }
    }

    /**
     * Splits whole seconds into hours, minutes and seconds, showing hours only when there is at
     * least one. Example: 125 gives "02:05", while 3725 gives "01:02:05".
     */
    private String formatTimeText(int exceptTime) {
        int hours = exceptTime / 3600;
        int minutes = exceptTime % 3600 / 60;
        int annotTime = exceptTime % 60;
        return hours > 0 ? String.format(Locale.CHINA, "%02d:%02d:%02d后失效", hours, minutes, annotTime)
                : String.format(Locale.CHINA, "%02d:%02d后失效", minutes, annotTime);
    }

    public void countDown(int dispatchTime) {
        TimerDispatchHelper.getInstance().removeTimer("notify_msg_free_call" + getLayoutPosition());
        // The timer is registered with the total seconds remaining. It reports the elapsed seconds
        // on each tick and calls onTimeEnd when the time runs out.
        TimerDispatchHelper.getInstance().addTimer("notify_msg_free_call" + getLayoutPosition(), dispatchTime, new TimerDispatchHelper.OnTimerDispatchListener() {
            @Override
            public void onExecution(String timerName, int elapseTime) {
                // The key is rebuilt from the current layout position. If the holder has moved
                // since the timer started, the ticks are ignored.
                if (!timerName.equals("notify_msg_free_call" + getLayoutPosition())) {
                    return;
                }
                // Remaining seconds are the starting total minus the elapsed seconds from the
                // timer.
                int duration = dispatchTime - elapseTime;
                tvTime.setText(formatTimeText(duration));
            }

            @Override
            public void onTimeEnd(String timerName) {
                if (!timerName.equals("notify_msg_free_call" + getLayoutPosition())) {
                    return;
                }
                // The finished timer is removed by the same key under which it was registered.
                TimerDispatchHelper.getInstance().removeTimer("notify_msg_free_call" + getLayoutPosition());
                tvTime.setText("已失效");
            }
        });
    }
}
