/*
 * Keeps one process-wide TencentLocationManager session. startLocation asks for updates every 5 s
 * at POI level with GPS allowed, and this object receives them. Each fix with ERROR_OK is kept in
 * a static field that is readable without an instance. Every update and status change is then
 * passed to the single listener set last.
 */
package location;

import android.content.Context;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

/**
 * The app's one location session over TencentLocationManager: starts updates, keeps the last valid
 * fix for everyone, and passes each update on to the current listener.
 */
public class LocationHelper implements TencentLocationListener {
    private static final long INTERVAL_MS = 5000L;

    private static LocationHelper instance;
    private static TencentLocation lastLocation;

    private final TencentLocationManager manager;
    private TencentLocationListener listener;

    private LocationHelper(Context context) {
        manager = TencentLocationManager.getInstance(context);
    }

    /**
     * Synchronized so that concurrent first calls create just one instance. The manager is built
     * from the first caller's context, and later contexts are ignored.
     */
    public static synchronized LocationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new LocationHelper(context);
        }
        return instance;
    }

    /** The last fix that came with ERROR_OK, or null before the first one. */
    public static TencentLocation getLastLocation() {
        return lastLocation;
    }

    /**
     * A new listener replaces the old one. Null stops forwarding, but updates keep arriving and
     * lastLocation keeps changing.
     */
    public void setLocationListener(TencentLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        TencentLocationRequest request = TencentLocationRequest.create()
                .setInterval(INTERVAL_MS)
                .setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_POI)
                .setAllowGPS(true);
        manager.requestLocationUpdates(request, this);
    }

    @Override
    public void onLocationChanged(TencentLocation location, int error, String reason) {
        if (error == TencentLocation.ERROR_OK && location != null) {
            lastLocation = location;
        }
        if (listener != null) {
            listener.onLocationChanged(location, error, reason);
        }
    }

    @Override
    public void onStatusUpdate(String name, int status, String desc) {
        if (listener != null) {
            listener.onStatusUpdate(name, status, desc);
        }
    }
}
