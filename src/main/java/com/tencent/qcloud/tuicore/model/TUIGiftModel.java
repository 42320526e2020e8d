package com.tencent.qcloud.tuicore.model;

import java.io.Serializable;

/**
 * A gift as the gift panel and the combo button hand it on.
 */
public class TUIGiftModel implements Serializable {

    public String giftId;
    public String giftName;
    /** Price in coins. */
    public int diamond;
    public String staticImgUrl;
    /** The animation file, and its md5 under which it is cached. */
    public String effectImgUrl;
    public String md5Key;
    /** How the animation plays (6 for a combo). */
    public int effectType;
    /** A prop, sent to a seat position. */
    public boolean isProp;
}
