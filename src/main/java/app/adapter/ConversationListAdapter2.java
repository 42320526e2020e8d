package app.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cy.yuetian.R;
import com.tencent.liteav.login.UserInfo;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.modules.bean.CloudCustomDataBean;
import com.tencent.qcloud.tim.uikit.modules.bean.DraftInfo;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.utils.ColorTextUtils;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.zy.gamapp.utils.GlideImageLoader;

import java.util.Date;

public class ConversationListAdapter2 extends BaseQuickAdapter<ConversationInfo, BaseViewHolder> {

    public boolean isVip;

    public ConversationListAdapter2() {
        super(R.layout.item_conversation_manager);

        // Read once here from the preferences store named by the user id. The field is public, so
        // callers can change it later.
        isVip = SPUtils.getInstance(UserInfo.getInstance().getUserId()).getBoolean("sp_is_vip", false);
    }

    @Override
    public void convert(BaseViewHolder helper, ConversationInfo item) {
        // Only the first icon URL is used. With none, head_img is not loaded here.
        if (item.getIconUrlList() != null && item.getIconUrlList().size() > 0) {
            GlideImageLoader.loadCircle(getContext(), item.getIconUrlList().get(0), helper.getView(R.id.head_img));
        }
        helper.setText(R.id.name_tv, item.getTitle());
        TextView messageTv = helper.getView(R.id.message_tv);
        MessageInfo msgInfo = item.getLastMessage();
        View left=helper.getView(R.id.item_left);
        // The selected state drives the selector background. Pinned rows choose the drawable by
        // the current user's gender.
        if (item.isTop()){
            //当前为置顶状态，需要切换
            if(UserInfo.getInstance().isMan()){
                left.setBackgroundResource(R.drawable.selector_item_top);
            }else {
                left.setBackgroundResource(R.drawable.selector_item_click);
            }
            left.setSelected(true);
        }else {
            left.setSelected(false);
        }
        TextView timeTv = helper.getView(R.id.time_tv);
        // 置空
        messageTv.setText("");
        timeTv.setText("");
        helper.setGone(R.id.iv_msg_reward_icon, true);
        // The preview and time are shown only when the last message carries extra text. Otherwise
        // both stay blank.
        if (msgInfo != null && msgInfo.getExtra() != null) {
            // For fate messages with a gift, the sender sees a fixed greeting and the receiver
            // sees the clickable gift tip.
            if (msgInfo.isFate() && MessageInfoUtil.getCloudCustomData(msgInfo)!=null) {
                CloudCustomDataBean customDataBean = MessageInfoUtil.getCloudCustomData(msgInfo);
                if (customDataBean.getGift() != null) {
                    messageTv.setText(msgInfo.isSelf() ?
                            "你好" :
                            ColorTextUtils.setSignalSpanClick(TUIKit.getAppContext().getString(R.string.fate_message_gift), TUIKit.getAppContext().getString(R.string.fate_message_gift), R.color.message_content_tip1, null));
                } else {
                    String des;
                    // From type 20 picks the reward or no-reward text by msgReward. Types 5 and 21
                    // share the fallback text, and type 6 gets a prefix.
                    if (customDataBean.getMsgFromType() == 20) {
                        des = TUIKit.getAppContext().getString(customDataBean.getMsgReward() == 0 ? R.string.fate_message_unReward : R.string.fate_message_reward);
                    } else if (customDataBean.getMsgFromType() == 5 || customDataBean.getMsgFromType() == 21) {
                        des = TUIKit.getAppContext().getString(R.string.fate_message, msgInfo.getExtra().toString());
                    } else if (customDataBean.getMsgFromType() == 6) {
                        des = "[今日缘分]" + msgInfo.getExtra().toString();
                    } else {
                        des = TUIKit.getAppContext().getString(R.string.fate_message, msgInfo.getExtra().toString());
                    }
                    messageTv.setText(des);
                }
                messageTv.setTextColor(Utils.getApp().getResources().getColor(R.color.list_bottom_text_bg));

            } else {
                //1:音频 2：视频
                if (msgInfo.getCallType()==1){
                    messageTv.setText("[语音通话]"+msgInfo.getExtra().toString());
                }else if (msgInfo.getCallType()==2){
                    messageTv.setText("[视频通话]"+msgInfo.getExtra().toString());
                }else if (msgInfo.getMsgType() == 147) {
                    messageTv.setTextColor(Utils.getApp().getResources().getColor(R.color.main_txt));
                    messageTv.setText(msgInfo.getExtra().toString());
                } else if (msgInfo.getMsgType() == MessageInfo.MSG_TYPE_CALL) {
                    messageTv.setTextColor(Utils.getApp().getResources().getColor(R.color.list_bottom_text_bg));
                    messageTv.setText(msgInfo.getExtra().toString());
                } else {
                    messageTv.setTextColor(Utils.getApp().getResources().getColor(R.color.list_bottom_text_bg));
                    FaceManager.handlerEmojiText(messageTv, msgInfo.getExtra().toString(), false, messageTv.getTextSize());
                }
            }

            // msgTime is in seconds, for example 1,700,000,000 becomes 1,700,000,000,000 ms for
            // Date. A zero time shows nothing.
            if (msgInfo.getMsgTime() == 0) {
                timeTv.setText("");
            } else {
                timeTv.setText(DateTimeUtil.getTimeFormatText(new Date(msgInfo.getMsgTime() * 1000)));
            }
        }
        // The icon and tip start hidden, and the chain below reveals at most one tip.
        helper.setGone(R.id.iv_msg_reward_icon, true);
        helper.setGone(R.id.conversationStartTip, true);

        MessageInfo latestMessage = item.getLastMessage();
        CloudCustomDataBean cloudCustomData;
        // For a failed send, custom data comes from the TIM message's local custom data. Otherwise
        // it comes from the message itself.
        if (latestMessage != null && latestMessage.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL) {
            cloudCustomData = MessageInfoUtil.getCloudCustomData(latestMessage.getTimMessage().getLocalCustomData());
        } else {
            cloudCustomData = MessageInfoUtil.getCloudCustomData(latestMessage);
        }

        // Tip priority: draft on single chats, then VIP read receipt, then custom label, then send
        // failure, else nothing.
        DraftInfo draftInfo = item.getDraft();
        if (draftInfo != null && !StringUtils.isEmpty(draftInfo.getDraftText()) && !item.isGroup()) {
            helper.setGone(R.id.iv_msg_reward_icon, true);
            helper.setGone(R.id.conversationStartTip, false);
            helper.setText(R.id.conversationStartTip, "草稿");
            helper.setTextColor(R.id.conversationStartTip, TUIKit.getAppContext().getResources().getColor(R.color.text_main));
        } else if (latestMessage != null && latestMessage.getStatus() == MessageInfo.MSG_STATUS_SEND_SUCCESS && !latestMessage.isGroup() && latestMessage.isPeerRead() && isVip && !item.isReadInvisible()) {
            helper.setGone(R.id.iv_msg_reward_icon, true);
            helper.setGone(R.id.conversationStartTip, false);
            helper.setText(R.id.conversationStartTip, "已读");
            helper.setTextColor(R.id.conversationStartTip, TUIKit.getAppContext().getResources().getColor(R.color.message_send_success_color));
        } else if (cloudCustomData != null && !(StringUtils.isEmpty(cloudCustomData.getlText()) && (latestMessage != null && latestMessage.isSelf() ? cloudCustomData.getLuckBagLabel() : cloudCustomData.getToLuckBagLabel()) == null)) {
            ImageView imageView = helper.getView(R.id.iv_msg_reward_icon);

            // The 搭讪 label on the user's own message hides both the tip and the icon.
            if ("搭讪".equals(cloudCustomData.getlText()) && latestMessage.isSelf()) {
                helper.setGone(R.id.conversationStartTip, true);
                imageView.setVisibility(View.GONE);
            } else {
                CloudCustomDataBean.LuckBagLabel luckBagLabel = (latestMessage != null && latestMessage.isSelf() ? cloudCustomData.getLuckBagLabel() : cloudCustomData.getToLuckBagLabel());
                if (luckBagLabel != null) {
                    // A luck bag is shown only if the current user is listed and expireTime,
                    // compared in milliseconds, is still in the future.
                    if (luckBagLabel.getUserIdList() != null && luckBagLabel.getUserIdList().contains(UserInfo.getInstance().getUserId()) && luckBagLabel.getExpireTime() != null && luckBagLabel.getExpireTime() > System.currentTimeMillis()) {
                        GlideEngine.loadImage(imageView, luckBagLabel.getIcon());
                        imageView.setVisibility(View.VISIBLE);
                        helper.setGone(R.id.conversationStartTip, false);
                        helper.setText(R.id.conversationStartTip, luckBagLabel.getText());
                        // getFonC must be a color string Color.parseColor accepts, such as
                        // "#FF6A6A". Otherwise it throws IllegalArgumentException.
                        helper.setTextColor(R.id.conversationStartTip, Color.parseColor(luckBagLabel.getFonC()));
                    } else {
                        imageView.setVisibility(View.GONE);
                        helper.setGone(R.id.conversationStartTip, true);
                    }
                } else {
                    if (!StringUtils.isEmpty(cloudCustomData.getlIcon())) {
                        // lIcon is a bare file name. The value "abc" becomes the icon path ending
                        // in "abc.png".
                        GlideEngine.loadImage(imageView,  "https://cdn.example/icon/" + cloudCustomData.getlIcon() + ".png");
                        imageView.setVisibility(View.VISIBLE);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                    helper.setGone(R.id.conversationStartTip, false);
                    helper.setText(R.id.conversationStartTip, cloudCustomData.getlText());
                    // getlFontC must also be a parseable color string.
                    helper.setTextColor(R.id.conversationStartTip, Color.parseColor(cloudCustomData.getlFontC()));
                }
            }
        } else if(latestMessage != null && latestMessage.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL){
            helper.setGone(R.id.iv_msg_reward_icon, true);
            helper.setGone(R.id.conversationStartTip, false);
            helper.setText(R.id.conversationStartTip, "发送失败");
            helper.setTextColor(R.id.conversationStartTip, TUIKit.getAppContext().getResources().getColor(R.color.message_send_fail_color));
        }else {
            helper.setGone(R.id.iv_msg_reward_icon, true);
            helper.setGone(R.id.conversationStartTip, true);
        }

        TextView unreadTv = helper.getView(R.id.unread_tv);
        if (item.getUnRead() > 0) {
            unreadTv.setVisibility(View.VISIBLE);
            // Counts above 99 are capped, for example 120 shows "99+" and 7 shows "7".
            if (item.getUnRead() > 99) {
                unreadTv.setText("99+");
            } else {
                unreadTv.setText(item.getUnRead() + "");
            }
        } else {
            unreadTv.setVisibility(View.GONE);
        }

        // The checkbox is enabled exactly when the item is not selected.
        helper.getView(R.id.checkbox).setEnabled(!item.isSelect());
    }
}
