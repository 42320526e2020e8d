package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

/**
 * Implemented by the screen that hosts a message list, to change how the rows look: the colour of
 * the names and times, and whether avatars are hidden.
 */
public interface IChatMessage {

    /** The colour for names and times, or null for the rows' own colour. */
    default Integer getChatTimeTextColor() {
        return null;
    }

    default boolean hideAvatar() {
        return false;
    }
}
