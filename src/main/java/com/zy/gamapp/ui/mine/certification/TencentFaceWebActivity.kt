/*
 * Hosts a face-verification web page in a WebView, or hands it to an external browser, and reports
 * the outcome to the caller through setResult with the session id and an optional error message.
 * initView checks the launch extras in a fixed order: restored state, then account and session,
 * then the HTTPS start and callback addresses, then expiry. Only after all of these pass does it
 * wire a WebViewClient that watches main-frame navigation for the callback address. Reaching and
 * fully loading that address yields RESULT_OK, while errors raise a non-cancelable dialog whose
 * button finishes with RESULT_CANCELED. The finished flag makes finishWithResult record only the
 * first outcome, and it also silences navigation checks, dialogs, browser launches and permission
 * requests once set.
 */
package com.zy.gamapp.ui.mine.certification

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.cy.yuetian.R
import com.tencent.liteav.login.UserInfo
import com.tencent.qcloud.tim.uikit.utils.ToastUtil
import com.zy.gamapp.base.BaseMvvmActivity
import com.zy.gamapp.databinding.ActivityTencentFaceWebBinding
import com.zy.gamapp.helper.DialogHelper
import com.zy.gamapp.utils.PermissionUtils2

class TencentFaceWebActivity : BaseMvvmActivity<ActivityTencentFaceWebBinding, CertificationViewModel>() {
    override val viewModel get() = viewModelLazy.value

    /**
     * Created on first access of viewModel, not at construction.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this).get(CertificationViewModel::class.java)
    }
    /**
     * Set by showErrorDialog even when no dialog appears, so a callback page that loads after an
     * error is never reported as success.
     */
    private var errorShown = false
    private var finished = false
    /**
     * Set only after startActivity returns without throwing, so a failed launch leaves it false.
     */
    private var browserOpened = false
    /**
     * Distinguishes a resume that follows leaving for the browser from the resume right after
     * launch.
     */
    private var pausedAfterBrowser = false
    /**
     * Blocks overlapping camera permission requests; every permission callback clears it again.
     */
    private var permissionRequested = false
    /**
     * Recorded before calling super so the flag is in place before any base-class setup runs.
     */
    private var restored = false
    /**
     * Set when navigation to the callback address is allowed or starts; onPageFinished requires it
     * before reporting success.
     */
    private var redirectReached = false
    private var alertDialog: AlertDialog? = null
    private var faceVerifier: KycWebViewHelper? = null
    private var webChromeClient: FaceWebChromeClient? = null

    // Callback address carried in the "url" query parameter of the verification page
    private val h5Url get() = callbackUrlLazy.value
    /**
     * getQueryParameter decodes the value, so a percent-encoded callback address comes out usable;
     * a parse failure or missing parameter falls back to an empty string.
     */
    private val callbackUrlLazy = lazy {
        runCatching {
            Uri.parse(intent.getStringExtra("h5Url").orEmpty()).getQueryParameter("url").orEmpty()
        }.getOrDefault("")
    }
    private val authSessionId get() = intent.getStringExtra("authSessionId").orEmpty()
    private val isPreviewMode get() = false

    override fun onCreate(savedInstanceState: Bundle?) {
        restored = savedInstanceState != null
        super.onCreate(savedInstanceState)
    }

    override fun initView() {
        findViewById<TextView>(R.id.toolbar_title)!!.text = if (isPreviewMode) "人脸核身预览" else "实名认证"
        findViewById<View>(R.id.toolbar_back_all)!!.setOnClickListener { onBackPressed() }
        findViewById<TextView>(R.id.toolbar_tv_menu)!!.apply {
            isVisible = false
            setOnClickListener(null)
        }
        // Default result, so any exit that bypasses finishWithResult still returns RESULT_CANCELED
        // with the session id.
        setResult(RESULT_CANCELED, Intent().putExtra("authSessionId", authSessionId))
        val startUrl = if (isPreviewMode) "https://kyc1.qcloud.com/s/web/h5/#/entry" else intent.getStringExtra("h5Url").orEmpty()
        
        // A recreated activity does not continue the flow and ends cancelled, prompting the user
        // to query the result.
        if (restored) {
            finishWithResult(success = false, message = "认证页面已中断，请查询结果或重新认证")
            return
        }

        if (!isPreviewMode && (!isAccountMatch || authSessionId.isBlank())) {
            finishWithResult(false, "认证会话已失效")
            return
        }

        if (!KycWebViewHelper.isHttpsUrl(startUrl)) {
            finishWithResult(false, "认证地址尚未配置或不受支持")
            return
        }
        if (!isPreviewMode && !KycWebViewHelper.isHttpsUrl(h5Url)) {
            finishWithResult(false, "认证回调地址尚未配置，请稍后重试")
            return
        }
        // expiresAt is compared against SystemClock.elapsedRealtime, so the caller's
        // requestStartedAt must come from the same clock; a missing extra defaults to 0 and counts
        // as expired.
        if (!isPreviewMode && SystemClock.elapsedRealtime() >= intent.getLongExtra("expiresAt", 0L)) {
            finishWithResult(false, "认证链接已过期，请重新认证")
            return
        }

        // Browser mode skips all WebView setup; the outcome is decided later in onResume.
        if (intent.getBooleanExtra("openInBrowser", false)) {
            findViewById<View>(R.id.toolbar_tv_menu)!!.isVisible = false
            binding.progress.isVisible = false
            openInExternalBrowser(startUrl)
            return
        }

        // The helper is built first because the chrome client needs it.
        faceVerifier = KycWebViewHelper(startUrl)
        webChromeClient = FaceWebChromeClient(this, faceVerifier!!)
        faceVerifier!!.configureWebView(binding.webView, this)
        binding.webView.webChromeClient = webChromeClient
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                binding.progress.isVisible = false
                // All three conditions are needed: no error so far, the callback was reached by
                // navigation, and the finished page itself matches the callback.
                if (!errorShown && redirectReached && isSameUrl(url, h5Url)) {
                    finishWithResult(true, null)
                }
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                webChromeClient?.cancelPendingRequests()
                // Any page start outside HTTPS is stopped at once and ends in the error dialog.
                if (!KycWebViewHelper.isHttpsUrl(url)) {
                    view.stopLoading()
                    showErrorDialog("认证页面地址不受支持")
                } else {
                    if (isSameUrl(url, h5Url)) redirectReached = true
                }
            }

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                // Sub-resource failures are ignored; only the main document failing aborts.
                if (request.isForMainFrame) {
                    showErrorDialog("认证页面加载失败，请检查网络后重新认证")
                }
            }

            override fun onReceivedHttpError(view: WebView, request: WebResourceRequest, response: WebResourceResponse) {
                if (!request.isForMainFrame) return
                // An HTTP error on the callback address still means the verification page
                // redirected there, so it finishes as RESULT_OK while also passing a message
                // telling the caller to confirm the result.
                if (!isPreviewMode && isAccountMatch && isSameUrl(request.url.toString(), h5Url)) {
                    view.stopLoading()
                    finishWithResult(true, "认证回调异常，正在确认认证结果")
                    return
                }
                showErrorDialog("认证服务暂时不可用，请稍后重试")
            }

            @Deprecated("Deprecated in Java")
            override fun onReceivedError(view: WebView, errorCode: Int, description: String?, failingUrl: String?) {
                // On API 23 and above the request-based overload handles errors, and this check
                // keeps the two from both firing.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    showErrorDialog("认证页面加载失败，请重新认证")
                }
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                // Cancelling aborts the load rather than proceeding past the certificate problem.
                handler.cancel()
                showErrorDialog("认证页面连接异常，请退出后重试")
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                // Subframe navigations are never intercepted.
                return if (request.isForMainFrame) checkPageUrl(request.url.toString()) else false
            }

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = checkPageUrl(url)
        }
        binding.webView.loadUrl(startUrl)
    }

    /**
     * Returns true to block a navigation. After finishing, everything is blocked; the callback
     * address is allowed and marked as reached; any other non-HTTPS address is blocked with an
     * error.
     */
    private fun checkPageUrl(url: String): Boolean {
        if (finished) return true
        if (isSameUrl(url, h5Url)) {
            redirectReached = true
            return false
        }
        if (!KycWebViewHelper.isHttpsUrl(url)) {
            showErrorDialog("认证页面地址不受支持")
            return true
        }
        return false
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results so the helper can complete a pending capture or file selection.
        faceVerifier?.handleCaptureResult(requestCode, resultCode, data)
    }

    private fun openInExternalBrowser(url: String) {
        // Quietly does nothing if already finished, already launched, the account changed, or the
        // address is not HTTPS.
        if (finished || browserOpened || !isAccountMatch || !KycWebViewHelper.isHttpsUrl(url)) return
        try {
            val browserIntent = Intent(Intent.ACTION_VIEW, url.toUri())
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // NEW_TASK is added both to the inner intent and to the chooser.
            startActivity(Intent.createChooser(browserIntent, "选择浏览器").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            browserOpened = true
        } catch (_: ActivityNotFoundException) {
            if (isPreviewMode) ToastUtil.toastShortMessage("未找到可打开网页的浏览器") 
            else finishWithResult(false, "未找到可打开网页的浏览器")
        } catch (_: SecurityException) {
            if (isPreviewMode) ToastUtil.toastShortMessage("打开浏览器失败，请稍后重试") 
            else finishWithResult(false, "打开浏览器失败，请稍后重试")
        }
    }

    override fun onBackPressed() {
        // Once finished, back presses are swallowed; otherwise exit only happens after
        // confirmation.
        if (finished) return
        AlertDialog.Builder(this)
            .setTitle("退出认证？")
            .setMessage("退出后可返回查询结果或重新认证。")
            .setPositiveButton("退出") { _, _ -> finishWithResult(false, "认证已退出") }
            .setNegativeButton("继续认证", null)
            .show()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume; after it finishes, the finished check below returns early.
        if (!isAccountMatch) {
            finishWithResult(false, "登录账号已变更，请重新认证")
        }
        if (finished) return
        // Returning from the external browser ends the verification page
        if (browserOpened && pausedAfterBrowser) {
            browserOpened = false
            pausedAfterBrowser = false
            if (!isPreviewMode) {
                finishWithResult(false, null)
                return
            }
        }
        binding.webView.resumeTimers()
        binding.webView.onResume()
    }

    override fun onPause() {
        // Only marks the pause when a browser launch already succeeded.
        if (browserOpened) pausedAfterBrowser = true
        binding.webView.onPause()
        super.onPause()
    }

    private fun finishWithResult(success: Boolean, message: String?) {
        if (finished) return
        finished = true
        // Success maps to RESULT_OK only outside preview mode.
        val resultCode = if (success && !isPreviewMode) RESULT_OK else RESULT_CANCELED
        setResult(resultCode, Intent().putExtra("authSessionId", authSessionId).putExtra("verifyError", message))
        finish()
    }

    fun showErrorDialog(message: String) {
        errorShown = true
        if (finished || isFinishing || isDestroyed) return
        // Only one dialog is shown at a time; messages that arrive while it is open are dropped.
        if (alertDialog?.isShowing == true) return
        alertDialog = AlertDialog.Builder(this)
            .setTitle("认证提示")
            .setMessage(message)
            .setPositiveButton("返回") { _, _ -> finishWithResult(false, message) }
            .setCancelable(false)
            .show()
    }

    fun updateProgress(progress: Int) {
        binding.progress.setProgress(progress)
        // The bar is hidden once loading reaches 100.
        binding.progress.isVisible = progress != 100
    }

    override fun onDestroy() {
        // Set first so callbacks fired during teardown take no action.
        finished = true
        alertDialog?.dismiss()
        webChromeClient?.release()
        faceVerifier?.cancelFileChooser()
        val webView = binding.webView
        webView.stopLoading()
        webView.webChromeClient = null
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.destroy()
        super.onDestroy()
    }

    /**
     * True only when the launching accountId extra equals the current user id.
     */
    private val isAccountMatch get() = isPreviewMode || intent.getStringExtra("accountId") == UserInfo.getInstance().getUserId()

    fun requestCameraPermission(onResult: (Boolean) -> Unit) {
        // Reports false at once if a request is pending, the activity is finished, or the account
        // changed.
        if (permissionRequested || finished || !isAccountMatch) {
            onResult(false)
            return
        }
        val permissions = arrayOf(Manifest.permission.CAMERA)
        if (PermissionUtils2.hasPermissions(this, *permissions)) {
            onResult(true)
            return
        }
        permissionRequested = true
        // The explanation dialog is shown while the system request is made.
        DialogHelper.getInstance().showPermissionDesDialog(
            this, "相机权限说明", "需要开启相机权限，以完成实名认证人脸识别。", permissions)
        PermissionUtils2.requestPermissions(this, object : PermissionUtils2.PermissionCallback {
            override fun onExplainResult(permissionList: MutableList<String>) {
                permissionRequested = false
                onResult(false)
            }
            override fun onForwardToSettings(permissionList: MutableList<String>) {
                permissionRequested = false
                onResult(false)
                DialogHelper.getInstance().showPermissionDialog(this@TencentFaceWebActivity, "相机")
            }
            override fun onRequestFail() {
                permissionRequested = false
                onResult(false)
            }
            override fun onRequestSuccess() {
                permissionRequested = false
                // Rechecks state at grant time, because the activity may have finished or the
                // account changed while the user was deciding.
                onResult(!finished && !isDestroyed && isAccountMatch)
            }
        }, *permissions)
    }

    companion object {
        /**
         * expiresAt equals requestStartedAt plus the expire seconds clamped to 0..120, times 1000.
         * For example, 300 s becomes 120 s, adding 120000 ms; null becomes 0, so the link is
         * expired right from its start time.
         */
        fun createIntent(context: Context, data: TencentVerifyInit, account: String, openInBrowser: Boolean) =
            Intent(context, TencentFaceWebActivity::class.java)
                .putExtra("openInBrowser", openInBrowser)
                .putExtra("authSessionId", data.authSessionId)
                .putExtra("accountId", account)
                .putExtra("h5Url", data.h5Url)
                .putExtra("expiresAt", data.requestStartedAt + (data.h5UrlExpireSeconds ?: 0L).coerceIn(0L, 120L) * 1000)

        // Same host (case-insensitive), path and fragment, and every query parameter of h5Url present with equal values
        private fun isSameUrl(url: String, h5Url: String): Boolean {
            // Scheme and port are not compared. Extra parameters on url are tolerated: a callback
            // with a=1 matches a=1&b=2 but not a=2, and repeated values must appear in the same
            // order.
            if (!KycWebViewHelper.isHttpsUrl(url) || !KycWebViewHelper.isHttpsUrl(h5Url)) return false
            val target = Uri.parse(url)
            val h5Uri = Uri.parse(h5Url)
            return target.host.equals(h5Uri.host, ignoreCase = true) &&
                target.path == h5Uri.path &&
                target.fragment == h5Uri.fragment &&
                h5Uri.queryParameterNames.all { target.getQueryParameters(it) == h5Uri.getQueryParameters(it) }
        }
    }
}
