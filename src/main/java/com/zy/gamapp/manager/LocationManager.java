package com.zy.gamapp.manager;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Looper;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The device position for nearby lists, moments and reports: startLocating() asks the location SDK
 * for one fresh fix, keeps it as the last location and tells the listeners.
 */
public final class LocationManager {

    private static LocationManager instance;

    private static volatile TencentLocation lastLocation;

    private final Context context;

    private final List<LocationListener> listeners = new CopyOnWriteArrayList<>();

    private final TencentLocationListener locationListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation location, int error, String reason) {
            if (error != TencentLocation.ERROR_OK || location == null) {
                // No fresh fix: the listeners get the last one known, if any.
                location = getLastLocation();
                if (location == null) {
                    return;
                }
            }
            lastLocation = location;
            for (LocationListener listener : listeners) {
                listener.onLocation(location.getLatitude(), location.getLongitude());
            }
        }

        @Override
        public void onStatusUpdate(String name, int status, String desc) {
        }
    };

    private LocationManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized LocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocationManager(context);
        }
        return instance;
    }

    public interface LocationListener {
        void onLocation(double latitude, double longitude);
    }

    public void addListener(LocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * Called once the user, who agreed to the privacy terms at login, has granted the location
     * permission: the location and map SDKs answer only after they are told that agreement (the map
     * picker resets both from the map's flag).
     */
    public void startLocating() {
        TencentLocationManager.setUserAgreePrivacy(true);
        com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer.setAgreePrivacy(true);
        TencentLocationManager.getInstance(context).requestSingleFreshLocation(
                TencentLocationRequest.create(), locationListener, Looper.getMainLooper());
    }

    /**
     * The last fix taken here, else the one the SDK still knows, else null.
     */
    public static TencentLocation getLastLocation() {
        if (lastLocation == null && instance != null) {
            lastLocation = TencentLocationManager.getInstance(instance.context).getLastKnownLocation();
        }
        return lastLocation;
    }

    public static TencentLocation getLocation() {
        return getLastLocation();
    }

    /**
     * The city at that position, or null when it cannot be found.
     */
    public static String reverseGeocode(double latitude, double longitude) {
        if (instance == null || !Geocoder.isPresent()) {
            return null;
        }
        try {
            List<Address> addresses = new Geocoder(instance.context, Locale.CHINA).getFromLocation(latitude, longitude, 1);
            if (addresses == null || addresses.isEmpty()) {
                return null;
            }
            return addresses.get(0).getLocality();
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }
}
