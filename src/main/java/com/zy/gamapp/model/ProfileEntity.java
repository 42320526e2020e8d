package com.zy.gamapp.model;

import java.io.Serializable;

/**
 * One profile row: key is the field sent to the server, name the label, value the text shown and
 * original the raw value before formatting.
 */
public class ProfileEntity implements Serializable {
    private String key;
    private String name;
    private String value;
    private String original;

    public ProfileEntity(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public ProfileEntity(String key, String name, String value) {
        this.key = key;
        this.name = name;
        this.value = value;
    }

    public ProfileEntity(String key, String name, String value, String original) {
        this.key = key;
        this.name = name;
        this.value = value;
        this.original = original;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getOriginal() {
        return original;
    }

    public void setOriginal(String original) {
        this.original = original;
    }
}
