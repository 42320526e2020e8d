package com.zy.gamapp.helper;

import com.blankj.utilcode.util.CacheDoubleStaticUtils;

/**
 * The replies cached for the signed-in user (home lists, profiles, chat info), dropped when the
 * user signs out so the next account starts without them.
 */
public final class UserCacheHelper {

    private static final UserCacheHelper INSTANCE = new UserCacheHelper();

    private UserCacheHelper() {
    }

    public static UserCacheHelper getInstance() {
        return INSTANCE;
    }

    public void clear() {
        CacheDoubleStaticUtils.clear();
    }
}
