package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

/**
 * Hears what is tapped in a chat page beyond the messages themselves: the title, avatars, the
 * love tree link and the like button of a picture emoji.
 */
public interface ChatLayoutEventListener {

    void onTitleClickListener();

    void onAvatarClickListener(String userId, String linkType);

    void onAvatarLongClickListener(String userId, String userName);

    void onLoveTreeClickListener(String link);

    void onLikeEmoticon(MessageInfo messageInfo);
}
