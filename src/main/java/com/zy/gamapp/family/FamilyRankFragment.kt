package com.zy.gamapp.family

import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import cache.FamilyCache
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zy.gamapp.base.BaseMvvmFragment
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.databinding.FragmentFamilyRankBinding
import com.zy.gamapp.network.model.GamResponse

/**
 * One page of the family rank sheet: the rows of my family's rank (likeType names the rank) and,
 * under them, my own row. Subclasses give the row adapter, bind my row and handle taps on a row's
 * child views.
 */
abstract class FamilyRankFragment : BaseMvvmFragment<FragmentFamilyRankBinding, FamilyViewModel>() {

    lateinit var familyRankBottomSheetDialogFragment: FamilyRankBottomSheetDialogFragment
    var likeType: Int = 1
    val list = ArrayList<Rank>()
    override val viewModel: FamilyViewModel by viewModels()
    lateinit var adapter: BaseQuickAdapter<Rank, BaseViewHolder>

    abstract fun createAdapter(): BaseQuickAdapter<Rank, BaseViewHolder>

    abstract fun bindMyRank(myRank: Rank, datas: ArrayList<Rank>)

    abstract fun clickItem(view: View, i: Int)

    override fun initView() {
        adapter = createAdapter()
        adapter.setNewInstance(list)
        adapter.setOnItemChildClickListener { _, view, position -> clickItem(view, position) }
        binding.rvFamilyRank.layoutManager = LinearLayoutManager(requireActivity())
        binding.rvFamilyRank.adapter = adapter
    }

    override fun initData() {
        val familyId = FamilyCache.familyWrap?.family?.id ?: return
        viewModel.queryFamilyBeatingHeartRank(likeType, familyId, object : ResponseObserver<FamilyHeartBeatRank>(this) {
            override fun onSuccessful(data: GamResponse<FamilyHeartBeatRank>) {
                val rank = data.data ?: return
                list.clear()
                list.addAll(rank.ranks)
                adapter.notifyDataSetChanged()
                val myRank = rank.myRank
                if (myRank == null) {
                    binding.cardView.visibility = View.GONE
                } else {
                    bindMyRank(myRank, list)
                }
            }
        })
    }
}
