/*
 * Reads a user's display decorations from a list of Decorate entries and downloads bubble files.
 * Each getter scans the list in order and returns from the first entry of the wanted type: 3 for
 * the bubble getters, 4 for the designation and 2 for the head avatar. The bubble URL getters then
 * rewrite the file name through get2xImage, get2xMirImage or getMirImage, each of which inserts a
 * suffix before a .png or .jpg ending. downloadBubble saves a URL's file into the app's files
 * directory under the name taken from that URL.
 */
package com.tencent.qcloud.tim.uikit.utils

import android.content.Context
import android.text.TextUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.zy.gamlib.base.BaseApplication
import com.zy.gamlib.base.core.Decorate
import android.net.Uri
import com.download.library.DownloadImpl
import com.download.library.DownloadListener
import com.download.library.Extra
import java.io.File

object KtDressUtils {

    /**
     * 下载文件
     */
    fun downloadBubble(context: Context, url: String) {
        // The download uses BaseApplication.context rather than the context argument. The target
        // is filesDir/<name from url>, so two URLs that end in the same file name write to the
        // same path.
        DownloadImpl.getInstance(BaseApplication.context)
            .with(url)
            .target(Utils.getApp().filesDir.toString() + File.separator + FileUtils.getFileName(url))
            .enqueue(object : DownloadListener {
                override fun onStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long, extra: Extra?) {}

                override fun onResult(throwable: Throwable?, path: Uri?, url: String?, extra: Extra?): Boolean {
                    // Failures are only printed as a stack trace; nothing is reported to the
                    // caller.
                    throwable?.printStackTrace()
                    return false
                }
            })
    }
    /**
     * A null list, or one with no type 3 entry, gives null. A type 3 entry with a null url gives
     * an empty string, which get2xImage returns unchanged.
     */
    fun getBubbleHUrl(list: MutableList<Decorate>? = null): String? {
        if (list != null) {
            for (decorate in list) {
                if (decorate?.type == 3) {
                    return get2xImage(decorate.url ?: "")
                }
            }
        }
        return null
    }

    fun getBubbleReverseHUrl(list: MutableList<Decorate>? = null): String? {
        if (list != null) {
            for (decorate in list) {
                if (decorate?.type == 3) {
                    return get2xMirImage(decorate.url ?: "")
                }
            }
        }
        return null
    }

    fun getBubbleReverseUrl(list: MutableList<Decorate>? = null): String? {
        if (list != null) {
            for (decorate in list) {
                if (decorate?.type == 3) {
                    return getMirImage(decorate.url ?: "")
                }
            }
        }
        return null
    }

    fun getBubbleUrl(list: MutableList<Decorate>? = null): String? {
        if (list != null) {
            for (decorate in list) {
                if (decorate?.type == 3) {
                    return decorate.url
                }
            }
        }
        return null
    }

    /**
     * The default colour applies only when no type 3 entry exists; a matching entry whose
     * fontColor is null returns null.
     */
    fun getBubbleFontColor(list: MutableList<Decorate>? = null): String? {
        if (list != null) {
            for (decorate in list) {
                if (decorate?.type == 3) {
                    return decorate.fontColor
                }
            }
        }
        return "#181818"
    }

    fun getDesignationUrl(list: MutableList<Decorate>? = null): String? {
        if (list != null) {
            for (decorate in list) {
                if (decorate?.type == 4) {
                    return decorate.url
                }
            }
        }
        return null
    }

    fun getHeadAvatarUrl(list: MutableList<Decorate>? = null): String? {
        if (list != null) {
            for (decorate in list) {
                if (decorate?.type == 2) {
                        return decorate.url
                }
            }
        }
        return null
    }

    fun get2xImage(url: String): String {
        // Only a lower-case .png or .jpg ending is rewritten; for example, a/b.png becomes
        // a/b_hd.png. Other endings, such as .PNG or .webp, come back unchanged.
        if(TextUtils.isEmpty(url)) return url
        var result = url
        if (url.endsWith(".png")) {
            result = url.substring(0, url.lastIndexOf(".png")) + "_hd.png"
        } else if (url.endsWith(".jpg")) {
            result = url.substring(0, url.lastIndexOf(".jpg")) + "_hd.jpg"
        }
        return result
    }

    fun get2xMirImage(url: String): String {
        if(TextUtils.isEmpty(url)) return url
        var result = url
        if (url.endsWith(".png")) {
            // For example, a/b.jpg becomes a/b_hd_mir.jpg.
            result = url.substring(0, url.lastIndexOf(".png")) + "_hd_mir.png"
        } else if (url.endsWith(".jpg")) {
            result = url.substring(0, url.lastIndexOf(".jpg")) + "_hd_mir.jpg"
        }
        return result
    }

    fun getMirImage(url: String): String {
        if(TextUtils.isEmpty(url)) return url
        var result = url
        if (url.endsWith(".png")) {
            // For example, a/b.png becomes a/b_mir.png.
            result = url.substring(0, url.lastIndexOf(".png")) + "_mir.png"
        } else if (url.endsWith(".jpg")) {
            result = url.substring(0, url.lastIndexOf(".jpg")) + "_mir.jpg"
        }
        return result
    }

}
