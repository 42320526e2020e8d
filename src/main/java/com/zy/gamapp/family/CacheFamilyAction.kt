/*
 * Stores a family response as JSON under the given key in the database-backed preferences, in a
 * form that can be passed as a coroutine launch block.
 */
package com.zy.gamapp.family

import app.storage.DatabasePreferences
import com.zy.gamapp.base.toJson
import com.zy.gamapp.network.model.GamResponse
import kotlinx.coroutines.CoroutineScope

/**
 * 缓存家族数据
 * */
internal class CacheFamilyAction(
    val key: String,
    val response: GamResponse<FamilyWrap>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        DatabasePreferences.getInstance().putString(key, response.toJson())
    }

}
