/*
 * LatLng subclass used here for camera and marker positions; a latitude of 95.0 passed to
 * setLatitude is stored as 90.0.
 */
package com.zentetec.map.choose

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

class TencentLatLng : LatLng {
    constructor(latitude: Double, longitude: Double) : super(
        latitude,
        longitude
    )

    constructor()

    // 将纬度限制在 [-90, 90] 范围内
    override fun setLatitude(latitude: Double) {
        super.setLatitude(latitude.coerceAtLeast(-90.0).coerceAtMost(90.0))
    }
}
