package com.tencent.qcloud.tuikit.tuigift.model;

import java.io.Serializable;
import java.util.List;

/**
 * A gift request from a web page: the gift (or the panel tab), a second number (the count, or the
 * panel's inner tab), the users it is for and the scene it comes from.
 */
public class MessageGiftEvent implements Serializable {

    private final int giftId;
    private final int commonId;
    private final List<String> targetIds;
    private final int scen;

    public MessageGiftEvent(int giftId, int commonId, List<String> targetIds, int scen) {
        this.giftId = giftId;
        this.commonId = commonId;
        this.targetIds = targetIds;
        this.scen = scen;
    }

    public int getGiftId() {
        return giftId;
    }

    public int getCommonId() {
        return commonId;
    }

    public List<String> getTargetIds() {
        return targetIds;
    }

    public int getScen() {
        return scen;
    }
}
