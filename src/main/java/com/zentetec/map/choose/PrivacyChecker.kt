package com.zentetec.map.choose

import android.content.Context
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.tencentmap.mapsdk.maps.TencentMapInitializer

/**
 * Whether the user's privacy agreement has already been passed to the Tencent map SDK and to the
 * Tencent location SDK.
 */
object PrivacyChecker {

    @JvmStatic
    fun isMapAgreed(context: Context): Boolean = TencentMapInitializer.getAgreePrivacy()

    @JvmStatic
    fun isLocationAgreed(context: Context): Boolean = TencentLocationManager.getUserAgreePrivacy()
}
