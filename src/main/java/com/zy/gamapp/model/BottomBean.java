/*
 * Describes one bottom-menu row as a mutable serializable bean; callers choose the constructor by
 * how many icons the row shows and add a description afterwards through its setter, since no
 * constructor takes one.
 */
package com.zy.gamapp.model;

import java.io.Serializable;

/**
 * One row of a bottom menu: a name with optional icons on either side and an optional description.
 */
public class BottomBean implements Serializable {
    private String name;
    /**
     * Icons are boxed so that null means no icon; the one- and two-argument constructors leave
     * leftIcon null, and the one-argument constructor also leaves rightIcon null.
     */
    private Integer leftIcon;
    private Integer rightIcon;
    private String description;

    public BottomBean(String name) {
        this.name = name;
    }

    public BottomBean(String name, Integer rightIcon) {
        this.name = name;
        this.rightIcon = rightIcon;
    }

    public BottomBean(String name, Integer leftIcon, Integer rightIcon) {
        this.name = name;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getLeftIcon() {
        return leftIcon;
    }

    public void setLeftIcon(Integer leftIcon) {
        this.leftIcon = leftIcon;
    }

    public Integer getRightIcon() {
        return rightIcon;
    }

    public void setRightIcon(Integer rightIcon) {
        this.rightIcon = rightIcon;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
