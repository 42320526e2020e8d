/*
 * Runs the real-name verification form: it checks the name and ID number, asks the view model to
 * start verification, and opens TencentFaceWebActivity whenever the view model publishes an init
 * result. The view model's stage drives which controls are enabled and what the button says.
 * One-shot values (message, warning, failure reason, init result) are cleared as soon as they are
 * observed, so each fires only once. The face screen's result returns through resultLauncher to
 * handleFaceResult, which either restarts with a forced refresh or hands the session back to the
 * view model. On SUCCESS the fragment stores a flag, posts events and closes the activity.
 */
package com.zy.gamapp.ui.mine.certification

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SPUtils
import com.cy.yuetian.R
import com.lxj.xpopup.XPopup
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.base.BaseMvvmFragment
import com.zy.gamapp.databinding.VerifiedDataBinding
import com.zy.gamapp.dialogs.BaseXpopup
import com.zy.gamapp.dialogs.IllustrateDialog
import com.zy.gamapp.network.H5Urls
import com.zy.gamapp.ui.mine.web.WebActivity
import org.greenrobot.eventbus.EventBus
import me.jessyan.autosize.utils.AutoSizeUtils
import androidx.core.text.HtmlCompat
import androidx.activity.result.contract.ActivityResultContracts
import java.util.Locale

class TencentVerifiedFragment : BaseMvvmFragment<VerifiedDataBinding, TencentVerifiedViewModel>() {

    override val viewModel: TencentVerifiedViewModel by lazy {
        ViewModelProvider(this).get(TencentVerifiedViewModel::class.java)
    }
    /**
     * Set in createVB and nulled in onDestroyView, so formBinding throws if it is touched while no
     * view exists.
     */
    private var currentBinding: VerifiedDataBinding? = null
    private val formBinding: VerifiedDataBinding
        get() = requireNotNull(currentBinding)
    private var contentPopup: BaseXpopup? = null
    private var illustrateDialog: IllustrateDialog? = null
    /**
     * Starts as the default chat-service URL and is replaced once customer info arrives with a
     * non-blank URL.
     */
    private var customerUrl: String = H5Urls.getChatServiceUrl()
    private var feedbackUrl: String = ""
    /**
     * Registered as a field so it exists before the fragment is started, which
     * registerForActivityResult requires.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleFaceResult(it)
    }
    /**
     * A fragment field, so it outlives view recreation and stops a redelivered SUCCESS from
     * posting the events and finishing the activity a second time.
     */
    private var successHandled = false

    override fun createVB(inflater: LayoutInflater, container: ViewGroup?): VerifiedDataBinding {
        return VerifiedDataBinding.inflate(layoutInflater).also { currentBinding = it }
    }

    /**
     * Always returns true.
     */
    fun isReuseInstance(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance that was in the web stage drops the pending init result
        if (savedInstanceState != null && viewModel.stage.value == TencentVerifiedViewModel.Stage.WEB) {
            // Dropping the result here keeps the initResult observer from launching the face
            // screen again after a restore.
            viewModel.clearInitResult()
        }
    }

    override fun initView() {
        (requireActivity() as VerifiedActivity).applyFormStatusBar(formBinding.topView)
        formBinding.root.findViewById<TextView>(R.id.toolbar_title)!!.text = "实名认证"
        formBinding.root.findViewById<View>(R.id.toolbar_back_all)!!.setOnClickListener { requireActivity().finish() }
        formBinding.idCardNumberEt.filters = arrayOf(
            InputFilter { source, start, end, _, _, _ ->
                val input = source.subSequence(start, end).toString()
                // Returning null keeps the typed text as is; otherwise the text is replaced with
                // spaces removed and letters uppercased, so a typed "x" check digit becomes "X".
                val filtered = filterIdCard(input)
                if (filtered == input) null else filtered
            },
            InputFilter.LengthFilter(18)
        )
        // The 18-character limit applies after the cleanup filter, so removed spaces do not count
        // toward it.
        formBinding.idCardNumberEt.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS
        // With view state saving off for both fields, the system does not refill the name and ID
        // number when the view is recreated.
        formBinding.realNameEt.isSaveEnabled = false
        formBinding.idCardNumberEt.isSaveEnabled = false
        formBinding.agreementText.text = ColorTextUtils.setSignalSpanClick(
            formBinding.agreementText.text.toString(),
            "《实名认证协议》",
            "#1486FF"
        ) {
            WebActivity.launchWithTitle(
                requireContext(),
                H5Urls.withCommonParams(H5Urls.realNameAuthUrl),
                "实名认证协议"
            )
        }
        formBinding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        // Swaps one provider name in the layout's text for another before it is shown.
        formBinding.tvAuthentication.text = formBinding.tvAuthentication.text.toString().replace("支付宝", "腾讯云", false)
        formBinding.ivAgree.setOnClickListener {
            formBinding.ivAgree.isSelected = !formBinding.ivAgree.isSelected
            formBinding.ivAgree.setImageResource(if (formBinding.ivAgree.isSelected) R.mipmap.ic_verify_check else R.mipmap.ic_verify_uncheck)
        }
        formBinding.kefuTv.text = ColorTextUtils.setSignalSpanClick(
            "2.若无法完成实名认证，请联系线上客服",
            "线上客服",
            "#2C54EA"
        ) { openCustomerService() }
        formBinding.kefuTv.movementMethod = LinkMovementMethod.getInstance()
        formBinding.feedbackTv.text = ColorTextUtils.setSignalSpanClick(
            formBinding.feedbackTv.text.toString(),
            "反馈通道",
            "#2C54EA"
        ) { openCustomerService(true) }
        formBinding.feedbackTv.movementMethod = LinkMovementMethod.getInstance()
        formBinding.feedbackTv.visibility = View.GONE
        formBinding.submitBtn.setOnClickListener {
            // A non-blank session ID means an earlier attempt is still open, so the user chooses
            // between querying it and cancelling it instead of submitting again.
            if (viewModel.authSessionId.isNotBlank()) {
                AlertDialog.Builder(requireContext())
                    .setTitle("认证结果待确认")
                    .setMessage("可继续查询本次认证结果，或重新填写信息开始认证。")
                    .setPositiveButton("查询结果") { _, _ -> viewModel.restartQuery() }
                    .setNegativeButton("重新认证") { _, _ -> viewModel.cancelVerify() }
                    .setNeutralButton("取消", null)
                    .show()
            } else {
                submit()
            }
        }
    }

    override fun initObserve() {
        viewModel.stage.observe(viewLifecycleOwner) { stage ->
            val controlsLocked = stage == TencentVerifiedViewModel.Stage.INITIALIZING
                    || stage == TencentVerifiedViewModel.Stage.QUERYING
                    || stage == TencentVerifiedViewModel.Stage.WEB
            formBinding.submitBtn.isEnabled = !controlsLocked
            // The fields can be edited only in INPUT, while the button stays enabled in PENDING,
            // where its label offers to query the result.
            formBinding.realNameEt.isEnabled = stage == TencentVerifiedViewModel.Stage.INPUT
            formBinding.idCardNumberEt.isEnabled = stage == TencentVerifiedViewModel.Stage.INPUT
            formBinding.submitBtn.text = when (stage) {
                TencentVerifiedViewModel.Stage.INITIALIZING -> "正在获取认证信息…"
                TencentVerifiedViewModel.Stage.QUERYING -> "正在查询认证结果…"
                TencentVerifiedViewModel.Stage.PENDING -> "查询认证结果"
                else -> "开始认证"
            }
            // Runs only for a logged-in user.
            if (stage == TencentVerifiedViewModel.Stage.SUCCESS && !successHandled && viewModel.isLoggedInUser()) {
                successHandled = true
                SPUtils.getInstance().put("sp_is_real_name", true)
                EventBus.getDefault().post(MessageEvent(62, viewModel.userId))
                EventBus.getDefault().post(MessageEvent(19))
                ToastUtil.toastShortMessage("认证成功！")
                requireActivity().finish()
            }
        }
        viewModel.message.observe(viewLifecycleOwner) { message ->
            if (!message.isNullOrBlank()) {
                // Cleared before the toast so the value is not shown again when the observer
                // re-subscribes on a new view.
                viewModel.clearMessage()
                ToastUtil.toastShortMessage(HtmlCompat.fromHtml(message, 0).toString())
            }
        }
        viewModel.warningMessage.observe(viewLifecycleOwner) { warning ->
            if (warning != null) {
                viewModel.clearWarning()
                // The value is already cleared, so when the user is logged out or the activity is
                // closing the warning is dropped rather than postponed.
                if (viewModel.isLoggedInUser() && !requireActivity().isFinishing && !requireActivity().isDestroyed) {
                    // Closes any earlier warning popup so only the newest one stays on screen.
                    contentPopup?.dismiss()
                    val popup = BaseXpopup(requireActivity()).apply {
                        setContent(warning)
                        setConfirmText("好的")
                        setTitle("温馨提示")
                    }
                    contentPopup = popup
                    XPopup.Builder(requireActivity()).navigationBarColor(Color.BLACK).asCustom(popup).show()
                }
            }
        }
        viewModel.failureReason.observe(viewLifecycleOwner) { reason ->
            if (reason != null) {
                viewModel.clearFailureReason()
                showAuthErrorDialog(reason)
            }
        }
        viewModel.initResult.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            // Cleared before launching so one init result opens the face screen only once.
            viewModel.clearInitResult()
            resultLauncher.launch(
                TencentFaceWebActivity.createIntent(
                    requireContext(),
                    result,
                    viewModel.userId,
                    viewModel.forceRefresh
                )
            )
        }
        viewModel.customerInfo.observe(viewLifecycleOwner) {
            if (it == null) return@observe
            // A null or blank service URL falls back to the default chat-service URL.
            customerUrl = it.customerUrl?.takeIf { url -> url.isNotBlank() } ?: H5Urls.getChatServiceUrl()
            feedbackUrl = it.customerFeedbackUrl.orEmpty()
            // Written to the preferences file named by the user ID, so each user keeps their own
            // value.
            SPUtils.getInstance(viewModel.userId).put("sp_custom_server_sid", it.customSid.orEmpty())
            // The feedback link is shown only to users whose isMan flag is false and only when a
            // feedback URL was supplied.
            formBinding.feedbackTv.visibility = if (!UserInfo.getInstance().isMan && feedbackUrl.isNotBlank()) View.VISIBLE else View.GONE
        }
    }

    override fun initData() {
        viewModel.loadCustomer()
        (activity as? VerifiedActivity)?.deliverPendingTencent(this)
    }

    /**
     * Lets the host start a result query for a known session ID from outside the form.
     */
    fun retryWithSession(sessionId: String) {
        viewModel.retryQuery(sessionId)
    }

    /**
     * Checks run in order and only the first failure is shown, so the agreement tick is checked
     * before the name and the ID number.
     */
    private fun submit() {
        val realName = formBinding.realNameEt.text.toString().trim()
        // Cleaned the same way as typed input, so pasted spaces or lowercase letters do not fail
        // the format check.
        val idCardNumber = filterIdCard(formBinding.idCardNumberEt.text.toString())
        val error = when {
            !formBinding.ivAgree.isSelected -> "请仔细阅读底部说明并勾选"
            realName.isBlank() -> "请输入您的姓名"
            idCardNumber.isBlank() -> "请输入您的身份证号"
            !RegexUtils.isIDCard15(idCardNumber) && !RegexUtils.isIDCard18(idCardNumber) ->
                "请输入正确的身份证号"
            // An odd gender digit means male
            (idCardNumber[if (idCardNumber.length == 15) 14 else 16].digitToInt() % 2 == 1)
                != UserInfo.getInstance().isMan -> "性别不匹配"
            else -> null
        }
        if (error != null) {
            ToastUtil.toastShortMessage(error)
            return
        }
        viewModel.startVerification(realName, idCardNumber)
    }

    private fun handleFaceResult(result: ActivityResult) {
        val data = result.data
        // The forced restart applies only when the face screen says it opened in a browser, the
        // user is still logged in and the returned session is the current one.
        if (
            data?.getBooleanExtra("openInBrowser", false) == true &&
            viewModel.isLoggedInUser() &&
            data.getStringExtra("authSessionId") == viewModel.authSessionId
        ) {
            val realName = formBinding.realNameEt.text.toString().trim()
            val idCardNumber = filterIdCard(formBinding.idCardNumberEt.text.toString())
            // A restart needs a complete, agreed form; otherwise the user is asked to fill it in
            // again, and the session is then restored below.
            if (realName.isNotBlank() && idCardNumber.isNotBlank() && formBinding.ivAgree.isSelected) {
                viewModel.cancelVerify()
                viewModel.startVerification(realName, idCardNumber, forceRefresh = true)
                return
            }
            ToastUtil.toastShortMessage("请重新填写身份信息后认证")
        }
        // A missing result intent gives an empty session ID, and only RESULT_OK counts as the face
        // step finishing.
        viewModel.restoreSession(
            id = data?.getStringExtra("authSessionId").orEmpty(),
            runtimeCompleted = result.resultCode == Activity.RESULT_OK,
            hint = data?.getStringExtra("verifyError")
        )
    }

    private fun showAuthErrorDialog(message: String) {
        // No dialog is shown for users with isMan set, logged-out users, a detached or viewless
        // fragment, a closing activity, or while a failure dialog is already showing.
        if (
            UserInfo.getInstance().isMan ||
            !viewModel.isLoggedInUser() ||
            !isAdded ||
            view == null ||
            requireActivity().isFinishing ||
            requireActivity().isDestroyed ||
            illustrateDialog?.isShow == true
        ) return

        val dialog = IllustrateDialog(requireContext())
        illustrateDialog = dialog
        val content = TextView(requireContext()).apply {
            text = SpannableStringBuilder("认证异常，可能是由于：")
                .append("\n1、输入了错误的姓名或身份证，请检查您输入的信息")
                .append("\n2、身份证号已被其他账号认证过，可在反馈通道提交信息解除对其他账号的绑定")
                .append("\n3、触发平台安全规则，可在反馈通道说明并进行人工审核。\n")
                .append(HtmlCompat.fromHtml(message, 0))
            setTextColor(Color.parseColor("#CC181818"))
            setLineSpacing(12f, 1f)
            textSize = 15f
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                topMargin = dp(16)
                bottomMargin = dp(24)
            }
        }
        val knownButton = createDialogButton("我知道了", "#B3000000", R.drawable.bg_i_know_btn)
            .apply { setOnClickListener { dialog.dismiss() } }
        // The second button says "反馈通道" only when a feedback URL is known; either way it calls
        // openCustomerService(true).
        val serviceText = if (feedbackUrl.isBlank()) "咨询客服" else "反馈通道"
        val serviceButton = createDialogButton(serviceText, "#FFFFFF", R.drawable.zentetec_bg_sure_btn)
            .apply {
                (layoutParams as LinearLayout.LayoutParams).leftMargin = dp(17)
                setOnClickListener {
                    if (viewModel.isLoggedInUser()) {
                        openCustomerService(true)
                    }
                    dialog.dismiss()
                }
            }
        dialog
            .setSpacing(24)
            .setTitleVisible(true)
            .setTitleText("认证失败")
            .setBodyView(content)
            .addButton(knownButton)
            .addButton(serviceButton)
        XPopup.Builder(requireContext()).navigationBarColor(Color.BLACK).asCustom(dialog).show()
    }

    private fun createDialogButton(text: String, color: String, background: Int): TextView {
        return TextView(requireContext()).apply {
            this.text = text
            setTextColor(Color.parseColor(color))
            textSize = 15f
            gravity = Gravity.CENTER
            setBackgroundResource(background)
            layoutParams = LinearLayout.LayoutParams(dp(110), dp(40))
        }
    }

    private fun openCustomerService(forFeedback: Boolean = false) {
        WebActivity.launchWithTitle(
            requireContext(),
            if (forFeedback && feedbackUrl.isNotBlank()) feedbackUrl + viewModel.userId else customerUrl,
            "客服"
        )
    }

    override fun onResume() {
        super.onResume()
        // A user who is no longer logged in has the screen closed on return, and the view model is
        // not told it is visible.
        if (!viewModel.isLoggedInUser()) {
            requireActivity().finish()
            return
        }
        viewModel.onVisibilityChanged(true)
    }

    override fun onPause() {
        // Called before super so the view model hears of the pause first.
        viewModel.onVisibilityChanged(false)
        super.onPause()
    }

    override fun onDestroyView() {
        // Both dialogs are dismissed and released together with the binding, so none outlives the
        // view they were built for.
        contentPopup?.dismiss()
        contentPopup = null
        illustrateDialog?.dismiss()
        illustrateDialog = null
        currentBinding = null
        super.onDestroyView()
    }

    private fun filterIdCard(value: String): String {
        // Locale.ROOT keeps uppercasing the same whatever the device language.
        return value.filterNot { it.isWhitespace() }.uppercase(Locale.ROOT)
    }

    private fun dp(value: Int): Int {
        // Uses the application context, so the result does not depend on the activity's own
        // scaling.
        return AutoSizeUtils.dp2px(requireContext().applicationContext, value.toFloat())
    }
}
