/*
 * Pairs a number string with a name string in a serializable bean whose accessors store and return
 * values unchanged.
 */
package com.zy.gamapp.model.responseBean;

import java.io.Serializable;

public class GiftListNumberBean implements Serializable {
    private String number;
    private String name;

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
