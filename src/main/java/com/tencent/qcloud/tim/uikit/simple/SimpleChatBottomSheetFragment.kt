package com.tencent.qcloud.tim.uikit.simple

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.cy.yuetian.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout
import com.zy.gamapp.ui.chat.chat.ChatActivity

/**
 * The user's conversations in a bottom sheet over another screen (the mini-game screen's message
 * button); a tap on a row opens that chat.
 */
class SimpleChatBottomSheetFragment constructor(private val activity: FragmentActivity?) : BottomSheetDialogFragment() {
    constructor() : this(null)

    companion object {
        @JvmStatic
        fun newInstance(activity: FragmentActivity): SimpleChatBottomSheetFragment {
            return SimpleChatBottomSheetFragment(activity)
        }
    }

    /**
     * In a mini game the sheet closes as a chat opens, so coming back from the chat lands on the
     * game; elsewhere it stays for the next chat.
     */
    private var inMiniGame = false

    fun setInMiniGame(inMiniGame: Boolean) {
        this.inMiniGame = inMiniGame
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inMiniGame = savedInstanceState?.getBoolean("inMiniGame", inMiniGame) ?: inMiniGame
        setStyle(STYLE_NORMAL, R.style.CommonAppBottomSheetDialogTheme)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("inMiniGame", inMiniGame)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.bottom_sheet_simple_chat, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val conversationLayout = view.findViewById<ConversationLayout>(R.id.simple_chat_conversation_layout)!!
        conversationLayout.initDefault(false)
        conversationLayout.conversationList.setOnItemClickListener { _, _, info ->
            val opened = ChatActivity.startChat(requireActivity(), if (info.isGroup) 2 else 1, info.id, info.title, info.iconPath ?: "")
            if (opened && inMiniGame) {
                dismiss()
            }
        }
    }

    fun show() {
        show(activity!!.supportFragmentManager, "SimpleChatBottomSheetFragment")
    }
}
