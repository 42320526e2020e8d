package com.zy.gamapp.ui.lantaren.dialog

import app.lantaren.adapter.FamilyLantaRenAdapter
import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cache.FamilyCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cy.yuetian.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.base.dp2px
import com.zy.gamapp.databinding.DialogFamilyVoiceListBinding
import com.zy.gamapp.databinding.ItemFamilyVoiceEmptyBinding
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.ui.chat.chat.ChatFragment
import com.zy.gamapp.ui.lantaren.VoicePartyViewModel
import com.zy.gamapp.ui.lantaren.bean.VoicePartyList
import com.zy.gamapp.ui.lantaren.bean.VoicePartyResponse
import com.zy.gamapp.utils.PointReporter
import com.zy.gamlib.base.ktx.dpToPx
import com.zy.gamlib.base.ktx.setThrottleClickListener

/**
 * Bottom sheet listing family voice rooms in a horizontal row, with a create-room footer.
 */
class FamilyLantaRenDialog : BottomSheetDialogFragment() {

    /**
     * Scoped to the activity, so the view model is shared with the host and outlives this dialog.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity())[VoicePartyViewModel::class.java] }
    private lateinit var binding: DialogFamilyVoiceListBinding
    private lateinit var footBinding: ItemFamilyVoiceEmptyBinding
    /**
     * Reassigned in init(), so the listener and footer attach to that later instance.
     */
    private var roomAdapter = FamilyLantaRenAdapter()
    private lateinit var rcvRoom: RecyclerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.CommonAppBottomSheetDialogTheme
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogFamilyVoiceListBinding.inflate(layoutInflater)
        rcvRoom = binding.commonPager.recyclerView
        return binding.root
    }


    override fun onStart() {
        super.onStart()
        val dialog = dialog as BottomSheetDialog
        // The sheet container's height is pinned at 200dp before the expand call.
        val bottomSheet = dialog.delegate.findViewById<View>(R.id.design_bottom_sheet)!!
        bottomSheet.layoutParams.height = dp2px(200)
        // Posting waits for layout, so measuredHeight is already set when expandSheet reads it.
        view!!.let { v ->
            v.post { expandSheet(v) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()


        val paramsArray = ArrayMap<String, String>()
        // With no family, familyId is null and the reported value becomes the string "null".
        val familyId = (if (FamilyCache.hasFamily()) FamilyCache.familyWrap else null)?.family?.id
        paramsArray["familyId"] = familyId.toString()
        PointReporter.recordEvent(
            "familychat_roomlist_show",
            paramsArray
        )

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    /** 防重复 show */
    fun show(manager: FragmentManager) {
        // A second call while the dialog is attached does nothing.
        if (isAdded) return
        super.show(manager, "FamilyLantaRenDialog")
    }


    private fun init() {
        binding.commonPager.recyclerView.setPadding(15.dpToPx(), 0, 0, 0)
        binding.commonPager.recyclerView.isNestedScrollingEnabled = false

        roomAdapter = FamilyLantaRenAdapter()
        rcvRoom.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        rcvRoom.adapter = roomAdapter
        roomAdapter.setOnItemClickListener { adapter, view, position ->
            onRoomItemClick(adapter, view, position)
        }
        footBinding = ItemFamilyVoiceEmptyBinding.inflate(requireActivity().layoutInflater)
        // Index -1 appends the footer after the items. Horizontal orientation matches the list.
        roomAdapter.addFooterView(footBinding.root, -1, LinearLayout.HORIZONTAL)
        footBinding.addItemView.setThrottleClickListener {
            val paramsArray = ArrayMap<String, String>()
            val familyId = (if (FamilyCache.hasFamily()) FamilyCache.familyWrap else null)?.family?.id
            paramsArray["familyId"] = familyId.toString()
            PointReporter.recordEventDup(
                "familychat_createroom_click",
                paramsArray
            )

            // Allows dismissal after state is saved without an IllegalStateException.
            dismissAllowingStateLoss()
            (parentFragment as? ChatFragment)?.createLantaRen()

        }
        initData()

    }

    private fun initData() {
        // Loading shows until either callback runs.
        binding.commonPager.stateLayout.showLoading()
        viewModel.getFamilyPartyList(1, object : ResponseObserver<VoicePartyResponse>(this) {
            override fun onFailure(code: Int, msg: String) {
                super.onFailure(code, msg)
                binding.commonPager.stateLayout.showContent()
            }

            override fun onSuccessful(response: GamResponse<VoicePartyResponse>) {
                binding.commonPager.stateLayout.showContent()
                // Null data sets an empty list, so earlier items are cleared.
                roomAdapter.setList(response.data?.voicePartyInfos ?: arrayListOf<VoicePartyList>())
            }
        })
    }

    private fun onRoomItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position) as VoicePartyList
        viewModel.joinLantaRen(requireContext(), item)
        dismissAllowingStateLoss()
    }

    companion object {
        /**
         * Expects view's parent to be the sheet whose CoordinatorLayout params carry a
         * BottomSheetBehavior. Otherwise a cast or the !! throws.
         */
        fun expandSheet(view: View) {
            val bottomSheet = view.parent as View
            val behavior = ((bottomSheet.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>?)!!
            behavior.setPeekHeight(view.measuredHeight)
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }
}
