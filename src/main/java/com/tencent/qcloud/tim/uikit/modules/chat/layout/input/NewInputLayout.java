/*
 * Runs a chat screen's bottom input bar. It wires the text field, the hold-to-talk button, the
 * emoji fragment, the paged "more" menu and several horizontal quick rows (quick greetings, voice
 * greetings, free bags, family tasks), and turns user actions into messages or callbacks. Built
 * messages go to MessageHandler, navigation and feature requests go to OnStartActivityListener,
 * and recording or layout-refresh events go to ChatInputHandler. Several listener paths call
 * mStartActivityListener without a null check, so the setters should run before the user can
 * interact. Methods share mCurrentState, the reply and quote flags, atUserInfoMap for @-mentions,
 * and fastMessageBeanFamilyTaskEntry, which marks that mRcvFast is currently showing family tasks.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.input;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import org.greenrobot.eventbus.EventBus;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zy.gamlib.base.utils.ItemPopupHelper;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.adapter.MenuVpAdapter;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.FaceFragmentV2;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.component.face.OnEmoticonGifClickListener;
import com.tencent.qcloud.tim.uikit.component.gift.GiftIndicatorView;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.bean.BottomTaskResponse;
import com.zy.gamapp.model.responseBean.ChatDetailResponse;
import com.tencent.qcloud.tim.uikit.modules.bean.ChatQuickControlItem;
import com.tencent.qcloud.tim.uikit.modules.bean.FastMessageBean;
import com.tencent.qcloud.tim.uikit.modules.bean.MenuBean;
import com.tencent.qcloud.tim.uikit.modules.bean.ReplyPreviewBean;
import com.tencent.qcloud.tim.uikit.modules.chat.OnSendMessageListener;
import com.tencent.qcloud.tim.uikit.modules.chat.WordsPagerAdapter;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.OnStartActivityListener;
import com.tencent.qcloud.tim.uikit.modules.family.Conf;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.simple.panel.android.panel.view.panel.IPanelView;
import com.tencent.qcloud.tim.uikit.utils.DoubleClickUtils;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.tencent.qcloud.tuicore.util.DateTimeUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import me.jessyan.autosize.utils.AutoSizeUtils;

/**
 * 底部输入工具栏，用户点击底部栏不同按钮会触发不同的功能
 */
public class NewInputLayout extends NewInputLayoutUI implements View.OnClickListener, TextWatcher {

    private static final String TAG = NewInputLayout.class.getSimpleName();
    /**
     * Quick-greet material cached by setFastMessageData and handed to InputLayoutHelper when a
     * quick-greet item in mRcvFast is tapped.
     */
    private List<FastMessageBean> greetVoices;
    private List<FastMessageBean> greetPhotos;
    private List<FastMessageBean> greetWords;
    /**
     * Parsed chat-detail JSON; its content tips list is the only input to the words pager built in
     * initWords.
     */
    private ChatDetailResponse chatAdvancedInfoBean;
    /**
     * Stored by setHotEmoji, which also forwards it to the face fragment if one exists.
     */
    private List<Emoji> hotEmojiList;

    private ChatInputHandler mChatInputHandler;
    private MessageHandler mMessageHandler;
    /**
     * True only while the trimmed input is non-blank, as set in afterTextChanged; the send button
     * does nothing while it is false.
     */
    private boolean mSendEnable;
    /**
     * Holds one of the InputLayoutHelper STATE_* constants; showReplyPreview reads it to leave
     * voice mode before opening the keyboard.
     */
    private int mCurrentState; // 当前状态
    /**
     * Snapshot of the text taken before each edit; afterTextChanged compares against it so emoji
     * spans are rebuilt only when the text really changed.
     */
    private String mInputContent;
    /**
     * Maps a display name to a user id for each mention inserted through updateInputText or
     * updateInputTextAppenAt; emptied when a group message is sent and on detach.
     */
    private Map<String, String> atUserInfoMap = new HashMap<>();

    /**
     * Line count seen at the last non-blank edit; a change triggers onInputAreaClick so the host
     * can re-layout around the taller or shorter field.
     */
    private int mLastMsgLineCount;
    /**
     * Y of the ACTION_DOWN that started recording; later events subtract it to measure how far the
     * finger slid up.
     */
    private float mStartRecordY;
    /**
     * When true at the end of a recording, recordComplete reports RECORD_CANCEL and sends nothing.
     */
    private boolean mAudioCancel;

    public ReplyPreviewBean getReplyPreviewBean() {
        return replyPreviewBean;
    }

    /**
     * Two separate adapters: mFastMessageAdapter feeds mRcvFast, and mFastAudioMessageAdapter
     * feeds the voice row rcvVoice.
     */
    private FastMessageAdapter mFastMessageAdapter;
    private FastMessageAdapter mFastAudioMessageAdapter;
    public ArrayList<ChatQuickControlItem> freeBagList;
    private MenuVpAdapter menuVpAdapter;
    private MenuBean menuBean;
    private OnStartActivityListener mStartActivityListener;
    private OnSendMessageListener onSendMessageListener;

    /**
     * Set by showReplyPreview and cleared by exitReply; a reply sets isReplyModel, anything else
     * sets isQuoteModel, and only a quote shows the llReply banner.
     */
    private ReplyPreviewBean replyPreviewBean;
    private boolean isReplyModel = false;
    private boolean isQuoteModel = false;
    private IChatLayout mChatLayout;
    private FragmentManager mFragmentManager;
    private FaceFragmentV2 mFaceFragment;
    /**
     * Passed to the permission check in dispatchVoice; it is true between the first ACTION_MOVE
     * and the ACTION_UP or ACTION_CANCEL.
     */
    private boolean isSending;
    /**
     * Whether the caller wants mRcvFast shown; the free-bag and text-length paths re-show the fast
     * row only when this is true.
     */
    private boolean isShowFastRcv;
    private int defaultVoice = -2;
    private int defaultWord = -2;
    private int defaultPhoto = -2;
    /**
     * Scratch text built by updateAtUserInfoMap and then inserted into the input by the two update
     * methods.
     */
    private String displayInputString;
    private InputLayoutHelper helper;
    private boolean moreIsOpen;
    /**
     * Non-null only while mRcvFast holds the family task adapter. The hide paths for the fast row
     * check it so that family tasks stay visible.
     */
    private FastMessageBean fastMessageBeanFamilyTaskEntry;
    /**
     * Created lazily on the first showFamilyTasks call and reused after that.
     */
    private FamilyTaskAdapter mFamilyTaskAdapter = null;

    /**
     * Receives messages built by the input bar.
     */
    public interface MessageHandler {
        /**
         * 消息发送
         *
         * @param message 待发送的消息{@link MessageInfo}
         */
        void sendMessage(MessageInfo message);

        /**
         * Used for every typed text, @-mention, word-tip and recorded-audio message built here.
         * The guess-the-box and sieve custom faces go through sendMessage instead.
         */
        void subMoneyMessage(MessageInfo message);

        /**
         * Called by showReplyPreview so the message list ends at the latest message when a reply
         * or quote starts.
         */
        void scrollToRcvEnd();
    }

    /**
     * Status codes passed to onRecordStatusChanged; dispatchVoice and recordComplete are the only
     * places here that emit them.
     */
    public interface ChatInputHandler {
        int RECORD_START = 1;

        int RECORD_STOP = 2;

        int RECORD_CANCEL = 3;

        int RECORD_TOO_SHORT = 4;

        int RECORD_FAILED = 5;

        /**
         * Called with a delay after the menu or keyboard opens, and immediately when the input
         * grows or shrinks by a line, so the host can adjust its layout.
         */
        void onInputAreaClick();

        /**
         * 语音输入状态变化响应
         *
         * @param status 变化值，如{@link #RECORD_START}，{@link #RECORD_STOP}等
         */
        void onRecordStatusChanged(int status);
    }

    public NewInputLayout(Context context) {
        super(context);
    }

    public NewInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewInputLayout(
            Context context,
            AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Wires every listener on views inflated by the parent class and creates the helper that the
     * quick-row clicks need. initWords does nothing unless chatAdvancedInfoBean is already set;
     * setChatDetailResponse builds the words again once the data arrives, without the gender check
     * made here.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void init() {
        helper = new InputLayoutHelper();
        if (UserInfo.getInstance().isMan()) {
            initWords();
        }
        initFastMessageAdapter();
        initFastAudioMessageAdapter();

        // The send button starts dimmed; afterTextChanged then switches it between 0.5 for blank
        // text and 1.0.
        mSendTextButton.setAlpha(0.6f);
        mAudioInputSwitchButton.setOnClickListener(this);
        // 点击表情按钮
        mEmojiInputButton.setOnClickListener(this);

        // 发送输入的文字消息
        mSendTextButton.setOnClickListener(this);
        moreBtn.setOnClickListener(v -> clickMore());

        mTextInput.addTextChangedListener(this);

        // Returning false lets the EditText still handle the touch and place the cursor.
        // showSoftInput runs for every touch event in the gesture, not only the first one.
        mTextInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                showSoftInput();
                return false;
            }
        });

        // Both listeners return false, so keys and IME actions keep their default handling and
        // nothing here sends on Enter.
        mTextInput.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });

        mTextInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return false;
            }
        });

        // Both voice views feed the same gesture into dispatchVoice; returning false keeps each
        // view's own touch handling.
        llVoice.setOnTouchListener((v, event) -> {
            dispatchVoice(event);
            return false;
        });

        mSendAudioButton.setOnTouchListener((v, event) -> {
            dispatchVoice(event);
            return false;
        });

        // Opens member selection only when both the chat layout and its chat info exist and the
        // typed character is "@".
        mTextInput.setOnMentionInputListener(character -> {
            if (mChatLayout != null && mChatLayout.getChatInfo() != null) {
                // Typing "@" opens member selection only in group chats.
                if (character.equals("@") && mChatLayout.getChatInfo().getType() == ChatInfo.TYPE_GROUP) {

                    // 输入@，则展开@成员列表
                    if (mStartActivityListener != null) {
                        mStartActivityListener.onStartGroupMemberSelectActivity();
                    }

                }
            }

        });

        // Closing the words panel also tells the host to hide its emoji area, because opening the
        // panel through general_word asked it to show that area.
        wordsCloseIv.setOnClickListener(v -> {
            wordsFl.setVisibility(View.GONE);
            if (mStartActivityListener != null) {
                mStartActivityListener.hideEmoji();
            }
        });

        // Debounced, so a quick double tap on the close icon runs exitReply once.
        ivCloseReply.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
            @Override
            public void onDebouncingClick(View v) {
                exitReply();
            }
        });
    }

    /**
     * Attaches the emoji fragment after the parent's default setup; fragment must be non-null
     * because its child FragmentManager is used.
     */
    @Override
    public void initDefault(AppCompatActivity activity, Fragment fragment) {
        super.initDefault(activity, fragment);
        faceFragmentInit(fragment);
    }

    /**
     * Does not animate. If the passed view is already visible it returns at once; otherwise
     * menuLayout2 becomes visible after 110 ms and the host gets onInputAreaClick after 300 ms.
     * clickMore passes menuLayout2 itself, so a second open while it is visible does nothing.
     */
    public void showViewAnimation(View view) {
        //更多点击事件
        if (view.getVisibility() == VISIBLE) {
            return;
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                menuLayout2.setVisibility(VISIBLE);
            }
        }, 110);


        if (mChatInputHandler != null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mChatInputHandler.onInputAreaClick();
                }
            }, 300);
        }

    }


    /**
     * Hides menuLayout2 at once, but only when the passed view is currently visible.
     */
    public void hideViewAnimation(View view) {
        if (view.getVisibility() != VISIBLE) {
            return;
        }
        menuLayout2.setVisibility(GONE);
    }


    /**
     * Must run before configMenuData or configSameGenderMenuData. Those methods reuse the
     * menuBean, adapter and indicator stored here, and they check only menuBean, which is assigned
     * in the same pass.
     */
    public void initMenuViewPager(ViewPager2 menuViewPager, GiftIndicatorView giftIndicator) {
        this.menuViewPager = menuViewPager;
        this.giftIndicator = giftIndicator;
        menuVpAdapter = new MenuVpAdapter(getContext());

        menuBean = new MenuBean();
        menuBean.createData();
        menuVpAdapter.setList(menuBean.getMenuList());

        menuViewPager.setAdapter(menuVpAdapter);

        giftIndicator.init(menuBean.getMenuList().size());

        // Each menu item is routed by its string tag; a tag not listed below is ignored.
        // take_photo is additionally gated by mSendPhotoDisable.
        menuVpAdapter.setOnItemClickListener((adapter, view, position) -> {
            String tag = ((MenuBean.Menu) adapter.getData().get(position)).getTag();
            switch (tag) {
                case "audio_call":
                    startAudioCall();
                    break;
                case "take_photo":
                    if (!mSendPhotoDisable) {
                        clickTakePhoto();
                    }
                    break;
                case "send_vip":
                    giveVip();
                    break;
                case "ask_gift":
                    startAksGift();
                    break;
                case "send_location":
                    sendLocation();
                    break;
                case "family_share":
                    shareFamily();
                    break;
                case "family_invite":
                    if (mStartActivityListener != null) {
                        mStartActivityListener.onFamilyInvite();
                    }
                    break;
                case "family_notice":
                    showFamilyNotice();
                    break;

                case "truth_word":
                    sendTruthMessage();
                    break;
                case "take_sieve":
                    sendSieveMessage();
                    break;
                case "guess_the_box":
                    sendGuessTheBoxMessage();
                    break;
                case "chatter_boxes":
                    sendChatterBoxesMessage();
                    break;
                case "confession_letter":
                    if (mStartActivityListener != null) {
                        mStartActivityListener.showConfessionLetter();
                    }
                    break;
                case "game_finishing":
                    if (mStartActivityListener != null) {
                        mStartActivityListener.goFinishing();
                    }
                    break;
                case "quick_greet":
                    if (helper != null) {
                        helper.showQuickDialog(mStartActivityListener);
                    }
                    break;
                case "guard":
                    if (mStartActivityListener != null) {
                        mStartActivityListener.startGuard();
                    }
                    break;
                case "general_word":
                    if (panelSwitchHelper != null) {
                        panelSwitchHelper.hookSystemBackByPanelSwitcher();
                    }
                    // The words panel and emoji request wait 300 ms, which gives the back hook
                    // above time to take effect before the panel appears.
                    postDelayed(() -> {
                        wordsFl.setVisibility(View.VISIBLE);
                        if (mStartActivityListener != null) {
                            mStartActivityListener.showEmoji();
                        }
                    }, 300);
                    break;

                case "mini_game":
                    if (mStartActivityListener != null) {
                        mStartActivityListener.goMiniGame();
                    }
                    break;

                case "customer_service":
                    EventBus.getDefault().post(new MessageEvent(MessageEvent.OPEN_CUSTOMER));
                    break;
            }
        });

        // Keeps the page indicator dot in step with the current menu page.
        menuViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                giftIndicator.playTo(position);
            }
        });
    }

    /**
     * Builds one tab and one page per content tip and sends a tapped word as a text message
     * through subMoneyMessage. The offscreen limit of l - 1 keeps every page alive; for example, 4
     * tips give a limit of 3. ViewPager raises limits below 1 to its default, so a single tip
     * still works. Each call adds another page-change listener to wordsVp.
     */
    public void initWords() {
        if (chatAdvancedInfoBean != null && chatAdvancedInfoBean.getContentTipsList() != null && !chatAdvancedInfoBean.getContentTipsList().isEmpty()) {
            int l = chatAdvancedInfoBean.getContentTipsList().size();
            String[] titles = new String[l];
            for (int i = 0; i < chatAdvancedInfoBean.getContentTipsList().size(); i++) {
                titles[i] = chatAdvancedInfoBean.getContentTipsList().get(i).getTitle();
            }
            WordsPagerAdapter wordsPagerAdapter = new WordsPagerAdapter(chatAdvancedInfoBean.getContentTipsList());
            wordsPagerAdapter.setOnWordsClickListener(new WordsPagerAdapter.OnWordsClickListener() {
                @Override
                public void onClick(String subItem) {
                    mMessageHandler.subMoneyMessage(MessageInfoUtil.buildTextMessage(subItem));
                }
            });
            wordsVp.setAdapter(wordsPagerAdapter);
            wordsVp.setOffscreenPageLimit(l - 1);
            wordsVp.setCurrentItem(0);
            tabLayout.setViewPager(wordsVp, titles);
            wordsVp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    setTextSize(position, l);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            setTextSize(0, l);
        }
    }

    /**
     * Makes the selected tab title 18 and every other title 15, in sp units; l must not exceed the
     * tab count, because each index up to l - 1 is fetched from tabLayout.
     */
    private void setTextSize(int currentPosition, int l) {
        for (int i = 0; i < l; i++) {

            TextView c = tabLayout.getTitleView(i);
            if (currentPosition == i) {
                c.setTextSize(18);
            } else {
                c.setTextSize(15);
            }
        }
    }

    /**
     * The message itself is built by the listener; this class only closes the more layout first.
     */
    @Override
    public void sendChatterBoxesMessage() {
        hideMoreLayout();
        if (mStartActivityListener != null) {
            mStartActivityListener.sendChatterBoxesMessage();
        }
    }

    @Override
    public void sendGuessTheBoxMessage() {
        hideMoreLayout();
        if (mStartActivityListener != null) {
            mStartActivityListener.sendGuessTheBoxMessage();
        }
    }

    @Override
    public void startAksGift() {
        if (mStartActivityListener != null) {
            mStartActivityListener.startAksGift();
        }
    }

    @Override
    public void showAksGift() {
    }

    private void sendLocation() {
        if (mStartActivityListener != null) {
            mStartActivityListener.sendLocation();
        }
    }

    @Override
    public void giveVip() {
        if (mStartActivityListener != null) {
            mStartActivityListener.giveFriendVip();
        }
    }

    private void shareFamily() {
        if (mStartActivityListener != null) {
            mStartActivityListener.shareFamily();
        }
    }

    @Override
    public void sendTruthMessage() {
        hideMoreLayout();
        if (mStartActivityListener != null) {
            mStartActivityListener.sendTruthMessage();
        }
    }

    @Override
    public void sendSieveMessage() {
        hideMoreLayout();
        if (mStartActivityListener != null) {
            mStartActivityListener.sendSieveMessage();
        }
    }

    /**
     * Only logs and delegates; the photo picking is done by the listener.
     */
    @Override
    public void startSendPhoto() {
        TUIKitLog.i(TAG, "startSendPhoto");
        if (mStartActivityListener != null) {
            mStartActivityListener.startSendPhoto();
        }
    }


    /**
     * 跳转到礼物界面
     */
    @Override
    public void startGift(int userId) {
        hideMoreLayout();
        mInputMoreView.setVisibility(View.GONE);
        if (mStartActivityListener != null) {
            mStartActivityListener.hideEmoji();
            LogUtils.i("ChatFragment/startGift/hideEmoji");
        }
        mCurrentState = InputLayoutHelper.STATE_NONE_INPUT;
        if (mStartActivityListener != null) {
            mStartActivityListener.startGift(userId);
        }
    }

    public void hideMoreLayout() {
    }

    /**
     * mRcvFast is a horizontal list with an 8 dp left gap before every item. A tap is routed by
     * exact item name first: "发送快速搭讪", "编辑快速搭讪", "发送语音" and "发送图片". Failing that, an item with
     * messageType 2 is sent as greeting text, and any other item is ignored. Nothing happens while
     * helper is null.
     */
    public void initFastMessageAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRcvFast.setLayoutManager(layoutManager);

        mFastMessageAdapter = new FastMessageAdapter();

        mRcvFast.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = AutoSizeUtils.dp2px(getContext(), 8);
            }
        });

        mRcvFast.setAdapter(mFastMessageAdapter);

        mFastMessageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                FastMessageBean fastMessage = mFastMessageAdapter.getItem(position);
                if (fastMessage == null) {
                    return;
                }
                if (helper == null) {
                    return;
                }
                if (fastMessage.getMessageName().equals("发送快速搭讪")) {
                    helper.sendQuickGreet(mStartActivityListener, greetVoices, greetPhotos, greetWords);
                } else if (fastMessage.getMessageName().equals("编辑快速搭讪")) {
                    helper.showQuickDialog(mStartActivityListener);
                } else if (fastMessage.getMessageName().equals("发送语音")) {
                    helper.sendGreetVoice(mStartActivityListener, greetVoices);
                } else if (fastMessage.getMessageName().equals("发送图片")) {
                    helper.sendGreetPhoto(mStartActivityListener, greetPhotos);
                } else if (fastMessage.getMessageType() == 2) {
                    helper.sendGreetText(mStartActivityListener, fastMessage);
                }
            }
        });
    }

    /**
     * Every tap on the voice row sends that item's greeting voice through the helper; the item is
     * passed on without a null check.
     */
    public void initFastAudioMessageAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rcvVoice.setLayoutManager(layoutManager);

        mFastAudioMessageAdapter = new FastMessageAdapter();

        rcvVoice.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.left = AutoSizeUtils.dp2px(getContext(), 8);
            }
        });

        rcvVoice.setAdapter(mFastAudioMessageAdapter);

        mFastAudioMessageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (helper == null) {
                    return;
                }
                FastMessageBean fastMessage = mFastAudioMessageAdapter.getItem(position);
                helper.sendGreetVoice(mStartActivityListener, fastMessage);
            }
        });
    }

    /**
     * isShowFastRcv is stored even when the method returns early. With addMessage set, the add
     * entry is inserted at index 0 of the caller's own list, so that list changes. If family tasks
     * had taken over mRcvFast, the greeting adapter is put back and the family-task marker is
     * cleared.
     */
    public void setFastTextMessageData(boolean addMessage, List<FastMessageBean> list, boolean isShowFastRcv) {
        this.isShowFastRcv = isShowFastRcv;
        if (mFastMessageAdapter == null) {
            return;
        }
        if (list == null) {
            return;
        }

        if (addMessage) {
            FastMessageBean fastMessageBeanAdd = new FastMessageBean(1, "添加搭讪消息", 0, R.drawable.ic_fast_voice_add1);
            list.add(0, fastMessageBeanAdd);
        }
        RecyclerView.Adapter<?> adapter = mRcvFast.getAdapter();
        if (adapter != mFastMessageAdapter) {
            mRcvFast.setAdapter(mFastMessageAdapter);
        }
        fastMessageBeanFamilyTaskEntry = null;

        if (isShowFastRcv) {
            showFastRecycler();
        }
        mFastMessageAdapter.setList(list);
    }

    /**
     * Like the text version, this inserts the add entry into the caller's list. It can only make
     * rcvVoice visible; showVoiceRow false leaves its current visibility unchanged.
     */
    public void setFastAudioMessageData(boolean addAudio, List<FastMessageBean> list, boolean showVoiceRow) {
        if (mFastAudioMessageAdapter == null) {
            return;
        }
        if (list == null) {
            return;
        }

        if (addAudio) {
            FastMessageBean fastMessageBeanAdd = new FastMessageBean(1, "添加搭讪消息", 0, R.drawable.ic_fast_voice_add1);
            list.add(0, fastMessageBeanAdd);
        }
        if (showVoiceRow) {
            rcvVoice.setVisibility(VISIBLE);
        }
        mFastAudioMessageAdapter.setList(list);
    }

    /**
     * With isShowFastRcv false, the row is hidden unless family tasks occupy it. Otherwise the
     * greeting lists are cached, the greeting adapter is restored if needed, and the list is
     * rebuilt by the helper. Needs init to have created helper.
     */
    public void setFastMessageData(List<FastMessageBean> greetVoices, List<FastMessageBean> greetPhotos, List<FastMessageBean> greetWords, boolean isShowFastRcv) {
        this.isShowFastRcv = isShowFastRcv;
        if (!isShowFastRcv) {
            // 如果原来的数据载体Entry实体，就不需要设置GONE
            if (fastMessageBeanFamilyTaskEntry != null) {
                return;
            }
            mRcvFast.setVisibility(GONE);
            return;
        }
        if (mFastMessageAdapter == null) {
            if (fastMessageBeanFamilyTaskEntry != null) {
                return;
            }
            mRcvFast.setVisibility(GONE);
            return;
        }
        this.greetVoices = greetVoices;
        this.greetPhotos = greetPhotos;
        this.greetWords = greetWords;

        RecyclerView.Adapter<?> adapter = mRcvFast.getAdapter();
        if (adapter != mFastMessageAdapter) {
            mRcvFast.setAdapter(mFastMessageAdapter);
        }
        fastMessageBeanFamilyTaskEntry = null;
        showFastRecycler();
        mFastMessageAdapter.setList(helper.getFastList(greetVoices, greetPhotos, greetWords));
    }

    /**
     * Returns true only when the free-bag row goes from hidden to shown. For example, a hidden row
     * with two buttons returns true, the same data while already visible returns false, and an
     * empty button list stops the "prefix_chat_free_bag" timers, hides the row, restores the fast
     * row if wanted and returns false. While shown, free bags replace mRcvFast.
     */
    public boolean initFreeBagAdapter(BottomTaskResponse bottomTaskResponse) {
        if (bottomTaskResponse == null) return false;
        if(bottomTaskResponse.getButtons() == null) return false;

        boolean visible = rcvFreeBag.getVisibility() == VISIBLE;

        freeBagList = new ArrayList<>(bottomTaskResponse.getButtons());

        if(freeBagList.isEmpty()) {
            TimerDispatchHelper.getInstance().removeTimerPrefix("prefix_chat_free_bag");
            rcvFreeBag.setVisibility(GONE);
            if(isShowFastRcv) {
                showFastRecycler();
            }
            return false;
        }

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rcvFreeBag.setLayoutManager(layoutManager);

        FreeBagAdapter freeBagAdapter = new FreeBagAdapter();
        freeBagAdapter.setList(freeBagList);

        rcvFreeBag.setAdapter(freeBagAdapter);

        // Calls the listener without a null check, so it must be set before free bags are shown.
        freeBagAdapter.setOnItemClickListener((listener, view, position) -> {
            mStartActivityListener.freeBag(freeBagAdapter.getData().get(position));
        });

        rcvFreeBag.setVisibility(VISIBLE);
        mRcvFast.setVisibility(View.GONE);
        // 原来未显示、现在显示时返回 true
        return !visible;
    }

    @Override
    public void onQuickControlJump(ChatQuickControlItem item) {
        if(mStartActivityListener != null) {
            mStartActivityListener.quickControlJump(item);
        }
    }

    /**
     * 隐藏免费礼包列表
     */
    public void hideFreeBagForFastMessage() {
        if(rcvFreeBag == null) {
            return ;
        }
        rcvFreeBag.setVisibility(GONE);

        if(isShowFastRcv) {
            showFastRecycler();
        }
    }

    /**
     * Removing first keeps a second call from registering this watcher twice, since TextView keeps
     * every added watcher and would call each one.
     */
    public void registerTextChangedListener() {
        mTextInput.removeTextChangedListener(this);
        mTextInput.addTextChangedListener(this);
    }

    public void unRegisterTextChangedListener() {
        mTextInput.removeTextChangedListener(this);
    }


    /**
     * Reuses a FaceFragmentV2 already attached under the tag, for example one restored by the
     * FragmentManager, so no second copy is added to face_container. The listeners below are set
     * again on each call.
     */
    private void faceFragmentInit(Fragment fragment) {
        Fragment fragmentV2 = fragment.getChildFragmentManager().findFragmentByTag("FaceFragmentV2");
        if (fragmentV2 == null) {
            mFaceFragment = FaceFragmentV2.Instance();
            fragment.getChildFragmentManager().beginTransaction()
                    .add(R.id.face_container, mFaceFragment, "FaceFragmentV2")
                    .show(mFaceFragment)
                    .commit();
        } else {
            mFaceFragment =  (FaceFragmentV2) fragmentV2;
        }
        mFaceFragment.setListener(new FaceFragmentV2.OnEmojiClickListener() {
            @Override
            public void onEmojiClick(Emoji emoji) {
                // Only emojis whose source is "asset" are inserted, at the cursor; other sources
                // change nothing. The whole text is then re-rendered so the inserted code shows as
                // an image.
                int index = mTextInput.getSelectionStart();          // 获取光标所在位置
                Editable editable = mTextInput.getText();
                if (emoji != null && index >= 0) {
                    String emojiSource = emoji.getPathSource();
                    if (emojiSource.equals("asset")) {
                        editable.insert(index, emoji.getFilter());
                    }
                }

                FaceManager.handlerEmojiText(mTextInput, editable.toString(), true, mTextInput.getTextSize());
            }

            @Override
            public void onEmojiDelete() {
                // 删除图文混排内容
                int index = mTextInput.getSelectionStart();          // 获取光标所在位置
                Editable editable = mTextInput.getText();
                if (index <= 0) return;
                boolean isDeleteEmoji = false;
                if (editable.charAt(index - 1) == ']') {
                    for (int i = index - 2; i >= 0; i--) {
                        if (editable.charAt(i) == '[') {
                            //可能是表情，获取两个括号之间的字符来匹配
                            String phrase = editable.subSequence(i, index).toString();
                            if (FaceManager.isFaceChar(phrase)) {
                                //如果是表情
                                editable.delete(i, index);
                                isDeleteEmoji = true;
                                break;
                            } else {
                                break;
                            }
                        }
                    }
                }
                if (!isDeleteEmoji) {
                    editable.delete(index - 1, index);
                }

                FaceManager.handlerEmojiText(mTextInput, editable.toString(), true, mTextInput.getTextSize());
            }

            @Override
            public void onEmojiDeleteV2(Emoji emoji) {
                mStartActivityListener.onEmojiDeleteV2(emoji);
            }

            @Override
            public void onEmoticonMove(Emoji emoji) {
                mStartActivityListener.onEmojiMove(emoji);
            }

            @Override
            public void onCustomFaceClick(int faceIndex, Emoji emoji) {
                if (mMessageHandler == null) {
                    return;
                }
                if (faceIndex == 0) {
                    MessageInfo msg = MessageInfoUtil.buildGuessTheBoxMessage(mChatInfo.getId());
                    if (onSendMessageListener != null) {
                        onSendMessageListener.onSendMessage(msg);
                    }
                    mMessageHandler.sendMessage(msg);

                } else if (faceIndex == 1) {
                    MessageInfo msg = MessageInfoUtil.buildSieveMessage(mChatInfo.getId());
                    if (onSendMessageListener != null) {
                        onSendMessageListener.onSendMessage(msg);
                    }
                    mMessageHandler.sendMessage(msg);
                } else if (faceIndex == -1) {
                    if (mStartActivityListener != null) {
                        mStartActivityListener.openEmoticonActivity();
                    }
                } else {
                    if (mStartActivityListener != null) {
                        mStartActivityListener.sendGifMessage(emoji);
                    }
                }
            }

            @Override
            public void onEmoticonSearch() {
                mStartActivityListener.showSearchEmojiDialog(Collections.emptyList());
            }
        });
        mFaceFragment.setGifListener(new OnEmoticonGifClickListener() {
            @Override
            public void onCustomFaceClick(int layoutIndex, Emoji emoji) {
                if (mStartActivityListener != null) {
                    mStartActivityListener.sendGifMessage(emoji);
                }
            }

            @Override
            public void onSearchOnClick(List<? extends Emoji> list) {
                if (panelSwitchHelper != null) {
                    panelSwitchHelper.hookSystemBackByPanelSwitcher();
                }
                if (mStartActivityListener != null) {
                    mStartActivityListener.showSearchEmojiDialog(new ArrayList<>(list));
                }
            }

            @Override
            public void onClose() {

            }
        });
    }


    /**
     * Called before initDefault, this only stores the list, because no fragment exists yet to
     * receive it.
     */
    public void setHotEmoji(List<Emoji> hotEmojiList) {
        this.hotEmojiList = hotEmojiList;
        if (mFaceFragment != null) {
            mFaceFragment.setHotEmojiList(hotEmojiList);
        }
    }

    /**
     * 切换到文字输入状态
     */
    private void switchToKeyboardOrPanelState() {

        mCurrentState = InputLayoutHelper.STATE_NONE_INPUT;

        mAudioInputSwitchButton.setImageResource(R.mipmap.ic_voice_btn);

        mSendAudioButton.setVisibility(GONE);
        llInputAndAudio.setVisibility(VISIBLE);
    }

    /**
     * Closes the more view, focuses the field, requests the keyboard and hides the words panel.
     * The host is told 200 ms later, after the keyboard has started to appear. Because the text
     * field's touch listener calls this, it runs on every touch event.
     */
    private void showSoftInput() {
        hideInputMoreLayout();
        hideMoreLayout();
        TUIKitLog.v(TAG, "showSoftInput");
        mAudioInputSwitchButton.setImageResource(R.mipmap.ic_voice_btn);
        mTextInput.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mTextInput, 0);
        wordsFl.setVisibility(View.GONE);

        if (mChatInputHandler != null) {
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    mChatInputHandler.onInputAreaClick();
                }
            }, 200);
        }
        mCurrentState = InputLayoutHelper.STATE_SOFT_INPUT;
    }

    /**
     * Shows the mini-game popup at most once per install. The flag is saved before the search, so
     * the guide is not shown later even if no "family_mini_game" entry is found now. Only indices
     * 0 to 2 get the popup; for example, index 4 returns. The popup is posted so that it runs
     * after mRcvFast has laid out its items.
     */
    private void showMiniGameGuide(List<Conf> confList) {
        if (SPUtils.getInstance().getBoolean("sp_mini_game_guide")) return;
        SPUtils.getInstance().put("sp_mini_game_guide", true);

        int index = -1;
        for (int i = 0; i < confList.size(); i++) {
            Conf conf = confList.get(i);
            if ("family_mini_game".equals(conf.getTaskId())) {
                index = i;
                break;
            }
        }

        if (index >= 3 || index < 0) {
            return;
        }

        int finalIndex = index;
        mRcvFast.post(() -> {
            ItemPopupHelper.INSTANCE.showPopupAtItem(getContext(), mRcvFast, finalIndex, R.drawable.guide_mini_game, 0, 0);
        });
    }

    /**
     * An implicit intent started from the application context, which needs FLAG_ACTIVITY_NEW_TASK
     * because that context is not an Activity. mChatLayout must already be set.
     */
    private void startDefaultGroupLiveAnchor() {
        Intent intent = new Intent();
        intent.setAction("com.tencent.qcloud.tim.tuikit.live.grouplive.anchor");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("group_id", mChatLayout.getChatInfo().getId());
        TUIKit.getAppContext().startActivity(intent);
    }


    private boolean isRealName() {
        return SPUtils.getInstance().getBoolean("sp_is_real_name");
    }

    /**
     * Makes no InputMethodManager call; it only invokes
     * panelSwitchHelper.hookSystemBackByPanelSwitcher, so with no helper set it does nothing.
     */
    public void hideSoftInput() {
        TUIKitLog.i(TAG, "hideSoftInput");
        if (panelSwitchHelper != null) {
            panelSwitchHelper.hookSystemBackByPanelSwitcher();
        }
    }


    /**
     * 隐藏增值选项
     */
    public void hideInputMoreLayout() {
        if (mInputMoreView.getVisibility() == VISIBLE) {
            mInputMoreView.setVisibility(View.GONE);

            if (mStartActivityListener != null) {
                LogUtils.i("ChatFragment/hideInputMoreLayout/hideEmoji");
                mStartActivityListener.hideEmoji();
            }
        }
    }

    /**
     * 处理按住录音的触摸事件
     */
    private void dispatchVoice(MotionEvent event) {
        if (mStartActivityListener != null) {
            //检查录音权限
            mStartActivityListener.sendAudioMessage(new IPermissionsCallBack() {
                @Override
                public void success() {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Set on press, then recomputed on release from the final position, so
                            // a press and release with no move is judged by its real distance.
                            mAudioCancel = true;
                            // 记录按下位置
                            mStartRecordY = event.getY();
                            if (mChatInputHandler != null) {
                                mChatInputHandler.onRecordStatusChanged(ChatInputHandler.RECORD_START);
                            }
                            mSendAudioButton.setText(TUIKit.getAppContext().getString(R.string.release_end));
                            // 开始录音
                            AudioPlayer.getInstance().startRecord(new AudioPlayer.Callback() {
                                @Override
                                public void onCompletion(Boolean success) {
                                    recordComplete(success);
                                }
                            });
                            break;
                        case MotionEvent.ACTION_MOVE:
                            isSending = true;
                            // 根据位移拉动状态改变
                            if (event.getY() - mStartRecordY < -100) {
                                mAudioCancel = true;
                                if (mChatInputHandler != null) {
                                    mChatInputHandler.onRecordStatusChanged(ChatInputHandler.RECORD_CANCEL);
                                }
                            } else {
                                // RECORD_START is sent again only on the move that brings the
                                // finger back from the cancel zone, not on every move.
                                if (mAudioCancel && mChatInputHandler != null) {
                                    mChatInputHandler.onRecordStatusChanged(ChatInputHandler.RECORD_START);
                                }
                                mAudioCancel = false;
                            }
                            mSendAudioButton.setText(TUIKit.getAppContext().getString(R.string.release_end));
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            isSending = false;
                            mAudioCancel = event.getY() - mStartRecordY < -100;
                            if (mChatInputHandler != null) {
                                mChatInputHandler.onRecordStatusChanged(ChatInputHandler.RECORD_STOP);
                            }
                            AudioPlayer.getInstance().stopRecord();
                            mSendAudioButton.setText(TUIKit.getAppContext().getString(R.string.hold_say));
                            break;
                    }
                }
            }, isSending);
        }
    }

    /**
     * 显示快速消息布局
     */
    private void showFastRecycler() {
        if (mRcvFast == null) {
            return;
        }
        if (rcvFreeBag != null && rcvFreeBag.getVisibility() == VISIBLE) {
            mRcvFast.setVisibility(GONE);
            return;
        }

        mRcvFast.setVisibility(VISIBLE);
    }

    public boolean fastMessageViewIsShow() {
        return mRcvFast != null && mRcvFast.getVisibility() == VISIBLE;
    }

    /**
     * The fast row is hidden only while it holds greetings, not family tasks. The audio panel and
     * the main input row are always toggled as a pair.
     */
    public void hideAudioLayout() {
        if (mRcvFast != null && fastMessageBeanFamilyTaskEntry == null) {
            mRcvFast.setVisibility(View.GONE);
        }
        if (mainInputLayout != null) {
            mainInputLayout.setVisibility(View.VISIBLE);
        }
        if (llAudio != null) {
            llAudio.setVisibility(View.GONE);
        }
    }

    public void showAudioLayout() {
        if (mRcvFast != null && fastMessageBeanFamilyTaskEntry == null) {
            mRcvFast.setVisibility(View.GONE);
        }
        if (mainInputLayout != null) {
            mainInputLayout.setVisibility(View.GONE);
        }
        if (llAudio != null) {
            llAudio.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears both reply and quote modes and the stored preview, and hides the banner; onClick
     * calls it after each text send.
     */
    public void exitReply() {
        isReplyModel = false;
        replyPreviewBean = null;
        isQuoteModel = false;
        llReply.setVisibility(View.GONE);
    }

    public void setMessageHandler(MessageHandler handler) {
        mMessageHandler = handler;
    }

    public void setChatInputHandler(ChatInputHandler handler) {
        mChatInputHandler = handler;
    }

    public void setStartActivityListener(OnStartActivityListener listener) {
        mStartActivityListener = listener;
    }

    public void setOnSendMessageListener(OnSendMessageListener listener) {
        onSendMessageListener = listener;
    }

    /**
     * Takes the snapshot that afterTextChanged compares against.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        mInputContent = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Blank text (after trimming) disables sending and hides the GIF suggestion row. Otherwise the
     * line-count check may notify the host, and emoji spans are rebuilt only if the text differs
     * from the snapshot. Untrimmed lengths of 2 to 5 start a GIF search; for example, "hi"
     * searches, while "hello!" (6) hides the row and restores the fast row if wanted.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (TextUtils.isEmpty(s.toString().trim())) {
            mSendEnable = false;
            mSendTextButton.setAlpha(0.5f);
            if (mStartActivityListener != null) {
                mStartActivityListener.hideGifRcvView();
            }

        } else {
            mSendEnable = true;
            mSendTextButton.setAlpha(1.0f);
            // 行数变化时通知输入区域刷新
            if (mTextInput.getLineCount() != mLastMsgLineCount) {
                mLastMsgLineCount = mTextInput.getLineCount();
                if (mChatInputHandler != null) {
                    mChatInputHandler.onInputAreaClick();
                }
            }
            if (!TextUtils.equals(mInputContent, mTextInput.getText().toString())) {
                FaceManager.handlerEmojiText(mTextInput, mTextInput.getText().toString(), true);
            }

            if (s.length() < 2 || s.length() > 5) {
                if (mStartActivityListener != null) {
                    mStartActivityListener.hideGifRcvView();
                }
                if (isShowFastRcv) {
                    showFastRecycler();
                }
                return;
            }
            if (mStartActivityListener == null) {
                return;
            }
            mStartActivityListener.searchGiftEmoji(s.toString());
        }
    }

    public void setChatLayout(IChatLayout layout) {
        mChatLayout = layout;
    }

    /**
     * The voice switch toggles between the hold-to-talk button and the text row; when a panel or
     * the keyboard is open it goes straight to voice mode and closes them. Send works only while
     * mSendEnable is true. In group chats with stored mentions, it resolves the names in the text
     * to ids and builds an @ message; otherwise it sends trimmed plain text. Reply mode and the
     * field are cleared even when no MessageHandler is set.
     */
    @Override
    public void onClick(View v) {
        TUIKitLog.i(TAG, "onClick id:" + v.getId() + "|voice_input_switch:" + R.id.voice_input_switch + "|face_btn:" + R.id.face_btn
                + "|more_btn:" + R.id.more_btn + "|send_btn:" + R.id.send_btn + "|mCurrentState:" + mCurrentState + "|mSendEnable:" + mSendEnable);
        if (v.getId() == R.id.voice_input_switch) {
            //语音
            if (panelSwitchHelper != null && (panelSwitchHelper.isPanelState() || panelSwitchHelper.isKeyboardState())) {
                mAudioInputSwitchButton.setImageResource(R.mipmap.ic_voice_btn_select);
                mSendAudioButton.setVisibility(VISIBLE);
                llInputAndAudio.setVisibility(GONE);

                hideSoftInput();

                mCurrentState = InputLayoutHelper.STATE_VOICE_INPUT;

                return;
            }
            if (mSendAudioButton.getVisibility() == GONE) {
                mAudioInputSwitchButton.setImageResource(R.mipmap.ic_voice_btn_select);
                llInputAndAudio.setVisibility(GONE);
                mSendAudioButton.setVisibility(VISIBLE);
            } else {
                mAudioInputSwitchButton.setImageResource(R.mipmap.ic_voice_btn);
                mSendAudioButton.setVisibility(GONE);
                llInputAndAudio.setVisibility(VISIBLE);
                showSoftInput();
            }
        } else if (v.getId() == R.id.send_btn) {
            //发送消息按钮
            if (mSendEnable) {
                if (mMessageHandler != null) {
                    if (mChatLayout.getChatInfo().getType() == ChatInfo.TYPE_GROUP
                            && !atUserInfoMap.isEmpty()) {
                        // @ messages are built only for group chats with stored mentions that
                        // still match the text. Otherwise a plain text message is sent.
                        Pair<List<String>, Map<String, String>> atMentionListAndAtUserIdList = updateAtUserMap(mTextInput.getMentionList(true));
                        if (atMentionListAndAtUserIdList != null && atMentionListAndAtUserIdList.second != null && !atMentionListAndAtUserIdList.second.isEmpty()) {
                            mMessageHandler.subMoneyMessage(MessageInfoUtil.buildTextAtMessage(atMentionListAndAtUserIdList.first, atMentionListAndAtUserIdList.second, mTextInput.getText().toString().trim()));
                        } else {
                            mMessageHandler.subMoneyMessage(MessageInfoUtil.buildTextMessage(mTextInput.getText().toString().trim()));
                        }
                    } else {
                        mMessageHandler.subMoneyMessage(MessageInfoUtil.buildTextMessage(mTextInput.getText().toString().trim()));
                    }
                }
                exitReply();
                mTextInput.setText("");
            }
        }
    }

    private void showFamilyNotice() {
        if (mStartActivityListener != null) {
            mStartActivityListener.showFamilyNotice();
        }
    }


    /**
     * The checks run in a fixed order: failure, then cancel, then a duration under 1000 ms, then
     * success. For example, an 800 ms clip reports RECORD_TOO_SHORT and sends nothing. If
     * mChatInputHandler is null none of these checks run, and any successful recording is sent.
     */
    private void recordComplete(boolean success) {
        int time = AudioPlayer.getInstance().getDuration();
        TUIKitLog.i(TAG, "recordComplete duration:" + time);
        if (mChatInputHandler != null) {
            if (!success) {
                mChatInputHandler.onRecordStatusChanged(ChatInputHandler.RECORD_FAILED);
                return;
            } else if (mAudioCancel) {
                mChatInputHandler.onRecordStatusChanged(ChatInputHandler.RECORD_CANCEL);
                return;
            } else if (time < 1000) {
                mChatInputHandler.onRecordStatusChanged(ChatInputHandler.RECORD_TOO_SHORT);
                return;
            } else {
                mChatInputHandler.onRecordStatusChanged(ChatInputHandler.RECORD_STOP);
            }
        }
        if (mMessageHandler != null && success) {
            MessageInfo msg = MessageInfoUtil.buildAudioMessage(AudioPlayer.getInstance().getPath(), time);
            mMessageHandler.subMoneyMessage(msg);
        }
    }

    /**
     * Counts sends per calendar day in preferences. The first call of a new day stores 1, and
     * calls while the stored count is below 5 raise it, so the 1st to 5th calls return false and
     * the 6th returns true. The comparison is plain string equality on DateTimeUtil.getDateNow.
     */
    private boolean isLimitSendTimes() {
        String dateNow = DateTimeUtil.getDateNow();
        String dateStamp = SPUtils.getInstance().getString("sp_chat_square_send_message_date", "");
        int timeStamp = SPUtils.getInstance().getInt("sp_chat_square_send_message_times", 0);

        if (!dateNow.equals(dateStamp)) {
            SPUtils.getInstance().put("sp_chat_square_send_message_date", dateNow);
            SPUtils.getInstance().put("sp_chat_square_send_message_times", 1);
            return false;
        } else {
            if (timeStamp < 5) {
                timeStamp = timeStamp + 1;
                SPUtils.getInstance().put("sp_chat_square_send_message_times", timeStamp);
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Drops the text watcher and any pending mention names when the view leaves the window;
     * registerTextChangedListener can attach the watcher again.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mTextInput.removeTextChangedListener(this);
        atUserInfoMap.clear();
    }

    /**
     * Called when a panel opens; opening the emoji panel also refreshes its recently used list.
     */
    public void onPanel(IPanelView trigger) {
        switchToKeyboardOrPanelState();

        if (trigger.getBindingTriggerViewId() == R.id.face_btn) {
            // 唤起表情面板  刷新最近使用的表情
            if (mFaceFragment != null) {
                mFaceFragment.refreshRecentEmoji();
            }
        }
    }

    public void onKeyboard() {
        switchToKeyboardOrPanelState();
    }

    public void hideMorePanel() {
        mInputMoreView.setVisibility(View.GONE);
    }

    /**
     * After the parent's handling of a finger lift on the fast row, the keyboard is closed through
     * the panel helper.
     */
    @Override
    public void recFastActionUp() {
        super.recFastActionUp();
        hideSoftInput();
    }

    /**
     * Taps within 100 ms of each other are ignored. Opening swaps the icon, hides the more view,
     * shows menuLayout2, closes the keyboard and clears focus so a field touch is needed to reopen
     * it. Closing hides menuLayout2. Either way the state becomes STATE_NONE_INPUT.
     */
    @Override
    public void clickMore() {
        if (DoubleClickUtils.isFastDoubleClick(0, 100L)) {
            return;
        }
        if (!moreIsOpen) {
            moreBtn.setImageResource(R.drawable.ic_im_close_more);
            LogUtils.e("NewInputLayout clickMore mainInputLayout=" + mainInputLayout);
            hideInputMoreLayout();
            showViewAnimation(menuLayout2);
            moreIsOpen = true;
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mTextInput.getWindowToken(), 0);
            mTextInput.clearFocus();
        } else {
            moreIsOpen = false;
            moreBtn.setImageResource(R.drawable.ic_im_more);
            hideViewAnimation(menuLayout2);
        }
        mCurrentState = InputLayoutHelper.STATE_NONE_INPUT;
    }

    /**
     * Swaps in the group menu and hides the page indicator; it relies on initMenuViewPager having
     * run, which the menuBean check covers.
     */
    public void configMenuData() {
        if (menuBean != null) {
            menuBean.createGroupMenuData();
            giftIndicator.init(menuBean.getMenuList().size());
            menuVpAdapter.setList(menuBean.getMenuList());
            giftIndicator.setVisibility(GONE);
        }
        if (videoContainer != null) {
            videoContainer.setVisibility(GONE);
        }
    }

    /**
     * Only changes menuBean; unlike the other config methods, it does not reset the adapter or the
     * indicator.
     */
    public void configP2PMenuData() {
        if (menuBean != null) {
            menuBean.hideFamilyInviteEntry();
        }
    }

    /**
     * Loads the same-gender menu and also removes the gift button and its guide.
     */
    public void configSameGenderMenuData() {
        if (menuBean != null) {
            menuBean.createSameGenderMenuData();
            giftIndicator.init(menuBean.getMenuList().size());
            menuVpAdapter.setList(menuBean.getMenuList());
            giftIndicator.setVisibility(GONE);
        }
        if (videoContainer != null) {
            videoContainer.setVisibility(GONE);
        }
        if (mGiftButton != null) {
            mGiftButton.setVisibility(GONE);
            removeInteractGiftGuide();
        }
    }

    /**
     * 点击拍照
     */
    @Override
    public void clickTakePhoto() {
        if (mStartActivityListener != null) {
            mStartActivityListener.takePhotoToSend();
        }
    }

    @Override
    public void airDropList() {
        hideMoreLayout();
        if (mStartActivityListener != null) {
            mStartActivityListener.onAirDropList();
        }
    }

    /**
     * The button must be removed first, because a view that already has a parent cannot be added
     * again; it ends at index 1 of menuLayout1.
     */
    public void swapLocation() {
        menuLayout1.removeView(mPictureButton);
        menuLayout1.addView(mPictureButton,1);
    }

    /**
     * The keyboard is closed even when the fast-double-click check then drops the tap.
     */
    @Override
    public void startRedPacketActivity() {
        hideSoftInput();
        if (DoubleClickUtils.isFastDoubleClick(0, 100L)) return;
        if (mStartActivityListener != null) {
            mStartActivityListener.startRedPacketActivity();
        }
        mCurrentState = InputLayoutHelper.STATE_NONE_INPUT;
    }

    @Override
    public void startVideoCall() {
        hideMoreLayout();
        if (mStartActivityListener != null) {
            mStartActivityListener.startVideoCall();
        }
    }

    @Override
    public void startAudioCall() {
        hideMoreLayout();
        if (mStartActivityListener != null) {
            mStartActivityListener.startAudioCall();
        }
    }

    /**
     * Parses and stores the JSON, then either rebuilds the words pager or hides the words panel
     * when there are no tips.
     */
    public void setChatDetailResponse(String chatAdvancedInfo) {
        ChatDetailResponse chatDetailResponse = GsonUtils.fromJson(chatAdvancedInfo, ChatDetailResponse.class);
        this.chatAdvancedInfoBean = chatDetailResponse;
        if (chatDetailResponse != null && chatDetailResponse.getContentTipsList() != null && !chatDetailResponse.getContentTipsList().isEmpty()) {
            initWords();
        } else {
            wordsFl.setVisibility(View.GONE);
        }
    }

    /**
     * Only stores the parsed data; the words pager is not rebuilt here.
     */
    public void setChatAdvancedInfoBean(String s) {
        chatAdvancedInfoBean = GsonUtils.fromJson(s, ChatDetailResponse.class);
    }

    /**
     * Schedules the runnable on mRcvFast 500 ms later and always returns null.
     */
    public View getFamilyCpView(Runnable runnable) {
        mRcvFast.postDelayed(runnable, 500);
        return null;
    }

    public RecyclerView getFamilyTaskView() {
        return mRcvFast;
    }

    public TextView getTipView() {
        return mTvTip;
    }

    /**
     * Clears any earlier reply or quote first. The message summary is built in either mode, but
     * only a quote shows it in the banner; a reply just sets the flag. The method then scrolls the
     * list to the end, leaves voice mode if needed and opens the keyboard.
     */
    public void showReplyPreview(ReplyPreviewBean reqReplyBean) {
        exitReply();
        replyPreviewBean = reqReplyBean;
        String senderStr = reqReplyBean.getMessageAbstract();
        String msgType2String = ChatProvider.getMsgTypeStr(reqReplyBean.getMessageType());
        SpannableStringBuilder ssb = FaceManager.handlerEmojiText(reqReplyBean.getMessageSender() + " : " + msgType2String + " " + senderStr, 15);
        if (reqReplyBean.isReplyMessage()) {
            isReplyModel = true;
        } else {
            isQuoteModel = true;
            tvReplyStr.setText(ssb);
            llReply.setVisibility(View.VISIBLE);
        }

        if (mMessageHandler != null) {
            mMessageHandler.scrollToRcvEnd();
        }

        if (mCurrentState == InputLayoutHelper.STATE_VOICE_INPUT) {
            mSendAudioButton.setVisibility(GONE);
            llInputAndAudio.setVisibility(VISIBLE);
        }

        showSoftInput();
    }

    /**
     * Replaces the fast row's content with family task entries, swapping its adapter if needed,
     * and sets the marker bean so hide paths keep the row. It forces the row visible unless free
     * bags are showing, then may show the one-time mini-game guide.
     */
    public void showFamilyTasks(List<Conf> confList) {
        if (mFamilyTaskAdapter == null) {
            mFamilyTaskAdapter = new FamilyTaskAdapter();

            mFamilyTaskAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    Conf item = (Conf) adapter.getItem(position);
                    if (item == null) {
                        return;
                    }

                    if (mStartActivityListener != null) {
                        mStartActivityListener.onFamilyTaskEntry(position, item);
                    }
                }
            });
        }

        mFamilyTaskAdapter.setNewInstance(confList);

        RecyclerView.Adapter<?> adapter = mRcvFast.getAdapter();
        if (adapter != mFamilyTaskAdapter) {
            mRcvFast.setAdapter(mFamilyTaskAdapter);
        }
        mFamilyTaskAdapter.notifyDataSetChanged();

        fastMessageBeanFamilyTaskEntry = new FastMessageBean(0, "", 4);
        LogUtils.e("DebugRecyclerView refreshFamilyTaskEntry dot:1 type:1 fastMessageBeanFamilyTaskEntry");

        isShowFastRcv = true;
        showFastRecycler();
        showMiniGameGuide(confList);
    }

    public void updateInputText(String name, String id) {
        if (name == null || id == null || name.isEmpty() || id.isEmpty()) {
            return;
        }
        LogUtils.e("names:" + name + " ids:" + id);
        updateAtUserInfoMap(name, id);
        if (mTextInput != null) {
            int index = mTextInput.getSelectionStart();
            Editable editable = mTextInput.getText();

            SpannableStringBuilder spannableAtString = new SpannableStringBuilder(editable);
            spannableAtString.insert(index, displayInputString);
            mTextInput.setText(spannableAtString);
            mTextInput.setSelection(index + displayInputString.length());
        }
    }

    /**
     * Appends "@" and the mention text at the end and moves the cursor to the end. Concatenating
     * with a String drops any spans in the current text.
     */
    public void updateInputTextAppenAt(String names, String ids) {
        if (names == null || ids == null || names.isEmpty() || ids.isEmpty()) {
            return;
        }
        LogUtils.e("names:" + names + " ids:" + ids);
        updateAtUserInfoMap(names, ids);
        if (mTextInput != null) {
            mTextInput.setText(mTextInput.getText() + "@" + displayInputString);
            mTextInput.setSelection(mTextInput.getText().length());
        }
    }

    private void updateAtUserInfoMap(String names, String ids) {
        displayInputString = "";
        if (ids.equals("__kImSDK_MesssageAtALL__")) {
            atUserInfoMap.put(names, ids);
            displayInputString = displayInputString + names;
            displayInputString = displayInputString + " ";
            displayInputString = displayInputString + "@";
        } else {
            String[] nameArr = names.split(" ");
            String[] idArr = ids.split(" ");
            if (nameArr.length >= idArr.length) {
                for (int i = 0; i < idArr.length; i++) {
                    atUserInfoMap.put(nameArr[i], idArr[i]);
                    displayInputString = displayInputString + nameArr[i];
                    displayInputString = displayInputString + " ";
                    displayInputString = displayInputString + "@";
                }
            } else {
                for (int i = 0; i < nameArr.length; i++) {
                    atUserInfoMap.put(nameArr[i], idArr[i]);
                    displayInputString = displayInputString + nameArr[i];
                    displayInputString = displayInputString + " ";
                    displayInputString = displayInputString + "@";
                }
            }
        }
        if (!displayInputString.isEmpty()) {
            displayInputString = displayInputString.substring(0, displayInputString.length() - 1);
        }
    }

    /**
     * Returns the ids of the mentions found in the map, in mention order, and empties the map. It
     * returns null when there are no mentions, and in that case the map is not cleared.
     */
    private List<String> updateAtUserList(List<String> atMentionList) {
        if (atMentionList == null || atMentionList.isEmpty()) {
            return null;
        }
        List<String> atUserIdList = new ArrayList<>();
        for (String atMention : atMentionList) {
            if (atUserInfoMap.containsKey(atMention)) {
                atUserIdList.add(atUserInfoMap.get(atMention));
            }
        }
        atUserInfoMap.clear();
        LogUtils.e("send atMentionList:" + atMentionList.toString() + " atUserIdList：" + atUserIdList.toString());
        return atUserIdList;
    }

    /**
     * Returns a pair: the matched ids in mention order, and an id-to-name map. Unknown names are
     * skipped, and the whole name map is cleared after matching. With no mentions it returns null
     * and leaves the map untouched.
     */
    private Pair<List<String>, Map<String, String>> updateAtUserMap(List<String> atMentionList) {
        if (atMentionList == null || atMentionList.isEmpty()) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        List<String> atUserIdList = new ArrayList<>();
        for (String atMention : atMentionList) {
            if (atUserInfoMap.containsKey(atMention)) {
                atUserIdList.add(atUserInfoMap.get(atMention));
                map.put(atUserInfoMap.get(atMention), atMention);
            }
        }
        atUserInfoMap.clear();
        LogUtils.e("send atMentionList:" + atMentionList.toString() + " atUserIdList：" + map.toString() + " list:" + atUserIdList);
        return new Pair<>(atUserIdList, map);
    }

    /**
     * Shows the group switch. Each toggle notifies the listener and then applies or removes the
     * 30-character limit; the extra right padding leaves room beside the field.
     */
    public void initGroup() {
        switchButton.setVisibility(VISIBLE);
        switchButton.setOnCheckedChangeListener((group, isChecked) -> {
            if (mStartActivityListener != null) {
                mStartActivityListener.onInputSwitchButtonCheckedChange(isChecked);
            }
            doCheckSwitchAction(isChecked);
        });

        int padding = ConvertUtils.dp2px(5);
        mTextInput.setPadding(padding, padding, ConvertUtils.dp2px(12), padding);

    }

    private void doCheckSwitchAction(boolean isChecked) {
        if (isChecked) {
            // setFilters replaces all current filters, so this length filter becomes the only one.
            mTextInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(30) {
                @Override
                public CharSequence filter(CharSequence src, int start, int end, Spanned dst, int dstart, int dend) {
                    // Room left after the replaced range is removed. For example, 28 existing
                    // characters and a 5-character paste with nothing selected give 30 - 28 = 2,
                    // so only 2 characters are kept and the toast is shown.
                    int length = 30 - (dst.length() - (dend - dstart));
                    if (length <= 0) {
                        return "";
                    }

                    if (length >= end - start) {
                        return null; // keep original
                    } else {
                        int newEnd = start + length;
                        char nextChar = src.charAt(newEnd - 1);

                        // Stepping back one keeps the cut from splitting a surrogate pair; if
                        // nothing is left, the insert is dropped. Lengths here are UTF-16 units,
                        // so one emoji can count as two.
                        if (Character.isHighSurrogate(nextChar)) {
                            newEnd--;
                            if (newEnd == start) {
                                return "";
                            }
                        }

                        ToastUtils.showShort("最多只能输入30个字");

                        return src.subSequence(start, newEnd);
                    }
                }
            }});

            // Text already longer than 30 when the switch is turned on is cut to its first 30
            // units.
            if (Objects.requireNonNull(mTextInput.getText()).length() > 30) {
                ToastUtils.showShort("最多只能输入30个字");
                mTextInput.setText(mTextInput.getText().subSequence(0, 30));
            }
        } else {
            mTextInput.setHint("请输入消息");
            // An empty array removes the length limit together with any other filters.
            mTextInput.setFilters(new InputFilter[0]);
        }
    }

    /**
     * Clears the family-task marker so the row can be hidden. isShowFastRcv is reset only when
     * mRcvFast exists.
     */
    public void setHideFastMessage() {
        fastMessageBeanFamilyTaskEntry = null;
        if (mRcvFast != null) {
            mRcvFast.setVisibility(GONE);
            isShowFastRcv = false;
        }
    }
}
