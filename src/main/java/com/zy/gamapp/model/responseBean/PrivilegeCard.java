/*
 * Stores a privilege card's price and retainExp as plain ints, with getters and setters and no
 * conversion or checks.
 */
package com.zy.gamapp.model.responseBean;

import java.io.Serializable;

public class PrivilegeCard implements Serializable {
    private int price;
    private int retainExp;

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getRetainExp() {
        return retainExp;
    }

    public void setRetainExp(int retainExp) {
        this.retainExp = retainExp;
    }
}
