/*
 * Loads an image URL into an ImageView with Glide, keeping only the fetched source data in the
 * disk cache.
 */
package com.zy.gamapp.helper

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

object ImageLoader2 {
    @JvmStatic
    fun loadImage(
        imageView: ImageView,
        url: String ) {

        // 使用Glide加载图片
        Glide.with(imageView)
            .load(url)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(imageView)
    }
}
