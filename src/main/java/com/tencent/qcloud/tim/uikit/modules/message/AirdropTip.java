package com.tencent.qcloud.tim.uikit.modules.message;

import java.io.Serializable;

/**
 * The tip row of an airdrop in a family chat: which gift bag it is.
 */
public class AirdropTip implements Serializable {

    private String giftBagId;

    public String getGiftBagId() {
        return giftBagId;
    }

    public void setGiftBagId(String giftBagId) {
        this.giftBagId = giftBagId;
    }
}
