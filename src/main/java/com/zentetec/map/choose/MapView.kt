package com.zentetec.map.choose

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * What the map screens ask of a map, whichever SDK draws it: the own position layer, camera moves,
 * markers (of type [T]) and the camera and marker listeners.
 */
interface MapView<T> {

    /** Markers placed with [addMarker2]. */
    val markers: MutableList<T>

    /** Called once the map view exists, before the host sets the map up. */
    fun initView() {}

    fun setupLocationStyle()

    /** The own position, or null while there is no valid fix. */
    fun getMyLocationLatLng(): LatLng?

    /** Moves the camera; a null argument keeps the current value. */
    fun animateCameraTo(latitude: Double?, longitude: Double?, zoom: Float?)

    fun addMarker2(latitude: Double, longitude: Double)

    fun setLocationEnabled(enabled: Boolean)

    /** The listener gets the marker's position and whether it was already selected or marked. */
    fun setMarkerClickListener(listener: (LatLng, Boolean) -> Unit)

    fun setCameraChangeListener(listener: CameraListener)

    /** A camera movement: it starts, goes through positions, and stops at one. */
    interface CameraListener {
        fun onCameraMoveStarted()

        fun onCameraChanging(position: LatLng)

        fun onCameraChangeFinished(position: LatLng)
    }
}
