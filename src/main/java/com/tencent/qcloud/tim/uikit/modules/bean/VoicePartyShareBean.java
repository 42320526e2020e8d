/*
 * Carries the display data of a shared voice party as a serializable bean of plain fields, with
 * getters and setters and no checks. onMicCount and the avatar list are set separately, so the
 * count need not equal the list's size, and the list may be null.
 */
package com.tencent.qcloud.tim.uikit.modules.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A voice party shared into a chat: its title, host, cover, who is on the mics and whether it is a family party.
 */
public class VoicePartyShareBean implements Serializable {

    private String partyId;
    private String partyTitle;
    private String partyOwner;
    private String partyAvatar;
    /** 0 an open party, else a family party. */
    private int partyVisible;
    private int onMicCount;
    private List<String> onMicUserHeadImgUrls;

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public String getPartyTitle() {
        return partyTitle;
    }

    public void setPartyTitle(String partyTitle) {
        this.partyTitle = partyTitle;
    }

    public String getPartyOwner() {
        return partyOwner;
    }

    public void setPartyOwner(String partyOwner) {
        this.partyOwner = partyOwner;
    }

    public String getPartyAvatar() {
        return partyAvatar;
    }

    public void setPartyAvatar(String partyAvatar) {
        this.partyAvatar = partyAvatar;
    }

    /**
     * Any non-zero value, not just 1, means a family party.
     */
    public int getPartyVisible() {
        return partyVisible;
    }

    public void setPartyVisible(int partyVisible) {
        this.partyVisible = partyVisible;
    }

    /**
     * A separate number from the avatar list; read the list's size for the number of avatars.
     */
    public int getOnMicCount() {
        return onMicCount;
    }

    public void setOnMicCount(int onMicCount) {
        this.onMicCount = onMicCount;
    }

    /**
     * Returns the held list itself, so changes made through it show in this bean; it is null until
     * set.
     */
    public List<String> getOnMicUserHeadImgUrls() {
        return onMicUserHeadImgUrls;
    }

    public void setOnMicUserHeadImgUrls(List<String> onMicUserHeadImgUrls) {
        this.onMicUserHeadImgUrls = onMicUserHeadImgUrls;
    }
}
