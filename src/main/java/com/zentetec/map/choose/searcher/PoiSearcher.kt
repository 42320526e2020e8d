package com.zentetec.map.choose.searcher

import com.tencent.tencentmap.mapsdk.maps.model.LatLng

/**
 * Finds places around a point or by keyword, page by page. Nearby results go to [nearbyCallback],
 * keyword results to [searchCallback].
 */
abstract class PoiSearcher {

    var nearbyCallback: SearchCallback? = null

    var searchCallback: SearchCallback? = null

    abstract fun searchNearby(location: LatLng, page: Int)

    abstract fun searchKeyword(keyword: String, location: LatLng, page: Int)

    /** Drops the result of any search still in flight. */
    abstract fun cancel()

    /** Cancels and frees the searcher; it is not used again. */
    abstract fun release()
}
