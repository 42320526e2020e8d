/*
 * Offers a static user-card entry point whose body returns at once, ignoring every argument.
 */
package com.zy.gamapp.ui.live.dialog;

/**
 * 用户名片辅助Helper
 */
public final class UserCardHelper {
    public static void showUserCard(LiveUserCardDialog.UserCardCallback callback, String userId, String nickName, String avatarUrl) {
        return;
    }
}
