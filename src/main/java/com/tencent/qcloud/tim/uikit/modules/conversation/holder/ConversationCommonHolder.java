package com.tencent.qcloud.tim.uikit.modules.conversation.holder;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * What the conversation rows share: the users whose conversations are hidden (api 158, kept
 * fresh by HomePresenter's timer through ConversationListCallback); the row of pinned chats leaves
 * them out.
 */
public final class ConversationCommonHolder {

    public static final Set<String> userInvisible = new CopyOnWriteArraySet<>();

    private ConversationCommonHolder() {
    }
}
