package com.zy.gamapp.business

/**
 * Chat-side state the noble order reads: the users picked in the chat to be given a noble title.
 */
object TUIChatPresenter {
    @JvmField
    val ChooseUserIds: MutableList<String> = ArrayList()
}
