// Stand-in for Honor push's HonorPushClient: init only records that push is on (no push service here).
package com.hihonor.push.sdk;

import android.content.Context;

public class HonorPushClient {
    private static final HonorPushClient INSTANCE = new HonorPushClient();
    private boolean initialized;
    private boolean autoInit;

    public static HonorPushClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, boolean autoInit) {
        this.initialized = true;
        this.autoInit = autoInit;
    }
}
