// Stand-in for the Tencent map SDK's Marker: a placed point on a map.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public final class Marker {
    private LatLng position;
    private BitmapDescriptor icon;
    private float zIndex;
    private Object tag;
    private final List<Marker> owner;

    /**
     * Only position, icon and z-index are copied; the anchor in the options is not kept.
     */
    public Marker(MarkerOptions options, List<Marker> owner) {
        this.position = options.position;
        this.icon = options.icon;
        this.zIndex = options.zIndex;
        this.owner = owner;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getZIndex() {
        return zIndex;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    /**
     * This only drops the marker from the map's list; a second call finds nothing and changes
     * nothing.
     */
    public void remove() {
        owner.remove(this);
    }
}
