/*
 * Shows the read-only official message conversation in a message list, while this screen turns
 * item clicks into actions. SystemMessagePresenter owns the list's adapter, paging and navigation.
 * Clicks are routed by message type or by the intent URI a message carries: web pages, a live
 * room, family group chats, a VIP purchase dialog, or a lucky-bag reward claim. Family and reward
 * actions go through lazily created FamilyViewModel and ChatViewModel instances, and their
 * ResponseObserver callbacks hide the loading indicator and toast server messages. Some paths open
 * a chat screen and then post an EventBus MessageEvent 600 ms later on the main looper, and the
 * shared C2CChatManagerKit chat singleton is destroyed once this screen finishes.
 */
package com.zy.gamapp.ui.chat.chat;

import cache.FamilyCache;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import org.greenrobot.eventbus.EventBus;

import app.live.LiveNavigator;

import com.blankj.utilcode.util.LogUtils;
import com.cy.yuetian.R;
import com.google.gson.Gson;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.LuckyBagEvent;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.SystemMessageDataBinding;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.ResponseObserver;
import com.zy.gamapp.family.Family;
import com.zy.gamapp.family.FamilyPlazaActivity;
import com.zy.gamapp.family.FamilyViewModel;
import com.zy.gamapp.family.FamilyWrap;
import com.zy.gamapp.family.Mine;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.pvp.ChatViewModel;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.TimeFormatUtils;

import java.util.HashMap;
import java.util.Map;

public class SystemMessageActivity extends BaseActivity<SystemMessageDataBinding, SystemMessagePresenter> implements SystemMessageView {

    /**
     * Entry point: packs a ChatInfo with id "-1", type 1 and the name "System messages" under the
     * "ChatInfo" extra, which onCreate reads back with the same key; the toolbar title is set
     * separately in onCreate.
     */
    public static void startSystemMessage(Context context) {
        Intent intent = new Intent(context, SystemMessageActivity.class);
        ChatInfo chatInfo = new ChatInfo();
        chatInfo.setId("-1");
        chatInfo.setChatName("系统消息");
        chatInfo.setTopChat(false);
        chatInfo.setType(1);
        intent.putExtra("ChatInfo", chatInfo);
        context.startActivity(intent);

    }
    /**
     * Both view models are created on first use by their getters and cached here; read them
     * through the getters, since the fields stay null until then.
     */
    public ChatViewModel chatViewModel;
    public FamilyViewModel familyViewModel;

    @Override
    public int getLayoutId() {
        return R.layout.activity_system_messege;
    }

    @Override
    public void initPresenter() {
        // Guarded so repeated calls keep the first presenter and attach the view to it only once.
        if (null == presenter) {
            presenter = new SystemMessagePresenter();
            presenter.onAttach(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // binding and presenter are used straight after this call, so they must already be set up
        // once it returns.
        super.onCreate(savedInstanceState);
        binding.include.toolbarTitle.setText("官方消息");
        // The cast expects a ChatInfo under "ChatInfo", as startSystemMessage supplies; the
        // presenter receives it before the list is wired to its adapter.
        presenter.setChatInfo((ChatInfo) getIntent().getSerializableExtra("ChatInfo"));
        initMessageList();
        binding.include.toolbarBackAll.setOnClickListener(v -> finish());
        binding.llService.setOnClickListener(this::openService);

        PointReporter.INSTANCE.recordEventDup("msg_noticechat_page");
    }

    @Override
    public void onPause() {
        super.onPause();

        // isFinishing is false for an ordinary pause, such as when a web or chat screen launched
        // from here covers this one, so the singleton survives until the activity is really
        // leaving.
        if (isFinishing()&&C2CChatManagerKit.getInstance()!=null){
            C2CChatManagerKit.getInstance().destroyChat();//退出页面后释放chat单例
        }
    }



    private void openService(View view) {
        WebActivity.launchWithTitle(this, H5Urls.getChatServiceUrl(), "客服");
    }

    /**
     * Attaches the presenter's adapter, sends load-more requests to the presenter, and installs
     * the click listener; only the name, message, URL, intent and content callbacks act, the rest
     * are left empty.
     */
    public final void initMessageList() {
        binding.systemMessageRv.setAdapter(presenter.getAdapter());
        binding.systemMessageRv.setLoadMoreMessageHandler(() -> loadMoreMessages());
        binding.systemMessageRv.setOnItemClickListener(new MessageLayout.OnItemClickListener() {


            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {

            }

            @Override
            public void onMessageNameClick(View view, int position, MessageInfo messageInfo) {
                presenter.showUserProfile(SystemMessageActivity.this, messageInfo);
            }

            @Override
            public void onMessageSendGiftClick(View view, int position, MessageInfo messageInfo) {
            }

            @Override
            public void onMessageReply(View view, int position, int replyType, String replySpeakId) {

            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {

            }

            @Override
            public void onMessageClick(View view, int position, MessageInfo messageInfo) {
                // Type 534 carries its payload as JSON in the custom element's raw bytes, decoded
                // with the platform default charset into a TipCustomMessage whose id is used as
                // the live room id.
                if (messageInfo.getMsgType() == 534) {
                    String roomId;

                    V2TIMCustomElem customElem = messageInfo.getTimMessage().getCustomElem();
                    String descString = new String(customElem.getData());
                    Gson gson = new Gson();
                    TipCustomMessage tipMessage = gson.fromJson(descString, TipCustomMessage.class);
                    roomId = tipMessage.getId();
                    LiveNavigator.enterLiveRoomById(SystemMessageActivity.this, roomId);
                }
            }

            @Override
            public void onMessageUrlClick(View view, int type, MessageInfo messageInfo, String url) {
                // The click is reported with the message's extra as activity_id only when a
                // message is present; the URL opens either way with the "System messages" title
                // and an empty query map.
                if (messageInfo != null) {
                    Map<String, Object> params = new ArrayMap<>();
                    params.put("activity_id", messageInfo.getExtra());
                    PointReporter.INSTANCE.recordEventDup("act_sys_msg_h5_click", params);
                }
                H5Urls.openUrl(SystemMessageActivity.this, url, "", "系统消息", new HashMap<>());
            }

            @Override
            public void onMessageExpandClick(View view, int position, int moreState, int animateHeight, int animateDownHeight) {

            }

            @Override
            public void onMessageIntentClick(View view, int position, String uri) {
                // Passing "" makes handleIntent call the navigateTo overload without params.
                handleIntent(view, position, uri, "");
            }

            @Override
            public void onMessageIntentClick(View view, int position, String uri, String params) {
                handleIntent(view, position, uri, params);
            }

            @Override
            public void onFamilyNameClick(int position) {

            }

            @Override
            public void onCallClick(int position) {

            }

            @Override
            public void onMessageGetSeverClick(View view, int position, MessageInfo messageInfo, String groupId) {

            }

            @Override
            public void onReEditRevokeMessage(View view, int position, MessageInfo messageInfo) {

            }

            @Override
            public void onUserIconLongClick(View view, int position, MessageInfo messageInfo) {

            }

            @Override
            public void onMessageContentClick(MessageInfo messageInfo, String chatName, String groupId) {
                // Type 548 with a family id: the family is fetched without cache so elder status
                // is current; result code 2017 shows that the family does not exist, 0 leads on to
                // the elder check, and any other code shows the server's result info if there is
                // any. The family id must be a decimal integer for parseInt.
                if (messageInfo.getMsgType() == 548 &&
                        messageInfo.body instanceof TipCustomMessage) {
                    TipCustomMessage message = (TipCustomMessage) messageInfo.body;
                    if (TextUtils.isEmpty(message.getFamilyId())) {
                        return;
                    }
                    showLoading();
                    FamilyViewModel viewModel = getFamilyViewModel();
                    viewModel.fetchFamilyByIdNoCache(Integer.parseInt(message.getFamilyId()), new ResponseObserver<FamilyWrap>(SystemMessageActivity.this) {
                        @Override
                        public void onFailure(int errorCode, String errorMsg) {
                            super.onFailure(errorCode, errorMsg);
                            SystemMessageActivity.this.hideLoading();
                            if (!TextUtils.isEmpty(errorMsg)) {
                                ToastUtil.toastShortMessage(errorMsg);
                            }
                        }

                        @Override
                        public void onSuccessful(GamResponse<FamilyWrap> gamResponse) {
                            SystemMessageActivity.this.hideLoading();
                            if (gamResponse.getResultCode() == 2017) {
                                ToastUtil.toastShortMessage("家族不存在");
                                return;
                            }
                            if (gamResponse.getResultCode() == 0) {
                                FamilyWrap familyWrap = gamResponse.getData();
                                if (!familyWrap.getFamily().isClanElder()) {
                                    ToastUtil.toastShortMessage("你已不是家族长");
                                    return;
                                }
                                Family family = familyWrap.getFamily();
                                ChatActivity.startChat(SystemMessageActivity.this, 2, family.getGroupId(),
                                        family.getFamilyName(), family.getCoverImage());
                                // The event is posted 600 ms after startChat rather than in the
                                // same call, so it is sent once the new chat screen has had time
                                // to start.
                                new Handler(Looper.getMainLooper())
                                        .postDelayed(() -> {
                                            EventBus.getDefault().post(new MessageEvent(111));
                                        }, 600);
                            } else {
                                if (!TextUtils.isEmpty(gamResponse.getResultInfo())) {
                                    ToastUtil.toastShortMessage(gamResponse.getResultInfo());
                                }
                            }
                        }
                    });
                } else {
                    // Type 560: no family id sends the user to the family plaza; otherwise a
                    // non-empty message id opens a type 1 chat directly with no request; only when
                    // that id is empty is the family fetched.
                    if (messageInfo.getMsgType() == 560 &&
                            messageInfo.body instanceof TipCustomMessage) {
                        TipCustomMessage message = (TipCustomMessage) messageInfo.body;
                        if (TextUtils.isEmpty(message.getFamilyId())) {
                            Intent intent = new Intent(SystemMessageActivity.this, FamilyPlazaActivity.class);
                            startActivity(intent);
                            return;
                        }
                        // Overwrites the groupId parameter, so the value passed into the callback
                        // is not used in this branch.
                        groupId = message.getId();
                        if (!TextUtils.isEmpty(groupId)) {
                            ChatActivity.startChat(SystemMessageActivity.this, 1, groupId,
                                    "", "");
                            return;
                        }
                        showLoading();
                        FamilyViewModel viewModel = getFamilyViewModel();
                        viewModel.fetchFamilyByIdNoCache(Integer.parseInt(message.getFamilyId()), new ResponseObserver<FamilyWrap>(SystemMessageActivity.this) {
                            @Override
                            public void onFailure(int errorCode, String errorMsg) {
                                super.onFailure(errorCode, errorMsg);
                                SystemMessageActivity.this.hideLoading();
                                // On error 2003 the cached FamilyWrap stands in: if it has a
                                // membership (getMine non-null) its group chat opens and event 121
                                // carries the page URL built from message.getUrl() and the cached
                                // family id; without one the user goes to the plaza. Any other
                                // error just toasts errorMsg.
                                if (errorCode == 2003) {
                                    FamilyWrap family = FamilyCache.getFamilyWrap();
                                    if (family != null && family.getMine() != null) {
                                        ChatActivity.startChat(SystemMessageActivity.this, 2, FamilyCache.getFamilyWrap().getFamily().getGroupId(),
                                                FamilyCache.getFamilyWrap().getFamily().getFamilyName(), FamilyCache.getFamilyWrap().getFamily().getCoverImage());
                                        new Handler(Looper.getMainLooper())
                                                .postDelayed(() -> {
                                                    EventBus.getDefault().post(new MessageEvent(121, "https://h5.app.example" + message.getUrl() + "?familyId=" + family.getFamily().getId()));
                                                }, 600);
                                    } else {
                                        Intent intent = new Intent(SystemMessageActivity.this, FamilyPlazaActivity.class);
                                        startActivity(intent);
                                    }
                                } else {
                                    ToastUtil.toastShortMessage(errorMsg);
                                }
                            }

                            @Override
                            public void onSuccessful(GamResponse<FamilyWrap> gamResponse) {
                                clear();
                                SystemMessageActivity.this.hideLoading();
                                // 2017 leads to the plaza and 0 to the membership check below; any
                                // other result code ends with only the loading indicator hidden.
                                if (gamResponse.getResultCode() == 2017) {
                                    Intent intent = new Intent(SystemMessageActivity.this, FamilyPlazaActivity.class);
                                    startActivity(intent);
                                } else if (gamResponse.getResultCode() == 0) {
                                    if (gamResponse.getData() == null) {
                                        return;
                                    }
                                    Mine mine = gamResponse.getData().getMine();
                                    // Membership comes from the response first and the cache
                                    // second: if the response has no Mine but the cache does, the
                                    // cached family's group, name, cover and id are used
                                    // throughout. Example: a response Mine of null with a cached
                                    // family id of 42 opens the cached group and builds a URL
                                    // ending "?familyId=42".
                                    if (mine == null && (FamilyCache.getFamilyWrap() == null || FamilyCache.getFamilyWrap().getMine() == null)) {
                                        ToastUtil.toastShortMessage("当前不在家族");
                                    } else {
                                        ChatActivity.startChat(SystemMessageActivity.this, 2, mine == null ? FamilyCache.getFamilyWrap().getFamily().getGroupId() : gamResponse.getData().getFamily().getGroupId(),
                                                mine == null ? FamilyCache.getFamilyWrap().getFamily().getFamilyName() : gamResponse.getData().getFamily().getFamilyName(), mine == null ? FamilyCache.getFamilyWrap().getFamily().getCoverImage() : gamResponse.getData().getFamily().getCoverImage());

                                        // Resolved before posting so the delayed lambda captures a
                                        // fixed int instead of re-reading the response or cache
                                        // later.
                                        int familyId = (mine == null ? FamilyCache.getFamilyWrap() : gamResponse.getData()).getFamily().getId();
                                        new Handler(Looper.getMainLooper())
                                                .postDelayed(() -> {
                                                    EventBus.getDefault().post(new MessageEvent(121, "https://h5.app.example" + message.getUrl() + "?familyId=" + familyId));
                                                }, 600);
                                    }
                                }
                            }
                        });

                    }
                }

            }


        });

    }

    /**
     * Dispatches by URI: an "http" prefix opens web content, "sdkData" and tagged views claim a
     * lucky bag, "buy_vip_dialog" opens the VIP dialog, and anything else is handed to the
     * presenter. uri must be non-null.
     */
    public void handleIntent(View view, int position, String uri, String params) {
        if (uri.startsWith("http")) {
            // Without a view there are no tags to read, so the page simply opens in WebActivity.
            if (view == null) {
                WebActivity.launchWithTitle(this, uri, "");
                return;
            }
            // A tag under R.id.view_common marks a lucky-bag item and takes priority over opening
            // the URL.
            Object tag = view.getTag(R.id.view_common);
            if (tag != null) {
                claimLuckyBag(tag);
                return;
            }
            // The view's plain tag, if present, gives the height sent as query parameter "h"; with
            // no tag it stays 1.0, so the query holds h="1.0".
            double mHeight = 1.0;
            if (view.getTag() != null) {
                mHeight = TimeFormatUtils.parseDouble(view.getTag().toString());
            }
            Map<String, String> query = new HashMap<>();
            query.put("h", mHeight + "");
            H5Urls.openUrl(this, uri, "", "系统消息", query);
        } else if (uri.equals("sdkData")) {
            // The claim token is the view's R.id.view_common tag, so nothing can be claimed
            // without a view; a missing tag only logs an error.
            if (view == null) {
                return;
            }
            Object tag = view.getTag(R.id.view_common);
            LogUtils.e("SDK_DATA params:", tag);
            if (tag != null) {
                claimLuckyBag(tag);
            } else {
                LogUtils.e("params is null");
            }
        } else if (uri.equals("buy_vip_dialog")) {
            DialogHelper.getInstance().showBuyVipDialog(this, "");
        } else {
            // Empty or null params select the navigateTo overload without params.
            if (!TextUtils.isEmpty(params)) {
                presenter.navigateTo(this, uri, params);
            } else {
                presenter.navigateTo(this, uri);
            }
        }
    }

    @Override
    public void showNoChatView() {
        binding.systemMessageRv.setVisibility(View.GONE);
        binding.noChatView.setVisibility(View.VISIBLE);
    }

    /**
     * Called by the message list's load-more handler set in initMessageList.
     */
    private void loadMoreMessages() {
        presenter.loadMore();
    }


    /**
     * ViewModelProvider scoped to this activity hands back the same instance for the activity's
     * lifetime, including across configuration changes; the field only spares repeated lookups.
     */
    public final ChatViewModel getChatViewModel() {
        if (chatViewModel == null) {
            chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        }
        return chatViewModel;
    }

    /**
     * Same lazy lookup as getChatViewModel, written with an early return.
     */
    public final FamilyViewModel getFamilyViewModel() {
        if (familyViewModel != null) {
            return familyViewModel;
        }
        familyViewModel = new ViewModelProvider(this).get(FamilyViewModel.class);
        return familyViewModel;
    }


    /**
     * Only String tags are claimed; any other type is ignored without showing loading. On success
     * or failure the loading indicator is hidden and any non-empty server message is toasted.
     */
    public final void claimLuckyBag(Object object) {
        ChatViewModel chatViewModel = getChatViewModel();
        if (chatViewModel != null) {
            if (object instanceof String) {
                showLoading();
                chatViewModel.doRewardRequest(object.toString(), new ResponseObserver<LuckyBagEvent>(this) {
                    @Override
                    public void onFailure(int errorCode, String errorMsg) {
                        super.onFailure(errorCode, errorMsg);
                        SystemMessageActivity.this.hideLoading();
                        if (!TextUtils.isEmpty(errorMsg)) {
                            ToastUtil.toastShortMessage(errorMsg);
                        }
                    }

                    @Override
                    public void onSuccessful(GamResponse<LuckyBagEvent> gamResponse) {
                        SystemMessageActivity.this.hideLoading();
                        if (!TextUtils.isEmpty(gamResponse.getResultInfo())) {
                            ToastUtil.toastShortMessage(gamResponse.getResultInfo());
                        }

                    }
                });
            }
        }
    }
}
