/*
 * Holds the log tag used by the decoder delegates and a read-only set of the JPEG, alpha PNG and
 * plain PNG image types.
 */
@file:JvmName("ISVGABitmapDecoderDelegateKt")

package com.dallenix.glide.bitmap

import com.bumptech.glide.load.ImageHeaderParser
import java.util.Collections
import java.util.EnumSet

internal const val TAG = "ISVGABitmapDecoderDelegate"
private val TYPES_THAT_USE_POOL_PRE_KITKAT =
    Collections.unmodifiableSet(
        EnumSet.of(
            ImageHeaderParser.ImageType.JPEG,
            ImageHeaderParser.ImageType.PNG_A,
            ImageHeaderParser.ImageType.PNG
        )
    )
