package com.zy.gamapp.business

import base.BaseRepository
import org.json.JSONObject

/**
 * Builds request bodies for the business calls the way the repositories do: the parameters under
 * their wrapper name (at the top level when there is none), plus the user id and the device
 * properties.
 */
class GamRequestHelper private constructor() {

    private val repository = BaseRepository()

    fun wrapRequestParam(wrapName: String?, requestParam: JSONObject): JSONObject =
        repository.wrapRequestParam(wrapName ?: "", requestParam)

    companion object {
        private val helper by lazy { GamRequestHelper() }

        @JvmStatic
        fun getInstance(): GamRequestHelper = helper
    }
}
