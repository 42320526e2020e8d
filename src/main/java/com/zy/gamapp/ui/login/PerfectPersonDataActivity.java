/*
 * Collects gender, nickname, birthday, avatar and an optional invite code after login, then passes
 * them to the presenter to register or to update the profile. onCreate fills defaults from intent
 * extras, stored preferences or a generated nickname, then selects the male option with a
 * simulated click. Clicks, crop results and the install-trace callback all write shared fields
 * (headUrl, avatarFile, cropUri, inviteCode, registerType), and submit reads those fields to
 * choose between register and updateProfile. The presenter calls back through the view methods to
 * close loading, report invite-code errors, supply token data for the gift dialog and navigate on
 * success.
 */
package com.zy.gamapp.ui.login;

import app.dialog.LoadingDialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import kotlin.jvm.functions.Function1;

import app.nickname.MineMenuAdapter;
import app.nickname.NicknameGenerator;
import app.nickname.PerfectPersonDataPresenter;
import app.nickname.PerfectPersonDataView;

import app.callback.CallbackUtils;
import app.callback.TaskCallback;

import camera.MediaHelper;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.UriUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.SoftKeyBoardUtil;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.yalantis.ucrop.UCrop;
import com.zy.gamapp.App;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.databinding.PerfectViewBing;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.BirthDayPickerDialog;
import com.zy.gamapp.dialogs.RegisterGiftBagDialog;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.manager.ChannelHelper;
import com.zy.gamapp.manager.ShareTraceManager;
import com.zy.gamapp.model.responseBean.CheckTokenBean;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.login.splash.SplashActivity;
import com.zy.gamapp.ui.mine.bindphone.LoginBindPhoneActivity;
import com.zy.gamapp.utils.GlideImageLoader;
import com.zy.gamapp.utils.ImageCompressUtils;
import com.zy.gamapp.utils.PermissionUtils2;
import com.zy.gamapp.utils.PointReporter;

import java.io.File;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 完善资料并注册
 */
public class PerfectPersonDataActivity extends BaseActivity<PerfectViewBing, PerfectPersonDataPresenter>
        implements PerfectPersonDataView {
    public String TAG = PerfectPersonDataActivity.class.getSimpleName();

    /**
     * Read from the "bindPhone" extra and defaults to 0; a value of 2 sends the user to the
     * phone-binding screen after registration, and any other value goes to the home screen.
     */
    public int bindPhoneType;
    /**
     * 注册接口的参数：注册渠道入口类型
     */
    public int registerType = 1;
    /**
     * 邀请码
     */
    public String inviteCode;
    /**
     * Set only by a successful crop; while it is non-null, switching gender reloads this image
     * instead of the default avatar.
     */
    public Uri cropUri;
    /**
     * The file that register uploads: the compressed or uncompressed cropped image, or null if no
     * crop was made.
     */
    public File avatarFile;
    /**
     * Remote avatar from the extras or preferences. A crop clears it, so a non-empty value means
     * submit calls updateProfile rather than register.
     */
    public String headUrl;
    public String nickName;
    public LoadingDialog loadingDialog;
    public BirthDayPickerDialog birthDayDialog;
    public String intentNickName;
    /**
     * Supplied by the presenter through setCheckTokenBean; while it or its response bean is null,
     * the back actions leave the screen without showing the gift dialog.
     */
    public CheckTokenBean checkTokenBean;

    public static void start(Context context) {
        Intent intent = new Intent(context, PerfectPersonDataActivity.class);
        context.startActivity(intent);
    }

    /**
     * 第三方平台登录开放平台携带用户的头像和昵称
     */
    public static void startWithInfo(Context context, String nickName, String avatar, int bindPhoneType) {
        // The extra keys set here are the ones onCreate reads back; bindPhoneType decides where
        // navigateAfterRegister goes.
        Intent intent = new Intent(context, PerfectPersonDataActivity.class);
        intent.putExtra("nickName", nickName);
        intent.putExtra("headUrl", avatar);
        intent.putExtra("bindPhone", bindPhoneType);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_perfect_person_data;
    }

    @Override
    public void initPresenter() {
        // Creates and attaches the presenter only once, so a second call keeps the existing
        // instance.
        if (null == presenter) {
            presenter = new PerfectPersonDataPresenter();
            presenter.onAttach(this);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        PointReporter.INSTANCE.recordEventDup("reg_profile_page");
        // Finishes every other activity, which leaves this screen alone in the task; the exit
        // paths therefore go through SplashActivity.startMain instead of returning to a previous
        // screen.
        ActivityUtils.finishOtherActivities(PerfectPersonDataActivity.class, false);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        //部分渠道显示邀请码输入框
        if (ChannelHelper.isChannelGroupE() || ChannelHelper.isChannelGroupD()) {
            binding.edInviteCode.setVisibility(View.VISIBLE);
        }
        binding.include.toolbarTitle.setText("完善资料有惊喜");

        //获取登录类型
        bindPhoneType = getIntent().getIntExtra("bindPhone", 0);
        //该过滤器未被设置到输入框
        InputFilter emojiFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                                       int dstart, int dend) {
                for (int index = start; index < end; index++) {
                    char codePoint = source.charAt(index);
                    //允许输入字母或者数字
                    if (!Character.isLetterOrDigit(codePoint)) {
                        return "";
                    }
                }
                return null;
            }
        };
        // Caps the nickname at 9 characters; this is the only filter set on the field.
        binding.edNickname.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});

        presenter.initWithAddress(this, App.ipAddress, 0);
        //获取键盘高度
        SoftKeyBoardUtil.getInstance().calculateHeight(this);

        // The callback can hide the invite field and set registerType to 0, after which submit
        // sends the traced code instead of reading the field.
        ShareTraceManager.getInstance().getInstallTrace((pageCode, pageParams) -> {
            //以下为获取邀请码方法
            parseInviteCode(pageCode, pageParams);
        });
        //初始化头像和昵称的默认值
        intentNickName = getIntent().getStringExtra("nickName");

        // Nickname priority: the intent extra, then the stored "sp_wx_name", then a generated
        // name. Channel group H skips generation, so the field can stay empty there.
        if (StringUtils.isEmpty(intentNickName)) {
            intentNickName = SPUtils.getInstance().getString("sp_wx_name");
            if (StringUtils.isEmpty(intentNickName) && !ChannelHelper.isChannelGroupH()) {
                nickName = NicknameGenerator.generateNickname(getGender());
                binding.edNickname.setText(nickName);
                binding.edNickname.setSelection(binding.edNickname.getText().toString().length());
            } else {
                nickName = intentNickName;
                binding.edNickname.setText(nickName);
            }
        } else {
            nickName = intentNickName;
            binding.edNickname.setText(nickName);
        }
        headUrl = getIntent().getStringExtra("headUrl");

        // Avatar priority mirrors the nickname: the intent extra first, then the stored
        // "sp_wx_head"; if both are empty, headUrl stays empty and the gender click loads a
        // default image.
        if (!StringUtils.isEmpty(headUrl)) {
            GlideImageLoader.loadCircleSmall(this, headUrl, binding.ivHead);
        } else {
            headUrl = SPUtils.getInstance().getString("sp_wx_head");
            if (!StringUtils.isEmpty(headUrl)) {
                GlideImageLoader.loadCircleSmall(this, headUrl, binding.ivHead);
            }
        }

        if (ChannelHelper.isChannelGroupB()) {
            binding.llWomen.setVisibility(View.GONE);
        }

        loadingDialog = new LoadingDialog(this);
        loadingDialog.setMessage("登录中");

        SoftKeyBoardUtil.getInstance().calculateHeight(this);
        setOnClickListeners(R.id.ll_man, R.id.ll_women, R.id.iv_head,
                R.id.btn_next, R.id.tv_random, R.id.tv_age, R.id.toolbar_back_all);
        // Runs the ll_man branch of onClick, which selects male, sets the button text and fills
        // the default birthday.
        binding.llMan.performClick();
    }

    /**
     * 解析邀请码
     */
    private void parseInviteCode(String pageCode, String pageParams) {
        // Expects params such as "inviteCode=X" and takes the text after the first '='. Without an
        // '=' the index fails and the exception is caught, after the field has already been
        // hidden.
        if (!TextUtils.isEmpty(pageParams) && pageParams.contains("inviteCode")) {
            try {
                binding.edInviteCode.setVisibility(View.GONE);
                inviteCode = pageParams.split("=")[1];
                registerType = 0;
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * 直接点击年龄label出现选取框
     */
    public void showBirthDayPicker() {
        // Returns early while a picker is already showing, so a repeated tap does not open a
        // second dialog.
        if (birthDayDialog != null && birthDayDialog.isShow()) {
            return;
        }
        String birthDay = binding.tvAge.getText().toString();
        birthDayDialog = new BirthDayPickerDialog(this);
        birthDayDialog.setListener(new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                binding.tvAge.setText(s);
                return null;
            }
        });
        // Seeds the picker from the current "yyyy-MM-dd" text only when the age is between 18 and
        // 80. The default birthday, 30 years back, gives an age of 30 and seeds year, month and
        // day. An out-of-range age leaves the picker at its own defaults.
        if (!TextUtils.isEmpty(birthDay) && birthDay.contains("-")) {
            int intAge = DateTimeUtil.getIntAgeByBirthDay(birthDay);
            if (intAge > 80 || intAge < 18) {
                //18岁以下、80岁以上不作为初始值
            } else {
                String[] split = birthDay.split("-");
                birthDayDialog.setInitYear(Integer.parseInt(split[0]));
                birthDayDialog.setInitMonth(Integer.parseInt(split[1]));
                birthDayDialog.setInitDay(Integer.parseInt(split[2]));
            }
        }

        new XPopup
                .Builder(this)
                .navigationBarColor(Color.BLACK)
                .asCustom(birthDayDialog)
                .show();
    }

    /***
     * 选择默认时间
     */
    public final void setDefaultBirthDay() {
        // Leaves any existing birthday untouched and fills one only when the field is empty.
        if (!StringUtils.isEmpty(getBirthDay())) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        //默认30岁
        calendar.add(Calendar.YEAR, -30);

        // Calendar.MONTH is zero-based, hence the +1. Locale.US keeps the digits ASCII so the text
        // later splits and parses as integers.
        binding.tvAge.setText(String.format(Locale.US, "%04d-%02d-%02d", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_back_all:
                showRegisterGift();
                break;
            case R.id.iv_head:
                requestStoragePermission();
                PointReporter.INSTANCE.recordEvent("reg_profile_avatar_click");
                break;
            case R.id.tv_age:
                showBirthDayPicker();
                break;
            case R.id.tv_random:
                nickName = NicknameGenerator.generateNickname(getGender());
                binding.edNickname.setText(nickName);
                binding.edNickname.setSelection(binding.edNickname.getText().toString().length());

                break;
            case R.id.ll_man:
                // The event is recorded only when the selection actually changes, not when the
                // already selected option is tapped again.
                if (!binding.llMan.isSelected()) {
                    PointReporter.INSTANCE.recordEvent("reg_profile_gender_click");
                }
                // Avatar priority: the cropped image, then the remote headUrl, then the default
                // male image.
                if (null != cropUri) {//已经裁剪过的图片不需要再加载默认男头像
                    GlideImageLoader.loadCircle(this, cropUri, binding.ivHead);
                } else if (!StringUtils.isEmpty(headUrl)) {
                    GlideImageLoader.loadCircleSmall(this, headUrl, binding.ivHead);
                } else {
                    GlideImageLoader.loadCircle(this, R.mipmap.ic_perfect_man, binding.ivHead);
                }
                // Keeps a typed or preloaded nickname unless it is empty or the user is switching
                // from female, in which case a male-style name (argument 1) replaces it.
                if (StringUtils.isEmpty(nickName) || binding.llWomen.isSelected()) {
                    nickName = NicknameGenerator.generateNickname(1);
                }
                binding.edNickname.setText(nickName);
                binding.edNickname.setSelection(binding.edNickname.getText().toString().length());
                binding.tvRandom.setVisibility(View.VISIBLE);
                binding.llMan.setSelected(true);
                binding.llWomen.setSelected(false);
                binding.btnNext.setText("开启缘分");
                setDefaultBirthDay();
                break;
            case R.id.ll_women:
                if (!binding.llWomen.isSelected()) {
                    PointReporter.INSTANCE.recordEvent("reg_profile_gender_click");
                }
                // Unlike the male branch, headUrl is not consulted here: without a crop the
                // default female image is shown even when a remote avatar exists.
                if (null != cropUri) {//已经裁剪过的图片不需要再加载默认女头像
                    GlideImageLoader.loadCircle(this, cropUri, binding.ivHead);
                } else {
                    GlideImageLoader.loadCircle(this, R.mipmap.ic_perfect_women, binding.ivHead);
                }
                if (StringUtils.isEmpty(nickName) || binding.llMan.isSelected()) {
                    nickName = NicknameGenerator.generateNickname(2);
                }
                binding.edNickname.setText(nickName);
                binding.edNickname.setSelection(binding.edNickname.getText().toString().length());
                binding.tvRandom.setVisibility(View.VISIBLE);
                binding.llMan.setSelected(false);
                binding.llWomen.setSelected(true);
                binding.btnNext.setText("完成注册");
                //切换性别后需要清空时间，让用户自己更改
                binding.tvAge.setText("");
                break;
            case R.id.btn_next:
                // Ignores a second tap within 1000 ms so that one register request is not sent
                // twice.
                if (DoubleClickUtils.isFastDoubleClick(R.id.btn_next, 1000L)) {
                    return;
                }
                submit();
                break;
        }
    }

    /**
     * 判断是否选中了性别
     */
    @Override
    public int getGender() {
        // Returns 1 or 2 from the selected state of ivMan or ivWomen and 0 when neither is
        // selected; submit rejects 0.
        if (binding.ivMan.isSelected()) {
            return 1;
        } else if (binding.ivWomen.isSelected()) {
            return 2;
        }
        return 0;
    }

    @Override
    public String getNickName() {
        return binding.edNickname.getText().toString().trim();
    }

    @Override
    public String getBirthDay() {
        return binding.tvAge.getText().toString();
    }

    /**
     * 完成资料并注册
     */
    public final void submit() {
        //收起键盘
        KeyboardUtils.hideSoftInput(this);
        // Checks run in order: gender, nickname, birthday, then avatar. The first failure shows a
        // toast and stops, so only one problem is reported per tap.
        if (getGender() == 0) {
            ToastUtil.toastShortMessage("请选择性别");
            return;
        }
        if (StringUtils.isEmpty(getNickName())) {
            ToastUtil.toastShortMessage("请输入昵称");
            return;
        }
        if (StringUtils.isEmpty(getBirthDay())) {
            showBirthDayPicker();
            ToastUtil.toastShortMessage("请先选择出生日期~");
            return;
        }
        // Outside channel group G, a female user must have cropped an avatar; male users may
        // submit with avatarFile null. A remote headUrl does not satisfy this check.
        if (!ChannelHelper.isChannelGroupG() && null == avatarFile) {
            //非G渠道女性需上传头像
            if (getGender() == 2) {
                ToastUtil.toastShortMessage("请上传头像");
                return;
            }
        }
        // The field is read only for the default entry type; after an install-trace code
        // (registerType 0), the traced code is sent instead.
        if (registerType == 1) {
            inviteCode = binding.edInviteCode.getText().toString();
        }
        if (null != loadingDialog) {
            loadingDialog.show();
        }

        // A crop clears headUrl, so a cropped image uploads through register. A kept remote avatar
        // goes through updateProfile with its URL.
        if (StringUtils.isEmpty(headUrl)) {
            presenter.register(this, avatarFile, registerType, inviteCode);
        } else {
            presenter.updateProfile(this, headUrl, registerType, inviteCode);
        }
    }

    /**
     * 注册成功后跳转
     */
    @Override
    public void navigateAfterRegister() {
        // Clears the reference as well, so later show and dismiss calls are skipped by their null
        // checks.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        // The flag is stored in preferences named by the user id, so it applies only to this
        // account.
        SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_new_user", false);
        if (bindPhoneType == 2) {
            LoginBindPhoneActivity.Companion.start(this);
        } else {
            startActivity(HomeActivity.createIntent(this));
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            cropUri = UCrop.getOutput(data);
            // Tries a synchronous compress first. If that returns null, avatarFile holds the
            // uncompressed cropped file until the async callback delivers a compressed one.
            // OnFail keeps the uncompressed file.
            File croppedFile = UriUtils.uri2File(cropUri);
            // compressToFile may return null; the fallback below keeps the uncompressed file in
            // place so submit always has something to upload.
            avatarFile = ImageCompressUtils.compressToFile(this, croppedFile);
            // Clearing headUrl moves submit to the register path with avatarFile and stops the
            // male branch from reloading the remote avatar.
            headUrl = null;
            if (avatarFile == null) {
                avatarFile = croppedFile;
                ImageCompressUtils.compressAsync(this, croppedFile, new ImageCompressUtils.CompressCallback() {
                    @Override
                    public void OnDone(File file) {
                        avatarFile = file;
                    }

                    @Override
                    public void OnDone(List<File> list) {

                    }

                    @Override
                    public void OnFail() {
                    }
                });
            }
            GlideImageLoader.loadCircle(this, cropUri, binding.ivHead);
        } else if (resultCode == UCrop.RESULT_ERROR) {
            ToastUtil.toastShortMessage("裁切失败，您可以换一张图片试试");
        }
    }

    public final void showRegisterGift() {
        // Without token data there is no gift to offer, so the user is sent to the main flow at
        // once and this screen finishes.
        if (checkTokenBean == null || checkTokenBean.getResponseBean() == null) {
            SplashActivity.startMain(this, true);
            finish();
            return;
        }
        RegisterGiftBagDialog dialog = new RegisterGiftBagDialog(this);
        dialog.setFreeTextNum(checkTokenBean.getResponseBean().getFreeTextNum())
                .setFreeCallNum(checkTokenBean.getResponseBean().getFreeCallNum())
                .setClickCallBack(new TaskCallback<Object>() {
                    @Override
                    public void onSuccess(Object model) {
                        // Confirming the gift dialog runs the same validation and submission as
                        // the next button.
                        submit();
                    }

                    @Override
                    public void onError() {
                        CallbackUtils.invokeError(this);
                    }

                    @Override
                    public void cancel() {
                        SplashActivity.startMain(PerfectPersonDataActivity.this, true);
                        finish();
                    }
                });

        new XPopup
                .Builder(this)
                .navigationBarColor(Color.BLACK)
                .asCustom(dialog)
                .show();
    }

    @Override
    public void setCheckTokenBean(CheckTokenBean checkTokenBean) {
        this.checkTokenBean = checkTokenBean;
    }

    public final void requestStoragePermission() {
        // The description dialog and the permission request start together. Only a granted
        // permission leads to the crop, which returns to onActivityResult.
        DialogHelper.getInstance().showPermissionDesDialog(
                this,
                "存储限说明",
                "需要手机存储权限，以保证您能正常的从手机选取和上传合适的照片。",
                PermissionUtils2.storagePermissions);
        PermissionUtils2.request(this, new PermissionUtils2.PermissionCallback() {
            @Override
            public void onRequestSuccess() {
                // Requests a 1:1 crop with an output size of 200 dp on each side, converted to
                // pixels.
                MediaHelper.getInstance().cropSinglePhoto(
                        PerfectPersonDataActivity.this, 1, 1,
                        AutoSizeUtils.dp2px(PerfectPersonDataActivity.this, 200),
                        AutoSizeUtils.dp2px(PerfectPersonDataActivity.this, 200));
            }

            @Override
            public void onRequestFail() {

            }

            @Override
            public void onExplainResult(List<String> deniedForeverList) {
            }

            @Override
            public void onForwardToSettings(List<String> deniedForeverList) {
                // Reached for permissions denied permanently; the dialog points the user to system
                // settings.
                DialogHelper.getInstance().showPermissionDialog(PerfectPersonDataActivity.this, "存储");
            }

        }, PermissionUtils2.storagePermissions);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so a drag that starts inside the field does not hide the
        // keyboard partway through.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    public final boolean isShouldHideKeyboard(View v, MotionEvent event) {
        // A null or non-EditText focus returns false. With a field at left 100, top 400, 300 wide
        // and 50 high, the bounds are right 400 and bottom 450: a touch at (250, 420) keeps the
        // keyboard, (250, 500) hides it. The comparisons are strict, so a touch exactly on an edge
        // counts as outside.
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationOnScreen(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            return !(event.getRawX() > left
                    && event.getRawX() < right
                    && event.getRawY() > top
                    && event.getRawY() < bottom);
        }
        return false;
    }

    @Override
    public void hideLoading() {
        // Keeps the instance, unlike navigateAfterRegister, so a failed request can show the same
        // dialog again on the next submit.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onInviteCodeFailed(boolean isEmpty, String errContent) {
        // isEmpty is ignored; every failure shows the same popup, with the server text when
        // present.
        showInviteCodeError(errContent);
    }

    public final void showInviteCodeError(String errContent) {
        if (TextUtils.isEmpty(errContent)) {
            errContent = "请找邀请人确认，并复制粘贴输入正确的邀请码。您也可以暂时不填写邀请码，直接进入App大厅";
        }
        BaseXpopup baseXpopup = new BaseXpopup(this);
        baseXpopup.setTitle("邀请码异常");
        baseXpopup.setContent(errContent);
        baseXpopup.setConfirmText("进入大厅");
        baseXpopup.setCancelText("取消");
        baseXpopup.setOnBtnClickListener(new MineMenuAdapter(this));
        new XPopup.Builder(this)
                .navigationBarColor(Color.BLACK)
                .asCustom(baseXpopup)
                .show();
    }

    public void clearInviteCode() {
        // Submit reads this field only when registerType is 1, so clearing it removes the code
        // from the retry only in that case.
        binding.edInviteCode.setText("");
        //清空邀请码再重新注册一次
        submit();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses here too, because a request still in flight may leave the dialog showing when
        // the activity is destroyed.
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Without token data the back key keeps its default handling; with it, the key is
            // consumed and the gift dialog is shown instead.
            if (checkTokenBean == null || checkTokenBean.getResponseBean() == null) {
                return super.onKeyUp(keyCode, event);
            }
            showRegisterGift();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }
}
