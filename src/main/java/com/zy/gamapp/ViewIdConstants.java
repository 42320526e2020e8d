/*
 * Holds fixed integer view identifiers as public compile-time constants grouped by prefix; the
 * final class holds no state and serves only as a namespace.
 */
package com.zy.gamapp;

public final class ViewIdConstants {
    public static final int GDT_TIME_TEXT = 2131364836;
    public static final int GDT_COUNTDOWN_TEXT = 2131364455;
    public static final int KS_CLOSE_BTN = 2131364043;
    public static final int KS_COUNTDOWN_TEXT = 2131364832;
    public static final int TT_TIME_TEXT = 2131361962;
    public static final int TT_COUNTDOWN_TEXT = 2131365217;
    public static final int TT_NETWORK_ERROR = 2131361961;
}
