/*
 * Shows a screen-wide centred popup whose content comes entirely from `data`: a button image, a
 * looping animation, entrance animations for three images and a background that keeps spinning.
 * `data` must be assigned before onCreate runs. If it is null, nothing is loaded, animated or made
 * clickable. Tapping the button opens TranslucentWebActivity at redirectUrl and then dismisses the
 * popup. The spin animator is tied to ivBg's window attachment, so it stops when the view is
 * detached and resumes when it is reattached.
 */
package com.zy.gamapp.dialogs

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.cy.yuetian.R
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine
import com.tencent.qcloud.tim.uikit.modules.message.CloseLevelUp
import com.zy.gamapp.databinding.DialogLoverOpenBinding
import com.zy.gamapp.helper.AnimCacheHelper
import com.zy.gamapp.ui.mine.web.TranslucentWebActivity

class LoverOpenDialog(context: Context) : BaseCenterPopWindow<DialogLoverOpenBinding,String>(context) {
    /**
     * Read only inside onCreate, so assigning it after the popup has been created does not change
     * what is shown.
     */
    var data: CloseLevelUp? = null

    override fun onCreate() {
        super.onCreate()
        // `run` makes the CloseLevelUp the receiver, so btnUrl, redirectUrl, md5Key and mainUrl
        // below are its properties.
        data?.run {
            GlideEngine.loadImage(dataBinding.ivBtn,btnUrl)
            dataBinding.ivBtn.setOnClickListener {
                TranslucentWebActivity.start(context,redirectUrl,"")
                dismiss()
            }
            dataBinding.animView.setLoop(100)
            // The md5Key and mainUrl pair is handed to AnimCacheHelper, which plays the animation
            // into animView.
            AnimCacheHelper.getInstance().playAnimation(
                dataBinding.animView,
                md5Key,
                mainUrl
            )

            // The three entrance animators start together from their laid-out positions, each
            // fading from 0 to 1 alpha. ivTop ends 100dp lower and ivBottom 118dp higher, both
            // over 1500 ms. ivBtn ends 66dp higher over 1600 ms, so it settles last.
            val translationY1 = PropertyValuesHolder.ofFloat("translationY", 0f,ConvertUtils.dp2px(100f).toFloat())
            val alpha1 = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
            val animator1 = ObjectAnimator.ofPropertyValuesHolder(dataBinding.ivTop, translationY1, alpha1)
            animator1.duration = 1500
            animator1.start()

            val translationY2 = PropertyValuesHolder.ofFloat("translationY", 0f, -ConvertUtils.dp2px(118f).toFloat())
            val alpha2 = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
            val animator2 = ObjectAnimator.ofPropertyValuesHolder(dataBinding.ivBottom, translationY2, alpha2)
            animator2.duration = 1500
            animator2.start()


            val translationY3 = PropertyValuesHolder.ofFloat("translationY", 0f, -ConvertUtils.dp2px(66f).toFloat())
            val alpha3 = PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
            val animator3 = ObjectAnimator.ofPropertyValuesHolder(dataBinding.ivBtn, translationY3, alpha3)
            animator3.duration = 1600
            animator3.start()

            // One full turn every 10000 ms, about 36° per second, restarting from 0° on each cycle
            // with no end.
            val rotation = PropertyValuesHolder.ofFloat("rotation", 0f,360f)
            val animator = ObjectAnimator.ofPropertyValuesHolder(dataBinding.ivBg, rotation)
            animator.duration = 10000
            animator.repeatCount = ValueAnimator.INFINITE // 循环动画
            animator.repeatMode = ValueAnimator.RESTART // 循环模式
            animator.start()
            // Cancelling on detach stops the endless animator once ivBg leaves the window. On
            // reattach it restarts only if it is not already started, which prevents a second
            // start of a running animator.
            dataBinding.ivBg.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    if (!animator.isStarted) animator.start()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    animator.cancel()
                }
            })


            dataBinding.ivBtn.setOnClickListener {
                TranslucentWebActivity.start(context,redirectUrl,"")
                dismiss()
            }
        }
    }

    /**
     * Returning the full screen width lets the popup span the whole screen horizontally.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_lover_open
    }
}
