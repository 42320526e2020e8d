/*
 * Runs a real-person certification screen in two modes chosen by the realityAuthType extra. Mode 1
 * pairs a cropped avatar with a photo shot in ShootingActivity, and mode 2 pairs the avatar with a
 * face-verification step. Taps go through onClick to permission requests, the crop picker or the
 * camera, and their results come back through onActivityResult into croppedFile and realPhotoFile.
 * Submitting hands files, URLs or a Base64 avatar to FaceAuthPresenter, whose ResultView callbacks
 * chain the next upload or submission. Those fields, plus certificationFlag and the visibility of
 * the two error icons, are the shared state that decides what each submit attempt does.
 */
package com.zy.gamapp.ui.mine.certification;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import camera.MediaHelper;

import kotlin.jvm.functions.Function1;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.cy.yuetian.R;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tuicore.view.RoundedCornerImageView;
import com.yalantis.ucrop.UCrop;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.ThrottledClickListener;
import com.zy.gamapp.family.Router;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.helper.TIMFaceVerifyHelper;
import com.zy.gamapp.ui.camera.ShootingActivity;
import com.zy.gamapp.utils.AppLogger;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamapp.utils.ImageCompressUtils;
import com.zy.gamapp.utils.PermissionUtils2;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.QrCodeUtils;

import java.io.File;
import java.util.List;

import kotlin.Unit;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * Presenter results arrive through the ResultView methods, and the state is kept in fields so that
 * each callback can read what earlier steps left behind.
 */
public class RealWomenCertificationActivity extends BaseActivity<ViewDataBinding, FaceAuthPresenter> implements ResultView {
    /**
     * Used as the prefix of the onActivityResult log line.
     */
    public String logTag = RealWomenCertificationActivity.class.getSimpleName();

    public TextView toolbarTitle;

    public TextView requireText;

    public RoundedCornerImageView headImage;

    public TextView changeHeadText;

    public ImageView certificationImage;

    public TextView changePicText;

    public TextView reasonText;

    public Button submitButton;

    public ConstraintLayout stepLayout;

    public ConstraintLayout comparedLayout;

    public LinearLayout checkingLayout;

    public ImageView rightErrorImage;

    public ImageView leftErrorImage;

    public TextView verifyTitleText;

    public LinearLayout faceVerifyTipLayout;

    /**
     * Comes from the "imageUrl" extra and is replaced whenever showCertifyUrl delivers a new URL.
     * A value containing "default" is treated as a placeholder avatar and blocks submission.
     */
    public String headImageUrl;

    /**
     * Comes from the extra of the same name and is overwritten by showAuthFailure before
     * submitCertification sends it as "authContent".
     */
    public String certificationImageUrl;

    /**
     * Base64 of the avatar scaled to 360x480. It is set either when Glide finishes loading
     * headImageUrl or in submitHeadImage from croppedFile, and it stays null if neither happens.
     */
    public String encodedHeadImage;

    /**
     * The compressed result of the last crop. When it is non-null and exists, submitting uploads
     * the avatar first. showCertifyUrl nulls it in mode 1 so a later submit does not upload it
     * again.
     */
    public File croppedFile;

    /**
     * Holds the raw shot photo at first and is swapped for the compressed copy once compression
     * finishes.
     */
    public File realPhotoFile;

    /**
     * Set only by onCertified. It makes finishWithResult report status 2 to the caller.
     */
    public boolean faceVerifySuccess;

    /**
     * 1 is the photo-comparison mode and 2 is the face-verification mode; it defaults to 1 when
     * the extra is absent.
     */
    public int authType = 1;

    /**
     * Holds "error_repeat_certification_image" after error code 1002, which blocks mode-1 submit.
     * A later shot replaces it with the compressed photo path, which lifts that block.
     */
    public String certificationFlag;

    public RelativeLayout toolBar;

    public View topView;

    /**
     * The result extra key read by the caller; finishWithResult puts 2 under it.
     */
    public static String certificationStatusKey = "certification_status";


    /**
     * Wraps the bundle under "data", which onCreate reads back with getBundleExtra. The keys read
     * are imageUrl, status, reasonImg, result, realityAuthType and certificationImageUrl.
     */
    public static Intent createIntent(Activity activity, Bundle bundle) {
        Intent intent = new Intent(activity, RealWomenCertificationActivity.class);
        intent.putExtra("data", bundle);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_real_women_certification;
    }

    /**
     * onCreate calls this after super.onCreate and before any view field is touched, so every
     * later step can rely on these references.
     */
    public final void bindViews() {
        toolbarTitle = findViewById(R.id.toolbar_title);
        requireText = findViewById(R.id.require_tv);
        headImage = findViewById(R.id.head_img);
        changeHeadText = findViewById(R.id.change_head);
        certificationImage = findViewById(R.id.certification_img);
        changePicText = findViewById(R.id.change_certification_pic);
        reasonText = findViewById(R.id.unqualified_reason_tv);
        submitButton = findViewById(R.id.submit_btn);
        stepLayout = findViewById(R.id.certification_step);
        comparedLayout = findViewById(R.id.certification_compared);
        checkingLayout = findViewById(R.id.certification_checking);
        rightErrorImage = findViewById(R.id.unqualified_right_iv);
        leftErrorImage = findViewById(R.id.unqualified_left_iv);
        verifyTitleText = findViewById(R.id.verifyTitleTv);
        faceVerifyTipLayout = findViewById(R.id.faceVerifyTipLayout);
        toolBar = findViewById(R.id.base_tool_bar);
        topView = findViewById(R.id.topView);
    }

    /**
     * Every listener is wrapped in ThrottledClickListener and forwards to the single onClick
     * switch. go_certification_btn is wired here even though it has no field.
     */
    public final void setClickListeners() {

        findViewById(R.id.toolbar_back_all).setOnClickListener(new ThrottledClickListener(v -> onClick(v)));
        findViewById(R.id.head_img).setOnClickListener(new ThrottledClickListener(v -> onClick(v)));
        findViewById(R.id.change_head).setOnClickListener(new ThrottledClickListener(v -> onClick(v)));
        findViewById(R.id.certification_img).setOnClickListener(new ThrottledClickListener(v -> onClick(v)));
        findViewById(R.id.change_certification_pic).setOnClickListener(new ThrottledClickListener(v -> onClick(v)));
        findViewById(R.id.submit_btn).setOnClickListener(new ThrottledClickListener(v -> onClick(v)));
        findViewById(R.id.go_certification_btn).setOnClickListener(new ThrottledClickListener(v -> onClick(v)));

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindViews();
        // 初始化点击监听器
        setClickListeners();
        // Makes the status bar transparent with light icons. topView is then registered as the
        // bar's spacer so the content does not slide under it.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(false)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .init();
        ImmersionBar.setStatusBarView(this,topView);
        int certificationState;
        int reasonImg;
        String result;
        toolbarTitle.setText("真人认证");
        // Without a bundle, the state falls back to 0, no error icon and an empty result. authType
        // stays 1 and both URLs stay null.
        Bundle bundle = getIntent().getBundleExtra("data");
        if (bundle != null) {
            headImageUrl = bundle.getString("imageUrl");
            certificationState = bundle.getInt("status", 0);
            reasonImg = bundle.getInt("reasonImg", 0);
            result = bundle.getString("result");
            authType = bundle.getInt("realityAuthType", 1);
            certificationImageUrl = bundle.getString("certificationImageUrl");
        } else {
            certificationState = 0;
            reasonImg = 0;
            result = "";
        }
        // Mode 2 hides the step guide, shows the comparison area with a face icon and hides the
        // change-photo link, so a tap on that area starts submission instead of the camera.
        if (authType == 2) {
            stepLayout.setVisibility(View.GONE);
            comparedLayout.setVisibility(View.VISIBLE);
            verifyTitleText.setText("拍摄面部进行认证");
            submitButton.setText("立即认证");
            faceVerifyTipLayout.setVisibility(View.VISIBLE);
            changePicText.setVisibility(View.GONE);
            certificationImage.setImageResource(R.mipmap.ic_face_verify);
        } else {
            stepLayout.setVisibility(View.VISIBLE);
            comparedLayout.setVisibility(View.GONE);
            verifyTitleText.setText("认证照片");
            submitButton.setText("确认无误");
            faceVerifyTipLayout.setVisibility(View.GONE);
            changePicText.setVisibility(View.VISIBLE);
            certificationImage.setImageResource(R.mipmap.ic_my_photo_mask);
        }
        // Only status 3 in mode 1 shows the comparison area with the existing certification image.
        // For example, status 3 with authType 2 takes the else branch and gets the default hint
        // with its drawable removed.
        if (certificationState == 3 && authType == 1) {
            stepLayout.setVisibility(View.GONE);
            comparedLayout.setVisibility(View.VISIBLE);
            checkingLayout.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(certificationImageUrl)) {
                GlideImageLoader.loadRounded(this, certificationImageUrl, certificationImage, 5.0F, true);
            }
        } else {
            reasonText.setText("使用本人真实头像，更好交到知心朋友");
            reasonText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // A non-empty result message overrides the reason text set by either branch above.
        if (!TextUtils.isEmpty(result)) {
            reasonText.setText(result);
        }
        // reasonImg 1 shows the avatar (left) error icon, 2 shows the certification-image (right)
        // icon, and any other value hides both. A visible icon later stops submitCertification.
        if (reasonImg == 1) {
            rightErrorImage.setVisibility(View.GONE);
            leftErrorImage.setVisibility(View.VISIBLE);
        } else if (reasonImg == 2) {
            rightErrorImage.setVisibility(View.VISIBLE);
            leftErrorImage.setVisibility(View.GONE);
        } else {
            rightErrorImage.setVisibility(View.GONE);
            leftErrorImage.setVisibility(View.GONE);
        }
        //渲染照片
        if (!TextUtils.isEmpty(headImageUrl)) {
            // The memory cache is skipped so a changed avatar behind the same URL is refetched.
            // When the bitmap is ready, a 360x480 copy is Base64-encoded so submitHeadImage can
            // send the current avatar without a new crop, while the view shows the unscaled
            // bitmap.
            RequestOptions requestOptions = new RequestOptions();
            requestOptions.skipMemoryCache(true);
            Glide.with(this).asBitmap().load(headImageUrl).apply(requestOptions).placeholder(R.drawable.bg_placeholder_r8).error(R.drawable.bg_placeholder_r8).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    Bitmap compressedBitmap = ImageUtils.compressByScale(resource, 360, 480);
                    encodedHeadImage = QrCodeUtils.bitmapToBase64(compressedBitmap);
                    headImage.setImageBitmap(resource);
                }
            });
        }

    }

    @Override
    public void initPresenter() {
        // An existing presenter is reused, but onAttach runs on every call so it always points at
        // this activity.
        if (presenter == null) {
            presenter = new FaceAuthPresenter();
        }
        presenter.onAttach(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_all:
                finishWithResult();
                break;
            case R.id.head_img:
            case R.id.change_head:
                requestHeadPhotoPermissions();
                break;
            case R.id.certification_img:
            case R.id.change_certification_pic:

                //如果是人脸识别的点击头像，就不判断
                if (authType == 2) {
                    if (croppedFile != null && croppedFile.exists()) {
                        //上传头像，然后认证
                        presenter.uploadHeadImage(croppedFile);
                    } else {
                        submitHeadImageOnUiThread();
                    }
                    return;
                }
                openCameraCapture();
                break;
            case R.id.go_certification_btn:
                // Face verification is refused while a live stream is being watched or a voice
                // room is active.
                if (LiveConstants.isInLive) {
                    ToastUtil.toastShortMessage("正在观看直播中，暂无法使用");
                    return;
                }
                if (Router.INSTANCE.isInTalkLiveRoom()) {
                    ToastUtil.toastShortMessage("语音聊天中，无法使用此功能~");
                    return;
                }
                requestFaceVerifyPermissions();
                break;
            case R.id.submit_btn:


                //人脸识别直接提交记录
                if (authType == 2) {
                    if (croppedFile != null && croppedFile.exists()) {
                        //上传头像，然后认证
                        presenter.uploadHeadImage(croppedFile);
                    } else {
                        submitHeadImageOnUiThread();
                    }
                    return;
                }
                // In mode 1, submit is blocked when the repeat-image flag is set and there is no
                // new crop, or when the certification-image error icon is visible.
                if (!TextUtils.isEmpty(certificationFlag) &&
                        certificationFlag.equals("error_repeat_certification_image") &&
                        croppedFile == null ||
                        rightErrorImage.getVisibility() == View.VISIBLE) {
                    //重新识别
                    ToastUtils.showShort("请根据提示重新上传图片");
                    return;
                }
                // The loading dialog is shown before the branches. Every branch that stops must
                // hide it, and the chained presenter callbacks hide it on their own exits.
                showLoading("上传中");
                // The order matters: a new avatar is uploaded first, then a placeholder avatar is
                // rejected, then a new shot photo is uploaded, and otherwise the stored URLs are
                // submitted. For example, a kept server avatar plus a fresh shot takes the third
                // branch.
                if (croppedFile != null && croppedFile.exists()) {
                    //上传头像，然后认证
                    presenter.uploadHeadImage(croppedFile);
                } else if (!TextUtils.isEmpty(headImageUrl) && headImageUrl.contains("default")) {
                    ToastUtils.showShort("请点击左侧头像区域上传本人照片");
                    hideLoading();
                } else if (realPhotoFile != null && FileUtils.isFileExists(realPhotoFile)) {
                    //上传真人图，然后认证
                    presenter.uploadCertificationImage(realPhotoFile);
                } else {
                    submitCertification();
                }
                break;
            default:
                break;
        }
    }


    /**
     * Posts to the main thread because submitHeadImage shows dialogs and toasts, and it is also
     * reached from presenter callbacks.
     */
    public final void submitHeadImageOnUiThread() {
        ThreadUtils.runOnUiThread(this::submitHeadImage);
    }

    /**
     * A fresh crop is decoded, scaled to 360x480 and encoded. Otherwise the method relies on the
     * Base64 made when Glide loaded headImageUrl, and a URL containing "default" or no avatar at
     * all stops it.
     */
    private void submitHeadImage() {
        showLoading();
        if (croppedFile != null && croppedFile.exists()) {
            //压缩然后base64编码
            Bitmap bitmap = BitmapFactory.decodeFile(croppedFile.getAbsolutePath());
            Bitmap compressedBitmap = ImageUtils.compressByScale(bitmap, 360, 480);
            encodedHeadImage = QrCodeUtils.bitmapToBase64(compressedBitmap);
        } else if (!TextUtils.isEmpty(headImageUrl)) {
            if (headImageUrl.contains("default")) {
                ToastUtils.showShort("请点击左侧头像区域上传本人照片");
                hideLoading();
                return;
            }
        } else {
            ToastUtil.toastShortMessage("请上传头像");
            hideLoading();
            return;
        }
        // Catches the case where the server avatar never finished loading, so there is nothing
        // encoded to send.
        if (TextUtils.isEmpty(encodedHeadImage)) {
            ToastUtil.toastShortMessage("请上传头像");
            hideLoading();
            return;
        }
        presenter.submitHeadImage(this, encodedHeadImage);
    }

    /**
     * The checks run in order: avatar error icon, certification-image error icon, missing avatar
     * URL, then missing certification URL. Each failure hides the loading dialog. On success both
     * URLs go out as "authContent" and "headImgUrl".
     */
    public void submitCertification() {
        //提交真人认证信息
        if (leftErrorImage.getVisibility() == View.VISIBLE) {
            hideLoading();
            ToastUtils.showShort("请重新上传头像");
            return;
        }
        if (rightErrorImage.getVisibility() == View.VISIBLE) {
            hideLoading();
            ToastUtils.showShort("请重新上传认证图片");
            return;
        }
        if (TextUtils.isEmpty(headImageUrl)) {
            hideLoading();
            ToastUtils.showShort("头像为空");
            return;
        }
        if (TextUtils.isEmpty(certificationImageUrl)) {
            hideLoading();
            ToastUtils.showShort("认证图片为空");
            return;
        }
        ArrayMap<String, Object> request = new ArrayMap<>();
        request.put("authContent", certificationImageUrl);
        request.put("headImgUrl", headImageUrl);
        presenter.submitRealityAuth(this, request);
    }


    public void openCameraCapture() {
        // The shot photo comes back in onActivityResult under ShootingActivity.REQUEST_CODE.
        ShootingActivity.startForResult(this, 2, 1);
    }

    public void requestFaceVerifyPermissions() {
        // The rationale dialog is shown first and the request follows. On success an analytics
        // event is recorded and the camera opens. Plain denial and the explain step do nothing.
        DialogHelper.getInstance().showPermissionDesDialog(this, "存储，相机权限说明", "需要开启存储和相机权限，以保证您能正常的拍照和存储照片。", PermissionUtils2.CAMERA_STORAGE_PERMISSIONS);
        PermissionUtils2.requestPermissions(this, new PermissionUtils2.PermissionCallback() {
            @Override
            public void onRequestSuccess() {
                PointReporter.INSTANCE.recordEventDup("auth_real_face_page_show");
                ShootingActivity.startForResult(RealWomenCertificationActivity.this, 2, 1);
            }

            @Override
            public void onRequestFail() {
            }

            @Override
            public void onExplainResult(List<String> deniedList) {
            }

            @Override
            public void onForwardToSettings(List<String> permissionList) {
                // Builds the names for the settings dialog. For example, [CAMERA,
                // WRITE_EXTERNAL_STORAGE] gives " 相机 存储 ", which trims to "相机 存储" and becomes
                // "相机、存储". Other permissions add nothing, and an empty list yields "".
                StringBuilder permissionNames = new StringBuilder();
                permissionNames.append(" ");
                for (String permission : permissionList) {
                    if (permission.equals(Manifest.permission.CAMERA)) {
                        permissionNames.append("相机 ");
                    }
                    if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        permissionNames.append("存储 ");
                    }
                }
                String permissionStr = permissionNames.toString().trim();
                if (permissionStr.contains(" ")) {
                    permissionStr = permissionStr.replaceAll(" ", "、");
                }
                DialogHelper.getInstance().showPermissionDialog(RealWomenCertificationActivity.this, permissionStr);
            }
        }, PermissionUtils2.CAMERA_STORAGE_PERMISSIONS);
    }

    /**
     * This is the same permission flow as above, but success opens the avatar crop picker instead
     * of the camera.
     */
    public void requestHeadPhotoPermissions() {
        DialogHelper.getInstance().showPermissionDesDialog(this, "存储，相机权限说明", "需要开启存储和相机权限，以保证您能正常的拍照和存储照片。", PermissionUtils2.CAMERA_STORAGE_PERMISSIONS);
        PermissionUtils2.requestPermissions(this, new PermissionUtils2.PermissionCallback() {
            @Override
            public void onRequestSuccess() {
                openImagePicker();
            }

            @Override
            public void onRequestFail() {
            }

            @Override
            public void onExplainResult(List<String> deniedList) {
            }

            @Override
            public void onForwardToSettings(List<String> permissionList) {
                StringBuilder permissionNames = new StringBuilder();
                permissionNames.append(" ");
                for (String permission : permissionList) {
                    if (permission.equals(Manifest.permission.CAMERA)) {
                        permissionNames.append("相机 ");
                    }
                    if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        permissionNames.append("存储 ");
                    }
                }
                String permissionStr = permissionNames.toString().trim();
                if (permissionStr.contains(" ")) {
                    permissionStr = permissionStr.replaceAll(" ", "、");
                }
                DialogHelper.getInstance().showPermissionDialog(RealWomenCertificationActivity.this, permissionStr);
            }
        }, PermissionUtils2.CAMERA_STORAGE_PERMISSIONS);
    }

    public void openImagePicker() {
        // Asks for a 1:1 crop sized 150dp by 150dp in pixels. onActivityResult reads a result
        // under UCrop.REQUEST_CROP into croppedFile.
        MediaHelper.getInstance().cropSinglePhoto(this, 1, 1, AutoSizeUtils.dp2px(this, 150.0F), AutoSizeUtils.dp2px(this, 150.0F));
    }

    @Override
    public void showResultError(int code, String msg) {
        // Every error hides the loading dialog and toasts the message. Code 1002 also marks the
        // certification image as rejected through the right icon and the flag, and this blocks
        // mode-1 submit until a new shot clears both.
        hideLoading();
        ToastUtils.showShort(msg);
        if (code == 1002) {
            rightErrorImage.setVisibility(View.VISIBLE);
            reasonText.setText(msg);
            certificationFlag = "error_repeat_certification_image";
        }
    }

    @Override
    public void showAuthFailure(String resultData) {
        // The returned string is stored as the certification image URL, and the submission
        // proceeds with it.
        certificationImageUrl = resultData;
        submitCertification();
    }

    @Override
    public void showRetryHint(String msg) {
        ToastUtils.showShort(msg);
        hideLoading();
    }

    @Override
    public void showPendingStatus(String result) {
        // Parses the JSON reply. authStatus 1 toasts success and finishes without setting a
        // result. Anything else shows the reason, and reasonImg 1 also flags the avatar. The -1
        // default leaves both icons as they are.
        String msg = JsonUtils.getString(result, "reason", "");
        int status = JsonUtils.getInt(result, "authStatus", 0);
        int reasonImg = JsonUtils.getInt(result, "reasonImg", -1);
        if (status == 1) {
            //认证成功
            ToastUtil.toastShortMessage("认证成功");
            finish();
        } else {
            ToastUtil.toastShortMessage(msg);
            reasonText.setText(msg);
            if (reasonImg == 1) {
                leftErrorImage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showCertifyUrl(String url) {
        // The new URL becomes the avatar. Mode 2 continues with the Base64 submission. Mode 1
        // drops croppedFile and then uploads the shot photo if it exists, otherwise it submits the
        // URLs.
        headImageUrl = url;
        if (authType == 2) {
            submitHeadImageOnUiThread();
        } else {
            croppedFile = null;
            if (realPhotoFile != null && realPhotoFile.exists()) {
                presenter.uploadCertificationImage(realPhotoFile);
            } else {
                submitCertification();
            }
        }
    }

    @Override
    public void showRejectReason(String url) {
        // Pulls faceId, orderNo, sign and nonce from the JSON reply to start face verification. A
        // null result only toasts. Otherwise the result goes back to the presenter together with
        // headImageUrl.
        String faceId = JsonUtils.getString(url, "faceId");
        String orderNo = JsonUtils.getString(url, "orderNo");
        String sign = JsonUtils.getString(url, "sign");
        String nonce = JsonUtils.getString(url, "nonce");
        TIMFaceVerifyHelper.Companion.getInstance().startFaceVerify(this, orderNo, faceId, sign, nonce, new Function1<WbFaceVerifyResult, Unit>() {
            @Override
            public Unit invoke(WbFaceVerifyResult wbFaceVerifyResult) {
                if (wbFaceVerifyResult == null) {
                    ToastUtil.toastShortMessage("刷脸失败");
                    return null;
                }
                presenter.submitFaceVerify(RealWomenCertificationActivity.this, wbFaceVerifyResult, faceId, orderNo, headImageUrl);
                return null;
            }
        });
    }

    @Override
    public void onCertified() {
        // Records success for finishWithResult and switches to the reviewing layout, hiding both
        // other sections.
        faceVerifySuccess = true;
        stepLayout.setVisibility(View.GONE);
        comparedLayout.setVisibility(View.GONE);
        checkingLayout.setVisibility(View.VISIBLE);
        hideLoading();
    }

    @Override
    public void showVerifyStatus(String msg) {
        ToastUtils.showShort(msg);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppLogger.logInfo(logTag + "/onActivityResult requestCode " + requestCode + "   resultCode   " + resultCode);

        //截取头像结果
        if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            // 裁剪成功，获取裁剪后的图片URI
            Uri resultUri = UCrop.getOutput(data);
            // The crop URI is turned into a file, and the file is then replaced by its compressed
            // copy. The view still shows the uncompressed URI, and hiding the left icon lifts the
            // avatar block in submitCertification.
            croppedFile = UriUtils.uri2File(resultUri);
            croppedFile = ImageCompressUtils.compressFile(this, croppedFile);

            // 显示裁剪后的图片
            GlideImageLoader.loadRounded(this, resultUri, headImage, 5.0F, true);
            leftErrorImage.setVisibility(View.GONE);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            // 裁剪失败
            LogUtils.e("裁切失败");
        } else if (resultCode == Activity.RESULT_OK && requestCode == ShootingActivity.REQUEST_CODE) {
            // realPhotoFile points at the raw shot right away, so a submit works before
            // compression ends. OnDone then swaps in the compressed file, stores its path in
            // certificationFlag and clears the error state. If compression fails, the raw file and
            // any right icon remain.
            stepLayout.setVisibility(View.GONE);
            comparedLayout.setVisibility(View.VISIBLE);
            String path = data.getStringExtra("path");
            if (!StringUtils.isEmpty(path)) {
                GlideImageLoader.loadRounded(this, path, certificationImage, 5.0F, true);
                realPhotoFile = new File(path);
                ImageCompressUtils.compressFileAsync(this, new File(path), new ImageCompressUtils.CompressCallback() {
                    @Override
                    public void OnDone(File file) {
                        realPhotoFile = file;
                        certificationFlag = file.getPath();
                        reasonText.setText("使用本人真实头像，更好交到知心朋友");
                        reasonText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        rightErrorImage.setVisibility(View.GONE);
                    }

                    @Override
                    public void OnDone(List<File> list) {

                    }

                    @Override
                    public void OnFail() {

                    }
                });

            }
        }
    }

    @Override
    public void onBackPressed() {
        // Going through finishWithResult lets a completed verification report its status on back
        // press too.
        finishWithResult();
        super.onBackPressed();
    }

    public void finishWithResult() {
        // A result is set only after onCertified. Otherwise the caller gets no data and the
        // default cancelled result.
        if (faceVerifySuccess) {
            Intent intent = new Intent();
            intent.putExtra(certificationStatusKey, 2);
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
    }
}
