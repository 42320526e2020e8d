package com.tencent.liteav.showlive.ui.common;

/**
 * Whether this user is in a live room, so that calls, recordings and other pages keep out of it.
 */
public class LiveConstants {

    /** In a live room, as anchor or audience. */
    public static boolean isInLive = false;
    /** Broadcasting as the anchor. */
    public static boolean isLiving = false;
    /** A live room's page is on screen. */
    public static boolean isShowing = false;
}
