package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.widget.TextView;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;

/**
 * The note that a message could not be sent (not enough coins or chat limits), with its two ways
 * out: the daily tasks and a recharge. Both pass their tap to the list's click listener, which
 * tells them apart by the view.
 */
public class MessageSendErrorHolder extends MessageEmptyHolder {

    private TextView tvContent;
    private TextView viewTask;
    private TextView viewRecharge;

    public MessageSendErrorHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_send_error;
    }

    @Override
    public void initVariableViews() {
        tvContent = rootView.findViewById(R.id.tvContent);
        viewTask = rootView.findViewById(R.id.viewTask);
        viewRecharge = rootView.findViewById(R.id.viewRecharge);
    }

    @Override
    public void layoutViews(MessageInfo msg, int position) {
        super.layoutViews(msg, position);
        if (msg == null) {
            return;
        }
        TipCustomMessage tip = tipOf(msg);
        tvContent.setText(tip == null ? String.valueOf(msg.getExtra()) : tip.getContent());
        View.OnClickListener click = v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onMessageClick(v, position, msg);
            }
        };
        viewTask.setOnClickListener(click);
        viewRecharge.setOnClickListener(click);
    }
}
