/*
 * Shows a confirm/cancel dialog for one relation ID. Confirming asks the activity-scoped
 * AffinityViewModel to run operation 1 on that relation, then fires an optional callback and
 * closes the dialog. Cancelling only closes it. Build it through newInstance so the ID travels in
 * the arguments, and call setClickResult before showing it.
 */
package com.zy.gamapp.family.affinity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.faceunity.nama.dialog.BaseDialogFragment
import com.zy.gamapp.databinding.DialogAffinityRelationRelieveBinding
import com.zy.gamlib.base.ktx.setThrottleClickListener

class AffinityRelationRelieveDialog :
    BaseDialogFragment<DialogAffinityRelationRelieveBinding>() {

    /**
     * Scoped to the host activity, so every fragment of that activity that asks for it this way
     * gets the same AffinityViewModel instance.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[AffinityViewModel::class.java]
    }

    override fun createDialogView(
        layoutInflater: LayoutInflater?,
        container: ViewGroup?
    ): View {
        myBinding = DialogAffinityRelationRelieveBinding.inflate(layoutInflater!!, container, false)
        return myBinding.root
    }

    override fun initView(view: View?) {
        // With no arguments bundle this falls back to 0, and 0 is then sent as the relation ID.
        val relationId = arguments?.getLong("relationId") ?: 0L
        myBinding.tvConfirm.setThrottleClickListener {
            viewModel.affinityOperations(relationId, 1) //解除关系
            click?.invoke()
            dismiss()
        }
        myBinding.tvCancel.setThrottleClickListener {
            dismiss()
        }
    }

    private var click: (() -> Unit)? = null

    fun setClickResult(click: () -> Unit) {
        this.click = click
    }

    companion object {
        /**
         * 新建实例
         */
        fun newInstance(relationId: Long): AffinityRelationRelieveDialog {
            val fragment = AffinityRelationRelieveDialog()
            val args = Bundle()
            args.putLong("relationId", relationId)
            fragment.arguments = args
            return fragment
        }
    }
}
