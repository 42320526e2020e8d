/*
 * Shows the applications to join a family and lets a manager answer each one. initView reads the
 * family from the intent only to build the title, then connects load-more to load(page + 1) and
 * the agree and refuse buttons to review. initData then loads page 1. The page counter and the
 * adapter's list are the shared state: load moves page forward only when a request succeeds.
 * review changes one record's status in place and redraws just that row, which swaps its buttons
 * for a status label.
 */
package com.zy.gamapp.family

import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.zy.gamapp.base.BaseMvvmActivity
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.databinding.ActivityNewMemberAxamineBinding
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.utils.GlideImageLoader

/**
 * 新成员审核: the applications to join my family, newest first, a page at a time; a manager
 * approves (the applicant joins) or refuses each. The family chat opens it with the family
 * (FamilyWrap as JSON) under "extraCommon".
 */
class NewMemberAxamineActivity : BaseMvvmActivity<ActivityNewMemberAxamineBinding, FamilyViewModel>() {

    override val viewModel: FamilyViewModel by viewModels()

    private val adapter = ApplyRecordAdapter()
    /**
     * Last page that loaded successfully. Load-more always asks for the page after it.
     */
    private var page = 1

    override fun initView() {
        val familyWrap = intent.getStringExtra("extraCommon")
            ?.let { GsonUtils.fromJson(it, FamilyWrap::class.java) }
        // With no extra or no family name, the title stays 新成员审核. A family named "A" gives
        // "A的入族申请".
        binding.toolBar.toolbarTitle.text = familyWrap?.family?.familyName?.let { "${it}的入族申请" } ?: "新成员审核"
        binding.toolBar.toolbarBackAll.setOnClickListener { finish() }
        binding.rvApplyRecords.layoutManager = LinearLayoutManager(this)
        binding.rvApplyRecords.adapter = adapter
        // Because page only moves forward on success, a failed page is asked for again with the
        // same number on the next scroll.
        adapter.loadMoreModule.setOnLoadMoreListener { load(page + 1) }
        // The tapped position is used twice: to read the record and to redraw that row after the
        // answer.
        adapter.setOnItemChildClickListener { _, view, position ->
            val record = adapter.getItem(position)
            when (view.id) {
                R.id.tvApplyAgree -> review(record, 1, position)
                R.id.tvApplyRefuse -> review(record, 2, position)
            }
        }
    }

    override fun initData() {
        load(1)
    }

    private fun load(pageNum: Int) {
        viewModel.loadNewMembersAxamine(pageNum, object : ResponseObserver<ApplyRecordWrap>(this) {
            override fun onSuccessful(data: GamResponse<ApplyRecordWrap>) {
                // A non-success code is handled like a network failure. Load-more is marked failed
                // so the user can retry, and the server's text is shown.
                if (data.resultCode != GamResponse.STATUS_SUCCESS) {
                    adapter.loadMoreModule.loadMoreFail()
                    ToastUtils.showShort(data.resultInfo)
                    return
                }
                // Example: page 3 fails, so page stays 2 and the next load-more asks for 3 again.
                page = pageNum
                val records = data.data?.records.orEmpty()
                // Page 1 replaces the list and later pages append to it. Null records become an
                // empty list, so the paging state below still updates.
                if (pageNum == 1) adapter.setList(records) else adapter.addData(records)
                if (data.data?.hasNextData == true) adapter.loadMoreModule.loadMoreComplete()
                else adapter.loadMoreModule.loadMoreEnd(pageNum == 1)
                // The empty text and the list are chosen by the whole adapter list, not just this
                // page, so an empty page 2 keeps the list visible.
                binding.tvApplyEmpty.visibility = if (adapter.data.isEmpty()) View.VISIBLE else View.GONE
                binding.rvApplyRecords.visibility = if (adapter.data.isEmpty()) View.GONE else View.VISIBLE
            }

            override fun onFailure(num: Int, msg: String) {
                adapter.loadMoreModule.loadMoreFail()
                ToastUtils.showShort(msg)
            }
        })
    }

    /** status 1 approves the application, 2 refuses it. */
    private fun review(record: ApplyRecordWrap.ApplyRecord, status: Int, position: Int) {
        // The loading view stays up until one of the two callbacks hides it.
        showLoading()
        viewModel.changeApplyStatus(record.applyUserId, record.id, status, object : ResponseObserver<Empty>(this) {
            override fun onSuccessful(data: GamResponse<Empty>) {
                hideLoading()
                if (data.resultCode == GamResponse.STATUS_SUCCESS) {
                    // The record is changed in place, so redrawing its position shows the new
                    // status without reloading the page.
                    record.status = status
                    adapter.notifyItemChanged(position)
                } else {
                    ToastUtils.showShort(data.resultInfo)
                }
            }

            override fun onFailure(num: Int, msg: String) {
                hideLoading()
                ToastUtils.showShort(msg)
            }
        })
    }

    class ApplyRecordAdapter :
        BaseQuickAdapter<ApplyRecordWrap.ApplyRecord, BaseViewHolder>(R.layout.item_new_member_axamine),
        LoadMoreModule {

        init {
            // Registers the two buttons so the activity's child-click listener receives their
            // taps.
            addChildClickViewIds(R.id.tvApplyAgree, R.id.tvApplyRefuse)
        }

        override fun convert(holder: BaseViewHolder, item: ApplyRecordWrap.ApplyRecord) {
            GlideImageLoader.loadCircle(context, item.userBase?.headImgUrl, holder.getView<ImageView>(R.id.ivApplyHead))
            // An applicant with no nickname is shown by their applicant id.
            holder.setText(R.id.tvApplyName, item.userBase?.nickName ?: item.applyUserId)
            holder.setText(R.id.tvApplyTime, "申请时间 ${item.createTime ?: ""}")
            // Only status 0 shows the agree and refuse buttons. Any other status shows a label: 1
            // reads 已同意 and every other value reads 已拒绝.
            val waiting = item.status == 0
            holder.setGone(R.id.tvApplyAgree, !waiting)
            holder.setGone(R.id.tvApplyRefuse, !waiting)
            holder.setGone(R.id.tvApplyStatus, waiting)
            holder.setText(R.id.tvApplyStatus, if (item.status == 1) "已同意" else "已拒绝")
        }
    }
}
