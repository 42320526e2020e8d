/*
 * Collects a real name and ID card number, checks them locally against the account's gender, asks
 * for camera permission and has the presenter submit them. The presenter answers through
 * startVerify with a certification page address. That page is opened either in the in-app
 * WebActivity or in an external app. The outcome can arrive through the activity result, a
 * callback intent handed over by the host, onResume after returning, or a timed poll. The shared
 * flags awaitingResult and polling let whichever path arrives first cancel the others before it
 * asks the presenter for the final status through checkCertifyResult.
 */
package com.zy.gamapp.ui.mine.certification;

import app.dialog.LoadingDialog;

import androidx.activity.result.contract.ActivityResultContracts;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BaseFragment;
import com.zy.gamapp.base.ThrottledClickListener;
import com.zy.gamapp.databinding.VerifiedDataBinding;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.IllustrateDialog;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.CustomServerResponse;
import com.zy.gamapp.network.NetUtils;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.PermissionUtils2;

import java.util.List;
import java.util.Locale;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be hosted by VerifiedActivity, because isViewAlive and onViewCreated cast the host activity
 * to it.
 */
public class AliVerifiedFragment extends BaseFragment<VerifiedDataBinding, CertifyPresenter> implements CertifyView {
    /**
     * With a first check after 5 s and retries every 2.5 s, 24 checks span about 5 + 23 × 2.5 =
     * 62.5 s, plus request time.
     */
    private static final long FIRST_POLL_DELAY_MS = 5_000L;
    private static final long NEXT_POLL_DELAY_MS = 2_500L;
    private static final int MAX_POLL_COUNT = 24;

    public EditText nameInput;
    /**
     * Set when a certification page is opened and cleared by every result path. It is also
     * restored in onViewCreated from the "waitForResult" key so that onResume can still check
     * after the fragment is recreated.
     */
    public boolean awaitingResult = false;
    /**
     * Registered in a field initializer because AndroidX requires registerForActivityResult to be
     * called before the fragment is created.
     */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            this::handleCertificationResult);
    /**
     * Bound to the main looper, so pollRunnable and the flags it reads are only touched on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // Drops a queued check if polling was cleared or the view is gone by the time it
            // fires.
            if (!polling || !isViewAlive()) {
                return;
            }
            // Counted before the request, so retryPoll compares MAX_POLL_COUNT against the number
            // of checks already issued.
            pollCount++;
            presenter.checkCertifyResult(getViewLifecycleOwner());
        }
    };
    public IllustrateDialog illustrateDialog;
    public String feedbackUrl;
    public String serviceUrl = H5Urls.getChatServiceUrl();
    public String customSid;
    public BaseXpopup xpopup;
    public boolean polling;
    public int pollCount;
    public LoadingDialog loadingDialog;
    public EditText idCardInput;
    public TextView submitButton;
    public TextView titleView;

    /**
     * Receives the WebActivity launched by openUrl. Only RESULT_OK with data forwards the
     * "certification_callback" extra. Otherwise awaitingResult stays set and onResume performs the
     * check.
     */
    private void handleCertificationResult(ActivityResult result) {
        Intent data = result.getData();
        if (!isViewAlive()) {
            return;
        }
        if (result.getResultCode() == Activity.RESULT_OK && data != null) {
            handleRedirectUrl(data.getStringExtra("certification_callback"));
        }
    }

    /**
     * Removes both Java whitespace and Unicode space characters, then upper-cases with Locale.ROOT
     * so a trailing check letter is uniform. For example, "1234 5x" becomes "12345X". A null
     * source throws.
     */
    public static String normalizeIdCard(String source) {
        StringBuilder builder = new StringBuilder(source.length());
        for (int i = 0; i < source.length(); i++) {
            char ch = source.charAt(i);
            if (!Character.isWhitespace(ch) && !Character.isSpaceChar(ch)) {
                builder.append(ch);
            }
        }
        return builder.toString().toUpperCase(Locale.ROOT);
    }

    /**
     * The selected state of ivAgree is the only thing submitVerification reads to decide whether
     * the agreement was accepted.
     */
    private void toggleAgree(View view) {
        dataBinding.ivAgree.setSelected(!dataBinding.ivAgree.isSelected());
        dataBinding.ivAgree.setImageResource(dataBinding.ivAgree.isSelected() ? R.mipmap.ic_verify_check : R.mipmap.ic_verify_uncheck);
    }

    public static void dismissDialog(IllustrateDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Without a feedback URL from the server it opens serviceUrl. Otherwise it opens feedbackUrl
     * with the current user ID appended directly to its end.
     */
    private void onContactServiceClicked(IllustrateDialog dialog, View view) {
        if (TextUtils.isEmpty(feedbackUrl)) {
            WebActivity.launchWithTitle(requireActivity(), serviceUrl, "客服");
        } else {
            WebActivity.launchWithTitle(requireActivity(), feedbackUrl + UserInfo.getInstance().getUserId(), "客服");
        }
        dialog.dismiss();
    }

    private void onSubmitClicked(View view) {
        submitVerification();
    }

    private void onBackClicked(View view) {
        finishActivity();
    }

    /**
     * Follows the InputFilter contract, where null keeps the typed text and a returned sequence
     * replaces it. Typing "x" returns "X", typing "5" returns null, and pasting " 12 " yields
     * "12".
     */
    public static CharSequence idCardFilter(CharSequence source, int start, int end,
                                            Spanned dest, int dstart, int dend) {
        String subString = source.subSequence(start, end).toString();
        String replace = normalizeIdCard(subString);
        if (replace.equals(subString)) {
            return null;
        }
        return replace;
    }

    public final void bindViews() {
        nameInput = requireView().findViewById(R.id.realName_et);
        idCardInput = requireView().findViewById(R.id.idCardNumber_et);
        // The caps flag only hints the keyboard, so the filter below still does the real
        // normalization.
        idCardInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
        // Filters apply in array order, so spaces are stripped before LengthFilter counts
        // characters. A limit of 18 fits both the 15- and 18-character formats.
        idCardInput.setFilters(new InputFilter[]{AliVerifiedFragment::idCardFilter, new InputFilter.LengthFilter(18)});
        submitButton = requireView().findViewById(R.id.submit_btn);
        titleView = requireView().findViewById(R.id.toolbar_title);
    }

    public final void bindClickListeners() {
        requireView().findViewById(R.id.toolbar_back_all)
                .setOnClickListener(new ThrottledClickListener(this::onBackClicked));
        requireView().findViewById(R.id.submit_btn)
                .setOnClickListener(new ThrottledClickListener(this::onSubmitClicked));
    }

    /**
     * Web schemes, or a URL without a scheme, go through resultLauncher so that a result comes
     * back. Any other scheme only reports back through onResume, a callback intent or polling.
     */
    public final void openUrl(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        if (TextUtils.isEmpty(scheme) || "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
            resultLauncher.launch(WebActivity.certificationIntent(requireContext(), url));
            return;
        }
        // Non-web schemes are handed to the external app (e.g. Alipay)
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Nothing will open, so the waiting state set by startVerify is undone here.
            awaitingResult = false;
            stopPolling();
            ToastUtil.toastShortMessage("请安装或升级支付宝后重试");
        }
    }

    @Override
    public void startVerify(String certificationPageAddress, String JssdkH5Address) {
        if (!isViewAlive()) {
            return;
        }
        if (TextUtils.isEmpty(certificationPageAddress)) {
            showMessage("认证地址获取失败，请稍后重试");
            return;
        }
        awaitingResult = true;
        startPolling();
        openUrl(certificationPageAddress + "?callbackUrl=" + WebActivity.CERTIFICATION_CALLBACK_URL);
    }

    /**
     * Shows nothing for male accounts or while one is already showing. The remak text is appended
     * right after the fixed list of reasons, and the layout is built in code.
     */
    public void showFailureDialog(String remak) {
        if (!isViewAlive()) {
            return;
        }
        if (UserInfo.getInstance().isMan()) {
            return;
        }
        if (illustrateDialog != null && illustrateDialog.isShow()) {
            return;
        }
        IllustrateDialog dialog = new IllustrateDialog(requireActivity());
        // Kept in the field so the duplicate check above and onDestroyView can reach the shown
        // dialog.
        illustrateDialog = dialog;
        String text = "认证异常，可能是由于：\n"
                + "1、输入了错误的姓名或身份证，请检查您输入的信息\n"
                + "2、身份证号已被其他账号认证过，可在反馈通道提交信息解除对其他账号的绑定\n"
                + "3、触发平台安全规则，可在反馈通道说明并进行人工审核。"
                + remak;
        TextView contentView = new TextView(requireContext());
        contentView.setText(text);
        contentView.setTextColor(Color.parseColor("#CC181818"));
        contentView.setLineSpacing(12, 1.0f);
        contentView.setTextSize(15);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins and button sizes are converted from dp through AutoSizeUtils using the
        // application context.
        contentParams.topMargin = AutoSizeUtils.dp2px(requireContext().getApplicationContext(), 16);
        contentParams.bottomMargin = AutoSizeUtils.dp2px(requireContext().getApplicationContext(), 24);
        contentView.setLayoutParams(contentParams);

        TextView confirmButton = new TextView(requireContext());
        confirmButton.setText("我知道了");
        confirmButton.setTextColor(Color.parseColor("#B3000000"));
        confirmButton.setTextSize(15);
        confirmButton.setGravity(Gravity.CENTER);
        confirmButton.setBackgroundResource(R.drawable.bg_i_know_btn);
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(
                AutoSizeUtils.dp2px(requireContext().getApplicationContext(), 110),
                AutoSizeUtils.dp2px(requireContext().getApplicationContext(), 40));
        confirmButton.setLayoutParams(confirmParams);

        TextView contactButton = new TextView(requireContext());
        // The label matches what onContactServiceClicked will open for the same feedbackUrl.
        if (TextUtils.isEmpty(feedbackUrl)) {
            contactButton.setText("咨询客服");
        } else {
            contactButton.setText("反馈通道");
        }
        contactButton.setTextColor(Color.parseColor("#FFFFFF"));
        contactButton.setTextSize(15);
        contactButton.setGravity(Gravity.CENTER);
        contactButton.setBackgroundResource(R.drawable.zentetec_bg_sure_btn);
        LinearLayout.LayoutParams contactParams = new LinearLayout.LayoutParams(
                AutoSizeUtils.dp2px(requireContext().getApplicationContext(), 110),
                AutoSizeUtils.dp2px(requireContext().getApplicationContext(), 40));
        contactParams.leftMargin = AutoSizeUtils.dp2px(requireContext().getApplicationContext(), 17);
        contactButton.setLayoutParams(contactParams);

        // Both listeners capture the local dialog, so each acts on this instance even if the field
        // is replaced later.
        confirmButton.setOnClickListener(v -> dismissDialog(dialog, v));
        contactButton.setOnClickListener(v -> onContactServiceClicked(dialog, v));

        dialog.setCornerRadius(24)
                .setCancelable(true)
                .setTitle("认证失败")
                .addContentView(contentView)
                .addButton(confirmButton)
                .addButton(contactButton);
        new XPopup.Builder(requireActivity())
                .navigationBarColor(Color.BLACK)
                .asCustom(dialog)
                .show();

    }

    /**
     * Posts event 195, defaults an empty message, and formats it as "(code)message". For example,
     * code 2006 with an empty reason gives "(2006)认证失败", shown both as a toast and inside the
     * failure dialog.
     */
    public final void onCertificationError(String message, int code) {
        EventBus.getDefault().post(new MessageEvent(195));
        if (TextUtils.isEmpty(message)) {
            message = "认证失败";
        }
        String error = "(" + code + ")" + message;
        showMessage(error);
        showFailureDialog(error);
    }

    @Override
    public void onMaleCertified() {
        if (!isViewAlive()) {
            return;
        }
        stopPolling();
        EventBus.getDefault().post(new MessageEvent(195));
        EventBus.getDefault().post(new MessageEvent(19));
        requireActivity().finish();
    }

    @Override
    public void onFemaleCertified() {
        if (!isViewAlive()) {
            return;
        }
        stopPolling();
        EventBus.getDefault().post(new MessageEvent(195));
        EventBus.getDefault().post(new MessageEvent(19));
        requireActivity().finish();
    }

    @Override
    public void showCertifyResult(CustomServerResponse serverCallBack) {
        if (!isViewAlive()) {
            return;
        }
        if (serverCallBack == null) {
            return;
        }
        feedbackUrl = serverCallBack.getCustomerFeedbackUrl();
        serviceUrl = TextUtils.isEmpty(serverCallBack.getCustomerUrl())
                ? H5Urls.getChatServiceUrl()
                : serverCallBack.getCustomerUrl();
        customSid = serverCallBack.getCustomSid();
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_custom_server_sid", customSid);
        if (!UserInfo.getInstance().isMan() && !TextUtils.isEmpty(feedbackUrl)) {
            dataBinding.feedbackTv.setVisibility(View.VISIBLE);
        } else {
            dataBinding.feedbackTv.setVisibility(View.GONE);
        }
    }

    public void finishActivity() {
        requireActivity().finish();
    }

    /**
     * The checks run in order: agreement, empty fields, ID format, gender digit. Only after all of
     * them does the camera permission step start.
     */
    public void submitVerification() {
        if (!dataBinding.ivAgree.isSelected()) {
            ToastUtil.toastShortMessage("请仔细阅读底部说明并勾选");
            return;
        }
        String idCard = getCardNo();
        if (TextUtils.isEmpty(nameInput.getText()) && TextUtils.isEmpty(idCard)) {
            showMessage("请输入您的身份信息");
            return;
        }
        // Trims the name, so a name of only spaces passes the combined check above but stops here.
        if (TextUtils.isEmpty(nameInput.getText().toString().trim())) {
            showMessage("请输入您的姓名");
            return;
        }
        if (TextUtils.isEmpty(idCard)) {
            showMessage("请输入您的身份证号");
            return;
        }
        // Accepts either the 18-character or the 15-character ID format as RegexUtils defines
        // them.
        if (!RegexUtils.isIDCard18(idCard) && !RegexUtils.isIDCard15(idCard)) {
            showMessage("请输入正确的身份证号");
            return;
        }
        // The gender digit of the ID card must match the account: odd for male, even for female
        if (UserInfo.getInstance().isMan()) {
            String str = "";
            // The gender digit is the 15th character of a 15-character number or the 17th of an
            // 18-character one. In both formats that position is a digit, so parseInt does not see
            // the trailing X. For example, "…0123X" samples '3', which is odd, so the number
            // passes for a male account.
            if (idCard.length() == 15) {
                str = idCard.substring(14);
            } else if (idCard.length() == 18) {
                str = idCard.substring(16, 17);
            } else {
                showMessage("请检测身份证号是否正确");
                return;
            }
            LogUtils.e("截取数-===" + str);
            if (Integer.parseInt(str) % 2 == 0) {
                showMessage("性别不匹配");
                return;
            }
        } else if (!UserInfo.getInstance().isMan()) {
            String str = "";
            if (idCard.length() == 15) {
                str = idCard.substring(14);
            } else if (idCard.length() == 18) {
                str = idCard.substring(16, 17);
            } else {
                showMessage("请检测身份证号是否正确");
                return;
            }
            LogUtils.e("截取数-===" + str);
            if (Integer.parseInt(str) % 2 != 0) {
                showMessage("性别不匹配");
                return;
            }
        }
        // Face verification starts only after the camera permission is granted.
        requestCameraPermission();
    }

    @Override
    public String getCardNo() {
        return normalizeIdCard(idCardInput.getText().toString());
    }

    /**
     * Returns the raw text, untrimmed, although validation trims it.
     */
    @Override
    public String getReadName() {
        return nameInput.getText().toString();
    }

    @Override
    public void showMessage(String message) {
        if (isViewAlive()) {
            ToastUtil.toastShortMessage(message);
        }
    }

    public void showMessage(int resId) {
        showMessage(getString(resId));
    }

    @Override
    public void showErrorCode(int code, String message) {
        if (!isViewAlive()) {
            return;
        }
        stopPolling();
        if (xpopup != null) {
            xpopup.dismiss();
        }
        xpopup = new BaseXpopup(requireActivity());
        xpopup.setContent(message);
        xpopup.setConfirmText("好的");
        xpopup.setTitle("温馨提示");
        new XPopup.Builder(requireActivity())
                .navigationBarColor(Color.BLACK)
                .asCustom(xpopup)
                .show();
    }

    @Override
    public boolean isNetworkConnected() {
        return NetworkUtils.isConnected();
    }

    @Override
    public void showLoading(String... msg) {
        if (!isViewAlive()) {
            return;
        }
        hideLoading();
        loadingDialog = new LoadingDialog(requireActivity());
        if(msg.length > 0){
            loadingDialog.setMessage(msg[0]);
        }
        loadingDialog.show();
    }

    public void showKeyBoard() {
        if (isViewAlive()) {
            KeyboardUtils.showSoftInput(idCardInput);
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_thrid_verified;
    }

    public void hideKeyboard() {
        // Checks getActivity first because requireActivity throws when the fragment is detached.
        if (getActivity() != null) {
            KeyboardUtils.hideSoftInput(requireActivity());
        }
    }

    public void onError(int resId) {
        showMessage(resId);
    }

    @Override
    public void onError(String message) {
        showMessage(message);
    }

    @Override
    public void bindPresenter() {
        if (presenter == null) {
            presenter = new CertifyPresenter();
        }
        presenter.onAttach(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.onAttach(this);
        if (savedInstanceState != null) {
            awaitingResult = savedInstanceState.getBoolean("waitForResult");
        }
        bindViews();
        bindClickListeners();
        ((VerifiedActivity) requireActivity()).applyFormStatusBar(dataBinding.topView);
        titleView.setText("实名认证");
        ((VerifiedActivity) requireActivity()).deliverPendingAli(this);
        // The click reads serviceUrl when tapped, so a value later set by showCertifyResult takes
        // effect.
        SpannableStringBuilder builder = ColorTextUtils.setSignalSpanClick("2.若无法完成实名认证，请联系线上客服", "线上客服", "#2C54EA", new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                WebActivity.launchWithTitle(requireActivity(), serviceUrl, "客服");
            }
        });
        dataBinding.kefuTv.setText(builder);
        dataBinding.kefuTv.setMovementMethod(LinkMovementMethod.getInstance());
        // Reuses the layout's own text as the base, and reads feedbackUrl when the link is tapped.
        SpannableStringBuilder builder1 = ColorTextUtils.setSignalSpanClick(dataBinding.feedbackTv.getText().toString(), "反馈通道", "#2C54EA", new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                WebActivity.launchWithTitle(requireActivity(), feedbackUrl + UserInfo.getInstance().getUserId(), "客服");
            }
        });
        dataBinding.feedbackTv.setText(builder1);
        dataBinding.feedbackTv.setMovementMethod(LinkMovementMethod.getInstance());
        presenter.loadCertifyInfo(getViewLifecycleOwner());
        PointReporter.INSTANCE.recordEventDup("auth_card_page_show");
        dataBinding.ivAgree.setOnClickListener(this::toggleAgree);
        dataBinding.agreementText.setText(ColorTextUtils.setSignalSpanClick(dataBinding.agreementText.getText().toString(),
                "《实名认证协议》", "#1486FF", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        WebActivity.launchWithTitle(requireActivity(), H5Urls.withCommonParams(H5Urls.realNameAuthUrl), "实名认证协议");
                    }
                }));
        dataBinding.agreementText.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Entry point for the host activity; intents arriving after the view is gone are dropped.
     */
    public void onCallbackIntent(Intent intent) {
        if (isViewAlive()) {
            handleCallbackIntent(intent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isViewAlive()) {
            return;
        }
        if (awaitingResult) {
            awaitingResult = false;
            stopPolling();
            presenter.checkCertifyResult(getViewLifecycleOwner());
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves awaitingResult or polling because pending handler posts do not survive recreation.
        // The restored flag makes onResume perform a single check instead.
        outState.putBoolean("waitForResult", awaitingResult || polling);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
        hideKeyboard();
    }

    @Override
    public void onDestroyView() {
        stopPolling();
        NetUtils.cancelRequest(getViewLifecycleOwner());
        presenter.onDetach();
        if (illustrateDialog != null) {
            illustrateDialog.dismiss();
        }
        if (xpopup != null) {
            xpopup.dismiss();
        }
        illustrateDialog = null;
        xpopup = null;
        hideLoading();
        nameInput = null;
        idCardInput = null;
        submitButton = null;
        titleView = null;
        super.onDestroyView();
    }

    /**
     * Clears any pending post and resets the count before scheduling the first check.
     */
    public final void startPolling() {
        stopPolling();
        polling = true;
        pollCount = 0;
        handler.postDelayed(pollRunnable, FIRST_POLL_DELAY_MS);
    }

    public final void stopPolling() {
        polling = false;
        handler.removeCallbacks(pollRunnable);
    }

    /**
     * Reached only through showCheckError. It schedules another check while under the limit; after
     * the 24th check pollCount is 24, so polling stops.
     */
    public final void retryPoll() {
        if (polling && pollCount < MAX_POLL_COUNT) {
            handler.postDelayed(pollRunnable, NEXT_POLL_DELAY_MS);
            return;
        }
        stopPolling();
    }

    @Override
    public void showCheckError(String message) {
        if (!isViewAlive()) {
            return;
        }
        if (polling && pollCount < MAX_POLL_COUNT) {
            retryPoll();
            return;
        }
        stopPolling();
        EventBus.getDefault().post(new MessageEvent(195));
        showFailureDialog("");
    }

    /**
     * Reads only the "queryResult" parameter of the intent data. Only "true" cancels the poll and
     * asks for the status; other values leave polling running.
     */
    public void handleCallbackIntent(Intent intent) {
        if (!isViewAlive()) {
            return;
        }
        if (intent == null) {
            return;
        }
        Uri uri = intent.getData();
        if (uri == null) {
            return;
        }
        String queryResult = uri.getQueryParameter("queryResult");
        LogUtils.e("==========" + queryResult);
        if ("true".equals(queryResult)) {
            stopPolling();
            awaitingResult = false;
            presenter.checkCertifyResult(getViewLifecycleOwner());
        }
    }

    /**
     * Clears the waiting state first, whatever the outcome. A URL without a usable response falls
     * back to a server check.
     */
    public final void handleRedirectUrl(String externalUrl) {
        awaitingResult = false;
        stopPolling();
        if (TextUtils.isEmpty(externalUrl)) {
            presenter.checkCertifyResult(getViewLifecycleOwner());
            return;
        }

        Uri uri = Uri.parse(externalUrl);
        String response = uri.getQueryParameter("response");
        if (TextUtils.isEmpty(response)) {
            // The result may also sit in a query string inside the URL fragment
            String fragment = uri.getFragment();
            if (!TextUtils.isEmpty(fragment)) {
                int index = fragment.indexOf('?');
                if (index >= 0) {
                    response = Uri.parse("http://x" + fragment.substring(index))
                            .getQueryParameter("response");
                }
            }
        }
        if (TextUtils.isEmpty(response)) {
            presenter.checkCertifyResult(getViewLifecycleOwner());
            return;
        }

        try {
            JSONObject json = new JSONObject(response);
            String status = json.optString("status");
            int code = json.optInt("code");
            String reason = json.optString("reason");
            // Even a reported success is confirmed through the server check. Any other status or
            // code, including a missing code read as 0, is treated as an error.
            if ("SUCCESS".equals(status) && code == 1000) {
                presenter.checkCertifyResult(getViewLifecycleOwner());
                return;
            }
            onCertificationError(reason, code);
        } catch (JSONException e) {
            LogUtils.e("实名认证回调解析失败 externalUrl=" + externalUrl, e);
            presenter.checkCertifyResult(getViewLifecycleOwner());
        }
    }

    /**
     * The conditions short-circuit, so requireActivity runs only after isAdded is true. The result
     * also depends on the host's isAccountValid.
     */
    public final boolean isViewAlive() {
        return isAdded()
                && getView() != null
                && !requireActivity().isFinishing()
                && !requireActivity().isDestroyed()
                && ((VerifiedActivity) requireActivity()).isAccountValid();
    }

    /**
     * Records the face-page click event, then asks the presenter to submit the entered
     * information.
     */
    public final void startFaceVerify() {
        if (!isViewAlive()) {
            return;
        }
        PointReporter.INSTANCE.recordEvent("auth_face_page_click");
        presenter.submitAuthInfo(getViewLifecycleOwner());
    }

    /**
     * Goes straight on when the camera is already granted. Otherwise it shows an explanation
     * dialog and requests the permission. Success continues to face verification, a permanent
     * denial leads to the settings dialog, and a plain denial does nothing.
     */
    public final void requestCameraPermission() {
        String[] permissions = {Manifest.permission.CAMERA};
        if (PermissionUtils2.isGranted(requireActivity(), permissions)) {
            startFaceVerify();
            return;
        }
        DialogHelper.getInstance().showPermissionDesDialog(requireActivity(),
                "相机权限说明", "需要开启相机权限，以保证您能正常完成实名认证人脸识别。", permissions);
        PermissionUtils2.requestPermissions(requireActivity(), new PermissionUtils2.PermissionCallback() {
            @Override
            public void onExplainResult(List<String> deniedForeverList) {
            }

            @Override
            public void onForwardToSettings(List<String> permissionsToForwardSettings) {
                if (!isViewAlive()) {
                    return;
                }
                DialogHelper.getInstance().showPermissionDialog(requireActivity(), "相机");
            }

            @Override
            public void onRequestSuccess() {
                startFaceVerify();
            }

            @Override
            public void onRequestFail() {
            }
        }, permissions);
    }

}
