/*
 * Holds one coupon as a serializable bean: an int id, a name, a Number value, an int useMode, a
 * list of fitType strings and an expiry string.
 */
package com.zy.gamapp.model.responseBean;

import java.io.Serializable;
import java.util.List;

/**
 * A coupon from the user's knapsack; fitType lists the recharge prices it applies to.
 */
public class Knapsack implements Serializable {
    private int id;
    private String name;
    /**
     * Typed as Number, so it may hold an Integer, a Double or another subclass; callers read it
     * through intValue or doubleValue, and either call on a null value throws.
     */
    private Number value;
    private int useMode;
    /**
     * Null when unset; membership checks against it compare Strings, so a price must be turned
     * into the same text form first.
     */
    private List<String> fitType;
    private String expireTimeStr;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Number getValue() {
        return value;
    }

    public void setValue(Number value) {
        this.value = value;
    }

    public int getUseMode() {
        return useMode;
    }

    public void setUseMode(int useMode) {
        this.useMode = useMode;
    }

    public List<String> getFitType() {
        return fitType;
    }

    public void setFitType(List<String> fitType) {
        this.fitType = fitType;
    }

    public String getExpireTimeStr() {
        return expireTimeStr;
    }

    public void setExpireTimeStr(String expireTimeStr) {
        this.expireTimeStr = expireTimeStr;
    }
}
