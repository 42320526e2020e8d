// Stand-in for the Tencent location SDK's TencentLocationManager (needs the device's positioning):
// it answers with the platform LocationManager's last known fix, or ERROR_NETWORK when the device
// has none (or privacy was not agreed / permission is missing).
package com.tencent.map.geolocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.List;

public class TencentLocationManager {
    private static boolean userAgreePrivacy;
    @SuppressLint("StaticFieldLeak")
    private static TencentLocationManager instance;

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<TencentLocationListener> listeners = new ArrayList<>();
    private TencentLocation lastLocation;

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) instance = new TencentLocationManager(context);
        return instance;
    }

    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    public static boolean getUserAgreePrivacy() {
        return userAgreePrivacy;
    }

    public TencentLocation getLastKnownLocation() {
        return lastLocation;
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener) {
        return requestLocationUpdates(request, listener, Looper.getMainLooper());
    }

    public int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        // The request is ignored and the listener gets a single fix, not repeated updates at the
        // request's interval as in the real SDK; the return is always 0.
        if (!listeners.contains(listener)) listeners.add(listener);
        deliver(listener, looper);
        return 0;
    }

    public int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper) {
        deliver(listener, looper);
        return 0;
    }

    private void deliver(TencentLocationListener listener, Looper looper) {
        Location fix = platformFix();
        Handler h = looper == null ? handler : new Handler(looper);
        h.post(() -> {
            if (fix == null) {
                listener.onLocationChanged(null, TencentLocation.ERROR_NETWORK, "no location fix");
            } else {
                lastLocation = new Fix(fix);
                listener.onLocationChanged(lastLocation, TencentLocation.ERROR_OK, "OK");
            }
        });
    }

    @SuppressLint("MissingPermission")
    private Location platformFix() {
        if (!userAgreePrivacy) return null;
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) return null;
        Location best = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
            try {
                Location l = lm.getLastKnownLocation(provider);
                if (l != null && (best == null || l.getTime() > best.getTime())) best = l;
            } catch (SecurityException | IllegalArgumentException e) {
                // no permission or no such provider on this device
            }
        }
        return best;
    }

    private static final class Fix implements TencentLocation {
        private final Location l;

        Fix(Location l) {
            this.l = l;
        }

        @Override public double getLatitude() { return l.getLatitude(); }

        @Override public double getLongitude() { return l.getLongitude(); }

        @Override public double getAltitude() { return l.getAltitude(); }

        @Override public float getAccuracy() { return l.getAccuracy(); }

        @Override public double getDirection() { return l.hasBearing() ? l.getBearing() : Double.NaN; }

        @Override public String getProvider() { return l.getProvider(); }

        /**
         * Name, address and region fields are always empty strings here, whereas the real SDK
         * fills them according to the request level.
         */
        @Override public String getName() { return ""; }

        @Override public String getAddress() { return ""; }

        @Override public String getProvince() { return ""; }

        @Override public String getCity() { return ""; }

        @Override public String getDistrict() { return ""; }

        @Override public long getTime() { return l.getTime(); }
    }
}
