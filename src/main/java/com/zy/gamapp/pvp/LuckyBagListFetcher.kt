/*
 * Loads the lucky bag list from the chat model's repository and routes every outcome to one
 * observer: responses through ResponseCollector, exceptions through LuckyBagErrorHandler.
 */
package com.zy.gamapp.pvp

import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.family.LuckyBagSet
import kotlinx.coroutines.flow.catch

class LuckyBagListFetcher(
    private val model: ChatViewModel,
    private val liveRequestCallback: ResponseObserver<LuckyBagSet>
) {
    suspend fun fetch() {
        val errorHandler = LuckyBagErrorHandler(liveRequestCallback)
        // catch only sees exceptions from upstream of it; once it posts the error the flow ends
        // normally, so collect returns instead of rethrowing.
        model.repository.queryLuckyBagList()
            .catch { errorHandler.invoke(it) }
            .collect(ResponseCollector(liveRequestCallback))
    }
}
