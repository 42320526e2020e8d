/*
 * Runs one step of login: it gets a phone number bound, then sends the user to home or to profile
 * setup. When the launch intent carries no phone, it first runs LoginDialogHelper's verify-code
 * and auth/login dialogs. When it does carry one, it shows that number masked and waits for the
 * bind button. The bind button gets a sign code from YDWatchManManager.startSceneA and passes
 * phone, verifyCode, that code and phoneAlreadyUsed to LoginBindPhonePresenter. The presenter's
 * view callbacks then lead to home, profile setup, a toast or a ban dialog. phone, verifyCode and
 * phoneAlreadyUsed are shared state: the launch intent, the BindPhoneActivity result and
 * onVerifyCodeSent each overwrite them, so a bind uses whichever wrote last.
 */
package com.zy.gamapp.ui.mine.bindphone

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

import loginbind.LoginBindPhonePresenter
import loginbind.LoginBindPhoneView

import org.greenrobot.eventbus.Subscribe

import config.ApiConfig
import constant.PaymentState

import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.JsonUtils
import com.blankj.utilcode.util.SPUtils
import com.cy.yuetian.R
import com.lxj.xpopup.XPopup
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.App
import com.zy.gamapp.base.BaseActivity
import com.zy.gamapp.databinding.ActivityLoginBindPhoneBinding
import com.zy.gamapp.dialogs.BaseXpopup
import com.zy.gamapp.dialogs.IllustrateDialog
import com.zy.gamapp.helper.DialogHelper
import com.zy.gamapp.manager.YDWatchManManager
import com.zy.gamapp.manager.LoginDialogHelper
import com.zy.gamapp.model.responseBean.BannedRecord
import com.zy.gamapp.model.responseBean.LoginResponse
import com.zy.gamapp.network.H5Urls
import com.zy.gamapp.ui.home.HomeActivity
import com.zy.gamapp.ui.login.PerfectPersonDataActivity
import com.zy.gamapp.ui.login.splash.SplashActivity
import com.zy.gamapp.ui.mine.web.WebActivity
import com.zy.gamapp.utils.DateUtils
import com.zy.gamapp.utils.TimeFormatUtils
import com.zy.gamapp.utils.PointReporter

import app.callback.CallbackUtils
import app.callback.TaskCallback

import config.LiveConfig

import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 登录绑定手机号页面
 */
class LoginBindPhoneActivity : BaseActivity<ActivityLoginBindPhoneBinding, LoginBindPhonePresenter>(),
    LoginBindPhoneView {

    /**
     * Exit confirm popup, kept so that a second back press while it is showing does not stack
     * another one.
     */
    private var xpopupDialog: BaseXpopup? = null
    /**
     * Set to true together with the 直接登录 button label when onVerifyCodeSent receives code 1014.
     */
    private var canDirectLogin = false
    /**
     * Recomputed by checkPhoneUsed from the latest error message and passed to
     * presenter.bindPhone.
     */
    private var phoneAlreadyUsed = false
    /**
     * phone and verifyCode start from the launch intent. onActivityResult or onVerifyCodeSent may
     * replace them, and pickWatchMan sends whatever values they hold when its callback fires.
     */
    private var verifyCode: String? = null
    private var phone: String? = null
    /**
     * Ban dialog, built by showBannedDialog. Once it is non-null, bind taps only show it again and
     * no longer start a bind.
     */
    private var buildPrompt: IllustrateDialog? = null
    /**
     * Reset to empty whenever BindPhoneActivity returns a new phone.
     */
    private var pendingMessage = ""

    companion object {
        fun start(context: Context) {
            // When the new login is off, the user goes straight to BindPhoneActivity with jumpType
            // 2 and this screen never opens.
            if (!ApiConfig.isNewLoginEnabled) {
                BindPhoneActivity.startWithJumpType(context, 2)
                return
            }
            context.startActivity(Intent(context, LoginBindPhoneActivity::class.java))
        }

        /**
         * Supplies the three extras onCreate reads. A non-empty phone here skips the whole
         * login-dialog flow.
         */
        fun startWithError(context: Context, msg: String, verifyCode: String, phone: String) {
            val intent = Intent(context, LoginBindPhoneActivity::class.java)
            intent.putExtra("errorMsg", msg)
            intent.putExtra("verifyCode", verifyCode)
            intent.putExtra("phone", phone)
            context.startActivity(intent)
        }
    }

    fun createViewBinding(): ViewBinding = ActivityLoginBindPhoneBinding.inflate(layoutInflater)

    override fun getLayoutId(): Int = R.layout.activity_login_bind_phone

    fun shouldShowBackButton(): Boolean = true

    /**
     * Reuses an existing presenter and attaches this activity to it as the view.
     */
    override fun initPresenter() {
        if (presenter == null) {
            presenter = LoginBindPhonePresenter()
        }
        presenter!!.onAttach(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        PointReporter.recordEventDup("phone_quick_page")
        val errorMsg = intent.getStringExtra("errorMsg")
        verifyCode = intent.getStringExtra("verifyCode")
        phone = intent.getStringExtra("phone")
        // The login-dialog flow runs only when no phone was passed, for example after a plain
        // start(). A passed phone instead resets the helper's state.
        if (phone.isNullOrEmpty()) {
            startLogin()
        } else {
            LoginDialogHelper.getInstance().reset()
        }

        binding.tvMsg.text = errorMsg
        // A null errorMsg is treated as empty, so phoneAlreadyUsed starts out false.
        checkPhoneUsed(errorMsg ?: "")
        binding.tvPhoneNumber.text = maskPhone(phone)
        binding.btnBind.setOnClickListener {
            // 已被封禁时重新弹出封禁提示
            if (buildPrompt != null) {
                buildPrompt!!.show()
            } else {
                pickWatchMan()
            }
        }
        binding.btnChange.setOnClickListener { startBindPhoneForResult() }
        binding.toolbarBackAll.setOnClickListener {
            // Passes the per-user sp_bind_phone value. Unlike onBackPressed, the toolbar shows the
            // confirm even when that value is 0, and confirming then only finishes.
            showExitConfirm(SPUtils.getInstance(UserInfo.getInstance().userId).getInt("sp_bind_phone"))
        }
    }

    /**
     * Shows loading, registers a verify-code callback, marks the agreement as accepted, shows the
     * login dialog and then requests auth. Any callback code other than 1022 redirects to
     * BindPhoneActivity. Code 1022 installs a login listener that redirects on any other code and
     * otherwise just hides loading.
     */
    private fun startLogin() {
        showLoading()
        LoginDialogHelper.getInstance().sendVerifyCode(
            App.getContext()
        ) { code, s ->
            if (code != 1022) {
                hideLoading()
                jumpToBindPhone()
                return@sendVerifyCode
            }
            LoginDialogHelper.getInstance().setLoginListener { code, s ->
                try {
                    if (code != 1022) {
                        jumpToBindPhone()
                        return@setLoginListener
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    jumpToBindPhone()
                }
                hideLoading()
            }
        }
        // The agreement flag is set before the dialog is shown, and the dialog is built from the
        // application context rather than this activity.
        LoginDialogHelper.getInstance().setAgreed(true)
        LoginDialogHelper.getInstance().showDialog(
            LoginDialogHelper.getInstance().buildLoginDialog(App.getContext())
        )
        startLoginPage()
    }

    private fun startLoginPage() {
        // First callback: result 1000 registers the login callback and requests login, anything
        // else redirects. Second callback: 1000 logs in with the returned token, 1011 resets and
        // closes with no animation, and other codes disable login and redirect. Exceptions in the
        // second callback are only printed.
        LoginDialogHelper.getInstance().requestAuth({ resultCode, registerInfo ->
            try {
                if (resultCode == 1000) {
                    LoginDialogHelper.getInstance().registerLoginCallback()
                    LoginDialogHelper.getInstance().requestLogin(App.getContext())
                } else {
                    jumpToBindPhone()
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
                jumpToBindPhone()
            }
        }) { resultCode, result ->
            try {
                if (resultCode == 1000) {
                    val token = JSONObject(result).optString("token")
                    val params = ArrayMap<String, Any>()
                    // The request carries only the access token. The phone and verifyCode keys are
                    // present but empty.
                    params["phone"] = ""
                    params["verifyCode"] = ""
                    params["accessToken"] = token
                    presenter?.loginWithToken(this, params)
                } else if (resultCode == 1011) {
                    LoginDialogHelper.getInstance().reset()
                    finish()
                    overridePendingTransition(0, 0)
                } else {
                    LoginDialogHelper.getInstance().setLoginEnabled(false)
                    jumpToBindPhone()
                }
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
        }
    }

    private fun startBindPhoneForResult() {
        val intent = Intent(this, BindPhoneActivity::class.java)
        // jumpType 1 and request code 1001 mark this as a round trip that returns here, unlike the
        // jumpType 2 redirect, which finishes this screen.
        intent.putExtra("jumpType", 1)
        startActivityForResult(intent, 1001)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK reply to request 1001 is handled. The returned phone and errorMsg are
        // applied independently, so a reply with only errorMsg keeps the old phone and verifyCode.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            val inputPhone = data?.getStringExtra("phone")
            val errorMsg = data?.getStringExtra("errorMsg")
            if (inputPhone != null) {
                // verifyCode becomes null if the reply has a phone but no verifyCode extra.
                verifyCode = data?.getStringExtra("verifyCode")
                phone = inputPhone
                binding.tvPhoneNumber.text = maskPhone(inputPhone)
                binding.btnBind.text = "切换登录"
                pendingMessage = ""
            }
            if (errorMsg != null) {
                binding.tvMsg.text = errorMsg
                checkPhoneUsed(errorMsg)
            }
        }
    }

    /**
     * Runs on the main thread. Only type 124 has an effect here: it finishes the screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
        if (event.type != 52) {
            if (event.type == 108) {
                if (event.objValue !is LoginResponse) {
                    return
                }
                val response = event.objValue as LoginResponse
            } else if (event.type == 124) {
                finish()
            }
        }
    }

    /**
     * Null gives "", and fewer than 8 characters are returned unchanged. Otherwise the first three
     * characters are kept, followed by **** and the text from index 7: 13812345678 gives
     * 138****5678, and 12345678 gives 123****8.
     */
    fun maskPhone(phone: String?): String {
        if (phone == null) return ""
        if (phone.length < 8) return phone
        val before = phone.substring(0, 3)
        val after = phone.substring(7)
        return before + "****" + after
    }

    /**
     * Finishing here means back from BindPhoneActivity does not return to this screen.
     */
    private fun jumpToBindPhone() {
        BindPhoneActivity.startWithJumpType(this, 2)
        finish()
    }

    /**
     * Called by LoginResponseCallback only after it has stored the login data.
     */
    fun navigateToHome() {
        startActivity(HomeActivity.createIntent(this))
        finish()
    }

    override fun onBindSuccess() {
        hideLoading()
        // Reads sp_bind_phone from the default SPUtils instance, not the per-user one that the
        // back handling uses. A value of 2 leads to profile setup, and any other value leads to
        // home.
        val jumpType = SPUtils.getInstance().getInt("sp_bind_phone")
        if (jumpType == 2) {
            PerfectPersonDataActivity.start(this)
        } else {
            ActivityUtils.startActivity(HomeActivity::class.java)
        }
        // Disables and resets the helper before finishing so that its login state does not carry
        // over.
        LoginDialogHelper.getInstance().setLoginEnabled(false)
        LoginDialogHelper.getInstance().reset()
        finish()
    }

    /**
     * LoginResponseCallback decides what happens next: its onSuccess stores the response and goes
     * home.
     */
    override fun showLoginSuccessDialog(message: String?, response: LoginResponse?) {
        DialogHelper.getInstance().showLoggingOutDialog(
            this,
            message,
            LoginResponseCallback(response, this)
        )
    }

    private class LoginResponseCallback(
        private val response: LoginResponse?,
        private val activity: LoginBindPhoneActivity
    ) : TaskCallback<Any?> {
        override fun onSuccess(result: Any?) {
            // Copies the response into UserInfo and SPUtils. The last-login key is set to
            // PaymentState.PHONE_LOGIN.
            UserInfo.getInstance().setUserId(response?.userId.toString())
            UserInfo.getInstance().setUserSig(response?.sinVal)
            UserInfo.getInstance().setToken(response?.token)
            UserInfo.getInstance().regData = response?.regDate!!
            UserInfo.getInstance().setNewUserFlag(response!!.newUserFlag)
            SPUtils.getInstance().put("sp_is_real_name", response.isRealNameAuthPassed)
            SPUtils.getInstance().put("sp_last_login", PaymentState.PHONE_LOGIN)
            SPUtils.getInstance().put("sp_url_cos_head", response.cosFileHost)
            SPUtils.getInstance().put("sp_url_cos_source_head", response.getSourceHost)
            // Gender 0 leaves the stored gender as it is. 1 maps to "man" and every other non-zero
            // value to "women".
            if (response.userGender != 0) {
                val gender = if (response.userGender == 1) "man" else "women"
                UserInfo.getInstance().setGender(gender)
            }
            LiveConfig.liveOpenState = response.isLiveOpenState
            activity.navigateToHome()
        }

        /**
         * Neither onError nor cancel acts on its own: both hand this callback to CallbackUtils,
         * and cancel goes through invokeSuccess.
         */
        override fun onError() {
            CallbackUtils.invokeError(this)
        }

        override fun cancel() {
            CallbackUtils.invokeSuccess(this)
        }
    }

    /**
     * Always hides loading and disables login. Only code 1014 reads mobile and verifyCode from the
     * JSON data, refreshes the message, phoneAlreadyUsed and the masked number, and relabels the
     * button.
     */
    override fun onVerifyCodeSent(code: Int, error: String, data: String) {
        hideLoading()
        LoginDialogHelper.getInstance().setLoginEnabled(false)
        if (code == 1014) {
            phone = JsonUtils.getString(data, "mobile")
            verifyCode = JsonUtils.getString(data, "verifyCode")
            binding.tvMsg.text = error
            checkPhoneUsed(error)
            binding.tvPhoneNumber.text = maskPhone(phone)
            LoginDialogHelper.getInstance().reset()
            canDirectLogin = true
            binding.btnBind.text = "直接登录"
        }
    }

    /**
     * Repeats the sign-code and bind sequence with the current phone and verifyCode.
     */
    fun onRetryRequired() {
        pickWatchMan()
    }

    /**
     * Code 1014 only hides loading, because onVerifyCodeSent handles that code. Every other code
     * disables login and shows a toast.
     */
    override fun showBindError(code: Int, errorMsg: String?) {
        hideLoading()
        if (code != 1014) {
            LoginDialogHelper.getInstance().setLoginEnabled(false)
            ToastUtil.toastShortMessage(errorMsg)
        }
    }

    override fun showError(errorMsg: String) {}

    fun showVerifyExpired() {
        ToastUtil.toastShortMessage("验证信息已失效，您可以退出重新进入本页面或者选择更换手机号")
    }

    override fun showBanned(banned: BannedRecord?) {
        // A null record shows nothing, and buildPrompt stays as it was.
        if (banned != null) {
            showBannedDialog(this, banned)
        }
    }

    override fun onPhoneCheckSkipped() {}

    /**
     * The bind request is sent only from the startSceneA callback, so it waits for a sign code.
     * Nothing here sends it without one.
     */
    private fun pickWatchMan() {
        YDWatchManManager.startSceneA { signCode ->
            presenter?.bindPhone(this, phone, verifyCode, signCode, phoneAlreadyUsed)
        }
    }

    /**
     * Any message containing 已 sets the flag and records phone_used_page. A later message without
     * 已 clears the flag again, and an empty message gives false.
     */
    private fun checkPhoneUsed(errorMsg: String) {
        if (errorMsg.contains("已")) {
            PointReporter.recordEventDup("phone_used_page")
            phoneAlreadyUsed = true
        } else {
            phoneAlreadyUsed = false
        }
    }

    private fun showExitConfirm(jumpType: Int) {
        // Returns early while the existing popup is showing; otherwise a new BaseXpopup replaces
        // the old reference.
        if (xpopupDialog != null && xpopupDialog!!.isShow) {
            return
        }
        xpopupDialog = BaseXpopup(this)
        val editDialog = xpopupDialog
        editDialog?.let {
            it.setTitle("温馨提示")
            it.setContent("您距离交友只差一步了，确定退出吗？")
            it.setCancelText("取消")
            it.setConfirmText("确定")
            it.setOnBtnClickListener(object : BaseXpopup.OnBtnClickListener {
                override fun cancel() {}
                override fun confirm() {
                    // jumpType 2 reopens SplashActivity with the flag set before finishing. Cancel
                    // does nothing.
                    if (jumpType == 2) {
                        SplashActivity.startWithFlag(this@LoginBindPhoneActivity, true)
                    }
                    finish()
                }
            })
        }
        XPopup.Builder(this)
            .navigationBarColor(Color.BLACK)
            .asCustom(xpopupDialog)
            .show()
    }

    override fun onBackPressed() {
        // Per-user sp_bind_phone 0 allows the normal back behavior. Any other value asks for
        // confirmation first.
        val jumpType = SPUtils.getInstance(UserInfo.getInstance().userId).getInt("sp_bind_phone")
        if (jumpType != 0) {
            showExitConfirm(jumpType)
        } else {
            super.onBackPressed()
        }
    }

    /**
     * punishType "1" to "7" selects the ban text, and any other type gives empty text. A
     * customerUrl containing H5Urls.customerServiceUrl is swapped for customerFeedbackUrl, with
     * the button 反馈通道, but only when that feedback URL is non-empty.
     */
    fun showBannedDialog(context: Context?, bannedRecord: BannedRecord) {
        val tips: String = when {
            bannedRecord.punishType == "1" -> "您ID为【${bannedRecord.userId}】的账号因${bannedRecord.reasonDesc},已被禁止登录1小时，时间到后自动解封。"
            bannedRecord.punishType == "2" -> "您ID为【${bannedRecord.userId}】的账号因${bannedRecord.reasonDesc},已被禁止登录6小时，时间到后自动解封。"
            bannedRecord.punishType == "3" -> "您ID为【${bannedRecord.userId}】的账号因${bannedRecord.reasonDesc},已被禁止登录24小时，时间到后自动解封。"
            bannedRecord.punishType == "4" -> "您ID为【${bannedRecord.userId}】的账号因${bannedRecord.reasonDesc},已被永久封号。"
            bannedRecord.punishType == "5" -> "您ID为【${bannedRecord.userId}】的账号因${bannedRecord.reasonDesc},已被禁止登录3天，时间到后自动解封。"
            bannedRecord.punishType == "6" -> "您ID为【${bannedRecord.userId}】的账号因${bannedRecord.reasonDesc},已被禁止登录7天，时间到后自动解封。"
            bannedRecord.punishType == "7" -> "您ID为【${bannedRecord.userId}】的账号因${bannedRecord.reasonDesc},已被禁止登录3小时，时间到后自动解封。"
            else -> ""
        }

        var url = bannedRecord.customerUrl
        var btnName = "咨询客服"
        if (!TextUtils.isEmpty(url)) {
            if (url.contains(H5Urls.customerServiceUrl) &&
                !TextUtils.isEmpty(bannedRecord.customerFeedbackUrl)
            ) {
                url = bannedRecord.customerFeedbackUrl
                btnName = "反馈通道"
            }
        }
        // 永久封号不展示解封时间
        val bannedEndDate: String = if (bannedRecord.punishType == "4") {
            ""
        } else {
            "(解封时间：${DateUtils.formatDateTime(TimeFormatUtils.parseLong(bannedRecord.bannedEndDate))})"
        }
        // context must be non-null here. The dialog is kept in buildPrompt, so later bind taps
        // show it again.
        buildPrompt = IllustrateDialog(context!!)
        val liveCareLp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        val contentTv = TextView(context)
        contentTv.text = tips
        contentTv.setTextColor(Color.parseColor("#CC181818"))
        contentTv.setLineSpacing(10f, 1f)
        contentTv.textSize = 15f
        liveCareLp.topMargin = AutoSizeUtils.dp2px(App.getContext(), 16f)
        contentTv.layoutParams = liveCareLp
        val timeTv = TextView(context)
        timeTv.text = bannedEndDate
        timeTv.setTextColor(Color.parseColor("#F33161"))
        timeTv.textSize = 14f
        timeTv.gravity = Gravity.CENTER
        val timeLp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        timeLp.topMargin = AutoSizeUtils.dp2px(App.getContext(), 16f)
        timeLp.bottomMargin = AutoSizeUtils.dp2px(App.getContext(), 17f)
        timeTv.layoutParams = timeLp
        val tvCancel = TextView(context)
        tvCancel.text = "我知道了"
        tvCancel.setTextColor(Color.parseColor("#B3000000"))
        tvCancel.textSize = 15f
        tvCancel.gravity = Gravity.CENTER
        tvCancel.setBackgroundResource(R.drawable.bg_i_know_btn)
        val btnParentLp = LinearLayout.LayoutParams(
            AutoSizeUtils.dp2px(App.getContext(), 110f),
            AutoSizeUtils.dp2px(App.getContext(), 40f)
        )
        tvCancel.layoutParams = btnParentLp
        val tvConfirmLp = LinearLayout.LayoutParams(
            AutoSizeUtils.dp2px(App.getContext(), 110f),
            AutoSizeUtils.dp2px(App.getContext(), 40f)
        )
        val tvConfirm = TextView(context)
        tvConfirm.textSize = 15f
        tvConfirm.text = btnName
        tvConfirm.setTextColor(Color.parseColor("#FFFFFF"))
        tvConfirm.gravity = Gravity.CENTER
        tvConfirm.setBackgroundResource(R.drawable.bg_sure_btn)
        // 我知道了 closes every activity and ends the process.
        tvCancel.setOnClickListener {
            ActivityUtils.finishAllActivities()
            System.exit(0)
            buildPrompt!!.dismiss()
        }
        val finalUrl = url
        // A URL that still contains customerServiceUrl is opened as finalUrl + userId + "&sid=" +
        // customSid. Any other URL is opened as it is.
        tvConfirm.setOnClickListener {
            if (!TextUtils.isEmpty(finalUrl)) {
                if (finalUrl.contains(H5Urls.customerServiceUrl)) {
                    WebActivity.launchWithSkipFlag(
                        context, finalUrl + bannedRecord.userId + "&sid=" + bannedRecord.customSid,
                        "在线客服", true
                    )
                } else {
                    WebActivity.launchWithSkipFlag(context, finalUrl, "在线客服", true)
                }
            } else {
                WebActivity.launchWithSkipFlag(context, finalUrl, "在线客服", true)
            }
            buildPrompt!!.dismiss()
        }
        buildPrompt!!.setCornerRadius(24).setShowTitle(true).setTitle("温馨提示")
            .addContentView(contentTv)
        // The end-time row is added only when bannedEndDate is non-empty and parses above 0. For
        // type 4 its text is empty.
        if (!TextUtils.isEmpty(bannedRecord.bannedEndDate) && TimeFormatUtils.parseLong(bannedRecord.bannedEndDate) > 0) {
            buildPrompt!!.addContentView(timeTv)
        }

        buildPrompt!!.addButtonView(tvCancel)
        // The customer button appears only when isShowCustomer is set. Its 17dp left margin
        // separates it from 我知道了.
        if (bannedRecord.isShowCustomer) {
            tvConfirmLp.leftMargin = AutoSizeUtils.dp2px(App.getContext(), 17f)
            tvConfirm.layoutParams = tvConfirmLp
            buildPrompt!!.addButtonView(tvConfirm)
        }
        XPopup.Builder(context).navigationBarColor(Color.BLACK).asCustom(buildPrompt).show()
    }
}
