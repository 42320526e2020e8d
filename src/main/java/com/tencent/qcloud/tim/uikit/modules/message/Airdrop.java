/*
 * A plain bean with one getter and one setter per field and no checks. The price and urls stay
 * Strings exactly as given, so nothing here parses or validates them. AirdropList carries a page
 * of these.
 */
package com.tencent.qcloud.tim.uikit.modules.message;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * An airdrop a family member can summon: its price, hint, the gifts of its bag, the effect it plays
 * and the icons of its chat card. select marks the one chosen in the airdrop dialog.
 */
public class Airdrop implements Serializable {

    private String id;
    private String name;
    private String hint;
    /**
     * Kept as text, so any sum or comparison of prices needs it parsed first.
     */
    private String salePrice;
    private String displayUrl;
    private String displayMd5;
    private String icon;
    private String iconTimeOut;
    /**
     * The only state here that is not data of the airdrop itself. Nothing in this class keeps just
     * one airdrop selected; that is left to the code that sets it.
     */
    private boolean select;
    /**
     * Declared as an ArrayList, not a List, so setTemplateDetails accepts only that type.
     */
    private ArrayList<TemplateDetail> templateDetails;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public void setSalePrice(String salePrice) {
        this.salePrice = salePrice;
    }

    public String getDisplayUrl() {
        return displayUrl;
    }

    public void setDisplayUrl(String displayUrl) {
        this.displayUrl = displayUrl;
    }

    public String getDisplayMd5() {
        return displayMd5;
    }

    public void setDisplayMd5(String displayMd5) {
        this.displayMd5 = displayMd5;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconTimeOut() {
        return iconTimeOut;
    }

    public void setIconTimeOut(String iconTimeOut) {
        this.iconTimeOut = iconTimeOut;
    }

    public boolean getSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * Returns the list itself, not a copy, and null until one is set. Changes made through it
     * change this airdrop.
     */
    public ArrayList<TemplateDetail> getTemplateDetails() {
        return templateDetails;
    }

    public void setTemplateDetails(ArrayList<TemplateDetail> templateDetails) {
        this.templateDetails = templateDetails;
    }
}
