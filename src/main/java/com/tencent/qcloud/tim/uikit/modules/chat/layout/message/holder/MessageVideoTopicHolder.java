/*
 * Shows a timed question message with question text, a vertical list of answer options and a mm:ss
 * countdown to expiry. layoutViews parses the custom element and builds a fresh adapter on every
 * bind. It then reads question, expiry and answers from the message's cloud custom data JSON. An
 * expired question gets a fixed label and locks the adapter; otherwise countDown registers a timer
 * with TimerDispatchHelper. tvCountdown's tag holds the bound MessageInfo, so timer callbacks left
 * over from an earlier bind of this recycled holder ignore themselves.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.bean.CloudCustomDataBean;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.VideoTopicAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;

import java.util.List;

public class MessageVideoTopicHolder extends MessageEmptyHolder {
    private RecyclerView    rcvTopic;
    private TextView        tvContent;
    private TextView        tvCountdown;
    private TextView        tvTitle;
    private VideoTopicAdapter videoTopicAdapter;

    public MessageVideoTopicHolder(View itemView) {
        super(itemView);
    }

    /**
     * A new adapter is created on each bind, and the bound message is captured in the click
     * handler. An option tap forwards that option's content through onMessageContentClick only
     * while the adapter is neither answered nor expired.
     */
    private void initAdapter(MessageInfo info) {
        videoTopicAdapter = new VideoTopicAdapter();
        rcvTopic.setLayoutManager(new LinearLayoutManager(rcvTopic.getContext(), LinearLayoutManager.VERTICAL, false));
        rcvTopic.setAdapter(videoTopicAdapter);
        videoTopicAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!videoTopicAdapter.isAnswer() && !videoTopicAdapter.isExpired()) {
                onItemClickListener.onMessageContentClick(info, "", videoTopicAdapter.getItem(position).getContent());
            }
        });
    }

    /**
     * The gradient runs from #F54490 to #FFA662 over a width of text size times character count,
     * using the text present when this is called. CLAMP keeps the end color past that width.
     */
    private void setTextViewStyles(TextView textView) {
        // 创建一个线性渐变的Shader对象
        Shader shader = new LinearGradient(
                0, 0, textView.getPaint().getTextSize() * textView.getText().length(), 0,
                Color.parseColor("#F54490"), Color.parseColor("#FFA662"),
                Shader.TileMode.CLAMP);
        // 设置TextView的Shader
        textView.getPaint().setShader(shader);
        // 刷新TextView显示
        textView.invalidate();
    }


    @Override
    public void initVariableViews() {
        tvContent = rootView.findViewById(R.id.tvContent);
        tvCountdown = rootView.findViewById(R.id.tvCountdown);
        tvTitle = rootView.findViewById(R.id.tvTitle);
        rcvTopic = rootView.findViewById(R.id.rcvTopic);
        // The gradient is applied once, when views are looked up, not on each bind.
        setTextViewStyles(tvTitle);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        super.layoutViews(msg, position);

        if (msg == null) {
            return;
        }
        // The tag is set before countDown, which captures it as the owner that its callbacks
        // compare against.
        tvCountdown.setTag(msg);
        V2TIMMessage timMessage = msg.getTimMessage();
        String cloudCustomData = timMessage.getLocalCustomData();
        V2TIMCustomElem customElem = timMessage.getCustomElem();
        if (customElem == null) {
            return;
        }
        String data = new String(customElem.getData());
        TipCustomMessage tipCustomMessage = new Gson().fromJson(new String(customElem.getData()), TipCustomMessage.class);
        if (tipCustomMessage == null) {
            return;
        }

        initAdapter(msg);
        String customData = msg.getTimMessage().getCloudCustomData();
        if (!TextUtils.isEmpty(customData)) {
            // expireTime is compared with System.currentTimeMillis, so it is an epoch time in
            // milliseconds.
            CloudCustomDataBean bean = GsonUtils.fromJson(customData, CloudCustomDataBean.class);
            tvContent.setText(bean.getQuestion());
            long expireTime = bean.getExpireTime();
            long currentTime = System.currentTimeMillis();
            long diffTime = expireTime - currentTime;
            LogUtils.d("MessageVideoTopicHolder", String.format("过期时间：%s,当前时间：%s,时间差：%s",  expireTime, System.currentTimeMillis(), diffTime));
            if (diffTime <= 0) {
                tvCountdown.setText("已过期");
                tvCountdown.setTextColor(Color.parseColor("#4D000000"));
                videoTopicAdapter.setExpired(true);
            } else {
                // Remaining milliseconds are truncated to whole seconds. For example, 125400 ms
                // gives 125 s, shown as 02:05. Minutes are not wrapped into hours, so 3700 s shows
                // 61:40.
                long diff = diffTime / 1000;
                int minutes = (int) (diff / 60);
                int seconds = (int) (diff % 60);
                tvCountdown.setText(String.format("%02d:%02d", minutes, seconds));
                tvCountdown.setTextColor(Color.parseColor("#F9648E"));
                countDown(diffTime);
            }
            List<CloudCustomDataBean.Answer> answers = bean.getAnswers();
            if (answers != null && !answers.isEmpty()) {
                boolean isAnswer = false;
                for (CloudCustomDataBean.Answer answer : answers) {
                    // 用户是否回答
                    if (!TextUtils.isEmpty(answer.getUid()) && answer.getUid().equals(UserInfo.getInstance().getUserId())) {
                        isAnswer = true;
                        break;
                    }
                }
                if (isAnswer) {
                    tvCountdown.setVisibility(View.GONE);
                } else {
                    tvCountdown.setVisibility(View.VISIBLE);
                }
                videoTopicAdapter.setAnswer(isAnswer);
                videoTopicAdapter.setList(answers);
            }

        }
    }

    /**
     * Whole seconds remaining, truncated from diffTime, become the timer duration under the fixed
     * key im_interactive_topic. The listener keeps the owner captured at registration and acts
     * only while tvCountdown still carries that same object.
     */
    public void countDown(long diffTime) {
        int duration = (int) (diffTime / 1000);
        LogUtils.d("MessageVideoTopicHolder", "countDown: duration=" + duration);
        final Object owner = tvCountdown.getTag();
        TimerDispatchHelper.getInstance().addTimer("im_interactive_topic", duration, new TimerDispatchHelper.OnTimerDispatchListener() {
            @Override public void onExecution(String tag, int count) {
                if (!tag.equals("im_interactive_topic") || tvCountdown.getTag() != owner) {
                    return;
                }
                // The tick count is subtracted from the duration. For example, with duration 125
                // and count 5 the label reads 02:00.
                int diff = duration - count;
                tvCountdown.setText(String.format("%02d:%02d", diff / 60, diff % 60));
            }

            // Only the owner check applies here, with no check on the tag. When it passes, the
            // same expired state as in layoutViews is shown and the adapter is locked.
            @Override public void onTimeEnd(String tag) {
                if (tvCountdown.getTag() != owner) {
                    return;
                }
                tvCountdown.setText("已过期");
                tvCountdown.setTextColor(Color.parseColor("#4D000000"));
                videoTopicAdapter.setExpired(true);
            }
        });
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_video_topic;
    }
}
