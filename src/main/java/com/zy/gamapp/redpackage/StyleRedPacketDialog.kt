/*
 * Shows a chat message's red packet in a full-screen dialog and lets the user open it or view its
 * details. show() first asks the server for the packet's current state through the activity's
 * RedPacketViewModel. On success it copies that state into redPacketBody, rebuilds the views with
 * initView and passes control to setRedPacketStatus, which really displays the dialog.
 * setRedPacketStatus does this only once, or goes straight to the detail screen if the packet was
 * already taken. redPacketBody is shared, mutable state: each path writes into it, saves it as
 * JSON on the message, and serializes it into the detail Intent.
 */
package com.zy.gamapp.redpackage

import anim.ChatUtils

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.LinearInterpolator

import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatDialog
import androidx.appcompat.widget.AppCompatImageView

import androidx.dynamicanimation.animation.SpringAnimation
import androidx.dynamicanimation.animation.SpringForce
import androidx.dynamicanimation.animation.DynamicAnimation

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.cy.yuetian.R
import com.gyf.immersionbar.ImmersionBar
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import com.tencent.qcloud.tim.uikit.modules.message.RedPacketMsgBody
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils
import com.tencent.qcloud.tuicore.model.DecorateResourceSimple
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.base.ViewUtils
import com.zy.gamapp.databinding.ItemRedPacketCoverBannerBinding
import com.zy.gamapp.family.CheckRedPacketStatusResult
import com.zy.gamapp.family.OpenRedPacket
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.chat.chat.ChatActivity
import com.zy.gamapp.ui.chat.chat.ChatSquareActivity
import com.zy.gamapp.utils.GlideImageLoader
import com.zy.gamlib.base.ktx.getActivityViewModel

/**
 * Dialog bound to one activity and one message; showing it starts the server check rather than
 * appearing at once.
 */
class StyleRedPacketDialog(
    private val mActivity: ComponentActivity,
    private val mMessage: MessageInfo
): AppCompatDialog(mActivity), View.OnClickListener {

    /**
     * Guards super.show so later status updates, such as from an open attempt, change the views
     * without showing or animating the dialog again.
     */
    private var shown = false

    /**
     * Invoked after each status change saved to the message, so the owner can refresh its display.
     */
    var updateCallback: (() -> Unit)? = null

    /**
     * Must be set before show, since initView copies it into redPacketBody and picks the avatar
     * and title from it.
     */
    var isMystery = false

    /**
     * Inflated at construction, because the server callback in show calls initView before onCreate
     * has called setContentView.
     */
    private var binding: ItemRedPacketCoverBannerBinding = ItemRedPacketCoverBannerBinding.inflate(mActivity.layoutInflater)

    /**
     * A non-null body must be a RedPacketMsgBody, or the cast throws ClassCastException; a null
     * body gives a fresh default instance.
     */
    private val redPacketBody: RedPacketMsgBody =
        if (mMessage.body != null) mMessage.body as RedPacketMsgBody else RedPacketMsgBody()

    private val viewModel: RedPacketViewModel = mActivity.getActivityViewModel<RedPacketViewModel>()

    /**
     * Re-applies the stored status without a server check; if the dialog is not yet shown, this
     * saves the status and shows it at once.
     */
    fun refreshStatus() {
        setRedPacketStatus(redPacketBody.status, redPacketBody.isGet)
    }

    fun initView() {
        redPacketBody.setMystery(isMystery)
        if (isMystery) {
            GlideImageLoader.loadNoTransform(mActivity, R.drawable.ic_mystery, binding.avatar)
        } else {
            GlideImageLoader.loadNoTransform(mActivity, redPacketBody.redPacketCreatorAvatar ?: "", binding.avatar)
        }
        if (isMystery) {
            binding.nameSnatchRedPacket.text = "神秘人的红包"
        } else {
            if (!redPacketBody.redPacketCreatorName.isNullOrBlank()) {
                binding.nameSnatchRedPacket.text = mActivity.getString(
                    R.string.rl_red_packet_nick_suffix,
                    redPacketBody.redPacketCreatorName ?: ""
                )
            } else {
                binding.nameSnatchRedPacket.text = ""
            }
        }
        // The remark is only filled for status 1; setRedPacketStatus replaces it for statuses 2
        // and 3.
        if (redPacketBody.status == 1) {
            binding.mRedPackeRemarkTV.text = if (redPacketBody.message.isNullOrEmpty())
                mActivity.getString(R.string.rl_red_packet_words_default) else redPacketBody.message
        }
        binding.converFrameLayout.visibility = View.GONE
        binding.floodlightIv.visibility = View.VISIBLE
        binding.coverName.visibility = View.GONE
        ViewUtils.setClickListener(binding.mRedPackeOpenIV, this)
        ViewUtils.setClickListener(binding.redPacketPopLook, this)
        binding.mRedPackeContentCl.setOnClickListener(this)
        // A tap on the background layer dismisses the dialog.
        ViewUtils.setClickAction(binding.globalBg) { dismiss() }
        // The cover must be non-null here, or the !! throws before any cover image loads.
        val redPacketCover: DecorateResourceSimple = redPacketBody.redPacketCover!!
        GlideImageLoader.loadNoTransform(mActivity, redPacketCover.url, binding.redPacketBgIv)
        GlideImageLoader.loadNoTransform(mActivity, redPacketCover.url, binding.redPacketBgIv0)
        GlideImageLoader.loadNoTransform(mActivity, redPacketCover.url, binding.redPacketBgIv1)
        GlideImageLoader.loadNoTransform(mActivity, redPacketBody.baseCoverUrl, binding.floodlightIv)
    }

    /**
     * Saves the status to the message, then either opens the details or adjusts buttons for the
     * status and shows the dialog once.
     */
    fun setRedPacketStatus(@RedPacketMsgBody.RedPacketStatus status:Int, isSnatched:Boolean){
        LogUtils.i(RedPacketStatusDialog.TAG, "setRedPacketStatus: status= $status isSnatched = $isSnatched")
        updateMessageStatus(status, isSnatched)
        // Returns before the dialog is shown, and openDetail dismisses it, so a packet already
        // taken never shows its cover.
        if (isSnatched) {//抢过了直接打开红包详情
           openDetail()
           return
        }
        when (status) {
            1 -> {
                // For status 1 only the sender sees the details button; the open button keeps its
                // current state.
                if (mMessage.isSelf) {
                    //看详情 自己的才可以看
                    binding.redPacketPopLook.visibility = View.VISIBLE
                } else {
                    binding.redPacketPopLook.visibility = View.GONE
                }
            }
            2 -> {
                binding.mRedPackeRemarkTV.text = "手慢了，红包已抢完"
                binding.mRedPackeRemarkTV.visibility = View.VISIBLE
                binding.mRedPackeOpenIV.visibility = View.GONE
                binding.redPacketPopLook.visibility = View.VISIBLE
            }
            3 -> {
                binding.mRedPackeRemarkTV.text = "该红包已过期"
                binding.mRedPackeRemarkTV.visibility = View.VISIBLE
                binding.mRedPackeOpenIV.visibility = View.GONE
                binding.redPacketPopLook.visibility = View.VISIBLE
            }
        }

        // Later calls stop here, so the spring animation and cancel settings run only on the first
        // display.
        if(shown){
            return
        }
        shown = true
       super.show()
        animateContentIn()
        setCanceledOnTouchOutside(true)
        setCancelable(true)
    }

    /**
     * Hides the content and slides redPacketBgIv0 up by screen height / 1.2 over 350 ms; a 2400 px
     * screen gives a move from 0 to -2000 px.
     */
    fun playCoverAnimation() {
        binding.mRedPackeContentCl.visibility = View.GONE
        binding.redPacketBgIvAnim.visibility = View.VISIBLE
        val animator = ObjectAnimator.ofFloat(
            binding.redPacketBgIv0,
            "translationY",
            0.0f,
            0 - ScreenUtils.getAppScreenHeight() / 1.2f
        )
        animator.interpolator = LinearInterpolator()
        animator.duration = 350
        animator.start()
        // Delayed by the same 350 ms so the detail screen opens as the slide ends; the JSON is
        // built then and includes snatchedAmount.
        Handler(Looper.getMainLooper()).postDelayed({
            mActivity.startActivity(
                Intent(mActivity, RedPacketDetailActivity::class.java)
                    .putExtra("redpacketinfo", GsonUtils.toJson(redPacketBody))
            )
            mActivity.overridePendingTransition(R.anim.abc_fade_in, R.anim.abc_fade_out)
        }, 350)
        // Added after start; the listener still fires because the animator runs asynchronously, so
        // the dialog closes when the slide finishes.
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                dismiss()
            }
        })
    }

    /**
     * Without a TIM message nothing changes: not the body fields, the saved JSON or the callback.
     */
    fun updateMessageStatus(status:Int, isSnatched: Boolean) {
        if (mMessage.timMessage == null) {
            return
        }
        LogUtils.d(RedPacketStatusDialog.TAG, "updateMessageDB")
        redPacketBody.status = status
        redPacketBody.isGet = isSnatched
        // Saves the whole body as JSON in the message's local data, so a reload sees the new
        // status.
        mMessage.timMessage.localCustomData = GsonUtils.toJson(redPacketBody)
        updateCallback?.invoke()
    }


    fun openRedPacket(clickedView: View) {
        // Disabled so repeat taps cannot send a second request; both callbacks enable it again.
        clickedView.isEnabled = false
        startRotateAnimation()
        viewModel.openRedPacket(redPacketBody.id, object :
            ResponseObserver<OpenRedPacket>(mActivity) {

            override fun onFailure(code: Int, msg: String) {
                super.onFailure(code, msg)
                clearRotateAnimation()
                binding.mRedPackeOpenIV.visibility = View.VISIBLE
                clickedView.isEnabled = true
                if (!msg.isBlank()) showToast(msg)
            }

            override fun onSuccessful(result: GamResponse<OpenRedPacket>) {
                clearRotateAnimation()
                clickedView.isEnabled = true
                when {
                    // The amount is stored before updateMessageStatus, so the saved JSON and the
                    // detail Intent both carry it; the status stays the same and isGet becomes
                    // true.
                    result.resultCode == 0-> {
                        redPacketBody.snatchedAmount = result.data!!.redPacketRecord.amount
                        updateMessageStatus(redPacketBody.status, true)
                        playCoverAnimation()//抢红包动画
                    }
                    // Since shown is already true, setRedPacketStatus only saves status 3 and
                    // swaps the buttons for the expired text.
                    result.resultCode == 2015-> {//已经过期
                        setRedPacketStatus(3, false)
                    }
                    result.resultCode == 2014->{//已抢完
                        redPacketBody.status = 2
                        setRedPacketStatus(redPacketBody.status, false)
                    }
                    // Stores 2 on the body, but setRedPacketStatus then saves 3 over it and shows
                    // the expired text.
                    result.resultCode == 2012->{
                        redPacketBody.status = 2
                        setRedPacketStatus(3, false)
                    }
                    else -> {
                        binding.mRedPackeOpenIV.visibility = View.VISIBLE
                        if (!result.resultInfo.isNullOrBlank()) {
                            ToastUtils.showShort(result.resultInfo)
                        }
                    }
                }
            }
        })
    }

    /**
     * Hands the current body to the detail screen as JSON under "redpacketinfo" and closes the
     * dialog.
     */
    fun openDetail() {
        this@StyleRedPacketDialog.mActivity.startActivity(
            Intent(mActivity, RedPacketDetailActivity::class.java)
                .putExtra("redpacketinfo", GsonUtils.toJson(redPacketBody))
        )
        this.dismiss()
    }


    fun showToast(msg: String) {
        ToastUtils.showShort(msg)
    }

    /**
     * Hides the open button and spins it in its place; a second call within 2000 ms returns before
     * the spin starts.
     */
    fun startRotateAnimation() {
        binding.mRedPackeOpenIV.visibility = View.GONE
        if (DoubleClickUtils.isFastDoubleClickL(2000)) {
            return
        }
        // Rotates 0 to 360 degrees about the button's centre; a 120 px wide button gives a pivot x
        // of 60f.
        val animation = ChatUtils(
            0f,
            360f,
            binding.mRedPackeOpenIV.width / 2.toFloat(),
            binding.mRedPackeOpenIV.height / 2.toFloat(),
            0.0f,
            ChatUtils.RELATIVE_TO_SELF,
            true
        )
        // Repeats until clearRotateAnimation, one full turn every 1120 ms.
        animation.repeatCount = Animation.INFINITE//动画的重复次数
        animation.interpolator = LinearInterpolator()
        animation.duration = 1120
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}
            override fun onAnimationEnd(animation: Animation) {}
            override fun onAnimationRepeat(animation: Animation) {}
        })
        // Looked up through the dialog, so it needs the content view set in onCreate; the !!
        // throws if the id is absent.
        findViewById<AppCompatImageView>(R.id.rotateIcon)!!.visibility = View.VISIBLE
        binding.mRedPackeOpenIV.startAnimation(animation)
    }

    // Spring scale-in of the red packet content
    fun animateContentIn() {
        // A damping ratio of 0.4 overshoots and springs back, so the content grows from half size
        // past 1.0 before settling at full size.
        val spring = SpringForce(1.0f).setDampingRatio(0.4f).setStiffness(600.0f)
        val scaleX = SpringAnimation(binding.mRedPackeContentCl, DynamicAnimation.SCALE_X).setSpring(spring)
        val scaleY = SpringAnimation(binding.mRedPackeContentCl, DynamicAnimation.SCALE_Y).setSpring(spring)
        scaleX.setStartValue(0.5f)
        scaleY.setStartValue(0.5f)
        scaleX.start()
        scaleY.start()
    }

    /**
     * onCreate made the bars full-screen and transparent for the dialog, so the activity's bar
     * style is re-applied after closing.
     */
    override fun dismiss() {
        super.dismiss()
        ImmersionBar.with(mActivity).transparentStatusBar().keyboardEnable(true).statusBarDarkFont(true)
            .fitsSystemWindows(false).init()
    }

    /**
     * Clicks from views matching neither id, such as the content layout, do nothing.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.mRedPackeOpenIV -> openRedPacket(v)
            R.id.red_packet_pop_look -> openDetail()
        }
    }

    /**
     * Runs on the first super.show, called from setRedPacketStatus, which comes after the server
     * check in show.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bar = ImmersionBar.with(mActivity, this, false)
        bar.fullScreen(true)
        bar.transparentBar()
        bar.init()
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        window?.setBackgroundDrawableResource(R.color.transparent)
        // Height is set to the app screen height rather than MATCH_PARENT.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.getAppScreenHeight())
        setContentView(binding.root)
        initView()
    }

    /**
     * Does not call super.show; the dialog appears only after a successful check, and a failure
     * leaves it hidden.
     */
    override fun show() {
        val status = redPacketBody.status
        val isGet = redPacketBody.isGet
        LogUtils.d(
            RedPacketStatusDialog.TAG,
            "show: status= $status isSnatched = $isGet, words:${redPacketBody.message}"
        )
        // A loading state is shown only in these two activity types; both callbacks hide it again.
        if (mActivity is ChatActivity) {
            mActivity.showLoading()
        } else if (mActivity is ChatSquareActivity) {
            mActivity.showLoading()
        }
        viewModel.checkRedPacketStatus(redPacketBody.id, object :
            ResponseObserver<CheckRedPacketStatusResult>(mActivity) {

            override fun onFailure(code: Int, msg: String) {
                super.onFailure(code, msg)
                if (mActivity is ChatActivity) {
                    mActivity.hideLoading()
                } else if (mActivity is ChatSquareActivity) {
                    mActivity.hideLoading()
                }
                if (!msg.isBlank()) showToast(msg)
            }

            override fun onSuccessful(result: GamResponse<CheckRedPacketStatusResult>) {
                if (mActivity is ChatActivity) {
                    mActivity.hideLoading()
                } else if (mActivity is ChatSquareActivity) {
                    mActivity.hideLoading()
                }
                // With null data the loading state is hidden and nothing is shown.
                if (result.data != null) {
                    val statusResult = result.data!!
                    redPacketBody.status = statusResult.redPacket.status
                    // Copies isGet into the server object, since setRedPacketStatus is passed its
                    // isGet field.
                    statusResult.redPacket.isGet = statusResult.isGet
                    redPacketBody.isGet = statusResult.isGet
                    redPacketBody.redPacketCreatorId = statusResult.redPacket.userId
                    redPacketBody.redPacketCreatorName = statusResult.redPacket.userBase.nickName
                    redPacketBody.redPacketCreatorAvatar = statusResult.redPacket.userBase.headImgUrl
                    // Runs before setRedPacketStatus so the new creator name, avatar and status-1
                    // remark are in place when the dialog appears.
                    initView()
                    setRedPacketStatus(statusResult.redPacket.status, statusResult.redPacket.isGet)
                }
            }
        })
    }

    /**
     * Stops the spin and hides the spinner; the open button's visibility is left to the caller.
     */
    fun clearRotateAnimation() {
        binding.mRedPackeOpenIV.clearAnimation()
        findViewById<AppCompatImageView>(R.id.rotateIcon)!!.visibility = View.GONE
    }

}
