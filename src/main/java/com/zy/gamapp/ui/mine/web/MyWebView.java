/*
 * Configures a WebView once in every constructor, then sends each navigation through
 * handleExternalScheme and forwards page, progress, error, title, file-chooser and permission
 * events to optional listeners held in public fields. The externalSchemes prefix set is read by
 * isExternalScheme and filled by addExternalScheme. The imageLoadPending flag is flipped by
 * onProgressChanged. Every callback checks its listener for null. File-chooser and permission
 * requests are posted to the view's handler, and are answered with null or a denial when no
 * listener is set.
 */
package com.zy.gamapp.ui.mine.web;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.blankj.utilcode.util.LogUtils;
import com.zy.gamapp.utils.AppLogger;

import java.util.HashSet;
import java.util.Set;

public class MyWebView extends WebView {

    public static final String TAG = MyWebView.class.getSimpleName();

    public final Set<String> externalSchemes = new HashSet<>();

    public WebSettings settings;

    public WebListener webListener;

    public ChooseFileListener chooseFileListener;

    public PermissionRequestListener permissionListener;

    public ExternalSchemeListener externalSchemeListener;

    // 进度首次超过95时置为false，若此时进度为100则调用 App.resize
    public boolean imageLoadPending = true;

    /**
     * Field initializers, including webViewClient and chromeClient, run right after super(...)
     * returns. They are therefore non-null by the time initSettings installs them.
     */
    public MyWebView(Context context) {
        super(context);
        initSettings();
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initSettings();
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initSettings();
    }

    public final boolean handleExternalScheme(String url) {
        LogUtils.i(TAG, "handleExternalScheme url = " + url);
        if (TextUtils.isEmpty(url)) {
            return false;
        }

        if (isExternalScheme(url)) {
            if (externalSchemeListener != null) {
                externalSchemeListener.onExternalScheme(url);
            }
            return true;
        } else if (URLUtil.isNetworkUrl(url) || url.startsWith("about:")) {
            return false;
        } else if (url.startsWith("alipays://")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // getContext() need not be an Activity, and starting an activity from a
                // non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                getContext().startActivity(intent);
            } catch (ActivityNotFoundException e) {
                LogUtils.e(TAG, "No activity can handle url = " + url);
            } catch (Exception e) {
                LogUtils.e(TAG, "Open external url failed = " + url + ", error = " + e);
            }

            // Returns true even when no app could open the link, so the WebView never tries to
            // load the alipays URL as a page.
            return true;
        } else {
            return true;
        }
    }

    /**
     * The caller has already rejected empty input. HashSet order does not matter because any
     * single match returns true.
     */
    public final boolean isExternalScheme(String url) {
        for (String scheme : externalSchemes) {
            if (url.startsWith(scheme)) {
                return true;
            }
        }
        return false;
    }

    @SuppressLint({"ObsoleteSdkInt", "SetJavaScriptEnabled"})
    public final void initSettings() {
        settings = getSettings();
        //设置支持缩放
        settings.setSupportZoom(false);
        //设置内置的缩放控件
        settings.setBuiltInZoomControls(false);
        settings.setDefaultTextEncodingName("utf-8");
        // JavaScript must be on for the javascript:App.resize call made from onProgressChanged.
        settings.setJavaScriptEnabled(true);
        ///设置默认字号大小
        settings.setDefaultFontSize(16);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //支持定位
        settings.setGeolocationEnabled(true);
        //允许访问文件，可使用loadUrl("file://路径")加载本地的HTML文件
        settings.setAllowFileAccess(true);
        // File access stays allowed, but pages loaded from file URLs cannot read other files or
        // reach other origins through script.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        //设置显示缓存
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //开启 DOM Storage 功能
        settings.setDomStorageEnabled(true);
        settings.setBlockNetworkImage(false);
        //禁止保存密码
        settings.setSavePassword(false);
        settings.setDatabaseEnabled(true);
        settings.setMediaPlaybackRequiresUserGesture(false);
        // 关闭竖直方向滚动条
        setVerticalScrollBarEnabled(false);
        setVerticalScrollbarOverlay(false);
        // 关闭水平方向滚动条
        setHorizontalScrollBarEnabled(false);
        setHorizontalScrollbarOverlay(false);
        this.setOverScrollMode(OVER_SCROLL_NEVER);
        this.setFocusable(true);
        this.setHorizontalScrollBarEnabled(false);
        this.setDrawingCacheEnabled(true);
        // Remote debugging follows the debuggable flag of the installed app, so it is on only for
        // debuggable builds.
        WebView.setWebContentsDebuggingEnabled(
                (getContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        // A fixed 100 percent text zoom keeps page text from following the system font scale.
        settings.setTextZoom(100);

        //设置混合模式，不允许加载不安全内容
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);

        // Image loading is forced on here. The check in onPageFinished only matters if other code
        // switches it off mid-load.
        settings.setLoadsImagesAutomatically(true);

        //设置WebViewClient监听
        setWebViewClient(webViewClient);
        //设置WebChromeClient监听
        setWebChromeClient(chromeClient);
    }

    @SuppressLint("ObsoleteSdkInt")
    public WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView webView, String url) {
            // Restores automatic image loading at the end of a page if it was turned off during
            // the load.
            if (!settings.getLoadsImagesAutomatically()) {
                settings.setLoadsImagesAutomatically(true);
            }
            if (null != webListener) {
                webListener.onPageFinished2(url);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            if (null != webListener) {
                webListener.onPageStarted2(url);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            LogUtils.e(MyWebView.class.getSimpleName(), "onReceivedError error = " + error.toString());
            // Only main-frame failures reach the listener. Failed subresources such as images are
            // only logged.
            if (null != request && request.isForMainFrame()) {
                if (null != webListener) {
                    webListener.onReceivedError2();
                }
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            LogUtils.e(MyWebView.class.getSimpleName(), "onReceivedError error = " + description);
            if (null != webListener) {
                webListener.onReceivedError2();
            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Every certificate error cancels the request. The load is never allowed to proceed.
            handler.cancel();
            LogUtils.e(MyWebView.class.getSimpleName(), "onReceivedSslError error = " + error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (null != webListener) {
                webListener.onNavigationStart();
            }
            if (handleExternalScheme(url)) {
                return true;
            } else if (Build.VERSION.SDK_INT < 26) {
                if (!TextUtils.isEmpty(url)) {
                    view.loadUrl(url);
                }
                return true;
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            if (null != webListener) {
                webListener.onNavigationStart();
            }
            if (null != request && null != request.getUrl()) {
                String url = request.getUrl().toString();
                return handleExternalScheme(url);
            }
            return false;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return super.shouldInterceptRequest(view, request);
        }
    };

    public WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public void onGeolocationPermissionsHidePrompt() {
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // 由用户决定是否向该网页提供定位，不保留选择
            new AlertDialog.Builder(getContext())
                    .setMessage(origin + " 请求获取您的位置信息")
                    .setCancelable(false)
                    .setPositiveButton("允许", (dialog, which) -> callback.invoke(origin, true, false))
                    .setNegativeButton("拒绝", (dialog, which) -> callback.invoke(origin, false, false))
                    .show();
        }

        @Override
        public void onProgressChanged(WebView webView, int progress) {
            if (null != webListener) {
                webListener.onProgress(progress);
            }
            super.onProgressChanged(webView, progress);
            // Trace: progress 80 does nothing. If progress 97 arrives first, the flag becomes
            // false without a resize, and a later 100 is then ignored. The resize runs only when
            // the first report above 95 is exactly 100.
            if (progress > 95) {
                if (imageLoadPending) {
                    imageLoadPending = !imageLoadPending;
                    if (progress == 100) {
                        MyWebView.this.loadUrl("javascript:App.resize(document.body.getBoundingClientRect().height)");
                    }
                }
            }
        }

        @Override
        public boolean onShowFileChooser(final WebView webView, final ValueCallback<Uri[]> filePathCallback, final WebChromeClient.FileChooserParams fileChooserParams) {
            AppLogger.logDebug("网页尝试调取Android相机相册");
            // 切换到视图的Handler线程处理
            getHandler().post(()-> dispatchFileChooser(filePathCallback));
            return true;
        }

        private void dispatchFileChooser(final ValueCallback<Uri[]> filePathCallback) {
            if (null != chooseFileListener) {
                chooseFileListener.onChooseFile(filePathCallback);
            } else {
                // Answering null tells the WebView the chooser was cancelled.
                filePathCallback.onReceiveValue(null);
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            if (null != webListener) {
                webListener.onTitleReceived(title);
            }
            super.onReceivedTitle(webView, title);
        }

        @Override
        public void onPermissionRequest(PermissionRequest request) {
            AppLogger.logDebug("网页尝试申请多媒体权限");
            // 切换到视图的Handler线程处理
            getHandler().post(()-> grantPermissionRequest(request));
        }

        private void grantPermissionRequest(PermissionRequest request) {
            if (null != permissionListener) {
                permissionListener.onPermissionRequest2(request);
            } else {
                // Denying when no listener is set gives the page an answer instead of leaving its
                // request pending.
                request.deny();
            }
        }
    };

    /**
     * Clears only the scheme prefixes and their listener. The other listeners have their own clear
     * methods.
     */
    public void reset() {
        externalSchemeListener = null;
        externalSchemes.clear();
    }

    public void addExternalScheme(String scheme) {
        // An empty prefix would match every URL, because startsWith("") is always true, so it is
        // skipped.
        if (!TextUtils.isEmpty(scheme)) {
            externalSchemes.add(scheme);
        }
    }

    public void clearWebListener() {
        webListener = null;
    }

    public void clearChooseFileListener() {
        chooseFileListener = null;
    }

    public void clearPermissionListener() {
        permissionListener = null;
    }

    public void setOnWebChangeListener(WebListener listener) {
        this.webListener = listener;
    }

    public void setOnWebChooseFileListener(ChooseFileListener listener) {
        this.chooseFileListener = listener;
    }

    public void setOnWebExternalSchemeListener(ExternalSchemeListener listener) {
        this.externalSchemeListener = listener;
    }

    public void setOnWebPermissionRequestListener(PermissionRequestListener listener) {
        this.permissionListener = listener;
    }

    public interface WebListener {

        void onPageStarted2(String url);

        void onPageFinished2(String url);

        void onReceivedError2();

        void onTitleReceived(String title);

        void onProgress(int progress);

        void onNavigationStart();
    }

    public interface ChooseFileListener {

        /**
         * 选择文件结果回调
         */
        void onChooseFile(ValueCallback<Uri[]> filePathCallback);
    }

    public interface ExternalSchemeListener {

        void onExternalScheme(String url);
    }

    public interface PermissionRequestListener {
        void onPermissionRequest2(PermissionRequest request);
    }
}
