/*
 * Binds the chat screen's views and routes between the input bar, the message list and the kit
 * that runs the open chat. initDefault must come first: it creates the list adapter, which
 * setChatInfo and loadChatMessages both use. setChatInfo then opens the chat on its kit and points
 * the adapter at the kit's provider. Messages from the input go either to a page-supplied send
 * listener or to the kit, and each send scrolls the list to its end. onKeyBoardPanelCreate joins
 * the input to the keyboard and emoji panel, and until it runs there is no panel helper, so back
 * is never intercepted.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.liteav.showlive.model.services.room.callback.CommonCallback;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.databinding.ChatLayoutBinding;
import com.tencent.qcloud.tim.uikit.modules.bean.ReplyPreviewBean;
import com.tencent.qcloud.tim.uikit.modules.chat.OnSendMessageListener;
import com.tencent.qcloud.tim.uikit.modules.chat.interfaces.IChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.ChatLayoutEventListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.ISubMoneyMessageListener;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.NewInputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.view.AirdropView;
import com.tencent.qcloud.tim.uikit.modules.view.ChatTitleBarView;
import com.tencent.qcloud.tim.uikit.modules.view.DraggableFrameLayout;
import com.tencent.qcloud.tim.uikit.simple.panel.android.panel.PanelSwitchHelper;
import com.tencent.qcloud.tim.uikit.simple.panel.android.panel.interfaces.listener.OnPanelChangeListener;
import com.tencent.qcloud.tim.uikit.simple.panel.android.panel.view.panel.IPanelView;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;

/**
 * The chat screen's body (chat_layout): title bar, message list, input bar and the panels under
 * it. It shows the messages of the chat manager's provider, sends what the input gives through
 * the manager, and switches the keyboard and panels.
 */
public abstract class AbsChatLayout extends FrameLayout implements IChatLayout {

    protected final ChatLayoutBinding binding;
    /**
     * Null until initDefault runs; setChatInfo and loadChatMessages fail if they are called before
     * then.
     */
    public MessageListAdapter mAdapter;
    public final FrameLayout videoShowContainer;
    public final ConstraintLayout videoPanel;
    public final DraggableFrameLayout draggableFrameLayout;
    public final LinearLayout llTitleBg;
    public final ImageView ivTitleBg;
    public final FrameLayout bannerView;
    public final AirdropView airdropView;

    protected ChatInfo mChatInfo;
    protected FragmentActivity activity;
    private OnSendMessageListener sendMessageListener;
    private ISubMoneyMessageListener subMoneyMessageListener;
    protected ChatLayoutEventListener chatLayoutEventListener;
    private OnPanelChangeListener onPanelChangeListener;
    private PanelSwitchHelper panelSwitchHelper;

    public AbsChatLayout(Context context) {
        this(context, null);
    }

    public AbsChatLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Inflated with attach set to true, so the whole chat layout becomes this frame's child.
        // The public view fields below are simply shortcuts into the binding.
        binding = ChatLayoutBinding.inflate(LayoutInflater.from(context), this, true);
        videoShowContainer = binding.videoShowContainer;
        videoPanel = binding.videoPanel;
        draggableFrameLayout = binding.draggableFrameLayout;
        llTitleBg = binding.llTitleBg;
        ivTitleBg = binding.ivTitleBg;
        bannerView = binding.bannerView;
        airdropView = binding.airdropView;
    }

    public void attachActivity(FragmentActivity activity) {
        this.activity = activity;
    }

    public NewInputLayout getInputLayout() {
        return binding.chatInputLayout;
    }

    public MessageLayout getMessageLayout() {
        return binding.chatMessageLayout;
    }

    public ChatTitleBarView getChatTitleBarView() {
        return binding.titleBar;
    }

    /**
     * The kit of the open chat: the group kit for a group, else the one-to-one kit.
     */
    public ChatManagerKit getChatManager() {
        // Nothing is cached here. Each call picks the kit again from the current chat info, so
        // changing the info switches every later call to the matching kit.
        return ChatManagerKit.getInstanceByChatInfo(mChatInfo);
    }

    @Override
    public ChatInfo getChatInfo() {
        return mChatInfo;
    }

    /**
     * Opens the chat on its kit (unless it is open there already) and shows the kit's messages.
     */
    public void setChatInfo(ChatInfo chatInfo) {
        mChatInfo = chatInfo;
        ChatManagerKit kit = getChatManager();
        // The kit reopens the chat only when it is handed a different info object or has no
        // provider. The kit itself also keeps its list when the id matches. For example, a fresh
        // info object with the same id "A" replaces the kit's info but keeps the loaded messages.
        if (kit.getCurrentChatInfo() != chatInfo || kit.getCurrentProvider() == null) {
            kit.setCurrentChatInfo(chatInfo);
        }
        // The adapter shows the kit's provider directly, so messages the kit adds, updates or
        // deletes appear here without further wiring.
        mAdapter.setDataSource(kit.getCurrentProvider());
        getChatTitleBarView().setUserName(chatInfo.getChatName());
    }

    /**
     * Wires the list and the input: the list's adapter and its "load older" handler, and the
     * input's messages, which go to the chat's kit (and first to the paying listener for the ones
     * that cost coins). A message the screen was opened to send keeps the list at its end.
     */
    public void initDefault(@Nullable MessageInfo pending, Fragment fragment) {
        mAdapter = new MessageListAdapter();
        getMessageLayout().setAdapter(mAdapter);
        getMessageLayout().setLifecycleOwner(fragment);
        getMessageLayout().setLoadMoreMessageHandler(() -> {
            // The history request starts from whatever message sits at adapter position 1. When
            // that position holds no message, nothing loads.
            MessageInfo first = mAdapter.getItem(1);
            if (first != null) {
                loadChatMessages(first, null);
            }
        });
        getMessageLayout().setPopActionClickListener(new MessageLayout.OnPopActionClickListener() {
            @Override
            public void onCopyClick(int position, MessageInfo msg) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Only a message whose extra is non-null is copied; its text is the extra's string
                // form. Otherwise nothing is copied and no toast appears.
                if (clipboard != null && msg.getExtra() != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText("message", msg.getExtra().toString()));
                    ToastUtil.toastShortMessage("已复制");
                }
            }

            @Override
            public void onDeleteMessageClick(int position, MessageInfo msg) {
                getChatManager().deleteMessage(msg.getTimMessage());
            }

            @Override
            public void onRevokeMessageClick(int position, MessageInfo msg) {
                // The revoke goes through the SDK first. Only when it succeeds is the message
                // deleted through the kit, which also takes it off the list. A failure only shows
                // the SDK's description.
                V2TIMManager.getMessageManager().revokeMessage(msg.getTimMessage(), new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        getChatManager().deleteMessage(msg.getTimMessage());
                    }

                    @Override
                    public void onError(int code, String desc) {
                        ToastUtil.toastShortMessage(desc);
                    }
                });
            }

            @Override
            public void onReplyMessageClick(int position, MessageInfo msg) {
                ReplyPreviewBean reply = new ReplyPreviewBean();
                // The SDK nickname is preferred as the sender's name, falling back to the
                // message's from-user. The abstract carries text only for text messages and is
                // empty for every other type.
                reply.setMessageSender(msg.getTimMessage() != null && !TextUtils.isEmpty(msg.getTimMessage().getNickName())
                        ? msg.getTimMessage().getNickName() : msg.getFromUser());
                reply.setMessageAbstract(msg.getMsgType() == MessageInfo.MSG_TYPE_TEXT && msg.getExtra() != null ? msg.getExtra().toString() : "");
                reply.setMessageType(msg.getMsgType());
                getInputLayout().showReplyPreview(reply);
            }

            @Override
            public void onLikeEmoticon(MessageInfo msg) {
                if (chatLayoutEventListener != null) {
                    chatLayoutEventListener.onLikeEmoticon(msg);
                }
            }
        });
        NewInputLayout input = getInputLayout();
        input.setChatLayout(this);
        input.initDefault((AppCompatActivity) fragment.requireActivity(), fragment);
        input.setMessageHandler(new NewInputLayout.MessageHandler() {
            @Override
            public void sendMessage(MessageInfo message) {
                // Both paths end in sendChatMessage. Coin messages go first to the paying listener
                // when one is set, and that listener then owns whether the message is sent.
                sendChatMessage(message);
            }

            @Override
            public void subMoneyMessage(MessageInfo message) {
                if (subMoneyMessageListener != null) {
                    subMoneyMessageListener.subMoneyMessage(message);
                } else {
                    sendChatMessage(message);
                }
            }

            @Override
            public void scrollToRcvEnd() {
                scrollToEnd();
            }
        });
        // The input sends a recording only when it hears back from here (a short, slid-away or failed one is dropped).
        input.setChatInputHandler(new NewInputLayout.ChatInputHandler() {
            @Override
            public void onInputAreaClick() {
                scrollToEnd();
            }

            @Override
            public void onRecordStatusChanged(int status) {
                // Only the too-short and failed statuses show a toast; every other status passes
                // silently.
                if (status == RECORD_TOO_SHORT) {
                    ToastUtil.toastShortMessage("说话时间太短");
                } else if (status == RECORD_FAILED) {
                    ToastUtil.toastShortMessage("录音失败");
                }
            }
        });
        // Scrolls to the end only when the screen was opened with a pending message.
        if (pending != null) {
            scrollToEnd();
        }
    }

    private void sendChatMessage(MessageInfo message) {
        // A send listener takes over completely. The kit never sees the message and no scroll
        // happens here.
        if (sendMessageListener != null) {
            sendMessageListener.onSendMessage(message);
            return;
        }
        // Passing false for retry makes the kit's three-argument send add the message to the list
        // at once in the sending state.
        getChatManager().sendMessage(message, false, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                scrollToEnd();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtil.toastShortMessage(errMsg);
            }
        });
        // The first scroll reveals the just-added sending message. The one in onSuccess runs again
        // once the SDK answers, because the message's state changes then.
        scrollToEnd();
    }

    /**
     * Loads the page of history before the message (the latest page for null, which opening the
     * chat has loaded already); the callback gets 0 and the messages, or the error code and text.
     */
    public void loadChatMessages(@Nullable MessageInfo lastMessage, @Nullable final CommonCallback callback) {
        ChatProvider provider = getChatManager().getCurrentProvider();
        // Opening the chat on its kit already starts the latest-page load. So when the provider
        // holds messages, a null request just hands back the provider's list with code 0, with no
        // loading indicator and no new request.
        if (lastMessage == null && provider != null && !provider.getDataSource().isEmpty()) {
            if (callback != null) {
                callback.onCallback(0, provider.getDataSource());
            }
            return;
        }
        // The loading indicator is shown only for older pages; a latest-page load shows none.
        mAdapter.showLoading(lastMessage != null);
        getChatManager().loadChatMessages(lastMessage, new IUIKitCallBack() {
            @Override
            public void onSuccess(Object data) {
                mAdapter.showLoading(false);
                // Only the latest page scrolls to the end, so paging back keeps the user's
                // position.
                if (lastMessage == null) {
                    scrollToEnd();
                }
                if (callback != null) {
                    callback.onCallback(0, data);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                mAdapter.showLoading(false);
                if (callback != null) {
                    // On failure the callback's second argument is the error text, not a list, so
                    // callers must check the code before using the data.
                    callback.onCallback(errCode, errMsg);
                }
            }
        });
    }

    public void scrollToEnd() {
        getMessageLayout().scrollToEnd();
    }

    public void setSendMessageListener(OnSendMessageListener listener) {
        sendMessageListener = listener;
        // The same listener also goes to the input bar, as well as being the one sendChatMessage
        // prefers over the kit.
        getInputLayout().setOnSendMessageListener(listener);
    }

    public void setSubMoneyMessageListener(ISubMoneyMessageListener listener) {
        subMoneyMessageListener = listener;
    }

    public void setChatLayoutEventListener(ChatLayoutEventListener listener) {
        chatLayoutEventListener = listener;
    }

    public void setOnPanelChangeListener(OnPanelChangeListener listener) {
        onPanelChangeListener = listener;
    }

    /**
     * Joins the input to the panels under it: the face button opens the emoji panel, a tap on the
     * text opens the keyboard, and the input and the page's listener hear each switch.
     */
    public void onKeyBoardPanelCreate(Fragment fragment) {
        // The emoji panel opens from the face button's id. bindTrigger then ties the actual view
        // found in the input, so the input's layout must already be inflated.
        binding.panelEmotion.setTriggerViewId(R.id.face_btn);
        final NewInputLayout input = getInputLayout();
        panelSwitchHelper = new PanelSwitchHelper(binding.panelSwitchLayout, input.getInputText(), new OnPanelChangeListener() {
            @Override
            public void onKeyboard() {
                // Each switch tells the input first, so it can update its own state, then scrolls
                // the list, then tells the page's listener. onNone and size changes are only
                // passed on.
                input.onKeyboard();
                scrollToEnd();
                if (onPanelChangeListener != null) {
                    onPanelChangeListener.onKeyboard();
                }
            }

            @Override
            public void onNone() {
                if (onPanelChangeListener != null) {
                    onPanelChangeListener.onNone();
                }
            }

            @Override
            public void onPanel(IPanelView panel) {
                input.onPanel(panel);
                scrollToEnd();
                if (onPanelChangeListener != null) {
                    onPanelChangeListener.onPanel(panel);
                }
            }

            @Override
            public void onPanelSizeChange(IPanelView panel, boolean visible, int oldWidth, int oldHeight, int width, int height) {
                if (onPanelChangeListener != null) {
                    onPanelChangeListener.onPanelSizeChange(panel, visible, oldWidth, oldHeight, width, height);
                }
            }
        });
        panelSwitchHelper.bindTrigger(input.findViewById(R.id.face_btn));
        input.setPanelSwitchHelper(panelSwitchHelper);
    }

    public PanelSwitchHelper getPanelSwitchHelper() {
        return panelSwitchHelper;
    }

    /**
     * Back closes the keyboard or the open panel first; true when it did.
     */
    public boolean hookSystemBackByPanelSwitcher() {
        // Returns false until onKeyBoardPanelCreate has made the helper.
        return panelSwitchHelper != null && panelSwitchHelper.hookSystemBackByPanelSwitcher();
    }

    public void onResume() {
        // The kit registers its receiver at most once, so repeated resumes add no duplicates.
        // Pausing does not remove it; only the kit's destroyChat does.
        getChatManager().addMsgListener();
    }

    public void onPause() {
        getInputLayout().hideSoftInput();
    }

}
