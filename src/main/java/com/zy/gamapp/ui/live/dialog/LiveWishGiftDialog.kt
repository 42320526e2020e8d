/*
 * Bottom sheet for a live room's wish gifts. It loads the wish list from the server, shows the
 * wishes as slots in a horizontal list, and lets the anchor fill, retitle, clear and publish them,
 * while others can open a slot's donor list or pick its gift. settingType picks the mode: 1 and 2
 * are editing modes that pad the list to three slots, 3 is the anchor's view of a running wish
 * with a setting button that switches to 2, and 0 or any other value hides both publish and
 * setting. Child popups feed edits back through addGiftWish and setThankContentOf, which change
 * adapter entries in place. publishWish sends the slots back and reports the outcome through
 * callBack.
 */
package com.zy.gamapp.ui.live.dialog

import adapters.WishGiftAdapter
import android.content.Context
import android.graphics.Color
import android.util.ArrayMap
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.live.LiveNavigator
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.LogUtils
import com.cy.yuetian.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.enums.PopupStatus
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.utils.CountDownTimerHelper
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.databinding.DialogLiveWishGiftBinding
import com.zy.gamapp.dialogs.BaseXpopup
import com.zy.gamapp.dialogs.TextInputDialog
import com.zy.gamapp.model.responseBean.GiftListBean
import com.zy.gamapp.model.responseBean.LiveWishGiftResponse
import com.zy.gamapp.model.responseBean.LiveWishGiftResponse.LiveWishGiftRecordDto
import com.zy.gamapp.network.HttpCallback
import com.zy.gamapp.network.NetUtils
import com.zy.gamapp.network.model.responseBean.BaseResponse

class LiveWishGiftDialog(context: Context) : BottomPopupView(context) {
    private lateinit var binding: DialogLiveWishGiftBinding
    /**
     * Passed to the adapter when it is built and again on the setting click; applyWishData also
     * uses it to move an anchor with a running wish into mode 3.
     */
    private var anchor: Boolean = false
    /**
     * Read by onCreate, so set it before the popup is shown; later changes must also be pushed to
     * the adapter, as the setting click and applyWishData do.
     */
    var settingType = 0
    private var wishAdapter: WishGiftAdapter? = null
    /**
     * These child popup references let each show method skip a second open while one is visible,
     * and let dismissDialogs close whichever are showing.
     */
    private var giftPanelDialog: LiveWishGiftPanelDialog? = null
    private var donorListDialog: LiveRoomDonorListDialog? = null
    private var rulerDialog: LiveWishRulerDialog? = null
    private var textInputDialog: TextInputDialog? = null
    private var deleteDialog: com.zy.gamapp.dialogs.BaseXpopup? = null
    var callBack: WishCallback? = null
    /**
     * Sent as anchorUserId when the wish list is requested, even when null.
     */
    var anchorUserid: String? = null
    /**
     * Only the published list from wishRecord is kept here, never initWishRecord;
     * WishPublishCallback uses it to tell "never published" from "all closed".
     */
    private var wishRecordList: List<LiveWishGiftRecordDto>? = null

    /**
     * Host hooks: the publish result, a gift picked from a slot (with the type value in the giftId
     * argument) and a donor picked from the donor list.
     */
    interface WishCallback {
        fun onWishPublishStateChanged(published: Boolean)
        fun onGiftChosen(gift: com.zy.gamapp.model.responseBean.GiftListBean, giftId: Int)
        fun onDonorSelected(name: String, userId: String)
    }

    override fun onCreate() {
        super.onCreate()
        binding = DialogLiveWishGiftBinding.bind(popupImplView)
        // Applies the visibility for the mode set before showing; applyWishData may switch it
        // again once the server answers.
        updateViewsForType(settingType)
        initListener()
        loadWishList()
        setupRecyclerView()
    }

    private fun setupRecyclerView() {
        wishAdapter = WishGiftAdapter()
        wishAdapter?.setAnchor(anchor)
        wishAdapter?.setSettingType(settingType)
        binding.rcvWish.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rcvWish.adapter = wishAdapter

        wishAdapter?.setOnItemChildClickListener { adapter, view, position ->
            val wishItem = wishAdapter!!.getItem(position)
            when (view.id) {
                R.id.tvAddTitle -> {
                    showTextInput(position, "")
                }
                R.id.flAdd -> {
                    showGiftPanel(position, wishItem.thankContent)
                }
                R.id.ivDelete -> {
                    showDeleteConfirm(wishItem, position)
                }
                R.id.btnDonor -> {
                    selectWishGift(wishItem, 1)
                }
                R.id.itemView -> {
                    // The donor list opens only in the read-only and anchor-view modes; editing
                    // modes ignore taps on the item body.
                    if (settingType == 3 || settingType == 0) {
                        // The division runs before toFloat, so for Int counts it is whole-number
                        // division: 7 of 10 gives 0 and false, 10 of 10 gives 1 and true, 25 of 10
                        // gives 2 and true.
                        val isReach100 = (wishItem.usedNum / wishItem.initNum).toFloat() >= 1f
                        showDonorList(wishItem.id.toString(), wishItem.peopleCnt, isReach100)
                    }
                }
                R.id.tvTitle -> {
                    showTextInput(position, wishItem.thankContent)
                }
                else -> {
                    LogUtils.v("不满足条件")
                }
            }
        }
    }

    private fun initListener() {
        binding.ivFaq.setOnClickListener { showRulerDialog() }
        binding.tvPublish.setOnClickListener { publishWish() }
        binding.tvSetting.setOnClickListener {
            // Moving to mode 2 turns the anchor's running wish view into an editor; the padding
            // below gives at least three slots to fill.
            settingType = 2
            wishAdapter?.setSettingType(settingType)
            wishAdapter?.setAnchor(anchor)
            val currentCount = wishAdapter?.data?.size ?: 0
            // With two wishes shown, i runs over 2 only, adding one empty entry; with three or
            // more nothing is added.
            for (i in currentCount until 3) {
                wishAdapter?.addData(LiveWishGiftRecordDto())
            }
            wishAdapter?.notifyDataSetChanged()
            updateSettingViews()
        }
    }

    fun setAnchor(anchor: Boolean) {
        this.anchor = anchor
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_live_wish_gift

    /**
     * After the base dismiss, the status is set to Dismiss right away.
     */
    override fun dismiss() {
        super.dismiss()
        popupStatus = PopupStatus.Dismiss
    }

    private fun updateViewsForType(type: Int) {
        when (type) {
            1 -> {
                binding.tvSetting.visibility = View.GONE
                binding.textView1.visibility = View.GONE
                binding.countdownTv.visibility = View.INVISIBLE
                binding.tvPublish.visibility = View.VISIBLE
                binding.tvDescription.visibility = View.VISIBLE
            }
            2 -> {
                binding.tvSetting.visibility = View.GONE
                binding.textView1.visibility = View.GONE
                binding.countdownTv.visibility = View.VISIBLE
                binding.tvPublish.visibility = View.VISIBLE
                binding.tvDescription.visibility = View.GONE
            }
            3 -> {
                binding.tvSetting.visibility = View.VISIBLE
                binding.textView1.visibility = View.VISIBLE
                binding.countdownTv.visibility = View.VISIBLE
                binding.tvPublish.visibility = View.GONE
                binding.tvDescription.visibility = View.GONE
            }
            else -> {
                binding.tvSetting.visibility = View.GONE
                binding.textView1.visibility = View.GONE
                binding.countdownTv.visibility = View.VISIBLE
                binding.tvPublish.visibility = View.GONE
                binding.tvDescription.visibility = View.GONE
            }
        }
    }

    private fun loadWishList() {
        val params: ArrayMap<String, Any?> = ArrayMap()
        params["anchorUserId"] = anchorUserid
        // Request code 33 on the liveReq channel fetches the wish state; errors only show a toast,
        // so the list stays as it was.
        NetUtils.postEmptyTyped<LiveWishGiftResponse>(this, 33, "liveReq", params, LiveWishGiftResponse::class.java, object : HttpCallback<LiveWishGiftResponse>() {
            override fun onSuccess(responseData: LiveWishGiftResponse?) {
                if (responseData != null) {
                    // The wish data sits in the nested responseBean, not in the outer response.
                    applyWishData(responseData.responseBean)
                }
            }

            override fun onFailure(errorType: Int, errorDetail: String) {
                ToastUtil.toastLongMessage(errorDetail)
            }
        })
    }

    /**
     * The third argument is the slot index: showGiftPanel passes the tapped position here.
     */
    fun addGiftWish(gift: com.zy.gamapp.model.responseBean.GiftListBean?, initNum: Int, giftId: Int, thankContent: String?) {
        if (gift == null) return
        val adapter = wishAdapter ?: return

        // Every slot is checked, including the one being replaced, so choosing the same gift again
        // for the same slot is also refused.
        for (i in adapter.data.indices) {
            if (adapter.data[i].giftId == gift.id) {
                ToastUtil.toastShortMessage("不能设置相同的心愿")
                return
            }
        }

        val wishRecord = LiveWishGiftRecordDto()
        wishRecord.giftId = gift.id
        wishRecord.giftDiamond = gift.diamond
        wishRecord.giftTitle = gift.title
        wishRecord.giftStaticImgUrl = gift.staticImgUrl
        wishRecord.userId = UserInfo.getInstance().userId
        wishRecord.initNum = initNum
        wishRecord.usedNum = 0
        wishRecord.thankContent = thankContent
        // Used as the index for setData, so the new record replaces the slot at that position
        // instead of being appended.
        adapter.setData(giftId, wishRecord)
    }

    private fun startCountdown(responseData: LiveWishGiftResponse) {
        if (responseData.wishRecord == null) return
        CountDownTimerHelper.getCountDownTimer()
                .setCountDownInterval(1000)
                .setMillisInFuture(responseData.wishRecord.distanceTime * 1000)
                .setTickDelegate { millisUntilFinished -> binding.countdownTv.text = "距离心愿结束还剩 " + DateTimeUtil.getDatePoor(millisUntilFinished) }
                .setFinishDelegate { binding.countdownTv.text = "心愿礼物已完成" }
                .start()
    }

    private fun applyWishData(responseData: LiveWishGiftResponse?) {
        if (responseData == null) return
        var startAddIndex = 0
        // A flag of 1 hides the publish button even in editing modes.
        if (responseData.wishGiftSetFlag == 1) {
            binding.tvPublish.visibility = View.GONE
        }

        // A published wish list wins over the initial template; startAddIndex is set to its size
        // so padding only fills the remaining slots.
        if (responseData.wishRecord != null && responseData.wishRecord.liveWishGiftRecordList != null) {
            if (anchor) {
                settingType = 3
                updateViewsForType(settingType)
                wishAdapter?.setSettingType(settingType)
            }
            wishRecordList = responseData.wishRecord.liveWishGiftRecordList
            wishAdapter?.setList(responseData.wishRecord.liveWishGiftRecordList)
            startAddIndex = responseData.wishRecord.liveWishGiftRecordList.size
            wishAdapter?.notifyDataSetChanged()
        } else if (responseData.initWishRecord != null && responseData.initWishRecord.liveWishGiftRecordList != null) {
            wishAdapter?.setList(responseData.initWishRecord.liveWishGiftRecordList)
            startAddIndex = responseData.initWishRecord.liveWishGiftRecordList.size
        }

        // Fill up to three slots with empty entries while editing
        if (settingType == 1 || settingType == 2) {
            // With one record shown, two empty slots are added; with none, three.
            for (i in startAddIndex until 3) {
                wishAdapter?.addData(LiveWishGiftRecordDto())
            }
        }

        // Mode 1 shows no countdown; every other mode starts one, and startCountdown returns at
        // once when there is no published wish record.
        if (settingType != 1) {
            startCountdown(responseData)
        }
    }

    private fun showInfoPopup(content: String, title: String) {
        val dialog = com.zy.gamapp.dialogs.BaseXpopup(context)
        dialog.setContent(content)
        dialog.setTitle(title)
        dialog.setCancelText("知道了")
        dialog.setContentColor(Color.parseColor("#A6000000"))
        dialog.setContentGravity(1)
        XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .asCustom(dialog)
                .show()
    }

    private fun updateSettingViews() {
        binding.tvSetting.visibility = View.GONE
        binding.textView1.visibility = View.GONE
        binding.countdownTv.visibility = View.VISIBLE
        binding.tvPublish.visibility = View.VISIBLE
        binding.tvDescription.visibility = View.GONE
    }

    /**
     * Builds the payload from the adapter's current slots, so edits made through the child popups
     * are what get sent.
     */
    private fun publishWish() {
        val params: ArrayMap<String, Any> = ArrayMap()
        val liveWishGiftList = ArrayList<ArrayMap<String, Any>>()
        val adapter = wishAdapter

        if (adapter != null) {
            val count = adapter.itemCount
            for (i in 0 until count) {
                // Slots with giftId 0 are skipped: padding entries and slots cleared in
                // showDeleteConfirm. For example, a kept wish with id 12, an empty slot and a new
                // gift give two entries, only the first carrying id "12".
                if (adapter.getItem(i).giftId != 0) {
                    val item = ArrayMap<String, Any>()
                    item["giftId"] = adapter.getItem(i).giftId
                    item["initNum"] = adapter.getItem(i).initNum
                    item["thankContent"] = adapter.getItem(i).thankContent
                    if (adapter.getItem(i).id != 0L) {
                        item["id"] = adapter.getItem(i).id.toString()
                    }
                    liveWishGiftList.add(item)
                }
            }
        }

        params["anchorUserId"] = UserInfo.getInstance().userId
        // An empty list is still sent; WishPublishCallback treats that as closing all wishes.
        params["liveWishGiftList"] = liveWishGiftList

        // Request code 31 publishes; the callback gets the sent list so it can tell a close from a
        // publish.
        NetUtils.postEmptyResponse(this, 31, "liveReq", params,
                WishPublishCallback(liveWishGiftList, this))
    }

    /**
     * Handles the publish reply. Both success paths notify callBack and then close the dialog;
     * failures leave it open.
     */
    private class WishPublishCallback(
            private val list: ArrayList<ArrayMap<String, Any>>,
            private val dialog: LiveWishGiftDialog
    ) : HttpCallback<BaseResponse<*>>() {

        override fun onSuccess(responseData: BaseResponse<*>?) {
            // An empty list means nothing was sent; the toast depends on whether the server had
            // returned a published list.
            if (list.isEmpty()) {
                if (dialog.wishRecordList == null || dialog.wishRecordList!!.isEmpty()) {
                    ToastUtil.toastLongMessage("未发布心愿")
                } else {
                    ToastUtil.toastLongMessage("已关闭所有心愿")
                }
                dialog.callBack?.onWishPublishStateChanged(true)
            } else {
                // numTip in the reply data marks that the publish limit was reached, which shows a
                // notice and posts the live flag before the normal toast.
                if (JsonUtils.getBoolean(responseData?.data, "numTip")) {
                    dialog.showInfoPopup("发布次数已达上限，今日心愿将被锁定", "发布心愿")
                    LiveNavigator.postLiveFlag(true)
                }
                ToastUtil.toastLongMessage("已发布心愿")
                dialog.callBack?.onWishPublishStateChanged(false)
            }
            dialog.dismiss()
        }

        override fun onFailure(errorType: Int, errorDetail: String) {
            when (errorType) {
                // Code 1011 gets a popup titled for an expired gift; every other code only gets a
                // toast.
                1011 -> dialog.showInfoPopup(errorDetail, "礼物已失效")
                1012 -> ToastUtil.toastLongMessage(errorDetail)
                else -> ToastUtil.toastLongMessage(errorDetail)
            }
        }
    }

    /**
     * Rebuilds a gift bean from the wish's fields, so the host gets the same id, price, title and
     * image that the slot shows.
     */
    private fun selectWishGift(wish: LiveWishGiftRecordDto, type: Int) {
        val gift = com.zy.gamapp.model.responseBean.GiftListBean().apply {
            id = wish.giftId
            diamond = wish.giftDiamond
            title = wish.giftTitle
            staticImgUrl = wish.giftStaticImgUrl
        }
        // The type value travels in the giftId argument; the donor button passes 1.
        callBack?.onGiftChosen(gift, type)
        dismiss()
    }

    private fun showRulerDialog() {
        if (rulerDialog != null && rulerDialog!!.isShow) return
        val dialog = LiveWishRulerDialog(context)
        rulerDialog = dialog

        XPopup.Builder(context)
                .hasShadowBg(false)
                .navigationBarColor(Color.BLACK)
                .asCustom(dialog)
                .show()
    }

    private fun showDonorList(wishGiftId: String, donorNumber: Int, isComplete: Boolean) {
        // A wish with no donors opens nothing.
        if (donorNumber == 0) return
        if (donorListDialog != null && donorListDialog!!.isShow) return

        val dialog = LiveRoomDonorListDialog(context)
        donorListDialog = dialog
        dialog.wishGiftId = wishGiftId
        dialog.donorNumber = donorNumber
        dialog.setComplete(isComplete)
        dialog.setListener { name, userId ->
            callBack?.onDonorSelected(name, userId)
        }

        XPopup.Builder(context)
                .hasShadowBg(false)
                .navigationBarColor(Color.BLACK)
                .asCustom(dialog)
                .show()
    }

    private fun showGiftPanel(position: Int, thankContent: String?) {
        // A fast second tap is ignored, since each call would open a new panel fragment.
        if (DoubleClickUtils.isFastDoubleClick()) return

        val dialog = LiveWishGiftPanelDialog()
        giftPanelDialog = dialog
        dialog.sendGiftListener = object : LiveWishGiftPanelDialog.SendGiftListener {
            override fun onGiftSend(gift: com.zy.gamapp.model.responseBean.GiftListBean?, count: Int, type: Int) {
                // Both position and thankContent are captured now, so the new wish keeps the
                // slot's current title and lands in the tapped slot.
                addGiftWish(gift, count, position, thankContent)
            }
        }
        // The popup's context must be an AppCompatActivity; the panel is a fragment shown through
        // its fragment manager.
        val activity = context as AppCompatActivity
        dialog.show(activity.supportFragmentManager, "show_gift_panel")
    }

    /**
     * Closes the child popups that are showing; the gift panel is checked through its fragment's
     * dialog.
     */
    fun dismissDialogs() {
        giftPanelDialog?.let {
            if (it.dialog != null && it.dialog!!.isShowing) {
                it.dismiss()
            }
        }
        donorListDialog?.let {
            if (it.isShow) {
                it.dismiss()
            }
        }
        rulerDialog?.let {
            if (it.isShow) {
                it.dismiss()
            }
        }
        deleteDialog?.let {
            if (it.isShow) {
                it.dismiss()
            }
        }
    }

    private fun showTextInput(position: Int, currentContent: String?) {
        if (textInputDialog != null && textInputDialog!!.isShow) return
        textInputDialog = TextInputDialog(context).apply {
            // The thank-you text is limited to five characters.
            setMaxLength(5)
        }
        textInputDialog?.setContent(currentContent)
        // The callback holds this dialog and the slot index, so the typed text is written back to
        // that slot.
        textInputDialog?.setClickCallBack(WishTextCallback(this, position))

        XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .isDestroyOnDismiss(true)
                .autoOpenSoftInput(true)
                .asCustom(textInputDialog)
                .show()
    }

    private fun showDeleteConfirm(wish: LiveWishGiftRecordDto, position: Int) {
        if (deleteDialog != null && deleteDialog!!.isShow) return

        val dialog = com.zy.gamapp.dialogs.BaseXpopup(context)
        deleteDialog = dialog
        dialog.setContent("删除后，助力进度将清零<br>确定删除吗？")
        dialog.setTitle("删除${wish.giftTitle}")
        dialog.setCancelText("取消")
        dialog.setConfirmText("确定")
        dialog.setContentColor(Color.parseColor("#A6000000"))
        dialog.setContentGravity(1)
        dialog.setOnBtnClickListener(object : com.zy.gamapp.dialogs.BaseXpopup.OnBtnClickListener {
            override fun confirm() {
                // Clearing resets the gift fields and counts but keeps id and thankContent; the
                // slot stays in the list, and publishWish skips it because giftId is 0.
                wishAdapter?.let { adapter ->
                    adapter.data[position].giftId = 0
                    adapter.data[position].giftDiamond = 0
                    adapter.data[position].giftTitle = ""
                    adapter.data[position].giftStaticImgUrl = ""
                    adapter.data[position].userId = UserInfo.getInstance().userId
                    adapter.data[position].initNum = 0
                    adapter.data[position].usedNum = 0
                    adapter.notifyItemChanged(position)
                }
            }

            override fun cancel() {}
        })

        XPopup.Builder(context)
                .navigationBarColor(Color.BLACK)
                .asCustom(dialog)
                .show()
    }

    companion object {
        /**
         * The thank-you text typed for the slot at position (WishTextCallback). position is
         * captured when the editor opens. A null content becomes the text "null" through
         * Kotlin's toString.
         */
        @JvmStatic
        fun setThankContentOf(dialog: LiveWishGiftDialog, position: Int, content: Any?) {
            // position must still be a valid index in the adapter's data.
            dialog.wishAdapter?.data?.get(position)?.thankContent = content.toString()
            // Only that one slot is redrawn.
            dialog.wishAdapter?.notifyItemChanged(position)
        }
    }
}
