/*
 * Builds UserModel objects for the call screens. getUserModel copies the signed-in user's fields
 * from the stored UserInfo. getUserInfoByUserId asks the IM SDK for one user's profile and reports
 * the result through GetUserInfoCallback. The lookup is asynchronous, so the result arrives inside
 * the SDK callback rather than as a return value.
 */
package com.tencent.liteav.login;

import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import java.util.Collections;
import java.util.List;

/**
 * Gives the call screens the signed-in user as a UserModel and looks other users' profiles up
 * through the IM SDK.
 */
public class ProfileManager {

    private static ProfileManager instance;

    /**
     * The instance is created lazily on first use; synchronized keeps two threads from each
     * creating one.
     */
    public static synchronized ProfileManager getInstance() {
        if (instance == null) {
            instance = new ProfileManager();
        }
        return instance;
    }

    /**
     * The signed-in user, read from UserInfo on each call.
     */
    public UserModel getUserModel() {
        UserInfo info = UserInfo.getInstance();
        // A new object is built on each call, so changing the returned model does not change
        // UserInfo.
        UserModel model = new UserModel();
        model.userId = info.getUserId();
        model.userSig = info.getUserSig();
        model.userName = info.getName();
        model.userAvatar = info.getAvatar();
        return model;
    }

    public void getUserInfoByUserId(String userId, final GetUserInfoCallback callback) {
        V2TIMManager.getInstance().getUsersInfo(Collections.singletonList(userId), new V2TIMValueCallback<List<V2TIMUserFullInfo>>() {
            @Override
            public void onSuccess(List<V2TIMUserFullInfo> infos) {
                // A null callback still sends the request; the reply is simply dropped.
                if (callback == null) {
                    return;
                }
                // A null or empty reply becomes failure code -1, so callers handle a missing user
                // on the same path as an SDK error.
                if (infos == null || infos.isEmpty()) {
                    callback.onFailed(-1, "user not found: " + userId);
                    return;
                }
                V2TIMUserFullInfo info = infos.get(0);
                UserModel model = new UserModel();
                // Only the id, nickname and avatar are filled; userSig, roomId, privateMapKey and
                // faceOpen keep their defaults.
                model.userId = info.getUserID();
                model.userName = info.getNickName();
                model.userAvatar = info.getFaceUrl();
                callback.onSuccess(model);
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onFailed(code, desc);
                }
            }
        });
    }

    public interface GetUserInfoCallback {
        void onSuccess(UserModel model);

        void onFailed(int errorCode, String errorMsg);
    }
}
