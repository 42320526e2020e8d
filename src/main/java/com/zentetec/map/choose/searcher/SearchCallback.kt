package com.zentetec.map.choose.searcher

import com.zentetec.map.choose.model.Poi

/**
 * Result of a POI search; [keyword] is the searched text, null for a nearby search.
 */
interface SearchCallback {
    fun onSuccess(pois: List<Poi>?, keyword: String?)

    fun onFailure(errorMsg: String?)
}
