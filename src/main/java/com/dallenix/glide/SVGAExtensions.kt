package com.dallenix.glide

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.Option

/**
 * Request options of SVGA loads through Glide: the tag names the movie for the decoder (its cache
 * key); asSVGAResource marks a request as an SVGA one, so the SVGA decoder takes it.
 */
object SVGAExtensions {

    @JvmField
    val SVGA_TAG: Option<String> = Option.memory("com.dallenix.glide.svga.tag")

    @JvmField
    val SVGA_REQUEST: Option<Boolean> = Option.memory("com.dallenix.glide.svga.request", false)

    @JvmStatic
    fun <T> asSVGAResource(builder: RequestBuilder<T>): RequestBuilder<T> = builder.set(SVGA_REQUEST, true)

    @JvmStatic
    fun <T> setSVGATag(builder: RequestBuilder<T>, tag: String): RequestBuilder<T> = builder.set(SVGA_TAG, tag)
}
