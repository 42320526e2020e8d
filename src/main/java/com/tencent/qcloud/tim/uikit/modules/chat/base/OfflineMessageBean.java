package com.tencent.qcloud.tim.uikit.modules.chat.base;

import java.io.Serializable;

/**
 * What an offline push carries to open the chat it came from.
 */
public class OfflineMessageBean implements Serializable {

    /** 1 one-to-one, 2 group. */
    public int chatType = 1;
    /** The user or group the message came from. */
    public String sender = "";
    public String nickname = "";
    public String faceUrl = "";
}
