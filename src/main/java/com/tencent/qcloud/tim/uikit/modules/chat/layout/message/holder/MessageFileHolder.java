/*
 * Binds a file message's name and send state from MessageInfo alone. The size view is always
 * hidden, and the status text follows the message's send status.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.View;
import android.widget.TextView;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * A file message: its name and whether it went out.
 */
public class MessageFileHolder extends MessageContentHolder {

    private TextView fileName;
    private TextView fileSize;
    private TextView fileStatus;

    public MessageFileHolder(View itemView) {
        super(itemView);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.message_adapter_content_file;
    }

    @Override
    public void initVariableViews() {
        fileName = rootView.findViewById(R.id.file_name_tv);
        fileSize = rootView.findViewById(R.id.file_size_tv);
        fileStatus = rootView.findViewById(R.id.file_status_tv);
    }

    @Override
    public void layoutVariableViews(MessageInfo msg, int position) {
        // The name is the message's extra as text; a null extra shows an empty name.
        fileName.setText(msg.getExtra() == null ? "" : msg.getExtra().toString());
        fileSize.setVisibility(View.GONE);
        // The sending and failed states show their labels on either side. Any other status shows
        // "已发送" on the sender's own messages and nothing on received ones.
        switch (msg.getStatus()) {
            case V2TIMMessage.V2TIM_MSG_STATUS_SENDING:
                fileStatus.setText("发送中");
                break;
            case V2TIMMessage.V2TIM_MSG_STATUS_SEND_FAIL:
                fileStatus.setText("发送失败");
                break;
            default:
                fileStatus.setText(msg.isSelf() ? "已发送" : "");
                break;
        }
    }
}
