/*
 * Shows one red packet's details from a JSON body passed in the intent: a header with creator,
 * greeting, amount and status, above a paged list of snatch records. onCreate parses the body into
 * redPacketInfo before the base class sets up. initView builds the header and list and fills the
 * header from that body. initData starts the first request. loadRedPacketDetail and appendRecords
 * share pageIndex: the first page also rebinds the header from server data, and each full page
 * moves pageIndex on so the next load-more call fetches the following page.
 */
package com.zy.gamapp.redpackage

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cy.yuetian.R
import com.gyf.immersionbar.ImmersionBar
import com.zy.gamlib.base.ktx.imageUrlDp30
import com.zy.gamlib.base.ktx.setThrottleClickListener
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.modules.message.RedPacketMsgBody
import com.zy.gamapp.base.BaseMvvmActivity
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.base.toJson
import com.zy.gamapp.databinding.RlActRedpacketDetailBinding
import com.zy.gamapp.databinding.RlItemRedpacketDetailHeaderBinding
import com.zy.gamapp.family.Record
import com.zy.gamapp.family.RedPacket0
import com.zy.gamapp.family.RedpackDetail
import com.zy.gamapp.family.Router
import com.zy.gamapp.network.model.GamResponse
import com.zy.gamapp.utils.GlideImageLoader
import kotlin.properties.Delegates

class RedPacketDetailActivity : BaseMvvmActivity<RlActRedpacketDetailBinding, RedPacketViewModel>() {

    companion object {
        val TAG = RedPacketDetailActivity::class.java.simpleName
    }


    private var familyId = 0

    private var headerHeight = 0

    private var recyclerView: RecyclerView? = null

    private val viewModelLazy = viewModels<RedPacketViewModel>()
    /**
     * Delegates.notNull throws IllegalStateException if read before initView assigns it from
     * redPacketInfo.id.
     */
    private var redPacketId: Int by Delegates.notNull()


    //已领取
    private var statisticsView: TextView? = null


    /**
     * One-based page number sent with the next request; only appendRecords advances it, and the
     * value 1 marks the first load for header binding, error and empty-state handling.
     */
    private var pageIndex = 1
    /**
     * Assigned in onCreate before super.onCreate, so everything after that can read it.
     */
    private lateinit var redPacketInfo: RedPacketMsgBody

    private lateinit var adapter: BaseQuickAdapter<Record, BaseViewHolder>
    /**
     * Selects the group or private wording of the statistics strings in bindRedPacketInfo.
     */
    private var isGroupChat = true


    private lateinit var headerBinding: RlItemRedpacketDetailHeaderBinding
    private lateinit var headerView: View

    /**
     * Requests page pageIndex for redPacketId. Failures or non-zero result codes show the error
     * state only on the first page; on later pages only the base observer's onFailure handling
     * runs.
     */
    private fun loadRedPacketDetail() {
        viewModel.getRedPacketDetail(redPacketId, pageIndex,
            object : ResponseObserver<RedpackDetail>(this) {

                override fun onFailure(code: Int, msg: String) {
                    super.onFailure(code, msg)
                    if (pageIndex == 1) {
                        showError(msg)
                    }
                }

                override fun onSuccessful(response: GamResponse<RedpackDetail>) {
                    if (response.resultCode == 0) {
                        if (pageIndex == 1) {
                            // With resultCode 0, a null data or redPacketDetail makes this !!
                            // throw a NullPointerException.
                            bindPacketHeader(response.data?.redPacketDetail!!)
                        }
                        // Records are appended for every page, the first included, after the
                        // header is bound.
                        appendRecords(response.data?.redPacketDetail!!.records)
                    } else {
                        if (pageIndex == 1) {
                            showError(response.resultInfo ?: "")
                        }
                    }
                }
            })
    }

    /**
     * Replaces the numeric amount with a status text at a larger size, hiding the money container
     * and showing the spacer instead.
     */
    private fun showMoneyDiamond(text: String) {
        headerBinding.moneyDiamond.text = text
        headerBinding.moneyDiamond.textSize = 24f
        headerBinding.space.visibility = View.VISIBLE
        headerBinding.moneyContainer.visibility = View.GONE
    }

    /**
     * The caller's own record wins over status, so a status-3 packet the user already took still
     * shows the taken amount. That amount is also written back into redPacketInfo.snatchedAmount.
     */
    private fun bindPacketHeader(redPacketDetail: RedPacket0) {
        when {
            redPacketDetail.myRecord != null -> {
                redPacketInfo.snatchedAmount = redPacketDetail.myRecord.amount
                headerBinding.money.text = redPacketDetail.myRecord.amount.toString()
            }

            redPacketDetail.status == 3 -> {
                showMoneyDiamond("已过期")
            }

            redPacketDetail.status == 1 -> {
                showMoneyDiamond("未领取")
            }

            redPacketDetail.status == 2 -> {
                showMoneyDiamond("手慢了，该红包已抢完")
            }

            else -> {
            }
        }

        // The expire action appears only to the packet's creator, and only while status is neither
        // 2 nor 3.
        if (redPacketDetail.status != 2 && redPacketDetail.status != 3 && redPacketDetail.userId == UserInfo.getInstance().userId) {
            headerBinding.expireAction.visibility = View.VISIBLE
        }

        // E.g. totalCount 10, remainingCount 4, amount 100, balance 30 gives
        // "已领取6/10个，总共70/100绵币".
        headerBinding.statisticsTV.text = "已领取${redPacketDetail.totalCount - redPacketDetail.remainingCount}/${redPacketDetail.totalCount}个，总共${redPacketDetail.amount - redPacketDetail.balance}/${redPacketDetail.amount}绵币"

        val message = redPacketDetail.message
        // Overwrites the greeting set earlier from the intent body with the server's, falling back
        // to the default string when empty.
        headerBinding.message.text =
            if (message.isNullOrEmpty()) getString(R.string.rl_red_packet_words_default) else redPacketDetail.message

        headerBinding.line.visibility = View.VISIBLE
        headerBinding.statisticsTV.visibility = View.VISIBLE
    }

    /**
     * Fills the header from the intent body, so it shows content before the network reply arrives.
     * Mystery packets hide the creator's name and avatar.
     */
    private fun bindRedPacketInfo(redPacketInfo: RedPacketMsgBody) {
        LogUtils.d(TAG, "setCheckRedPacketResult ${redPacketInfo.toJson()}")
        // 头像和昵称
        val isMystery = redPacketInfo.isMystery()
        if (isMystery) {
            headerBinding.userName.text = "神秘人的红包"
            GlideImageLoader.loadNoTransform(
                this,
                R.drawable.ic_mystery,
                headerBinding.avatar
            )
        } else {
            headerBinding.userName.text = getString(
                R.string.rl_red_packet_nick_suffix,
                redPacketInfo.redPacketCreatorName ?: ""
            )
            GlideImageLoader.loadNoTransform(
                this,
                imageUrlDp30(redPacketInfo.redPacketCreatorAvatar),
                headerBinding.avatar
            )
        }

        // 祝福语
        val message = redPacketInfo.message
        headerBinding.message.text =
            if (message.isNullOrEmpty()) getString(R.string.rl_red_packet_words_default) else message

        // 已领取...
        val remainingCount = redPacketInfo.remainingCount
        // Branches are tried in order. With totalCount 0, remainingCount 0 takes the first branch.
        // With totalCount 5 and remainingCount 2 the range branch shows 3 taken. A count outside
        // 0..totalCount leaves the text unchanged.
        when (remainingCount) {
            0 -> {
                //领完了
                if (isGroupChat) {
                    statisticsView?.text = getString(
                        R.string.rl_red_packet_detail_statistics_not_snatch_group,
                        redPacketInfo.totalCount, redPacketInfo.amount.toString(),
                    )
                } else {
                    statisticsView?.text = getString(
                        R.string.rl_red_packet_detail_statistics_not_snatch,
                        redPacketInfo.totalCount, redPacketInfo.amount.toString(),
                    )
                    showEmptyState()
                }

            }

            redPacketInfo.totalCount -> {
                //一个都没有领取,
                if (isGroupChat) {
                    statisticsView?.text = getString(
                        R.string.rl_red_packet_detail_statistics_all_snatched_group,
                        redPacketInfo.totalCount, redPacketInfo.amount.toString(),
                    )
                } else {
                    statisticsView?.text = getString(
                        R.string.rl_red_packet_detail_statistics_all_snatched,
                        redPacketInfo.totalCount, redPacketInfo.amount.toString(),
                    )
                }
            }

            in 0..redPacketInfo.totalCount -> {
                statisticsView?.text = getString(
                    R.string.rl_red_packet_detail_statistics_snatching,
                    redPacketInfo.totalCount, redPacketInfo.amount.toString(),
                    redPacketInfo.totalCount - redPacketInfo.remainingCount

                )
            }
        }
    }


    /**
     * A null list returns without touching load-more state. The page size is taken as 20: fewer
     * records ends loading, and a full page completes the load and advances pageIndex. E.g. 20
     * records on page 1 set pageIndex to 2; 7 records on page 2 end loading with pageIndex still
     * 2.
     */
    private fun appendRecords(records: List<Record>?) {

        //no data!!!

        records ?: run {
            return
        }

        if (records.isEmpty() && pageIndex == 1) {
            showEmptyState()
        }

        // Drops existing entries that are equal to incoming ones before adding, so a page fetched
        // again is not listed twice; this depends on Record's equals.
        adapter.data.removeAll(records)
        adapter.addData(records)

        if (records.size < 20) {
            adapter.loadMoreModule.loadMoreEnd(true)
        } else {
            adapter.loadMoreModule.loadMoreComplete()
            if (pageIndex == 1) {
                // Load more is switched on only once a full first page has arrived.
                adapter.loadMoreModule.isEnableLoadMore = true
            }
            pageIndex++
        }

    }

    override fun initData() {
        super.initData()
        // Shows the amount carried in the intent until bindPacketHeader may replace it with the
        // server's record.
        headerBinding.money.text = redPacketInfo.snatchedAmount.toString()
        loadRedPacketDetail()
    }

    /**
     * Relies on redPacketInfo already being parsed in onCreate.
     */
    override fun initView() {

        LogUtils.e("redPacketInfo:" + redPacketInfo.toJson())

        familyId = redPacketInfo.familyId

        redPacketId = redPacketInfo.id

        binding.back.setThrottleClickListener { onBackPressed() }

        headerBinding = RlItemRedpacketDetailHeaderBinding.inflate(layoutInflater)
        // 获取头部 ViewHolder 高度
        val view = headerBinding.root
        // An UNSPECIFIED measure gives the header's natural height before any layout pass.
        val measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(measureSpec, measureSpec)
        headerHeight = view.measuredHeight
        headerView = view

        view.requireViewById<AppCompatTextView>(R.id.moneyUnit).text = "绵币"
        recyclerView = findViewById(R.id.rl_red_packet_detail_snatched_list)


        adapter = RedPacketSnatchedAdapter().apply {

            addHeaderView(headerView)
            // Scrolling near the end calls loadRedPacketDetail with the current pageIndex.
            loadMoreModule.isAutoLoadMore = true
            loadMoreModule.setOnLoadMoreListener {
                loadRedPacketDetail()
            }
        }

        val linearLayoutManager = LinearLayoutManager(this)
        recyclerView?.layoutManager = linearLayoutManager
        recyclerView?.adapter = adapter
        onDataReady()

        bindRedPacketInfo(redPacketInfo)

        adapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                R.id.rl_red_packet_detail_snatched_list_item_avatar -> {
                    // Records flagged hideMyself do not open the user's profile.
                    if (!adapter.data[position].hideMyself) {
                        Router.jumpToUserProfile(adapter.data[position].userId)
                    }
                }
            }

        }
    }

    private fun onDataReady() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // If fromJson yields null, the !! throws and the activity cannot start.
        redPacketInfo = GsonUtils.fromJson(
            intent.getStringExtra("redpacketinfo"),
            RedPacketMsgBody::class.java
        )!!
        super.onCreate(savedInstanceState)
    }

    override fun setStatusBar() {
        super.setStatusBar()
        // Red status bar with light icons over a black navigation bar whose icon shade follows
        // dark mode.
        ImmersionBar.with(this)
            .fitsSystemWindows(true)
            .autoNavigationBarDarkModeEnable(true)
            .navigationBarColor(R.color.base_black)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.base_red_ff4333)
            .init()
    }

    private fun showEmptyState() {
        // Empty and error views both go through stateLayout in the activity binding.
        binding.stateLayout.showEmpty()
    }

    private fun showError(msg: String) {
        binding.stateLayout.showError(msg)
    }

    override val viewModel: RedPacketViewModel
        get() = viewModelLazy.value

}
