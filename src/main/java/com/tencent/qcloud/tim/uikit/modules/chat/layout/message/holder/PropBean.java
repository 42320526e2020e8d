package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import com.zy.gamlib.base.core.Decorate;

import java.util.List;

/**
 * The sender's profile that a message row shows beside the content: age and gender, levels,
 * dress-up and family. Read from the message's cloud custom data (or, for this user's own
 * messages, from the current user).
 */
public class PropBean {
    public Integer age;
    /** 1 man, else woman; null when the message carries no profile. */
    public Integer gender;
    public String richLevel;
    public String charmLevel;
    public int positionLevel = -1;
    public int crystalLevel;
    public int fullCardLevel;
    public boolean hideLevel;
    public boolean hideMyself;
    public List<Decorate> decorateResources;
    public int newFamilyMemberMark = -1;
    public String city;
    public int familyId;
    public String familyName;
}
