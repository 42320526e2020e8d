/*
 * Handles camera access and video capture for a face-authentication WebView, working with the
 * activity and a KycWebViewHelper. A file-chooser request gets a camera permission prompt, then a
 * video capture through the host. A page's own video permission request gets the same prompt, then
 * a grant or a denial. requestCode is a generation counter: each file-chooser request and each
 * cancel increases it, so a late permission result with an older number is ignored.
 * pendingPermissionRequest holds at most one page request at a time. Once release sets destroyed,
 * new requests are refused at once and late results are dropped.
 */
package com.zy.gamapp.ui.mine.certification;

import android.net.Uri;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import java.util.Arrays;

import kotlin.Unit;

/**
 * 人脸认证 WebView 的 WebChromeClient，处理相机权限请求与文件选择回调。
 */
public class FaceWebChromeClient extends WebChromeClient {

    public final TencentFaceWebActivity activity;
    public final KycWebViewHelper host;
    /**
     * Generation counter compared in handleFileChooserResult; any change makes earlier permission
     * results stale.
     */
    public int requestCode;
    /**
     * The page permission request waiting for the user's answer; null when none is pending.
     */
    public PermissionRequest pendingPermissionRequest;
    public boolean destroyed;

    public FaceWebChromeClient(TencentFaceWebActivity activity, KycWebViewHelper host) {
        this.activity = activity;
        this.host = host;
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // 已销毁、已有待处理回调或 URL 不受信任时不启动录像
        if (destroyed || host.hasPendingCallback() || !host.isTrustedUrl(webView.getUrl())) {
            // The chooser is answered with null at once, so the page is not left waiting for a
            // capture that will never start.
            filePathCallback.onReceiveValue(null);
            return true;
        }

        // For example, if requestCode is 3, this request gets 4; a cancel before the answer raises
        // the counter to 5, and the answer for 4 is then ignored.
        final int currentRequest = ++requestCode;
        host.setFilePathCallback(filePathCallback);
        activity.requestCameraPermission(granted -> handleFileChooserResult(currentRequest, granted));
        return true;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // 在主线程处理权限请求
        activity.runOnUiThread(() -> handlePermissionRequest(request));
    }

    /**
     * 丢弃所有待处理的权限请求和录像文件回调。
     */
    public void cancelPendingRequests() {
        // Raising the counter invalidates any camera-permission answer still on its way for a file
        // chooser.
        requestCode++;
        PermissionRequest request = pendingPermissionRequest;
        pendingPermissionRequest = null;
        if (request != null) {
            request.deny();
        }
        host.cancelFileChooser();
    }

    /**
     * 标记为已销毁并取消所有待处理请求。
     */
    public void release() {
        destroyed = true;
        cancelPendingRequests();
    }

    @Override
    public void onPermissionRequestCanceled(PermissionRequest request) {
        // A cancel only clears the field when it matches the request being held, so a newer
        // pending request is kept.
        if (pendingPermissionRequest == request) {
            pendingPermissionRequest = null;
        }
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (!destroyed) {
            activity.updateProgress(newProgress);
        }
    }

    /**
     * Returns Unit because the permission callback is a Kotlin function type.
     */
    private Unit handleFileChooserResult(int currentRequest, Boolean granted) {
        if (destroyed || currentRequest != requestCode) {
            return Unit.INSTANCE;
        }

        if (!granted) {
            // On denial the stored file callback is cancelled through the host, which ends the
            // page's chooser.
            host.cancelFileChooser();
            return Unit.INSTANCE;
        }

        // 无法启动录像时提示用户
        if (!host.startVideoCapture(activity)) {
            activity.showErrorDialog("无法打开系统相机，请稍后重试");
        }
        return Unit.INSTANCE;
    }

    private void handlePermissionRequest(PermissionRequest request) {
        // 拒绝未信任或非相机请求
        if (destroyed
                || !host.isTrustedUrl(request.getOrigin().toString())
                || !Arrays.asList(request.getResources()).contains(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
            request.deny();
            return;
        }

        // 每次只处理一个视频权限请求
        if (pendingPermissionRequest != null) {
            // The older request is denied before being replaced; its later answer then fails the
            // identity check in handlePermissionResult.
            pendingPermissionRequest.deny();
        }
        pendingPermissionRequest = request;
        activity.requestCameraPermission(granted -> handlePermissionResult(request, granted));
    }

    private Unit handlePermissionResult(PermissionRequest request, Boolean granted) {
        // 取消或释放后丢弃过期结果
        if (pendingPermissionRequest != request || destroyed) {
            return Unit.INSTANCE;
        }
        // The field is cleared before answering so that a later cancelPendingRequests does not
        // deny this request a second time.
        pendingPermissionRequest = null;
        if (granted) {
            // Only video capture is granted, even if the page asked for more resources.
            request.grant(new String[]{PermissionRequest.RESOURCE_VIDEO_CAPTURE});
        } else {
            request.deny();
        }
        return Unit.INSTANCE;
    }
}
