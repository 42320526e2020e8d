package com.tencent.qcloud.tim.uikit.modules.message;

import androidx.annotation.IntDef;

import com.blankj.utilcode.util.GsonUtils;
import com.tencent.qcloud.tuicore.model.DecorateResourceSimple;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The body of a family red packet message (custom message of the family chat), as the server
 * sends it and as the chat keeps it in the message's local data once opened.
 */
public class RedPacketMsgBody implements Serializable {

    /** 1 still open, 2 all taken, 3 expired. */
    @IntDef({1, 2, 3})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RedPacketStatus {
    }

    public int id;
    @RedPacketStatus
    public int status = 1;
    /** Whether the current user already took a share. */
    public boolean isGet;
    public String redPacketCreatorId;
    public String redPacketCreatorName;
    public String redPacketCreatorAvatar;
    public String message;
    /** Coins in the packet, its shares, and the shares still left. */
    public int amount;
    public int totalCount;
    public int remainingCount;
    /** The coins the current user took. */
    public int snatchedAmount;
    public int familyId;
    public String baseCoverUrl;
    private boolean mystery;
    private DecorateResourceSimple redPacketCover;

    /** A mystery packet hides who sent it. */
    public boolean isMystery() {
        return mystery;
    }

    public void setMystery(boolean mystery) {
        this.mystery = mystery;
    }

    /** The packet's decorated cover, null for the plain one. */
    public DecorateResourceSimple getRedPacketCover() {
        return redPacketCover;
    }

    public void setRedPacketCover(DecorateResourceSimple redPacketCover) {
        this.redPacketCover = redPacketCover;
    }

    public String toJson3() {
        return GsonUtils.toJson(this);
    }
}
