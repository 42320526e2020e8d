/*
 * Generic single-method callback that receives one value of type D.
 */
package com.zy.gamlib.base.popmanager;

public interface PopCallback<D> {
    void accept(D data);
}
