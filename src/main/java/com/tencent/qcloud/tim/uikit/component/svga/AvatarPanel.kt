/*
 * Shows an avatar image plus a separate frame view, both taken from an inflated layout, and reads
 * padding, stroke and placeholder settings from XML attributes in the constructor. Callers fill
 * the avatar through loadAvatar and drive the frame through the play overloads. Each play overload
 * clears the frame for a blank URL. Otherwise it loads .png, .jpg and .webp URLs as plain Glide
 * images and sends any other URL through the SVGA resource pipeline at original size. Leaving the
 * window stops a running frame animation.
 */
package com.tencent.qcloud.tim.uikit.component.svga

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import logging.Logger
import com.blankj.utilcode.util.ConvertUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.Target
import com.zy.gamlib.base.glide.GlideRequests
import com.zy.gamlib.base.ktx.clearImage
import com.zy.gamlib.base.ktx.releaseDrawable
import com.google.android.material.imageview.ShapeableImageView
import com.opensource.svgaplayer.SVGAImageView
import com.dallenix.glide.SVGAImageViewDrawableTarget
import com.tencent.qcloud.tim.uikit.R

class AvatarPanel @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0
) : FrameLayout(
    context, attrs, defStyleAttr
) {
    lateinit  var avatar:ShapeableImageView
    private lateinit var avatarFrame: SVGAImageView
    /**
     * Starts as 16dp in pixels, but init always overwrites it with the attribute value.
     */
    private var padding:Int = ConvertUtils.dp2px(16f)
    var  placeholderResId:Int = R.drawable.default_head
    init {
        val root = View.inflate(context, R.layout.common_avatar_svga_item, this)
        avatarFrame= root.findViewById(R.id.avatarFrame)!!
        avatar= root.findViewById(R.id.avatar)!!

        val  attr= context.obtainStyledAttributes(attrs,R.styleable.AvatarPanel)

        // getDimension returns pixels, and the 16f fallback is also read as pixels; toInt
        // truncates, so 20.6px becomes 20.
        val  paddingVal= attr.getDimension(R.styleable.AvatarPanel_avatar_padding,16f)
        padding =paddingVal.toInt()

        avatar.let {
            it.setPadding(padding,padding,padding,padding);
        }

        val strokeColor= attr.getColorStateList(R.styleable.AvatarPanel_avatar_strokeColor)
        val strokeWidth= attr.getDimension(R.styleable.AvatarPanel_avatar_strokeWidth,0f)

        // The stroke is applied only when both a color and a positive width are set; otherwise the
        // view keeps its own stroke settings.
        if (strokeColor!=null && strokeWidth>0f) {
            setStroke(strokeColor, strokeWidth)
        }

        placeholderResId=   attr.getResourceId(R.styleable.AvatarPanel_avatar_placeholder,R.drawable.default_head)

        // The placeholder shows right away and stays until loadAvatar replaces it.
        avatar.setImageResource(placeholderResId)

        // Recycle comes after the last attribute read, since the TypedArray must not be used once
        // recycled.
        attr.recycle()
    }


    /**
     * Stop and clear run only for a running animation, while clearImage always runs.
     */
    private fun avatarFrameGone(){
        if (avatarFrame.isAnimating) {
            avatarFrame.stopAnimation();
            avatarFrame.clear();
        }
        avatarFrame.clearImage()
    }

    /**
     * Stops playback so the animation does not keep running off screen; the current image is not
     * cleared here.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
       if (avatarFrame.isAnimating) {
           avatarFrame.stopAnimation();
           avatarFrame.clear();
       }
    }


    /**
     * Example: "x.webp" takes the static branch, while "x.svga" goes to the SVGA pipeline tagged
     * with its URL.
     */
    fun play(avatarUrl:String?,userid:String) {
        try {
            if (avatarUrl.isNullOrBlank()){
                //清除
                avatarFrameGone()
                return
            }

            avatarFrame.visibility= View.VISIBLE
            // The suffix check is case-sensitive, so "x.PNG" falls through to the SVGA pipeline.
            if (avatarUrl.endsWith(".png") || avatarUrl.endsWith(".jpg") || avatarUrl.endsWith(".webp")) {
                releaseDrawable(avatarFrame)
                Glide.with(context).load(avatarUrl)
                    .into(avatarFrame)
                return
            }
            (Glide.with(context) as GlideRequests).asSvgaResource()
                .load(avatarUrl)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .setSvgaTag(avatarUrl ?: "")
                .into(SVGAImageViewDrawableTarget(avatarFrame))

        } catch (th: Throwable) {
            // Any failure, including the GlideRequests cast, is only printed, and the frame keeps
            // whatever it showed before.
            th.printStackTrace()
        }
    }

    /**
     * Glide shows placeholderResId while the model loads.
     */
    fun loadAvatar(url:Any){
        Glide.with(context).load(url)
            .placeholder(placeholderResId)
            .into(avatar)
    }

    fun setStroke(color:ColorStateList,width:Float){
        avatar?.let {
            it.strokeColor =color
            it.strokeWidth=width
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun reset() {

    }

    /**
     * Works like the two-argument overload but logs the URL and stores it as this view's tag
     * before an SVGA load.
     */
    fun play(avatarUrl:String?) {

            try {
                Logger.debug("avatarPanel:" + avatarUrl)
                if (avatarUrl.isNullOrBlank()){
                    //清除
                    avatarFrameGone()
                    return
                }
                avatarFrame.visibility= View.VISIBLE
                if (avatarUrl.endsWith(".png") || avatarUrl.endsWith(".jpg") || avatarUrl.endsWith(".webp")) {
                    releaseDrawable(avatarFrame)
                    Glide.with(context).load(avatarUrl)
                        .into(avatarFrame)
                    return
                }
                // The tag is set only on the SVGA branch, so static or blank URLs leave any
                // earlier tag in place.
                setTag(R.id.view_common, avatarUrl)
                (Glide.with(context) as GlideRequests).asSvgaResource()
                    .load(avatarUrl)
                    .setSvgaTag(avatarUrl ?: "")
                    .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .into(SVGAImageViewDrawableTarget(avatarFrame))
            } catch (th: Throwable) {
                th.printStackTrace()
            }

    }
/**
 * hideFrame and stop both just clear the frame.
 */
fun hideFrame(){
    avatarFrameGone()
}
    fun stop(){
        avatarFrameGone()
    }

    /**
     * Unlike play, this sets no view tag and takes a non-null URL.
     */
    fun playNoTag(url: String) {
        try {
            if (url.isBlank()){
                //清除
                avatarFrameGone()
                return
            }
            avatarFrame.visibility= View.VISIBLE

            // The static branch here skips releaseDrawable before the Glide load.
            if (url.endsWith(".png") || url.endsWith(".jpg") || url.endsWith(".webp")) {
                Glide.with(context).load(url)
                    .into(avatarFrame)


                return
            }
            (Glide.with(context) as GlideRequests).asSvgaResource()
                .load(url)
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .setSvgaTag(url)
                .into(SVGAImageViewDrawableTarget(avatarFrame))

        } catch (th: Throwable) {
            th.printStackTrace()
        }
    }
}
