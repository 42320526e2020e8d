/*
 * Lists a relation's memory record. The view model is fetched lazily, on first use in
 * onViewCreated. There the fragment observes memoryRecordLiveData first and then requests the
 * records for the "relationId" argument, so the answer reaches the list. Each emission replaces
 * the whole list and shows the empty text when it holds nothing. Without arguments the request
 * uses relation id 0.
 */
package com.zy.gamapp.family.affinity

import android.os.Bundle
import androidx.core.os.bundleOf
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.zy.gamlib.base.ktx.getFragmentViewModel

/**
 * The "memory record" page of a relation's space: what the pair went through (the relation built
 * or upgraded, rewards claimed), newest first; an empty record says so.
 */
class AffinityMemoryRecordFragment : Fragment() {

    private val viewModel: AffinityViewModel by lazy {
        getFragmentViewModel<AffinityViewModel>()
    }

    private val adapter = object : BaseQuickAdapter<AffinityMemoryRecord, BaseViewHolder>(R.layout.item_affinity_memory_record) {
        override fun convert(holder: BaseViewHolder, item: AffinityMemoryRecord) {
            holder.setText(R.id.tv_memory_content, item.content ?: "")
            holder.setText(R.id.tv_memory_time, item.createTime ?: "")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_affinity_memory_record, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.requireViewById<RecyclerView>(R.id.rv_memory_record)
        val empty = view.requireViewById<TextView>(R.id.tv_memory_empty)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        // Observing with viewLifecycleOwner ties updates to the view, so a recreated view does not
        // stack up observers.
        viewModel.memoryRecordLiveData.observe(viewLifecycleOwner) {
            adapter.setList(it)
            empty.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
        }
        // Missing arguments make this request relation id 0.
        viewModel.affinityMemoryRecords(arguments?.getLong("relationId") ?: 0L)
    }

    companion object {
        /**
         * Stores relationId in the arguments, which onViewCreated reads to request the records.
         */
        fun newInstance(relationId: Long) =
            AffinityMemoryRecordFragment().apply { arguments = bundleOf("relationId" to relationId) }
    }
}
