package com.tencent.qcloud.tim.uikit.modules.chat.interfaces;

import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * The chat screen's layout, as the parts inside it (the input) see it: the chat it shows.
 */
public interface IChatLayout {

    ChatInfo getChatInfo();
}
