package com.zy.gamapp.helper;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

/**
 * Which chat screens are open, for the features that must not start over them.
 */
public class ChatStatusHolder {

    public static class ActivityStateChecker {
        /**
         * True while a chat room (the group chat square) is open: a call can't start from there.
         */
        public static boolean isInChatRoom() {
            for (Activity activity : ActivityUtils.getActivityList()) {
                if (activity.getClass().getSimpleName().equals("ChatSquareActivity")) {
                    return true;
                }
            }
            return false;
        }
    }
}
