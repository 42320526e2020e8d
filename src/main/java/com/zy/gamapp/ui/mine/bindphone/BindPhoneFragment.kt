/*
 * Binds a phone number to the current user. The user types a number, requests a verification code
 * and submits the code, and the presenter answers through the LoginBindPhoneView callbacks. Two
 * text watchers enable or disable the submit button. They also copy the raw input into the phone
 * and verifyCode fields, which handleBindResult later reads. The code field submits on its own
 * when it reaches four characters. After a successful bind, the next screen is chosen by a
 * per-user stored "sp_bind_phone" value. Leaving without a bind goes through handleBindResult,
 * which branches on the jumpType argument. One ObtainCodeTimer countdown is restarted on each send
 * and cancelled on destroy.
 */
package com.zy.gamapp.ui.mine.bindphone

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.ArrayMap
import android.view.View
import kotlin.jvm.functions.Function0
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ToastUtils
import com.cy.yuetian.R
import com.lxj.xpopup.XPopup
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.base.BaseFragment
import com.zy.gamapp.databinding.BindPhoneDataBinding
import com.zy.gamapp.dialogs.BaseXpopup
import com.zy.gamapp.manager.LoginDialogHelper
import com.zy.gamapp.model.responseBean.BannedRecord
import com.zy.gamapp.model.responseBean.LoginResponse
import com.zy.gamapp.network.H5Urls
import com.zy.gamapp.ui.home.HomeActivity
import com.zy.gamapp.ui.login.PerfectPersonDataActivity
import com.zy.gamapp.ui.login.splash.SplashActivity
import com.zy.gamapp.ui.mine.web.WebActivity
import com.zy.gamapp.utils.CoverVideoView
import com.zy.gamapp.utils.ObtainCodeTimer
import loginbind.LoginBindPhonePresenter
import loginbind.LoginBindPhoneView
import app.callback.ChatTipHideCallback

class BindPhoneFragment : BaseFragment<BindPhoneDataBinding, LoginBindPhonePresenter>(), LoginBindPhoneView {
    /**
     * Read from the arguments in onActivityCreated. Value 1 returns a result intent, 2 restarts
     * LoginBindPhoneActivity, and 0 just finishes.
     */
    private var jumpType = 0
    /**
     * Kept so that showExitDialog can refuse to open a second dialog while one is showing.
     */
    private var confirmPopup: BaseXpopup? = null
    private var listener: Function0<Unit>? = null

    /**
     * Raw, untrimmed copies of the inputs set by the watchers, whereas submit and success read
     * freshly trimmed text from the views.
     */
    private var phone: String = ""
    private var verifyCode: String = ""

    companion object {
        /**
         * The fragment must be created here, because onActivityCreated reads the "jumpType"
         * argument through a non-null assertion.
         */
        fun newInstance(type: Int): BindPhoneFragment {
            val fragment = BindPhoneFragment()
            val args = Bundle()
            args.putInt("jumpType", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_bind_phone

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        jumpType = this.arguments!!.getInt("jumpType")

        // 手机号输入框的文本改变监听
        dataBinding.inputPhoneEt.addTextChangedListener(ChatTipHideCallback { s: Editable? ->
            if (TextUtils.isEmpty(s)) {
                dataBinding.submitBtn.alpha = 0.5f
                dataBinding.submitBtn.isEnabled = false
            } else {
                dataBinding.submitBtn.alpha = 1.0f
                dataBinding.submitBtn.isEnabled = true
            }
            this@BindPhoneFragment.phone = s.toString()
        })

        // 验证码输入框的文本改变监听
        dataBinding.inputCodeEt.addTextChangedListener(object : TextWatcher {
            // Holds the start offset of the edit, not the old length. Typing "1234" one digit at a
            // time gives start 3 on the last key, so 3 < 4 and submit fires once. Pasting "1234"
            // into an empty field gives start 0 and also fires.
            var previousLength = 0

            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
                previousLength = start
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int,
            ) {}

            override fun afterTextChanged(s: Editable) {
                if (s.isNotEmpty()) {
                    if (s.length == 4 && previousLength < 4) {
                        // Goes through onClick to submitBindPhone, so the phone and code are
                        // validated again before any request.
                        dataBinding.submitBtn.performClick()
                    }
                    // Any non-empty code enables the button, whatever its length.
                    dataBinding.submitBtn.isEnabled = true
                    dataBinding.submitBtn.alpha = 1.0f

                } else {
                    dataBinding.submitBtn.isEnabled = false
                    dataBinding.submitBtn.alpha = 0.5f
                }
                this@BindPhoneFragment.verifyCode = s.toString()
            }
        })
        // Starts disabled so an empty form can't be submitted before either watcher has run.
        dataBinding.submitBtn.isEnabled = false
        dataBinding.submitBtn.alpha = 0.5f

        // 软键盘监听
        CoverVideoView.getInstance(activity).setSoftInputListener(object :
            CoverVideoView.SoftInputListener {
            override fun onKeyboardShown() {
                // Hides the help link while the keyboard covers the lower screen, and restores it
                // when the keyboard closes.
                dataBinding.faqTv.visibility = View.GONE

            }

            override fun onKeyboardHidden() {
                dataBinding.faqTv.visibility = View.VISIBLE
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each of the four ids must exist in the layout, or the non-null assertion throws.
        __bindClicks(view)
    }

    fun __bindClicks(view: View) {
        view.findViewById<View>(R.id.toolbar_back_all)!!.setOnClickListener { _v: View -> onClick(_v) }
        view.findViewById<View>(R.id.obtain_code_btn)!!.setOnClickListener { _v: View -> onClick(_v) }
        view.findViewById<View>(R.id.submit_btn)!!.setOnClickListener { _v: View -> onClick(_v) }
        view.findViewById<View>(R.id.faq_tv)!!.setOnClickListener { _v: View -> onClick(_v) }
    }

    fun onClick(view: View) {
        when (view.id) {
            // Back does not simply finish; it takes the same exit path as a 1014 reply, with an
            // empty message.
            R.id.toolbar_back_all -> cancelBind()
            R.id.faq_tv -> {
                WebActivity.launchWithTitle(
                    context, H5Urls.withCommonParams(H5Urls.feedbackUrl),
                    "帮助中心"
                )
            }

            R.id.obtain_code_btn -> {
                // The trim predicate strips spaces and control characters. The number must then
                // pass RegexUtils.isMobileExact before any request is sent.
                var phone = dataBinding.inputPhoneEt.text.toString().trim { it <= ' ' }
                if (StringUtils.isEmpty(phone)) {
                    showMessage("请输入手机号码")
                    return
                }
                if (!RegexUtils.isMobileExact(phone)) {
                    showMessage("请输入正确的电话号码")
                    return
                }
                val param = ArrayMap<String, Any>()
                param["phone"] = phone

                // The presenter must already be attached by bindPresenter, or the non-null
                // assertion throws.
                presenter!!.sendVerifyCode(this, param)
                // Loading is hidden again by onPhoneCheckSkipped, showBindError or showError.
                showLoading("发送中")


            }

            R.id.submit_btn -> {
                submitBindPhone()
            }

            else -> {}
        }
    }

    override fun showBindError(code: Int, message: String?) {
        // Code 1014 is left to onVerifyCodeSent, so the loading stays up here for that code.
        if (code != 1014) {
            hideLoading()
            ToastUtil.toastShortMessage(message)
        }
    }

    override fun onVerifyCodeSent(code: Int, error: String, source: String?) {
        // Only code 1014 reacts; other codes are ignored. The error text is passed on as the
        // errorMsg that handleBindResult forwards.
        if (code == 1014) {
            hideLoading()
            ToastUtil.toastShortMessage(error)
            handleBindResult(error)
        }
    }

    fun showVerifyExpired() {

    }

    override fun onBindSuccess() {
        hideLoading()
        ToastUtils.showShort("绑定成功")
        val phone = dataBinding.inputPhoneEt.text.toString().trim { it <= ' ' }
        UserInfo.getInstance().phone = phone
        // The state lives in an SPUtils file named by the user id. 1 opens profile completion, 2
        // opens home, and any other value just finishes.
        val bindState = SPUtils.getInstance(UserInfo.getInstance().userId).getInt("sp_bind_phone")
        when (bindState) {
            1 -> {
                PerfectPersonDataActivity.start(getContext())
            }

            2 -> {
                ActivityUtils.startActivity(HomeActivity::class.java)
            }
        }
        // The host activity finishes in every branch.
        requireActivity().finish()
    }

    override fun showBanned(record: BannedRecord?) {}

    override fun showError(error: String) {
        hideLoading()
        ToastUtils.showShort(error)
    }

    fun onRequestRetry() {}

    fun onRequestComplete() {}

    override fun showLoginSuccessDialog(message: String?, response: LoginResponse?) {}

    override fun onPhoneCheckSkipped() {
        hideLoading()
        ToastUtil.toastShortMessage("已发送")
        dataBinding.obtainCodeBtn.alpha = 0.5f
        // The old countdown is cancelled first, so repeated sends never run two timers at once.
        // The new one runs 60000 ms in 1000 ms ticks, and its finish callback re-enables the
        // button.
        ObtainCodeTimer.cancel()
        ObtainCodeTimer
            .create(dataBinding.obtainCodeBtn, 60000, 1000
            ) { resetObtainCodeButton() }
            .start()
    }

    override fun bindPresenter() {
        // An existing presenter is reused and only attached again to this view.
        if (presenter == null) presenter = LoginBindPhonePresenter()
        presenter!!.onAttach(this)
    }

    private fun navigateToSplash() {
        SplashActivity.start(requireContext(), true)
        requireActivity().finish()
    }

    /**
     * Runs when the countdown ends and restores the button to full opacity with the "send again"
     * label in white.
     */
    private fun resetObtainCodeButton() {
        dataBinding.obtainCodeBtn.isEnabled = true
        dataBinding.obtainCodeBtn.alpha = 1.0f
        dataBinding.obtainCodeBtn.text = "再次发送"
        dataBinding.obtainCodeBtn.setTextColor(Color.parseColor("#FFFFFF"))
    }

    private fun submitBindPhone() {
        // The same phone checks as the obtain-code path, plus a non-empty code check. The trimmed
        // values are what get sent.
        var phone = dataBinding.inputPhoneEt.text.toString().trim { it <= ' ' }
        if (StringUtils.isEmpty(phone)) {
            showMessage("请输入手机号码")
            return
        }
        if (!RegexUtils.isMobileExact(phone)) {
            showMessage("请输入正确的电话号码")
            return
        }

        val verifyCode = dataBinding.inputCodeEt.text.toString().trim { it <= ' ' }
        if (StringUtils.isEmpty(verifyCode)) {
            showMessage("请输入验证码")
            return
        }
        val param = ArrayMap<String, Any>()
        param["phone"] = phone
        param["verifyCode"] = verifyCode

        presenter!!.bindPhone(this, param)
        showLoading("绑定中")
    }

    fun handleBindResult(errorMessage: String?) {
        val userId = UserInfo.getInstance().userId
        val bindState = SPUtils.getInstance(userId).getInt("sp_bind_phone")
        // Example: stored state 2, jumpType 2 and an empty phone field show the exit confirmation
        // instead of leaving.
        if (bindState == 2 && jumpType == 2 && TextUtils.isEmpty(phone)) {
            showExitDialog(bindState)
        } else {
            // Any nonzero jumpType other than 1 or 2 matches neither branch, so the activity stays
            // open.
            if (verifyCode.isNotEmpty() && jumpType != 0) {
                when (jumpType) {
                    1 -> {
                        LoginDialogHelper.getInstance().reset()
                        val intent = Intent()
                        intent.putExtra("phone", phone)
                        intent.putExtra("verifyCode", verifyCode)
                        intent.putExtra("errorMsg", errorMessage)
                        requireActivity().setResult(Activity.RESULT_OK, intent)
                        requireActivity().finish()
                    }
                }
                if (jumpType == 2) {
                    // The existing LoginBindPhoneActivity is closed first, so only the fresh
                    // instance carrying the error, code and phone remains.
                    ActivityUtils.finishActivity(LoginBindPhoneActivity::class.java)
                    LoginBindPhoneActivity.startWithError(requireContext(), errorMessage ?: "", verifyCode, phone)
                    requireActivity().finish()
                }
            } else {
                // No code typed, or jumpType 0: the screen just closes.
                requireActivity().finish()
            }
        }
    }

    private fun showExitDialog(bindState: Int) {
        // Returns early while the earlier dialog is still visible.
        if (confirmPopup != null && confirmPopup!!.isShow()) {
            return
        }
        confirmPopup = BaseXpopup(requireContext())
        confirmPopup!!.setTitle("温馨提示")
        confirmPopup!!.setContent("您距离交友只差一步了，确定退出吗？")
        confirmPopup!!.setCancelText("取消")
        confirmPopup!!.setConfirmText("确定")
        confirmPopup!!.setOnBtnClickListener(object : BaseXpopup.OnBtnClickListener {
            override fun cancel() {}
            // Confirm leaves for the splash screen and finishes this activity; cancel does nothing
            // here.
            override fun confirm() = navigateToSplash()
        })
        XPopup.Builder(requireContext())
            .navigationBarColor(Color.BLACK)
            .asCustom(confirmPopup)
            .show()
    }

    fun cancelBind() {
        // The empty string means a jumpType 1 result carries "" as errorMsg.
        handleBindResult("")
    }

    fun setListener(listener: Function0<Unit>) {
        this.listener = listener
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown so its finish callback no longer writes to the views after destroy.
        ObtainCodeTimer.cancel()
    }
}
