/*
 * Shows an introduction dialog for upgrading a relation with another user. newInstance stores the
 * target user's id, name, avatar URL and relation id in the arguments, and initView reads them
 * back. initView also loads a fixed background image and wires two buttons: close just dismisses,
 * while upgrade opens AffinityBuildRelationDialogFragment with the same four values and then
 * dismisses this dialog.
 */
package com.zy.gamapp.family.affinity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.faceunity.nama.dialog.BaseDialogFragment
import com.zy.gamapp.databinding.DialogPlaymateUpgradeBinding
import com.zy.gamapp.helper.ImageLoader2

class PlaymateUpgradeIntroduceDialogFragment : BaseDialogFragment<DialogPlaymateUpgradeBinding>() {

    /**
     * These hold 0 or "" until initView copies them from the arguments, so they are only
     * meaningful after initView runs.
     */
    private var toUserId: Long = 0
    private var toUserName: String = ""
    private var toUserHeadUrl: String = ""
    private var relationId: Long = 0

    override fun createDialogView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // initView uses myBinding, so it relies on this assignment having been made first.
        myBinding = DialogPlaymateUpgradeBinding.inflate(inflater, container, false)
        return myBinding.root
    }

    override fun initView(view: View?) {

        // A missing key falls back to 0 or "", the same values newInstance writes for null inputs.
        toUserId = arguments?.getLong("toUserId") ?: 0
        toUserName = arguments?.getString("toUserName") ?: ""
        toUserHeadUrl = arguments?.getString("toUserHeadUrl") ?: ""
        relationId = arguments?.getLong("relationId") ?: 0

        ImageLoader2.loadImage(
            myBinding.ivBg,
            "https://files.example/resource/playmate_upgrade_introduce.webp"
        )

        myBinding.ivClose.setOnClickListener {
            dismiss()
        }

        myBinding.tvUpgrade.setOnClickListener {
            // Shown on the activity's fragment manager rather than a child manager of this
            // fragment, so it stays up after the dismiss below removes this dialog.
            AffinityBuildRelationDialogFragment.newInstance(
                toUserId,
                toUserName,
                toUserHeadUrl,
                relationId ?: 0,
            )
                .show(
                    requireActivity().supportFragmentManager,
                    AffinityBuildRelationDialogFragment::class.java.simpleName
                )
            dismiss()
        }
    }

    companion object {
        fun newInstance(
            toUserId: Long?,
            toUserName: String?,
            toUserHeadUrl: String?,
            relationId: Long?
        ): PlaymateUpgradeIntroduceDialogFragment {

            // Null inputs become 0 or "", so the arguments always contain all four keys.
            val dialog = PlaymateUpgradeIntroduceDialogFragment()
            val b = Bundle()
            b.putLong("toUserId", toUserId ?: 0)
            b.putString("toUserName", toUserName ?: "")
            b.putString("toUserHeadUrl", toUserHeadUrl ?: "")
            b.putLong("relationId", relationId ?: 0)
            dialog.arguments = b
            return dialog
        }
    }
}
