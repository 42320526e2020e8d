/*
 * Decodes a model of type T into a Bitmap in two passes, with implementations supplying only the
 * raw decode and the image-type probe. The first pass reads only the source bounds. The second
 * pass decodes with a power-of-two sample size and a density ratio that shrink the output toward
 * the requested size. Before the second pass it predicts the output size and takes a bitmap of
 * that size from SVGAGlideEx.bitmapPool to decode into. If BitmapFactory rejects that bitmap, it
 * goes back to the pool and the decode is repeated without it.
 */
package com.dallenix.glide.bitmap

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import com.opensource.svgaplayer.utils.log.LogUtils
import com.dallenix.glide.SVGAGlideEx
import java.io.IOException
import kotlin.math.max

interface ISVGABitmapDecoderDelegate<T> {
    @Throws(IOException::class)
    fun decodeBitmapFrom(model: T, width: Int, height: Int): Bitmap? {
        val options = BitmapFactory.Options().apply {
            // The bounds pass runs only when both requested dimensions are positive; otherwise the
            // single full decode below is returned as is.
            inJustDecodeBounds = width > 0 && height > 0
            // RGB_565 has no alpha channel, so transparent pixels in the source are not kept.
            inPreferredConfig = Bitmap.Config.RGB_565
        }
        var result = onDecode(data = model, options = options)
        if (!options.inJustDecodeBounds) {
            return result
        }
        var expectedWidth = 0
        var expectedHeight = 0
        val sourceWidth = options.outWidth
        val sourceHeight = options.outHeight
        // Must run while outWidth and outHeight still hold the bounds-pass values.
        options.inSampleSize = attachSampleSize(options, width, height)
        options.inJustDecodeBounds = false
        val imageType = getImageType(model)
        var setInBitmap = false
        if (shouldUsePool(imageType)) {
            val targetWidth = if (width == Int.MIN_VALUE || width == 0) sourceWidth else width
            val targetHeight = if (height == Int.MIN_VALUE || height == 0) sourceHeight else height
            val sampledWidth = Math.ceil((sourceWidth / options.inSampleSize.toFloat()).toDouble()).toInt()
            val sampledHeight = Math.ceil((sourceHeight / options.inSampleSize.toFloat()).toDouble()).toInt()
            val scaleFactor = getScaleFactor(sampledWidth, sampledHeight, targetWidth, targetHeight)
            // The ratio inTargetDensity / inDensity equals scaleFactor, which BitmapFactory
            // applies after sampling; a factor of 1 gives equal densities.
            options.inTargetDensity = adjustTargetDensityForError(scaleFactor)
            options.inDensity = getDensityMultiplier(scaleFactor)
            if (isScaling(options)) {
                options.inScaled = true
            } else {
                options.inTargetDensity = 0
                options.inDensity = 0
            }
            val scaleDensity = if (isScaling(options)) options.inTargetDensity / options.inDensity.toFloat() else 1f
            val inSampleSizeF = options.inSampleSize.toFloat()
            // This predicts the decoded size so the pooled bitmap can be fetched to fit. For a
            // 1000x500 source and a 200x200 request, sample 2 gives 500x250, and factor 0.8 then
            // gives 400x200.
            var safeExpectedWidth = Math.ceil((sourceWidth / inSampleSizeF).toDouble()).toFloat()
            var safeExpectedHeight = Math.ceil((sourceHeight / inSampleSizeF).toDouble()).toFloat()
            expectedWidth = Math.round(safeExpectedWidth * scaleDensity)
            expectedHeight = Math.round(safeExpectedHeight * scaleDensity)
            // A zero predicted size, such as from an empty bounds result, skips the pool and falls
            // through to a plain decode.
            if (expectedWidth > 0 && expectedHeight > 0) {
                setInBitmap = setInBitmap(options, expectedWidth, expectedHeight)
            }
        }
        if (setInBitmap) {
            // The lock is held across the pooled decode and any retry, and the finally block
            // releases it even when the retry throws.
            TransformationUtils.getBitmapDrawableLock().lock()
            try {
                LogUtils.debug(
                    TAG,
                    "onDecode use inBitmap expectedWidth:${expectedWidth} expectedHeight:${expectedHeight}"
                )
                result = onDecode(model, options)
            } catch (e: IllegalArgumentException) {
                if (options.inBitmap != null) {
                    try {
                        // The rejected bitmap is returned to the pool and cleared, so the retry
                        // lets BitmapFactory allocate a new one.
                        SVGAGlideEx.bitmapPool.put(options.inBitmap)
                        options.inBitmap = null
                        LogUtils.debug(TAG, "onDecode not use inBitmap")
                        result = onDecode(model, options)
                    } catch (e: IOException) {
                        LogUtils.error(TAG, "onDecode error", e)
                        result = null
                    }
                } else {
                    result = null
                }
            } finally {
                TransformationUtils.getBitmapDrawableLock().unlock();
            }
        } else {
            LogUtils.debug(TAG, "onDecode common")
            result = onDecode(model, options)
        }
        return result
    }

    /**
     * Scales Integer.MAX_VALUE by the factor, or by its inverse when the factor is above 1.
     */
    private fun getDensityMultiplier(scaleFactor: Float): Int {
        // getScaleFactor never returns more than 1, so from decodeBitmapFrom only the else branch
        // is taken.
        val densityMultiplier = if (scaleFactor > 1) 1 / scaleFactor else scaleFactor
        return Math.round(densityMultiplier * Integer.MAX_VALUE)
    }

    /**
     * Trace for 0.5: the multiplier is round(0.5 * MAX_VALUE), the target is half of that, their
     * ratio is 0.5, and the result is that same half, so target over multiplier gives 0.5.
     */
    private fun adjustTargetDensityForError(scaleFactor: Float): Int {
        val densityMultiplier = getDensityMultiplier(scaleFactor)
        val targetDensity = round(densityMultiplier * scaleFactor)
        val targetScaleFactor = targetDensity / densityMultiplier.toFloat()
        return round(scaleFactor / targetScaleFactor * targetDensity)
    }

    private fun round(f: Float): Int {
        // Adds 0.5 and truncates, rounding half up for the positive values used here, so 2.5
        // becomes 3.
        return (f + 0.5).toInt()
    }

    private fun isScaling(options: BitmapFactory.Options): Boolean {
        // True only when both densities are set and differ, which is when BitmapFactory would
        // rescale.
        return options.inTargetDensity > 0 && options.inDensity > 0 && options.inTargetDensity != options.inDensity
    }

    /**
     * The larger of targetWidth / sourceWidth and targetHeight / sourceHeight when both are below 1, else 1.
     */
    private fun getScaleFactor(
        sourceWidth: Int,
        sourceHeight: Int,
        targetWidth: Int,
        targetHeight: Int
    ): Float {
        val widthPercentage = targetWidth / sourceWidth.toFloat()
        val heightPercentage = targetHeight / sourceHeight.toFloat()
        // If either dimension already fits its target, no scaling is done; a 500x250 sample
        // against a 600x200 target gives a width ratio of 1.2 and a factor of 1.
        return if (widthPercentage >= 1 || heightPercentage >= 1) 1f else max(
            widthPercentage.toDouble(),
            heightPercentage.toDouble()
        ).toFloat()
    }

    @TargetApi(Build.VERSION_CODES.O)
    private fun setInBitmap(options: BitmapFactory.Options, width: Int, height: Int): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // HARDWARE bitmaps cannot serve as inBitmap, so the pool is not used for that config.
            if (options.inPreferredConfig == Bitmap.Config.HARDWARE) {
                return false
            }
        }
        // On API 26+ the config reported by the bounds pass is used when present, falling back to
        // inPreferredConfig.
        val expectedConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            options.outConfig
        } else {
            null
        } ?: options.inPreferredConfig
        // getDirty may hand back a bitmap with stale pixels, which the decode overwrites.
        options.inBitmap = SVGAGlideEx.bitmapPool.getDirty(width, height, expectedConfig)
        return true
    }

    private fun shouldUsePool(imageType: ImageHeaderParser.ImageType): Boolean {
        // Ignores the image type, so every bounded decode goes through the pool path.
        return true
    }

    @Throws(IOException::class)
    fun getImageType(data: T): ImageHeaderParser.ImageType

    fun onDecode(data: T, options: BitmapFactory.Options): Bitmap?

    private fun attachSampleSize(options: BitmapFactory.Options, reqWidth: Int, reqHeight: Int): Int {
        // The pair puts height first, matching the destructured names.
        val (sourceHeight: Int, sourceWidth: Int) = options.outHeight to options.outWidth
        var inSampleSize = 1
        // Samples only for a positive request that the source exceeds in width or height;
        // otherwise the size stays at 1.
        if (reqHeight > 0 && reqWidth > 0 && (sourceHeight > reqHeight || sourceWidth > reqWidth)) {
            val halfHeight: Int = sourceHeight / 2
            val halfWidth: Int = sourceWidth / 2

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                // For a 4000x3000 source and a 1000x1000 request, the halves are 2000x1500; size 2
                // leaves 1500 / 2 = 750 below 1000, so the loop stops at 2.
                inSampleSize *= 2
            }
        }
        return inSampleSize
    }
}
