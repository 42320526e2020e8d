package com.zy.gamapp.helper;

/**
 * Whether this session has already asked the user to turn message notifications on; cleared on
 * sign-out so the next account is asked again.
 */
public final class MessageNotifyHelper {

    public static boolean hasNotified;

    private MessageNotifyHelper() {
    }
}
