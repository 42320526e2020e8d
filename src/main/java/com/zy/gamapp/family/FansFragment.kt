/*
 * A FollowFragment variant that fixes likeType at 2, built through companion factories that attach
 * the share-list bottom sheet dialog.
 */
package com.zy.gamapp.family

class FansFragment : FollowFragment() {
    override val likeType: Int = 2

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        fun create(shareUserListsBottomSheetDialogFragment: ShareUserListsBottomSheetDialogFragment): FollowFragment {
            val fragment = FansFragment()
            fragment.shareUserListsBottomSheetDialogFragment = shareUserListsBottomSheetDialogFragment
            return fragment
        }
        /**
         * Like the one-argument factory but also sets isShare; the other leaves isShare untouched.
         */
        fun create(shareUserListsBottomSheetDialogFragment: ShareUserListsBottomSheetDialogFragment,share:Int): FollowFragment {
            val fragment = FansFragment()
            fragment.shareUserListsBottomSheetDialogFragment = shareUserListsBottomSheetDialogFragment
            fragment.isShare=share
            return fragment
        }
    }

}
