/*
 * Fixed names of the screens and dialogs that analytics events are reported from, shared so each
 * report uses the same string.
 */
package com.tencent.qcloud.tim.uikit.config;

/**
 * Names of the pages and dialogs that the analytics events are reported from.
 */
public class YouMengtEventProvider {

    public static final String HOMEPAGE_TAB = "homepage_tab";
    public static final String CONVERSATION_TAB = "conversation_tab";
    public static final String MINE_TAB = "mine_tab";
    public static final String QUICK_HELLO_DIALOG = "quick_hello_dialog";
    public static final String ONLINE_ASSISTANT = "online_assistant";
    public static final String ONLINE_ASSISTANT_CHAT = "online_assistant_chat";
    public static final String VIDEO_MATCH = "video_match";
    public static final String MOMENT_PHOTO_DETAIL = "moment_photo_detail";
    public static final String OTHER_PROFILE_PAGE = "other_profile_page";
}
