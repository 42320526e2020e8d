/*
 * Shows the outcome of an affinity application as a full-screen dialog, with a success layout for
 * state 1 and a failure layout for states 2 and 3. Callers build it through newInstance, which
 * packs every value into the arguments bundle. initView reads them back into the fields, loads
 * both avatars, picks the layout by state and, on success, calls setEffectUrl. setEffectUrl wires
 * listeners for an MP4 view and an SVGA view and starts one of them, chosen by the URL suffix,
 * only when firstPlay is true. onDismiss stops both players whichever branch ran.
 */
package com.zy.gamapp.family.affinity

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cy.yuetian.R
import com.faceunity.nama.dialog.BaseDialogFragment
import com.zy.gamlib.base.utils.SvgaUtils
import com.opensource.svgaplayer.SVGACallback
import com.tencent.qgame.animplayer.AnimConfig
import com.tencent.qgame.animplayer.inter.IAnimListener
import com.zy.gamapp.base.ViewUtils
import com.zy.gamapp.databinding.DialogAffinityApplyResultBinding
import com.zy.gamapp.helper.AnimCacheHelper
import com.zy.gamapp.utils.LogUtils2

class AffinityApplyResultDialogFragment : BaseDialogFragment<DialogAffinityApplyResultBinding>() {

    /**
     * These hold defaults only until initView copies the arguments in, so a value assigned
     * directly before showing is overwritten (a missing key gives "", 0 or false).
     */
    var fromHeadUrl = ""
    var toHeadUrl = ""
    var state = 0
    var subType = 0
    var effectUrl = ""
    var md5Key = ""
    var firstPlay = false

    companion object {

        /**
         * The keys written here must match the ones initView reads. Passing values through the
         * arguments bundle keeps them across fragment recreation, which plain field assignment
         * would not.
         */
        fun newInstance(
            fromHeadUrl: String,
            toHeadUrl: String,
            state: Int,
            subType: Int,
            effectUrl: String,
            md5Key: String,
            firstPlay: Boolean
        ): AffinityApplyResultDialogFragment {
            val fragment = AffinityApplyResultDialogFragment()
            val args = Bundle().apply {
                putString("fromHeadUrl", fromHeadUrl)
                putString("toHeadUrl", toHeadUrl)
                putInt("state", state)
                putInt("subType", subType)
                putString("effectUrl", effectUrl)
                putString("md5Key", md5Key)
                putBoolean("firstPlay", firstPlay)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Both dimensions return MATCH_PARENT, so the dialog covers the whole window.
     */
    override fun getDialogHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getDialogWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun createDialogView(inflater: LayoutInflater?, container: ViewGroup?): View {
        // myBinding must be assigned here, because initView, setEffectUrl and onDismiss all read
        // it, and inflater!! throws if the base class passes null.
        myBinding = DialogAffinityApplyResultBinding.inflate(inflater!!, container, false)

        return myBinding.root

    }

    override fun initView(view: View?) {
        fromHeadUrl = arguments?.getString("fromHeadUrl") ?: ""
        toHeadUrl = arguments?.getString("toHeadUrl") ?: ""
        // The elvis defaults apply only when arguments itself is null; for a missing key, getInt
        // and getBoolean already return 0 or false.
        state = arguments?.getInt("state") ?: 0
        subType = arguments?.getInt("subType") ?: 0
        effectUrl = arguments?.getString("effectUrl") ?: ""
        md5Key = arguments?.getString("md5Key") ?: ""
        firstPlay = arguments?.getBoolean("firstPlay") ?: false


        myBinding.headLeft.loadAvatar(fromHeadUrl)
        myBinding.headRight.loadAvatar(toHeadUrl)


        // Any state other than 1, 2 or 3, including a missing 0, matches no branch, so the
        // layout's own defaults stay and only the clMatch dismiss below is wired.
        when (state) {
            1 -> {
                // 同意
                myBinding.clBg.setBackgroundResource(R.drawable.affinity_apply_result_success)
                ViewUtils.show(myBinding.tvTips)
                // For example, the text reads 我们已经成为X啦, where X is the label AffinityUtils returns
                // for subType; the same label is written to tvAffinityRelationBg below.
                myBinding.tvHint.text = "我们已经成为${AffinityUtils.getAffinityText(subType)}啦"

                ViewUtils.show(myBinding.ivRefuse)
                ViewUtils.hide(myBinding.tvAffinityRelationBg)
                myBinding.tvAffinityRelationBg.setBackgroundResource(
                    AffinityUtils.getAffinityTextBg(
                        subType
                    )
                )
                myBinding.tvAffinityRelationBg.text = AffinityUtils.getAffinityText(subType)

                myBinding.tvGotoCheck.text = "前往查看"
                ViewUtils.setDebouncedClick(myBinding.tvGotoCheck) {
                    // The list opens on the activity's fragment manager rather than this dialog's,
                    // so it stays up after the dismiss that follows.
                    MyAffinityAndPlaymateDialogFragment.newInstance().show(requireActivity().supportFragmentManager, "MyAffinityAndPlaymateDialogFragment")
                    dismiss()
                }

                // Effects are only set up on success; the failure branches leave both players
                // idle.
                setEffectUrl()

            }

            2, 3 -> {



                // 拒绝或过期
                myBinding.clBg.setBackgroundResource(R.drawable.affinity_apply_result_fail)
                ViewUtils.hide(myBinding.tvTips)
                // State 2 means refused; 3, the only other value that reaches this branch, means
                // expired.
                if (state == 2) {
                    myBinding.tvHint.text = "抱歉已拒绝"
                } else {
                    myBinding.tvHint.text = "抱歉已过期"
                }

                ViewUtils.hide(myBinding.ivRefuse)
                ViewUtils.show(myBinding.tvAffinityRelationBg)

                myBinding.tvGotoCheck.text = "我知道了"

                ViewUtils.setDebouncedClick(myBinding.tvGotoCheck) {
                    dismiss()
                }

            }
        }

        // A tap on clMatch closes the dialog in every state.
        ViewUtils.setDebouncedClick(myBinding.clMatch) {
            dismiss()
        }

    }

    /**
     * This runs however the dialog closes, so a still-running SVGA or MP4 is released even if it
     * was never tapped.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        SvgaUtils.releaseSvga(myBinding.svg)
        AnimCacheHelper.getInstance().stopAnimation(myBinding.animView)
    }

    private fun setEffectUrl() {
        // The failure, completion and destroy callbacks all post the hide through mainHandler
        // instead of touching the view in the callback itself, and each ends with the MP4 view
        // hidden.
        myBinding.animView.setAnimListener(object : IAnimListener {
            override fun onFailed(errorType: Int, errorMsg: String?) {
                mainHandler.post {
                    ViewUtils.hide(myBinding.animView)
                }
            }

            override fun onVideoComplete() {
                mainHandler.post {
                    ViewUtils.hide(myBinding.animView)
                }
            }

            override fun onVideoConfigReady(config: AnimConfig): Boolean {
                return super.onVideoConfigReady(config)
            }

            override fun onVideoDestroy() {
                mainHandler.post {
                    ViewUtils.hide(myBinding.animView)
                }
            }

            override fun onVideoRender(frameIndex: Int, config: AnimConfig?) {

            }

            override fun onVideoStart() {

            }
        })

        // Tapping the MP4 skips it by stopping playback before hiding the view.
        ViewUtils.setDebouncedClick(myBinding.animView) {
            AnimCacheHelper.getInstance().stopAnimation(myBinding.animView)
            ViewUtils.hide(myBinding.animView)
        }

        // 设置Svga回调
        myBinding.svg.callback = object : SVGACallback {
            override fun onPause() {
                ViewUtils.hide(myBinding.svg)
            }

            override fun onFinished() {
                ViewUtils.hide(myBinding.svg)
            }

            override fun onRepeat() {
            }

            override fun onStep(frame: Int, percentage: Double) {
            }

        }
        // Tapping the SVGA releases it; either pausing or finishing also hides the view through
        // the callback above.
        ViewUtils.setDebouncedClick(myBinding.svg) {
            SvgaUtils.releaseSvga(myBinding.svg)
            ViewUtils.hide(myBinding.svg)
        }
        // The suffix match is exact and case-sensitive. A URL ending in ".MP4", or one with a
        // query string after ".svga", matches neither branch, so nothing plays and both views keep
        // their layout visibility.
        if (firstPlay) {
            if (effectUrl.endsWith(".mp4")) {
                AnimCacheHelper.getInstance().playAnimation(myBinding.animView, md5Key, effectUrl)
                ViewUtils.show(myBinding.animView)
                LogUtils2.log("GiftDetailDialogFragmentTag", "is mp4")
            } else if (effectUrl.endsWith(".svga")) {
                SvgaUtils.playSvgaFromUrlWithoutCallback(effectUrl, myBinding.svg)
                ViewUtils.show(myBinding.svg)
                LogUtils2.log("GiftDetailDialogFragmentTag", "is svga")
            }
        }


    }

}
