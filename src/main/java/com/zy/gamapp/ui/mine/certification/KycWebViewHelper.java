/*
 * Checks URLs for a face-verification WebView and prepares the WebView. The constructor keeps the
 * host of the first HTTPS URL, and isTrustedUrl accepts later HTTPS URLs whose host equals that
 * host or is listed in trustedHosts. configureWebView enables scripts and DOM storage, blocks file
 * access and mixed content, and tags the user agent. For uploads, the caller stores the WebView's
 * file callback with setFilePathCallback, calls startVideoCapture, and passes the activity result
 * to handleCaptureResult, which answers the stored callback once and then clears it.
 */
package com.zy.gamapp.ui.mine.certification;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * KYC 腾讯云人脸核验 WebView 辅助类。
 *
 * 负责：URL 校验、WebView 配置、相机录制触发、文件回调管理。
 */
public class KycWebViewHelper {

    /**
     * Hosts are compared exactly after lowercasing, so a subdomain such as a.kyc.qcloud.com is not
     * matched by this set.
     */
    public static final Set<String> trustedHosts = new HashSet<>(Arrays.asList(
            "kyc1.qcloud.com",
            "kyc.qcloud.com",
            "miniprogram-kyc.tencentcloudapi.com"
    ));

    /**
     * Null when the initial URL fails isHttpsUrl; host.equals(null) is then false, so only
     * trustedHosts can match.
     */
    public final String allowedHost;
    /**
     * Holds at most one pending chooser callback; every path that answers it clears the field
     * first, so it is answered once.
     */
    public ValueCallback<Uri[]> filePathCallback;

    public static final int VIDEO_CAPTURE_REQUEST_CODE = 1809;

    public KycWebViewHelper(String initialUrl) {
        if (isHttpsUrl(initialUrl)) {
            this.allowedHost = Uri.parse(initialUrl).getHost().toLowerCase(Locale.ROOT);
        } else {
            this.allowedHost = null;
        }
    }

    /**
     * 校验 URL 是否为 HTTPS，且不含用户信息、端口为默认或 443、host 非空。
     */
    public static boolean isHttpsUrl(String url) {
        if (url == null) return false;
        Uri uri = Uri.parse(url);
        return "https".equalsIgnoreCase(uri.getScheme())
                && uri.getUserInfo() == null
                && (uri.getPort() == -1 || uri.getPort() == 443)
                && uri.getHost() != null
                && !uri.getHost().isEmpty();
    }

    /**
     * 校验 URL 是否受信任。
     * 双重校验：必须是 HTTPS 且 host 在 trustedHosts 中，或与初始 URL host 一致。
     */
    public boolean isTrustedUrl(String url) {
        if (!isHttpsUrl(url)) return false;
        String host = Uri.parse(url).getHost().toLowerCase(Locale.ROOT);
        return host.equals(allowedHost) || trustedHosts.contains(host);
    }

    /**
     * 配置 WebView 安全设置 + 注入 KYC UA。
     */
    public void configureWebView(WebView webView, Context context) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setTextZoom(100);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        settings.setSupportMultipleWindows(false);
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        String originalUA = settings.getUserAgentString();
        // The suffix is appended only when it is missing, so configuring the same WebView again
        // does not repeat it.
        if (!originalUA.contains(";kyc/h5face;kyc/2.0")) {
            settings.setUserAgentString(originalUA + ";kyc/h5face;kyc/2.0");
        }
    }

    // ---- 相机录制管道 ----

    /**
     * 触发 Intent 相机录制。返回 true 表示已发出 Intent；失败时取消待处理的文件回调并返回 false。
     * 需要在 onActivityResult 中调用 handleCaptureResult()。
     */
    public boolean startVideoCapture(Activity activity) {
        try {
            Intent intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            intent.putExtra("android.intent.extras.CAMERA_FACING", 1);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivityForResult(intent, VIDEO_CAPTURE_REQUEST_CODE);
            return true;
        } catch (RuntimeException e) {
            cancelFileChooser();
            return false;
        }
    }

    /**
     * 接收 onActivityResult 结果。只接受 content:// URI。
     */
    public boolean handleCaptureResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != VIDEO_CAPTURE_REQUEST_CODE) {
            return false;
        }
        Uri result = null;
        if (resultCode == Activity.RESULT_OK && data != null) {
            result = data.getData();
        }
        if (result != null && !ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(result.getScheme())) {
            result = null;
        }
        // The field is cleared before the callback runs, so a callback that registers a new
        // chooser is not cancelled by this call.
        ValueCallback<Uri[]> cb = filePathCallback;
        filePathCallback = null;
        if (cb != null) {
            cb.onReceiveValue(result != null ? new Uri[]{result} : null);
        }
        // Returns true for this request code even when the capture was cancelled, marking the
        // result as consumed.
        return true;
    }

    /**
     * 存入文件回调，并取消之前未完成的回调。
     */
    public void setFilePathCallback(ValueCallback<Uri[]> callback) {
        // The earlier callback receives null instead of being left unanswered.
        cancelFileChooser();
        this.filePathCallback = callback;
    }

    /** 取消当前待处理的文件回调。 */
    public void cancelFileChooser() {
        ValueCallback<Uri[]> cb = filePathCallback;
        filePathCallback = null;
        if (cb != null) {
            cb.onReceiveValue(null);
        }
    }

    public boolean hasPendingCallback() {
        return filePathCallback != null;
    }
}
