/*
 * Describes one entry of a banner carousel as a mutable bean. It can be built empty, from a local
 * image resource alone, or from a cover URL with its tap target, id and title, and every field can
 * still be changed later through setters. It is Serializable, so it can travel inside
 * BannerResponse's list.
 */
package com.zy.gamapp.model.responseBean;

import java.io.Serializable;
import java.util.List;

/**
 * A banner: an image (URL, or a local drawable in imageRes) and where a tap leads; a task banner
 * (type 13) carries its tasks.
 */
public class BannerBean implements Serializable {
    private int id;
    private String title;
    private int type;
    private String coverImageUrl;
    private String redirectUrl;
    private RechargeResponse rechargeActConfig;
    /**
     * Public as well as reachable through its getter and setter, so code can read or write it
     * directly. It stays 0 unless a constructor or setter gives it a value.
     */
    public int imageRes;
    /**
     * Stays null unless set. No constructor fills it, whatever the type.
     */
    private List<TaskResponse.OpadTasks> taskList;

    public BannerBean() {
    }

    /**
     * Sets only imageRes. The id and type stay 0, and every string, the recharge config and the
     * task list stay null.
     */
    public BannerBean(int imageRes) {
        this.imageRes = imageRes;
    }

    /**
     * Leaves type at 0 and rechargeActConfig and taskList null, so the type has to be set
     * separately where it matters.
     */
    public BannerBean(String coverImageUrl, String redirectUrl, int id, String title) {
        this.coverImageUrl = coverImageUrl;
        this.redirectUrl = redirectUrl;
        this.id = id;
        this.title = title;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    public void setCoverImageUrl(String coverImageUrl) {
        this.coverImageUrl = coverImageUrl;
    }

    public String getRedirectUrl() {
        return redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public RechargeResponse getRechargeActConfig() {
        return rechargeActConfig;
    }

    public void setRechargeActConfig(RechargeResponse rechargeActConfig) {
        this.rechargeActConfig = rechargeActConfig;
    }

    public List<TaskResponse.OpadTasks> getTaskList() {
        return taskList;
    }

    public void setTaskList(List<TaskResponse.OpadTasks> taskList) {
        this.taskList = taskList;
    }
}
