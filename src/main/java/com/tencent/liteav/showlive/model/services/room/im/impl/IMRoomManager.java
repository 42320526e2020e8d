package com.tencent.liteav.showlive.model.services.room.im.impl;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.showlive.model.services.room.callback.CommonCallback;

/**
 * The IM side of the rooms: joins an IM group (a room's, or the whole-site notice group
 * "fullSiteMsg" after login) so that its messages reach this user. The callback, when given,
 * hears 0 on success, else the IM error code and message.
 */
public class IMRoomManager {

    private static IMRoomManager instance;

    private IMRoomManager() {
    }

    public static synchronized IMRoomManager getInstance() {
        if (instance == null) {
            instance = new IMRoomManager();
        }
        return instance;
    }

    public void joinGroup(String groupId, final CommonCallback callback) {
        V2TIMManager.getInstance().joinGroup(groupId, "", new V2TIMCallback() {
            @Override
            public void onSuccess() {
                if (callback != null) {
                    callback.onCallback(0, "success");
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callback != null) {
                    callback.onCallback(code, desc);
                }
            }
        });
    }
}
