package com.tencent.qcloud.tim.uikit.modules.chat;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Told of each message the input sends.
 */
public interface OnSendMessageListener {

    void onSendMessage(MessageInfo message);
}
