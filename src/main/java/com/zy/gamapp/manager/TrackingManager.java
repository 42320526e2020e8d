package com.zy.gamapp.manager;

import com.reyun.tracking.sdk.Tracking;

/**
 * Reports the signed-in user and each completed payment to the install-attribution SDK. The
 * server decides per user whether payments are reported (the userReport flag of the pay reply),
 * through enabled.
 */
public final class TrackingManager {

    private static final TrackingManager INSTANCE = new TrackingManager();

    public boolean enabled;

    private TrackingManager() {
    }

    public static TrackingManager getInstance() {
        return INSTANCE;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setUserId(String userId) {
        Tracking.setLoginSuccessBusiness(userId);
    }

    /**
     * A payment that went through: its order, how it was paid, the currency and the amount.
     */
    public void reportEvent(String orderId, String payType, String currency, float amount) {
        if (enabled) {
            Tracking.setPayment(orderId, payType, currency, amount);
        }
    }
}
