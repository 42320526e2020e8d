// Stand-in for drake Net's okhttp3.Request extensions: the converter and the expected result type
// that travel with a request as tags.
@file:JvmName("RequestExtension")
package com.drake.net.request

import com.drake.net.NetConfig
import com.drake.net.convert.NetConverter
import kotlin.reflect.KType
import okhttp3.Request

/** The converter set on this request, else the one NetConfig holds. */
fun Request.converter(): NetConverter = tag(NetConverter::class.java) ?: NetConfig.converter

val Request.converter: NetConverter
    get() = converter()

fun Request.Builder.setKType(type: KType): Request.Builder = tag(KType::class.java, type)

fun Request.downloadConfig(): DownloadConfig? = tag(DownloadConfig::class.java)
