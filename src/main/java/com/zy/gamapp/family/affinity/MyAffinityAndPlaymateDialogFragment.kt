/*
 * Shows a bottom sheet whose pager holds two lists, each filled by its own im 198 request started
 * when the view is created. Replies land in the pages array, one mutable list per page.
 * notifyItemChanged on the pager then rebinds that page with a new row adapter over the same list.
 * Tapping a row hands it to open, which picks the next dialog by page. setIsFirst takes effect
 * only if called before the view is created, and the dismiss listener runs on every dismissal.
 */
package com.zy.gamapp.family.affinity

import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.ArrayMap
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tencent.liteav.login.UserInfo
import com.zy.gamapp.databinding.FragmentPlaymatePageBinding
import com.zy.gamapp.network.HttpCallback
import com.zy.gamapp.network.NetUtils
import com.zy.gamapp.network.model.responseBean.BaseResponse

/**
 * "我的亲密关系": two pages, my affinity relations and my playmates (the people I exchanged
 * gifts with, by intimacy), closest first. isFirst shows the hint on how a relation is made.
 * A relation opens its space, a playmate the offer to build a relation with them.
 */
class MyAffinityAndPlaymateDialogFragment : BottomSheetDialogFragment() {

    /**
     * One row from the server, parsed by Gson. relationId is used only when a relation-page row
     * opens its space. subType, when present, prefixes the name on either page.
     */
    class Relation(val userId: String?, val nickName: String?, val headImgUrl: String?, val closeNum: Double,
                   val relationId: Long?, val subType: Int?)
    class RelationList(val list: List<Relation>?)

    private var binding: FragmentPlaymatePageBinding? = null
    /**
     * Held only in this field, not in the arguments, so a fragment the system recreates starts
     * again with true.
     */
    private var isFirst = true
    private var dismissListener: (() -> Unit)? = null
    /**
     * Index 0 holds relations and index 1 playmates. The lists are created once and refilled in
     * place, so a row adapter bound to a list sees later replies.
     */
    private val pages = arrayOf(ArrayList<Relation>(), ArrayList<Relation>())

    fun setIsFirst(isFirst: Boolean): MyAffinityAndPlaymateDialogFragment {
        this.isFirst = isFirst
        return this
    }

    fun setDismissListener(listener: () -> Unit) {
        dismissListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentPlaymatePageBinding.inflate(inflater, container, false)
        binding = b
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = binding ?: return
        b.root.setBackgroundColor(Color.WHITE)
        b.tvAffinity.text = "亲密关系"
        b.tvPlaymate.text = "玩伴"
        // The hint is set up only for a first opening. The factory must be set before setText,
        // because TextSwitcher needs views to switch between.
        b.textSwitcher.visibility = if (isFirst) View.VISIBLE else View.GONE
        if (isFirst) {
            b.textSwitcher.setFactory { TextView(requireContext()) }
            b.textSwitcher.setText("互送礼物成为玩伴，送出信物邀请对方结为亲密关系")
        }
        b.tvFreeApply.visibility = View.GONE
        b.vpPlaymate.adapter = PagesAdapter()
        b.tvAffinity.setOnClickListener { b.vpPlaymate.currentItem = 0 }
        b.tvPlaymate.setOnClickListener { b.vpPlaymate.currentItem = 1 }
        // Both pages load at once and independently, so either reply may come first.
        load(0)
        load(1)
    }

    /** page 0 asks for type 1 (affinity relations), page 1 for type 2 (playmates). */
    private fun load(page: Int) {
        val params = ArrayMap<String, Any>()
        params["type"] = page + 1
        NetUtils.postImData(this, 198, "affinityList", params, BaseResponse::class.java, object : HttpCallback<BaseResponse<*>>() {
            override fun onSuccess(response: BaseResponse<*>) {
                val data = GsonUtils.fromJson(response.data, RelationList::class.java)
                // Clearing before adding makes a repeated load replace the page instead of
                // appending to it. A null body or list leaves the page empty.
                pages[page].clear()
                data?.list?.let { pages[page].addAll(it) }
                // Goes through binding, so a reply after onDestroyView still updates the list but
                // touches no view.
                binding?.vpPlaymate?.adapter?.notifyItemChanged(page)
            }

            override fun onFailure(code: Int, msg: String?) {
                // A failure empties the page too, so it shows its empty text instead of stale
                // rows.
                pages[page].clear()
                binding?.vpPlaymate?.adapter?.notifyItemChanged(page)
            }
        })
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the sheet does not hold its views after they are destroyed; late replies
        // check for null.
        binding = null
    }

    /** One list a page; an empty page says so. */
    private inner class PagesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * There are always two pages, one per entry in pages.
         */
        override fun getItemCount() = pages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val list = RecyclerView(parent.context)
            list.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            list.layoutManager = LinearLayoutManager(parent.context)
            return object : RecyclerView.ViewHolder(list) {}
        }

        /**
         * Each bind makes a new RowsAdapter over that page's list, with the page's empty text.
         * This is how notifyItemChanged brings new data on screen.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as RecyclerView).adapter = RowsAdapter(pages[position], if (position == 0) "还没有亲密关系" else "还没有玩伴") {
                open(position, it)
            }
        }
    }

    private fun open(page: Int, r: Relation) {
        val manager = requireActivity().supportFragmentManager
        // On the relation page, my own avatar and id go on the left as fromUserId, and the row's
        // person goes on the right as toUserId. An id that does not parse as a Long becomes 0.
        if (page == 0) {
            AffinityRelationSpaceDialogFragment.newInstance(
                r.relationId ?: 0, UserInfo.getInstance().avatar ?: "", r.headImgUrl ?: "",
                UserInfo.getInstance().userId?.toLongOrNull() ?: 0, r.userId?.toLongOrNull() ?: 0
            ).show(manager, "AffinityRelationSpaceDialogFragment")
        } else {
            // On the playmate page, this offers to build a relation with the person. The id passed
            // is null when theirs does not parse.
            PlaymateUpgradeIntroduceDialogFragment.newInstance(r.userId?.toLongOrNull(), r.nickName, r.headImgUrl, 0)
                .show(manager, "PlaymateUpgradeIntroduceDialogFragment")
        }
    }

    private class RowsAdapter(val rows: List<Relation>, val empty: String, val onClick: (Relation) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * There is at least one row, so an empty page still has a row for its empty text.
         */
        override fun getItemCount() = maxOf(rows.size, 1)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val row = LinearLayout(parent.context)
            row.orientation = LinearLayout.HORIZONTAL
            row.gravity = Gravity.CENTER_VERTICAL
            row.setPadding(32, 16, 32, 16)
            // The head is 96 by 96 raw pixels, like the padding values here, not dp.
            row.addView(ImageView(parent.context), LinearLayout.LayoutParams(96, 96))
            val name = TextView(parent.context)
            name.setTextColor(Color.parseColor("#333333"))
            name.setPadding(24, 0, 0, 0)
            row.addView(name)
            return object : RecyclerView.ViewHolder(row) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as LinearLayout
            val head = row.getChildAt(0) as ImageView
            val name = row.getChildAt(1) as TextView
            // The single row of an empty page hides the head and shows only the text; no click
            // listener is set for it.
            if (rows.isEmpty()) {
                head.visibility = View.GONE
                name.text = empty
                return
            }
            val r = rows[position]
            head.visibility = View.VISIBLE
            Glide.with(head).load(r.headImgUrl).apply(RequestOptions.circleCropTransform()).into(head)
            // For example, subType 2, nickName A and closeNum 5.5 read "CP  A  亲密度 5.5". Without a
            // subType, the line starts with the name, and a whole closeNum such as 12 prints as
            // 12.0.
            name.text = (r.subType?.let { AffinityUtils.getAffinityText(it) + "  " } ?: "") + "${r.nickName ?: ""}  亲密度 ${r.closeNum}"
            row.setOnClickListener { onClick(r) }
        }
    }

    companion object {
        fun newInstance(): MyAffinityAndPlaymateDialogFragment = MyAffinityAndPlaymateDialogFragment()
    }
}
