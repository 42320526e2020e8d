/*
 * A quick-words page that takes all of its behaviour from BasaQuickChatFragment; create attaches
 * the parent bottom sheet.
 */
package com.zy.gamapp.ui.words

open class QuickWordsFragment : BasaQuickChatFragment() {

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        fun create(dialogFragment: QuickChatBottomSheetFragment): QuickWordsFragment {
            val fragment = QuickWordsFragment()
            fragment.parentDialogFragment = dialogFragment
            return fragment
        }

    }

}
