/*
 * Drives the message-list tab. It shows the conversation list, sends each tap or long press to the
 * matching screen or action, and reacts to bus events that switch between the list and the empty
 * view, filter or re-sort rows, delete rows and track who is online. Shared state lives in the
 * ConversationManagerKit singleton (family entry flag, current group id, shown list) and in the
 * adapter's data source, which several handlers edit in place and then notify. onViewCreated binds
 * clicks, runs initView and then asks the presenter for data; onResume and onFragmentResume
 * refresh the notify banner, banners, recharge info and the fate-meeting prompt. Online status
 * uses named TimerDispatchHelper timers keyed "update_conversation_item_status#" plus a user id;
 * ConversationStatusUpdateTask starts and prunes them, and onDestroyView removes them.
 */
package com.zy.gamapp.ui.chat.conversation;

import topmsg.TopMsgAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import cache.FamilyCache;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import mvp.ConversationPresenter;
import mvp.ConversationsPageView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NotificationUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.cy.yuetian.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.liteav.AVCallManager;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.ChatConfigProvider;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.config.YouMengtEventProvider;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.bean.FateMeeting;
import com.tencent.qcloud.tim.uikit.modules.chat.C2CChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatSquareMemoryCache;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListAdapter;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;
import com.tencent.qcloud.tim.uikit.utils.TimerDispatchHelper;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamapp.App;
import com.zy.gamapp.NewImListDataBinding;
import com.zy.gamapp.base.BaseFragment;
import com.zy.gamapp.base.ThrottledClickListener;
import com.zy.gamapp.base.ResponseObserver;
import com.zy.gamapp.dialogs.BackUserChargeDialog;
import com.zy.gamapp.dialogs.FateMeetingDialog;
import com.zy.gamapp.dialogs.FirstChargeBagDialog;
import com.zy.gamapp.family.FamilyPlazaActivity;
import com.zy.gamapp.family.FamilyViewModel;
import com.zy.gamapp.family.FamilyWrap;
import com.zy.gamapp.manager.ChannelHelper;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.BannerResponse;
import com.zy.gamapp.model.responseBean.ChatDetailResponse;
import com.zy.gamapp.model.responseBean.RechargeResponse;
import com.zy.gamapp.network.AppConfig2;
import com.zy.gamapp.network.H5Urls;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.pvp.ChatViewModel;
import com.zy.gamapp.redpackage.ResourceManager;
import com.zy.gamapp.ui.chat.chat.ChatActivity;
import com.zy.gamapp.ui.chat.chat.ChatSquareActivity;
import com.zy.gamapp.ui.chat.chat.SystemMessageActivity;
import com.zy.gamapp.ui.home.HomeActivity;
import com.zy.gamapp.ui.mine.web.WebActivity;
import com.zy.gamapp.ui.mine.wholookme.VisitorsActivity;
import com.zy.gamapp.utils.TimeFormatUtils;
import com.zy.gamapp.utils.PointReporter;
import com.zy.gamapp.utils.ThreadUtils;
import com.zy.gamapp.utils.LogUtils2;
import com.zy.gamapp.utils.PermissionUtils2;
import com.zy.gamlib.base.BaseApplication;
import com.zy.gamlib.base.constant.AppRuntimeKt;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import me.jessyan.autosize.AutoSize;
import me.jessyan.autosize.internal.CustomAdapt;
import me.jessyan.autosize.utils.AutoSizeUtils;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Lays out against a 375 dp-wide design through CustomAdapt (getSizeInDp, isBaseOnWidth) and
 * receives presenter results through the ConversationView callbacks.
 */
public class NewConversationFragment extends BaseFragment<NewImListDataBinding, ConversationPresenter> implements ConversationsPageView, CustomAdapt {


    private static final String TAG = NewConversationFragment.class.getSimpleName();
    private BackUserChargeDialog backUserChargeDialog;
    private FirstChargeBagDialog firstChargeBagDialog;
    private BasePopupView loadingPopupView;
    private ChatViewModel chatViewModel;
    private boolean hasFamily = false;
    private boolean isFirst = true;
    private boolean isFirstLoadTopMsg = true;
    private boolean isShowFateMeetingAlert = false;
    private boolean isFirstReport = true;
    private final Set<Integer> reportedSet1 = new HashSet<>();
    /**
     * Banner ids already reported as shown; the page callback checks it so each banner is reported
     * at most once per fragment instance.
     */
    private final Set<Integer> reportedSet2 = new HashSet<>();
    private List<BannerBean> appBannerList;
    /**
     * User ids queued for an online-status lookup; ConversationStatusUpdateTask adds to it on a
     * background thread and drains it when the batched load timer fires.
     */
    private Set<String> queryUserIds = new HashSet<>();
    /**
     * Delay given to TimerDispatchHelper both for each per-user offline countdown and for the
     * batched status load, in whatever unit that helper uses.
     */
    private int DELAY_ONLINE_TIME = 300;
    public static NewConversationFragment newInstance() {
        return new NewConversationFragment();
    }

    /**
     * Creates the presenter only once, so a repeated bind does not replace a presenter that
     * already has this view attached.
     */
    @Override
    public void bindPresenter() {
        if (presenter == null) {
            presenter = new ConversationPresenter();
            presenter.onAttach(this);
        }
    }
    private TopMsgAdapter conversationTopMsgAdapter;

    public ArrayMap<String,Object> reportMap=new ArrayMap<>();
    /**
     * Reused payload for banner show events; each report overwrites both keys before posting.
     */
    public ArrayMap<String,Object> reportMap2=new ArrayMap<>();

    /**
     * Every click goes through ThrottledClickListener into onclick, which switches on the view id;
     * rlNotify comes from the included binding rather than from findViewById.
     */
    private void __bindClicks(View view) {
        view.findViewById(R.id.open_btn).setOnClickListener(new ThrottledClickListener(v -> onclick(v)));
        dataBinding.notifyInclude.rlNotify.setOnClickListener(new ThrottledClickListener(v -> onclick(v)));
        view.findViewById(R.id.close_btn).setOnClickListener(new ThrottledClickListener(v -> onclick(v)));
        view.findViewById(R.id.fees_tip_rl).setOnClickListener(new ThrottledClickListener(v -> onclick(v)));
    }

    /**
     * Clears the manager's UI data before the list is set up, so rows from an earlier view are not
     * shown, then wires refresh, taps, long presses and the group join and quit listeners.
     */
    private void initView() {
        ConversationManagerKit.getInstance().clearUiData();
        setupFamily();
        //会话列表页面初始化
        dataBinding.conversationLayout.initDefault(false);
        dataBinding.conversationLayout.onRefreshLoadMoreListener = new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //家族会话异常时重新加载家族信息
                if(ConversationManagerKit.getInstance().familyErrorCase(getMyFamilyConversation())){
                    //重新加载家族信息
                    setupFamily();
                    //清理家族入口
                    ConversationManagerKit.getInstance().clearFamilyEntry();
                }
                // Pull-to-refresh first checks the family conversation for an error state and, if
                // there is one, reloads family state and drops the family entry; only then does
                // the presenter fetch fresh data.
                LogUtils2.log("会话倒计时","拉取接口");
                presenter.refreshData(NewConversationFragment.this);
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more only records an event; no paging is done here.
                PointReporter.INSTANCE.recordEvent("msg_list_more_fetch");
            }
        };
        //点击事件
        dataBinding.conversationLayout.getConversationList().setOnItemClickListener((view, position, conversationInfo) -> {
            //进入家族
            if(conversationInfo.getType() == 5){
                // Type 5 rows are the family square entry: open the family plaza and stop.
                PointReporter.INSTANCE.recordEvent("msg_family_square_click");
                startActivity(new Intent(requireActivity(),FamilyPlazaActivity.class));
                return;
            }

            //点击群聊
            if(conversationInfo.getType() == 7){
                // Type 7 rows open the group square.
                ChatSquareActivity.Companion.enter(requireActivity());
                PointReporter.INSTANCE.recordEvent("msg_groupchat_click");
                return;
            }

            //进入红娘客服
            if(conversationInfo.getType() == 6){
                // Type 6 rows open the matchmaker web page only when the channel equals "238"; on
                // any other channel the tap does nothing.
                String channel = ChannelHelper.getChannel(getContext());
                if(!channel.equals("238")){
                    return;
                }
                WebActivity.launchWithTitle(getContext(), H5Urls.chatWebUrl, "红娘客服");
                return;
            }
            // Fixed ids are checked in order: system, who-saw-me, online and unread each open
            // their own screen, and anything else is treated as a real chat.
            if (ChatConfigProvider.isSystemMessage(conversationInfo.getId())) {
                SystemMessageActivity.startSystemMessage(getContext());
            } else if (ChatConfigProvider.isWhoSeeMessage(conversationInfo.getId())) {
                // The visitors screen and real chats both require checkRealNameOrCertified to
                // pass; if it fails, the tap is dropped.
                if (!TimeFormatUtils.checkRealNameOrCertified(getContext())) {
                    return;
                }
                startActivity(VisitorsActivity.getStartIntent(getContext()));
            } else if (ChatConfigProvider.isOnlineMessage(conversationInfo.getId())) {
                ActivityUtils.startActivity(OnlineNotificationActivity.class);
            } else if (ChatConfigProvider.isUnReadMessage(conversationInfo.getId())) {
                UnreadMessageActivity.startUnreadMessage(getContext());
            }
            else {
                //跳转至聊天
                if (!TimeFormatUtils.checkRealNameOrCertified(getContext())) {
                    return;
                }

                // The avatar defaults to an empty string and comes from the first icon entry only
                // when the list is non-empty and that entry is non-null.
                String headUrl = "";
                if (conversationInfo.getIconUrlList() != null && conversationInfo.getIconUrlList().size() > 0 && conversationInfo.getIconUrlList().get(0) != null)
                    headUrl = String.valueOf(conversationInfo.getIconUrlList().get(0));
                // For group rows the draft is cleared both on the adapter item and in the IM SDK,
                // which keys the conversation as "group_" plus the id. The position is
                // bounds-checked first because the list may have changed since the tap.
                if (conversationInfo.isGroup()) {
                    //判断position是否在列表范围内
                    if(dataBinding.conversationLayout.getConversationList().getAdapter() == null
                            || dataBinding.conversationLayout.getConversationList().getAdapter().getItemCount() <= position){
                      return;
                    }
                    // 进入聊天界面时将草稿清空
                    dataBinding.conversationLayout.getConversationList().getAdapter().getItem(position).setDraft(null);
                    V2TIMManager.getConversationManager().setConversationDraft("group_" + conversationInfo.getId(), "", new V2TIMCallback() {
                        @Override
                        public void onError(int code, String desc) {
                            TUIKitLog.e(TAG, "set draft error : " + code + " " + desc);
                        }

                        @Override
                        public void onSuccess() {
                            TUIKitLog.i(TAG, "set draft success:" + conversationInfo.getId());
                        }
                    });
                }

                // chatType 2 means a group chat and 1 a one-to-one chat; it picks both the event
                // name and the ChatActivity mode.
                int chatType = conversationInfo.isGroup() ? 2 : 1;

                if(chatType == 1){
                    ArrayMap<String, Object> objectArrayMap = new ArrayMap<>();
                    objectArrayMap.put("toUserId",conversationInfo.getId() );
                    PointReporter.INSTANCE.recordEventDup("msg_chat_click",objectArrayMap);
                }else{
                    ArrayMap<String, Object> objectArrayMap = new ArrayMap<>();
                    // Family chat events carry the number that extractTgsNumber takes from the
                    // group id, not the raw id.
                    objectArrayMap.put("familyId",ChatSquareMemoryCache.INSTANCE.extractTgsNumber(conversationInfo.getId()));
                    PointReporter.INSTANCE.recordEventDup("msg_family_chat_click",objectArrayMap);
                }

                ChatActivity.startChat(getActivity(), chatType, conversationInfo.getId(), conversationInfo.getTitle(), headUrl);
                // The tapped row is redrawn after the chat starts; for groups this shows the draft
                // removed above.
                dataBinding.conversationLayout.getConversationList().getAdapter().notifyItemChanged(position);
            }
        });
        // Online, unread and chat-square entries and the row with id "-2024" get no menu; every
        // other row goes to topAndDeleteDialog.
        dataBinding.conversationLayout.getConversationList().setOnItemLongClickListener((view, position, conversationInfo) -> {
            //置顶和删除
            if (ChatConfigProvider.isOnlineMessage(conversationInfo.getId()) || ChatConfigProvider.isUnReadMessage(conversationInfo.getId()) || ChatConfigProvider.isChatSquare(conversationInfo.getId())) {
                return;
            }
            if(conversationInfo.getId().equals("-2024")){
                return;
            }

            topAndDeleteDialog(conversationInfo);
        });

        // 群聊加入/退出监听
        TUIKitImpl.setJoinListener(this, groupId -> {
            // Ids for which isNegativeTgsId holds are ignored entirely.
            if(ChatSquareMemoryCache.INSTANCE.isNegativeTgsId(groupId)){
                return;
            }
            // Joining a family hides the entry: the flag goes off and the joined id becomes the
            // current group. Then the first row flagged as the family entry is removed from the
            // adapter data in place.
            ConversationManagerKit.getInstance().enableFamilyEntry=false;
            LogUtils.e("JoinListener,enableFamilyEntry:false");
            //告诉会话管理者群聊id
            ConversationManagerKit.getInstance().currentGroupId = groupId;
            //拿到入口，从list中去除
            if (dataBinding.conversationLayout.getConversationList().getAdapter() == null ||dataBinding.conversationLayout.getConversationList().getAdapter().getDataSource()==null) {
                return;
            }
            List<ConversationInfo> dataList = dataBinding.conversationLayout.getConversationList().getAdapter().getDataSource();
            // The loop stops after the first match, so removing by index during iteration happens
            // once and no index is skipped.
            for (int i = 0; i < dataList.size(); i++) {
                if(dataList.get(i).isFamilyEntryItem()){
                    dataList.remove(i);
                    dataBinding.conversationLayout.getConversationListAdapter().notifyItemRemoved(i);
                    ConversationManagerKit.getInstance().clearFamilyEntry();
                    break;
                }
            }
        });
        // Leaving the group undoes the join state and deletes the "group_" conversation if it is
        // in the list. Every path ends with a list refresh 300 ms later, including a failed delete
        // and a missing row.
        TUIKitImpl.setQuitListener(this, groupId -> {
            //恢复状态
            ConversationManagerKit.getInstance().enableFamilyEntry = true;
            ConversationManagerKit.getInstance().currentGroupId = "";

            //尝试删除会话
            ConversationInfo conversationInfo = lookupConversationById("group_" + groupId);
            if (conversationInfo != null) {
                ConversationManagerKit.getInstance().deleteMarkConversation(conversationInfo,true, new ConversationManagerKit.DeleteConversationCallBack() {
                    @Override
                    public void success() {
                        handler.postDelayed(()->{
                            dataBinding.conversationLayout.refreshList();
                        },300);
                    }
                    @Override
                    public void fail(int error) {
                        ConversationManagerKit.DeleteConversationCallBack.super.fail(error);
                        handler.postDelayed(()->{
                            dataBinding.conversationLayout.refreshList();
                        },300);
                    }
                });
            }else{
                handler.postDelayed(()->{
                    dataBinding.conversationLayout.refreshList();
                },300);
            }
        });


        ResourceManager.getInstance().reset();
    }

    /**
     * Handles a family that no longer exists (event 119). Family state is rebuilt from local data
     * first, then the group conversation is deleted the same way as on quit, with the list
     * refreshed 300 ms later on success, on failure or when no row matches.
     */
    private void doFamilyNotExist(String groupId) {
        setupFamily();
        ConversationInfo conversationInfo = lookupConversationById("group_" + groupId);
        LogUtils.e("delete  conversationInfo:" + GsonUtils.toJson(conversationInfo));
        if (conversationInfo != null) {
            ConversationManagerKit.getInstance().deleteMarkConversation(conversationInfo, true, new ConversationManagerKit.DeleteConversationCallBack() {
                @Override
                public void success() {
                    handler.postDelayed(() -> {
                        dataBinding.conversationLayout.refreshList();
                    }, 300);
                }
                @Override
                public void fail(int error) {
                    ConversationManagerKit.DeleteConversationCallBack.super.fail(error);
                    handler.postDelayed(() -> {
                        dataBinding.conversationLayout.refreshList();
                    }, 300);
                }
            });
        } else {
            handler.postDelayed(() -> {
                dataBinding.conversationLayout.refreshList();
            }, 300);
        }
    }

    /**
     * Queries for a new match 2000 ms later. The view model is fetched inside the delayed task, so
     * a fragment that was detached in the meantime gets null and nothing runs.
     * isShowFateMeetingAlert is set on any successful response, even one without data, which stops
     * later calls from fateMeetingMatch; the dialog shows only when data is present.
     */
    private void alertFateMeetings() {
        handler.postDelayed(()-> {
            ChatViewModel chatViewModel = getChatViewModel();
            if(null != chatViewModel){
                chatViewModel.queryNewFateMeeting(new ResponseObserver<FateMeeting>(this){
                    @Override
                    public void onSuccessful(GamResponse<FateMeeting> response) {
                        isShowFateMeetingAlert = true;
                        if(null != response.getData()){
                            FateMeetingDialog dialog = new FateMeetingDialog((AppCompatActivity) requireActivity());
                            dialog.setFateMeeting(response.getData());
                            dialog.show();
                        }
                    }
                });
            }
        },2000);
    }

    /**
     * Returns the family group's conversation id, "group_" plus the group id, or an empty string
     * when there is no current family or its group id is empty.
     */
    private String getMyFamilyConversation() {

        FamilyWrap familyWrap = FamilyCache.getFamilyWrap();
        if(familyWrap == null || TextUtils.isEmpty(familyWrap.getFamily().getGroupId())){
            return "";
        }
        return "group_"+familyWrap.getFamily().getGroupId();
    }

    /**
     * Builds the long-press menu. With the new UI enabled, system and who-saw-me rows get only a
     * top or untop item; without it they get no menu. Other rows get top or untop plus delete when
     * SHOW_SORT is 1, and delete alone otherwise. Group rows replace all of this with one
     * do-not-disturb toggle.
     */
    private void topAndDeleteDialog( ConversationInfo conversationInfo) {
        LogUtils.e("点击的是:" + conversationInfo.getTitle() + " ID:" + conversationInfo.getUserId());
        String[] items;
        if(AppConfig2.INSTANCE.isNewUiEnabled() && (ChatConfigProvider.isWhoSeeMessage(conversationInfo.getId())||ChatConfigProvider.isSystemMessage(conversationInfo.getId()))){
            //只显示置顶
            items=new String[]{!conversationInfo.isTop() ? "置顶" : "取消置顶"};
        }else if(ChatConfigProvider.isWhoSeeMessage(conversationInfo.getId())||ChatConfigProvider.isSystemMessage(conversationInfo.getId())){
            return;
        }
        else {
            items=(ConversationInfo.SHOW_SORT== 1) ? new String[]{!conversationInfo.isTop() ? "置顶" : "取消置顶", "删除"} : new String[]{"删除"};
        }
        // The cached do-not-disturb flag is read once, before the popup. It sets the toggle's
        // text, and the handler applies its opposite.
        boolean notDisturb = FamilyCache.isNotDisturb();
        if(conversationInfo.isGroup()){
            if(notDisturb){
                items = new String[]{"关闭免打扰"};
            }else{
                items = new String[]{"开启免打扰"};
            }
        }

        new XPopup.Builder(getContext()).
                maxWidth(AutoSizeUtils.dp2px(getActivity(), 230))
                .navigationBarColor(Color.BLACK)
                .asCenterList("请选择操作", items, (position, text) -> {
                    // Any exception from the chosen action is caught and printed so the popup
                    // callback does not crash.
                    try {
                        if(conversationInfo.isGroup()){
                            doDisturb(!notDisturb,conversationInfo.getId());
                        }else{
                            // In the {top, delete} menu shown when SHOW_SORT is 1, index 0 tops
                            // and index 1 deletes; in the delete-only menu SHOW_SORT is not 1, so
                            // index 0 also falls into the delete branch, whose completion posts
                            // event 144.
                            if (position == 0 && (ConversationInfo.SHOW_SORT == 1 || ChatConfigProvider.isWhoSeeMessage(conversationInfo.getId()) || ChatConfigProvider.isSystemMessage(conversationInfo.getId()))) {
                                presenter.topConversation(getActivity(), conversationInfo);
                            } else if(position ==1 || ConversationInfo.SHOW_SORT != 1 ){
                                ConversationManagerKit.getInstance().deleteMarkConversation(conversationInfo, true,
                                        () -> EventBus.getDefault().post(new MessageEvent(144)));
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }).show();

        //0和1 分别有第一个置顶和删除选项
    }

    /**
     * Sets the group's receive option to 2 when turning do-not-disturb on and to 0 when turning it
     * off. FamilyCache is updated only on success, so after an error the cached flag and the menu
     * text keep the old state.
     */
    private void doDisturb(boolean isOpen,String groupId) {

        int recvOpt = isOpen?2:0;
        V2TIMManager.getMessageManager().
                setGroupReceiveMessageOpt(groupId, recvOpt, new V2TIMCallback() {
                    @Override
                    public void onSuccess() {
                        //设置成功
                        FamilyCache.setNotDisturb(isOpen);
                    }

                    @Override
                    public void onError(int i, String s) {

                    }
                });
    }
    // 查找会话对象
    private ConversationInfo lookupConversationById(String id) {
        // 遍历会话列表
        if (dataBinding.conversationLayout.getConversationList().getAdapter() == null ||dataBinding.conversationLayout.getConversationList().getAdapter().getDataSource()==null) {
            return null;
        }
        // Matches on getConversationId, which carries the type prefix, so callers pass "group_"
        // plus the group id. Returns null when the adapter or its data is missing or when nothing
        // matches.
        List<ConversationInfo> dataList = dataBinding.conversationLayout.getConversationList().getAdapter().getDataSource();
        for (int i = 0; i < dataList.size(); i++) {
            ConversationInfo conversationInfo = dataList.get(i);
            // 如果找到指定 ID 的会话对象
            if (id.equals(conversationInfo.getConversationId())) {
                return conversationInfo;
            }
        }
        return null;
    }

    /**
     * Refreshes family state from local data and then sets two manager fields. enableFamilyEntry
     * is true when the user has no current family (the family feature has no switch of its own);
     * currentGroupId holds the current family's group id or an empty string.
     */
    private void setupFamily() {
        //本地读取是否开启家族相关功能并展示入口
        new ViewModelProvider(this).get(FamilyViewModel.class).initiateLocalFamily();
        if(FamilyCache.getFamilyWrap() == null){
            ConversationManagerKit.getInstance().enableFamilyEntry = true;
        }else {
            ConversationManagerKit.getInstance().enableFamilyEntry = false;
        }
        if(FamilyCache.getFamilyWrap() != null){
            ConversationManagerKit.getInstance().currentGroupId = FamilyCache.getFamilyWrap().getFamily().getGroupId();
        }else {
            ConversationManagerKit.getInstance().currentGroupId = "";
        }
    }

    public void getBackUserFailure() {
        // When the returning-user lookup fails, user info is loaded again through the presenter.
        presenter.loadUserInfo(this);
    }

    @Override
    public float getSizeInDp() {
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // On tablet layouts density is converted against the 375 dp design width before the base
        // class inflates, so the view is built at the adjusted scale.
        if(getActivity() != null){
            if(ThreadUtils.isTabletLayout()) {
                AutoSize.autoConvertDensity(getActivity(), 375, true);
            }
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Reports a banner as shown the first time its page is selected. The pager position can exceed
     * the list size, so it is reduced modulo the size: with 3 banners, position 7 gives index 1. A
     * null or empty list returns early, which also avoids a modulo by zero.
     */
    private final ViewPager2.OnPageChangeCallback pageChangeCallback=new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            if(appBannerList == null || appBannerList.isEmpty() )
                return;
            // 当前实际界面index
            int index = position % appBannerList.size();
            if(index < 0 || index >= appBannerList.size())
                return;
            BannerBean bean = appBannerList.get(index);
            if(!reportedSet2.contains(bean.getId())){
                reportedSet2.add(bean.getId());
                reportMap2.put("activityId",bean.getId());
                reportMap2.put("activityName",bean.getTitle());
                PointReporter.INSTANCE.recordEvent("msg_banner_show", reportMap2);
            }

        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.conversation_fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean openEventBus() {
        return true;
    }

    /**
     * Dispatches bus events by type on the main thread. Types 2, 15, 20 and 31 show the list; 13
     * and 14 show the empty view with different text and actions; the remaining types filter,
     * scroll, delete or track online state. Types not listed are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if (event.getType() == 2) {
            LogUtils.e(TAG + "新消息来了隐藏==============");
            dataBinding.noChatView.setVisibility(View.GONE);
            dataBinding.conversationLayout.setVisibility(View.VISIBLE);
        }
        else if (event.getType() == 15) {
            LogUtils.e(TAG + "拉取消息成功==============");
            dataBinding.noChatView.setVisibility(View.GONE);
            dataBinding.conversationLayout.setVisibility(View.VISIBLE);
        }
        else if (event.getType() == 14) {
            LogUtils.e(TAG + "会话列表拉取失败==============");
            dataBinding.noChatView.setVisibility(View.VISIBLE);
            dataBinding.conversationLayout.setVisibility(View.GONE);
            dataBinding.tvTip.setText("点击刷新消息");
            // After a failed fetch the empty view becomes a retry button that shows the list again
            // and refreshes it.
            dataBinding.noChatView.setOnClickListener(view -> {
                dataBinding.noChatView.setVisibility(View.GONE);
                dataBinding.conversationLayout.setVisibility(View.VISIBLE);
                dataBinding.conversationLayout.refreshList();
            });
            //拉消息重新登录
            if(event.getIntValue() == 6014){
                // For code 6014 the app logs in again with the stored id and signature. On success
                // the call listener is set up again when calls are supported and the list is
                // refreshed; a failed login is only logged.
                TUIKit.login(UserInfo.getInstance().getUserId(), UserInfo.getInstance().getUserSig(), new IUIKitCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        if(TUIKitConfigs.getConfigs().getGeneralConfig().isSupportAVCall()) {
                            AVCallManager.getInstance().setTRTCAVCallListener(App.callListener).init(App.getContext());
                            LogUtils.e(TAG + "拉消息重新登录成功========通话成功");
                        }
                        dataBinding.conversationLayout.refreshList();
                    }
                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        LogUtils.e(TAG+"拉消息重新登录失败========"+errCode+errMsg);
                    }
                });
            }
        }
        else if (event.getType() == 13) {
            LogUtils.e(TAG + "无消息==============");
            dataBinding.noChatView.setVisibility(View.VISIBLE);
            dataBinding.conversationLayout.setVisibility(View.GONE);
            dataBinding.tvTip.setText("暂无消息，前往首页搭讪让你心动的TA吧");
            // The home button posts SELECT_HOME instead of starting a screen itself.
            dataBinding.btnHome.setOnClickListener(view -> {
                //跳转至首页
                EventBus.getDefault().post(new MessageEvent(MessageEvent.SELECT_HOME));
            });
        } else
        //重新拉取消息
        if (event.getType() == 20) {
            LogUtils.e(TAG+"重新拉取消息==============");
            dataBinding.noChatView.setVisibility(View.GONE);
            dataBinding.conversationLayout.setVisibility(View.VISIBLE);
            dataBinding.conversationLayout.refreshList();
        } else if (event.getType() == 31) {
            LogUtils.e(TAG+"修改备注后重新拉取消息==============");
            dataBinding.noChatView.setVisibility(View.GONE);
            dataBinding.conversationLayout.setVisibility(View.VISIBLE);
            dataBinding.conversationLayout.refreshList();
        } else if (event.getType() == 38) {
            // Debounce: each event cancels the pending runnable and posts it again, so a burst
            // within 500 ms deletes only once. It uses the id from the last event, which
            // DeleteConversationRunnable reads when it runs.
            deleteConversationId=event.getStringValue();
            ThreadUtils.getMainHandler().removeCallbacks(conversationRunnable);
            ThreadUtils.getMainHandler().postDelayed(conversationRunnable, 500);
        } else if (event.getType() == 119) {
            LogUtils.e(TAG+"家族不存在");
            doFamilyNotExist(event.getStringValue());
        }else if(event.getType() == 45){
            PointReporter.INSTANCE.recordEvent("sys_msg_read_all_click");
            // The total unread count is checked first: zero or less only shows a toast, and an
            // error from this query gives no feedback.
            V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
                @Override
                public void onSuccess(Long unreadNum) {
                    if(unreadNum <= 0){
                        ToastUtil.toastShortMessage("暂无可处理的消息");
                        return;
                    }
                    // The loading popup is hidden on both error and success; on success event 88
                    // is posted and the manager recomputes its marked unread count.
                    showLoading("清理中");
                    //标记所有会话的消息已读
                    C2CChatManagerKit.getInstance().markAllMessageAsRead("",0,0,new V2TIMCallback() {
                        @Override
                        public void onError(int code, String desc) {
                            //隐藏Loading动画
                            LogUtils.e( "ConversationHelper会话清理== error:" + code + ", desc:" + desc);
                            ToastUtil.toastShortMessage("已读失败");
                            hideLoading();
                        }

                        @Override
                        public void onSuccess() {
                            //隐藏Loading动画
                            LogUtils.e("ConversationHelper会话清理== success");
                            hideLoading();
                            EventBus.getDefault().post(new MessageEvent(88));
                            ConversationManagerKit.getInstance().updateMarkUnreadMessageCount();
                            ToastUtil.toastShortMessage("已读成功");
                        }
                    });
                }
                @Override
                public void onError(int code, String desc) {
                }
            });
        }else if( event.getType() == 87){
            // Schedules a named timer whose callback ignores any key but its own. It empties the
            // adapter data and the manager's shown list before refreshing; if that throws, the
            // stored auto-clear time for this user is reset to 0.
            TimerDispatchHelper.getInstance().addTimer("MESSAGE_AUTO_CLEAR",1, key -> {
                if (!key.equals("MESSAGE_AUTO_CLEAR")) {
                    return;
                }
                LogUtils.e("ConversationHelper==", "同步完成--会话刷新");
                try {
                    dataBinding.conversationLayout.getConversationList().getAdapter().getDataSource().clear();
                    dataBinding.conversationLayout.getConversationList().getAdapter().notifyDataSetChanged();
                    ConversationManagerKit.getInstance().getUiShowConversationList().clear();
                    dataBinding.conversationLayout.refreshList();
                } catch (Exception e) {
                    LogUtils.e("ConversationHelper==", "删除异常");
                    SPUtils.getInstance(UserInfo.getInstance().getUserId()).put("sp_delete_conversation_time", 0);
                }
            });
        }else if(event.getType() == 90){
            // Types 90 and 173 both apply filter or sort type intValue. Type 90 counts as a user
            // click and may show a toast; 173 applies it silently.
            showConversationType(event.getIntValue(),true);
        } else if(event.getType() == 173){
            showConversationType(event.getIntValue(),false);
        } else if(event.getType() == 91){
            dataBinding.conversationLayout.scrollToUnreadMessagePos();
        }else if(event.getType() == 126){
            // Type 126 removes one row by conversation id from the adapter and the manager's shown
            // list; nothing here deletes it in the IM SDK.
            deleteOnlyConversationReverseRecord(event.getStringValue());
        }
        else if(event.getType() == 93){
            // Type 93 shows the tip bar. Tapping the bar posts event 92, switches back to type 1
            // with a toast and hides the bar; type 172 does the same switch without a toast.
            dataBinding.clMsgTip.setOnClickListener(view -> {
                EventBus.getDefault().post(new MessageEvent(92));
                showConversationType(1,true);
                dataBinding.clMsgTip.setVisibility(View.GONE);
            });
            dataBinding.clMsgTip.setVisibility(View.VISIBLE);
        }
        else if (event.getType() == 145){
            presenter.refreshMoney(this);
        }else if(event.getType() == 172){
            showConversationType(1,false);
            dataBinding.clMsgTip.setVisibility(View.GONE);
        }

        // 在线状态变化监听
        else if (event.getType() == 183){
            // Type 183 starts a per-user countdown keyed "update_conversation_item_status#" plus
            // the id, with DELAY_ONLINE_TIME; when it fires, the row is marked offline. Empty ids
            // are ignored.
            String userId = event.getStringValue();
            if(StringUtils.isEmpty(userId)){
                return;
            }
            LogUtils2.log("会话倒计时","开始:"+ userId);
            TimerDispatchHelper.getInstance().addTimer("update_conversation_item_status#"+userId,DELAY_ONLINE_TIME,
                    key -> {
                        if (!key.equals("update_conversation_item_status#" + userId)) {
                            return;
                        }
                        LogUtils2.log("会话倒计时", "结束:" + userId);
                        updateItem(userId, false);
                    });
        }else if (event.getType() == 184){
            //关闭倒计时
            String userId = event.getStringValue();
            if(StringUtils.isEmpty(userId)){
                return;
            }
            LogUtils2.log("会话倒计时","移除:"+ userId);
            // Type 184 cancels that countdown, so the row keeps its current status.
            TimerDispatchHelper.getInstance().removeTimer("update_conversation_item_status#"+userId);
        }else if (event.getType() == 191){
            LogUtils2.log("会话倒计时","查询后台接口");
            presenter.refreshData(this);
        }else if(event.getType() == 192){
            // Type 192 applies the online flag from a chat detail response to the matching row.
            // The presenter returns the row index, and -1 skips the redraw.
            ChatDetailResponse chatDetailResponse = (ChatDetailResponse) event.getObjValue();
            if(chatDetailResponse == null || chatDetailResponse.getToUserUB() == null )
                return;
            int position = presenter.updateOnlineStatus(""+chatDetailResponse.getToUserUB().getUserId(),chatDetailResponse.isOnline(),dataBinding.conversationLayout.getConversationListAdapter().getDataSource());
            if(position == -1)
                return;
            dataBinding.conversationLayout.getConversationListAdapter().notifyItemChanged(position);
        }

    }
    /**
     * Last conversation id from event 38; DeleteConversationRunnable reads it through
     * getDeleteConversationId.
     */
    private String deleteConversationId;

    /**
     * Removes the first row whose conversation id matches, from both the adapter and the manager's
     * shown list. A missing adapter or data source returns early, and any exception is swallowed.
     */
    private void deleteOnlyConversationReverseRecord(String deleteConversationId) {
        if (dataBinding.conversationLayout.getConversationList().getAdapter() == null || dataBinding.conversationLayout.getConversationList().getAdapter().getDataSource() == null) {
            return;
        }
        try {
            List<ConversationInfo> data = dataBinding.conversationLayout.getConversationList().getAdapter().getDataSource();
            for (int i = 0; i < data.size(); i++) {
                ConversationInfo param = data.get(i);
                if (deleteConversationId.equals(param.getConversationId())) {
                    dataBinding.conversationLayout.getConversationList().getAdapter().removeItem(i);
                    ConversationManagerKit.getInstance().getUiShowConversationList().remove(param);
                    break;
                }
            }
        } catch (Exception ignore) {

        }
    }



    /**
     * A single runnable instance, so removeCallbacks in the event handler and in onDestroyView can
     * cancel a pending run.
     */
    private Runnable conversationRunnable = new DeleteConversationRunnable(this);


    public void showLoading(String message) {
        // The popup is stored so hideLoading can dismiss it; a second call replaces the reference
        // without dismissing the first popup.
        loadingPopupView = new XPopup.Builder(getContext()).
                isDarkTheme(true).
                asLoading(message, LoadingPopupView.Style.ProgressBar).show();
    }

    @Override
    public void hideLoading() {
        if (loadingPopupView != null) {
            loadingPopupView.dismiss();
        }
    }

    @Override
    public void finishTaskSuccess(String url) {
        // After a task reward is claimed, user info is reloaded before the toast.
        presenter.loadUserInfo(this);
        ToastUtil.toastShortMessage("领取成功");
    }

    /**
     * Lazily creates the view model scoped to this fragment. It returns null while the fragment is
     * detached or not added, so callers must check.
     */
    private ChatViewModel getChatViewModel() {
        if (chatViewModel == null) {
            //先检查下状态
            if(isDetached()||!isAdded()){
                return null;
            }
            chatViewModel = new ViewModelProvider(this).get(ChatViewModel.class);
        }
        return chatViewModel;
    }
    /**
     * Applies a filter or sort type to the manager's shown list. A non-empty result is sorted and
     * pushed to the adapter, with a per-type toast only when isClick is true; type 1 shows its
     * toast only while HomeActivity is on top with tab 2 last clicked. A null result changes only
     * the tip bar and unread count.
     */
    private void showConversationType(int type,boolean isClick){
        //设置ui数据等
         List<ConversationInfo> uiConversationInfoList = ConversationManagerKit.getInstance().getUiShowConversationList();
         ConversationListAdapter listAdapter = dataBinding.conversationLayout.getConversationListAdapter();
         List<ConversationInfo> list =  ConversationManagerKit.getInstance().getFilterList(type, uiConversationInfoList);
         if(list != null && list.size() > 0){
             Collections.sort(list);
             listAdapter.onDataSourceChanged(list);
             listAdapter.notifyDataSetChanged();
             if(type == 1 && ActivityUtils.getTopActivity() instanceof HomeActivity && HomeActivity.lastClickedTab ==2 && isClick){
                 ToastUtil.toastShortMessage("消息已按时间排序");
             }else if(type == 2 &&isClick){
                 ToastUtil.toastShortMessage("消息已按亲密度排序");
             }else if(type == 3 &&isClick){
                 ToastUtil.toastShortMessage("已筛选出待我回复的好友消息");
             }else if(type == 4 &&isClick){
                 ToastUtil.toastShortMessage("已筛选出待我回复消息");
             }else if(type == 5&&isClick){
                 ToastUtil.toastShortMessage("已优先展示当前在线用户");
             }else if(type == 6&&isClick){
                 ToastUtil.toastShortMessage("已筛选出待密友回复的消息");
             }
         }else if(list != null && type != 1){
             //筛选结果为空，改成按时间排序同时进行提示
             ConversationInfo.SHOW_SORT = 1;
             ConversationManagerKit.getInstance().setSortBy(1);
             ToastUtil.toastShortMessage("无筛选结果,已按时间排序");
             EventBus.getDefault().post(new MessageEvent(92));
             // The must-show rows are appended to the shared shown list itself, not to a copy,
             // before it is sorted and shown.
             uiConversationInfoList.addAll(ConversationManagerKit.getInstance().getMustShowConversationList());
             Collections.sort(uiConversationInfoList);
             listAdapter.onDataSourceChanged(uiConversationInfoList);
             listAdapter.notifyDataSetChanged();
             dataBinding.clMsgTip.setVisibility(View.GONE);
         }
         // Types 1 and 4 always hide the tip bar, whatever the result.
         if(type == 1 || type ==4){
             dataBinding.clMsgTip.setVisibility(View.GONE);
         }
        //更新未读消息数
        ConversationManagerKit.getInstance().updateUnreadMsgCount();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Tears down everything that could touch the binding later: the manager's conversation
        // state, the pending delete runnable, every per-user status timer by prefix and the
        // batched status load timer.
        ConversationManagerKit.getInstance().destroyConversation();
        //删除runable
        ThreadUtils.getMainHandler().removeCallbacks(conversationRunnable);
        // 清理位于当前类的触发
        TimerDispatchHelper.getInstance().removeTimerPrefix("update_conversation_item_status");
        TimerDispatchHelper.getInstance().removeTimer("load_conversation_item_status");
    }

    @Override
    public void onFragmentResume() {
        // Banners and recharge info are reloaded on every resume. The first resume also schedules
        // a check 2000 ms later for a type 5 family row; finding one sets hasFamily and reports
        // the show event, and later resumes report it again right away. The binding null check
        // covers a view destroyed during the delay.
        super.onFragmentResume();
        presenter.loadAppBanners(this);
        presenter.loadRechargeInfo(this);
        if(isFirst){
            isFirst = false;
            ThreadUtils.getMainHandler().postDelayed(()->{
                //检查是否有家族的版块
                NewImListDataBinding viewBinding = NewConversationFragment.this.dataBinding;
                if(viewBinding == null){
                    return;
                }
                List<ConversationInfo> list = viewBinding.conversationLayout.getConversationListAdapter().getDataSource();
                //检查前10个
                int nums = Math.min(list.size(), 10);
                for (int i = 0; i < nums; i++) {
                    if(list.get(i).getType() == 5){
                        hasFamily = true;
                        PointReporter.INSTANCE.recordEventDup("msg_family_square_show");
                        return;
                    }
                }
            },2000);
        }
        if(hasFamily){
            PointReporter.INSTANCE.recordEventDup("msg_family_square_show");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 上次关闭通知提醒的时间
        long lastTime = SPUtils.getInstance().getLong("sp_close_notify_time",0L);
        // 已开启通知，或者今天关闭过提醒，则不显示
        if ( NotificationUtils.areNotificationsEnabled() || TimeUtils.isToday(lastTime)) {
            dataBinding.notifyInclude.rlNotify.setVisibility(View.GONE);
        } else {
            dataBinding.notifyInclude.rlNotify.setVisibility(View.VISIBLE);
        }

        // Reset on every resume so top messages count as a first load again.
        isFirstLoadTopMsg=true;

        PointReporter.INSTANCE.recordEventDup("msg_list_page");
        fateMeetingMatch();
    }

    /**
     * Decides whether to show the match prompt. It runs only when isMan is true and this fragment
     * has not shown a prompt yet. New users need more than 1 app open; other users need at least 2
     * minutes (120000 ms) on the elapsed-realtime clock since app start, so 90000 ms returns and
     * 150000 ms goes on.
     */
    private void fateMeetingMatch() {
        if(!UserInfo.getInstance().isMan()){
            return;
        }

        // 已经弹过提醒则直接返回
        if (isShowFateMeetingAlert) {
            return;
        }


        // 新用户启动app的次数大于1才弹窗
        if (AppRuntimeKt.getCurrentUserExt().getNewUser()) {
            if(AppRuntimeKt.getCurrentUserExt().getOpenAppTimes() > 1)
                alertFateMeetings();
            return;
        }

        // 如果当前距离app启动的时间少于两分钟，则不弹窗
        long currentTime = SystemClock.elapsedRealtime();
        long appStartTime = BaseApplication.getAppStartElapsedRealtime();
        long timeSinceAppStarted = currentTime - appStartTime;
        if (timeSinceAppStarted < 2 * 60 * 1000) {
            return;
        }

        alertFateMeetings();
    }



    @Override
    public void refreshListItem(List<String> onlineUsers) {
        // Online user ids from the presenter go to the delayed background status update.
        updateItem(onlineUsers);
    }

    @Override
    public void getConversationBannerList(BannerResponse model){
    }

    @Override
    public void refreshFeesUI(String jsonData) {
        // Reads callSetting and shows a tip for each call type set to auto-reject. Missing keys
        // default to true, so a payload without callSetting shows the tip for both voice and
        // video; only two false values hide it.
        JSONObject callSetting = JsonUtils.getJSONObject(jsonData, "callSetting", new JSONObject());
        boolean autoRejectVideoCall = JsonUtils.getBoolean(callSetting, "autoRejectVideoCall", true);
        boolean autoRejectVoiceCall = JsonUtils.getBoolean(callSetting, "autoRejectVoiceCall", true);
        if (autoRejectVideoCall && autoRejectVoiceCall) {
            dataBinding.feesTipTv.setText("语音、视频通话已关闭，无法收到通话");
            dataBinding.feesTipRl.setVisibility(View.VISIBLE);
        } else if (autoRejectVideoCall) {
            dataBinding.feesTipTv.setText("视频通话已关闭，无法收到视频通话");
            dataBinding.feesTipRl.setVisibility(View.VISIBLE);
        } else if (autoRejectVoiceCall) {
            dataBinding.feesTipTv.setText("语音通话已关闭，无法收到语音通话");
            dataBinding.feesTipRl.setVisibility(View.VISIBLE);
        } else {
            // 两者都为false的情况
            dataBinding.feesTipRl.setVisibility(View.GONE);
        }
    }

    @Override
    public void onViewCreated(View contentView, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);
        // 绑定点击事件
        __bindClicks(contentView);
        initView();
        presenter.initData(this);
        ChannelHelper.getInstance().onLoginCancel(getContext(), YouMengtEventProvider.CONVERSATION_TAB,"","","show");
    }

     public void onclick(View view) {
        // The open button and the banner itself request permissions; close stores the current time
        // and hides the banner; the fees tip opens the toll settings page with app parameters
        // added.
        if (view.getId() == R.id.open_btn || view.getId() == R.id.rl_notify) {
            PermissionUtils2.requestNotificationPermission();
        }else if (view.getId() == R.id.close_btn){
            SPUtils.getInstance().put("sp_close_notify_time", System.currentTimeMillis());
            dataBinding.notifyInclude.rlNotify.setVisibility(View.GONE);
        }else if (view.getId() == R.id.fees_tip_rl){
            WebActivity.launchWithTitle(getContext(), H5Urls.withCommonParams(H5Urls.tollSettingUrl),"");
        }


    }
    private void updateItem(List<String> onlineUsers) {
        // Null or empty lists are ignored; otherwise ConversationStatusUpdateTask runs in the
        // background after 1500 ms.
        if(onlineUsers == null || onlineUsers.isEmpty()){
            return;
        }
        //执行异步操作
        ThreadUtils.executeDelayed(new ConversationStatusUpdateTask(this,onlineUsers),1500, TimeUnit.MILLISECONDS);
    }


    /**
     * Updates the first row whose user id equals userId; ids that contain "-" never match. With
     * isAdd false the row is set offline (status 2, logout time 0); with true it is only redrawn.
     */
    private void updateItem(String userId, boolean isAdd) {
        List<ConversationInfo> data =  dataBinding.conversationLayout.getConversationListAdapter().getDataSource();
        for (int i = 0; i < data.size(); i++) {
            ConversationInfo conversationInfo = data.get(i);
            //刷新会话状态
            if(userId.contains("-")|| !conversationInfo.getUserId().equals(userId)){
                continue;
            }
            if(!isAdd){
                conversationInfo.setLogoutTime(0);
                conversationInfo.setStatusType(2);
            }
            dataBinding.conversationLayout.getConversationListAdapter().notifyItemChanged(i);
            break;
        }
    }

    @Override
    public void showBackUserDialog(RechargeResponse rechargeResponse) {
        // Shows at most one dialog of each kind. Config type 5 opens the returning-user bag and
        // type 6 the first-charge bag, each skipped while its earlier instance is still showing. A
        // null response or gift bag returns early, and other types show nothing.
        if (rechargeResponse == null||rechargeResponse.getGiftBag() == null) {
            return;
        }
        if (rechargeResponse.getRechargeConfig().getType() == 5) {
            //回归礼包
            if (backUserChargeDialog != null && backUserChargeDialog.isShow()) {
                return;
            }
            backUserChargeDialog = new BackUserChargeDialog(getContext());
            backUserChargeDialog.setRechargeResponse(rechargeResponse);
            new XPopup.Builder(getContext())
                    .navigationBarColor(Color.BLACK)
                    .asCustom(backUserChargeDialog)
                    .show();
        }
        else if (rechargeResponse.getRechargeConfig().getType() == 6 ) {
           //首充礼包
            if (firstChargeBagDialog != null && firstChargeBagDialog.isShow()) {
                return;
            }
            firstChargeBagDialog = new FirstChargeBagDialog(getContext());
            firstChargeBagDialog.setRechargeResponse(rechargeResponse);
            new XPopup.Builder(getContext())
                    .navigationBarColor(Color.BLACK)
                    .asCustom(firstChargeBagDialog)
                    .show();
        }
    }

    /**
     * Package-private accessors let DeleteConversationRunnable and ConversationStatusUpdateTask
     * reach fragment state without widening the private fields.
     */
    String getDeleteConversationId() {
        return deleteConversationId;
    }

    Set<String> getQueryUserIds() {
        return queryUserIds;
    }

    int getDelayOnlineTime() {
        return DELAY_ONLINE_TIME;
    }

    /**
     * Lets the status task reuse the private single-row update.
     */
    void updateItemWithFlag(String userId, boolean isAdd) {
        updateItem(userId, isAdd);
    }


}
