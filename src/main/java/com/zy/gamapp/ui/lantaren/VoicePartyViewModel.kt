/*
 * Backs the voice-party screens. It wraps each repository request in a coroutine on the IO
 * dispatcher and passes the flow's error to the callback's onError and each emitted value to
 * onSuccess; because the flow is collected in that coroutine, the callbacks run on IO threads, not
 * the main thread. It also keeps at most one party dialog on screen and drops its reference when
 * the host lifecycle is destroyed. Two private extensions on TUIBarrageSendView drive the
 * paid-barrage prompt and the input hint.
 */
package com.zy.gamapp.ui.lantaren

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SPUtils
import com.cy.yuetian.R
import com.zy.gamlib.base.constant.currentUserExt
import com.zy.gamlib.base.mvvm.vm.BaseViewModel
import com.lxj.xpopup.XPopup
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tuikit.tuibarrage.view.TUIBarrageSendView
import com.zy.gamapp.base.LifecycleResponseCallback
import com.zy.gamapp.base.ResponseObserver
import com.zy.gamapp.dialogs.BaseXpopup
import com.zy.gamapp.model.responseBean.BannerResponse
import com.zy.gamapp.model.responseBean.LiveRoomResponse
import com.zy.gamapp.network.model.Empty
import com.zy.gamapp.ui.lantaren.bean.VoicePartyList
import com.zy.gamapp.ui.lantaren.bean.VoicePartyResponse
import com.zy.gamapp.ui.lantaren.bean.LantaRenInfo
import com.zy.gamapp.ui.lantaren.dialog.VoiceInPartyDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch

/**
 * 语音派对ViewModel类
 */
class VoicePartyViewModel : BaseViewModel() {

  /**
   * The dialog currently or last shown. showVoicePartyDialog checks it to avoid stacking a second
   * dialog, and a lifecycle observer clears it.
   */
  private var partyDialog : VoiceInPartyDialog? = null
  internal val repository = VoicePartyRepository()
  val bannerData = MutableLiveData<BannerResponse>()
  /**
   * 显示支付弹窗
   */
  private fun TUIBarrageSendView.showPaymentPopup(view: View) {
    // The popup is built on the current top activity, not a passed-in context, so it appears over
    // whatever screen is in front.
    val baseXpopup = BaseXpopup(ActivityUtils.getTopActivity())
    baseXpopup.setTitle("每条弹幕消息需要您支付2绵币")
    baseXpopup.setContent("（后续不在提醒）")
    baseXpopup.setConfirmText("确认")
    baseXpopup.setCancelText("取消")
    baseXpopup.setOnBtnClickListener(object : BaseXpopup.OnBtnClickListener {
      override fun confirm() {
        // 选中状态与付费状态保存，下次不在提示
        SPUtils.getInstance(UserInfo.getInstance().userId + "_config")
          .put("isShowDanmuAlert", true)
        // The hint is refreshed right after the flag is saved, so it shows the paid or free
        // wording at once.
        updateDanmuHint()
        // 确认后在主线程继续处理触发弹窗的视图
        viewModelScope.launch(Dispatchers.Main) {
          // Clicking the triggering view again runs its listener with the flag now stored. It is
          // launched on Main because view clicks must happen on the UI thread.
          view.performClick()
        }
      }

      // Declining turns the barrage switch back off, so the paid mode is not left enabled.
      override fun cancel() {
        switchDanButton.setChecked(false, false)
      }

    })
    // Outside touches and the back key cannot dismiss it, so the user must pick confirm or cancel
    // and one of the two handlers always runs.
    XPopup.Builder(ActivityUtils.getTopActivity())
      .dismissOnTouchOutside(false)
      .dismissOnBackPressed(false)
      .navigationBarColor(Color.BLACK)
      .asCustom(baseXpopup)
      .show()
  }

  /**
   * 更新弹幕提示
   */
  private fun TUIBarrageSendView.updateDanmuHint() {
    val leftFreeDanmuCount = getLeftFreeDanmuCount()
    // Any count of zero or below gets the paid wording. A count of 3 puts 3 into the free-sends
    // text.
    if (leftFreeDanmuCount <= 0) {
      mEditText.hint = "派对弹幕，2绵币/条"
    } else {
      mEditText.hint = "当前可免费发送" + leftFreeDanmuCount + "次"
    }
  }


  fun showVoicePartyDialog(
    context: Context,
    voicePartyList: VoicePartyList
  ){
    // A dialog that is still showing blocks a second one. A dismissed dialog is replaced.
    if (partyDialog?.isShow == true){
      return
    }
    partyDialog = VoiceInPartyDialog(context)
    // The observer compares against this local, so an old screen's destruction cannot clear a
    // newer dialog. If the context is not a LifecycleOwner, no observer is added and the field
    // keeps the dialog until it is replaced.
    val dialog = partyDialog
    (context as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
      if (event == Lifecycle.Event.ON_DESTROY && partyDialog === dialog) partyDialog = null
    })
    // The list is assigned before show(), so the dialog has its data when it appears.
    partyDialog!!.voicePartyList = voicePartyList
    XPopup.Builder(context)
      .navigationBarColor(Color.BLACK)
      .asCustom(partyDialog!!).show()
  }

  /**
   * 开派对: the party created (or the user's running one) comes back with its seats
   * @param liveRequestCallback 网络请求回调
   */
  fun createLantaRen(liveRequestCallback: ResponseObserver<VoicePartyList>) {
    // The result arrives through the callback rather than through LiveData.
    viewModelScope.launch(Dispatchers.IO) {
      repository.createLantaRen()
        .catch { liveRequestCallback.onError(it) }
        .collect { liveRequestCallback.onSuccess(it) }
    }
  }

  /**
   * 进入派对房间
   */
  fun joinLantaRen(context: Context, voicePartyList: VoicePartyList) {
    // Only the party id is handed to the room screen.
    TalkLiveRoomActivity.start(context, voicePartyList.id)
  }

  /**
   * 结束派对
   * @param liveRequestCallback 网络请求回调
   */
  fun endPartyData(partyId: Long, liveRequestCallback: ResponseObserver<LantaRenInfo>) {
    viewModelScope.launch(Dispatchers.IO) {
      repository.endPartyData(partyId)
        .catch { liveRequestCallback.onError(it) }
        .collect { liveRequestCallback.onSuccess(it) }
    }
  }

  /**
   * 获取点赞列表
   * @param liveRequestCallback 网络请求回调
   */
  fun getLikerList(liveRequestCallback: ResponseObserver<LiveRoomResponse>) {
    viewModelScope.launch(Dispatchers.IO) {
      repository.getLikerList()
        .catch { liveRequestCallback.onError(it) }
        .collect { liveRequestCallback.onSuccess(it) }
    }
  }

  /**
   * 点赞房主
   * @param liveRequestCallbackV2 网络请求回调
   */
  fun likeOwner(partyOwner: Long, partyId: Long, interestType: Int, liveRequestCallbackV2: LifecycleResponseCallback<Empty>) {
    viewModelScope.launch(Dispatchers.IO) {
      // The owner id is sent as a string, while the party id stays numeric.
      repository.likeSomeOne(partyOwner.toString(), partyId, interestType)
        .catch { liveRequestCallbackV2.onError(it) }
        .collect { liveRequestCallbackV2.onSuccess(it) }
    }
  }

  /**
   * 修改相应数据
   * @param auditType 审核类型
   * @param userId 用户ID
   * @param content 内容
   * @param liveRequestCallback 网络请求回调
   */
  fun updateRoomInfo(auditType: String, userId: String, content: String, liveRequestCallback: ResponseObserver<Empty>) {
    viewModelScope.launch(Dispatchers.IO) {
      repository.updateRoomInfo(auditType, userId, content)
        .catch { liveRequestCallback.onError(it) }
        .collect { liveRequestCallback.onSuccess(it) }
    }
  }

  /**
   * 获取家族派对列表
   * @param page 页码
   * @param liveRequestCallback 网络请求回调
   */
  fun getFamilyPartyList(page: Int, liveRequestCallback: ResponseObserver<VoicePartyResponse>) {
    viewModelScope.launch(Dispatchers.IO) {
      // Same request as getPartyList but with an extra argument of 1. Both share this repository
      // call.
      repository.getPartyList(page, 1)
        .catch { liveRequestCallback.onError(it) }
        .collect { liveRequestCallback.onSuccess(it) }
    }
  }

  /**
   * 获取派对列表
   * @param page 页码
   * @param liveRequestCallback 网络请求回调
   */
  fun getPartyList(page: Int, liveRequestCallback: ResponseObserver<VoicePartyResponse>) {
    viewModelScope.launch(Dispatchers.IO) {
      repository.getPartyList(page)
        .catch { liveRequestCallback.onError(it) }
        .collect { liveRequestCallback.onSuccess(it) }
    }
  }

  /**
   * 获取轮播图数据
   * @param type 类型
   * @param liveRequestCallback 网络请求回调
   */
  fun getBannerData(type: Int, liveRequestCallback: ResponseObserver<BannerResponse>) {
    viewModelScope.launch(Dispatchers.IO) {
      repository.getBannerData(type)
        .catch { liveRequestCallback.onError(it) }
        .collect { liveRequestCallback.onSuccess(it) }
    }
  }

  /**
   * Reads the count straight from the current user's cached data, so it is only as fresh as that
   * data. updateDanmuHint uses it.
   */
  fun getLeftFreeDanmuCount(): Int = currentUserExt.leftFreeBulletMsgCount

  /**
   * 查询我的派对信息
   * @param liveRequestCallback 网络请求回调
   */
  fun searchMyParty(liveRequestCallback: ResponseObserver<VoicePartyList>) {
    // Returns the user's own party through the callback; an error in the request goes to onError.
    viewModelScope.launch(Dispatchers.IO) {
      repository.searchMyParty()
        .catch { liveRequestCallback.onError(it) }
        .collect { liveRequestCallback.onSuccess(it) }
    }
  }
}
