// Stand-in for the IM SDK's BaseManager: the SDK-wide teardown.
package com.tencent.imsdk.manager;

import com.tencent.imsdk.v2.V2TIMManager;

public class BaseManager {
    private static final BaseManager INSTANCE = new BaseManager();

    public static BaseManager getInstance() {
        return INSTANCE;
    }

    /** Logs out and drops the SDK listeners. */
    public void unInitSDK(boolean clearData) {
        V2TIMManager.getInstance().unInitSDK();
    }
}
