// Stand-in for the IM SDK's V2TIMMessageReactionChangeInfo: reactions changed on a message.
package com.tencent.imsdk.v2;

public class V2TIMMessageReactionChangeInfo {
    String msgID;

    public String getMsgID() {
        return msgID;
    }
}
