package com.tencent.qcloud.tim.uikit.modules.message;

import androidx.annotation.IntDef;

import com.blankj.utilcode.util.GsonUtils;
import com.tencent.qcloud.tuicore.model.DecorateResourceSimple;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The content of a red packet message (kept as the message's body and, with its status, in the
 * message's local data): who sent it, how much for how many, and whether this user got a share.
 */
public class RedPacketMsgBody {

    /** 1 can still be grabbed, 2 all grabbed, 3 expired. */
    @IntDef({1, 2, 3})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RedPacketStatus {
    }

    public int id;
    @RedPacketStatus
    public int status = 1;
    public String message;
    public String redPacketCreatorId;
    public String redPacketCreatorName;
    public String redPacketCreatorAvatar;
    /** This user grabbed a share. */
    public boolean isGet;
    public int amount;
    public int totalCount;
    public int remainingCount;
    /** What this user grabbed. */
    public int snatchedAmount;
    public int familyId;
    private DecorateResourceSimple redPacketCover;
    /** Sent without the sender's name and avatar. */
    private boolean mystery;

    public DecorateResourceSimple getRedPacketCover() {
        return redPacketCover;
    }

    public void setRedPacketCover(DecorateResourceSimple redPacketCover) {
        this.redPacketCover = redPacketCover;
    }

    public boolean isMystery() {
        return mystery;
    }

    public void setMystery(boolean mystery) {
        this.mystery = mystery;
    }

    public String toJson() {
        return GsonUtils.toJson(this);
    }
}
