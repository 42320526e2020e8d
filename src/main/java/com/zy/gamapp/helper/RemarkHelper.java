package com.zy.gamapp.helper;

import android.os.Handler;
import android.os.Message;

import com.blankj.utilcode.util.SPUtils;
import com.tencent.liteav.login.UserInfo;

/**
 * Remarks (备注名) that the signed-in user gave other users, kept on the device per account so
 * that profiles and chats show them, and the steps of setting one, reported to the screen's
 * handler: 4104 remark sent to the server → update, 4099 updated, 4101 saved, 4103 cleared here
 * (the screen then clears it on the server). A null handler (a screen already gone) only stores.
 */
public final class RemarkHelper {

    private RemarkHelper() {
    }

    private static SPUtils store() {
        return SPUtils.getInstance("remark_" + UserInfo.getInstance().getUserId());
    }

    /** The server took the remark: the screen goes on with updateRemark (4104). */
    public static void sendRemark(String userId, String remark, Handler handler) {
        send(handler, 4104, remark);
    }

    public static void updateRemark(String userId, String remark, Handler handler) {
        store().put(userId, remark.trim());
        send(handler, 4099, remark.trim());
    }

    public static void saveRemark(String userId, String remark, Handler handler) {
        store().put(userId, remark.trim());
        send(handler, 4101, remark.trim());
    }

    public static void clearRemark(String userId, Handler handler) {
        store().remove(userId);
        send(handler, 4103, "");
    }

    private static void send(Handler handler, int what, String remark) {
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, what, remark));
        }
    }
}
