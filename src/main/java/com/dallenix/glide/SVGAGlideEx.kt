package com.dallenix.glide

import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceDecoder
import com.bumptech.glide.load.engine.Resource
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.SimpleResource
import com.opensource.svgaplayer.SVGAVideoEntity
import java.io.File
import java.io.InputStream

/**
 * Glide support for SVGA movies: register (from the app's Glide module) lets requests made with
 * asSVGAResource decode their data into an SVGAResource, and keeps Glide's pools and header
 * parsers for the bitmap decoders of the movies' images.
 */
object SVGAGlideEx {

    lateinit var bitmapPool: BitmapPool
    lateinit var arrayPool: ArrayPool
    lateinit var parsers: List<ImageHeaderParser>

    /** Where decoded movies are kept, one file per tag (cache key). */
    lateinit var decodeDir: File

    fun register(glide: Glide, registry: Registry, decodePath: String) {
        bitmapPool = glide.bitmapPool
        arrayPool = glide.arrayPool
        parsers = registry.imageHeaderParsers
        decodeDir = File(decodePath)
        decodeDir.mkdirs()
        registry.append(InputStream::class.java, SVGAResource::class.java, StreamDecoder)
    }

    private object StreamDecoder : ResourceDecoder<InputStream, SVGAResource> {
        override fun handles(source: InputStream, options: Options): Boolean =
            options.get(SVGAExtensions.SVGA_REQUEST) == true

        override fun decode(source: InputStream, width: Int, height: Int, options: Options): Resource<SVGAResource> {
            val bytes = source.readBytes()
            val tag = options.get(SVGAExtensions.SVGA_TAG)
            if (!tag.isNullOrEmpty()) {
                File(decodeDir, tag.hashCode().toString() + ".svga").writeBytes(bytes)
            }
            return SimpleResource(SVGAResource(SVGAVideoEntity(bytes)))
        }
    }
}
