/*
 * Holds a photo's local path, remote url, a label and two boolean flags. Equality and hashing use
 * only path and url, so two instances that differ only in label or flags are equal and collapse
 * into one entry in a HashSet. The label starts as a fixed default string, and only the
 * constructors that take selected change that flag.
 */
package com.zy.gamapp.ui.dynamic;

import java.util.Objects;

public class PhotoInfo {
    public String path;
    public String url;
    /**
     * Default text that stays until setLabel replaces it.
     */
    public String label = "用户字段";
    public boolean selected = false;
    /**
     * No constructor sets this field; it stays false unless it is written directly.
     */
    public boolean flagged = false;

    // 构造函数
    public PhotoInfo(String path) {
        this.path = path;
    }

    public PhotoInfo(String path, String url) {
        this.path = path;
        this.url = url;
    }

    public PhotoInfo(String path, boolean selected) {
        this.path = path;
        this.selected = selected;
    }

    public PhotoInfo(String path, String url, boolean selected) {
        this.path = path;
        this.url = url;
        this.selected = selected;
    }

    // Getters and Setters
    public String getUrl() {
        return url;
    }

    public String getLabel() {
        return label;
    }

    public String getPath() {
        return path;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Built from the same two fields as equals, and Objects.hash accepts nulls, so a url-less
     * photo still hashes consistently.
     */
    @Override
    public int hashCode() {
        return Objects.hash(path, url);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The getClass comparison means a subclass instance never equals a plain PhotoInfo, even
        // with the same path and url.
        if (obj == null || getClass() != obj.getClass()) return false;
        PhotoInfo other = (PhotoInfo) obj;
        return Objects.equals(path, other.path) && Objects.equals(url, other.url);
    }
}
