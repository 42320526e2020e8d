/*
 * Decodes bitmaps from a file path given as a string, plugging file access into the shared
 * two-pass decode. The raw decode is BitmapFactory.decodeFile. The image type is found by running
 * Glide's header parsers over a buffered stream that draws its buffers from SVGAGlideEx's array
 * pool.
 */
package com.dallenix.glide.bitmap

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParserUtils
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.dallenix.glide.SVGAGlideEx
import java.io.File
import java.io.FileInputStream
import java.io.IOException

/**
 * Holds no state, so one instance serves every decode.
 */
internal object SVGAGlideBitmapFileDecoderDelegate : ISVGABitmapDecoderDelegate<String> {

    override fun onDecode(data: String, options: BitmapFactory.Options): Bitmap? {
        return BitmapFactory.decodeFile(data, options)
    }

    @Throws(IOException::class)
    override fun getImageType(data: String): ImageHeaderParser.ImageType {
        return with(SVGAGlideEx) {
            // The file is opened again for each type probe, and use closes the stream even when
            // parsing throws.
            RecyclableBufferedInputStream(
                FileInputStream(File(data)),
                arrayPool
            ).use {
                ImageHeaderParserUtils.getType(parsers, it, arrayPool)
            }
        }
    }
}
