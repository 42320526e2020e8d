/*
 * Turns server-supplied jump targets (banner URLs, task types and ids, user ids, coordinates) into
 * app actions: recharge or VIP dialogs, web pages, activities started by name, EventBus events,
 * chats and profile screens. Most methods take no Context and act on
 * ActivityUtils.getTopActivity(), so the target is whatever screen is in front when the call runs.
 * String targets are checked in a fixed order: the two dialog keywords first, then network URLs,
 * then activity names. A target that matches none of them does nothing. Task jumps branch on a
 * numeric jumpType, and taskItemJump falls back to dailyTaskJump when an item carries no id to
 * jump to.
 */
package com.zy.gamapp.family

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.webkit.URLUtil
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.live.LiveNavigator
import recharge.RechargeConfig
import org.greenrobot.eventbus.EventBus
import cache.FamilyCache
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SPUtils
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.config.CallConfig
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zentetec.map.choose.LocationActivity
import com.zentetec.map.choose.LocationChooseActivity
import com.zentetec.map.choose.model.LocationInfo
import com.zy.gamapp.base.openFamilyChat
import com.zy.gamapp.business.TaskItem
import com.zy.gamapp.helper.DialogHelper
import com.zy.gamapp.helper.FateMatchHelper
import com.zy.gamapp.model.responseBean.BannerBean
import com.zy.gamapp.network.H5Urls
import com.zy.gamapp.ui.chat.chat.ChatActivity
import com.zy.gamapp.ui.home.HomeActivity
import com.zy.gamapp.ui.home.details.NewUserDetailActivity
import com.zy.gamapp.ui.home.editprofile.ProfilePreviewActivity
import com.zy.gamapp.ui.mine.web.WebActivity
import com.zy.gamapp.ui.words.RecordVoiceBottomSheetFragment
import com.zy.gamapp.utils.PermissionUtils2
import com.zy.gamapp.utils.TimeFormatUtils
import com.zy.gamlib.base.BaseApplication
import com.blankj.utilcode.util.ThreadUtils

object Router {
    /**
     * 通用跳转
     * */
    fun appJump(context: Context, jumpType: Int?, target: String?) {
        // TextUtils.isEmpty is true for both null and "", so either one returns before any branch
        // runs.
        if (TextUtils.isEmpty(target)) {
            return
        }
        // The exact keywords are tested before the URL check, so "recharge_dialog" never reaches
        // isNetworkUrl. A target that matches no branch is ignored without feedback. The jumpType
        // argument is not read anywhere in this method.
        if ("recharge_dialog" == target) {
            // The recharge type here is the fixed "OTHER", while the task jumps below pass
            // RechargeConfig.defaultType().
            DialogHelper.getInstance().showRechargeDialog(context, "OTHER", RechargeConfig.defaultSource())
        } else if ("buy_vip_dialog" == target) {
            DialogHelper.getInstance().showBuyVipDialog(context, "")
        } else if (URLUtil.isNetworkUrl(target)) {
            // Opened with an empty title, the source label "main" and a new empty parameter map.
            H5Urls.openUrl(context, target, "", "main", HashMap())
        } else if (TimeFormatUtils.isActivityName(target)) {
            TimeFormatUtils.startActivityByUrl(context, target)
        }
    }

    /**
     * Banner跳转
     * */
    fun bannerJump(context: Context, bannerBean: BannerBean) {
        // Same decision order as appJump, but the banner's title and the source label "banner" go
        // to the web page.
        if (TextUtils.isEmpty(bannerBean.redirectUrl)) {
            return
        }
        if ("recharge_dialog" == bannerBean.redirectUrl) {
            DialogHelper.getInstance().showRechargeDialog(context, "OTHER", RechargeConfig.defaultSource())
        } else if ("buy_vip_dialog" == bannerBean.redirectUrl) {
            DialogHelper.getInstance().showBuyVipDialog(context, "")
        } else if (URLUtil.isNetworkUrl(bannerBean.redirectUrl)) {
            H5Urls.openUrl(context, bannerBean.redirectUrl, bannerBean.title, "banner", HashMap())
        } else if (TimeFormatUtils.isActivityName(bannerBean.redirectUrl)) {
            TimeFormatUtils.startActivityByUrl(context, bannerBean.redirectUrl)
        }
    }

    /**
     * Banner跳转
     * */
    fun bannerJump(context: Context, bannerBean: BannerBean, map: HashMap<String, String>) {
        // Only the network-URL branch differs from the two-argument overload: it forwards the
        // caller's map. The dialog and activity branches ignore the map.
        if (TextUtils.isEmpty(bannerBean.redirectUrl)) {
            return
        }
        if ("recharge_dialog" == bannerBean.redirectUrl) {
            DialogHelper.getInstance().showRechargeDialog(context, "OTHER", RechargeConfig.defaultSource())
        } else if ("buy_vip_dialog" == bannerBean.redirectUrl) {
            DialogHelper.getInstance().showBuyVipDialog(context, "")
        } else if (URLUtil.isNetworkUrl(bannerBean.redirectUrl)) {
            H5Urls.openUrl(context, bannerBean.redirectUrl, bannerBean.title, "banner", map)
        } else if (TimeFormatUtils.isActivityName(bannerBean.redirectUrl)) {
            TimeFormatUtils.startActivityByUrl(context, bannerBean.redirectUrl)
        }
    }

    /**
     * 路由到C2C私聊页面
     * */
    fun routeToC2CChatting(userId: String) {
        // Uses the top activity as the launching context; the other two arguments are fixed.
        ChatActivity.startChatSimple(ActivityUtils.getTopActivity(), 1, userId, "")
    }

    /**
     * 选择位置
     * */
    fun chooseLocation(fragment: Fragment) {
        // Only onRequestSuccess opens the picker. The other callbacks count the denials or open
        // the settings page.
        val call: PermissionUtils2.PermissionCallback = object : PermissionUtils2.PermissionCallback {
            override fun onExplainResult(deniedList: MutableList<String>) {}

            override fun onRequestSuccess() {
                EventBus.getDefault().post(MessageEvent(64))
                // If there is no top activity, no picker opens. The intent is built from the top
                // activity but started through the fragment, so the result returns to the
                // fragment's onActivityResult with request code 0x87.
                ActivityUtils.getTopActivity()?.let {
                    val intent: Intent = Intent(it, LocationChooseActivity::class.java).putExtra("is_select_mode", false)
                    fragment.startActivityForResult(intent, 0x87)
                }
            }

            override fun onRequestFail() {
                // The count is stored per user in the preferences named by the user id. It starts
                // from 0, so the first denial stores 1 and a stored 2 becomes 3.
                val refuseClickNum: Int = SPUtils.getInstance(UserInfo.getInstance().userId).getInt("sp_refuse_click_num", 0) + 1
                SPUtils.getInstance(UserInfo.getInstance().userId).put("sp_refuse_click_num", refuseClickNum)
            }

            override fun onForwardToSettings(deniedList: MutableList<String>) {
                // Opens this app's system settings page, where the permission can be granted by
                // hand.
                AppUtils.launchAppDetailsSettings()
            }
        }
        // The LOCATION_PERMISSIONS array is spread into varargs, so all of its entries are
        // requested together.
        PermissionUtils2.requestPermissions(fragment, call, *PermissionUtils2.LOCATION_PERMISSIONS)
    }

    /**
     * 任务跳转
     * */
    fun dailyTaskJump(jumpType: Int?, taskId: String, jumpUrl: String) {
        // Daily sign-in tasks cause no navigation. contains also matches any id that merely
        // includes this text.
        if (taskId.contains("man_beginner_day_sign") || taskId.contains("man_beginner_day_sign_new")) {
            return
        }
        // 1 is web, 2 native, 3 payment, 4 event plus home. Any other value, including null, goes
        // to the else branch, which returns to home.
        when (jumpType) {
            //H5
            1 -> {
                // startsWith("http") accepts both http and https URLs; any other jumpUrl does
                // nothing.
                if (jumpUrl.startsWith("http")) {
                    H5Urls.openUrl(ActivityUtils.getTopActivity(), jumpUrl, "", "", HashMap())
                }
            }
            //原生
            2 -> {
                when (taskId) {
                    "family" -> {
                        // The later !! is reached only when a family exists and familyWrap is
                        // non-null. Otherwise the user gets a toast and the family plaza screen.
                        if (!FamilyCache.hasFamily() || FamilyCache.familyWrap == null) {
                            ToastUtil.toastShortMessage("加入家族后可领取家族任务奖励")
                            ActivityUtils.getTopActivity().startActivity(Intent(ActivityUtils.getTopActivity(), FamilyPlazaActivity::class.java))
                            return
                        }
                        (if (FamilyCache.hasFamily()) FamilyCache.familyWrap else null)!!.family.openFamilyChat()
                        return
                    }
                    "woman_beginner_video_cover" -> {
                        // The event is posted 1200 ms later on the UI thread, and execution
                        // continues at once to the activity-name check below. So this task can
                        // also start the activity named by jumpUrl.
                        ThreadUtils.runOnUiThreadDelayed({
                            EventBus.getDefault().post(MessageEvent(MessageEvent.MESSAGE_VIDEO_COVER_PAGE))
                        }, 1200L)
                    }
                    "woman_beginner_announcement", "man_beginner_announcement" -> {
                        ThreadUtils.runOnUiThreadDelayed({
                            EventBus.getDefault().post(MessageEvent(MessageEvent.MESSAGE_ANNOUCEMENT_DIALOG))
                        }, 1200L)
                    }
                    "man_beginner_match_video" -> {
                        // Returns here, so jumpUrl is never used for the match task.
                        FateMatchHelper.getInstance().tryStartMatch(ActivityUtils.getTopActivity())
                        return
                    }
                    "man_beginner_head_img_upload" -> {
                        ThreadUtils.runOnUiThreadDelayed({
                            EventBus.getDefault().post(MessageEvent(MessageEvent.MESSAGE_AVATAR_UPLOAD_DIALOG))
                        }, 1200L)
                    }
                    "man_beginner_album_upload", "woman_beginner_album_upload" -> {
                        // A false result from the certification check stops the jump. Otherwise
                        // control falls through and the activity named by jumpUrl starts.
                        if (!TimeFormatUtils.checkCertificationDialog(ActivityUtils.getTopActivity())) {
                            return
                        }
                    }
                }
                // Reached by every taskId that did not return above, including ids not listed in
                // the when.
                if (TimeFormatUtils.isActivityName(jumpUrl)) {
                    TimeFormatUtils.startActivityByUrl(ActivityUtils.getTopActivity(), jumpUrl)
                }
            }
            //支付
            3 -> {
                if ("recharge_dialog" == jumpUrl) {
                    // Any jumpUrl other than the two dialog keywords does nothing.
                    DialogHelper.getInstance().showRechargeDialog(ActivityUtils.getTopActivity(), RechargeConfig.defaultType(), RechargeConfig.defaultSource())
                } else if ("buy_vip_dialog" == jumpUrl) {
                    DialogHelper.getInstance().showBuyVipDialog(ActivityUtils.getTopActivity(), "")
                }
            }
            4 -> {
                // 0 表示该链接没有对应的事件
                val eventCode = TimeFormatUtils.getEventCode(jumpUrl)
                // The event is posted even during a call; only the return to home is blocked.
                if (eventCode != 0) {
                    EventBus.getDefault().post(MessageEvent(eventCode))
                }
                if (CallConfig.isCalling) {
                    ToastUtil.toastShortMessage("通话中，请稍后再试")
                    return
                }
                // Closes every activity except HomeActivity, so the user lands on the home screen.
                ActivityUtils.finishOtherActivities(HomeActivity::class.java)
            }
            else -> {
                if (CallConfig.isCalling) {
                    ToastUtil.toastShortMessage("通话中，请稍后再试")
                    return
                }
                // The home tab is selected by event before the other activities close.
                EventBus.getDefault().post(MessageEvent(MessageEvent.SELECT_HOME))
                ActivityUtils.finishOtherActivities(HomeActivity::class.java)
            }
        }
    }

    /**
     * 个人信息跳转
     * */
    fun jumpToUserProfile(userId: String) {
        // An empty id does nothing. The current user's own id opens the profile preview. Any other
        // id is turned into a Long by TimeFormatUtils.parseLong for the detail screen.
        if (TextUtils.isEmpty(userId)) {
            return
        }
        if (UserInfo.getInstance().userId != userId) {
            NewUserDetailActivity.launchFromOther(ActivityUtils.getTopActivity(), TimeFormatUtils.parseLong(userId))
        } else {
            ActivityUtils.getTopActivity().startActivity(ProfilePreviewActivity.newIntent(ActivityUtils.getTopActivity()))
        }
    }


    fun openLocation(latitude: Double, longitude: Double, name: String, address: String) {
        val locationInfo: LocationInfo = LocationInfo(latitude, longitude, 16.0f, name, address)
        // The application context only builds the intent. The launch goes through the top
        // activity, so nothing opens when there is none.
        BaseApplication.appContext.let {
            val intent: Intent = Intent(it, LocationActivity::class.java)
                .putExtra("is_select_mode", false)
                .putExtra("location_info", locationInfo)
            ActivityUtils.getTopActivity()?.startActivity(intent)
        }
    }

    /**
     * All three room queries return a constant false.
     */
    fun isJoinTalkLiveRoom(): Boolean = false

    fun isTalkLiveRoomFinish(): Boolean = false

    fun isInTalkLiveRoom(): Boolean = false

    /**
     * The ids are checked in priority order: anchorUserId, familyId, jumpUserId, nextUserId, then
     * the task fallback. For example, an item with anchorUserId 5 and familyId 3 enters only live
     * room "5".
     */
    fun taskItemJump(item: TaskItem) {
        //实名认证过滤
        if (item.reality == 1 && !TimeFormatUtils.checkCertificationDialog(ActivityUtils.getTopActivity())) {
            return
        }
        if (item.anchorUserId > 0) {
            LiveNavigator.enterLiveRoomById(ActivityUtils.getTopActivity(), item.anchorUserId.toString())
        } else if (item.familyId > 0) {
            // Without a family this returns silently, unlike dailyTaskJump, which shows a toast
            // and opens the plaza.
            if (!FamilyCache.hasFamily() || FamilyCache.familyWrap == null) {
                return
            }
            (if (FamilyCache.hasFamily()) FamilyCache.familyWrap else null)!!.family.openFamilyChat()
        } else if (item.jumpUserId > 0) {
            ChatActivity.startChatSimple(ActivityUtils.getTopActivity(), 1, item.jumpUserId.toString(), "")
        } else if (item.nextUserId > 0) {
            NewUserDetailActivity.launchFromOther(ActivityUtils.getTopActivity(), item.nextUserId.toLong())
        } else {
            // A "live" task with no anchor id only shows a toast saying there is no recommended
            // live room.
            if (item.taskId == "live") {
                ToastUtil.toastShortMessage("暂无推荐直播间，可前往直播广场刷新加入")
                return
            }
            // With three arguments the three-argument overload handles the jump, so no extra
            // parameters reach the target activity.
            dailyTaskJump(item.jumpType, item.taskId, item.jumpUrl)
        }
    }

    /**
     * Differs from the three-argument overload in four ways: jumpType is non-null, H5 pages open
     * in WebActivity with common parameters, two more native task ids are handled, and extra is
     * forwarded when an activity starts by name.
     */
    fun dailyTaskJump(jumpType: Int, taskId: String, jumpUrl: String, extra: String) {
        if (taskId.contains("man_beginner_day_sign") || taskId.contains("man_beginner_day_sign_new")) {
            return
        }
        when (jumpType) {
            //H5
            1 -> {
                if (jumpUrl.startsWith("http")) {
                    // The URL gets the common parameters first and then opens in WebActivity with
                    // an empty title.
                    WebActivity.launchWithTitle(ActivityUtils.getTopActivity(), H5Urls.withCommonParams(jumpUrl), "")
                }
            }
            //原生
            2 -> {
                when (taskId) {
                    "family" -> {
                        if (!FamilyCache.hasFamily() || FamilyCache.familyWrap == null) {
                            ToastUtil.toastShortMessage("加入家族后可领取家族任务奖励")
                            ActivityUtils.getTopActivity().startActivity(Intent(ActivityUtils.getTopActivity(), FamilyPlazaActivity::class.java))
                            return
                        }
                        (if (FamilyCache.hasFamily()) FamilyCache.familyWrap else null)!!.family.openFamilyChat()
                        return
                    }
                    "woman_beginner_announcement", "man_beginner_announcement" -> {
                        ThreadUtils.runOnUiThreadDelayed({
                            EventBus.getDefault().post(MessageEvent(MessageEvent.MESSAGE_ANNOUCEMENT_DIALOG))
                        }, 1200L)
                    }
                    "man_beginner_album_upload", "woman_beginner_album_upload" -> {
                        // 如果未实人认证，直接弹窗
                        if (!TimeFormatUtils.checkCertificationDialog(ActivityUtils.getTopActivity())) {
                            return
                        }
                    }
                    "man_beginner_head_img_upload" -> {
                        ThreadUtils.runOnUiThreadDelayed({
                            EventBus.getDefault().post(MessageEvent(MessageEvent.MESSAGE_AVATAR_UPLOAD_DIALOG))
                        }, 1200L)
                    }
                    "man_beginner_match_video" -> {
                        FateMatchHelper.getInstance().tryStartMatch(ActivityUtils.getTopActivity())
                        return
                    }
                    "woman_beginner_video_cover" -> {
                        ThreadUtils.runOnUiThreadDelayed({
                            EventBus.getDefault().post(MessageEvent(MessageEvent.MESSAGE_VIDEO_COVER_PAGE))
                        }, 1200L)
                    }
                    "man_user_introduce"->{
                        // As with the other delayed posts, control continues to the jumpUrl
                        // activity check.
                        ThreadUtils.runOnUiThreadDelayed({
                            EventBus.getDefault().post(MessageEvent(MessageEvent.MESSAGE_INTRODUCE_UPDATE))
                        }, 1200L)
                    }
                    "man_like_moments"->{
                        // Switches the home screen to the discovery tab, clears the other
                        // activities and skips jumpUrl.
                        EventBus.getDefault().post(MessageEvent(MessageEvent.SELECT_DISCOVERY))
                        ActivityUtils.finishOtherActivities(HomeActivity::class.java)
                        return
                    }
                }
                if (TimeFormatUtils.isActivityName(jumpUrl)) {
                    // This activity name is not started. Instead a bottom sheet opens in recording
                    // mode over the top activity. The sheet opens only when the top activity is an
                    // AppCompatActivity, because it needs supportFragmentManager; otherwise
                    // nothing happens.
                    if (jumpUrl==".ui.home.editprofile.VoiceSignatureActivity"){
                        val activity = ActivityUtils.getTopActivity()

                        if (activity is AppCompatActivity) {
                            val bottomSheet = RecordVoiceBottomSheetFragment(activity)
                            bottomSheet.setRecording(true)
                            bottomSheet.show(activity.supportFragmentManager, "RecordVoiceBottomSheetFragment")
                        }

                    }else{
                        // extra goes to the started activity together with the class path from
                        // jumpUrl.
                        TimeFormatUtils.startActivityByUrlWithParams(ActivityUtils.getTopActivity(), jumpUrl,extra)
                    }
                }
            }
            //支付
            3 -> {
                // Same payment handling as the three-argument overload: only the two dialog
                // keywords act.
                if ("recharge_dialog" == jumpUrl) {
                    DialogHelper.getInstance().showRechargeDialog(ActivityUtils.getTopActivity(), RechargeConfig.defaultType(), RechargeConfig.defaultSource())
                } else if ("buy_vip_dialog" == jumpUrl) {
                    DialogHelper.getInstance().showBuyVipDialog(ActivityUtils.getTopActivity(), "")
                }
            }
            4 -> {
                // 0 表示该链接没有对应的事件
                val eventCode = TimeFormatUtils.getEventCode(jumpUrl)
                // 0 means no event. Any other code is posted before the call check, so it goes out
                // even during a call.
                if (eventCode != 0) {
                    EventBus.getDefault().post(MessageEvent(eventCode))
                }
                if (CallConfig.isCalling) {
                    ToastUtil.toastShortMessage("通话中，请稍后再试")
                    return
                }
                ActivityUtils.finishOtherActivities(HomeActivity::class.java)
            }
            else -> {
                // During a call the user gets only a toast. Otherwise the home tab is selected and
                // every activity but HomeActivity closes.
                if (CallConfig.isCalling) {
                    ToastUtil.toastShortMessage("通话中，请稍后再试")
                    return
                }
                EventBus.getDefault().post(MessageEvent(MessageEvent.SELECT_HOME))
                ActivityUtils.finishOtherActivities(HomeActivity::class.java)
            }
        }
    }
}
