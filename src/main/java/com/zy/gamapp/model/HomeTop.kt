/*
 * Holds one entry's key, display text, images, jump target and extra data; only fateData can be
 * reassigned after construction.
 */
package com.zy.gamapp.model

import com.zy.gamapp.model.responseBean.FateMatchResponse

data class HomeTop(
    val key: String,
    val name: String?,
    val dsp: String?,
    val icon: Any?,
    val backImg: Any?,
    val jumpType: Int?,
    val jumpUrl: String?,
    val extra: String?,
    var fateData: FateMatchResponse?,
)
