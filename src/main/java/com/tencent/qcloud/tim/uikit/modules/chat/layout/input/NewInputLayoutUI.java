/*
 * A chat input bar base view that inflates the input layout, looks up its child views, and sends
 * button taps to abstract hooks that subclasses implement. Each constructor calls initViews, which
 * fills the view fields, runs the subclass init hook and then assembleActions to attach the click
 * listeners. The view also shows a lucky-bag tip, with a countdown and an auto-hide timer that
 * share the countDownTimer field and one named dispatch timer. It can show a one-time gift guide
 * popup above the gift button, and remembers in SharedPreferences that the guide was seen. It also
 * checks runtime permissions for photo, capture and recording actions.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import app.view.DebouncedClickListener;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.gift.GiftIndicatorView;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.bean.ChatQuickControlItem;
import com.tencent.qcloud.tim.uikit.modules.bean.DraftInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.simple.panel.android.panel.PanelSwitchHelper;
import com.tencent.qcloud.tim.uikit.utils.PermissionUtils;
import com.tencent.qcloud.tim.uikit.utils.ScreenUtil;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.tencent.qcloud.tuikit.tuibarrage.view.SwitchDanButton;

public abstract class NewInputLayoutUI extends LinearLayout implements INewInputLayout {

    private static String TAG = NewInputLayoutUI.class.getSimpleName();

    /**
     * Action codes passed to checkPermission; each code selects which permissions beyond storage
     * must already be granted.
     */
    public static final int CAPTURE = 0x1;
    public static final int AUDIO_RECORD = 0x2;
    public static final int VIDEO_RECORD = 0x3;
    public static final int SEND_PHOTO = 0x4;

    /**
     * Set only by initDefault and separate from mActivity, which initViews takes by casting the
     * view's context.
     */
    private AppCompatActivity activity;
    public AppCompatActivity mActivity;
    public ChatInfo mChatInfo;

    public View mInputMoreView;

    public Button mSendAudioButton;          // 开始语音按钮
    public ImageView mAudioInputSwitchButton; // 语音输入切换按钮
    public Button mSendTextButton;           // 发送文本按钮
    public TIMMentionEditText mTextInput;    // 消息输入框
    public RelativeLayout mGiftButton;       // 礼物按钮
    public ImageView mGiftIv;
    public TextView mGiftExpiredTv;
    public ImageView mEmojiInputButton;      // 表情切换按钮
    public ImageView mPictureButton;
    public ImageView mVideoButton;
    public View videoContainer;

    private View icMore;
    public TextView mTvTip;

    public RecyclerView mRcvFast;
    public ImageView moreBtn;
    public AppCompatImageView redPacketIv;

    public TextView freeTagIv;

    public LinearLayout menuLayout1, menuLayout2, llInputAndAudio;
    public ViewGroup inputLayout;
    public LinearLayout llVoice;
    public RelativeLayout mainInputLayout;
    public LinearLayout llAudio;
    public PanelSwitchHelper panelSwitchHelper;
    /**
     * When true, showEmojiInputButton returns early, so callers cannot make the emoji button
     * visible again.
     */
    public boolean mEmojiInputDisable;

    public FrameLayout wordsFl;             // 预设语管理的布局
    public ImageView wordsCloseIv;          // 预设语管理的布局关闭框
    public SlidingTabLayout tabLayout;
    public ViewPager wordsVp;
    public RecyclerView rcvVoice;

    public ImageView ivCloseReply;          // 编辑或者回复语
    public TextView tvReplyStr;             // 编辑或者回复语
    public LinearLayout llReply;            // 编辑或者回复语

    public boolean mAudioInputDisable;
    /**
     * Read only when assembleActions runs; the constructor already runs it with this flag false,
     * so a later disableSendPhotoAction(true) leaves the picture listener in place unless
     * assembleActions is called again.
     */
    public boolean mSendPhotoDisable;
    public ViewPager2 menuViewPager;
    public RecyclerView menuRcv;
    public GiftIndicatorView giftIndicator;

    public SVGAImageView svga_gift;
    public SwitchDanButton switchButton;
    public RecyclerView rcvFreeBag;

    public TextView luckyBagContent, timeContent;
    public ImageView ivLuckyArrow;
    public FrameLayout flFreeBag;

    public ImageView ivAirdrop;

    public LinearLayout inputTopContainer;

    private AlertDialog mPermissionDialog;
    /**
     * Lucky-bag countdown; cancelled by resetLuckyBagViewState, hideLuckyBagViews and
     * onDetachedFromWindow, but only the reset sets it back to null.
     */
    private CountDownTimer countDownTimer;

    /**
     * Holds the gift guide popup only while it is shown; the dismiss paths set it back to null.
     */
    private PopupWindow interactGiftGuidePopup;

    /**
     * Written by enableAudioCall and enableVideoCall from the general AV-call config; nothing else
     * in this class reads them.
     */
    private boolean mEnableAudioCall;
    private boolean mEnableVideoCall;

    /**
     * Every constructor ends in initViews, so all view fields are assigned by the time
     * construction returns.
     */
    public NewInputLayoutUI(Context context) {
        super(context);
        initViews();
    }

    public NewInputLayoutUI(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NewInputLayoutUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates layout_chat_input into this view, looks up every child view by id, attaches the
     * call button listener, then runs init and assembleActions in that order.
     */
    private void initViews() {
        ViewGroup rootView = (ViewGroup) inflate(getContext(), R.layout.layout_chat_input, this);
        // The context must be an AppCompatActivity; any other context type, such as a wrapper,
        // makes this cast throw ClassCastException while the view is being constructed.
        mActivity = (AppCompatActivity) getContext();
        mInputMoreView = findViewById(R.id.more_groups);
        mSendAudioButton = findViewById(R.id.chat_voice_input);
        mAudioInputSwitchButton = findViewById(R.id.voice_input_switch);
        mEmojiInputButton = findViewById(R.id.face_btn);
        mSendTextButton = findViewById(R.id.send_btn);
        mTextInput = findViewById(R.id.chat_message_input);
        mGiftButton = findViewById(R.id.gift_btn);
        mGiftIv = findViewById(R.id.gift_iv);
        mGiftExpiredTv = findViewById(R.id.gift_expired_tv);
        mPictureButton = findViewById(R.id.picture_btn);
        mVideoButton = findViewById(R.id.video_btn);
        videoContainer = findViewById(R.id.videoContainer);
        mTvTip = findViewById(R.id.tv_tip);

        mRcvFast = findViewById(R.id.rcv_fast);
        moreBtn = findViewById(R.id.more_btn);
        redPacketIv = findViewById(R.id.redPacketIv);
        menuLayout1 = findViewById(R.id.input_layout1);
        menuLayout2 = findViewById(R.id.input_layout2);
        inputLayout = findViewById(R.id.ll_view);
        mainInputLayout = findViewById(R.id.input_main_layout);

        wordsFl = findViewById(R.id.words_fl);
        wordsCloseIv = findViewById(R.id.words_close_iv);
        tabLayout = findViewById(R.id.tabLayout);
        wordsVp = findViewById(R.id.words_vp);
        rcvVoice = findViewById(R.id.rcvVoice);
        llVoice = findViewById(R.id.llVoice);
        llAudio = findViewById(R.id.llAudio);

        freeTagIv = findViewById(R.id.free_tag_iv);

        menuRcv = findViewById(R.id.menu_rcv);
        tvReplyStr = findViewById(R.id.tvReplyStr);
        ivCloseReply = findViewById(R.id.ivCloseReply);
        llReply = findViewById(R.id.llReply);
        llInputAndAudio = findViewById(R.id.llInputAndAudio);

        menuViewPager = findViewById(R.id.menuViewPager);

        giftIndicator = findViewById(R.id.giftIndicator);

        switchButton = findViewById(R.id.switchBtn);
        rcvFreeBag = findViewById(R.id.rcvFreeBag);

        luckyBagContent = findViewById(R.id.luckyBagContent);
        timeContent = findViewById(R.id.timeContent);
        ivLuckyArrow = findViewById(R.id.ivLuckyArrow);
        flFreeBag = findViewById(R.id.flFreeBag);

        ivAirdrop = findViewById(R.id.ivAirdrop);

        inputTopContainer = findViewById(R.id.inputTopContainer);

        icMore = findViewById(R.id.icMore);

        View icCall = findViewById(R.id.icCallBtn);
        // The listener receives 500 as its first argument; the lambda returns null because it has
        // a value-returning function type.
        icCall.setOnClickListener(new DebouncedClickListener(500, view -> {
            startAudioCall();
            return null;
        }));

        // init runs inside the superclass constructor, so field initializers in the subclass have
        // not yet run when it executes; assembleActions comes after it, so any flags init sets are
        // read when the listeners are attached.
        init();
        assembleActions();
    }

    /**
     * Returns the lucky-bag area to empty: it stops both timers, clears and hides the text and
     * arrow, and removes the flFreeBag click listener, so a tap there does nothing until
     * showLuckyBag sets it again.
     */
    private void resetLuckyBagViewState() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

        TimerDispatchHelper.getInstance().removeTimer("chat_free_bag_tip_hide");
        luckyBagContent.setVisibility(View.GONE);
        luckyBagContent.setText("");
        timeContent.setVisibility(View.GONE);
        timeContent.setText("");
        ivLuckyArrow.setVisibility(View.GONE);
        flFreeBag.setOnClickListener(null);
    }

    /**
     * Decodes the named SVGA asset with the shared parser and starts the animation on the given
     * view once decoding completes. An empty name returns at once, a parse error is ignored, and
     * any throwable is only printed.
     */
    private void playSVGA(String assetName, final SVGAImageView svgaImageView) {
        try {
            if (TextUtils.isEmpty(assetName)) return;
            SVGAParser.Companion.shareParser().decodeFromAssets(assetName, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    svgaImageView.setVideoItem(svgaVideoEntity);
                    svgaImageView.startAnimation();
                }

                @Override
                public void onError() {}
            }, null);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * PopupWindow.dismiss calls the dismiss listener set in addGuideAboveTargetView, so removing
     * the guide this way also stores it as seen.
     */
    public void removeInteractGiftGuide() {
        if (interactGiftGuidePopup != null && interactGiftGuidePopup.isShowing()) {
            interactGiftGuidePopup.dismiss();
            interactGiftGuidePopup = null;
        }
    }

    /**
     * Shows the guide only while the gift button is visible and the preference is still true; it
     * defaults to true and is set to false once the guide is dismissed or tapped.
     */
    public void addGuideAboveTargetView() {
        String spKey = "sp_interact_gift_guide";
        if (mGiftButton.getVisibility() == VISIBLE && SPUtils.getInstance().getBoolean(spKey, true)) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(R.drawable.ic_interact_guide);

            interactGiftGuidePopup = new PopupWindow(imageView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            interactGiftGuidePopup.setOutsideTouchable(true);
            interactGiftGuidePopup.setFocusable(false);
            interactGiftGuidePopup.setTouchable(true);
            interactGiftGuidePopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Any dismissal, including an outside touch, marks the guide as seen so it is not
            // shown again.
            interactGiftGuidePopup.setOnDismissListener(() -> {
                interactGiftGuidePopup = null;
                SPUtils.getInstance().put(spKey, false);
            });

            // A tap on the guide opens the gift panel with type 1, while the gift button itself
            // uses type 0; dismiss here also runs the dismiss listener above.
            imageView.setOnClickListener(v -> {
                interactGiftGuidePopup.dismiss();
                interactGiftGuidePopup = null;
                SPUtils.getInstance().put(spKey, false);
                startGift(1);
            });

            // Posted so that the gift button has been laid out and getLocationInWindow and
            // getWidth return real values.
            mGiftButton.post(() -> {
                int[] location = new int[2];
                mGiftButton.getLocationInWindow(location);
                int x = location[0];
                int y = location[1];
                int popupWidth = imageView.getDrawable().getIntrinsicWidth();
                int popupHeight = imageView.getDrawable().getIntrinsicHeight();

                // Centers the popup horizontally over the button and places it 4 dp above it; for
                // example, a button at x=100 with width 60 and a popup 40 px wide gives popupX =
                // 100 + 30 - 20 = 110, and y=800 with a 50 px image and 12 px for 4 dp gives
                // popupY = 738.
                int popupX = x + mGiftButton.getWidth() / 2 - popupWidth / 2;
                int popupY = y - popupHeight - ScreenUtil.dip2px(4);

                // With NO_GRAVITY, the offsets are read as window coordinates, which matches the
                // values from getLocationInWindow.
                interactGiftGuidePopup.showAtLocation(mGiftButton, Gravity.NO_GRAVITY, popupX, popupY);
            });
        }
    }

    /**
     * Stops the lucky-bag timers and closes the guide when the view leaves the window, so no
     * callback touches the view after that.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        TimerDispatchHelper.getInstance().removeTimer("chat_free_bag_tip_hide");
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Closes a showing guide without marking it as seen, so it can appear again later.
        if (interactGiftGuidePopup != null && interactGiftGuidePopup.isShowing()) {
            interactGiftGuidePopup.setOnDismissListener(null);
            interactGiftGuidePopup.dismiss();
            interactGiftGuidePopup = null;
        }
    }

    /**
     * Attaches debounced click listeners that forward to the abstract hooks. The picture listener
     * is attached only when sending photos is not disabled at the time this runs.
     */
    public void assembleActions() {
        if (!mSendPhotoDisable) {
            mPictureButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View view) {
                    startSendPhoto();
                }
            });
        }

        redPacketIv.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                clickRedPacket();
            }
        });

        // This listener gets a 1200 debounce argument, unlike the other buttons, which use the
        // library default.
        mVideoButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener(1200) {
            @Override
            public void onDebouncingClick(View view) {
                startVideoCall();
            }
        });

        mGiftButton.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                // Type 0 marks an open from the gift button; the guide popup passes 1.
                startGift(0);
            }
        });

        if (mRcvFast != null) {
            // The listener returns false so the RecyclerView still handles scrolling; it only
            // reports the final ACTION_UP to recFastActionUp.
            mRcvFast.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    int action = event.getAction();
                    if (action == MotionEvent.ACTION_UP) {
                        recFastActionUp();
                    }
                    return false;
                }
            });
        }

        ivAirdrop.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View view) {
                airDropList();
            }
        });
    }

    private void clickRedPacket() {
        startRedPacketActivity();
    }

    public void setPanelSwitchHelper(PanelSwitchHelper helper) {
        panelSwitchHelper = helper;
    }

    /**
     * Returns whether the permissions for the action are already granted. Both storage permissions
     * are required first for every code, then SEND_PHOTO needs nothing more, CAPTURE adds camera,
     * AUDIO_RECORD adds microphone and VIDEO_RECORD needs both. An unknown code returns true once
     * storage is granted.
     */
    public boolean checkPermission(int action) {
        if (!PermissionUtils.checkPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            return false;
        }

        if (!PermissionUtils.checkPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            return false;
        }

        if (action == SEND_PHOTO) {
            return true;
        }

        if (action == CAPTURE) {
            return PermissionUtils.checkPermission(mActivity, Manifest.permission.CAMERA);
        }

        if (action == AUDIO_RECORD) {
            return PermissionUtils.checkPermission(mActivity, Manifest.permission.RECORD_AUDIO);
        }

        if (action == VIDEO_RECORD) {
            return PermissionUtils.checkPermission(mActivity, Manifest.permission.CAMERA)
                    && PermissionUtils.checkPermission(mActivity, Manifest.permission.RECORD_AUDIO);
        }
        return true;
    }

    /**
     * Stores the config's AV-call support in mEnableVideoCall and returns the same value.
     */
    @Override
    public boolean enableVideoCall() {
        if (TUIKitConfigs.getConfigs().getGeneralConfig().isSupportAVCall()) {
            mEnableVideoCall = true;
        } else {
            mEnableVideoCall = false;
            return false;
        }
        return true;
    }

    @Override
    public boolean enableAudioCall() {
        if (TUIKitConfigs.getConfigs().getGeneralConfig().isSupportAVCall()) {
            mEnableAudioCall = true;
            return true;
        } else {
            mEnableAudioCall = false;
            return false;
        }
    }

    @Override
    public void disableSendPhotoAction(boolean disable) {
        mSendPhotoDisable = disable;
    }

    /**
     * Keeps the flag and hides or shows the voice switch button to match.
     */
    @Override
    public void disableAudioInput(boolean disable) {
        mAudioInputDisable = disable;
        if (disable) {
            mAudioInputSwitchButton.setVisibility(GONE);
        } else {
            mAudioInputSwitchButton.setVisibility(VISIBLE);
        }
    }

    @Override
    public void disableEmojiInput(boolean disable) {
        mEmojiInputDisable = disable;
        if (disable) {
            mEmojiInputButton.setVisibility(GONE);
        } else {
            mEmojiInputButton.setVisibility(VISIBLE);
        }
    }

    public void setGiftIcon(int resId) {
        mGiftIv.setImageResource(resId);
    }

    public void showGiftExpired() {
        mGiftExpiredTv.setVisibility(View.VISIBLE);
    }

    public View getInputMoreView() {
        return mInputMoreView;
    }

    /**
     * type is a View visibility constant passed straight to setVisibility; it is ignored while
     * emoji input is disabled.
     */
    public void showEmojiInputButton(int type) {
        if (mEmojiInputDisable) {
            return;
        }
        mEmojiInputButton.setVisibility(type);
    }

    /**
     * 绑定聊天信息
     * @param chatInfo 聊天会话的关键信息
     */
    public void setChatInfo(ChatInfo chatInfo) {
        // Assigned before the null check, so passing null clears the stored chat info.
        mChatInfo = chatInfo;
        if (chatInfo == null || mTextInput == null) {
            return;
        }
        DraftInfo info = chatInfo.getDraft();
        // A non-empty draft replaces the input text and the cursor moves to its end; with no
        // draft, any text already typed is kept.
        if (info != null && !StringUtils.isEmpty(info.getDraftText())) {
            mTextInput.setText(info.getDraftText());
            mTextInput.setSelection(mTextInput.getText().length());
        }
    }

    public ChatInfo getChatInfo() {
        return mChatInfo;
    }

    @Override
    public EditText getInputText() {
        return mTextInput;
    }

    public ImageView getGiftIv() {
        return mGiftIv;
    }

    /**
     * 设置子类的默认属性
     * @param activity 该控件的activity承载者
     * @param fragment 它的fragment承载者
     */
    public void initDefault(AppCompatActivity activity, Fragment fragment) {
        // Only the activity is kept; the fragment argument is not used here.
        this.activity = activity;
    }

    /**
     * Called once from the constructor, before assembleActions.
     */
    public abstract void init();
    public abstract void airDropList();

    public abstract void startSendPhoto();
    public abstract void startGift(int type);
    public abstract void startAudioCall();
    public abstract void startVideoCall();
    public abstract void clickMore();
    public abstract void clickTakePhoto();
    public abstract void giveVip();
    public abstract void showAksGift();
    public abstract void startAksGift();
    public abstract void startRedPacketActivity();
    public abstract void onQuickControlJump(ChatQuickControlItem event);

    /**
     * Default does nothing; subclasses override it to react when a touch on the quick-action list
     * ends.
     */
    public void recFastActionUp() {}

    /**
     * Rebuilds the lucky-bag tip from the item: reset first, then fill in the description, the
     * jump arrow and the countdown, each only if its data is present. A null item just leaves the
     * area cleared.
     */
    public void showLuckyBag(ChatQuickControlItem event) {
        resetLuckyBagViewState();
        if (event == null) return;

        if (!StringUtils.isEmpty(event.getTaskDesc())) {
            luckyBagContent.setVisibility(VISIBLE);
            luckyBagContent.setText(event.getTaskDesc());
        }

        // The arrow and the tap action appear only when both a jump type and a non-empty jump URL
        // are present.
        if (event.getJumpType() != null && !StringUtils.isEmpty(event.getJumpUrl())) {
            ivLuckyArrow.setVisibility(VISIBLE);
            flFreeBag.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                @Override
                public void onDebouncingClick(View view) {
                    onQuickControlJump(event);
                }
            });
        }

        // With no expire time there is no countdown and no auto-hide timer, so any description
        // stays visible until it is reset.
        if (event.getExpireTime() == null) return;

        long expireTime = event.getExpireTime();
        long currentTime =  System.currentTimeMillis();

        if (countDownTimer != null) countDownTimer.cancel();
        // The duration is the expire time minus now; an expire time already past gives a zero or
        // negative duration, which makes CountDownTimer finish without a tick, so the time text
        // stays hidden.
        countDownTimer = new CountDownTimer(expireTime - currentTime, 1000) {
            public void onTick(long millisUntilFinished) {
                // Whole seconds left. For example, 3,725,000 ms gives 3725 s, shown as 01:02:05.
                // Hours are not wrapped at 24, so 90000 s shows 25:00:00.
                long seconds = millisUntilFinished / 1000;
                String time = String.format("%02d:%02d:%02d%n", seconds / 3600, seconds % 3600 / 60, seconds % 60);
                // trim strips the line separator that %n adds to the end of the format.
                timeContent.setText(time.trim());
                timeContent.setVisibility(VISIBLE);
            }

            public void onFinish() {
               
            }
        }.start();

        // Registers the named hide timer with 5 as its argument; resetLuckyBagViewState removed
        // any earlier timer of this name at the start of this call.
        TimerDispatchHelper.getInstance().addTimer("chat_free_bag_tip_hide", 5, from -> hideLuckyBagViews(from));
    }

    /**
     * True when any of the three tip views is visible.
     */
    public boolean checkLuckyBagViewState() {
        return luckyBagContent.getVisibility() == View.VISIBLE
                || timeContent.getVisibility() == View.VISIBLE
                || ivLuckyArrow.getVisibility() == View.VISIBLE;
    }

    /**
     * Unlike the timer-driven hide, this also clears the texts and removes the flFreeBag click
     * listener.
     */
    public void hideLuckyBag() {
        resetLuckyBagViewState();
    }

    public View getIcMore() {
        return icMore;
    }

    /**
     * Empty in this class; subclasses can override it to change the send button.
     */
    public void showSendTextButton(int type){

    }

    public abstract void sendTruthMessage();
    public abstract void sendGuessTheBoxMessage();
    public abstract void sendSieveMessage();
    public abstract void sendChatterBoxesMessage();

    public TextView getFreeTagIv() {
        return freeTagIv;
    }

    /**
     * Only hides the three views and stops the countdown; the texts and the flFreeBag click
     * listener stay, and countDownTimer is not set back to null.
     */
    private void hideLuckyBagViews(String from) {
        if (luckyBagContent != null && timeContent != null && ivLuckyArrow != null) {
            luckyBagContent.setVisibility(GONE);
            timeContent.setVisibility(GONE);
            ivLuckyArrow.setVisibility(GONE);
        }

        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
