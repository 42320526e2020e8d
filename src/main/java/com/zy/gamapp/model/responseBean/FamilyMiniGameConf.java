package com.zy.gamapp.model.responseBean;

import java.io.Serializable;

/**
 * A small game offered in the family: its name, description, icon and card background.
 */
public class FamilyMiniGameConf implements Serializable {
    private String name;
    private String description;
    private String iconUrl;
    private String bgUrl;
    /**
     * The game's config code, sent back as confCode when the game is started.
     */
    private String code;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getBgUrl() {
        return bgUrl;
    }

    public void setBgUrl(String bgUrl) {
        this.bgUrl = bgUrl;
    }
}
