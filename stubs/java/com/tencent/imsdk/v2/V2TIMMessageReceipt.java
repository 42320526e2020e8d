// Stand-in for the IM SDK's V2TIMMessageReceipt: a read receipt.
package com.tencent.imsdk.v2;

public class V2TIMMessageReceipt {
    String msgID;
    String userID;
    long timestamp;
    boolean isPeerRead;

    public String getMsgID() {
        return msgID;
    }

    public String getUserID() {
        return userID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isPeerRead() {
        return isPeerRead;
    }
}
