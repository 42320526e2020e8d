// Stand-in for the Tencent map SDK's MyLocationStyle: how the own position is drawn.
package com.tencent.tencentmap.mapsdk.maps.model;

/**
 * The stub map stores this style but draws nothing from it.
 */
public class MyLocationStyle {
    public static final int LOCATION_TYPE_FOLLOW_NO_CENTER = 1;
    BitmapDescriptor icon;
    int strokeWidth;
    int strokeColor;
    int fillColor;
    int myLocationType;

    public MyLocationStyle icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MyLocationStyle strokeWidth(int width) {
        this.strokeWidth = width;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle fillColor(int color) {
        this.fillColor = color;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }
}
