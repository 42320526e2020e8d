/*
 * Shows a bottom popup that lists the viewers who donated toward one wish gift, fetched from the
 * network ten at a time. onCreate binds the layout, wires the header buttons, builds the adapter
 * and requests page 1. Pull-to-refresh sets pageCount back to 1 and load-more increments it, and
 * both then call initData, which replaces the list for page 1 and appends for later pages.
 * wishGiftId, donorNumber and complete are read during onCreate, so callers set them before the
 * popup is shown, and the item listener must be set before any item is tapped.
 */
package com.zy.gamapp.ui.live.dialog

import adapters.DonorAdapter
import android.content.Context
import android.graphics.Color
import android.util.ArrayMap
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cy.yuetian.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.databinding.DialogLiveRoomDonorBinding
import com.zy.gamapp.model.responseBean.LiveWishGiftResponse
import com.zy.gamapp.network.HttpCallback
import com.zy.gamapp.network.NetUtils

class LiveRoomDonorListDialog(context: Context) : BottomPopupView(context) {

    /**
     * Assigned in onCreate, so any access before the popup is created throws.
     */
    lateinit var bind: DialogLiveRoomDonorBinding

    private var adapter: DonorAdapter? = null
    /**
     * Page of the most recent request; onFailure lowers it again so a failed page is requested
     * again on the next load-more.
     */
    var pageCount = 1
    var wishGiftId: String? = null
    /**
     * Read only once, in initView, so changing it after onCreate does not update the header text.
     */
    var donorNumber = 0
    /**
     * Copied into the adapter only in initList, so setComplete has an effect only when called
     * before onCreate.
     */
    private var complete = false
    private var rulerDialog: LiveWishRulerDialog? = null
    /**
     * Called with the donor's nickname first and userId second; tapping an item before setListener
     * has been called throws.
     */
    private lateinit var listener: (String, String) -> Unit

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_live_room_donor
    }

    fun initView() {
        bind.tvDonorNumber.text = "感谢${donorNumber}位观众助力"
        bind.ivFaq.setOnClickListener {
            showRuler()
        }
        bind.ivClose.setOnClickListener {
            dismiss()
        }
        
    }

    private fun showRuler() {
        // Stops repeated taps from stacking rule popups; a new instance is built only when the
        // previous one is not showing.
        if (rulerDialog?.isShow==true)
            return
        rulerDialog= LiveWishRulerDialog(context)
        val builder= XPopup.Builder(context).navigationBarColor(Color.BLACK)
        builder.asCustom(rulerDialog).show()

    }

    override fun onCreate() {
        super.onCreate()
        bind = DialogLiveRoomDonorBinding.bind(popupImplView)
        initView()
        initList()
        // Starts every newly created popup from the first page.
        pageCount = 1
        initData(pageCount)
    }

    private fun initList() {
        adapter = DonorAdapter().apply {
            setComplete(this@LiveRoomDonorListDialog.complete)
        }
        bind.rcvDonor.layoutManager = LinearLayoutManager(context,RecyclerView.VERTICAL,false)
        bind.rcvDonor.adapter = adapter
        // pageCount is incremented before the request, so after page 2 has loaded the next scroll
        // to the end asks for page 3.
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            pageCount++
            initData(pageCount)
        }
        bind.smartRefreshLayout.setOnRefreshListener {
            pageCount = 1
            initData(pageCount)
        }
        adapter?.setOnItemChildClickListener { ad, view, position ->
            val data = (ad.getItem(position) as LiveWishGiftResponse.WishDonor)
            val id= data.userId
            val nickName= data.nickName
            listener.invoke(nickName,id)
        }
    }

    fun initData(page:Int) {
        val params = ArrayMap<String, Any?>()
        params["wishGiftId"] = wishGiftId
        params["curPage"] = page
        params["pageSize"] = 10
        // The callback tests the captured page rather than pageCount, because pageCount may change
        // before the response arrives.
        NetUtils.postEmptyTyped(this,34,"liveReq", params, LiveWishGiftResponse::class.java, object :
            HttpCallback<LiveWishGiftResponse>() {
            override fun onSuccess(result: LiveWishGiftResponse) {
                val responseBean = result.responseBean
                val list = responseBean?.userList
                // Called on both success and failure so the refresh indicator always stops,
                // whichever page was requested.
                bind.smartRefreshLayout.finishRefresh()
                // The first page replaces the list, later pages are appended
                if (page==1){
                    // An empty or null first page clears the old items and shows a white-text
                    // empty view.
                    if (list.isNullOrEmpty()){
                        adapter?.setList(null)
                        val view=LayoutInflater.from(context).inflate(R.layout.item_list_null,null)
                        view.findViewById<TextView>(R.id.null_tv)!!.apply {
                            text="暂时没有观众帮你助力哦~"
                            setTextColor(Color.WHITE)
                        }
                        adapter?.setEmptyView(view)
                    }else{
                        adapter?.setList(list)
                    }
                }else{
                    // An empty later page means nothing is left to load, so load-more is ended.
                    if (list.isNullOrEmpty()){
                        adapter?.loadMoreModule?.loadMoreEnd(true)
                    }else{
                        adapter?.addData(list)
                        adapter?.loadMoreModule?.loadMoreComplete()
                    }
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                bind.smartRefreshLayout.finishRefresh()
                // Rolled back only if no refresh or later load changed pageCount meanwhile. For
                // example, if pageCount is 3 and page 3 fails, it becomes 2 and the next load-more
                // asks for 3 again; after a refresh has reset it to 1, it is left alone.
                if (page > 1) {
                    if (pageCount == page) pageCount--
                    adapter?.loadMoreModule?.loadMoreFail()
                }
                ToastUtil.toastLongMessage(msg)
            }

        })
    }

    fun setComplete(complete: Boolean) {
        this.complete = complete
    }

    fun setListener(listener: (String, String) -> Unit) {
        this.listener = listener
    }

}
