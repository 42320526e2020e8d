/*
 * Holds the filter as plain fields with no constructor, so every String starts null and recommend
 * starts false until a setter runs.
 */
package com.zy.gamapp.model.requestBean;

import java.io.Serializable;

/**
 * The home list filter the user picked.
 */
public class HomeFilterBean implements Serializable {
    private String homeAddress;
    private String job;
    /**
     * Height bounds are Strings; nothing here parses them or checks that startHighly is not above
     * endHighly.
     */
    private String startHighly;
    private String endHighly;
    /**
     * One String for the whole age range, unlike height, which uses two fields.
     */
    private String ageRange;
    /**
     * Primitive, so it cannot be null and reads false by default.
     */
    private boolean recommend;

    public String getHomeAddress() {
        return homeAddress;
    }

    public void setHomeAddress(String homeAddress) {
        this.homeAddress = homeAddress;
    }

    public String getJob() {
        return job;
    }

    public void setJob(String job) {
        this.job = job;
    }

    public String getStartHighly() {
        return startHighly;
    }

    public void setStartHighly(String startHighly) {
        this.startHighly = startHighly;
    }

    public String getEndHighly() {
        return endHighly;
    }

    public void setEndHighly(String endHighly) {
        this.endHighly = endHighly;
    }

    public String getAgeRange() {
        return ageRange;
    }

    public void setAgeRange(String ageRange) {
        this.ageRange = ageRange;
    }

    public boolean isRecommend() {
        return recommend;
    }

    public void setRecommend(boolean recommend) {
        this.recommend = recommend;
    }
}
