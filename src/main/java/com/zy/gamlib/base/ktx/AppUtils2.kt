/*
 * Top-level helpers for Kotlin and Java callers, with Java seeing them as static methods of
 * AppUtils2. It holds pixel sizes converted from dp, a toast helper, string helpers and image URL
 * helpers. resizeImageUrl appends an imageView2 query, and the imageUrlDpN wrappers each pass it
 * one square dp size.
 */
@file:JvmName("AppUtils2")

package com.zy.gamlib.base.ktx

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ToastUtils
import config.ApiConfig
import java.util.UUID

/**
 * These are computed once, when the file's class is first loaded, and then stay fixed.
 */
val DP_20: Int = ConvertUtils.dp2px(20f)
val DP_30: Int = ConvertUtils.dp2px(30f)
val DP_40: Int = ConvertUtils.dp2px(40f)
val DP_50: Int = ConvertUtils.dp2px(50f)
val DP_60: Int = ConvertUtils.dp2px(60f)
val DP_80: Int = ConvertUtils.dp2px(80f)
val DP_100: Int = ConvertUtils.dp2px(100f)
val DP_120: Int = ConvertUtils.dp2px(120f)
val DP_160: Int = ConvertUtils.dp2px(160f)

/**
 * Null and empty text show no toast.
 */
fun showToast(text: String?) {
    if (!text.isNullOrEmpty()) {
        ToastUtils.showShort(text)
    }
}

/**
 * A picture path that the server gives relative to its address becomes a full URL; full URLs and
 * empty values are kept.
 */
fun fullImageUrl(url: String?): String? {
    if (url.isNullOrEmpty() || url.startsWith("http://") || url.startsWith("https://")) {
        return url
    }
    // A missing leading slash is added, so "img/a.png" becomes baseUrl + "/img/a.png".
    return ApiConfig.baseUrl + if (url.startsWith("/")) url else "/$url"
}

fun resizeImageUrl(url: String?, width: Int, height: Int): String? {
    if (url == null) {
        return null
    }
    // Anything not starting with "http" is returned unchanged.
    if (!url.startsWith("http") && !url.startsWith("https")) {
        return url
    }
    if (url.contains("?imageView2")) {
        return url
    }
    // Width and height of 120 give "imageView2/0/w/120/h/120/q/85".
    val newStr = "imageView2/0/w/$width/h/$height/q/85".intern()
    if (url.endsWith(newStr)) {
        return url
    }
    // keep a trailing "#..." fragment after the inserted query
    val hashIndex = url.indexOf("#")
    // A "#" at index 0 is not treated as a fragment and falls through to the plain case.
    if (hashIndex > 0) {
        val before = url.substring(0, hashIndex)
        val after = url.substring(hashIndex)
        if (before.endsWith(newStr)) {
            return url
        }
        // Any query before the fragment is replaced: "a.jpg?x=1#f" becomes
        // "a.jpg?imageView2/...#f".
        return if (before.contains("?")) {
            val withoutQuery = before.substring(0, before.indexOf("?"))
            "$withoutQuery?$newStr$after"
        } else {
            "$before?$newStr$after"
        }
    }
    // Existing parameters are dropped: "a.jpg?x=1" becomes "a.jpg?imageView2/0/w/...".
    return if (url.contains("?")) {
        val withoutQuery = url.substring(0, url.indexOf("?"))
        "$withoutQuery?$newStr"
    } else {
        "$url?$newStr"
    }
}

fun imageUrlDp160(url: String?): String? {
    if (url == null) {
        return null
    }
    return resizeImageUrl(url, DP_160, DP_160)
}

fun imageUrlDp60(url: String?): String? {
    if (url == null) {
        return null
    }
    return resizeImageUrl(url, DP_60, DP_60)
}

fun ellipsize(str: String?, max: Int): String {
    // For "abcdef" with max 3 the result is "abc...", so output can reach max plus three
    // characters.
    return when {
        str.isNullOrEmpty() -> {
            ""
        }
        str.length > max -> {
            str.substring(0, max) + "..."
        }
        else -> {
            str
        }
    }
}

fun imageUrlDp40(url: String?): String? {
    if (url == null) {
        return null
    }
    return resizeImageUrl(url, DP_40, DP_40)
}

fun imageUrlDp80Alias(url: String?): String? {
    if (url == null) {
        return null
    }
    // This gives the same result as imageUrlDp80.
    return imageUrlDp80(url)
}

fun imageUrlDp80(url: String?): String? {
    if (url == null) {
        return null
    }
    return resizeImageUrl(url, DP_80, DP_80)
}

fun imageUrlDp30(url: String?): String? {
    if (url == null) {
        return null
    }
    return resizeImageUrl(url, DP_30, DP_30)
}

fun imageUrlDp50(url: String?): String? {
    if (url == null) {
        return null
    }
    return resizeImageUrl(url, DP_50, DP_50)
}

fun imageUrlDp120(url: String?): String? {
    if (url == null) {
        return null
    }
    return resizeImageUrl(url, DP_120, DP_120)
}

fun randomUuid(): String {
    // The result is 32 hex characters with no dashes.
    return UUID.randomUUID().toString().replace("-", "")
}
