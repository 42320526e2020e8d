package com.zy.gamapp.ui.chat.chat;

import android.os.Handler;
import android.os.Looper;
import android.util.ArrayMap;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import app.callback.FamilyGiftListener;
import banner.BannerPopup;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.cy.yuetian.R;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.modules.bean.BottomTaskResponse;
import com.tencent.qcloud.tim.uikit.modules.bean.CloudCustomDataBean;
import com.tencent.qcloud.tim.uikit.modules.bean.ReplyPreviewBean;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.PropBean;
import com.tencent.qcloud.tim.uikit.modules.family.FamilyGiftModel;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;
import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.RedPacketMsgBody;
import com.tencent.qcloud.tuicore.databinding.LayoutDanmuMessageBinding;
import com.tencent.qcloud.tuikit.tuigift.view.ComboClickView;
import com.zy.gamapp.base.BaseChatFragment;
import com.zy.gamapp.dialogs.GiftAndBackpackDialog;
import com.zy.gamapp.dialogs.LoverTipDialog;
import com.zy.gamapp.family.FamilyWrap;
import com.zy.gamapp.model.responseBean.BannerBean;
import com.zy.gamapp.model.responseBean.ChatDetailResponse;
import com.zy.gamapp.ui.home.details.NewUserDetailActivity;
import com.zy.gamapp.widgets.GiftNumberView;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import kotlin.Unit;

public class ChatFragment extends BaseChatFragment {
    public static final String logTag = ChatFragment.class.getSimpleName();
    public ChatInfo chatInfo;
    public ChatLayout chatLayout;
    public BottomTaskResponse bottomTaskResponse;
    public WeakReference<Handler> handlerRef;

    public boolean isLoverGuarded, guardLoverHidden;
    public MessageInfo messageInfo;
    public boolean isInBlackList;
    public  String beginnerLevel = "0";
    public List<ChatDetailResponse.MenuConfigList> menuConfigList;
    public boolean isInitialized = false;
    public PropBean propBean = null;
    public String  targetUserId ;
    public GiftNumberView giftNumberView;
    public FamilyWrap familyWrap;
    public int familyId;
    public boolean isResumed;
    public ComboClickView comboClickView;
    public WeakReference<GiftAndBackpackDialog> giftDialogRef;
    public LayoutDanmuMessageBinding danmuBinding;
    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public ArrayMap<String,String> reportParams = new ArrayMap<>();
    public Set<Integer> shownActivityIds = new HashSet<>();
    public Set<Integer> clickedActivityIds = new HashSet<>();
    public BannerPopup bannerPopup;
    public List<BannerBean> familyBanners = new ArrayList<>();
    public List<GroupMemberInfo> groupMembers = new ArrayList<>();
    public ArrayList<String> selectedItems;
    /**
     * Each received family gift goes to the front of the list, so the newest shows first.
     */
    public FamilyGiftListener familyGiftListener = new FamilyGiftListener() {
        @Override
        public void onFamilyGiftReceived(FamilyGiftModel model, String s) {
            ChatFragment.getFamilyGiftAdapter(ChatFragment.this).addToFirst(model);
        }
    };

    /**
     * Applies a message's cloud custom data to the chat: reward and revoke states, the
     * free-message tip, the intimacy level and any custom payload. Returns early when the message
     * carries no custom data.
     */
    public final void updateCloseNum(V2TIMMessage info) {
        CloudCustomDataBean data = MessageInfoUtil.getCloudCustomData(info);
        if (data == null) return;
        if (data.getMsgState() > 0) {
            // Skipped when no provider is attached to the chat manager.
            if (chatLayout.getChatManager().getCurrentProvider() != null) {
                chatLayout.getChatManager().getCurrentProvider().updateRewardMessage(info.getMsgID(), data);
            }
        }
        // The free-message tip shows for every state except 2, and only with non-empty text.
        if (data.getMsgState() != 2   && !StringUtils.isEmpty(data.getFreeMsgTips())){
            showFreeTips(data.getFreeMsgTips());
        }
        ReplyPreviewBean previewBean = data.getReplyPreviewBean();
        // A revoked reply preview (revokeState 1) triggers the same provider update as a positive
        // msgState, so one message can be updated twice.
        if (previewBean != null && previewBean.getRevokeState() == 1) {
            if (chatLayout.getChatManager().getCurrentProvider() != null) {
                chatLayout.getChatManager().getCurrentProvider().updateRewardMessage(info.getMsgID(), data);
            }
        }
        // Needs a host activity. An empty closeNum leaves the intimacy level and the banners
        // untouched.
        if (getActivity() != null&&!StringUtils.isEmpty(data.getCloseNum())) {
            // Only a positive value replaces beginnerLevel, so an incoming "0" keeps the previous
            // level: a stored "6" stays "6".
            if(Double.parseDouble(data.getCloseNum())>0){
                beginnerLevel = data.getCloseNum();
                chatLayout.setCloseNum(beginnerLevel);
                chatLayout.loadIntimacyImg(R.mipmap.heart);
            }
            // The threshold reads the kept level, not the raw incoming value. At 5 or more, for a
            // user who is not male and while the lover guard is not hidden, the ask-for-gift entry
            // is shown.
            if(Double.parseDouble(beginnerLevel)>=5&&!UserInfo.getInstance().isMan()&&!guardLoverHidden){
                chatLayout.getInputLayout().showAksGift();
            }
            LogUtils.e("更新亲密度==="+beginnerLevel);
            // Banners refresh whenever closeNum is non-empty, even if the level did not change.
            refreshBanners();
        }
        if (info!=null&&info.getCustomElem()!=null&&info.getCustomElem().getData()!=null){
            handleCustomMessage(info);
        }
    }

    private void loadPresenterData() {
        presenter.loadFamilyInfo(getFamilyViewModel());
    }

    private void refreshChatState() {
        reportFamilyActive2();
    }

    private void setUnreadNum(int unreadNum, String headUrl) {
        chatLayout.getChatTitleBarView().setVisibleUnreadNum(StringUtils.isEmpty(headUrl)?0:Integer.parseInt(headUrl));
    }

    private void onAvatarClick(View v) {
        // The chat id must be a decimal number string; Long.parseLong throws NumberFormatException
        // otherwise.
        NewUserDetailActivity.launchFromOther(getActivity(), Long.parseLong(chatInfo.getId()));
    }

    /**
     * Returns null to satisfy a Unit-returning Kotlin callback.
     */
    private Unit onRoomClick(View view) {
        presenter.enterRoom((AppCompatActivity) requireActivity(),
                chatInfo.getId());
        return null;
    }

    private void openUserProfile(String s) {
        presenter.showUserProfile(
                requireActivity(),
                s,
                "");
    }

    private void focusInput() {
        KeyboardUtils.showSoftInput(chatLayout.getInputLayout().mTextInput);
    }

    private void showInputKeyboard() {
        KeyboardUtils.showSoftInput(chatLayout.getInputLayout().mTextInput);
    }

    private Unit onRedPacketOpened(MessageInfo messageInfo, RedPacketMsgBody redPacketMsgBody) {
        updateRedPacketMessage(messageInfo,redPacketMsgBody);
        return null;
    }

    private Unit onRedPacketGrabbed(MessageInfo messageInfo, RedPacketMsgBody redPacketMsgBody) {
        updateRedPacketMessage(messageInfo,redPacketMsgBody);
        return null;
    }

    private void onAirdropClick(AirdropDetails airdropDetails,View view){
        presenter.claimAirdropGift(getFamilyViewModel(),
                airdropDetails.getGiftBag().getId());
    }

    private void reloadBanners() {
        refreshGuardState();
    }

    private Unit onTabSwitch() {
        setCurrentCardType(4);
        return null;
    }

    private void onSettingsClick(View view) {
        showBottomPopup();
    }

    public static void dismissLoverTip(LoverTipDialog dialog, String text) {
                dialog.dismiss();
    }

    public static String getLogTag() {
        return logTag;
    }

    private void onFamilyChanged(String familyId) {
        showFamilyWrap(familyWrap);

    }

    // Intentionally does nothing.
    public static void handleEmptyMessage(MessageInfo messageInfo) {
    }

}
