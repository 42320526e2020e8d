/*
 * Shows one gift's details in a full-screen dialog and can play that gift's effect animation.
 * initView reads the launch arguments, asks the view model to load the detail for giftId and
 * scene, and fills the views when the observed detail arrives. The loaded effectUrl and md5Key
 * then drive the play button: MP4 goes to AnimCacheHelper on animView, SVGA goes to SvgaUtils on
 * svg. onStart flips the card in once, and onDismiss stops both players.
 */
package com.zy.gamapp.ui.mine.giftwall

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import app.animation.FlipAnimation
import com.cy.yuetian.R
import com.faceunity.nama.dialog.BaseDialogFragment
import com.opensource.svgaplayer.SVGACallback
import com.tencent.liteav.login.UserInfo
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.zy.gamapp.databinding.DialogGiftDetailBinding
import com.zy.gamapp.helper.AnimCacheHelper
import com.zy.gamapp.utils.GlideImageLoader
import com.zy.gamapp.utils.LogUtils2
import com.zy.gamlib.base.ktx.getFragmentViewModel
import com.zy.gamlib.base.utils.SvgaUtils
import com.zy.gamlib.base.ktx.setThrottleClickListener
import com.zy.gamlib.base.ktx.setVisible
import com.zy.gamlib.base.ktx.setGone

/**
 * 礼物墙
 */
class GiftDetailDialogFragment : BaseDialogFragment<DialogGiftDetailBinding>() {


    private var giftId = 0
    /**
     * Only 0 turns the image grey; any other value shows it in colour, but hiding the play button
     * needs exactly 1.
     */
    private var lightState = 0 // 1=已点亮, 0=未点亮
    private var buttonType = 0
    // scene参数
    private var scene = ""
    /**
     * Compared with the signed-in user's id to decide whether the play button is hidden.
     */
    private var userId = ""

    // 翻转动画标志，防止重复翻转
    private var isFirstStart = true
    /**
     * Stays empty until the detail arrives, so a tap on play before then matches neither extension
     * and does nothing.
     */
    private var effectUrl = ""
    /**
     * Passed to AnimCacheHelper together with effectUrl when an MP4 effect is played.
     */
    private var md5Key = ""

    companion object {
        const val TAG = "GiftDetailDialogFragment"

        // 带scene参数创建实例
        fun newInstance(
            giftId: Int,
            buttonType: Int,
            scene: String,
            lightState: Int,
            userId: String
        ): GiftDetailDialogFragment {
            // These keys must match the ones initView reads back; a mismatched key silently falls
            // back to 0 or an empty string.
            val args = Bundle().apply {
                putInt("giftId", giftId)
                putString("scene", scene)
                putInt("buttonType", buttonType)
                putInt("lightState", lightState)
                putString("userId",userId)

            }
            return GiftDetailDialogFragment().apply {
                arguments = args
            }
        }
    }

    // 使用getFragmentViewModel初始化viewModel
    private val viewModel by lazy {
        // Created lazily on first use, which is the observe call in initView.
        getFragmentViewModel<HomeView>()
    }

    override fun createDialogView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        // myBinding is set here, and initView, onStart and onDismiss all read it afterwards.
        myBinding = DialogGiftDetailBinding.inflate(inflater, container, false)
        return myBinding.root
    }

    /**
     * With MATCH_PARENT width and height the dialog fills the window, so clGiftDetail covers the
     * whole screen.
     */
    override fun getDialogWidth(): Int =WindowManager.LayoutParams.MATCH_PARENT
    /**
     * Returns 0 instead of a style resource, leaving the entrance effect to the flip in onStart.
     */
    override fun getDialogAnimationStyle(): Int {
        return 0
    }

    override fun getDialogHeight(): Int = WindowManager.LayoutParams.MATCH_PARENT
    override fun initView(view: View) {
        // 从传递的参数获取数据
        giftId = arguments?.getInt("giftId") ?: 0
        // 获取scene参数
        scene = arguments?.getString("scene") ?: ""
        // When arguments are missing, these fall back to 0 or an empty string.
        buttonType = arguments?.getInt("buttonType") ?: 0
        lightState = arguments?.getInt("lightState") ?: 0
        userId = arguments?.getString("userId") ?: ""
        // 初始化视图
        val ivGift: ImageView = view.findViewById<ImageView>(R.id.ivGift)!!
        // Each lookup uses !!, so a layout without one of these ids throws here.
        val tvName: TextView = view.findViewById<TextView>(R.id.tvGiftName)!!
        val tvValue: TextView = view.findViewById<TextView>(R.id.tvGiftValue)!!
        val tvDescription: TextView = view.findViewById<TextView>(R.id.tvDescription)!!
        val btnAction: ImageView = view.findViewById<ImageView>(R.id.tvButtons)!!
        // Tapping anywhere on the card container closes the dialog.
        myBinding.clGiftDetail.setThrottleClickListener {
            dismiss()
        }
        btnAction.setThrottleClickListener {
            dismiss()
        }
        myBinding.ivPlay.setThrottleClickListener {
            // The check is case-sensitive and looks only at the end of the URL, so a suffix such
            // as ".MP4" or a trailing query string plays nothing.
            if (effectUrl.endsWith(".mp4")){
                AnimCacheHelper.getInstance().playAnimation(myBinding.animView,md5Key,effectUrl)
                myBinding.animView.setVisible()
                LogUtils2.log("GiftDetailDialogFragmentTag", "is mp4")
            }
            else if (effectUrl.endsWith(".svga")){
                SvgaUtils.playSvgaFromUrlWithoutCallback(effectUrl, myBinding.svg)
                myBinding.svg.setVisible()
                LogUtils2.log("GiftDetailDialogFragmentTag", "is svga")
            }

        }

        /**
         * 动画播放监听回调
         */
        myBinding.animView.setAnimListener(object : IAnimListener {
            override fun onVideoStart() {
            }

            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {
            }

            // All three ending callbacks (complete, destroy, failed) hide animView through
            // mainHandler, so the view does not stay visible after playback ends or fails.
            override fun onVideoComplete() {
                mainHandler.post {
                    myBinding.animView.setGone()
                }
            }

            override fun onVideoDestroy() {
                mainHandler.post {
                    myBinding.animView.setGone()
                }
            }

            override fun onFailed(errorType: Int, errorMsg: String?) {
                mainHandler.post {
                    myBinding.animView.setGone()
                }
            }
        })
        // Tapping the playing MP4 stops it early and hides its view.
        myBinding.animView.setThrottleClickListener {
            AnimCacheHelper.getInstance().stopAnimation(myBinding.animView)
           myBinding.animView.setGone()
        }
        /**
         * svg播放监听回调
         */
        myBinding.svg.callback = object : SVGACallback {
            // A finished or paused SVGA hides its view; repeat and step events are ignored.
            override fun onFinished() {

                myBinding.svg.setGone()
            }

            override fun onPause() {

                myBinding.svg.setGone()
            }

            override fun onRepeat() {

            }

            override fun onStep(frame: Int, percentage: Double) {

            }
        }
        // Tapping the SVGA releases the player and hides the view.
        myBinding.svg.setThrottleClickListener {
            SvgaUtils.releaseSvga(myBinding.svg)
           myBinding.svg.setGone()

        }
        // 观察详情数据
        viewModel.giftWallDetail.observe(this) { detail ->
            detail.giftWallDetail?.let { data ->
                GlideImageLoader.loadNoTransform(requireContext(), data.staticImgUrl ?: "", ivGift)
                if (lightState == 0) {
                    // 将图像设置为灰色
                    val colorMatrix = ColorMatrix()
                    // Saturation 0 removes all colour, so the unlit gift is shown in greyscale.
                    colorMatrix.setSaturation(0f)  // 设置饱和度为0，变为灰色
                    ivGift.colorFilter = ColorMatrixColorFilter(colorMatrix)

                } else {
                    // 恢复图像到彩色
                    ivGift.clearColorFilter()

                }

                tvName.text = data.title ?: ""
                // 显示礼物价值
                tvValue.text = (data.diamond ?: "").toString()

                // 显示礼物描述
                tvDescription.text = data.source ?: ""
                // These are saved on the fragment so the play-button listener can use them later.
                effectUrl = data.effectUrl ?: ""
                md5Key = data.md5Key ?: ""
                // For example, with lightState 1, a non-empty effectUrl and userId equal to the
                // signed-in user, ivPlay is hidden; if any of these conditions fails, it stays as
                // laid out.
                if (lightState==1&&effectUrl.length>0&&userId == UserInfo.getInstance().userId){
                    myBinding.ivPlay.setGone()
                }
            }
        }

        // 加载详情数据
        viewModel.loadGiftWallDetail(giftId, scene)
    }

    /**
     * Stops both players when the dialog closes, whichever one was in use.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        SvgaUtils.releaseSvga(myBinding.svg)

        AnimCacheHelper.getInstance().stopAnimation(myBinding.animView)
    }

    /**
     * The flip runs on clGiftDetail with a pivot at its centre.
     */
    override fun onStart() {
        super.onStart()
        val container = myBinding.clGiftDetail

        // 只有第一次启动时才执行翻转动画
        if (isFirstStart) {
            // The flag is cleared before posting, so a later onStart, such as after returning from
            // the background, does not replay the flip.
            isFirstStart = false
            // 使用post确保视图已经完成测量
            myBinding.clGiftDetail.post {
                // 创建翻转动画
                val flipAnimation = FlipAnimation(
                    // 起始角度
                    -180f,
                    // 结束角度
                    0f,
                    // 中心点X坐标
                    container.width / 2f,
                    // 中心点Y坐标
                    container.height / 2f,
                    // 深度
                    600f, // 立体感
                    false // 是否反向
                ).apply {
                    // The card turns from -180 to 0 degrees over 600 ms.
                    duration = 600 // 动画时长
                    fillAfter = true // 动画结束后保持最终状态
                    interpolator = AccelerateDecelerateInterpolator() // 插值器
                }

                // fillAfter keeps the card at 0 degrees, facing the viewer, once the animation
                // ends.
                container.startAnimation(flipAnimation)
            }
        }
    }
}
