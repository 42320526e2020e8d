/*
 * Describes how one hobby label is drawn; the short constructor covers plain labels, and the long
 * one adds a compound drawable with its direction and padding, while multi-select is switched on
 * only through its setter after construction.
 */
package com.zy.gamapp.model;

import java.io.Serializable;

/**
 * A label of the hobby list: text, colour, background drawable, and an optional compound drawable
 * placed by direction with a padding.
 */
public class LabelData implements Serializable {
    private String title;
    /**
     * color and background are ints stored as given; nothing here checks whether they hold
     * resource ids or colour values.
     */
    private int color;
    private int background;
    /**
     * Zero when the three-argument constructor is used, as are direction and drawablePadding, so 0
     * marks a label built without a compound drawable.
     */
    private int compoundDrawable;
    private int direction;
    private int drawablePadding;
    /**
     * Starts false under both constructors.
     */
    private boolean multiSelect;

    public LabelData(String title, int color, int background) {
        this.title = title;
        this.color = color;
        this.background = background;
    }

    /**
     * direction is stored unchecked, so any int a caller passes is kept.
     */
    public LabelData(String title, int color, int background, int compoundDrawable, int direction, int drawablePadding) {
        this.title = title;
        this.color = color;
        this.background = background;
        this.compoundDrawable = compoundDrawable;
        this.direction = direction;
        this.drawablePadding = drawablePadding;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public int getCompoundDrawable() {
        return compoundDrawable;
    }

    public void setCompoundDrawable(int compoundDrawable) {
        this.compoundDrawable = compoundDrawable;
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public int getDrawablePadding() {
        return drawablePadding;
    }

    public void setDrawablePadding(int drawablePadding) {
        this.drawablePadding = drawablePadding;
    }

    public boolean isMultiSelect() {
        return multiSelect;
    }

    public void setMultiSelect(boolean multiSelect) {
        this.multiSelect = multiSelect;
    }
}
