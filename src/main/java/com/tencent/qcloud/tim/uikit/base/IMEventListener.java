package com.tencent.qcloud.tim.uikit.base;

import com.tencent.imsdk.v2.V2TIMMessage;

/**
 * Told of the IM events the chat kit passes on; a listener overrides the ones it wants.
 */
public abstract class IMEventListener {

    /**
     * A message arrived.
     */
    public void onNewMessage(V2TIMMessage message) {
    }
}
