// Stand-in for China Unicom's one-click login helper: only its log switch is used.
package com.unikuwei.mianmi.account.shield;

public class UniAccountHelper {
    private static final UniAccountHelper INSTANCE = new UniAccountHelper();
    private boolean logEnable;

    public static UniAccountHelper getInstance() {
        return INSTANCE;
    }

    public void setLogEnable(boolean enable) {
        this.logEnable = enable;
    }

}
