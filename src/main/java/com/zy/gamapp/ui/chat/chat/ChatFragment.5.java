package com.zy.gamapp.ui.chat.chat;

import helper.GroupChatHelper;

import camera.MediaHelper;
import family.FamilyManager;
import photo.PhotoSelectCallback;
import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMGroupAtInfo;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.tencent.qcloud.tim.uikit.TUIKitImpl;
import com.tencent.qcloud.tim.uikit.modules.bean.CloudCustomDataBean;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatProvider;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftModel;
import com.tencent.qcloud.tim.uikit.modules.message.Airdrop;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.RedPacketMsgBody;
import com.zy.gamapp.base.BaseChatFragment;
import com.zy.gamapp.base.ResponseObserver;
import com.zy.gamapp.base.ThrottledClickListener;
import com.zy.gamapp.dialogs.BaseBottomPopup;
import com.zy.gamapp.family.CheckRedPacketStatusResult;
import com.zy.gamapp.family.FamilyUpgradeDialog;
import com.zy.gamapp.family.FamilyWrap;
import com.zy.gamapp.family.RedPacket0;
import com.zy.gamapp.helper.AnimCacheHelper;
import com.zy.gamapp.helper.DialogHelper;
import com.zy.gamapp.network.model.GamResponse;
import com.zy.gamapp.redpackage.RedPacketDetailActivity;
import com.zy.gamapp.redpackage.RedPacketViewModel;
import com.zy.gamapp.utils.PermissionUtils2;
import com.zy.gamlib.base.utils.CollectionUtils;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Group chat screen. It handles red-packet details, @-mention navigation, family upgrade dialogs,
 * gift and effect messages, and sending a photo from the camera or album.
 */
public class ChatFragment extends BaseChatFragment {
    public String beginnerLevel = "0";
    public int pageIndex;
    public View rootView;
    public BaseBottomPopup bottomPopup;
    public boolean isInBlackList;
    public ChatInfo chatInfo;
    public V2TIMAdvancedMsgListener msgListener;

    public ArrayList<Integer> giftIdList = new ArrayList<>();
    public GroupChatHelper chatListHelper;

    /**
     * Opens the detail screen for a red-packet message after checking its current status with the
     * server. Messages without a custom element or payload are ignored.
     */
    public final void openRedPacketDetail(View cView, int position, final MessageInfo msg) {
        V2TIMMessage timMessage = msg.getTimMessage();
        if (timMessage == null) return;
        V2TIMCustomElem customElem = timMessage.getCustomElem();
        if (customElem == null) return;
        if (customElem.getData() == null) return;
        try {

            String jsonStr = new String(customElem.getData());
            JSONObject jsonObject = new JSONObject(jsonStr);
            // optInt yields 0 when "redPacketId" is missing or not numeric, and that 0 is still
            // sent to the status check.
            int redPacketId = jsonObject.optInt("redPacketId");
            RedPacketViewModel mViewModel = getRedPacketViewModel();
            // Each callback below calls hideLoading, so the loading state ends on success and on
            // failure.
            showLoading();
            mViewModel.checkRedPacketStatus(redPacketId, new ResponseObserver<CheckRedPacketStatusResult>(this) {

                @Override
                public void onFailure(int code, String msg) {
                    super.onFailure(code, msg);
                    ChatFragment.this.hideLoading();
                    if (!TextUtils.isEmpty(msg)) {
                        ToastUtils.showShort(msg);
                    }
                }

                @Override
                public void onSuccessful(GamResponse<CheckRedPacketStatusResult> response) {
                    ChatFragment.this.hideLoading();
                    // A result code of 0 opens the detail screen; any other code only shows
                    // resultInfo, and only when it is non-empty.
                    if (response.getResultCode() == 0) {
                        RedPacket0 mBean = response.getData().getRedPacket();
                        RedPacketMsgBody body = new RedPacketMsgBody();
                        body.id = Integer.parseInt(mBean.getId());
                        body.status = mBean.getStatus();
                        body.redPacketCreatorId = mBean.getUserId();
                        body.redPacketCreatorName = mBean.getUserBase().getNickName();
                        body.redPacketCreatorAvatar = mBean.getUserBase().getHeadImgUrl();
                        Intent intent = new Intent(requireActivity(), RedPacketDetailActivity.class);
                        // The detail screen receives the body as JSON under the "redpacketinfo"
                        // key.
                        intent.putExtra("redpacketinfo", GsonUtils.toJson(body));
                        requireActivity().startActivity(intent);
                    } else {
                        if (!TextUtils.isEmpty(response.getResultInfo())) {
                            ToastUtils.showShort(response.getResultInfo());
                        }
                    }

                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Besides scheduling the @-mention notice, this also registers the family-upgrade observer and
     * the advanced message listener, so each call repeats all three steps.
     */
    public final void refreshGroupAtInfo() {
        ConversationManagerKit.getInstance().getOneConversation("group_" + chatInfo.getId(), new V2TIMValueCallback<V2TIMConversation>() {
            private void showAtNotice(ArrayList<V2TIMGroupAtInfo> groupAtInfoList) {
                ChatProvider currentProvider = GroupChatManagerKit.getInstance().getCurrentProvider();
                if (currentProvider != null) {
                    // The emptiness check and the lookup of the first entry run after
                    // removeShowingList has been given this same list object.
                    currentProvider.removeShowingList(groupAtInfoList);
                    if (CollectionUtils.isNotEmpty(groupAtInfoList)) {
                        boolean existInShowMessageList = currentProvider.existInShowMessageList(groupAtInfoList.get(0));
                        getChatLayout(ChatFragment.this).getTvNextView().setVisibility(existInShowMessageList ? View.GONE : View.VISIBLE);
                    } else {
                        getChatLayout(ChatFragment.this).getTvNextView().setVisibility(View.GONE);
                    }
                } else {
                    // With no current provider the notice is always shown, whatever the list
                    // holds.
                    getChatLayout(ChatFragment.this).getTvNextView().setVisibility(View.VISIBLE);
                }
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) getChatLayout(ChatFragment.this).getTvNextView().getLayoutParams();
                getChatLayout(ChatFragment.this).getTvNextView().setBackgroundResource(com.cy.yuetian.R.drawable.bg_block_top_left_top_right_radius15);
                params.setMarginEnd(0);
                getChatLayout(ChatFragment.this).getTvNextView().setLayoutParams(params);
                getChatLayout(ChatFragment.this).getTvNextView().setCompoundDrawablesWithIntrinsicBounds(util.ColorUtils.getDrawable(requireActivity(), com.cy.yuetian.R.drawable.ic_message_up), null, null, null);
                getChatLayout(ChatFragment.this).getTvNextView().setText("有人@我");
                getChatLayout(ChatFragment.this).getTvNextView().setOnClickListener(new ThrottledClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CollectionUtils.isNotEmpty(groupAtInfoList)) {
                            // Takes the highest remaining seq, so taps walk from the newest
                            // mention back to the oldest.
                            V2TIMGroupAtInfo groupAtInfo = groupAtInfoList.remove(groupAtInfoList.size() - 1);
                            scrollToAtMessage(ChatFragment.this, groupAtInfo);
                            if (CollectionUtils.isEmpty(groupAtInfoList)) {
                                getChatLayout(ChatFragment.this).getTvNextView().setVisibility(View.GONE);
                            }
                        } else {
                            getChatLayout(ChatFragment.this).getTvNextView().setVisibility(View.GONE);
                        }

                    }
                }));
            }

            @Override
            public void onSuccess(V2TIMConversation v2TIMConversation) {
                // The conversation can arrive after the fragment has left its activity; returning
                // here keeps the views from being touched then.
                if (isDetached() || !isAdded()) return;
                // Copies the SDK list so the sort below and the removals in onClick leave the
                // conversation's own list alone. Sorted ascending by seq, it is consumed from the
                // end: with seqs 5, 9 and 12, the first tap jumps to 12, then 9, then 5, and the
                // view hides after the last one.
                ArrayList<V2TIMGroupAtInfo> groupAtInfoList = new ArrayList<>(v2TIMConversation.getGroupAtInfoList());
                Collections.sort(groupAtInfoList, (left, right) -> {
                    long v = left.getSeq() - right.getSeq();
                    return (int) v;
                });
                LogUtils.e("groupAtInfoList:" + GsonUtils.toJson(groupAtInfoList));
                if (groupAtInfoList.isEmpty()) {
                    getChatLayout(ChatFragment.this).getTvNextView().setVisibility(View.GONE);
                } else {
                    if (getHandler(ChatFragment.this) != null) {
                        // Runs 1.5 s later on the fragment's handler. When the handler is null,
                        // nothing is scheduled and the view keeps its previous visibility.
                        getHandler(ChatFragment.this).postDelayed(() -> showAtNotice(groupAtInfoList), 1500);
                    }
                }

            }

            @Override
            public void onError(int i, String s) {
                LogUtils.e("groupAtInfoList:" + i + " desc:" + s);
                getChatLayout(ChatFragment.this).getTvNextView().setVisibility(View.GONE);
            }
        });

        TUIKitImpl.setFamilyUpgradeListener(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Only the detached state is checked here; a detached fragment just logs the
                // payload.
                if (isDetached()) {
                    LogUtils.e("isDetached true ,Upgrade:" + s);
                } else {
                    if (FamilyManager.getMyFamily() != null && FamilyManager.getMyFamily().getFamily() != null) {

                        FamilyWrap familyWrap = FamilyManager.getMyFamily();
                        try {
                            JSONObject familyWrap1 = new JSONObject(s);
                            int familyId = familyWrap1.optInt("familyId");
                            JSONObject customData = familyWrap1.optJSONObject("customData");
                            String icon = customData.optString("icon");
                            int level = customData.optInt("level");
                            int memberNum = customData.optInt("memberNum");
                            LogUtils.e("familyId:" + familyId + " familyWrap1.getFamily().getId():" + familyWrap.getFamily().getId());
                            // The upgrade dialog appears only when the event names the user's own
                            // family; events for other families are only logged.
                            if (familyId == familyWrap.getFamily().getId()) {
                                LogUtils.e("familyWrap1 object:" + familyWrap1.toString());
                                FamilyUpgradeDialog familyUpgradeDialog = new FamilyUpgradeDialog((AppCompatActivity) requireActivity());
                                familyUpgradeDialog.setUp(familyWrap.getMine().getPositionLevel(), level, icon, memberNum);
                                familyUpgradeDialog.show();
                            }
                        } catch (JSONException e) {
                            throw new RuntimeException(e);
                        }


                    } else {
                        LogUtils.e("myFamily is null:" + s);
                    }
                }
            }
        });


        msgListener = new V2TIMAdvancedMsgListener() {

            @Override
            public void onRecvMessageModified(V2TIMMessage v2TIMMessage) {
                super.onRecvMessageModified(v2TIMMessage);
                CloudCustomDataBean customData = MessageInfoUtil.getCloudCustomData(v2TIMMessage);
                if (customData != null && getChatLayout(ChatFragment.this).getChatManager().getCurrentProvider() != null) {
                    // Only modifications that carry mini-game data update the shown message; other
                    // edits are ignored here.
                    if (customData.getMiniGame() != null) {
                        getChatLayout(ChatFragment.this).getChatManager().getCurrentProvider().updateMsg(v2TIMMessage.getMsgID(), customData);
                    }
                }
            }


            @Override
            public void onRecvNewMessage(V2TIMMessage msg) {
                LogUtils.e("msg.getGroupID():" + msg.getGroupID() + " mChatInfo:" + getChatInfo(ChatFragment.this).getId() + " sender:" + msg.getSender());
                if (msg.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {

                    LogUtils.e("msg.getCustomElem():" + new String(msg.getCustomElem().getData()));

                }
                try {
                    if (getChatInfo(ChatFragment.this) != null && !TextUtils.isEmpty(msg.getGroupID()) && msg.getGroupID().equals(getChatInfo(ChatFragment.this).getId())) {

                        // Runs for every message in this group before the custom-element checks,
                        // so the early returns below only skip the effect and gift handling.
                        handleGroupMessage(ChatFragment.this, msg);
                        V2TIMCustomElem customElem = msg.getCustomElem();
                        if (customElem == null) return;
                        if (customElem.getData() == null) return;
                        String jsonStr = new String(customElem.getData());

                        // The payload nests a "content" object; scene, effectUrl, md5Key and the
                        // gift fields are all read from it.
                        String content = JsonUtils.getString(jsonStr, "content");
                        int scene = JsonUtils.getInt(content, "scene");
                        if (scene == 1) {
                            String effectUrl = JsonUtils.getString(content, "effectUrl");
                            String md5Key = JsonUtils.getString(content, "md5Key");
                            AnimCacheHelper.getInstance().playAnimation(getGiftPlayView(ChatFragment.this).getAnimView(), md5Key, effectUrl);
                            ((ChatPresenter) getPresenter(ChatFragment.this)).onEffectReceived(ChatFragment.this);
                        }
                        // The type is checked separately from scene, so one message can both play
                        // a scene-1 effect and go through the gift branches.
                        String type = JsonUtils.getString(jsonStr, "type", "");
                        if ("FAMILY_GIFT".equals(type) || "GIFT_INTERACT_EFFECT".equals(type)) {
                            Log.d(getLogTag(), "onRecvNewMessage: gift = " + content);
                            FamilyGiftModel model = GsonUtils.fromJson(content, FamilyGiftModel.class);
                            model.setGiftType(type);
                            getGiftPlayView(ChatFragment.this).receiveGift(model);
                        } else if ("SEND_GIFT_BAG".equals(type)) {
                            ((ChatPresenter) getBasePresenter(ChatFragment.this)).onGiftBagReceived(getFamilyViewModel(ChatFragment.this));
                            Airdrop airdrop = GsonUtils.fromJson(content, Airdrop.class);
                            // Only an airdrop whose display URL ends in ".mp4" is played; other
                            // airdrops are still passed to the presenter.
                            if (airdrop != null && !StringUtils.isEmpty(airdrop.getDisplayUrl()) && airdrop.getDisplayUrl().endsWith(".mp4")) {
                                AnimCacheHelper.getInstance().playAnimation(getGiftPlayView(ChatFragment.this).getAnimView(), airdrop.getDisplayMd5(), airdrop.getDisplayUrl());
                            }
                        }


                    } else {
                        // Messages from other groups or chats are handled only when the sender is
                        // exactly "-10".
                        if ("-10".equals(msg.getSender())) {
                            LogUtils.e("onRecvNewMessage:" + msg.getSender() + " V2TIMAdvancedMsgListener:" + this);
                            handleSystemMessage(ChatFragment.this, msg);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgListener);
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgListener);
    }

    public final void requestPhotoPermission() {


        // The explanation dialog opens before the system request, so the user sees why the camera
        // and storage are needed.
        DialogHelper.getInstance().showPermissionDesDialog(getContext(), "相机权限说明", "需要开启存储和相机权限，以保证您能正常的拍摄并发送照片。", PermissionUtils2.CAMERA_DES_PERMISSIONS);
        PermissionUtils2.requestPermissions(getActivity(), new PermissionUtils2.PermissionCallback() {
            @Override
            public void onRequestSuccess() {
                MediaHelper.getInstance().pickSinglePhoto(getActivity(), new PhotoSelectCallback() {
                    @Override
                    public void onPhotosSelected(ArrayList<Photo> result, boolean isOriginal) {
                        // Only the first selected photo is sent, and only while the fragment still
                        // has an activity.
                        if (result != null && !result.isEmpty()) {
                            if (getActivity() != null && result.get(0).BBBcBCB != null) {
                                MessageInfo msgInfo = MessageInfoUtil.buildImageMessage(result.get(0).BBBcBCB, true);
                                sendChatMessage(msgInfo);
                            }
                        }
                    }
                });

            }

            @Override
            public void onRequestFail() {


            }

            @Override
            public void onExplainResult(List<String> permissionsToExplain) {

            }

            @Override
            public void onForwardToSettings(List<String> permissionsToForward) {
                StringBuilder builder = new StringBuilder();
                builder.append(" ");

                // Only WRITE_EXTERNAL_STORAGE maps to a label here; other forwarded permissions
                // add nothing to the text.
                for (String permission : permissionsToForward) {

                    if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        builder.append("存储 ");
                    }
                }
                // Trimming drops the leading and trailing spaces, and inner spaces become "、"
                // separators between labels.
                String substring = builder.toString().trim();
                if (substring.contains(" ")) {
                    substring = substring.replaceAll(" ", "、");
                }
                DialogHelper.getInstance().showPermissionDialog(getContext(), substring);
            }
        }, PermissionUtils2.CAMERA_PERMISSIONS);


    }


    @Override
    public void onChatPaused() {
        // Marks the chat as blacklisted and updates the input state, all in one step.
        isInBlackList = true;
        updateInputState(true);
    }

    public final GroupChatHelper getGroupChatHelper() {
        // Created on first use; later calls return the same helper.
        if (chatListHelper == null)
            this.chatListHelper = new GroupChatHelper("group3", true, false);
        return chatListHelper;
    }

}
