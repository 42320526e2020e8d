package com.zentetec.map.choose.searcher

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Handler
import android.os.Looper
import com.tencent.tencentmap.mapsdk.maps.model.LatLng
import com.zentetec.map.choose.model.Poi
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * POI search for the Tencent map screens, through the platform geocoder: places around a point
 * (reverse geocoding) or matching a keyword within about half a degree of it. Lookups run off the
 * main thread; results come back on it, unless a newer search or [cancel] came in between.
 */
class TencentPoiSearcher(context: Context) : PoiSearcher() {

    private val geocoder by lazy { Geocoder(context.applicationContext ?: context, Locale.CHINA) }

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    private val mainHandler = Handler(Looper.getMainLooper())

    /** Bumped by every search and cancel; a result is delivered only if it is still current. */
    @Volatile
    private var generation = 0

    override fun searchNearby(location: LatLng, page: Int) {
        search(nearbyCallback, null, location, page) { max ->
            geocoder.getFromLocation(location.latitude, location.longitude, max)
        }
    }

    override fun searchKeyword(keyword: String, location: LatLng, page: Int) {
        search(searchCallback, keyword, location, page) { max ->
            geocoder.getFromLocationName(
                keyword, max,
                location.latitude - AREA, location.longitude - AREA,
                location.latitude + AREA, location.longitude + AREA
            )
        }
    }

    override fun cancel() {
        generation++
    }

    override fun release() {
        cancel()
        executor.shutdownNow()
    }

    private fun search(
        callback: SearchCallback?,
        keyword: String?,
        location: LatLng,
        page: Int,
        query: (Int) -> List<Address>?
    ) {
        val id = ++generation
        if (!Geocoder.isPresent()) {
            callback?.onFailure("no geocoder on this device")
            return
        }
        val from = (page.coerceAtLeast(1) - 1) * PAGE_SIZE
        executor.execute {
            var pois: List<Poi>? = null
            var error: String? = null
            try {
                pois = query(from + PAGE_SIZE)?.drop(from)?.map { toPoi(it, location) }
            } catch (e: Exception) {
                error = e.message ?: e.toString()
            }
            mainHandler.post {
                if (id != generation) return@post
                if (error != null) callback?.onFailure(error) else callback?.onSuccess(pois, keyword)
            }
        }
    }

    private fun toPoi(address: Address, around: LatLng): Poi {
        val line = address.getAddressLine(0)
        return Poi(
            address.featureName ?: line,
            line,
            if (address.hasLatitude()) address.latitude else around.latitude,
            if (address.hasLongitude()) address.longitude else around.longitude
        )
    }

    companion object {
        private const val PAGE_SIZE = 20

        private const val AREA = 0.5
    }
}
