package com.zy.gamapp.ui.chat.chat;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import androidx.lifecycle.ViewModelProvider;

import cache.FamilyManager;
import app.callback.CallbackUtils;
import app.callback.TaskCallback;
import effect.EffectTask;
import app.storage.DatabasePreferences;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.lxj.xpopup.XPopup;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.ui.common.LiveConstants;
import com.tencent.qcloud.tim.uikit.config.CallConfig;
import com.tencent.qcloud.tim.uikit.eventbus.MessageEvent;
import com.tencent.qcloud.tim.uikit.modules.bean.BottomTaskResponse;
import com.tencent.qcloud.tim.uikit.modules.bean.CloudCustomDataBean;
import com.tencent.qcloud.tim.uikit.modules.bean.MomentData;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.OnSendMessageListener;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.IPermissionsCallBack;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftPlayView;
import com.tencent.qcloud.tim.uikit.modules.message.AirdropRecord;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.ext.KtxBridgeKt;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.tencent.qcloud.tuicore.effect.EntranceEffect;
import com.tencent.qcloud.tuicore.effect.EntranceEffectViewAnim;
import com.zy.gamapp.base.BaseActivity;
import com.zy.gamapp.base.BaseChatFragment;
import com.zy.gamapp.databinding.FragmentEffectTaskBinding;
import com.zy.gamapp.dialogs.AirdropDialog;
import com.zy.gamapp.dialogs.FamilyCpInviteDialog;
import com.zy.gamapp.dialogs.RemarkNameDialog;
import com.zy.gamapp.family.FamilyMemberListItem;
import com.zy.gamapp.family.FamilyViewModel;
import com.zy.gamapp.family.FamilyWrap;
import com.zy.gamapp.helper.Subscribe;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.model.responseBean.CpInviteDetailsResponse;
import com.zy.gamapp.redpackage.MultipleSelectMemberActivity;
import com.zy.gamapp.redpackage.RedPacketViewModel;
import com.zy.gamapp.ui.dynamic.DynamicDetailActivity;
import com.zy.gamapp.ui.dynamic.dynamic.DynamicVideoDetailsActivity;
import com.zy.gamapp.ui.mine.web.TranslucentWebActivity;
import com.zy.gamapp.utils.PermissionUtils2;
import com.zy.gamlib.base.BaseApplication;
import com.zy.gamlib.base.task.TaskPriority;
import com.zy.gamlib.base.utils.CollectionUtils;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChatFragment extends BaseChatFragment {

    /**
     * The free bag stays hidden until this state becomes NONE.
     */
    public ChatQuickMessageState quickMessageState = ChatQuickMessageState.PENDING;

    public V2TIMAdvancedMsgListener advancedMsgListener;

    public AirdropDialog airdropDialog;

    public ArrayList<Integer> giftIdList = new ArrayList<>();

    public boolean isRecording;

    public View rootView;

    public int pageIndex;

    public RedPacketViewModel redPacketViewModel;

    public ArrayList<FamilyMemberListItem> familyMembers = new ArrayList<>();

    public FamilyWrap family;

    public ChatLayout chatLayout;

    public void openMemberSelector(int requestCode, int scene) {
        // The selector is only for group chats whose family has been loaded.
        if (!chatInfo.isGroup()) {
            return;
        }
        if (family == null) {
            return;
        }
        LogUtils.e("family.getId():" + family.getFamily().getId());
        Intent intent = new Intent(requireContext(), MultipleSelectMemberActivity.class);
        intent.putExtra("extraCommon", family.getFamily().getId());
        intent.putExtra("extraCommon1", CBBbCcb());
        intent.putExtra("scene", scene);
        // Request code 129 opens the selector with no members preselected. Every other code passes
        // the current member list.
        if (requestCode == 129) {
            intent.putExtra("list", new ArrayList<FamilyMemberListItem>());
        } else {
            intent.putExtra("list", familyMembers);
        }
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void showCpInvite(CpInviteDetailsResponse response) {
        // The translucent web page is closed first so the invite dialog is not left behind it.
        ActivityUtils.finishActivity(TranslucentWebActivity.class);

        FamilyCpInviteDialog familyCpInviteDialog = new FamilyCpInviteDialog(getContext());
        familyCpInviteDialog.setInviteData(response);
        // onSuccess sends action 3 with the dialog's string, and cancel sends action 2 with the
        // relation record id.
        familyCpInviteDialog.setClickCallBack(new TaskCallback<String>() {
            @Override
            public void onSuccess(String s) {
                ((ChatPresenter) presenter).sendCpInviteAction(ChatFragment.this, 3, s);
            }

            @Override
            public void onError() {
                CallbackUtils.onError(this);
            }

            @Override
            public void cancel() {
                ((ChatPresenter) presenter).sendCpInviteAction(ChatFragment.this, 2, response.getRelationRecord().getId());
            }
        });
        new XPopup.Builder(getContext()).CBBbBBb(Color.BLACK).asCustom(familyCpInviteDialog).show();
    }

    public final void requestRecordPermission(IPermissionsCallBack iPermissionsCallBack) {
        // 动画播放中不能进行语音录制
        if (giftPlayView.getSvgePlayer().isAnimating()) {
            return;
        }

        // The call, live and voice-chat checks come before the isRecording flag is set, so a
        // refusal here does not block later attempts.
        if (CallConfig.isSmallCalling || CallConfig.isCalling) {
            DialogHelper.getInstance().showToastShortDialog(getContext(), "您正在通话中，请稍后再尝试");
            return;
        }
        if (LiveConstants.isInLive) {
            DialogHelper.getInstance().showToastShortDialog(getContext(), "正在观看直播中，请稍后再尝试");
            return;
        }
        if (BaseApplication.Companion.getInstance().isInVoiceChat()) {
            ToastUtil.toastShortMessage("语音聊天中，无法使用此功能~");
            return;
        }

        if (isRecording) {
            return;
        }
        // The flag is set before asking, so repeated taps cannot start a second permission
        // request. It is cleared on success, on the explain result, or when the settings dialog
        // closes.
        isRecording = true;

        // The explanation dialog is shown before the system permission prompt.
        DialogHelper.getInstance().showPermissionDesDialog(getContext(), "麦克风权限说明", "需要开启麦克风权限，以保证您能正常的录制和发送语音。", PermissionUtils2.AUDIO_PERMISSIONS);

        PermissionUtils2.request(getActivity(),
                new PermissionUtils2.PermissionCallback() {
                    @Override
                    public void onRequestSuccess() {
                        iPermissionsCallBack.success();
                        isRecording = false;
                    }

                    @Override
                    public void onRequestFail() {
                    }

                    @Override
                    public void onForwardToSettings(List<String> deniedPermissions) {
                        // The flag stays set while the user is sent to settings, and it is cleared
                        // only when that dialog is dismissed.
                        isRecording = true;
                        // Each denied RECORD_AUDIO adds a name to the list. The names are trimmed
                        // and joined with "、", so two matches give "麦克风、麦克风".
                        String message = " ";
                        for (String permission : deniedPermissions) {
                            if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                                message += "麦克风 ";
                            }
                        }
                        message = message.trim();
                        if (message.contains(" ")) {
                            message = message.replaceAll(" ", "、");
                        }

                        DialogHelper.getInstance().showPermissionDialog(getContext(), message, () -> {
                            isRecording = false;
                        });

                    }

                    @Override
                    public void onExplainResult(List<String> grantedPermissions) {
                        isRecording = false;
                    }
                }
                , PermissionUtils2.AUDIO_PERMISSIONS);

    }


    /**
     * Handed to the presenter in bindPresenter, so sent messages reach handleSentMessage.
     */
    public OnSendMessageListener sendMessageListener = info -> handleSentMessage(info);

    public FragmentEffectTaskBinding effectTaskBinding;

    /**
     * Shows the entrance effect of a member who entered the current family.
     */
    public final void handleFamilyEnterEvent(MessageEvent messageEvent) {
        if (!canShowEffects()) {
            return;
        }
        // Null or empty events are ignored. The effect binding is created lazily on the first real
        // event.
        if (null != messageEvent && !TextUtils.isEmpty(messageEvent.getStringValue())) {
            if (null == effectTaskBinding) {
                initEffectTaskBinding();
            }
            String stringValue = messageEvent.getStringValue();
            try {

                JSONObject jsonObject = new JSONObject(stringValue);

                int familyId = jsonObject.optInt("familyId");
                // Enter events for other families are ignored. A missing familyId reads as 0.
                if (familyId != this.familyId) {
                    return;
                }
                int cardLevel = jsonObject.optInt("cardLevel");
                String nickName = jsonObject.optString("nickName");
                String headImg = jsonObject.optString("headImg");
                int richLevel = jsonObject.optInt("richLevel");

                JSONObject jsonObjectNickNameColor = null;
                JSONArray decorateResources = jsonObject.optJSONArray("decorateResources");
                String nickNameColor = null;
                if (decorateResources != null) {
                    for (int i = 0; i < decorateResources.length(); i++) {
                        JSONObject item = decorateResources.getJSONObject(i);
                        // getInt throws when an item has no "type", and getString below throws
                        // when the type 5 item has no "url". Either one drops the whole effect
                        // through the JSONException handler.
                        int type = item.getInt("type");
                        if (type == 5) {
                            nickNameColor = item.optString("fontColor");
                            jsonObjectNickNameColor = item;
                            break;
                        }
                    }
                }

                // Without a type 5 decoration, the effect is shown only for richLevel 10 or more
                // or cardLevel 3 or more. Even then, the empty-url check further down returns when
                // no type 5 url exists.
                if (null == jsonObjectNickNameColor && richLevel < 10 && cardLevel < 3) {
                    return;
                }

                String entranceAnimationUrl = "";
                JSONObject joEntranceAnimation = null;
                if (decorateResources != null) {
                    joEntranceAnimation = KtxBridgeKt.findTypeJO(decorateResources, 2);
                }
                if (joEntranceAnimation != null) {
                    entranceAnimationUrl = joEntranceAnimation.optString("url");
                }

                String firstItemVggUrl = "";
                if (jsonObjectNickNameColor != null) {
                    firstItemVggUrl = jsonObjectNickNameColor.getString("url");
                }

                if (TextUtils.isEmpty(nickNameColor)) {
                    nickNameColor = "#FFEBA0";
                }
                // Names longer than 6 characters keep 5 of them plus "...", so "abcdefg" becomes
                // "abcde...". Names of exactly 6 are kept whole.
                if (nickName.length() > 6) {
                    nickName = nickName.substring(0, 5) + "...";
                }

                EffectTask helper;
                // An svga url plays in the bottom banner, which is made visible first. Any other
                // url uses the animated entrance view together with the type 2 animation url.
                if (firstItemVggUrl.endsWith("svga")) {
                    effectTaskBinding.ffBottom.setVisibility(View.VISIBLE);
                    helper = new EntranceEffect(firstItemVggUrl, effectTaskBinding.svgaBanner,
                            nickName, headImg, 20, " 进入了家族", nickNameColor,
                            null);
                } else {
                    // A non-svga entrance needs the type 5 url, so an event without that
                    // decoration ends here with nothing shown.
                    if (TextUtils.isEmpty(firstItemVggUrl)) {
                        return;
                    }
                    // Color.parseColor throws IllegalArgumentException for a malformed fontColor,
                    // and the JSONException handler does not catch it.
                    SpannableStringBuilder nicknamePart = SpanUtils.with(null).append(nickName)
                            .setForegroundColor(Color.parseColor(nickNameColor))
                            .append(" 进入家族").create();
                    helper = new EntranceEffectViewAnim(this,
                            effectTaskBinding.entranceEffectInclude, headImg, nicknamePart
                            , cardLevel, firstItemVggUrl
                            , entranceAnimationUrl
                    );
                }

                // Card level 8 gets HIGH priority, 7 gets DEFAULT, and every other level gets LOW.
                if (cardLevel == 8) {
                    helper.setPriority(TaskPriority.HIGH);
                } else if (cardLevel == 7) {
                    helper.setPriority(TaskPriority.DEFAULT);
                } else {
                    helper.setPriority(TaskPriority.LOW);
                }
                getEffectTaskHelper().addTask(true, helper);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void showAirdropRecords(ArrayList<AirdropRecord> airdropRecords) {
        // An empty record list leaves the dialog's current records in place.
        if (airdropDialog != null && !airdropRecords.isEmpty()) {
            airdropDialog.updateRecords(airdropRecords);
        }
    }

    @Override
    public void openMoment(MomentData bean) {
        if (bean == null) {
            ToastUtil.toastShortMessage("该动态已失效");
            return;
        }

        // Moment type "2" opens the video detail. Every other type opens the regular detail page.
        if (bean.getMomentType().equals("2")) {
            DynamicVideoDetailsActivity.start(getActivity(), bean.getMomentId(), bean.getUserId(), false);
        } else {
            startActivity(DynamicDetailActivity.newIntent(getContext(), bean));
        }
    }

    public final void initAdvancedMsgListener() {
        advancedMsgListener = new V2TIMAdvancedMsgListener() {
            @Override
            public void onRecvMessageModified(V2TIMMessage msg) {
                super.onRecvMessageModified(msg);
                if (!TextUtils.isEmpty(msg.getUserID()) && msg.getUserID().equals(chatInfo.getId())) {
                    onPeerMessage(msg);
                }

                if (!TextUtils.isEmpty(msg.getSender()) && (msg.getSender().equals(chatInfo.getId())
                        || msg.getSender().equals(UserInfo.getInstance().getUserId()))) {
                    String cloudCustomData = msg.getCloudCustomData();
                    if (TextUtils.isEmpty(cloudCustomData)) {
                        return;
                    }
                    CloudCustomDataBean customDataBean = GsonUtils.fromJson(cloudCustomData, CloudCustomDataBean.class);
                    int msgFromType = customDataBean.getMsgFromType();
                    // Only these msgFromType values update the reward message in place. Messages
                    // from other senders never reach this check.
                    if (msgFromType == 20
                            || msgFromType == 23
                            || msgFromType == 12
                            || msgFromType == 15) {
                        if (null != chatLayout.getChatManager().getCurrentProvider()) {
                            chatLayout.getChatManager().getCurrentProvider().updateRewardMessage(msg.getMsgID(), customDataBean);
                        }
                    }
                }


                CloudCustomDataBean customData = MessageInfoUtil.getCloudCustomData(msg);
                // This runs for every modified message regardless of sender, but only when it
                // carries record or mini-game data.
                if (customData != null && null != chatLayout.getChatManager().getCurrentProvider()
                        && (customData.getIrRecord() != null ||
                        customData.getMiniGame() != null
                )) {
                    chatLayout.getChatManager().getCurrentProvider().updateMsg(msg.getMsgID(), customData);
                }
            }

            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                Log.e("监听==recvNewMessage:", msg.getElemType() + " msgID:" + msg.getMsgID() + " sender:" + msg.getSender() + " ");
                if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    LogUtils.e("msg.getCustomElem():" + new String(msg.getCustomElem().getData()));
                }
                if (msg.getSender().equals(chatInfo.getId())) {
                    onPeerMessage(msg);
                } else if (msg.getSender().equals(UserInfo.getInstance().getUserId())) {

                    CloudCustomDataBean customData = MessageInfoUtil.getCloudCustomData(msg);
                    if (customData == null) {
                        return;
                    }

                    if (getActivity() != null && (!StringUtils.isEmpty(customData.getCloseNum()) || !StringUtils.isEmpty(customData.getShowCloseNum()))) {
                        String closeNum = customData.getCloseNum();
                        // Only a closeNum that parses to a positive number is applied. A
                        // non-numeric value makes parseDouble throw NumberFormatException. When
                        // only showCloseNum is set, this branch does nothing.
                        if (!StringUtils.isEmpty(closeNum) && Double.parseDouble(closeNum) > 0) {
                            chatLayout.setCloseNum(closeNum);
                        }
                    }
                } else if ("-10".equals(msg.getSender())) {
                    handleSystemMessage(msg);
                }
            }
        };

        V2TIMManager.getMessageManager().removeAdvancedMsgListener(advancedMsgListener);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(advancedMsgListener);
    }

    public final void loadCachedMembers() {
        try {
            FamilyWrap f = FamilyManager.getFamilyWrap();
            String userId = UserInfo.getInstance().getUserId();
            // Members are cached per user, and per user and group once a family is loaded. For
            // example, user "7" in group "g1" uses the key "7_g1".
            String key = userId;
            if (f != null && f.getFamily() != null) {
                key = key + "_" + f.getFamily().getGroupId();
            }
            String cached = DatabasePreferences.getSharedInstance().getString(key, "");
            if (!TextUtils.isEmpty(cached)) {
                List<FamilyMemberListItem> list = GsonUtils.fromJson(cached, new TypeToken<List<FamilyMemberListItem>>() {
                }.getType());
                // A missing or empty cache leaves the current members untouched. giftIdList is
                // rebuilt to hold the same members' user ids in the same order.
                if (list != null && !list.isEmpty()) {
                    familyMembers.clear();
                    familyMembers.addAll(list);
                    giftIdList.clear();
                    if (CollectionUtils.isNotEmpty(list)) {
                        for (int i = 0; i < list.size(); i++) {
                            giftIdList.add(list.get(i).getUserId());
                        }
                    }
                }
            }
        } catch (Exception ignore) {
        }
    }


    public final void setupTitleInfoIcon() {
        if (!FamilyManager.getAppConfig().isHomePageVersionV2()) {
            return;
        }

        ImageView chatInfoIcon = chatLayout.getChatTitleBarView().mIvInfo;
    }

    public FamilyViewModel familyViewModel;

    public final FamilyViewModel getFamilyViewModel() {
        if (null != familyViewModel) {
            return familyViewModel;
        }
        // A detached fragment cannot own a ViewModel, so the top activity's scope is used instead.
        // Either instance is then cached in the field and reused.
        if (isDetached() || !isAdded()) {
            if (mActivity == null) {
                mActivity = (BaseActivity) ActivityUtils.getTopActivity();
            }
            return familyViewModel =
                    new ViewModelProvider(mActivity).get(FamilyViewModel.class);
        } else {
            return familyViewModel = new ViewModelProvider(this).get(FamilyViewModel.class);
        }
    }

    @Override
    public void bindPresenter() {
        // The presenter is created and wired only once. Later calls keep the existing one and its
        // send listener.
        if (presenter == null) {
            presenter = new ChatPresenter();
            presenter.onAttach(this);
            presenter.setSendMessageListener(sendMessageListener);
        }
    }

    public boolean isAtCpEnabled;

    public final void scrollToAtMessage2(V2TIMGroupAtInfo atInfo) {
        ChatProvider provider = GroupChatManagerKit.getInstance().mCurrentProvider;
        if (chatLayout != null && provider != null && !CollectionUtils.isEmpty(provider.getDataSource())) {
            List<MessageInfo> list = provider.getDataSource();
            MessageInfo info = list.get(0);
            long atMessageSeq = atInfo.getSeq();
            // The search runs only when the first loaded message's seq is at or below the @ seq,
            // that is, when the target can be among the loaded items. Otherwise nothing scrolls.
            if (info.getTimMessage().getSeq() <= atMessageSeq) {
                MessageListAdapter adapter = chatLayout.mAdapter;
                if (adapter == null) {
                    return;
                }
                int size = adapter.getItemCount();
                for (int i = 0; i < size; i++) {
                    MessageInfo messageInfo = chatLayout.mAdapter.getItem(i);
                    // Items without an underlying message cannot match a seq and are skipped.
                    if (messageInfo == null || messageInfo.getTimMessage() == null) {
                        continue;
                    }
                    long seq = messageInfo.getTimMessage().getSeq();
                    if (seq == atMessageSeq) {
                        chatLayout.getMessageLayout().scrollToPosition(i);
                        break;
                    }
                }
            }
        }
    }

    public boolean bannerVisible;
    public ChatInfo chatInfo;

    public FamilyGiftPlayView giftPlayView;

    public BottomTaskResponse bottomTaskResponse;
    public int familyId;

    public final void updateFreeBag() {
        if (null == chatLayout || chatLayout.getInputLayout() == null) {
            return;
        }
        // Any fast-message state other than NONE hides the free bag, including the initial
        // PENDING.
        if (ChatQuickMessageState.NONE != quickMessageState) {
            chatLayout.getInputLayout().hideFreeBagForFastMessage();
            return;
        }
        if (null == bottomTaskResponse) {
            return;
        }
        // onFreeBagInitialized is posted to run after the current message-loop turn, and only when
        // the adapter reports it was initialised.
        if (chatLayout.getInputLayout().initFreeBagAdapter(bottomTaskResponse)) {
            chatLayout.getInputLayout().post(
                    this::onFreeBagInitialized
            );

        }
    }

    public void showRemarkNameDialog(String remark) {
        RemarkNameDialog popup = new RemarkNameDialog(getContext());
        popup.setRemark(remark);
        popup.setOnConfirmListener(new RemarkNameDialog.OnConfirmListener() {
            @Override
            public void onConfirm(String input) {
                String trimmed = input.trim();
                // Trailing and leading spaces are ignored when comparing, so a remark that is
                // unchanged apart from them sends nothing.
                if (remark.equals(trimmed)) {
                    return;
                }

                // 如果是空字符串
                if (trimmed.isEmpty()) {
                    // An empty remark goes through updateRemark. A non-empty one is sent as the
                    // untrimmed input.
                    Subscribe.updateRemark(chatInfo.getId(), trimmed, (Handler) mainHandler.get());
                } else {
                    ((ChatPresenter) presenter).setNoteName(ChatFragment.this, chatInfo.getId(), input);
                }
            }
        });


        new XPopup.Builder(getContext()).CBBbBBb(Color.BLACK)
                .BCccbBB((boolean) true)
                .asCustom(popup)
                .show();
    }
}
