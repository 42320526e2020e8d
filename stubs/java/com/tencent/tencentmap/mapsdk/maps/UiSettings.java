// Stand-in for the Tencent map SDK's UiSettings.
package com.tencent.tencentmap.mapsdk.maps;

/**
 * These flags are only stored; no map view applies them here.
 */
public class UiSettings {
    private boolean rotateGesturesEnabled = true;
    private boolean zoomControlsEnabled = true;

    public boolean isRotateGesturesEnabled() {
        return rotateGesturesEnabled;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        this.rotateGesturesEnabled = enabled;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        this.zoomControlsEnabled = enabled;
    }
}
