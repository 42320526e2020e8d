package com.tencent.liteav.showlive.model.services.room.callback;

/**
 * The result of an operation that ends with a code: with a message, or with data.
 */
public interface CommonCallback {

    void onCallback(int code, String msg);

    void onCallback(int code, Object data);
}
