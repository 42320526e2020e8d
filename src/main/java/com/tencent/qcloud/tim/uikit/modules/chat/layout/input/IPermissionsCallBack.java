package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

/**
 * Told when the permissions an input action needs have been granted.
 */
public interface IPermissionsCallBack {

    void success();
}
