/*
 * Hosts a web page in a translucent activity whose web area takes a configurable share of the
 * screen height. The static start methods pass the URL, title and an optional source and height as
 * extras. onCreate reads them, takes a WebView from WebViewPool and wires the JS2AndroidUtils
 * bridge and listeners. It then either loads the URL or, for chat URLs, waits for the presenter to
 * deliver a customer service URL through showCustomerUrl. File chooser requests park their
 * callback in filePathCallback, go through a permission request, and are answered by the media
 * picker or by a cancel result. EventBus messages drive page JavaScript calls, animations and
 * presenter reports, and the WebView returns to the pool in onPause once the activity is
 * finishing.
 */
package com.zy.gamapp.ui.mine.web;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import payment.PaymentState;

import camera.MediaHelper;

import com.huantansheng.easyphotos.callback.SelectCallback;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cy.yuetian.R;
import com.gyf.immersionbar.ImmersionBar;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.TranslucentWebDataBinding;
import com.zy.gamapp.helper.AnimCacheHelper;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.manager.ChannelHelper;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.utils.PermissionUtils2;
import com.zy.gamapp.utils.UrlTypeUtils;
import com.zy.gamapp.utils.TimeFormatUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements CustomerServiceView so WebPresenter can hand a customer service URL back through
 * showCustomerUrl.
 */
public class TranslucentWebActivity extends BaseActivity<TranslucentWebDataBinding, WebPresenter> implements CustomerServiceView {

    /**
     * Starts the activity with no source or height, so the height ratio falls back to 0.7 and no
     * channel report is made. FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it, and the
     * zoom transition is applied to whatever activity ActivityUtils reports on top.
     */
    public static void start(Context context, String loadUrl, String title) {
        Intent intent = new Intent(context, TranslucentWebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("loadUrl", loadUrl);
        intent.putExtra("title", title);
        context.startActivity(intent);
        ActivityUtils.getTopActivity().overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
    }

    /**
     * Same as start but adds a source, and a non-empty source makes the first finished page send
     * one channel report.
     */
    public static void startWithSource(Context context, String loadUrl, String title, String source) {
        Intent intent = new Intent(context, TranslucentWebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("loadUrl", loadUrl);
        intent.putExtra("title", title);
        intent.putExtra("source", source);
        context.startActivity(intent);
        ActivityUtils.getTopActivity().overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
    }

    /**
     * height is the fraction of the parent height given to the web area, for example 0.5 for half.
     */
    public static void startWithHeight(Context context, String loadUrl, String title, float height, String source) {
        Intent intent = new Intent(context, TranslucentWebActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("loadUrl", loadUrl);
        intent.putExtra("title", title);
        intent.putExtra("source", source);
        intent.putExtra("height", height);
        context.startActivity(intent);
        ActivityUtils.getTopActivity().overridePendingTransition(R.anim.zoom_in, R.anim.zoom_out);
    }

    public String loadUrl;
    public String title;
    public AlertDialog saveImageDialog;
    public MyWebView webView;
    public JS2AndroidUtils jsBridge;
    /**
     * Pending file chooser callback from the page; each path that answers it sets it back to null
     * afterwards.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Fraction of the parent height for the web area, replaced in onCreate by the "height" extra
     * when present.
     */
    public float heightRatio = 0.7f;
    public String source;

    /**
     * Set after the first channel report, so later page finishes in the same activity do not
     * report again.
     */
    public boolean pageReported;

    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new WebPresenter();
        }
        presenter.onAttach(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_translucent_web;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                // 透明状态栏
                .transparentStatusBar()
                // 软键盘顶起内容视图
                .keyboardEnable(true)
                .fitsSystemWindows(false)
                .init();

        EventBus.getDefault().register(this);  //event bus register

        // A missing height extra gives 0.7, so the web area takes 70% of the parent height.
        if (getIntent() != null) {
            loadUrl = getIntent().getStringExtra("loadUrl");
            title = getIntent().getStringExtra("title");
            source = getIntent().getStringExtra("source");
            heightRatio = getIntent().getFloatExtra("height", 0.7f);
            setHeightPercent(heightRatio);
        }
        //从缓存池中获取WEB
        webView = WebViewPool.obtain(this);

        //背景色透明
        webView.setBackgroundColor(Color.TRANSPARENT);
        // The bridge is exposed to page JavaScript as js2AndroidUtils, and it also holds the photo
        // selection state and the download helpers used below.
        jsBridge = new JS2AndroidUtils(this, webView);
        webView.addJavascriptInterface(jsBridge, "js2AndroidUtils");
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        webView.setLayoutParams(params);
        binding.frameLayout.addView(webView);
        // Retry hides the error view and reloads loadUrl, which by then holds the last finished
        // URL and not necessarily the launch URL.
        binding.reloadBtn.setOnClickListener(v -> {
            binding.netError.setVisibility(View.GONE);
            //点击重新加载
            webView.loadUrl(loadUrl);
        });
        binding.view.setOnClickListener(this::onBackClick);

        // Long click is enabled only for chat pages, where images can be saved, and the listener
        // below consumes every long click either way.
        if (loadUrl.contains(H5Urls.chatWebUrl)) {
            webView.setLongClickable(true);
        } else {
            webView.setLongClickable(false);
        }
        webView.setOnWebChangeListener(new MyWebView.WebListener() {
            @Override
            public void onPageStarted2(String url) {
                // Each page start posts another timeout, and all pending ones are removed together
                // when a page finishes.
                handler.postDelayed(loadTimeoutTask, 20000);  //20秒超时处理
            }

            @Override
            public void onNavigationStart() {

            }

            @Override
            public void onReceivedError2() {

            }

            @Override
            public void onPageFinished2(String url) {
                handler.removeCallbacks(loadTimeoutTask);  //取消加载超时处理
                // Clearing with null also drops any other runnable pending on this handler,
                // including duplicate timeout posts from repeated page starts.
                handler.removeCallbacksAndMessages(null);
                hideLoading();
                binding.loadProgress.setVisibility(View.GONE);
                ThreadUtils.runOnUiThread(() -> {
                });
                //页面加载完成
                loadUrl = url;

                // The report passes zy_ plus the hex form of the title, the user id, the title and
                // the source. It fires once per activity and only when a source was given.
                if (!pageReported && !TextUtils.isEmpty(source)) {
                    //上报渠道分享
                    ChannelHelper.getInstance().onLoginResult(TranslucentWebActivity.this, "zy_" + TimeFormatUtils.toHexString(title), UserInfo.getInstance().getUserId(), "", title, "", source);
                    pageReported = true;
                }
            }

            @Override
            public void onProgress(int progress) {
                // At 100 the bar is filled and then hidden after 200 ms, so the full bar shows
                // briefly. Below 100 the bar is shown again if an earlier page hid it.
                if (progress == 100) {
                    binding.loadProgress.setProgress(progress);
                    ThreadUtils.runOnUiThreadDelayed(() -> {
                        binding.loadProgress.setVisibility(View.GONE);
                    }, 200);

                } else if (binding.loadProgress.getVisibility() == View.GONE) {
                    //不显示正在加载
                    binding.loadProgress.setVisibility(View.VISIBLE);
                }
                // Values under 10 are raised to 10 so the bar always shows some fill; progress 3
                // displays as 10, while 100 passes through unchanged.
                if (progress < 10) {
                    progress = 10;
                }
                binding.loadProgress.setProgress(progress);
            }

            @Override
            public void onTitleReceived(String title) {
                if (!StringUtils.isEmpty(title)) {
                    LogUtils.e("titleChange===" + title);

                    //页面title回调
                }
            }
        });

        // Downloads started by the page go to onDownloadStart, which acts only on apk and image
        // URLs.
        webView.setDownloadListener(this::onDownloadStart);

        // 网页选择文件
        webView.setOnWebChooseFileListener(this::onFileChooserRequest);

        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // On chat pages a long press on an image or an image link opens the save dialog
                // with the URL from the hit test. Returning true in every branch suppresses the
                // WebView's default long-press handling.
                if (loadUrl.contains(H5Urls.chatWebUrl)) {
                    WebView.HitTestResult result = webView.getHitTestResult();
                    if (result.getType() == WebView.HitTestResult.IMAGE_TYPE ||
                            result.getType() == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                        //图片
                        String imageUrl = result.getExtra();
                        openSaveImageDialog(imageUrl);
                        return true;
                    }
                    return true;
                } else {
                    return true;
                }
            }
        });

        // Feedback and invite pages fetch customer service info with false and still load their
        // own URL. Chat pages fetch with true and load nothing until showCustomerUrl supplies a
        // URL. Each contains check requires loadUrl to be non-null.
        if (loadUrl.contains(H5Urls.feedbackUrl) || loadUrl.contains(H5Urls.inviteUrl)) {
            //获取客服
            presenter.requestCustomerService(this, false);
        }
        if (loadUrl.contains(H5Urls.chatWebUrl)) {
            //获取客服
            presenter.requestCustomerService(this, true);
        } else {
            webView.loadUrl(loadUrl);
        }
    }

    @Override
    public void onDestroy() {
        // onPause may already have unregistered from EventBus when finishing, hence the
        // isRegistered check before unregistering.
        handler.removeCallbacks(loadTimeoutTask);
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        jsBridge.release();
    }

    public Handler handler = new Handler();
    /**
     * Runs 20 s after a page start. If the WebView has not reached 100%, it stops loading, shows
     * the error view with its retry button and toasts a timeout message.
     */
    public Runnable loadTimeoutTask = new Runnable() {
        @Override
        public void run() {
            if (webView.getProgress() < 100) {
                webView.stopLoading();
                // 页面加载超时，显示错误提示
                binding.netError.setVisibility(View.VISIBLE);
                ToastUtil.toastShortMessage("网络信号差，加载超时");
            }
        }
    };

    private void onCancelClick(View view) {
        saveImageDialog.dismiss();
    }

    /**
     * The toast marks only the start; the download itself is handed to the bridge.
     */
    private void onSaveImageConfirm(String imageUrl, View view) {
        ToastUtil.toastShortMessage("开始下载");
        jsBridge.downloadAndSaveImage(imageUrl);
        saveImageDialog.dismiss();

    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * An apk URL goes to downloadApk and an image URL, as judged by UrlTypeUtils, goes to
     * downloadAndSaveImage. The two checks run independently, and other downloads are ignored.
     */
    private void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
                                 long contentLength) {
        //APP下载
        if (url.endsWith(".apk")) {
            jsBridge.downloadApk(url);
        }

        if (UrlTypeUtils.isImageUrl(url)) {
            ToastUtil.toastShortMessage("开始下载");
            jsBridge.downloadAndSaveImage(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The oldest history entry shows whether the history began with a data: HTML page. With
        // history [data page, A] and current index 1, back falls through to the normal activity
        // handling instead of showing the data page. With index 2 it goes back one step.
        WebBackForwardList backForwardList = webView.copyBackForwardList();
        if (backForwardList == null || backForwardList.getSize() == 0) return super.onKeyDown(keyCode, event);
        WebHistoryItem item = backForwardList.getItemAtIndex(0);
        if (item == null) return super.onKeyDown(keyCode, event);
        String fisturl = item.getOriginalUrl();

        //记录当前位置
        int currentIndex = backForwardList.getCurrentIndex();

        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            if (fisturl.contains("data:text/html;charset=utf-8")) {
                if (currentIndex > 1) {
                    webView.goBack();
                    return true;
                } else {
                    return super.onKeyDown(keyCode, event);
                }
            }
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }

    /**
     * The callback is stored before permissions are requested so that whichever result arrives
     * later can answer it.
     */
    private void onFileChooserRequest(ValueCallback callback) {
        filePathCallback = callback;
        requestStoragePermission();
    }

    public void requestStoragePermission() {
        //询问权限
        DialogHelper.getInstance().showPermissionDesDialog(this, "存储，相机权限说明", "需要开启存储和相机权限，以保证您能正常的拍照和存储照片。", PermissionUtils2.STORAGE_CAMERA_PERMISSIONS);
        // The explanation dialog is shown first and then the request runs. Success opens the
        // picker, and failure answers the page with null.
        PermissionUtils2.requestPermissions(this, new PermissionUtils2.PermissionCallback() {
            @Override
            public void onRequestSuccess() {
                openPhotoPicker();
            }

            @Override
            public void onForwardToSettings(List<String> deniedList) {
                // Builds the denied names for the settings dialog: camera and storage denied gives
                // " 相机 存储 ", trimmed to "相机 存储", then joined as "相机、存储". A single name has no
                // inner space and stays unchanged.
                String text = " ";
                for (String s : deniedList) {
                    if (s.equals(Manifest.permission.CAMERA)) {
                        text += "相机 ";
                    }
                    if (s.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        text += "存储 ";
                    }
                }

                text = text.trim();
                if (text.contains(" ")) {
                    text = text.replaceAll(" ", "、");
                }
                DialogHelper.getInstance().showPermissionDialog(TranslucentWebActivity.this, text);
            }

            @Override
            public void onRequestFail() {
                //onReceiveValue一定要传null
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            }

            @Override
            public void onExplainResult(List<String> explainList) {

            }
        }, PermissionUtils2.STORAGE_CAMERA_PERMISSIONS);

    }

    /**
     * 打开媒体选择器
     */
    public final void openPhotoPicker() {
        // Chat pages and one fixed third-party URL prefix get the video picker, which returns only
        // the first selected item's URI. Every other page gets the photo picker.
        if (loadUrl.contains(H5Urls.chatWebUrl) || loadUrl.contains("https://thirdparty.yunzhanghu.com/app/new-business/")) {
            //选择视频
            MediaHelper.getInstance().pickVideos(this, new SelectCallback() {
                @Override
                public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                    if (resultPhotos != null && !resultPhotos.isEmpty()) {
                        //选图路径返回给H5
                        filePathCallback.onReceiveValue(new Uri[]{resultPhotos.get(0).uri});
                        filePathCallback = null;
                    }
                }
            });
        } else {
            //选择照片
            MediaHelper.getInstance().pickPhotosSelected(TranslucentWebActivity.this, jsBridge.getPhotoLimit() > 1 ? jsBridge.getSelectedPhotos() : new ArrayList<>(), jsBridge.getPhotoLimit(), new SelectCallback() {
                @Override
                public void onResult(ArrayList<Photo> resultPhotos, boolean isOriginal) {
                    // When the limit exceeds one, the previous selection is passed in as
                    // preselected, and the bridge's list is then replaced with the new result. All
                    // selected URIs are returned in order, and an empty result still answers with
                    // an empty array.
                    if (filePathCallback != null && resultPhotos != null) {
                        if (jsBridge.getSelectedPhotos() != null) {
                            //选图路径返回给H5
                            jsBridge.getSelectedPhotos().clear();
                            jsBridge.getSelectedPhotos().addAll(resultPhotos);
                        }

                        Uri[] uris = new Uri[resultPhotos.size()];
                        for (int i = 0; i < resultPhotos.size(); i++) {
                            uris[i] = resultPhotos.get(i).uri;
                        }
                        filePathCallback.onReceiveValue(uris);
                        filePathCallback = null;
                    }
                }
            });
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A cancelled picker answers the pending callback with null and clears it, so the page
        // receives an empty result instead of waiting.
        if (resultCode == RESULT_CANCELED) {
            //取消选择照片
            if (filePathCallback != null) {
                filePathCallback.onReceiveValue(null);
                filePathCallback = null;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void showCustomerUrl(String url) {
        // Nothing loads when loadUrl is empty. An empty url falls back to loadUrl with a toast, a
        // URL containing customerServiceUrl gets extra parameters appended, and any other URL
        // loads as given.
        if (webView == null) {
            return;
        }
        if (!TextUtils.isEmpty(loadUrl)) {
            if (TextUtils.isEmpty(url)) {
                webView.loadUrl(loadUrl);
                ToastUtils.showLong("客服链接异常，请去“我的-帮助中心-意见反馈”进行反馈");
            } else {
                if (url.contains(H5Urls.customerServiceUrl)) {
                    webView.loadUrl(H5Urls.appendCustomerServiceParams(url));
                } else {
                    webView.loadUrl(url);
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Types 71 and 72 call page JavaScript functions. Type 1 calls rechargeStatusH5, reports a
        // voucher for PaymentState.outTradeNo and sets sp_is_pay in the current user's
        // preferences.
        if (event.getType() == 71) {
            webView.evaluateJavascript("javascript:bindCodeSuccess()", null);
        } else if (event.getType() == 72) {
            webView.evaluateJavascript("javascript:bindWxSuccess()", null);
        } else if (event.getType() == 123) {
            try {
                String result = event.getStringValue();
                if (!TextUtils.isEmpty(result)) {
                    // The value is split on "#", and the second and first parts go to
                    // playAnimation in that order, so "a#b" passes "b" then "a". A value without
                    // "#" throws at animArray[1], and the catch swallows it.
                    String[] animArray = result.split("#");
                    AnimCacheHelper.getInstance().playAnimation(binding.animView, animArray[1], animArray[0]);
                }
            } catch (Exception e) {

            }

        } else if (event.getType() == 1) {
            webView.evaluateJavascript("javascript:rechargeStatusH5()", null);
            //充值凭证上报
            presenter.reportRechargeVoucher(this, PaymentState.outTradeNo);
            SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_is_pay", true);
        } else if (event.getType() == 160) {
            //上传图片信息
            ArrayMap<String, Object> paramMap = (ArrayMap<String, Object>) event.getObjValue();
            // A null payload becomes an empty map, so uploadPicture always receives a map.
            if (paramMap == null) {
                paramMap = new ArrayMap<>();
            }
            presenter.uploadPicture(this, paramMap);
        }
    }

    /**
     * Builds a 260dp wide dialog with a save row and a cancel row, separated by a 1px line.
     */
    public final void openSaveImageDialog(final String url) {
        // 避免同时弹出多个对话框。
        if (saveImageDialog != null && saveImageDialog.isShowing()) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Alert_Dialog);
        LinearLayout dialogLayout = new LinearLayout(this);
        dialogLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(this, 260f), ViewGroup.LayoutParams.MATCH_PARENT);
        dialogLayout.setLayoutParams(params);

        TextView saveImageTv = new TextView(this);
        saveImageTv.setText("保存图片");
        saveImageTv.setTextColor(Color.BLACK);
        saveImageTv.setTextSize(14);
        saveImageTv.setGravity(Gravity.CENTER);
        saveImageTv.setLayoutParams(new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(this, 260f), AutoSizeUtils.dp2px(this, 48f)));

        TextView line = new TextView(this);
        line.setBackgroundColor(Color.parseColor("#F2F2F2"));
        line.setLayoutParams(new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(this, 260f), 1));

        TextView cancelTv = new TextView(this);
        cancelTv.setText("取消");
        cancelTv.setTextColor(Color.BLACK);
        cancelTv.setTextSize(14);
        cancelTv.setGravity(Gravity.CENTER);
        cancelTv.setLayoutParams(new LinearLayout.LayoutParams(AutoSizeUtils.dp2px(this, 260f), AutoSizeUtils.dp2px(this, 48f)));

        dialogLayout.addView(saveImageTv);
        dialogLayout.addView(line);
        dialogLayout.addView(cancelTv);

        builder.setView(dialogLayout);

        saveImageDialog = builder.create();
        saveImageTv.setOnClickListener(v -> onSaveImageConfirm(url, v));
        cancelTv.setOnClickListener(this::onCancelClick);

        saveImageDialog.show();

        getWindowManager(); // 获取当前窗口管理器
        // The width is set on the dialog window after show(), replacing its default width with
        // 260dp.
        WindowManager.LayoutParams lp = saveImageDialog.getWindow().getAttributes();
        lp.width = AutoSizeUtils.dp2px(this, 260f);
        saveImageDialog.getWindow().setAttributes(lp);
    }

    /**
     * Only delegates; cleanup happens in onPause when isFinishing is true.
     */
    @Override
    public void finish() {
        super.finish();
    }

    /**
     * 设置网页区域的高度比例
     *
     * @param percent
     */
    public final void setHeightPercent(float percent) {
        // Sets the frame's percent height constraint, so 0.7 gives it 70% of the parent height
        // when the layout sizes its height by percent. The cast requires frameLayout to sit in a
        // ConstraintLayout.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.frameLayout.getLayoutParams();
        params.matchConstraintPercentHeight = percent;
        binding.frameLayout.requestLayout();
    }

    @Override
    public void onPause() {
        super.onPause();
        //在页面处于暂停状态时，停止任何正在运行的视频和音频播放。
        if (webView != null) {
            webView.onPause();
        }

        // Cleanup runs here once finishing, so the WebView returns to the pool before onDestroy.
        // The bridge's title bar state and the static titleBarHidden flag are reset, so the next
        // page using the bridge starts with titleBarHidden false.
        if (isFinishing()) {
            handler.removeCallbacks(loadTimeoutTask);
            WebViewPool.recycle(webView);
            EventBus.getDefault().unregister(this);
            jsBridge.resetTitleBarState();
            JS2AndroidUtils.titleBarHidden = false;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //在页面从暂停状态继续时，恢复视频和音频的播放
        if (webView != null) {
            webView.onResume();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        //保存实例状态时
        outState.putString("loadUrl", loadUrl);
        // loadUrl here holds the last finished page URL, because onPageFinished2 overwrites it.
        super.onSaveInstanceState(outState);
    }
}
