// Stand-in for Reyun's Tracking (remote analytics): ids come from this device only; nothing is
// reported anywhere.
package com.reyun.tracking.sdk;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;
import java.util.UUID;

public class Tracking {
    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    private Tracking() {
    }

    /** An advertising-style id kept for this install. */
    public static String getOaid(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        SharedPreferences sp = appContext.getSharedPreferences("reyun_tracking_stub", Context.MODE_PRIVATE);
        String oaid = sp.getString("oaid", null);
        if (oaid == null) {
            oaid = UUID.randomUUID().toString();
            sp.edit().putString("oaid", oaid).apply();
        }
        return oaid;
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        if (appContext == null) return "";
        String id = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** No telephony identifiers are read here. */
    public static String getImei2() {
        return "";
    }

    /** The signed-in user, logged locally. */
    public static void setLoginSuccessBusiness(String userId) {
        Log.i("Tracking", "login " + userId);
    }

    /** A completed payment, logged locally. */
    public static void setPayment(String orderId, String payType, String currency, float amount) {
        Log.i("Tracking", "payment " + orderId + " " + payType + " " + amount + " " + currency);
    }
}
