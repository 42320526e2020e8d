/*
 * Bottom sheet shown after a broadcast ends, listing the audience so the host can pick people to
 * thank, up to a per-show quota. setData, setLiveId and setListener are meant to be called before
 * the popup is created, since onCreate builds the adapter, binds the stored response and wires the
 * buttons. checkedCount and thankCount are shared by bindData, the select-all toggle and the
 * per-item click handler, and each change rewrites the counter label. submitThanks joins the
 * checked user ids, posts them with the live id, and on success calls the listener and dismisses.
 */
package com.zy.gamapp.ui.live.dialog

import adapters.ThankAudienceAdapter
import android.content.Context
import android.util.ArrayMap
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.functions.Function0
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.cy.yuetian.R
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.base.ThrottledClickListener
import com.zy.gamapp.databinding.DialogLiveOverThankListBinding
import com.zy.gamapp.network.HttpCallback
import com.zy.gamapp.network.NetUtils
import com.zy.gamapp.network.model.responseBean.BaseResponse
import com.zy.gamapp.ui.home.details.NewUserDetailActivity
import com.zy.gamapp.ui.live.bean.LiveThankResponse

/**
 * describe: 下播后，观众列表
 */
class LiveOverThankListDialog(context: Context) : BottomPopupView(context) {
    lateinit var bind: DialogLiveOverThankListBinding
    private var adapter: ThankAudienceAdapter? = null
    private var liveId: String? = null
    private var response: LiveThankResponse? = null
    /**
     * Count of rows marked checked; compared with thankCount to stop selection past the quota.
     */
    private var checkedCount = 0//选中感谢的人

    /**
     * Quota from the response's thankCnt; zero hides the select-all control.
     */
    private var thankCount: Int = 0//最多感谢人数
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_live_over_thank_list
    }

    override fun onCreate() {
        super.onCreate()
        bind = DialogLiveOverThankListBinding.bind(popupImplView)
        initAdapter()

        // The response is bound only if setData ran before creation; a later setData does not
        // refresh the list.
        response?.let {
            bindData(it)
        }

        // Only the thank button goes through ThrottledClickListener; the select-all control reacts
        // to every tap.
        bind.btnThank.setOnClickListener(ThrottledClickListener { view: View -> onThankClick(this@LiveOverThankListDialog, view) })
        bind.checkAll.setOnClickListener { view: View -> onCheckAllClick(this@LiveOverThankListDialog, view) }

        // Also sets the label when no response was bound, showing 0 out of 0.
        bind.tvCheckNumber.text = "本场感谢机会(${checkedCount}/$thankCount)"
    }

    fun initAdapter() {
        adapter = ThankAudienceAdapter()

        bind.rcvAudience.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        bind.rcvAudience.adapter = adapter

        // Routes child clicks to the companion handler together with the concrete adapter, because
        // the callback's adapter parameter is star-projected.
        adapter?.setOnItemChildClickListener { a: BaseQuickAdapter<*, *>, view: View, position: Int ->
            onItemChildClick(adapter!!, this@LiveOverThankListDialog, a, view, position)
        }
    }

    /**
     * Select-all toggle state, flipped by onCheckAllClick and also set by single-item clicks when
     * the count reaches the quota or drops below it.
     */
    private var allChecked = false
    fun bindData(response: LiveThankResponse) {
        thankCount = response.thankCnt
        if (thankCount == 0) {
            bind.checkAll.visibility = View.GONE
        }
        val list = response.list //全部观众
        if (!list.isNullOrEmpty()) {
            adapter?.setList(list)

            val size: Int = list.size
            var realThankCount = 0
            // Counts viewers not yet thanked (isSend false), and as soon as that count exceeds
            // thankCount, select-all is hidden. Example: with a quota of 2, three unsent viewers
            // hide it at the third, while two keep it visible.
            for (i in 0..<size) {
                if (!list[i].isSend) {
                    realThankCount++
                }
                if (list[i].isCheck) {
                    checkedCount++
                }
                // 可感谢的观众多于感谢机会时隐藏全选
                if (realThankCount > thankCount) {
                    bind.checkAll.visibility = View.GONE
                    break
                }
            }
            // Recounts checked rows over the whole list, replacing whatever the loop added before
            // a possible early break.
            checkedCount = list.count { it.isCheck }
        } else {
            adapter?.setEmptyView(R.layout.item_list_null)
        }
        bind.tvCheckNumber.text = "本场感谢机会(${checkedCount}/$thankCount)"
    }

    /**
     * 全选
     */
    fun selectAll() {
        // Already at or past the quota: only switch the control to its selected look, leaving the
        // rows alone.
        if (checkedCount >= thankCount) {
            bind.tvCheck.text = "取消全选"
            bind.ivCheck.setImageResource(R.mipmap.ic_hobby_selected)
            return
        }
        if (adapter != null) {
            val size: Int = adapter!!.data.size
            // Walks in list order, checking unsent, unchecked viewers until the quota is met.
            // Example: quota 3, list [sent, checked, unchecked, unchecked, unchecked], count 1:
            // index 2 gives 2, index 3 gives 3, index 4 breaks.
            for (i in 0..<size) {
                if (checkedCount == thankCount) {
                    break
                }
                val audience = adapter?.data?.get(i)
                if (audience?.isSend == true || audience?.isCheck == true) {
                    continue
                }
                adapter?.getItem(i)?.isCheck = true
                checkedCount++
            }
            // A full refresh, since several rows may have changed.
            adapter?.notifyDataSetChanged()
            bind.tvCheckNumber.text = "本场感谢机会(${checkedCount}/$thankCount)"
        }
        bind.tvCheck.text = "取消全选"
        bind.ivCheck.setImageResource(R.mipmap.ic_hobby_selected)
    }

    /**
     * 取消全选
     */
    fun deselectAll() {
        if (adapter != null) {
            val size: Int = adapter!!.data.size
            for (i in 0..<size) {
                val audience = adapter?.data?.get(i)
                // Sent rows are left as they are and unchecked rows are skipped; every other row
                // is cleared.
                if (audience?.isSend == true || audience?.isCheck == false) {
                    continue
                }
                adapter?.getItem(i)?.isCheck = false
            }
            // The count is zeroed outright rather than decremented per row.
            checkedCount = 0
            adapter?.notifyDataSetChanged()
            bind.tvCheckNumber.text = "本场感谢机会(${checkedCount}/$thankCount)"
        }
        bind.tvCheck.text = "全选"
        bind.ivCheck.setImageResource(R.mipmap.ic_hobby_unselected)
    }

    fun submitThanks() {
        if (adapter != null) {
            val size: Int = adapter!!.data.size
            // Builds a comma-joined id list, e.g. checked ids 5 and 9 give "5,9,", which is
            // trimmed below to "5,9". With nothing checked it stays empty and is still posted.
            var checkedUserIds = ""
            for (i in 0..<size) {
                val audience = adapter?.data?.get(i)
                if (audience?.isCheck == true) {
                    checkedUserIds += audience.userId.toString() + ","
                }
            }
            if (checkedUserIds.endsWith(",")) {
                checkedUserIds = checkedUserIds.substring(0, checkedUserIds.length - 1)
            }
            val map: MutableMap<String, Any?> = ArrayMap()
            map["liveId"] = liveId
            map["userIds"] = checkedUserIds
            //下播后感谢
            NetUtils.postEmptyResponse(this, 42, "requestParam", map,
                object : HttpCallback<BaseResponse<*>>() {
                    override fun onSuccess(response: BaseResponse<*>) {
                        ToastUtil.toastLongMessage("私信感谢已发送")
                        listener.invoke()
                        dismiss()
                    }

                    // On failure the dialog stays open and shows the server's message.
                    override fun onFailure(code: Int, message: String) {
                        ToastUtil.toastLongMessage(message)
                    }
                })
        }
    }

    private lateinit var listener: Function0<Unit>
    override fun dismiss() {
        super.dismiss()
    }

    fun setData(response: LiveThankResponse?) {
        this.response = response
    }

    fun setListener(listener: Function0<Unit>) {
        this.listener = listener
    }

    fun setLiveId(liveId: String) {
        this.liveId = liveId
    }

    companion object {
        private fun onItemChildClick(
            thankAdapter: ThankAudienceAdapter,
            dialog: LiveOverThankListDialog,
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int
        ) {
            // The row is fetched once by position and serves both click branches.
            val item = thankAdapter.getItem(position)

            if (view.id == R.id.ivCheck) {
                // Rows already thanked cannot be toggled.
                if (item.isSend) {
                    ToastUtil.toastLongMessage("今日已经感谢过了")
                    return
                }

                // Unchecking is always allowed and, since the count falls below the quota, resets
                // the select-all control.
                if (item.isCheck) {
                    thankAdapter.getItem(position).isCheck = false
                    thankAdapter.notifyItemChanged(position, "check")
                    dialog.checkedCount--
                    dialog.bind.tvCheck.text = "全选"
                    dialog.allChecked = false
                    dialog.bind.ivCheck.setImageResource(R.mipmap.ic_hobby_unselected)
                } else if (dialog.checkedCount == dialog.thankCount) {
                    ToastUtil.toastLongMessage("本场直播仅有${dialog.thankCount}次感谢机会")
                    return
                } else {
                    thankAdapter.getItem(position).isCheck = true
                    thankAdapter.notifyItemChanged(position, "check")
                    dialog.checkedCount++
                    if (dialog.checkedCount == dialog.thankCount) {
                        dialog.bind.tvCheck.text = "取消全选"
                        dialog.allChecked = true
                        dialog.bind.ivCheck.setImageResource(R.mipmap.ic_hobby_selected)
                    }
                }
                dialog.bind.tvCheckNumber.text = "本场感谢机会(${dialog.checkedCount}/${dialog.thankCount})"
            } else if (view.id == R.id.ivHead) {
                // Viewers with a hidden identity cannot open the profile screen.
                if (item.isHideMyself) {
                    ToastUtils.showShort("无法查看神秘人身份信息！")
                    return
                }
                NewUserDetailActivity.launchFromOther(dialog.context, item.userId.toLong())
            }
        }

        private fun onCheckAllClick(dialog: LiveOverThankListDialog, v: View?) {
            // The state is flipped first, so the branch acts on the new value: the first tap
            // selects, the next one clears.
            dialog.allChecked = !dialog.allChecked
            if (dialog.allChecked) {
                dialog.selectAll()
            } else {
                dialog.deselectAll()
            }
        }

        private fun onThankClick(dialog: LiveOverThankListDialog, v: View?) {
            dialog.submitThanks()
        }
    }
}
