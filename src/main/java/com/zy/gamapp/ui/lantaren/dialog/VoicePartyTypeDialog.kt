/*
 * Bottom popup that lets the user pick one of two party types: 0 for the any option and 1 for the
 * only-family option. The caller sets type before the popup is created so that onCreate can
 * highlight the matching icon. The caller must also assign listener before the popup closes,
 * because dismiss passes type to it.
 */
package com.zy.gamapp.ui.lantaren.dialog

import android.content.Context
import android.view.View

import com.cy.yuetian.R
import com.lxj.xpopup.core.BottomPopupView
import com.zy.gamapp.databinding.DialogLantaRenTypeBinding

class VoicePartyTypeDialog(context: Context) : BottomPopupView(context) {

    /**
     * Selection code: 0 marks ivAnySel as selected, and any other value marks ivOnlyFamily.
     */
    var type = 0

    lateinit var listener: (Int) -> Unit
    lateinit var binding: DialogLantaRenTypeBinding

    override fun getImplLayoutId() = R.layout.dialog_voice_room_type

    override fun onCreate() {
        super.onCreate()
        binding = DialogLantaRenTypeBinding.bind(popupImplView)

        if (type == 0) {
            binding.ivAnySel.setImageResource(R.mipmap.ic_party_type_sel)
            binding.ivOnlyFamily.setImageResource(R.mipmap.ic_party_type_nor)
        } else {
            binding.ivAnySel.setImageResource(R.mipmap.ic_party_type_nor)
            binding.ivOnlyFamily.setImageResource(R.mipmap.ic_party_type_sel)
        }

        binding.anyLayout.setOnClickListener { onAnyLayoutClick(it) }
        binding.onlyFamilyLayout.setOnClickListener { onOnlyFamilyLayoutClick(it) }

    }

    private fun onOnlyFamilyLayoutClick(it: View) {
        type = 1
        binding.ivAnySel.setImageResource(R.mipmap.ic_party_type_nor)
        binding.ivOnlyFamily.setImageResource(R.mipmap.ic_party_type_sel)
        dismiss()
    }

    private fun onAnyLayoutClick(view: View) {
        type = 0
        binding.ivAnySel.setImageResource(R.mipmap.ic_party_type_sel)
        binding.ivOnlyFamily.setImageResource(R.mipmap.ic_party_type_nor)
        dismiss()
    }

    /**
     * Both click handlers close the popup through here, so listener gets the type they just set; a
     * dismissal without a click passes whatever type was set before showing.
     */
    override fun dismiss() {
        listener(type)
        super.dismiss()
    }
}
