/*
 * Saves the whole response as JSON under key, for FetchMyFamilyCoroutine to read back before the
 * next live fetch.
 */
package com.zy.gamapp.family

import app.storage.DatabasePreferences
import com.zy.gamapp.base.toJson
import com.zy.gamapp.network.model.GamResponse

internal class FetchMyFamilyStoreAction(
    private val key: String,
    private val response: GamResponse<MyFamilyWrap>
) {
    operator fun invoke() {
        DatabasePreferences.getInstance().putString(key, response.toJson())
    }
}
