/*
 * An app-wide Glide module that registers SVGA support through SVGAGlideEx when Glide sets up its
 * registry.
 */
package com.zy.gamlib.base.glide

import android.content.Context
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule
import com.dallenix.glide.SVGAGlideEx
import java.io.File

@GlideModule
class CustomGlideModule : AppGlideModule() {

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)
        LogUtils.i("registerComponents")
        val decodePath =
            "${context.filesDir.absolutePath}${File.separator}glide-svga"
        SVGAGlideEx.register(glide, registry, decodePath)
    }

}
