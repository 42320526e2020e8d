/*
 * Adapts a plain title to the FlycoTabLayout CustomTabEntity interface for text-only tabs.
 */
package com.zy.gamapp.model;

import java.io.Serializable;

public class TabEntity implements Serializable, com.flyco.tablayout.listener.CustomTabEntity {
    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    /**
     * Returns 0 for both icon getters, so these tabs carry no icon resource; setTitle changes what
     * getTabTitle returns.
     */
    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
