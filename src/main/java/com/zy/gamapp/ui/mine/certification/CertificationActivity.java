/*
 * Shows the user's verification page. Each time it resumes it asks CertificationPresenter for the
 * auth records, and showAuthList passes each record to applyAuthInfo, which stores it in the
 * matching field and restyles the phone, real-name or real-person button. The click handlers read
 * those stored records, so a step already verified or under review does nothing. Otherwise they
 * open the real-name page, the phone-binding page or, after real-name and avatar checks and a
 * camera permission request, the real-person page with request code 101. When that page returns
 * status 2, onActivityResult marks the real-person row as under review.
 */
package com.zy.gamapp.ui.mine.certification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.cy.yuetian.R;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.CertificationBinding;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.manager.ChannelHelper;
import com.zy.gamapp.model.responseBean.UserAuthListResponse;
import com.zy.gamapp.ui.mine.bindphone.BindPhoneActivity;
import com.zy.gamapp.utils.PermissionUtils2;
import com.zy.gamapp.utils.TimeFormatUtils;

import java.util.List;

public class CertificationActivity extends BaseActivity<CertificationBinding, CertificationPresenter> implements AuthListView {


    @Override
    public int getLayoutId() {
        return R.layout.activity_certification;
    }

    /**
     * Latest real-name record (type 2) stored by applyAuthInfo; it stays null until such a record
     * arrives, and openNameVerify and startRealPersonVerify treat null as not verified.
     */
    public UserAuthListResponse.AuthInfo nameAuthInfo;

    public boolean authEditable = true;

    /**
     * Latest phone record (type 1); while it is null, startPhoneBind always opens the binding
     * page.
     */
    public UserAuthListResponse.AuthInfo phoneAuthInfo;

    /**
     * Latest real-person record (type 4); read by startFaceVerify, the permission callback in
     * startRealPersonVerify and the restriction check in showAuthList.
     */
    public UserAuthListResponse.AuthInfo myselfAuthInfo;

    public static Intent newIntent(Context context){
        return new Intent(context,CertificationActivity.class);
    }

    /**
     * These static accessors read the fields when called, so the permission callback in
     * startRealPersonVerify sees what showAuthList stored most recently by the time permission is
     * granted, not the values from when the request started.
     */
    public static UserAuthListResponse.AuthInfo getMyselfAuthInfo(CertificationActivity activity) {
        return activity.myselfAuthInfo;
    }

    public static String getAvatarUrl(CertificationActivity activity) {
        return activity.avatarUrl;
    }

    public static int getRealityAuthType(CertificationActivity activity) {
        return activity.realityAuthType;
    }

    @Override
    public void initPresenter() {
        // Creates and attaches the presenter only on the first call; later calls keep the same
        // instance.
        if (presenter == null) {
            presenter = new CertificationPresenter();
            presenter.onAttach(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .init();
        // The layout does not fit system windows, so topView is given the status bar's space here.
        ImmersionBar.setStatusBarView(this, binding.topView);
        binding.toolBar.baseToolBar.setBackgroundColor(Color.TRANSPARENT);

        String content = "为维护真实安全的交友社区，更多交友功能及特权需认证后使用。认证身份信息按照《隐私政策》加密处理，保障隐私安全。";
        String clickPart = "认证身份信息按照《隐私政策》加密处理";
        // Styles the privacy-policy sentence inside content in the accent colour; no click
        // listener is passed.
        SpannableStringBuilder spannableString = ColorTextUtils.setBoldSpanClick(content, clickPart, "#A177FE", null);

        binding.tvDescription.setText(spannableString);
        binding.toolBar.toolbarBackAll.setOnClickListener(v -> closePage());
        binding.signOutBtn.setOnClickListener(this::onSignOutClick);
        binding.copyTv.setOnClickListener(this::onCopyClick);
        binding.nameAuthBtn.setOnClickListener(this::onNameAuthClick);
        binding.phoneAuthBtn.setOnClickListener(this::onPhoneAuthClick);
        binding.myselfAuthBtn.setOnClickListener(this::onFaceAuthClick);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches again on every resume, so returning from the real-name, phone-binding or
        // real-person pages refreshes the buttons through showAuthList.
        presenter.fetchAuthRecords(this);
    }


    private void onFaceAuthClick(View view) {
        startFaceVerify();
    }

    private void onSignOutClick(View view) {
        showSignOutConfirm();
    }

    private void onNameAuthClick(View view) {
        openNameVerify();
    }

    private void onPhoneAuthClick(View view) {
        startPhoneBind();
    }

    private void onCopyClick(View view) {
        copyUserId();
    }

    public final void startFaceVerify() {
        // Status 1 or 2 (verified or under review) makes the click a no-op; a null record, status
        // 3 or any other value goes on to the real-name and avatar checks.
        if (myselfAuthInfo != null && (myselfAuthInfo.getAuthStatus() == 1 || myselfAuthInfo.getAuthStatus() == 2)) {
            return;
        }
        startRealPersonVerify();
    }

    public void openNameVerify() {
        // Same gate as startFaceVerify: only a missing record or a status other than 1 or 2 opens
        // VerifiedActivity.
        if (nameAuthInfo != null && (nameAuthInfo.getAuthStatus() == 1 || nameAuthInfo.getAuthStatus() == 2)) {
            return;
        }
        startActivity(VerifiedActivity.newIntent(this));
    }

    public void startPhoneBind() {
        // Only a missing record or a status other than 1 or 2 opens the phone-binding page.
        if (phoneAuthInfo != null && (phoneAuthInfo.getAuthStatus() == 1 || phoneAuthInfo.getAuthStatus() == 2)) {
            return;
        }
        BindPhoneActivity.start(this);
    }

    public void copyUserId() {
        // copy to Clipboard
        String copyText = UserInfo.getInstance().getUserId();
        ClipboardUtils.copyText(copyText);
        ToastUtil.toastShortMessage("复制成功");
    }

    /**
     * Filled by showAuthList. startRealPersonVerify checks avatarUnderReview, and its permission
     * callback forwards avatarUrl and realityAuthType to the real-person page.
     */
    public boolean avatarUnderReview;
    public String avatarUrl;
    public int realityAuthType;

    @Override
    public void showAuthList(List<UserAuthListResponse.AuthInfo> authInfoList,
                             boolean isAvatarUnderReview,
                             String myAvatarUrl,
                             int myRealityAuthType) {
        // These three are stored before the empty check, so they are updated even when no auth
        // records come back.
        avatarUnderReview = isAvatarUnderReview;
        avatarUrl = myAvatarUrl;
        realityAuthType = myRealityAuthType;
        if(authInfoList == null || authInfoList.isEmpty()) {
            return;
        }
        // Records are applied in list order; if two share a type, the later one wins, because each
        // case overwrites both its field and its button.
        for(int i = 0; i < authInfoList.size(); ++i) {
            applyAuthInfo(authInfoList.get(i));
        }

        // When the real-person record has status 1 while TimeFormatUtils reports a restriction,
        // the stored restriction flag is set to false and MessageEvent 18 is posted on EventBus.
        if (myselfAuthInfo != null && myselfAuthInfo.getAuthStatus() == 1 && TimeFormatUtils.isRestricted()){
            SPUtils.getInstance().put("sp_is_restricted", false);
            EventBus.getDefault().post(new MessageEvent(18));
        }
    }

    @Override
    public void showEmptyAuthList() {

    }

    // authType: 1 phone, 2 real name, 4 real person; authStatus: 1 verified, 2 under review, 3 rejected
    public final void applyAuthInfo(UserAuthListResponse.AuthInfo authInfo) {
        // Each case keeps the record and styles its button. Status 1 also writes a true flag to
        // SPUtils, status 3 shows the row's result text, and any other value, such as 0, gets the
        // go-verify style. Unknown types are ignored. The flags are only ever set to true here,
        // never cleared.
        switch (authInfo.getAuthType()) {
            case 1:
                phoneAuthInfo = authInfo;
                if (authInfo.getAuthStatus() == 1) {
                    SPUtils.getInstance().put("sp_is_phone_verify", true);
                    binding.phoneAuthBtn.setBackgroundResource(R.drawable.bg_cer_audit_success);
                    binding.phoneAuthBtn.setText("已认证");
                    binding.phoneAuthBtn.setTextColor(Color.parseColor("#222222"));
                } else if (authInfo.getAuthStatus() == 2) {
                    binding.phoneAuthBtn.setBackgroundResource(R.drawable.bg_cer_audit);
                    binding.phoneAuthBtn.setText("审核中");
                    binding.phoneAuthBtn.setTextColor(Color.parseColor("#FFFFFF"));
                    authEditable = false;
                } else if (authInfo.getAuthStatus() == 3) {
                    binding.phoneAuthBtn.setBackgroundResource(R.drawable.bg_save_btn_en);
                    binding.phoneAuthBtn.setText("重新认证");
                    binding.phoneAuthBtn.setTextColor(Color.parseColor("#FFFFFF"));
                    binding.phoneAuthResultTv.setVisibility(View.VISIBLE);
                    authEditable = false;
                } else {
                    binding.phoneAuthBtn.setBackgroundResource(R.drawable.bg_save_btn_en);
                    binding.phoneAuthBtn.setText("去认证");
                    binding.phoneAuthBtn.setTextColor(Color.parseColor("#FFFFFF"));
                    authEditable = false;
                }
                break;
            case 2:
                nameAuthInfo = authInfo;
                if (authInfo.getAuthStatus() == 1) {
                    SPUtils.getInstance().put("sp_is_real_name", true);
                    binding.nameAuthBtn.setBackgroundResource(R.drawable.bg_cer_audit_success);
                    binding.nameAuthBtn.setText("已认证");
                    binding.nameAuthBtn.setTextColor(Color.parseColor("#222222"));
                } else if (authInfo.getAuthStatus() == 2) {
                    binding.nameAuthBtn.setBackgroundResource(R.drawable.bg_cer_audit);
                    binding.nameAuthBtn.setText("审核中");
                    binding.nameAuthBtn.setTextColor(Color.parseColor("#FFFFFF"));
                    authEditable = false;
                } else if (authInfo.getAuthStatus() == 3) {
                    binding.nameAuthBtn.setBackgroundResource(R.drawable.bg_save_btn_en);
                    binding.nameAuthBtn.setText("重新认证");
                    binding.nameAuthBtn.setTextColor(Color.parseColor("#FFFFFF"));
                    binding.nameAuthResultTv.setVisibility(View.VISIBLE);
                    authEditable = false;
                } else {
                    binding.nameAuthBtn.setBackgroundResource(R.drawable.bg_save_btn_en);
                    binding.nameAuthBtn.setText("去认证");
                    binding.nameAuthBtn.setTextColor(Color.parseColor("#FFFFFF"));
                    authEditable = false;
                }
                break;
            case 4:
                myselfAuthInfo = authInfo;
                if (authInfo.getAuthStatus() == 1) {
                    SPUtils.getInstance().put("sp_has_real_certification", true);
                    binding.myselfAuthBtn.setBackgroundResource(R.drawable.bg_cer_audit_success);
                    binding.myselfAuthBtn.setText("已认证");
                    binding.myselfAuthBtn.setTextColor(Color.parseColor("#222222"));
                    // Only the real-person row hides its result text for status 1 and for the
                    // fallback; the phone and name rows only ever make theirs visible.
                    binding.myselfAuthResultTv.setVisibility(View.GONE);
                } else if (authInfo.getAuthStatus() == 2) {
                    binding.myselfAuthBtn.setBackgroundResource(R.drawable.bg_cer_audit);
                    binding.myselfAuthBtn.setText("审核中");
                    binding.myselfAuthBtn.setTextColor(Color.parseColor("#FFFFFF"));
                    authEditable = false;
                } else if (authInfo.getAuthStatus() == 3) {
                    binding.myselfAuthBtn.setBackgroundResource(R.drawable.bg_save_btn_en);
                    binding.myselfAuthBtn.setText("重新认证");
                    binding.myselfAuthBtn.setTextColor(Color.parseColor("#FFFFFF"));
                    binding.myselfAuthResultTv.setText("审核不通过");
                    binding.myselfAuthResultTv.setTextColor(Color.parseColor("#F31D1D"));
                    binding.myselfAuthResultTv.setVisibility(View.VISIBLE);
                    authEditable = false;
                } else {
                    binding.myselfAuthBtn.setBackgroundResource(R.drawable.bg_save_btn_en);
                    binding.myselfAuthBtn.setText("去认证");
                    binding.myselfAuthBtn.setTextColor(Color.parseColor("#FFFFFF"));
                    binding.myselfAuthResultTv.setVisibility(View.GONE);
                    binding.myselfCertifiedIv.setVisibility(View.INVISIBLE);
                    authEditable = false;
                }
                // An empty reason leaves failureReason as it was, so a reason from an earlier
                // record stays on screen.
                if (!TextUtils.isEmpty(myselfAuthInfo.getReason())) {
                    binding.failureReason.setText(myselfAuthInfo.getReason());
                }
                break;
            default:
                break;
        }
    }

    public void showSignOutConfirm() {
        DialogHelper.getInstance().showSignOutDialog(CertificationActivity.this);
    }

    public void closePage() {
        this.finish();
    }


    public void startRealPersonVerify() {
        // Real-person verification requires real-name status 1 first; a null real-name record
        // counts as not done.
        if(nameAuthInfo == null || nameAuthInfo.getAuthStatus() != 1) {
            ToastUtils.showShort("请先完成实名认证");
            return;
        }

        // An avatar under review blocks this step unless ChannelHelper.isChannelGroupH() returns
        // true.
        if(avatarUnderReview && !ChannelHelper.isChannelGroupH()) {
            ToastUtils.showShort("您的头像正在审核，暂时无法真人认证");
            return;
        }

        // The explanation dialog is shown before the runtime request below; both use
        // CAMERA_PERMISSIONS.
        DialogHelper.getInstance().showPermissionDesDialog(this, "相机权限说明", "需要开启相机权限，以保证您能正常拍照上传图片。", PermissionUtils2.CAMERA_PERMISSIONS);

        PermissionUtils2.requestPermissions(CertificationActivity.this, new PermissionUtils2.PermissionCallback() {
            @Override
            public void onRequestSuccess() {
                // Only a missing record, status 0 or status 3 opens the real-person page. Statuses
                // 1 and 2 were already stopped by startFaceVerify, and any other status also does
                // nothing here.
                if(getMyselfAuthInfo(CertificationActivity.this)==null||
                        getMyselfAuthInfo(CertificationActivity.this).getAuthStatus() == 3||getMyselfAuthInfo(CertificationActivity.this).getAuthStatus() == 0) {
                    // With no record, the reason and certification image default to "", reasonImg
                    // to 0 and status to 0.
                    Bundle bundle=new Bundle();

                    bundle.putString("imageUrl", getAvatarUrl(CertificationActivity.this));
                    bundle.putString("result",getMyselfAuthInfo(CertificationActivity.this) == null ? "" :getMyselfAuthInfo(CertificationActivity.this).getReason());
                    bundle.putString("certificationImageUrl", getMyselfAuthInfo(CertificationActivity.this) != null? getMyselfAuthInfo(CertificationActivity.this).getAuthContent() :"");
                    bundle.putInt("reasonImg",getMyselfAuthInfo(CertificationActivity.this) == null ? 0 :getMyselfAuthInfo(CertificationActivity.this).getReasonImg());
                    bundle.putInt("status",getMyselfAuthInfo(CertificationActivity.this) != null ?getMyselfAuthInfo(CertificationActivity.this).getAuthStatus() :0);
                    bundle.putInt("realityAuthType",getRealityAuthType(CertificationActivity.this));

                    // Request code 101 is the code onActivityResult matches.
                    startActivityForResult(RealWomenCertificationActivity.createIntent(CertificationActivity.this, bundle), 101);

                } 
            }

            @Override
            public void onRequestFail() {

            }

            @Override
            public void onExplainResult(List<String> permissions) {

            }

            @Override
            public void onForwardToSettings(List<String> permissions) {
                // Starts as a single space and appends the camera label for each CAMERA entry;
                // other permissions add nothing, so a list without CAMERA passes just the space.
                String tone = " ";
                for (String permission : permissions) {
                    if (permission.equals("android.permission.CAMERA")) {
                        tone = tone + "相机";
                    }
                }
                DialogHelper.getInstance().showPermissionDialog(CertificationActivity.this, tone);
            }
        }, PermissionUtils2.CAMERA_PERMISSIONS);

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null Intent stops here for every request code, including a real-person page that
        // returns no data.
        if (data==null){
            return;
        }

        if (requestCode == 101&&resultCode == RESULT_OK){

            int status=data.getIntExtra(RealWomenCertificationActivity.certificationStatusKey,0);

            // Status 2 switches the row to the under-review look at once: the button is disabled
            // at half opacity and the old failure reason is cleared. applyAuthInfo never resets
            // clickable or alpha, so the button stays disabled for the rest of this activity.
            if (status==2) {

                binding.myselfAuthResultTv.setText("审核中");
                binding.myselfAuthResultTv.setTextColor(Color.parseColor("#FF9626"));
                binding.myselfAuthBtn.setClickable(false);
                binding.myselfAuthBtn.setAlpha(0.5f);
                binding.myselfCertifiedIv.setVisibility(View.INVISIBLE);
                binding.myselfAuthBtn.setVisibility(View.VISIBLE);
                binding.failureReason.setText("");
            }

        }
    }
}
