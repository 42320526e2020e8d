package com.zy.gamapp.ui.chat.chat;

/**
 * Picks the chat input's quick-message offer from the chat detail.
 */
public final class QuickMessageStateHelper {

    private QuickMessageStateHelper() {
    }

    /**
     * Free quick messages from the server come first (voice when the chat was opened from a voice
     * greeting, else text). Without them, a woman who has saved greeting resources gets those while
     * the pair has no intimacy yet. Otherwise nothing is offered.
     */
    public static ChatQuickMessageState resolveState(boolean chatAudio, boolean haveQuickMsg, double intimacy,
                                                     boolean canSendFreeMsg, boolean isMan) {
        if (canSendFreeMsg) {
            return chatAudio ? ChatQuickMessageState.FAST_AUDIO : ChatQuickMessageState.FAST_TEXT;
        }
        if (!isMan && haveQuickMsg && intimacy <= 0) {
            return ChatQuickMessageState.GREET_RESOURCE;
        }
        return ChatQuickMessageState.NONE;
    }

    /** The chat detail has not been read yet. */
    public static boolean isPending(ChatQuickMessageState state) {
        return state == ChatQuickMessageState.PENDING;
    }
}
