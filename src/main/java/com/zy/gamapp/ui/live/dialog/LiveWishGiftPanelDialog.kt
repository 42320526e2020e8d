/*
 * Hosts a LiveWishGiftFragment inside a transparent, undimmed bottom sheet and passes the gift
 * chosen there to the outside. When the fragment calls sendGift, the panel forwards the gift, the
 * method and itemCount to sendGiftListener and then dismisses itself. The listener is read at the
 * moment of sending, so it can be attached at any time before the user picks a gift.
 */
package com.zy.gamapp.ui.live.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cy.yuetian.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zy.gamapp.databinding.DialogLiveWishGiftPanelBinding
import com.zy.gamapp.model.responseBean.GiftListBean
import com.zy.gamapp.ui.live.fragment.LiveWishGiftFragment

class LiveWishGiftPanelDialog : BottomSheetDialogFragment() {

    lateinit var binding : DialogLiveWishGiftPanelBinding

    /**
     * Its setter is private, so other classes can only read it; it is sent unchanged as the third
     * argument of onGiftSend.
     */
    var itemCount = 0
        private set
    var sendGiftListener: SendGiftListener? = null
    private var fragment: LiveWishGiftFragment? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogLiveWishGiftPanelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) // 去除dialog背景色
        // If newInstance returns null, no fragment is added and no gift can be sent from this
        // panel.
        fragment = LiveWishGiftFragment.newInstance()?.apply {
            giftSender = object : LiveWishGiftFragment.GiftSender{
                override fun sendGift(bean: GiftListBean?, method: Int) {
                    sendGiftListener?.onGiftSend(bean,method,itemCount)
                    dismissPanel()
                }

            }
        }
        fragment?.let {
            // replace keeps R.id.frameLayout holding a single gift fragment.
            childFragmentManager.beginTransaction().replace(R.id.frameLayout, it).commit()
        }
        binding.ivBack.setOnClickListener { dismiss() }
    }

    private fun dismissPanel() {
        dismiss()
    }

    /**
     * Runs before onCreateView, so the window is transparent from the start; a dim amount of 0
     * leaves the screen behind the sheet undarkened.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog= super.onCreateDialog(savedInstanceState)
        dialog.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setDimAmount(0f)
        }
        return dialog
    }

    interface SendGiftListener{
        /**
         * bean may be null, so implementations must handle a missing gift.
         */
        fun onGiftSend(bean: GiftListBean?, method:Int,itemCount:Int)
    }
}
