/*
 * Wraps a single resourceUrl string behind a getter and setter, with no other state.
 */
package com.zy.gamapp.model.responseBean;

import java.io.Serializable;

public class ResourceBean implements Serializable {
    private String resourceUrl;

    public String getResourceUrl() {
        return resourceUrl;
    }

    public void setResourceUrl(String resourceUrl) {
        this.resourceUrl = resourceUrl;
    }
}
