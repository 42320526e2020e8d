package com.tencent.qcloud.tim.uikit.modules.message;

import java.io.Serializable;

/**
 * A family tip naming one or two members (message type 547): content holds their user ids, which
 * KtxBridge.richText turns into their nicknames; a tap on a name shows that member.
 */
public class MemberRichText implements Serializable {

    public String content;
    public long userId;
    public String nickName;
    /** The second member named, 0 when there is none. */
    public long toUserId;
    public String toNickName;
}
