/*
 * Hosts one web page in a pooled MyWebView and ties it to the native app. The launch methods and
 * saved state supply the URL, title, source tag, background color and a skip flag, and onCreate
 * reads them before building the view, the bridge, the title bar and the first load. Page events
 * from the view's listener drive a progress bar, a 15-second load timeout and an error panel. URL
 * tests decide the menu, the status bar style, long-press image saving and which picker serves
 * file uploads. Camera and microphone requests from the page are mapped to Android permissions,
 * with at most one request held pending, and releaseResources returns the view to its pool once.
 */
package com.zy.gamapp.ui.mine.web;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.huantansheng.easyphotos.callback.SelectCallback;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import config.ApiConfig;
import payment.PaymentState;

import camera.MediaHelper;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cy.yuetian.R;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.WebDataBinding;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.helper.AnimCacheHelper;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.manager.ChannelHelper;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.utils.DownloadUtils;
import com.zy.gamapp.utils.PermissionUtils2;
import com.zy.gamapp.utils.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.ThreadMode;

public class WebActivity
    extends BaseActivity<WebDataBinding, WebPresenter>
    implements CustomerServiceView {
    public static final String TAG = "WebActivity";
    /**
     * 实名认证回调地址
     */
    public static final String CERTIFICATION_CALLBACK_URL =
        ApiConfig.H5_BASE_URL + "/social-front/index.html#/auth/callback";
    /**
     * Taken from WebViewPool in initWebView and set back to null in releaseResources, so every use
     * checks for null first.
     */
    public MyWebView webView;
    /**
     * Starts as the launch URL and is replaced by each finished page's URL in setUrl, so later URL
     * checks see the current page.
     */
    public String loadUrl;
    public String title;
    public String source;
    public String backgroundColor;
    public JS2AndroidUtils jsBridge;
    /**
     * When true, loadInitialPage loads loadUrl directly without asking the presenter for a
     * customer-service link.
     */
    public boolean skipCustomServerInfo;
    /**
     * Set after the first load event report, so each activity reports at most once.
     */
    public boolean reported;
    /**
     * Set by showLoadError and cleared on each page start; while it is set, onPageFinished leaves
     * the error panel up instead of revealing the page.
     */
    public boolean loadFailed;
    public long loadStartTime;
    public BaseXpopup popup;
    /**
     * Pending answer for the page's file input; it is answered once and then cleared, and
     * cancelFileChooser answers it with null.
     */
    public ValueCallback<Uri[]> fileChooserCallback;
    /**
     * The single camera or microphone request waiting on a runtime permission prompt; a newer
     * request denies the older one first.
     */
    public PermissionRequest pendingPermissionRequest;
    /**
     * Guards releaseResources so that cleanup runs only once.
     */
    public boolean isDestroyed;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted 15 seconds after a page starts; if the view has not reached 100 percent by then, it
     * stops loading and shows the error panel with a timeout message.
     */
    public final Runnable timeoutRunnable = () -> {
        if (webView != null && webView.getProgress() < 100) {
            webView.stopLoading();
            showLoadError("网络信号差，加载超时");
        }
    };

    /**
     * 普通网页入口。
     */
    public static void launch(Context context, String url, String title, String source,
        String bgColor, boolean skipCustomServerInfo) {
        // Adds FLAG_ACTIVITY_NEW_TASK so a non-activity Context can start the page; the extra keys
        // match those read in readArguments and written in onSaveInstanceState.
        Intent intent = new Intent(context, WebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("loadUrl", url);
        intent.putExtra("title", title);
        intent.putExtra("source", source);
        intent.putExtra("bgColor", bgColor);
        intent.putExtra("skipCustomServerInfo", skipCustomServerInfo);
        context.startActivity(intent);
    }

    public static void launchWithSkipFlag(Context context, String url, String title,
        boolean skipCustomServerInfo) {
        // Leaves source and background color null, so no load event is reported and the default
        // background stays.
        launch(context, url, title, null, null, skipCustomServerInfo);
    }

    public static void launchWithSource(Context context, String url, String title, String source,
        String bgColor) {
        launch(context, url, title, source, bgColor, false);
    }

    /**
     * Neither skips the customer-service lookup nor sets a source or background color.
     */
    public static void launchWithTitle(Context context, String url, String title) {
        launchWithSource(context, url, title, null, null);
    }

    /**
     * 构造实名认证页面入口。
     */
    public static Intent certificationIntent(Context context, String url) {
        // Unlike launch, it adds no task flag and no skip flag; the source value certification is
        // what isCertificationMode checks, switching the menu to the external-browser action and
        // letting message type 195 close the page.
        return new Intent(context, WebActivity.class)
            .putExtra("loadUrl", url)
            .putExtra("title", "实名认证")
            .putExtra("source", "certification");
    }

    /**
     * A cancelled result answers any pending file input with null, so the page's file input is not
     * left waiting.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_CANCELED) {
            cancelFileChooser();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Arguments are read before the view is built because the background color, title and page
        // config use them, and the page listeners are set before loadInitialPage so the first
        // load's progress and events reach this activity.
        super.onCreate(savedInstanceState);
        setupStatusBar();
        readArguments(savedInstanceState);
        initWebView();
        applyTitle();
        setupWebViewCallbacks();
        bindWebViewListeners();
        bindTitleBarListeners();
        loadInitialPage();
    }

    @Override
    public void onDestroy() {
        // releaseResources runs after the base teardown and is guarded by isDestroyed, so a second
        // call does nothing.
        super.onDestroy();
        releaseResources();
    }

    /**
     * 监听返回键事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A hardware back press is consumed when handleBack either moves back in the page history
        // or finishes; when it returns false, the default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (handleBack(true)) return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Events that arrive after the view has been released are ignored.
        if (webView == null) {
            return;
        }
        switch (event.getType()) {
            // Type 1 runs the recharge handling, 123 plays an animation from the event string, 71
            // and 72 call page functions, and 195 closes this screen only in certification mode;
            // other types are ignored.
            case 1:
                onRechargeSuccess();
                break;
            case 123:
                showAnimation(event.getStringValue());
                break;
            case 71:
                evaluateScript("javascript:bindCodeSuccess()");
                break;
            case 72:
                evaluateScript("javascript:bindWxSuccess()");
                break;
            case 195:
                if (isCertificationMode()) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the view's own work along with the activity; onResume resumes it.
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        if (webView != null) {
            webView.evaluateJavascript("javascript:onRestart()", null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is resumed before the page's onResume function is called.
        if (webView != null) {
            webView.onResume();
        }
        if (webView != null) {
            webView.evaluateJavascript("javascript:onResume()", null);
        }
    }

    /**
     * @param outState Bundle in which to place your saved state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the same keys readArguments restores, so a recreated activity reloads loadUrl,
        // which tracks the last finished page, with the same settings.
        outState.putString("loadUrl", loadUrl);
        outState.putString("title", title);
        outState.putString("source", source);
        outState.putString("bgColor", backgroundColor);
        outState.putBoolean("skipCustomServerInfo", skipCustomServerInfo);
        super.onSaveInstanceState(outState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web;
    }

    public boolean usesImmersiveStatusBar() {
        return true;
    }

    /**
     * description： mvp 架构回调,初始化presenter 处理
     */
    @Override
    public void initPresenter() {
        // An existing presenter is reused; either way it is attached to this view.
        if (presenter == null) {
            presenter = new WebPresenter();
        }
        presenter.onAttach(this);
    }

    @Override
    public void showCustomerUrl(String url) {
        // Nothing is loaded once the view is released or when there is no launch URL to fall back
        // on.
        if (webView == null || TextUtils.isEmpty(loadUrl)) {
            return;
        }
        // An empty service link falls back to the original page and shows a toast; a link
        // containing H5Urls.customerServiceUrl gets extra parameters from H5Urls; any other link
        // loads as given.
        if (TextUtils.isEmpty(url)) {
            webView.loadUrl(loadUrl);
            ToastUtils.showLong("客服链接异常，请去“我的-帮助中心-意见反馈”进行反馈");
        } else if (containsText(url, H5Urls.customerServiceUrl)) {
            webView.loadUrl(H5Urls.appendCustomerServiceParams(url));
        } else {
            webView.loadUrl(url);
        }
    }

    /**
     * 动画显示
     */
    public final void showAnimation(String animUrl) {
        try {
            // The string is split on '#' and the second part goes to playAnimation before the
            // first; a value with no '#' makes urls[1] throw, which the catch swallows, so nothing
            // plays.
            if (!TextUtils.isEmpty(animUrl)) {
                String[] urls = animUrl.split("#");
                AnimCacheHelper.getInstance().playAnimation(binding.animView, urls[1], urls[0]);
            }
        } catch (Exception ignore) {

        }
    }

    public final void readArguments(Bundle savedInstanceState) {
        // Saved state wins over the intent, so after recreation the last finished page URL is used
        // instead of the launch URL.
        if (savedInstanceState != null) {
            loadUrl = savedInstanceState.getString("loadUrl");
            title = savedInstanceState.getString("title");
            source = savedInstanceState.getString("source");
            backgroundColor = savedInstanceState.getString("bgColor");
            skipCustomServerInfo = savedInstanceState.getBoolean("skipCustomServerInfo", false);
            return;
        }
        if (getIntent() != null) {
            loadUrl = getIntent().getStringExtra("loadUrl");
            title = getIntent().getStringExtra("title");
            source = getIntent().getStringExtra("source");
            backgroundColor = getIntent().getStringExtra("bgColor");
            skipCustomServerInfo = getIntent().getBooleanExtra("skipCustomServerInfo", false);
        }
    }

    public final void initWebView() {
        // The bridge is registered before any page loads, and the view is attached last, after its
        // background is set.
        webView = WebViewPool.obtain(this);
        applyBackgroundColor();
        initJsBridge();
        attachWebView();
    }

    public final void applyTitle() {
        // The text menu is hidden first; applyPageConfig then picks the menu for the launch URL
        // and applies the status bar at once from the URL's hide markers alone.
        binding.includeTitle.toolbarTitle.setText(title);
        binding.includeTitle.toolbarTvMenu.setText("");
        binding.includeTitle.toolbarTvMenu.setVisibility(View.GONE);
        applyPageConfig(loadUrl, true);
    }

    public final void loadInitialPage() {
        loadStartTime = System.currentTimeMillis();
        // With the skip flag, the page loads at once. Otherwise a feedback or invite URL also asks
        // the presenter for a customer-service link without stopping the direct load below. A
        // chatWebUrl page with a logged-in user returns without loading, and showCustomerUrl is
        // the view callback that loads a service link.
        if (skipCustomServerInfo) {
            loadPage(loadUrl);
            return;
        }
        if (isExternalBrowserUrl(loadUrl)) {
            presenter.requestCustomerService(this, false);
        }
        if (isLogUploadable(loadUrl)) {
            presenter.requestCustomerService(this, true);
            return;
        }
        loadPage(loadUrl);
    }

    private void onReloadClick(View v) {
        retryLoad();
    }

    private void onMenuIconClick(View v) {
        onMenuClick();
    }

    private void onBackClick(View v) {
        onBackPressedAction();
    }

    public final void initJsBridge() {
        // The bridge object is exposed to page scripts under the name js2AndroidUtils.
        jsBridge = new JS2AndroidUtils(this, webView);
        webView.addJavascriptInterface(jsBridge, "js2AndroidUtils");
    }

    public final void setupStatusBar() {
        // Starts with the title bar shown; applyTitle recomputes this once the URL is known.
        applyStatusBarStyle(false);
    }

    private void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // URLs ending in .apk go to the bridge's installer path, and every URL, .apk included, is
        // then also offered to handleDownload, which saves it only when DownloadUtils.canDownload
        // accepts it.
        if (url.endsWith(".apk")) {
            //安装apk
            jsBridge.downloadApk(url);
        }
        handleDownload(url);
    }

    private void onChooseFile(ValueCallback callback) {
        openFileChooser(callback);
    }

    private void handleDownload(String url) {
        if (DownloadUtils.canDownload(url)) {
            startDownload(url);
        }
    }

    public final void updateProgress(int progress) {
        // At 100 the bar is filled and hidden 200 ms later, so the full bar is briefly visible.
        // Below 100 it shows at no less than 10: a progress of 3 draws as 10, while 45 draws as
        // 45.
        if (progress == 100) {
            binding.loadProgress.setProgress(100);
            ThreadUtils.runOnUiThreadDelayed(this::hideProgress, 200);
            return;
        }
        if (binding.loadProgress.getVisibility() == View.GONE) {
            binding.loadProgress.setVisibility(View.VISIBLE);
        }
        binding.loadProgress.setProgress(progress < 10 ? 10 : progress);
    }

    public final void onPageStarted(String url) {
        // Each new page clears the failure flag and restarts the 15-second timeout from zero.
        loadStartTime = System.currentTimeMillis();
        loadFailed = false;
        showLoading5();
        startLoadTimeout();
    }

    public final void onPageFinished(String url) {
        // The log line reports the time since loadStartTime. The timeout is cancelled first so it
        // cannot fire after the page is done; a failed load keeps its error panel, skips setUrl
        // and sends no report.
        LogUtils.e("网页加载耗时==" + (System.currentTimeMillis() - loadStartTime));
        cancelLoadTimeout();
        if (loadFailed) {
            return;
        }
        showWebView();
        setUrl(url);
        reportLoadEvent();
    }

    public final void onTitleChanged(String title) {
        if (StringUtils.isEmpty(title)) {
            return;
        }
        LogUtils.e("titleChange===" + title);
        // On a chatWebUrl page, a fixed title replaces the page's own unless that title contains
        // "..."; empty titles keep the current text.
        if (containsText(loadUrl, H5Urls.chatWebUrl) && !title.contains("...")) {
            binding.includeTitle.toolbarTitle.setText("在线客服");
        } else {
            binding.includeTitle.toolbarTitle.setText(title);
        }
    }

    public final void onBackPressedAction() {
        handleBack(false);
    }

    public final boolean handleBack(boolean fromHardwareBack) {
        // A step count of 1 goes back one page and 0 finishes the activity. A count of 2, which
        // comes only from the hardware key, returns false so the caller falls back to default back
        // handling.
        int stepCount = getBackStepCount(fromHardwareBack);
        if (stepCount == 1) {
            webView.goBack();
            return true;
        }
        if (stepCount == 0) {
            finish();
            return true;
        }
        return false;
    }

    private boolean onLongPress(View v) {
        return handleLongPress();
    }

    public final void bindWebViewListeners() {
        // The long-click listener consumes every long press, and handleLongPress acts only on
        // image hits on chatWebUrl pages. The callback URL is registered with addExternalScheme,
        // and handleCertificationCallback is the external-scheme listener.
        webView.setDownloadListener(this::onDownloadStart);
        webView.setOnWebChooseFileListener(this::onChooseFile);
        webView.setOnWebPermissionRequestListener(this::handlePermissionRequest);
        webView.addExternalScheme(CERTIFICATION_CALLBACK_URL);
        webView.setOnWebExternalSchemeListener(this::handleCertificationCallback);
        webView.setOnLongClickListener(this::onLongPress);
    }

    public final void setupWebViewCallbacks() {
        // Forwards the view's page events to this activity's handlers; navigation start is
        // ignored, and a received error shows the error panel without a toast.
        webView.setOnWebChangeListener(new MyWebView.WebListener() {
            @Override
            public void onNavigationStart() {
            }

            @Override
            public void onProgress(int progress) {
                updateProgress(progress);
            }

            @Override
            public void onPageStarted2(String url) {
                WebActivity.this.onPageStarted(url);
            }

            @Override
            public void onPageFinished2(String url) {
                WebActivity.this.onPageFinished(url);
            }

            @Override
            public void onTitleReceived(String title) {
                WebActivity.this.onTitleChanged(title);
            }

            @Override
            public void onReceivedError2() {
                WebActivity.this.showLoadErrorNoMsg();
            }
        });
    }

    public final void bindTitleBarListeners() {
        // Both the icon menu and the text menu run onMenuClick, which decides by mode and URL what
        // the tap does.
        binding.includeTitle.toolbarBackAll.setOnClickListener(this::onBackClick);
        binding.includeTitle.toolbarIvMenu.setOnClickListener(this::onMenuIconClick);
        binding.includeTitle.toolbarTvMenu.setOnClickListener(v -> onMenuClick());
        binding.reloadBtn.setOnClickListener(this::onReloadClick);
    }

    /**
     * 实名认证页用浏览器打开，客服相关页上传日志
     */
    public final void onMenuClick() {
        // Certification mode always opens the external browser; otherwise only log-upload URLs
        // react, and a tap on other pages does nothing.
        if (isCertificationMode()) {
            openInExternalBrowser();
            return;
        }
        if (isUploadLogUrl(loadUrl)) {
            UploadIMLogActivity.start(this);
        }
    }

    public static void invokeStartDownload(WebActivity activity, String url) {
        // Lets callers outside this class start a download for a given activity through the
        // private startDownload.
        activity.startDownload(url);
    }

    private void startDownload(String url) {
        // The save goes through the bridge's image saver, which is used here for downloads too.
        ToastUtil.toastShortMessage("开始下载");
        jsBridge.saveWebImage(url);

    }

    public final void showLoading5() {
        // Shows the view container and progress while hiding the error panel; runs at each page
        // start.
        binding.frameLayout.setVisibility(View.VISIBLE);
        binding.netError.setVisibility(View.GONE);
        if (binding.loadProgress.getVisibility() == View.GONE) {
            binding.loadProgress.setVisibility(View.VISIBLE);
        }
    }

    public final void showWebView() {
        binding.frameLayout.setVisibility(View.VISIBLE);
        binding.netError.setVisibility(View.GONE);
        binding.loadProgress.setVisibility(View.GONE);
    }

    private void hideProgress() {
        binding.loadProgress.setVisibility(View.GONE);
    }

    public final void retryLoad() {
        // Reloads loadUrl, which by now is the last finished page or the launch URL.
        binding.netError.setVisibility(View.GONE);
        loadPage(loadUrl);
    }

    public final void showLoadErrorNoMsg() {
        showLoadError(null);
    }

    public final void showLoadError(String message) {
        // Marks the load as failed before anything else, so a later onPageFinished does not reveal
        // the page. The title shows a fixed failure text, and a toast appears only for a non-empty
        // message.
        loadFailed = true;
        cancelLoadTimeout();
        binding.includeTitle.toolbarTitle.setText("加载失败");
        showNetError();
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.toastShortMessage(message);
        }
    }

    public final void showNetError() {
        // Also cancels the timeout so it cannot fire again over the error panel.
        cancelLoadTimeout();
        binding.loadProgress.setVisibility(View.GONE);
        binding.frameLayout.setVisibility(View.GONE);
        binding.netError.setVisibility(View.VISIBLE);
    }

    /**
     * 长按图片时弹出保存提示
     */
    public final boolean handleLongPress() {
        // Every path returns true, so the view's default long-press handling never runs. A save
        // prompt appears only on chatWebUrl pages when the press hit an image or an image inside a
        // link, and getExtra supplies that image's URL.
        if (webView == null || !isCertificationPage(loadUrl)) {
            return true;
        }
        WebView.HitTestResult result = webView.getHitTestResult();
        if (result == null) {
            return true;
        }
        if (result.getType() != WebView.HitTestResult.IMAGE_TYPE
            && result.getType() != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            return true;
        }
        showSaveImageDialog(result.getExtra());
        return true;
    }

    public final void showSaveImageDialog(String imageUrl) {
        BasePopupView currentPopup = popup;
        // Returns while a prompt is already showing, so repeated long presses do not stack
        // dialogs.
        if (currentPopup != null && currentPopup.isShow()) {
            return;
        }
        popup = new BaseXpopup(this);
        popup.setContent("是否保存图片");
        popup.setCancelText("取消");
        popup.setConfirmText("保存");
        popup.setContentSize(16);
        popup.setMaxWith(0.6933333F);
        // The confirm and cancel handling live in SaveImageClickListener, which gets this activity
        // and the image URL.
        popup.setOnBtnClickListener(new SaveImageClickListener(this, imageUrl));
        new XPopup.Builder(this).dismissOnTouchOutside(Boolean.TRUE).asCustom(popup).show();
    }

    public final void handleCertificationCallback(String url) {
        // Any URL containing the callback address counts, including ones with extra query text.
        // The result intent and event 196 both carry the full URL, and setResult runs before
        // finish so a caller waiting on a result receives it.
        if (!containsText(url, CERTIFICATION_CALLBACK_URL)) {
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("certification_callback", url));
        EventBus.getDefault().post(new MessageEvent(196, url));
        finish();
    }

    public final void openInExternalBrowser() {
        // An empty URL stops early with a toast. The chooser lists apps that can view the URL as a
        // browsable link; a missing handler and any other failure each get their own toast, and
        // other failures are also logged.
        if (TextUtils.isEmpty(loadUrl)) {
            ToastUtils.showShort("认证地址获取失败，请稍后重试");
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(loadUrl));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            startActivity(Intent.createChooser(intent, "选择浏览器"));
        } catch (ActivityNotFoundException exception) {
            ToastUtils.showShort("未找到可打开网页的浏览器");
        } catch (Exception exception) {
            LogUtils.e(TAG, "open certification url in external browser failed url=" + loadUrl,
                exception);
            ToastUtils.showShort("打开浏览器失败，请稍后重试");
        }
    }

    public final void openPhotoPicker() {
        // On a URL matching isThirdPartyPayUrl, the video picker is used and only the first chosen
        // item is returned, with an empty choice answered as cancelled. Otherwise the photo picker
        // gets the bridge's limit and, when that limit is above 1, the bridge's current selection
        // as preselected items.
        if (isThirdPartyPayUrl(loadUrl)) {
            MediaHelper.getInstance().pickVideos(this, new SelectCallback() {
                @Override
                public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                    // The callback may already have been answered by cancelFileChooser, in which
                    // case the result is dropped.
                    if (fileChooserCallback == null) {
                        return;
                    }
                    if (photos == null || photos.isEmpty()) {
                        cancelFileChooser();
                    } else {
                        fileChooserCallback.onReceiveValue(new Uri[] { photos.get(0).uri });
                        fileChooserCallback = null;
                    }
                }
            });
        } else {
            MediaHelper.getInstance()
                .pickPhotosSelected(this, jsBridge.getPhotoLimit() > 1 ? jsBridge.getSelectedPhotos() : new ArrayList<>(),
                    jsBridge.getPhotoLimit() , new SelectCallback() {
                        @Override public void onResult(ArrayList<Photo> photos, boolean isOriginal) {
                            if (fileChooserCallback == null || photos == null) {
                                return;
                            }
                            // The new choice replaces the bridge's selection list, so the next
                            // multi-photo chooser starts from it, and every chosen photo's URI is
                            // returned in order.
                            if (jsBridge.getSelectedPhotos() != null){
                                jsBridge.getSelectedPhotos().clear();
                                jsBridge.getSelectedPhotos().addAll(photos);
                            }
                            Uri[] uris = new Uri[photos.size()];
                            for (int i = 0; i < photos.size(); i++) {
                                uris[i] = photos.get(i).uri;
                            }
                            fileChooserCallback.onReceiveValue(uris);
                            fileChooserCallback = null;
                        }
                    });
        }
    }

    public final boolean shouldHideTitleBar(String url) {
        // A per-URL value from JS2AndroidUtils.titleBarStates is used when present, else the
        // shared titleBarHidden flag; with no bridge, only the URL markers count. Either an
        // explicit TRUE or a hide marker in the URL hides the bar.
        Boolean value = jsBridge != null ? JS2AndroidUtils.titleBarStates.get(url) : null;
        if (value == null && jsBridge != null) {
            value = JS2AndroidUtils.titleBarHidden;
        }
        return isHideBarUrl(url) || Boolean.TRUE.equals(value);
    }

    public final boolean isUploadLogUrl(String url) {
        // True for feedback pages and for chatWebUrl pages, which get the log-upload menu icon.
        return containsText(url, H5Urls.feedbackUrl) || isCertificationPage(url);
    }

    public final boolean isExternalBrowserUrl(String url) {
        // Used only by loadInitialPage to add a customer-service lookup for feedback and invite
        // pages.
        return containsText(url, H5Urls.feedbackUrl)
            || containsText(url, H5Urls.inviteUrl);
    }

    public final boolean containsText(String source, String target) {
        // A null or empty source never matches; the match is a plain substring test, so target can
        // appear anywhere in the URL.
        return !TextUtils.isEmpty(source) && source.contains(target);
    }

    public final void loadPage(String url) {
        // Does nothing once the view is released or for an empty URL.
        if (webView == null || TextUtils.isEmpty(url)) {
            return;
        }
        webView.loadUrl(url);
    }

    public final void evaluateScript(String script) {
        if (webView != null) {
            webView.evaluateJavascript(script, null);
        }
    }

    public final void applyBackgroundColor() {
        // A color string that Color.parseColor rejects is logged, and the view keeps its default
        // background rather than crashing.
        if (webView == null || TextUtils.isEmpty(backgroundColor)) {
            return;
        }
        try {
            webView.setBackgroundColor(Color.parseColor(backgroundColor));
        } catch (IllegalArgumentException exception) {
            LogUtils.e(TAG, "invalid bgColor=" + backgroundColor, exception);
        }
    }

    public final void attachWebView() {
        // The view fills the frame container that showWebView and showNetError toggle.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(layoutParams);
        binding.frameLayout.addView(webView);
    }

    public final void releaseResources() {
        // Timers and queued handler work are cleared first, then the pending file input and
        // permission request are answered, so nothing waits on a view about to be returned.
        if (isDestroyed) {
            return;
        }
        cancelLoadTimeout();
        handler.removeCallbacksAndMessages(null);
        cancelFileChooser();
        denyPendingPermission();
        if (jsBridge != null) {
            // titleBarHidden is static, so it is reset here; otherwise the next page would inherit
            // this one's hidden title bar.
            jsBridge.resetTitleBarState();
            JS2AndroidUtils.titleBarHidden = false;
            jsBridge.release();
        }
        if (webView != null) {
            // The view is cleaned and returned to WebViewPool for reuse, then dropped so later
            // calls see null.
            webView.clearPermissionListener();
            webView.reset();
            WebViewPool.recycle(webView);
            webView = null;
        }
        isDestroyed = true;
    }

    public final void setUrl(String url) {
        // Called when a page finishes, so loadUrl follows redirects and in-page navigation. The
        // deferred status bar path uses shouldHideTitleBar, which also reads the bridge's title
        // bar state.
        loadUrl = url;
        applyPageConfig(url, false);
    }

    public final void cancelFileChooser() {
        // Answering null tells the view the choice was cancelled; clearing the field makes repeat
        // calls harmless.
        if (fileChooserCallback != null) {
            fileChooserCallback.onReceiveValue(null);
            fileChooserCallback = null;
        }
    }

    public final void openFileChooser(ValueCallback<Uri[]> callback) {
        // The callback is stored before asking for storage access, so whichever permission outcome
        // follows can answer it.
        fileChooserCallback = callback;
        requestStoragePermission();
    }

    public final void updateLongClickable(String url) {
        if (webView == null) {
            return;
        }
        // Long clicking is enabled only when the URL contains H5Urls.chatWebUrl.
        webView.setLongClickable(isCertificationUrl(url));
    }

    public final boolean isCertificationUrl(String url) {
        return containsText(url, H5Urls.chatWebUrl);
    }

    public final void applyPageConfig(String url, boolean immediate) {
        // The immediate path applies the status bar at once from URL markers only; otherwise it is
        // run through ThreadUtils on the UI thread and also considers the bridge's title bar
        // state.
        if (immediate) {
            applyStatusBarStyle(isHideBarUrl(url));
        } else {
            postStatusBar(url);
        }
        updateMenu(url);
        updateLongClickable(url);
    }

    public final void updateMenu(String url) {
        // Certification mode shows a text menu for the external browser; log-upload URLs show the
        // log icon with a 15 dp right margin; every other page hides both menu views.
        if (isCertificationMode()) {
            binding.includeTitle.toolbarIvMenu.setBackground(null);
            binding.includeTitle.toolbarIvMenu.setVisibility(View.GONE);
            binding.includeTitle.toolbarTvMenu.setText("浏览器打开");
            binding.includeTitle.toolbarTvMenu.setVisibility(View.VISIBLE);
        } else if (isUploadLogUrl(url)) {
            binding.includeTitle.toolbarTvMenu.setText("");
            binding.includeTitle.toolbarTvMenu.setVisibility(View.GONE);
            binding.includeTitle.toolbarIvMenu.setBackgroundResource(R.mipmap.ic_log);
            ((LinearLayout.LayoutParams) binding.includeTitle.toolbarIvMenu.getLayoutParams()).rightMargin =
                AutoSizeUtils.dp2px(this, 15.0F);
            binding.includeTitle.toolbarIvMenu.setVisibility(View.VISIBLE);
        } else {
            binding.includeTitle.toolbarTvMenu.setText("");
            binding.includeTitle.toolbarTvMenu.setVisibility(View.GONE);
            binding.includeTitle.toolbarIvMenu.setBackground(null);
            binding.includeTitle.toolbarIvMenu.setVisibility(View.GONE);
        }
    }

    private void applyStatusBarFor(String url) {
        applyStatusBarStyle(shouldHideTitleBar(url));
    }

    public final void postStatusBar(String url) {
        ThreadUtils.runOnUiThread(() -> applyStatusBarFor(url));
    }

    public final void applyStatusBarStyle(boolean hideBar) {
        // With the bar hidden, the font turns light and both the toolbar and the status bar spacer
        // are gone; when shown, the spacer is handed to ImmersionBar to size it for the
        // transparent status bar.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .keyboardEnable(true)
            .statusBarDarkFont(!hideBar)
            .fitsSystemWindows(false)
            .init();
        binding.includeTitle.baseToolBar.setVisibility(hideBar ? View.GONE : View.VISIBLE);
        binding.titlebarView.setVisibility(hideBar ? View.GONE : View.VISIBLE);
        if (!hideBar) {
            ImmersionBar.setStatusBarView(this, binding.titlebarView);
        }
    }

    public final int getBackStepCount(boolean fromHardwareBack) {
        // Returns 1 to go back, 0 to finish, and 2 to let the hardware key fall through. With no
        // view, no history, no first entry or nothing to go back to, the answer is 2 for the
        // hardware key and 0 for the toolbar button.
        if (webView == null) {
            return fromHardwareBack ? 2 : 0;
        }
        WebBackForwardList history = webView.copyBackForwardList();
        if (history == null || history.getSize() == 0) {
            return fromHardwareBack ? 2 : 0;
        }
        WebHistoryItem firstEntry = history.getItemAtIndex(0);
        if (firstEntry == null) {
            return fromHardwareBack ? 2 : 0;
        }
        if (!webView.canGoBack()) {
            return fromHardwareBack ? 2 : 0;
        }
        String firstUrl = firstEntry.getOriginalUrl();
        int currentIndex = history.getCurrentIndex();
        if (!TextUtils.isEmpty(firstUrl)) {
            // When the first history entry is a data:text/html page, going back is allowed only
            // from index 2 or later, so that page is never shown again. With history [data page,
            // A, B] at index 2 it returns 1 and goes to A; at index 1 it returns 2 or 0 instead.
            if (firstUrl.startsWith("data:text/html")) {
                return currentIndex > 1 ? 1 : (fromHardwareBack ? 2 : 0);
            }
        }
        return 1;
    }

    public final boolean isCertificationMode() {
        // True only for screens opened with source certification, as certificationIntent does.
        return "certification".equals(source);
    }

    public final boolean isHideBarUrl(String url) {
        // The title bar is hidden by URL when it contains H5Urls.heartbeatUrl or the text bar=hide
        // anywhere, for example ?bar=hide in its query.
        return containsText(url, H5Urls.heartbeatUrl)
            || containsText(url, "bar=hide");
    }

    public final boolean isThirdPartyPayUrl(String url) {
        // Chooses the video picker in openPhotoPicker: chatWebUrl pages and pages under a fixed
        // third-party URL prefix.
        return isCertificationUrl(url)
            || containsText(url, "https://thirdparty.yunzhanghu.com/app/new-business/");
    }

    public final boolean isCertificationPage(String url) {
        return containsText(url, H5Urls.chatWebUrl);
    }

    public final boolean isLogUploadable(String url) {
        // Needs both a chatWebUrl page and a non-empty user id from UserInfo; only then does
        // loadInitialPage wait on the presenter instead of loading directly.
        return isCertificationUrl(url)
            && !TextUtils.isEmpty(UserInfo.getInstance().getUserId());
    }

    public final boolean containsPermission(String[] permissions, String target) {
        // A null array holds nothing; target must not be null, since equals is called on it.
        if (permissions == null) {
            return false;
        }
        for (String permission : permissions) {
            if (target.equals(permission)) {
                return true;
            }
        }
        return false;
    }

    public void requestStoragePermission() {
        // The description dialog and the system request start together. Success opens the picker,
        // failure answers the file input with null, and a forward-to-settings result opens a
        // dialog naming the denied storage permission.
        String[] permissions = PermissionUtils2.STORAGE_PERMISSIONS;
        DialogHelper.getInstance()
            .showPermissionDesDialog(this, "存储权限说明", "需要开启存储权限，以保证您能正常选择照片和视频。", permissions);
        PermissionUtils2.request(this, new PermissionUtils2.PermissionCallback() {
            @Override public void onExplainResult(List<String> deniedPermissions) {

            }

            @Override
            public void onRequestSuccess() {
                openPhotoPicker();
            }

            @Override
            public void onForwardToSettings(List<String> deniedPermissions) {
                // The message starts as a single space and gets the storage label once per denied
                // WRITE_EXTERNAL_STORAGE entry; other denied permissions add nothing.
                String message = " ";
                for (String denied : deniedPermissions) {
                    if (denied.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        message += "存储";
                    }
                }
                DialogHelper.getInstance().showPermissionDialog(WebActivity.this, message);
            }

            @Override
            public void onRequestFail() {
                cancelFileChooser();
            }
        }, permissions);
    }

    public final void handlePermissionRequest(PermissionRequest request) {
        // Maps the page's resources to Android permissions and denies when none map. When all are
        // already held it grants at once; otherwise it replaces any pending request with this one
        // and asks the user.
        if (request == null) {
            return;
        }
        String[] permissions = getRequiredPermissions(request);
        if (permissions.length == 0) {
            request.deny();
            return;
        }
        if (PermissionUtils2.hasPermissions(this, permissions)) {
            grantOrDeny(request);
            return;
        }
        // An older pending request is denied first, so only one request waits at a time.
        denyPendingPermission();
        pendingPermissionRequest = request;
        showPermissionExplanation(permissions);
    }

    public final void grantOrDeny(PermissionRequest request) {
        if (request == null) {
            return;
        }
        String[] resources = getCaptureResources(request);
        // Only video and audio capture resources are granted, so a request for anything else alone
        // is denied. The pending slot is cleared only when it holds this very request.
        if (resources.length > 0) {
            request.grant(resources);
        } else {
            request.deny();
        }
        if (pendingPermissionRequest == request) {
            pendingPermissionRequest = null;
        }
    }

    public final void showPermissionExplanation(String[] permissions) {
        DialogHelper.getInstance()
            .showPermissionDesDialog(this, getPermissionTitle(permissions),
                getPermissionDescription(permissions), permissions);
        PermissionUtils2.request(this, new PermissionUtils2.PermissionCallback() {
            @Override public void onExplainResult(List<String> deniedPermissions) {

            }

            @Override
            public void onRequestSuccess() {
                // Answers whatever request is pending when the user grants; if it was already
                // answered the field is null and grantOrDeny returns.
                grantOrDeny(pendingPermissionRequest);
            }

            @Override
            public void onForwardToSettings(List<String> deniedPermissions) {
                DialogHelper.getInstance()
                    .showPermissionDialog(WebActivity.this,
                        describePermissions(deniedPermissions));
            }

            @Override
            public void onRequestFail() {
                // A refusal denies the pending request so the page is not left waiting.
                denyPendingPermission();
            }
        }, permissions);
    }

    public final String[] getRequiredPermissions(PermissionRequest request) {
        ArrayList<String> permissions = new ArrayList<>();
        // Video capture maps to CAMERA and audio capture to RECORD_AUDIO, each added once.
        // Resources [video, audio, video] give [CAMERA, RECORD_AUDIO]; a request with only other
        // resources gives an empty array.
        if (request == null || request.getResources() == null) {
            return new String[0];
        }
        for (String resource : request.getResources()) {
            if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)
                && !permissions.contains(Manifest.permission.CAMERA)) {
                permissions.add(Manifest.permission.CAMERA);
            } else if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)
                && !permissions.contains(Manifest.permission.RECORD_AUDIO)) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
        }
        return permissions.toArray(new String[0]);
    }

    public final String[] getCaptureResources(PermissionRequest request) {
        ArrayList<String> resources = new ArrayList<>();
        if (request == null || request.getResources() == null) {
            return new String[0];
        }
        for (String resource : request.getResources()) {
            // Keeps the page's own resource names, order and any repeats, dropping everything but
            // video and audio capture.
            if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)
                || PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                resources.add(resource);
            }
        }
        return resources.toArray(new String[0]);
    }

    public final void denyPendingPermission() {
        if (pendingPermissionRequest != null) {
            pendingPermissionRequest.deny();
            pendingPermissionRequest = null;
        }
    }

    public final String getPermissionTitle(String[] permissions) {
        // The title and description mention the microphone only when RECORD_AUDIO is among the
        // permissions asked for.
        return containsPermission(permissions, Manifest.permission.RECORD_AUDIO)
            ? "相机、麦克风权限说明"
            : "相机权限说明";
    }

    public final String getPermissionDescription(String[] permissions) {
        return containsPermission(permissions, Manifest.permission.RECORD_AUDIO)
            ? "需要开启相机和麦克风权限，以保证您能正常使用网页拍摄和录音功能。"
            : "需要开启相机权限，以保证您能正常使用网页拍摄功能。";
    }

    public final String describePermissions(List<String> permissions) {
        // Names camera and microphone, microphone alone, or camera otherwise, so a null or empty
        // list still yields the camera label.
        boolean needCamera = permissions != null && permissions.contains(Manifest.permission.CAMERA);
        boolean needAudio =
            permissions != null && permissions.contains(Manifest.permission.RECORD_AUDIO);
        if (needCamera && needAudio) {
            return "相机、麦克风";
        }
        if (needAudio) {
            return "麦克风";
        }
        return "相机";
    }

    public final void startLoadTimeout() {
        // Any earlier timeout is removed first, so only one is ever queued; 15000 ms is the
        // allowed load time.
        cancelLoadTimeout();
        handler.postDelayed(timeoutRunnable, 15000);
    }

    public final void cancelLoadTimeout() {
        handler.removeCallbacks(timeoutRunnable);
    }

    /**
     * 支付成功后通知页面并标记已支付。
     */
    public final void onRechargeSuccess() {
        // Calls the page's recharge status function, reports the order number held in
        // PaymentState.outTradeNo through the presenter, and stores sp_is_pay as true in
        // preferences named by the current user id.
        evaluateScript("javascript:rechargeStatusH5()");
        presenter.reportRechargeVoucher(this, PaymentState.outTradeNo);
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_pay", true);
    }

    /**
     * 根据需要上报当前页面的加载事件。
     */
    public final void reportLoadEvent() {
        // Skipped when already reported or when no source was given. The toolbar title at that
        // moment is hex-encoded by TimeFormatUtils.toHexString and prefixed with zy_ to form the
        // event id, and the same title is also passed as its own argument along with source.
        if (reported || TextUtils.isEmpty(source)) {
            return;
        }
        String title = binding.includeTitle.toolbarTitle.getText().toString();
        ChannelHelper.getInstance()
            .onLoginResult(this, "zy_" + TimeFormatUtils.toHexString(title),
                UserInfo.getInstance().getUserId(), "", title, "", source);
        reported = true;
    }
}
