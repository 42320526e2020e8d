package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Takes the messages that cost the sender coins (text, quick words, audio) before they are sent.
 */
public interface ISubMoneyMessageListener {

    void subMoneyMessage(MessageInfo info);
}
