/*
 * Runs the video fate-matching screen. onCreate reads a FateMatchResponse from the launching
 * intent, requests camera and microphone permission, starts two looping animations and calls
 * presenter.fetchFateInfo. The presenter reports back through the FateMatchView callbacks. Those
 * callbacks and the EventBus handler flip isMatching, swap which animation is visible and start or
 * stop the ring sound. The btn_ll button reads isMatching to decide between checking the current
 * match and fetching a new one. isVoiceOn, diamondPrice and isFaceOpen are shared between the
 * click handler, the callbacks and the dialogs.
 */
package com.zy.gamapp.ui.home.homefragment;

import recharge.RechargeConfig;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.EventBus;

import state.ActivityStateChecker;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ServiceUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cy.yuetian.R;
import com.gyf.immersionbar.ImmersionBar;
import com.lxj.xpopup.XPopup;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.model.TRTCAVCallImpl;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.config.YouMengtEventProvider;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.message.ServicePushTextMessage;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.zy.gamapp.FateMatchActivityBinding;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.dialogs.ChargeExitDialog;
import com.zy.gamapp.dialogs.IllustrateDialog;
import com.zy.gamapp.helper.ChatSoundPlayerHelper;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.helper.FateAnimationManager;
import com.zy.gamapp.helper.FateMatchHelper;
import com.zy.gamapp.manager.ChannelHelper;
import com.zy.gamapp.model.responseBean.FateMatchResponse;
import com.zy.gamapp.service.FloatVideoWindowService;
import com.zy.gamapp.ui.chat.videocall.TCAudioCallActivity;
import com.zy.gamapp.ui.chat.videocall.TCVideoCallActivity;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.PermissionUtils2;

import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.ThreadMode;

public class FateMatchActivity extends BaseActivity<FateMatchActivityBinding, FatePresenter> implements FateMatchView {
    /**
     * Filled from the intent extra "data" in onCreate and replaced by a type 138 event. initData
     * finishes the activity when it is still null.
     */
    public FateMatchResponse matchResponse;
    /**
     * Per-minute price shown in the rule and low-balance dialogs and passed to
     * FateMatchMethodActivity as "diamond". It starts at 30 and is overwritten by showMatchResult
     * for male users and by a type 138 event carrying errorCode -2.
     */
    public int diamondPrice = 30;
    /**
     * Loaded in onCreate from the preference key sp_play_fate_bgm (default true). The iv_voice
     * click flips it and writes it back, so the choice survives reopening the screen.
     */
    public boolean isVoiceOn = true;
    /**
     * Chooses what btn_ll does and whether onResume schedules the ring. initData, showMatchSuccess
     * set it to true; hideMatchLoading and showMatchFailure set it to false.
     */
    public boolean isMatching;
    /**
     * showMatchFailure posts this as the value of the type 32 event when it is non-empty, and 0
     * otherwise.
     */
    public String matchTargetId;
    /**
     * Set by showMatchLoading and showMatchResult, sent to the presenter on an llOpenFace click,
     * and read by updateOpenFaceIcon to pick the camera icon.
     */
    public boolean isFaceOpen;

    /**
     * Builds an IllustrateDialog holding three explanatory TextViews and shows it through XPopup.
     * A fast double click returns early, so a second dialog is not stacked on the first.
     */
    public final void showVideoCardDialog() {
        if ((DoubleClickUtils.isFastDoubleClick())) {
            return;
        }

        IllustrateDialog bottomDialog = new IllustrateDialog(this);
        TextView tvContent1 = new TextView(this);
        tvContent1.setText("1.使用视频卡可免费视频1分钟，超出时间正常扣费。");
        tvContent1.setTextColor(Color.parseColor("#E6000000"));
        tvContent1.setLineSpacing(12f, 1f);
        tvContent1.setTextSize(15);
        LinearLayout.LayoutParams llpContent1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only the first item gets a large top margin (22dp), which separates the list from the
        // title. The second item has no margin and the third has 8dp.
        llpContent1.topMargin = ConvertUtils.dp2px(22);
        tvContent1.setLayoutParams(llpContent1);


        TextView tvContent2 = new TextView(this);
        tvContent2.setText("2.接通时优先使用视频卡。");
        tvContent2.setTextColor(Color.parseColor("#E6000000"));
        tvContent2.setTextSize(15);
        tvContent2.setLineSpacing(12f, 1f);
        tvContent2.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));


        TextView tvContent3 = new TextView(this);
        tvContent3.setText("3.开通VIP、和她培养亲密度、参与视频活动等方式可以领取视频卡。");
        tvContent3.setTextColor(Color.parseColor("#E6000000"));
        tvContent3.setLineSpacing(12f, 1f);
        tvContent3.setTextSize(15);
        LinearLayout.LayoutParams llpContent3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llpContent3.topMargin = ConvertUtils.dp2px(8);
        tvContent3.setLayoutParams(llpContent3);


        bottomDialog
                .setTitleMarginTop(36)
                .setTitle("视频卡说明")
                .addItemView(tvContent1)
                .addItemView(tvContent2)
                .addItemView(tvContent3);

        new XPopup.Builder(this)
                .navigationBarColor(Color.BLACK)
                .asCustom(bottomDialog)
                .show();
    }

    /**
     * Shows the rules on a themed background. Item 2 is formatted from diamondPrice at the moment
     * the dialog opens, so a price of 30 gives "2.每次视频速配消耗30绵币/分钟". A fast double click is
     * ignored.
     */
    public final void showRuleDialog() {
        if ((DoubleClickUtils.isFastDoubleClick())) {
            return;
        }

        IllustrateDialog bottomDialog = new IllustrateDialog(this);
        bottomDialog
                .setBackgroundImage(R.drawable.bg_fate_rule);

        TextView tvContent1 = new TextView(this);
        tvContent1.setText("1.视频速配是快速找到有缘人视频交友的一种玩法；");
        tvContent1.setTextColor(Color.parseColor("#B2FFFFFF"));
        tvContent1.setLineSpacing(12f, 1f);
        tvContent1.setTextSize(13);
        LinearLayout.LayoutParams llpContent1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llpContent1.topMargin = ConvertUtils.dp2px(22);
        tvContent1.setLayoutParams(llpContent1);


        TextView tvContent2 = new TextView(this);
        tvContent2.setText(String.format("2.每次视频速配消耗%s绵币/分钟", diamondPrice));
        tvContent2.setTextColor(Color.parseColor("#B2FFFFFF"));
        tvContent2.setTextSize(13);
        tvContent2.setLineSpacing(12f, 1f);
        LinearLayout.LayoutParams llpContent2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llpContent2.topMargin = ConvertUtils.dp2px(10);
        tvContent2.setLayoutParams(llpContent2);

        TextView tvContent3 = new TextView(this);
        tvContent3.setText("3.如有视频卡，可以消耗视频卡免费参与速配，接通后超出时间正常扣费；");
        tvContent3.setTextColor(Color.parseColor("#B2FFFFFF"));
        tvContent3.setLineSpacing(12f, 1f);
        tvContent3.setTextSize(13);
        LinearLayout.LayoutParams llpContent3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llpContent3.topMargin = ConvertUtils.dp2px(10);
        tvContent3.setLayoutParams(llpContent3);


        TextView tvContent4 = new TextView(this);
        tvContent4.setText("4.视频通话中请遵守社区公约，严禁涉黄低俗等违规行为，核实后会进行警告、冻结、永久封号等处理。");
        tvContent4.setTextColor(Color.parseColor("#B2FFFFFF"));
        tvContent4.setLineSpacing(12f, 1f);
        tvContent4.setTextSize(13);
        LinearLayout.LayoutParams llpContent4 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llpContent4.topMargin = ConvertUtils.dp2px(10);
        tvContent4.setLayoutParams(llpContent4);

        TextView tvContent5 = new TextView(this);
        tvContent5.setText("5.精致的妆容可以给异性用户更好的视频体验，增加视频通话时长。");
        tvContent5.setTextColor(Color.parseColor("#B2FFFFFF"));
        tvContent5.setLineSpacing(12f, 1f);
        tvContent5.setTextSize(13);
        LinearLayout.LayoutParams llpContent5 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llpContent5.topMargin = ConvertUtils.dp2px(10);
        tvContent5.setLayoutParams(llpContent5);


        RadiusTextView capsuleTextView = new RadiusTextView(this);
        capsuleTextView.setText("知道了");
        capsuleTextView.setTextColor(Color.parseColor("#FFFFFF"));
        capsuleTextView.setTextSize(16);

        // The confirm button's gradient end colours depend on the user's gender, matching the
        // gender-based styling elsewhere on this screen.
        if (UserInfo.getInstance().isMan()) {
            capsuleTextView.setStartColor(Color.parseColor("#7ACCFF"));
            capsuleTextView.setEndColor(Color.parseColor("#7F68FF"));
        } else {
            capsuleTextView.setStartColor(Color.parseColor("#877AFF"));
            capsuleTextView.setEndColor(Color.parseColor("#E868FF"));
        }

        capsuleTextView.setGravity(Gravity.CENTER);
        capsuleTextView.setCornerRadius(AutoSizeUtils.dp2px(this, 30));

        LinearLayout.LayoutParams llpIKnow = new LinearLayout.LayoutParams(
                AutoSizeUtils.dp2px(this, 160),
                AutoSizeUtils.dp2px(this, 50)
        );
        llpIKnow.topMargin = ConvertUtils.dp2px(20);
        capsuleTextView.setLayoutParams(llpIKnow);

        // Tapping the confirm button only closes the dialog; it does not change any activity
        // state.
        capsuleTextView.setOnClickListener(v -> {
            dismissDialog(bottomDialog, v);
        });

        bottomDialog
                .setTitleMarginTop(28)
                .setTitle("缘分配对规则")
                .setTitleColor(Color.WHITE)
                .setTitleBold(true)
                .addItemView(tvContent1)
                .addItemView(tvContent2)
                .addItemView(tvContent3)
                .addItemView(tvContent4)
                .setBottomView(capsuleTextView);

        // The fifth tip is appended only for users who are not male. It is added after
        // setBottomView has been called.
        if (!UserInfo.getInstance().isMan()) {
            bottomDialog.addItemView(tvContent5);
        }

        new XPopup.Builder(this)
                .navigationBarColor(Color.BLACK)
                .asCustom(bottomDialog)
                .show();
    }

    /**
     * Entry point when a type 138 event supplies a new response. A null response shows a short
     * toast and finishes instead. Otherwise it enters the matching state, which may start the ring
     * through updateVoiceIcon, and posts a type 32 event with value 1. If the response has a user
     * base, it also posts a type 33 event carrying a JSON ServicePushTextMessage. These are the
     * same steps showMatchSuccess performs, apart from the null guard.
     */
    public final void initData() {
        if (matchResponse == null) {
            ToastUtil.toastShortMessage("请求失败");
            finish();
            return;
        }

        isMatching = true;
        showMatchingState();

        binding.ivVoice.setVisibility(View.VISIBLE);

        updateVoiceIcon();

        EventBus.getDefault().post(new MessageEvent(32, 1));

        ServicePushTextMessage message = new ServicePushTextMessage();
        if (matchResponse.getUserBase() != null) {
            // The user id is concatenated with an empty string to turn it into text, so 12345
            // becomes "12345". The head image and nickname are taken from the same user base.
            message.setData(new ServicePushTextMessage.DataDTO("", 1, matchResponse.getUserBase().getHeadImgUrl(), matchResponse.getUserBase().getNickName(), matchResponse.getUserBase().getUserId() + ""));
            LogUtils.e("发送通话请求" + GsonUtils.toJson(message));
            EventBus.getDefault().post(new MessageEvent(33, GsonUtils.toJson(message)));
        }
    }

    /**
     * Creates and attaches the presenter only once. Later calls keep the existing instance, so it
     * is never attached twice.
     */
    @Override
    public void initPresenter() {
        if (presenter == null) {
            presenter = new FatePresenter();
            presenter.onAttach(this);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_fate_match;
    }

    /**
     * Routes each registered click by view id. The ids must match the array passed to
     * setOnClickListeners in onCreate, or the click never arrives here.
     */
    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.btn_ll) {
            // While matching, the main button asks the presenter to check the current status.
            // Otherwise it starts a new fetch, posts a type 169 event with value 2 and records two
            // analytics events.
            if (isMatching) {
                presenter.checkFateStatus(this);
            } else {
                presenter.fetchMatch(this);
                EventBus.getDefault().post(new MessageEvent(169, 2));

                ChannelHelper.getInstance().onAuthResult(this, YouMengtEventProvider.VIDEO_MATCH, "", "click_wait");
                PointReporter.INSTANCE.recordEvent("macthvideo_bgrun_click");
            }
        } else if (viewId == R.id.iv_close) {
            finish();
        } else if (viewId == R.id.tv_tricks) {
            Intent intent = new Intent(this, FateMatchMethodActivity.class);
            intent.putExtra("diamond", diamondPrice);
            startActivity(intent);
        } else if (viewId == R.id.iv_voice) {
            // Turning the voice off stops every sound; turning it on plays the ring through
            // playRingSound, which stays silent during a call. Both branches persist the flag, so
            // onCreate restores it next time.
            if (isVoiceOn) {
                isVoiceOn = false;
                ChatSoundPlayerHelper.getInstance().stopAll();
                binding.ivVoice.setImageResource(R.mipmap.ic_fate_voice_close);

                SPUtils.getInstance().put("sp_play_fate_bgm", false);
            } else {
                isVoiceOn = true;
                playRingSound();
                binding.ivVoice.setImageResource(R.mipmap.ic_fate_voice_open);
                SPUtils.getInstance().put("sp_play_fate_bgm", true);
            }
        } else if (viewId == R.id.faq_iv) {
            showVideoCardDialog();
        } else if (viewId == R.id.tvRule) {
            showRuleDialog();
        } else if (viewId == R.id.llOpenFace) {
            // Sends the current camera flag to the presenter; isFaceOpen itself is not changed
            // here.
            presenter.setOpenFace(this, isFaceOpen);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // matchResponse is read from the intent and the EventBus subscriber is registered before
        // any request starts. This way the handler is already in place when
        // presenter.fetchFateInfo runs.
        super.onCreate(savedInstanceState);
        ActivityStateChecker.getInstance();
        matchResponse = (FateMatchResponse) getIntent().getSerializableExtra("data");
        EventBus.getDefault().register(this);

        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar() //透明状态栏
                .statusBarDarkFont(true) //状态栏字体是深色
                .init();

        // Both branches currently set the same visibility for the rule link and the camera toggle.
        if (!UserInfo.getInstance().isMan()) {
            binding.tvRule.setVisibility(View.VISIBLE);
            binding.llOpenFace.setVisibility(View.GONE);
        } else {
            binding.tvRule.setVisibility(View.VISIBLE);
            binding.llOpenFace.setVisibility(View.GONE);
        }

        isVoiceOn = SPUtils.getInstance().getBoolean("sp_play_fate_bgm", true);

        // Permission outcomes can finish the activity, so the remaining setup may run on a screen
        // that is about to close.
        requestPermissions();

        ChannelHelper.getInstance().onAuthResult(this, YouMengtEventProvider.VIDEO_MATCH, "", "click_videomatch");

        setOnClickListeners(new int[]{R.id.iv_close, R.id.tv_tricks, R.id.iv_voice, R.id.faq_iv, R.id.btn_ll, R.id.tvRule, R.id.llOpenFace});

        PointReporter.INSTANCE.recordEventDup("matchvideopage");

        presenter.fetchFateInfo(this);

        // Both animations start together. The match callbacks then show animViewLoading while
        // matching and animView while idle.
        FateAnimationManager.play(this, binding.animViewLoading, "fate_loading.mp4", 10000);
        FateAnimationManager.play(this, binding.animView, "fate_first.mp4", 10000);
    }

    /**
     * The pending playVoice timer is removed and all sound is stopped before unregistering. This
     * stops a scheduled ring from firing after the screen is gone.
     */
    @Override
    public void onDestroy() {
        TimerDispatchHelper.getInstance().removeTimer("playVoice");
        ChatSoundPlayerHelper.getInstance().stopAll();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Runs on the main thread because every branch touches views or finishes the activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Type 60 posts a type 32 event with value 0 before closing.
        if (event.getType() == 60) {
            EventBus.getDefault().post(new MessageEvent(32, 0));
            finish();
        } else if (event.getType() == 138) {
            // A type 138 event carries either a response, which replaces the field and runs
            // initData, or an error map. Any other payload closes the screen.
            if (event.getObjValue() instanceof FateMatchResponse) {
                matchResponse = (FateMatchResponse) event.getObjValue();
                initData();
            } else if (event.getObjValue() instanceof HashMap) {
                HashMap<String, Object> objHashMap = (HashMap<String, Object>) event.getObjValue();
                int errorCode = (int) objHashMap.get("errorCode");
                // Only errorCode -2 keeps the screen open. For example, {errorCode: -2, diamond:
                // 50} sets diamondPrice to 50, and the low-balance dialog then asks for 50绵币.
                // Every other code finishes the activity.
                if (errorCode == -2) {
                    diamondPrice = (int) objHashMap.get("diamond");
                    showInsufficientBalanceDialog();
                } else {
                    finish();
                }
            } else {
                finish();
            }

        } else if (event.getType() == 1) {
            // Type 1 requests a fresh token through refreshCallState, and type 139 closes the
            // screen.
            refreshCallState();
        } else if (event.getType() == 139) {
            finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Sound is stopped whenever the screen leaves the foreground; onResume restarts it through
        // a timer.
        ChatSoundPlayerHelper.getInstance().stopAll();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ring is rescheduled only when voice is on, no call is active and a match is in
        // progress. A one-shot timer named "playVoice" plays it when it ends, and onDestroy
        // removes that same name.
        if (isVoiceOn && !CallConfig.isCalling && isMatching) {
            TimerDispatchHelper.getInstance().addTimer("playVoice", 1, new TimerDispatchHelper.OnTimerDispatchListener() {
                @Override
                public void onExecution(String s, int i) {

                }

                @Override
                public void onTimeEnd(String s) {
                    if ("playVoice".equals(s)) {
                        playRingSound();
                    }
                }
            });
        }

        // A call is brought back to the front when one is active with neither the small window nor
        // FloatVideoWindowService showing it, or when a call is waiting to be answered. callType 1
        // opens the video screen, 0 opens the audio screen, and any other value opens nothing.
        if ((!CallConfig.isSmallCalling && !ServiceUtils.isServiceRunning(FloatVideoWindowService.class) && CallConfig.isCalling) || CallConfig.isToAnswer) {
            if (CallConfig.callType == 1) {
                Intent intent = new Intent(this, TCVideoCallActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (CallConfig.callType == 0) {
                Intent intent = new Intent(this, TCAudioCallActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }

        }
    }

    /**
     * Defers entirely to the default back behaviour.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Only stores the camera flag and refreshes its icon; the matching state and animations are
     * untouched.
     */
    @Override
    public void showMatchLoading(boolean isOpenFace) {
        isFaceOpen = isOpenFace;
        updateOpenFaceIcon();
    }

    /**
     * Resets the flag and button label but leaves the animations, ring and voice icon as they are.
     */
    @Override
    public void hideMatchLoading() {
        isMatching = false;
        binding.tvStart.setText("开始匹配");
    }

    /**
     * Works from the passed response; the matchResponse field is not updated. For male users the
     * price is shown, for example diamond 30 gives "30币/分钟". The loading animation replaces the
     * idle one.
     */
    @Override
    public void showMatchResult(FateMatchResponse matchResponse) {
        isFaceOpen = matchResponse.isOpenFace();
        updateOpenFaceIcon();
        if (UserInfo.getInstance().isMan()) {
            diamondPrice = matchResponse.getDiamond();
            binding.tvDiamond.setText(diamondPrice + "币/分钟");
            binding.tvDiamond.setVisibility(View.VISIBLE);
        }
        binding.animViewLoading.setVisibility(View.VISIBLE);
        binding.animView.setVisibility(View.GONE);
    }

    /**
     * Repeats the steps of initData for the given response, without the null check on the response
     * itself.
     */
    @Override
    public void showMatchSuccess(FateMatchResponse matchResponse) {
        isMatching = true;
        showMatchingState();

        binding.ivVoice.setVisibility(View.VISIBLE);

        updateVoiceIcon();

        EventBus.getDefault().post(new MessageEvent(32, 1));

        ServicePushTextMessage message = new ServicePushTextMessage();
        if (matchResponse.getUserBase() != null) {
            message.setData(new ServicePushTextMessage.DataDTO("", 1, matchResponse.getUserBase().getHeadImgUrl(), matchResponse.getUserBase().getNickName(), matchResponse.getUserBase().getUserId() + ""));
            LogUtils.e("发送通话请求" + GsonUtils.toJson(message));
            EventBus.getDefault().post(new MessageEvent(33, GsonUtils.toJson(message)));
        }
    }

    /**
     * Tears the match down. It posts a type 32 event carrying the target id, or 0 when there is
     * none, and stops all sound. A fate call is hung up and the call config reset. It then posts a
     * type 169 event with value 1 and restores the idle button, animation and hidden voice icon.
     */
    @Override
    public void showMatchFailure() {
        if (StringUtils.isEmpty(matchTargetId)) {
            EventBus.getDefault().post(new MessageEvent(32, 0));
        } else {
            EventBus.getDefault().post(new MessageEvent(32, matchTargetId));
        }
        ChatSoundPlayerHelper.getInstance().stopAll();

        if (CallConfig.isFate) {
            TRTCAVCallImpl.sharedInstance(this).hangup();
            CallConfig.reSet();
        }

        EventBus.getDefault().post(new MessageEvent(169, 1));
        binding.tvTip.setVisibility(View.GONE);
        binding.tvPerson.setVisibility(View.GONE);
        ToastUtil.toastShortMessage("您已退出匹配");
        binding.tvStart.setText("开始匹配");
        binding.btnLl.setAlpha(1.0f);
        isMatching = false;
        binding.animView.setVisibility(View.VISIBLE);
        binding.animViewLoading.setVisibility(View.GONE);
        binding.ivVoice.setVisibility(View.GONE);
    }

    /**
     * Puts the screen into its matching look: cancel label, button dimmed to 60% alpha, and status
     * texts shown.
     */
    public final void showMatchingState() {
        binding.tvStart.setText("取消匹配");
        binding.tvPerson.setVisibility(View.VISIBLE);
        binding.tvTip.setVisibility(View.VISIBLE);
        binding.btnLl.setAlpha(0.6f);

        // The gradient spans horizontally from 0 to the measured width of tvPerson's current text,
        // and vertically to its text size. CLAMP repeats the end colours past those bounds. If the
        // text changes later, the gradient keeps the old width.
        Shader shader = new LinearGradient(0, 0, binding.tvPerson.getPaint().measureText(binding.tvPerson.getText().toString()),
                binding.tvPerson.getTextSize(), Color.parseColor("#A177FE"), Color.parseColor("#FF76D5"),
                Shader.TileMode.CLAMP);
        binding.tvPerson.getPaint().setShader(shader);
        binding.tvPerson.invalidate();

        binding.ivVoice.setVisibility(View.VISIBLE);

        // Called here as well as by its callers' own updateVoiceIcon calls, so the ring may be
        // started twice in one call chain.
        updateVoiceIcon();
        binding.animViewLoading.setVisibility(View.VISIBLE);
        binding.animView.setVisibility(View.GONE);
    }

    /**
     * The dialog cannot be dismissed by tapping outside or pressing back, so the user must choose
     * one of its actions. The task and close actions finish the activity.
     */
    public void showInsufficientBalanceDialog() {
        ChargeExitDialog dialog = new ChargeExitDialog(this);
        dialog.setTitle("余额不足");
        dialog.taskBtnText = "暂不需要";
        // With diamondPrice 30 the content reads "开启视频速配需要30绵币。…". The unit string is passed as a
        // second format argument.
        dialog.setContent(String.format("开启视频速配需要%s%s。随机连麦在线异性，抓住美好缘分", diamondPrice, "绵币"));
        dialog.setOnCloseListener(new ChargeExitDialog.ChargeExitListener() {
            @Override
            public void onTask() {
                dialog.dismiss();
                finish();
            }

            @Override
            public void onRecharge() {
                // The recharge dialog opens after 500 ms on whatever activity is on top at that
                // moment, not necessarily this one.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DialogHelper.getInstance().showRechargeDialog(ActivityUtils.getTopActivity(),
                                RechargeConfig.INSTANCE.getRechargeType(), RechargeConfig.INSTANCE.getRechargeScene());
                    }
                }, 500);
            }

            @Override
            public void close() {
                finish();
            }
        });
        new XPopup.Builder(this)
                .navigationBarColor(Color.BLACK)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .asCustom(dialog)
                .show();
    }

    /**
     * The label text is always the same; only the icon follows isFaceOpen.
     */
    public final void updateOpenFaceIcon() {
        binding.tvOpenFace.setText("关闭摄像头");
        if (isFaceOpen) {
            binding.ivOpenFace.setImageResource(R.mipmap.ic_fate_face_on);
        } else {
            binding.ivOpenFace.setImageResource(R.mipmap.ic_fate_face_off);
        }
    }

    /**
     * Besides swapping the icon, this starts the ring when voice is on. Callers therefore get
     * sound as a side effect.
     */
    public final void updateVoiceIcon() {
        if (isVoiceOn) {
            playRingSound();
            binding.ivVoice.setImageResource(R.mipmap.ic_fate_voice_open);
        } else {
            binding.ivVoice.setImageResource(R.mipmap.ic_fate_voice_close);
        }
    }

    /**
     * A description dialog is shown first, then the camera and audio permissions are requested. A
     * grant leads to refreshCallState; every failure path finishes the activity.
     */
    public final void requestPermissions() {
        String[] permissions = PermissionUtils2.CAMERA_AUDIO;
        DialogHelper.getInstance().showPermissionDesDialog(this, "相机，麦克风权限说明",
                "需要开启相机和麦克风权限，以保证您能正常使用语音，视频通话功能。",
                permissions);

        PermissionUtils2.request(FateMatchActivity.this, new PermissionUtils2.PermissionCallback() {

            @Override
            public void onRequestSuccess() {
                onPermissionGranted(FateMatchActivity.this);
            }

            @Override
            public void onRequestFail() {

                finish();
                // The activity finishes first, and the permission dialog is posted 800 ms later
                // onto the top activity so it is not tied to the closing screen.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DialogHelper.getInstance().showPermissionDialog(ActivityUtils.getTopActivity(), "相机、麦克风");
                    }
                }, 800);


            }

            @Override
            public void onForwardToSettings(List<String> deniedWithNeverAsk) {
                // Collects readable names for permissions denied permanently. For example, both
                // denied builds " 相机 麦克风 ", which trims to "相机 麦克风" and becomes "相机、麦克风". A single
                // entry has no inner space and is left unchanged.
                String mDesc = " ";
                for (String permission : deniedWithNeverAsk) {
                    if (permission.equals(Manifest.permission.CAMERA)) {
                        mDesc += "相机 ";
                    }
                    if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                        mDesc += "麦克风 ";
                    }
                }

                mDesc = mDesc.trim();
                if (mDesc.contains(" ")) {
                    mDesc = mDesc.replaceAll(" ", "、");
                }
                // A final copy is needed so the delayed Runnable can capture the text.
                final String deniedDesc = mDesc;

                finish();
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        DialogHelper.getInstance().showPermissionDialog(ActivityUtils.getTopActivity(), deniedDesc);
                    }
                }, 800);

            }

            @Override
            public void onExplainResult(List<String> permissions) {
                // This explanation callback does not retry; it shows a toast and closes the
                // screen.
                ToastUtil.toastShortMessage("权限请求失败");
                finish();

            }
        }, permissions);

    }

    public void playRingSound() {
        // The ring is skipped whenever a call is marked active, so it never plays over a call.
        if (!CallConfig.isCalling)
            ChatSoundPlayerHelper.getInstance().play(ChatSoundPlayerHelper.RingerTypeEnum.FATE_RING);
    }

    /**
     * Static bridge used by the permission success callback to reach the instance method.
     */
    public static void onPermissionGranted(FateMatchActivity mActivity) {
        mActivity.refreshCallState();
    }

    /**
     * Closes the rule dialog from its confirm button's click listener.
     */
    public static void dismissDialog(IllustrateDialog bottomDialog, View view) {
        bottomDialog.dismiss();
    }

    /**
     * Asks FateMatchHelper for a token. It runs after the permissions are granted and on every
     * type 1 event.
     */
    public final void refreshCallState() {
        FateMatchHelper.getInstance()
                .requestToken();

    }
}
