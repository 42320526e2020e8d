package com.zy.gamapp.ui.chat.chat;

/**
 * What the chat's input offers above the keyboard once the chat detail is known: PENDING until
 * then; the server's free quick messages as voice (FAST_AUDIO) or text (FAST_TEXT); my own greeting
 * resources (GREET_RESOURCE); or nothing (NONE).
 */
public enum ChatQuickMessageState {
    PENDING,
    FAST_AUDIO,
    FAST_TEXT,
    GREET_RESOURCE,
    NONE
}
