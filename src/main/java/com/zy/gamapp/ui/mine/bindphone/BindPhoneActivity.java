/*
 * Hosts two phone-binding fragments in one container and switches between them: the bind form, or
 * a screen showing the masked current number with a button that leads to the bind form. The launch
 * extra jumpType, and whether the user already has a phone, decide which one appears first.
 * Fragments are looked up by tag before being created, so recreated instances are reused. Each
 * switch hides the other fragment before showing or adding the chosen one. Back presses read a
 * per-user stored flag and may raise an exit confirmation whose outcome depends on that flag and
 * on jumpType.
 */
package com.zy.gamapp.ui.mine.bindphone;

import android.graphics.Color;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SPUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.BasePresenter;
import com.zy.gamapp.databinding.ActivityBindPhoneBinding;
import com.zy.gamapp.dialogs.BaseXpopup;
import com.zy.gamapp.dialogs.PopupUtils;
import com.zy.gamapp.ui.login.splash.SplashActivity;
import com.zy.gamapp.utils.PointReporter;

import kotlin.Unit;

public class BindPhoneActivity extends BaseActivity<ActivityBindPhoneBinding, BasePresenter> {

    public BindPhoneFragment bindPhoneFragment;
    public ChangeBindPhoneFragment changeBindPhoneFragment;
    public int jumpType;
    public BaseXpopup confirmDialog;
    private static final String TAG_BIND = "bind_phone_fragment";
    private static final String TAG_CHANGE = "change_bind_phone_fragment";

    public static void start(Context context) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        context.startActivity(intent);
    }

    /**
     * onCreate reads jumpType; start() omits it, which makes it 0.
     */
    public static void startWithJumpType(Context context,int jumpType) {
        Intent intent = new Intent(context, BindPhoneActivity.class);
        intent.putExtra("jumpType",jumpType);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    public ViewBinding createViewBinding() {
        return ActivityBindPhoneBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedInstanceState);
        jumpType = getIntent().getIntExtra("jumpType",0);
        initFragments();
        // Choice: jumpType 0 with no phone, or any non-zero jumpType, shows the bind form;
        // jumpType 0 with a phone shows the change screen.
        if (jumpType == 0) {
            if (TextUtils.isEmpty(UserInfo.getInstance().getPhone())){
                showBindFragment();
            }else {
                showChangeFragment();
            }
        }else {
            showBindFragment();
        }
        PointReporter.INSTANCE.recordEventDup("phone_page");
    }


    /**
     * The tag lookup comes first so that a fragment the FragmentManager restored after recreation
     * is reused instead of a second copy being added. A new instance is made only when the lookup
     * finds nothing.
     */
    public void initFragments() {
        if (bindPhoneFragment == null) {
            bindPhoneFragment = (BindPhoneFragment) getSupportFragmentManager().findFragmentByTag(TAG_BIND);
            if (bindPhoneFragment == null) {
                bindPhoneFragment = BindPhoneFragment.Companion.newInstance(jumpType);
            }
            // The listener set here does nothing but return getFallback's null.
            bindPhoneFragment.setListener(() -> getFallback());
        }
        if (changeBindPhoneFragment == null) {
            changeBindPhoneFragment = (ChangeBindPhoneFragment) getSupportFragmentManager().findFragmentByTag(TAG_CHANGE);
        }
        if (changeBindPhoneFragment == null) {
            changeBindPhoneFragment = ChangeBindPhoneFragment.newInstance();
        }
    }

    public void showChangeFragment() {
        if (bindPhoneFragment != null && bindPhoneFragment.isVisible()){
            // commitAllowingStateLoss lets the switch run even after state is saved, at the cost
            // that the change may not survive a restore.
            getSupportFragmentManager().beginTransaction().hide(bindPhoneFragment).commitAllowingStateLoss();
        }
        if (changeBindPhoneFragment != null && changeBindPhoneFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .show(changeBindPhoneFragment).commitAllowingStateLoss();
        } else {
            // Adding with TAG_CHANGE is what lets initFragments find this instance again later.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, changeBindPhoneFragment, TAG_CHANGE)
                    .commitAllowingStateLoss();
        }
    }

    public void showBindFragment() {
        if (changeBindPhoneFragment != null && changeBindPhoneFragment.isVisible()){
            getSupportFragmentManager().beginTransaction().hide(changeBindPhoneFragment).commitAllowingStateLoss();
        }
        if (bindPhoneFragment != null && bindPhoneFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction()
                    .show(bindPhoneFragment).commitAllowingStateLoss();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, bindPhoneFragment, TAG_BIND)
                    .commitAllowingStateLoss();
        }
    }

    public static Unit getFallback() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // The flag is stored per user, keyed by user ID. Any non-zero value intercepts back and is
        // passed on as the dialog type, while 0 keeps normal back behaviour.
        int bindPhoneType = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getInt("sp_bind_phone");
        if (bindPhoneType != 0) {
            showExitDialog(bindPhoneType);
        } else {
            super.onBackPressed();
        }
    }

    public final void showExitDialog(int type) {
        // Returning while a dialog is already shown keeps repeated back presses from stacking
        // dialogs.
        if (null != confirmDialog && confirmDialog.isShow()) {
            return;
        }
        confirmDialog = new BaseXpopup(this);
        confirmDialog.setTitle("温馨提示");
        confirmDialog.setContent("您距离交友只差一步了，确定退出吗？");
        confirmDialog.setCancelText("取消");
        confirmDialog.setConfirmText("确定");
        confirmDialog.setOnBtnClickListener(new BaseXpopup.OnBtnClickListener() {
            @Override
            public void confirm() {
                // Confirm opens the splash screen only when both the stored type and jumpType are
                // 2; otherwise it cancels binding on the visible bind form. Either way the
                // activity then finishes.
                if (type == 2 && jumpType == 2) {
                    SplashActivity.start(BindPhoneActivity.this,true);
                }else {
                    if (bindPhoneFragment != null && bindPhoneFragment.isVisible()) {
                        bindPhoneFragment.cancelBind();
                    }

                }
                finish();
            }

            @Override
            public void cancel() {
                // Here this is the click listener, not the activity.
                PopupUtils.bindListener(this);
            }
        });
        new XPopup.Builder(this)
                .navigationBarColor(Color.BLACK)
                .asCustom(confirmDialog)
                .show();
    }
}
