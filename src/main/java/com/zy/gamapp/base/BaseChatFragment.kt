/*
 * Abstract base for chat fragments that adds emoticon handling: liking one, moving a liked one to
 * the front, and deleting one after the user confirms in a warning popup. Each action gets a
 * fragment-scoped ChatViewModel lazily and skips the request when the fragment is not attached.
 * Deletion runs from showDeleteEmoticonDialog through ConfirmDeleteEmojiCallback.confirm and the
 * companion helpers into deleteEmoticon. Server replies go through LifecycleResponseCallback
 * subclasses.
 */
package com.zy.gamapp.base

import android.graphics.Color
import android.text.TextUtils
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import com.cy.yuetian.R
import com.lxj.xpopup.XPopup
import com.tencent.qcloud.tim.uikit.component.face.Emoji
import com.tencent.qcloud.tim.uikit.component.face.EmoticonWrapper
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.ISubMoneyMessageListener
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.IChatMessage
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.databinding.ChatFragmentBinding
import com.zy.gamapp.dialogs.BaseXpopup
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.pvp.ChatViewModel
import com.zy.gamapp.ui.chat.chat.ChatPresenter
import com.zy.gamapp.ui.chat.chat.ChatView
import com.zy.gamapp.utils.MediaUtils

abstract class BaseChatFragment : BaseFragment<ChatFragmentBinding?, ChatPresenter?>() , ChatView, IChatMessage, ISubMoneyMessageListener  {
    /**
     * Cached after the first lookup made while the fragment is attached.
     */
    private var chatViewModel: ChatViewModel? = null
    fun getChatViewModel(): ChatViewModel? {
        if (chatViewModel == null) {
            // Returns null without caching, so a later call once the fragment is attached can
            // still create the view model.
            if (isDetached || !isAdded) return null
            chatViewModel = ViewModelProvider(this).get(ChatViewModel::class.java)
        }
        return chatViewModel
    }
    fun addEmoticon(emoji: Emoji) {
        val chatViewModel: ChatViewModel? = getChatViewModel()
        if (chatViewModel != null) {
            // A null or empty md5 is sent as "".
            val md5 = if (TextUtils.isEmpty(emoji.md5)) "" else emoji.md5
            chatViewModel.likeEmoticon(md5, emoji.imageUrl.toString(), object :
                LifecycleResponseCallback<EmoticonWrapper>(this) {
                override fun onSuccessful(response: GamResponse<EmoticonWrapper>) {
                    // The super call keeps the toast of resultInfo for non-zero codes. For
                    // example, resultCode 0 shows "已添加表情", while resultCode 1 shows the server's
                    // resultInfo if it is not blank.
                    super.onSuccessful(response)
                    if (response.resultCode == 0) {
                        ToastUtil.toastShortMessage("已添加表情")
                    }
                }
            })
        }
    }


    /**
     * Shows a warning that the emoticon failed to load because of a suspected violation. Confirm
     * deletes it, and cancel only closes the popup.
     */
    fun showDeleteEmoticonDialog(emoji: Emoji) {
        val basePopup = BaseXpopup(requireActivity())
        basePopup.setContent("表情涉嫌违规，加载失败")
        basePopup.setPopupSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        basePopup.setTitle("温馨提示")
        basePopup.setBottomPanelMargin(MediaUtils.dpToPx(15f))
        basePopup.setSmallTitleContent("")
        basePopup.setContentGravity(GravityCompat.START)
        basePopup.setCancelText("取消")
        basePopup.setCancelButtonBackground(R.drawable.bg_cancel_btn3)
        basePopup.textColor = Color.parseColor("#333333")
        basePopup.setConfirmText("删除")
        basePopup.initPanel()
        basePopup.setOnBtnClickListener(ConfirmDeleteEmojiCallback(this, emoji))

        // Touching outside and pressing back are both disabled, so the popup closes only through
        // one of its two buttons.
        XPopup.Builder(requireActivity())
            .dismissOnTouchOutside(false)
            .dismissOnBackPressed(false)
            .navigationBarColor(Color.BLACK)
            .asCustom(basePopup)
            .show()
    }

    /**
     * Holds the fragment and emoji for as long as the popup lives, so confirm can still call into
     * the fragment.
     */
    private class ConfirmDeleteEmojiCallback(private val fragment: BaseChatFragment, private val emoji: Emoji) : BaseXpopup.OnBtnClickListener {
        override fun confirm() {
            deleteEmoticonFromFragment(fragment, emoji)
        }

        // Cancel only closes the popup, which BaseXpopup does itself.
        override fun cancel() {
        }
    }

    companion object {

        @JvmStatic
        fun deleteEmoticonFromFragment(fragment: BaseChatFragment, emoji: Emoji) {
            deleteEmoticonFor(fragment, emoji)
        }

        @JvmStatic
        fun deleteEmoticonFor(fragment: BaseChatFragment, emoji: Emoji) {
            fragment.deleteEmoticon(emoji)
        }
    }

    fun collectEmoticon(emoji: Emoji) {
        val chatViewModel: ChatViewModel? = getChatViewModel()
        if (chatViewModel != null) {
            // A non-numeric id, such as "abc", prints the stack trace and sends no request. An id
            // of "12" becomes 12.
            var id = 0
            try {
                id = emoji.id.toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                return
            }
            // onSuccessful is overridden without calling super, so a non-zero resultCode shows no
            // toast here. Only onFailure messages appear.
            chatViewModel.moveLikeEmotionToFront(id, object : LifecycleResponseCallback<Empty>(this) {
                override fun onSuccessful(response: GamResponse<Empty>) {
                    if (response.resultCode == 0) {

                    }
                }
            })
        }
    }
    fun deleteEmoticon(emoji: Emoji) {
        val chatViewModel: ChatViewModel? = getChatViewModel()
        if (chatViewModel != null) {
            var id = 0
            try {
                id = emoji.id.toInt()
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                return
            }
            // Sends a one-element id list, and as above the success override skips the base
            // class's result-code toast.
            chatViewModel.deleteEmoticonIds(
                listOf(id),
                object : LifecycleResponseCallback<Empty>(this) {
                    override fun onSuccessful(response: GamResponse<Empty>) {
                        if (response.resultCode == 0) {

                        }
                    }
                })
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
