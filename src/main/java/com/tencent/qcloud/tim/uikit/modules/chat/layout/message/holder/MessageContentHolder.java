/*
 * Binds one chat message row: the sender's avatar, name, group badges and profile props, the
 * content bubble's background and padding, the read receipt, the reward or gift strip and the
 * quoted-reply preview. Subclasses draw the message body in layoutVariableViews. The constructor
 * looks up the child views once. layoutViews(msg, position) then sets or resets each view on every
 * bind, because rows are recycled and an untouched view keeps the previous message's state. Sender
 * data comes from the message's cloud custom data bean and from a prop bean that getPropBean
 * caches on the message. The bubble builder records a fallback in isBubbleError, and the
 * font-color getters read that flag, so they match the bubble only when called after it is set for
 * the same message.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import ninepatch.ViewLifecycle;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.liteav.login.UserInfo;
import com.tencent.liteav.showlive.ui.utils.ImageLoader;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.component.picture.imageEngine.impl.GlideEngine;
import com.tencent.qcloud.tim.uikit.component.svga.AvatarPanel;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;
import com.tencent.qcloud.tim.uikit.modules.bean.CloudCustomDataBean;
import com.tencent.qcloud.tim.uikit.modules.bean.LabelBean;
import com.tencent.qcloud.tim.uikit.modules.bean.ReplyPreviewBean;
import com.tencent.qcloud.tim.uikit.modules.chat.GroupChatManagerKit;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatSquareMemoryCache;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.IChatMessage;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfoUtil;
import com.tencent.qcloud.tim.uikit.modules.message.TipCustomMessage;
import com.tencent.qcloud.tim.uikit.modules.message.ext.KtxBridgeKt;
import com.tencent.qcloud.tim.uikit.utils.DrillResUtils;
import com.tencent.qcloud.tim.uikit.utils.KtDressUtils;
import com.tencent.qcloud.tim.uikit.utils.ToastUtil;
import com.zy.gamlib.base.constant.AppRuntimeKt;
import com.zy.gamlib.base.core.Decorate;
import com.zy.gamlib.base.ktx.AppUtils2;

import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 消息内容展示基类
 */
public abstract class MessageContentHolder extends MessageEmptyHolder {

    /**
     * Pixel sizes converted from dp once, when the class loads. dp10 and dp8 give the standard
     * bubble padding. dp8 or dp17 is the name row's top margin.
     */
    public static int dp10 = ConvertUtils.dp2px(10);
    public static int dp8 = ConvertUtils.dp2px(8);
    public static int dp17 = ConvertUtils.dp2px(17);
    public static final int DP10 = ConvertUtils.dp2px(10);
    /**
     * True when the last setBubble call fell back to the stock left or right drawable, and cleared
     * by a successful setBubble. Only setBubble and setDefaultBubble write it, so a bind that sets
     * a resource background leaves the value from an earlier bind.
     */
    private boolean isBubbleError;
    /**
     * Dark text color used for content from others when no decoration or configured color applies,
     * and as the parse fallback in getBubbleFontColor.
     */
    public int color181818 = Color.parseColor("#181818");

    /**
     * Looks up every child view by id once per row. layoutViews dereferences most of these fields
     * without a null check, so each subclass layout must contain all of these ids.
     */
    public MessageContentHolder(View itemView) {
        super(itemView);
        rootView = itemView;
        leftUserIcon = rootView.findViewById(R.id.left_user_head);
        rightUserIcon = rootView.findViewById(R.id.right_user_head);
        usernameText = rootView.findViewById(R.id.user_name_tv);
        msgContentLinear = rootView.findViewById(R.id.msg_content_ll);
        statusImage = rootView.findViewById(R.id.message_status_iv);
        sendingProgress = rootView.findViewById(R.id.message_sending_pb);
        isReadText = rootView.findViewById(R.id.is_read_tv);
        unreadAudioText = rootView.findViewById(R.id.audio_unread);
        ivFree = rootView.findViewById(R.id.ivFree);
        leftLabel = rootView.findViewById(R.id.leftLabel);
        rightLabel = rootView.findViewById(R.id.rightLabel);
        leftDrillIcon = rootView.findViewById(R.id.iv_left_drill_small_icon);
        rightDrillIcon = rootView.findViewById(R.id.iv_right_drill_small_icon);
        leftDesignationIcon = rootView.findViewById(R.id.iv_left_drill_designation);
        rightDesignationIcon = rootView.findViewById(R.id.iv_right_drill_designation);
        leftLabelIcon = rootView.findViewById(R.id.leftLabelIcon);
        rightLabelIcon = rootView.findViewById(R.id.rightLabelIcon);
        propContainer = rootView.findViewById(R.id.propContainer);
        ageContainer = rootView.findViewById(R.id.ageContainer);
        age = rootView.findViewById(R.id.age);
        ageContainer1 = rootView.findViewById(R.id.ageContainer1);
        age1 = rootView.findViewById(R.id.age1);
        famaleValue = rootView.findViewById(R.id.famaleValue);
        maleValue = rootView.findViewById(R.id.maleValue);
        llLeftLabel = rootView.findViewById(R.id.llLeftLabel);
        llRightLabel = rootView.findViewById(R.id.llRightLabel);
        userNameContainer = rootView.findViewById(R.id.userNameContainer);
        rightCity = rootView.findViewById(R.id.tv_city_right);
        leftCity = rootView.findViewById(R.id.tv_city_left);
        leftFamily = rootView.findViewById(R.id.tv_family_left);
        rightFamily = rootView.findViewById(R.id.tv_family_right);
    }
    public AvatarPanel leftUserIcon;
    public AvatarPanel rightUserIcon;
    public TextView usernameText;
    public LinearLayout msgContentLinear;
    public ImageView statusImage;
    public ProgressBar sendingProgress;
    public TextView isReadText, unreadAudioText;
    public ImageView ivFree;
    /**
     * The avatars follow the usual rule: the right one is for the user's own messages. The label,
     * drill, noble, designation and family views are used the other way round: the own message
     * fills the left view and others fill the right one.
     */
    public AppCompatTextView leftLabel;
    public AppCompatTextView rightLabel;
    public ImageView leftDrillIcon;
    public ImageView rightDrillIcon;
    public ImageView leftDesignationIcon;
    public ImageView rightDesignationIcon;
    public AppCompatImageView leftLabelIcon;
    public AppCompatImageView rightLabelIcon;
    public LinearLayoutCompat propContainer;
    public FrameLayout ageContainer;
    public AppCompatTextView age;
    public FrameLayout ageContainer1;
    public AppCompatTextView age1;
    public AppCompatTextView famaleValue;
    public AppCompatTextView maleValue;
    public LinearLayout llLeftLabel;
    public LinearLayout llRightLabel;
    public LinearLayoutCompat userNameContainer;
    /**
     * City text. Here the usual rule holds again: the own message uses the right view and others
     * the left.
     */
    private TextView rightCity;
    private TextView leftCity;
    private TextView leftFamily;
    private TextView rightFamily;

    /**
     * When the owning screen asks to hide avatars, both avatar panels are shrunk to a width of 1
     * px. setUserIcon still sets their visibility per side, then returns before loading any image.
     */
    @Override
    public void setLifecycleOwnerOrigin(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwnerOrigin(lifecycleOwner);
        // The casts require both avatar panels to sit directly in a RelativeLayout; any other
        // parent's layout params would make the cast throw ClassCastException.
        if (mLifecycleOwner instanceof IChatMessage && ((IChatMessage) mLifecycleOwner).hideAvatar()) {
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) leftUserIcon.getLayoutParams();
            layoutParams1.width = 1;
            leftUserIcon.setLayoutParams(layoutParams1);
            RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) rightUserIcon.getLayoutParams();
            layoutParams2.width = 1;
            rightUserIcon.setLayoutParams(layoutParams2);
        }
    }

    /**
     * The owner's time-text color doubles as the sender-name color. Without an IChatMessage owner,
     * or with a null color, the msg_name_color resource is used.
     */
    public void setNameTextColor() {
        if (mLifecycleOwner instanceof IChatMessage && ((IChatMessage) mLifecycleOwner).getChatTimeTextColor() != null) {
            usernameText.setTextColor(((IChatMessage) mLifecycleOwner).getChatTimeTextColor());
        } else {
            usernameText.setTextColor(usernameText.getContext().getResources().getColor(R.color.msg_name_color));
        }
    }

    /**
     * On a screen that supplies its own time-text color, the reward text becomes #40000000: black
     * with alpha 0x40 of 0xFF, about 25% opaque. Otherwise it uses the gray state color.
     */
    public void setRewardTextColor() {
        if (mLifecycleOwner instanceof IChatMessage && ((IChatMessage) mLifecycleOwner).getChatTimeTextColor() != null) {
            tvReward.setTextColor(Color.parseColor("#40000000"));
        } else {
            tvReward.setTextColor(ContextCompat.getColor(tvReward.getContext(), R.color.message_state_gray));
        }
    }

    /**
     * 设置气泡的四边padding
     */
    public void setContentFramePadding(int left, int top, int rigth, int bottom) {
        msgContentFrame.setPadding(left, top, rigth, bottom);
    }

    /**
     * Partial rebind for payload updates. It refreshes only the reward text, the free or reward
     * badge and the revoked-quote state from the cloud custom data. Avatar, bubble and labels are
     * left as they are. It returns at once when the message has no custom data bean.
     */
    @Override
    public void layoutViews(MessageInfo msg, final int position, List payloads) {
        CloudCustomDataBean customDataBean = MessageInfoUtil.getCloudCustomData(msg);
        if (customDataBean == null) return;
        int reward = customDataBean.getMsgReward();
        int msgState = customDataBean.getMsgState();
        // State 2 shows the returned-reward text. State 1 shows "+N" in gray, and any other state
        // shows "+N" in the active color. For example, reward 5 with state 0 reads "+5" followed
        // by the points text, in message_state color.
        if (msgState == 2) {
            ivReward.setBackground(null);
            tvReward.setText("未及时回复已退回奖励");
            tvReward.setTextColor(ContextCompat.getColor(tvReward.getContext(), R.color.message_state_gray));
        } else if (msgState == 1) {
            ivReward.setBackground(null);
            tvReward.setText("+" + reward + "积分");
            tvReward.setTextColor(ContextCompat.getColor(tvReward.getContext(), R.color.message_state_gray));
        } else {
            ivReward.setBackground(null);
            tvReward.setText("+" + reward + "积分");
            tvReward.setTextColor(tvReward.getResources().getColor(R.color.message_state));
        }
        // From-type 19 always shows the free-gift badge here, with timeout art for state 2.
        // Otherwise a fate message that is neither free nor the user's own shows the reward badge,
        // and every other message hides it.
        if (customDataBean.getMsgFromType() == 19) {//打招呼赠送
            ivFree.setVisibility(View.VISIBLE);
            if (msgState == 2) {
                ivFree.setImageResource(R.drawable.msg_free_gift_timeout);
            } else {
                ivFree.setImageResource(R.drawable.msg_free_gift);
            }
        } else if (msg.isFate() && !msg.isFree() && !msg.isSelf()) {
            ivFree.setVisibility(View.VISIBLE);
            if (msgState == 2) {
                ivFree.setImageResource(R.drawable.icon_msg_reward_timeout);
            } else {
                ivFree.setImageResource(R.drawable.icon_msg_reward);
            }
        } else {
            ivFree.setVisibility(View.GONE);
        }

        ReplyPreviewBean replyPreviewBean = customDataBean.getReplyPreviewBean();
        if (replyPreviewBean == null) {
            hideReplyView();
        } else {
            // A quote with version above 1 ends the method and leaves the quote row as it was.
            // Only a revoke at version 1 or below is applied, and a quote that is not revoked is
            // not redrawn on this path.
            if (replyPreviewBean.getVersion() > 1) {
                return;
            }
            if (replyPreviewBean.getRevokeState() == 1) {
                llQuote.setVisibility(View.VISIBLE);
                tvQuote.setText("引用消息已被撤回");
                ivQuote.setVisibility(View.GONE);
                tvQuoteAudio.setVisibility(View.GONE);
                llQuote.setOnClickListener(null);
            }
        }
    }

    /**
     * Subclasses draw the message body here. The full bind calls it after the bubble, reward
     * strip, labels and quote are set, so getLeftContentFontColor and getRightChatContentFontColor
     * already see this bind's isBubbleError. It runs before the group badges and the name-row
     * margin are set.
     */
    public abstract void layoutVariableViews(MessageInfo msg, int position);

    /**
     * Full bind of a recycled row, and the order matters. Avatar and name come first. Then the
     * bubble background and its click handlers are set, and the content frame is moved to its
     * side. Read receipt, reward strip, labels and quote follow, then the subclass body. The group
     * badges and the name-row margin come last.
     */
    @SuppressLint("WrongConstant")
    @Override
    public void layoutViews(MessageInfo msg, final int position) {
        super.layoutViews(msg, position);
        V2TIMMessage v2TIMMessage = msg.getTimMessage();
        // A message without an SDK message gets an empty V2TIMMessage, so getGroupID,
        // getCloudCustomData and the name getters below can be called without null checks.
        if (v2TIMMessage == null) {
            v2TIMMessage = new V2TIMMessage();
        }
        // Prefers the bean already parsed onto the message; otherwise it parses the SDK message's
        // custom data. When that gives null, the noble and crystal levels stay 0, hideMyself stays
        // false, and the reply view is hidden further down.
        CloudCustomDataBean bean = msg.cloudCustomData instanceof CloudCustomDataBean ? (CloudCustomDataBean) msg.cloudCustomData : MessageInfoUtil.getCloudCustomData(v2TIMMessage);
        int noblecardLevel = 0;
        int crystalLevel = 0;
        boolean hideMyself = false;
        if (bean != null) {
            noblecardLevel = bean.nobleCardLevel;
            crystalLevel = bean.getCrystalLevel();
            hideMyself = bean.hideMyself;
        }
        PropBean propBean = getPropBean(msg);
        // An anonymous sender loses its decoration list. getPropBean can return the instance
        // cached on the message, so the list is cleared there too, for later binds and for the
        // font-color getters.
        if (hideMyself) {
            propBean.decorateResources = null;
        }
        //设置头像
        setUserIcon(msg, propBean, v2TIMMessage, position, hideMyself);
        // Own messages show the right label column and others the left. The leftLabel/rightLabel
        // pair is set the opposite way for groups, and the group-title step near the end sets it
        // again.
        if (msg.isSelf()) {
            if (msg.isGroup()) {
                leftLabel.setVisibility(View.VISIBLE);
                rightLabel.setVisibility(View.GONE);
            }
            llLeftLabel.setVisibility(View.GONE);
            llRightLabel.setVisibility(View.VISIBLE);
        } else {
            if (msg.isGroup()) {
                leftLabel.setVisibility(View.GONE);
                rightLabel.setVisibility(View.VISIBLE);
            }
            llLeftLabel.setVisibility(View.VISIBLE);
            llRightLabel.setVisibility(View.GONE);
        }
        //设置昵称
        setUsernameText(msg, v2TIMMessage, noblecardLevel, hideMyself);

        // Group rows get no extra top margin and one-to-one rows get 5 dp, converted through
        // AutoSizeUtils. Both branches write the margin, so a recycled row never keeps the other
        // value. The cast needs a RelativeLayout parent.
        RelativeLayout.LayoutParams contentParams = (RelativeLayout.LayoutParams) msgContentLinear.getLayoutParams();
        // Own-message background, in order of precedence: type 145 gets the white rounded shape
        // and the listed types get no background. Next comes a configured right bubble file, then
        // type 544's white shape, then the group decoration bubble, and last the stock drawable.
        if (msg.isSelf()) {
            if (msg.isGroup()) {
                contentParams.topMargin = AutoSizeUtils.dp2px(msgContentLinear.getContext(), 0);
            } else {
                contentParams.topMargin = AutoSizeUtils.dp2px(msgContentLinear.getContext(), 5);
            }
            msgContentLinear.setLayoutParams(contentParams);
            //设置文字或者文件背景
            if (msg.getMsgType() == 145) {
                msgContentFrame.setBackgroundResource(R.drawable.bg_msg_w_r10);
            } else if (msg.getMsgType() == 272 || msg.getMsgType() == 568
                    || msg.getMsgType() == 578 || msg.getMsgType() == 581
                    || msg.getMsgType() == 583 || msg.getMsgType() == 532
                    || msg.getMsgType() == 585) {
                msgContentFrame.setBackgroundResource(0);
            } else {
                // A configured bubble name wins over the sender's decoration for every own message
                // whose type is not listed above.
                if (!StringUtils.isEmpty(properties.getRightBubbleName())) {
                    setBubble(msg.isSelf(), properties.getRightBubbleName());
                } else if (msg.getMsgType() == 544) {
                    msgContentFrame.setBackgroundResource(R.drawable.bg_msg_w_r10);
                } else if (msg.isGroup()) {
                    // Padding is reset to 10 dp by 8 dp before the background is set. A background
                    // whose drawable carries its own padding, as nine-patches do, replaces this
                    // padding when it is applied.
                    setContentFramePadding();
                    // In groups the bubble comes from the sender's decoration. setBubble looks up
                    // the file name of its bubble URL in the app files directory, so a URL ending
                    // in /b1.png loads filesDir/b1.png. With no decoration or no URL, the
                    // right-hand shape drawable is used.
                    String url = KtDressUtils.INSTANCE.getBubbleUrl(propBean.decorateResources);
                    if (propBean.decorateResources != null && !TextUtils.isEmpty(url)) {
                        String path = FileUtils.getFileName(url);
                        setBubble(msg.isSelf(), path);
                    } else {
                        setResBubble(R.drawable.tui_shape_chat_content_bg_right);
                    }
                } else {
                    setContentFramePadding();
                    if (msg.isSelf()) {
                        msgContentFrame.setBackgroundResource(R.drawable.ic_chat_message_right);
                    } else {
                        msgContentFrame.setBackgroundResource(R.drawable.ic_chat_message_left);
                    }
                }
            }
        } else {
            // Messages from others check the no-background types first, then types 145 and 544,
            // which share one drawable. After those come a configured left bubble, the group
            // decoration bubble, and last the stock left drawable.
            if (msg.isGroup()) {
                contentParams.topMargin = AutoSizeUtils.dp2px(msgContentLinear.getContext(), 0);
            } else {
                contentParams.topMargin = AutoSizeUtils.dp2px(msgContentLinear.getContext(), 5);
            }
            msgContentLinear.setLayoutParams(contentParams);
            if (msg.getMsgType() == 272 || msg.getMsgType() == 568
                    || msg.getMsgType() == 578 || msg.getMsgType() == 581
                    || msg.getMsgType() == 583 || msg.getMsgType() == 532
                    || msg.getMsgType() == 585) {
                msgContentFrame.setBackgroundResource(0);
            } else if (msg.getMsgType() == 145) {
                msgContentFrame.setBackgroundResource(R.drawable.bg_msg_w_r10);
            } else if (msg.getMsgType() == 544) {
                msgContentFrame.setBackgroundResource(R.drawable.bg_msg_w_r10);
            } else {
                if (!StringUtils.isEmpty(properties.getLeftBubbleName())) {
                    setBubble(msg.isSelf(), properties.getLeftBubbleName());
                } else if (msg.isGroup()) {
                    setContentFramePadding();
                    String url = KtDressUtils.INSTANCE.getBubbleUrl(propBean.decorateResources);
                    // This branch sets the same dp10/dp8 padding a second time before applying the
                    // left shape; the result equals a single call.
                    if (propBean.decorateResources == null || TextUtils.isEmpty(url)) {
                        setContentFramePadding();
                        setResBubble(R.drawable.tui_shape_chat_content_bg_left);
                    } else {
                        String path = FileUtils.getFileName(url);
                        setBubble(msg.isSelf(), path);
                    }
                } else {
                    setContentFramePadding();
                    setResBubble(R.drawable.ic_chat_message_left);
                }
            }
        }

        // Long-press is wired only when a listener exists at bind time. Otherwise the frame keeps
        // whatever long-click handler an earlier bind attached.
        if (onItemClickListener != null) {
            msgContentFrame.setOnLongClickListener(v -> {
                onItemClickListener.onMessageLongClick(v, position, msg);
                return true;
            });
        }
        // A message that failed to send shows the status icon, and a plain tap on the content opens
        // the same long-click action, passing the frame as the anchor.
        if (msg.getStatus() == MessageInfo.MSG_STATUS_SEND_FAIL) {
            statusImage.setVisibility(View.VISIBLE);
            msgContentFrame.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(msgContentFrame, position, msg);
                }
            });
        } else {
            // Both tap handlers read onItemClickListener when clicked, not when bound, so a
            // listener set after binding is still used.
            msgContentFrame.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageClick(v, position, msg);
                }
            });
            statusImage.setVisibility(View.GONE);
        }
        // The content frame is detached and re-added, so it is the last child of msgContentLinear
        // for own messages and the first for others. removeView does nothing when the frame is not
        // currently a child.
        if (msg.isSelf()) {
            msgContentLinear.removeView(msgContentFrame);
            msgContentLinear.addView(msgContentFrame);
        } else {
            msgContentLinear.removeView(msgContentFrame);
            msgContentLinear.addView(msgContentFrame, 0);
        }
        msgContentLinear.setVisibility(View.VISIBLE);

        // The read receipt needs three flags: the global general config, the VIP flag in
        // properties and their show-read flag. Even then, only an own message that sent
        // successfully, in a one-to-one chat and with no call type, shows the text. It is the
        // has_read string once the peer has read it, and empty before that.
        if (TUIKitConfigs.getConfigs().getGeneralConfig().isShowRead() && properties.getIsVip() && properties.isShowRead()) {
            if (msg.isSelf() && MessageInfo.MSG_STATUS_SEND_SUCCESS == msg.getStatus()) {
                if (msg.isGroup() || msg.getCallType() > 0) {
                    isReadText.setVisibility(View.GONE);
                } else {
                    isReadText.setVisibility(View.VISIBLE);

                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) isReadText.getLayoutParams();
                    params.gravity = Gravity.BOTTOM;
                    // The bottom margin is 5 raw pixels, not dp. The cast needs isReadText's
                    // parent to be a LinearLayout.
                    params.bottomMargin = 5;
                    isReadText.setLayoutParams(params);

                    if (msg.isPeerRead()) {
                        isReadText.setText(R.string.has_read);
                    } else {
                        isReadText.setText("");
                    }
                }
            } else {
                isReadText.setVisibility(View.GONE);
            }
        } else {
            isReadText.setVisibility(View.GONE);
        }
        // Reset block for recycled rows. The badge, gift row and reward strip are hidden, and the
        // reward's color, click listener and background are restored. The branches below then show
        // only what this message needs.
        unreadAudioText.setVisibility(View.GONE);
        ivFree.setVisibility(View.GONE);
        tvGiftTimeOut.setVisibility(View.GONE);
        rlGift.setVisibility(View.GONE);
        tvReward.setTextColor(ContextCompat.getColor(tvReward.getContext(), R.color.message_state));
        llReward.setVisibility(View.GONE);
        llReward.setOnClickListener(null);
        llReward.setBackgroundResource(R.drawable.bg_reward_r6);
        String cloudCustomData = v2TIMMessage.getCloudCustomData();
        if (bean == null) {
            hideReplyView();
        } else {
            int reward = bean.getMsgReward();
            int msgState = bean.getMsgState();
            // A from-type 20 reward from someone else, still in state 0, shows a clickable
            // red-packet prompt with the link background. It replaces the unsettled branch for
            // that case.
            if (!msg.isSelf() && bean.getMsgFromType() == 20 && bean.getMsgState() == 0) {
                ivReward.setBackground(ContextCompat.getDrawable(tvReward.getContext(), R.drawable.msg_reward_get));
                tvReward.setText("他对你有好感，送了一个红包，回复可领取");
                tvReward.setTextColor(ContextCompat.getColor(tvReward.getContext(), R.color.message_state_link));
                rlGift.setVisibility(View.GONE);
                tvGiftTimeOut.setVisibility(View.GONE);
                llReward.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                    @Override
                    public void onDebouncingClick(View v) {
                        // The click passes the from-type, the cupid reward and the base reward.
                        // onItemClickListener is read when the strip is tapped.
                        onItemClickListener.onMessageExpandClick(v, position, bean.getMsgFromType(), bean.getCupidManReward(), bean.getMsgReward());
                    }
                });
                llReward.setVisibility(View.VISIBLE);
                llReward.setBackgroundResource(R.drawable.bg_reward_link_r6);
            } else if (msgState == 2) {//退回的
                // State 2, for the user's own messages: only from-type 19 shows the say-hi gift,
                // and the timeout note appears only when the current user is male. For messages
                // from others, the returned-reward text appears on the timeout background.
                if (msg.isSelf()) {
                    if (bean.getMsgFromType() == 19) {//打招呼赠送
                        showSayHiGiftView(bean);
                        tvGiftTimeOut.setVisibility(UserInfo.getInstance().isMan() ? View.VISIBLE : View.GONE);
                    }
                } else {
                    ivReward.setBackground(null);
                    tvReward.setText("未及时回复已退回奖励");
                    tvReward.setTextColor(ContextCompat.getColor(tvReward.getContext(), R.color.message_state_gray));
                    // This call replaces the gray just set when the owner supplies its own
                    // time-text color; otherwise it sets the same gray again.
                    setRewardTextColor();
                    rlGift.setVisibility(View.GONE);
                    tvGiftTimeOut.setVisibility(View.GONE);
                    llReward.setVisibility(View.VISIBLE);
                    llReward.setBackgroundResource(R.drawable.bg_reward_timeout_r6);
                }
            } else if (msgState == 1) {//全额结算的
                if (msg.isSelf()) {
                    if (bean.getMsgFromType() == 19) {//打招呼赠送
                        showSayHiGiftView(bean);
                        tvGiftTimeOut.setVisibility(View.GONE);
                    }
                } else {
                    ivReward.setBackground(null);
                    tvReward.setText("+" + reward + "积分");
                    // The subsidy suffix is appended only when the extra value parses to a
                    // positive integer. For example, "3" adds it, while "0" or "abc" add nothing.
                    if (!TextUtils.isEmpty(bean.getMsgExtraReward()) && isShowExtraReward(bean.getMsgExtraReward())) {
                        tvReward.append("（补贴+" + bean.getMsgExtraReward() + "积分）");
                    }
                    tvReward.setTextColor(ContextCompat.getColor(tvReward.getContext(), R.color.message_state_gray));
                    rlGift.setVisibility(View.GONE);
                    tvGiftTimeOut.setVisibility(View.GONE);
                    // A zero reward hides the whole strip. For example, a fully settled message
                    // with reward 0 shows no reward line.
                    llReward.setVisibility(reward == 0 ? View.GONE : View.VISIBLE);
                    llReward.setBackgroundResource(R.drawable.bg_reward_timeout_r6);
                }
            } else {//没结算的
                if (msg.isSelf()) {
                    // For own messages in this branch, the gift view depends on state 3 rather
                    // than on from-type 19.
                    if (msgState == 3) {//打招呼赠送
                        showSayHiGiftView(bean);
                        tvGiftTimeOut.setVisibility(View.GONE);
                    }
                } else {
                    // properties.getReward recomputes the shown number from the base reward, cupid
                    // reward, from-type and message time, so the text can differ from the stored
                    // reward. The strip also needs isShowReward to be true.
                    reward = properties.getReward(reward, bean.getCupidManReward(), bean.getMsgFromType(), msg.getMsgTime());
                    ivReward.setBackground(null);
                    tvReward.setText("+" + reward + "积分");
                    if (!TextUtils.isEmpty(bean.getMsgExtraReward()) && isShowExtraReward(bean.getMsgExtraReward())) {
                        tvReward.append("（补贴+" + bean.getMsgExtraReward() + "积分）");
                    }
                    tvReward.setTextColor(ContextCompat.getColor(tvReward.getContext(), R.color.message_state));
                    rlGift.setVisibility(View.GONE);
                    tvGiftTimeOut.setVisibility(View.GONE);
                    llReward.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                        @Override
                        public void onDebouncingClick(View v) {
                            onItemClickListener.onMessageExpandClick(v, position, bean.getMsgFromType(), bean.getCupidManReward(), bean.getMsgReward());

                        }
                    });
                    llReward.setVisibility(reward == 0 || !properties.isShowReward() ? View.GONE : View.VISIBLE);
                }
            }
            // Badge precedence: from-type 19 from others gets the free-gift art. Next comes any
            // from-type 20 with a positive reward, own or not. Last, a fate message from others
            // that is not free and has a positive reward. State 2 swaps in the timeout art for
            // each.
            if (!msg.isSelf() && bean.getMsgFromType() == 19) {//打招呼赠送
                ivFree.setVisibility(View.VISIBLE);
                ivFree.setImageResource(msgState == 2 ? R.drawable.msg_free_gift_timeout : R.drawable.msg_free_gift);
            } else if (bean.getMsgFromType() == 20 && bean.getMsgReward() > 0) {
                ivFree.setVisibility(View.VISIBLE);
                ivFree.setImageResource(msgState == 2 ? R.drawable.icon_msg_reward_timeout : R.drawable.icon_msg_reward);
            } else if (!msg.isSelf() && msg.isFate() && !msg.isFree() && bean.getMsgReward() > 0) {
                ivFree.setVisibility(View.VISIBLE);
                ivFree.setImageResource(msgState == 2 ? R.drawable.icon_msg_reward_timeout : R.drawable.icon_msg_reward);
            } else {
                ivFree.setVisibility(View.GONE);
            }
            //设置标签
            if (msg.isGroup()) {
                // In groups for which isNegativeTgsId is true, an anonymous sender gets neither
                // label column.
                if (ChatSquareMemoryCache.INSTANCE.isNegativeTgsId(v2TIMMessage.getGroupID()) && hideMyself) {
                    llLeftLabel.setVisibility(View.GONE);
                    llRightLabel.setVisibility(View.GONE);
                } else {
                    // 显示自定义标签
                    List<LabelBean> labels = null;

                    // 获取标签数据
                    if(!msg.isSelf() && bean.getLabels() != null){
                        // Labels for others' messages come only from the server-side bean.
                        labels = bean.getLabels();
                    } else if (msg.isSelf()) {
                        // Own messages use the bean's labels first and fall back to the locally
                        // stored custom data when the bean has none.
                        CloudCustomDataBean localCustomDataBean = MessageInfoUtil.getLocalCloudCustomData(v2TIMMessage);
                        if (bean.getLabels() != null) {
                            labels = bean.getLabels();
                        }else {
                            if (localCustomDataBean != null && localCustomDataBean.getLabels() != null) {
                                labels = localCustomDataBean.getLabels();
                            }
                        }
                    }

                    if (labels != null && !labels.isEmpty()) {
                        // The container matches the message side. Its old children are removed
                        // before inflating, so a recycled row never shows the previous message's
                        // labels.
                        LinearLayout labelContainer = msg.isSelf() ? llRightLabel : llLeftLabel;

                        // 显示/隐藏对应的容器
                        llLeftLabel.setVisibility(msg.isSelf() ? View.GONE : View.VISIBLE);
                        llRightLabel.setVisibility(msg.isSelf() ? View.VISIBLE : View.GONE);

                        // 清空现有标签
                        labelContainer.removeAllViews();

                        try {
                            // 创建标签视图
                            LayoutInflater inflater = LayoutInflater.from(labelContainer.getContext());
                            for (LabelBean label : labels) {
                                View labelView = inflater.inflate(R.layout.item_family_label, labelContainer, false);

                                // 配置标签样式
                                ImageView ivBg = labelView.findViewById(R.id.ivBg);
                                TextView tvNickName = labelView.findViewById(R.id.tvNickName);

                                // 设置宽度
                                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) ivBg.getLayoutParams();
                                // The label's width is taken in dp and converted. For example, a
                                // width of 60 becomes 60 dp in pixels on the background image.
                                params.width = ConvertUtils.dp2px(label.getWidth());
                                ivBg.setLayoutParams(params);

                                // 加载背景图
                                ImageLoader.loadImage(labelContainer.getContext(), ivBg, label.getMainUrl());
                                // 设置昵称
                                tvNickName.setText(label.getContent());
                                // An empty font color falls back to #030303. A malformed one makes
                                // Color.parseColor throw IllegalArgumentException, which the catch
                                // below logs.
                                tvNickName.setTextColor(Color.parseColor(StringUtils.isEmpty(label.getFontColor()) ? "#030303" : label.getFontColor()));
                                // 添加到容器
                                labelContainer.addView(labelView);
                            }
                            // 设置已添加标签标记
                            msg.setAddLabel(true);
                        } catch (Exception e) {
                            // Labels added before a failure stay in the container, and setAddLabel
                            // is skipped, so the message is marked only when every label was
                            // added.
                            Log.e("LabelRendering", "Error rendering labels", e);
                        }
                    } else {
                        llLeftLabel.setVisibility(View.GONE);
                        llRightLabel.setVisibility(View.GONE);
                    }
                }
            } else {
                // 单聊不显示标签
                llLeftLabel.setVisibility(View.GONE);
                llRightLabel.setVisibility(View.GONE);
            }

            // Quotes of version 1 or below are drawn; a higher version leaves llQuote as it was. A
            // revoked quote shows fixed text with no media and no click handler.
            ReplyPreviewBean replyPreviewBean = bean.getReplyPreviewBean();
            if (replyPreviewBean == null) {
                hideReplyView();
            } else {
                if (replyPreviewBean.getVersion() <= 1) {
                    if (replyPreviewBean.getRevokeState() == 1) {
                        llQuote.setVisibility(View.VISIBLE);
                        tvQuote.setText("引用消息已被撤回");
                        ivQuote.setVisibility(View.GONE);
                        tvQuoteAudio.setVisibility(View.GONE);
                        llQuote.setOnClickListener(null);
                    } else {
                        int messageType = replyPreviewBean.getMessageType();
                        llQuote.setVisibility(View.VISIBLE);
                        // Text quotes show "sender:abstract", with emoji codes turned into images
                        // at size 14.
                        if (MessageInfo.MSG_TYPE_TEXT == messageType) {
                            tvQuote.setText(FaceManager.handlerEmojiText(replyPreviewBean.getMessageSender() + ":" + replyPreviewBean.getMessageAbstract(), 14));
                            ivQuote.setVisibility(View.GONE);
                            tvQuoteAudio.setVisibility(View.GONE);
                        } else if (MessageInfo.MSG_TYPE_IMAGE == messageType) {//图片类型
                            // Image, audio and GIF previews are read from this message's raw cloud
                            // custom data JSON rather than from the parsed bean; any parse failure
                            // gives an empty string.
                            String path = getImageUrl(cloudCustomData);
                            GlideEngine.loadImage(ivQuote, path);
                            tvQuote.setText(replyPreviewBean.getMessageSender() + ":");
                            ivQuote.setVisibility(View.VISIBLE);
                            tvQuoteAudio.setVisibility(View.GONE);
                        } else if (MessageInfo.MSG_TYPE_AUDIO == messageType) {//语音类型
                            String audioDuration = getAudioUrl(cloudCustomData, 2);
                            tvQuote.setText(replyPreviewBean.getMessageSender() + ":");
                            ivQuote.setVisibility(View.GONE);
                            tvQuoteAudio.setVisibility(View.VISIBLE);
                            // Two apostrophes follow the duration, so 12 shows as 12''. An
                            // unreadable JSON path shows just ''.
                            tvQuoteAudio.setText(audioDuration + "''");
                        } else if (MessageInfo.MSG_TYPE_GIF == messageType) {//表情类型
                            String url = getGifUrl(cloudCustomData);
                            // With no GIF URL nothing is changed, so the quote image and text keep
                            // what the previous bind left.
                            if (!StringUtils.isEmpty(url)) {
                                GlideEngine.loadGif(ivQuote.getContext(), 50, 50, ivQuote, url);
                                tvQuote.setText(replyPreviewBean.getMessageSender() + ":");
                                ivQuote.setVisibility(View.VISIBLE);
                                tvQuoteAudio.setVisibility(View.GONE);
                            }
                        }

                        // On click the payload is recomputed per type: the text abstract, the
                        // image URL, the audio path in mode 1 (local file or download URL), or the
                        // GIF URL. Other types send an empty path.
                        llQuote.setOnClickListener(new ClickUtils.OnDebouncingClickListener() {
                            @Override
                            public void onDebouncingClick(View v) {
                                String path = "";
                                if (MessageInfo.MSG_TYPE_TEXT == messageType) {
                                    path = replyPreviewBean.getMessageAbstract();
                                } else if (MessageInfo.MSG_TYPE_IMAGE == messageType) {
                                    path = getImageUrl(cloudCustomData);
                                } else if (MessageInfo.MSG_TYPE_AUDIO == messageType) {//语音类型
                                    path = getAudioUrl(cloudCustomData, 1);
                                } else if (MessageInfo.MSG_TYPE_GIF == messageType) {//表情类型
                                    path = getGifUrl(cloudCustomData);
                                }

                                onItemClickListener.onMessageReply(v, position, messageType, path);
                            }
                        });
                    }
                }
            }
        }
        layoutVariableViews(msg, position);

        //群头衔
        if (msg.isGroup()) {
            // Group title: a family label from GroupChatManagerKit wins. Otherwise a non-negative
            // newFamilyMemberMark shows the newcomer text, and otherwise both are hidden.
            // Anonymous senders and groups that isNegativeTgsId flags get no title.
            if (!ChatSquareMemoryCache.INSTANCE.isNegativeTgsId(v2TIMMessage.getGroupID()) && hideMyself == false) {
                String label = GroupChatManagerKit.getInstance().getFamilyLabel(msg.getFromUser());
                if (!TextUtils.isEmpty(label)) {
                    leftLabel.setBackgroundResource(R.drawable.shape_prop_text_state_pink);
                    rightLabel.setBackgroundResource(R.drawable.shape_prop_text_state_pink);
                    if (msg.isSelf()) {
                        leftLabel.setVisibility(View.VISIBLE);
                        rightLabel.setVisibility(View.GONE);
                        leftLabel.setText(label);
                        rightLabel.setText("");
                    } else {
                        leftLabel.setVisibility(View.GONE);
                        rightLabel.setVisibility(View.VISIBLE);
                        rightLabel.setText(label);
                        leftLabel.setText("");
                    }
                } else {
                    // Zero counts as a newcomer mark here; only negative values hide the newcomer
                    // text.
                    if (propBean.newFamilyMemberMark >= 0) {
                        if (msg.isSelf()) {
                            leftLabel.setVisibility(View.VISIBLE);
                            rightLabel.setVisibility(View.GONE);
                            leftLabel.setText("新人");
                            rightLabel.setText("");
                            leftLabel.setBackgroundResource(R.drawable.shape_prop_text_bg_newcomer);
                        } else {
                            leftLabel.setVisibility(View.GONE);
                            rightLabel.setVisibility(View.VISIBLE);
                            rightLabel.setText("新人");
                            rightLabel.setBackgroundResource(R.drawable.shape_prop_text_bg_newcomer);
                            leftLabel.setText("");
                        }
                    } else {
                        leftLabel.setVisibility(View.GONE);
                        rightLabel.setVisibility(View.GONE);
                    }
                }
            } else {
                leftLabel.setVisibility(View.GONE);
                rightLabel.setVisibility(View.GONE);
            }
            //群属性
            setupGroupProp(msg, propBean, v2TIMMessage, bean, hideMyself);
            //贵族等级
            setNobleIcon(msg, noblecardLevel, hideMyself);
            setDrillIcon(msg, crystalLevel, hideMyself);
            // The designation image uses the opposite-side rule like the other badges. It is
            // hidden when the sender is anonymous, has no decoration list, or has no designation
            // URL.
            List<Decorate> decorateResourcesTemp = propBean.decorateResources;
            if (decorateResourcesTemp != null && !hideMyself) {
                String designationUrl = KtDressUtils.INSTANCE.getDesignationUrl(decorateResourcesTemp);
                if (designationUrl != null) {
                    if (msg.isSelf()) {
                        GlideEngine.loadImage(leftDesignationIcon, designationUrl);
                        leftDesignationIcon.setVisibility(View.VISIBLE);
                        rightDesignationIcon.setVisibility(View.GONE);
                    } else {
                        GlideEngine.loadImage(rightDesignationIcon, designationUrl);
                        rightDesignationIcon.setVisibility(View.VISIBLE);
                        leftDesignationIcon.setVisibility(View.GONE);
                    }
                } else {
                    leftDesignationIcon.setVisibility(View.GONE);
                    rightDesignationIcon.setVisibility(View.GONE);
                }

            } else {
                leftDesignationIcon.setVisibility(View.GONE);
                rightDesignationIcon.setVisibility(View.GONE);
            }
        } else {
            propContainer.setVisibility(View.GONE);
            leftLabel.setVisibility(View.GONE);
            rightLabel.setVisibility(View.GONE);
            leftDesignationIcon.setVisibility(View.GONE);
            rightDesignationIcon.setVisibility(View.GONE);
        }

        // The last step sets the name row's top margin in groups: 17 dp for anonymous senders and
        // 8 dp otherwise. One-to-one rows hide the row.
        setUserNameLine(msg, hideMyself);
    }

    /**
     * The small drill icon appears only for group messages from a named sender whose crystal level
     * is 1 to 7 inclusive. For example, level 0 or 8 hides both icons. DrillResUtils chooses the
     * image for the level.
     */
    private void setDrillIcon(MessageInfo msg, int crystalLevel, boolean hideMyself) {
        if (msg.isGroup() && !hideMyself) {
            if (crystalLevel >= 1 && crystalLevel <= 7) {
                if (msg.isSelf()) {
                    leftDrillIcon.setVisibility(View.VISIBLE);
                    rightDrillIcon.setVisibility(View.GONE);
                    DrillResUtils.INSTANCE.showDrillSmallIcon(leftDrillIcon.getContext(), leftDrillIcon, crystalLevel);
                } else {
                    leftDrillIcon.setVisibility(View.GONE);
                    rightDrillIcon.setVisibility(View.VISIBLE);
                    DrillResUtils.INSTANCE.showDrillSmallIcon(rightDrillIcon.getContext(), rightDrillIcon, crystalLevel);
                }
            } else {
                leftDrillIcon.setVisibility(View.GONE);
                rightDrillIcon.setVisibility(View.GONE);
            }
        } else {
            leftDrillIcon.setVisibility(View.GONE);
            rightDrillIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the reward icon and text with the gift row, showing the gift's full static image
     * URL and its title. The bean's gift must be non-null.
     */
    private void showSayHiGiftView(CloudCustomDataBean customDataBean) {
        ivReward.setVisibility(View.GONE);
        tvReward.setVisibility(View.GONE);
        rlGift.setVisibility(View.VISIBLE);
        GlideEngine.loadNoLoadImage(ivGift, AppUtils2.fullImageUrl(customDataBean.getGift().getStaticImgUrl()));
        tvGiftName.setText(customDataBean.getGift().getTitle());
    }

    /**
     * 设置自定义气泡
     *
     * @param bubblePath
     * @param msgChat
     */
    public void setBubble(boolean msgChat, String bubblePath) {
        // Builds a nine-patch from a file in the app files directory. The stretch band runs from
        // 50% to 51% of the width and the height, and the content padding fractions are 0.32,
        // 0.32, 0.25 and 0.25. Any exception, such as a missing file, falls back to
        // setDefaultBubble and marks isBubbleError.
        try {
            ViewLifecycle bubbleBuilder = new ViewLifecycle();
            File file = FileUtils.getFileByPath(Utils.getApp().getFilesDir(
            ) + File.separator + bubblePath);
            NinePatchDrawable bubble = bubbleBuilder.fromFile(msgContentLinear.getContext().getResources(), file, msgChat)
                    .setStretchX(new ViewLifecycle.ViewLifecycleDefaults(0.5f, 0.51f))
                    .setStretchY(new ViewLifecycle.ViewLifecycleDefaults(0.5f, 0.51f))
                    .setContentPadding(0.32f, 0.32f, 0.25f, 0.25f)
                    .build();
            msgContentFrame.setBackground(bubble);
            // Clearing the flag lets getBubbleFontColor read the decoration's font color again.
            isBubbleError = false;
        } catch (Exception e) {
            setDefaultBubble(msgChat);
            e.printStackTrace();
        }
    }

    /**
     * Standard bubble padding: 10 dp on the left and right, 8 dp on the top and bottom.
     */
    public void setContentFramePadding() {
        msgContentFrame.setPadding(dp10, dp8, dp10, dp8);

    }

    /**
     * true selects the right drawable and false the left. The flag then makes getBubbleFontColor
     * return white for own messages and #181818 for others.
     */
    public void setDefaultBubble(boolean msgChat) {
        if (msgChat) {
            msgContentFrame.setBackgroundResource(R.drawable.ic_chat_message_right);
        } else {
            msgContentFrame.setBackgroundResource(R.drawable.ic_chat_message_left);
        }
        isBubbleError = true;
    }

    /**
     * 设置资源气泡
     *
     * @param id
     */
    public void setResBubble(int id) {
        msgContentFrame.setBackgroundResource(id);
    }

    public void hideReplyView() {
        llQuote.setVisibility(View.GONE);
    }

    /**
     * 获取audiourl path
     *
     * @param customData
     * @param timeorUrl  1url 2time
     * @return
     */
    public String getAudioUrl(String customData, int timeorUrl) {
        // Walks replyPreviewBean, originalMessageBean, timMessage, message and the first entry of
        // messageBaseElements. Mode 1 returns dataPath when that file exists locally, otherwise
        // soundDownloadUrl. Any other mode returns soundDuration as a string. A missing key or bad
        // JSON gives "".
        String audioUrlOrTime = "";
        try {
            JSONObject jsonObject = new JSONObject(customData);
            JSONObject replyPreviewBean = jsonObject.getJSONObject("replyPreviewBean");
            JSONObject originalMessageBean = replyPreviewBean.getJSONObject("originalMessageBean");
            JSONObject timMessage = originalMessageBean.getJSONObject("timMessage");
            JSONObject message = timMessage.getJSONObject("message");
            JSONArray messageBaseElements = message.getJSONArray("messageBaseElements");
            JSONObject object = messageBaseElements.getJSONObject(0);
            // For example, a local path whose file has been deleted yields the download URL
            // instead.
            if (timeorUrl == 1) {
                audioUrlOrTime = originalMessageBean.getString("dataPath");
                if (StringUtils.isEmpty(audioUrlOrTime) ||
                        !FileUtils.isFileExists(audioUrlOrTime)) {
                    audioUrlOrTime = object.getString("soundDownloadUrl");
                }
            } else {
                audioUrlOrTime = object.getString("soundDuration");
            }
        } catch (JSONException e) {
            audioUrlOrTime = "";
        }
        return audioUrlOrTime;
    }

    /**
     * 获取图片url
     *
     * @return
     */
    public String getImageUrl(String customData) {
        // Follows the same JSON path as getAudioUrl and returns the first element's
        // originImageUrl, or "" on any JSON error.
        String imgUrl = "";
        try {
            JSONObject jsonObject = new JSONObject(customData);
            JSONObject replyPreviewBean = jsonObject.getJSONObject("replyPreviewBean");
            JSONObject originalMessageBean = replyPreviewBean.getJSONObject("originalMessageBean");
            JSONObject timMessage = originalMessageBean.getJSONObject("timMessage");
            JSONObject message = timMessage.getJSONObject("message");
            JSONArray messageBaseElements = message.getJSONArray("messageBaseElements");
            JSONObject object = messageBaseElements.getJSONObject(0);
            imgUrl = object.getString("originImageUrl");
        } catch (JSONException e) {
            imgUrl = "";
        }
        return imgUrl;
    }

    /**
     * 获取表情包url
     *
     * @return
     */
    public String getGifUrl(String customData) {
        // The first element's data array holds byte values. They are turned back into a string
        // with the platform default charset and parsed as a TipCustomMessage. That message's
        // expand field is parsed again as an Emoji, whose image URL is returned.
        String path = "";
        try {
            JSONObject jsonObject = new JSONObject(customData);
            JSONObject replyPreviewBean = jsonObject.getJSONObject("replyPreviewBean");
            JSONObject originalMessageBean = replyPreviewBean.getJSONObject("originalMessageBean");
            JSONObject timMessage = originalMessageBean.getJSONObject("timMessage");
            JSONObject message = timMessage.getJSONObject("message");
            JSONArray messageBaseElements = message.getJSONArray("messageBaseElements");
            JSONObject object = messageBaseElements.getJSONObject(0);

            JSONArray jsonArray = object.getJSONArray("data");
            byte[] bytes = new byte[jsonArray.length()];
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each int is narrowed to a byte, which keeps the low eight bits. For example, 200
                // becomes -56, the same bit pattern.
                bytes[i] = (byte) jsonArray.getInt(i);
            }

            TipCustomMessage tipCustomMessage = GsonUtils.fromJson(new String(bytes), TipCustomMessage.class);
            // Parse failures, malformed data or a missing message or expand yield an empty path.
            Emoji emoji = GsonUtils.fromJson(tipCustomMessage.getExpand(), Emoji.class);
            if (emoji != null) {
                path = emoji.getImageUrl();
            } else {
                path = "";
            }
        } catch (JSONException | RuntimeException e) {
            path = "";
        }
        return path;
    }

    /**
     * For groups, true whenever the sender's prop has a decoration list, even one without a bubble
     * URL. For one-to-one chats, true only when a left content color is configured and a left
     * bubble name is set.
     */
    public boolean hasLeftChatFontColor(MessageInfo msg) {
        if (msg.isGroup()) {
            PropBean prop = getPropBean(msg);
            return prop != null && prop.decorateResources != null;
        }
        return properties.getLeftChatContentFontColor() == 0 ? false : !StringUtils.isEmpty(properties.getLeftBubbleName());
    }

    /**
     * Bubble color first. A 0 from getBubbleFontColor, which happens only in one-to-one chats
     * without a bubble fallback, means the configured left color is used, or #181818 when none is
     * configured. Zero stands for unset throughout.
     */
    public int getLeftContentFontColor(MessageInfo msg) {
        int fontColor = getBubbleFontColor(msg);
        if (fontColor != 0) {
            return fontColor;
        }
        return properties.getLeftChatContentFontColor() == 0 ? color181818 : properties.getLeftChatContentFontColor();
    }

    public boolean hasRightChatFontColor(MessageInfo msg) {
        if (msg.isGroup()) {
            PropBean prop = getPropBean(msg);
            return prop != null && prop.decorateResources != null;
        }
        return properties.getRightChatContentFontColor() == 0 ? false : !StringUtils.isEmpty(properties.getRightBubbleName());
    }

    /**
     * After a bubble fallback it returns the stock pair: white for own messages, #181818 for
     * others. For groups with a bubble URL it returns the decoration's font color, using the same
     * pair when that string does not parse; groups without a bubble URL also get the pair.
     * One-to-one chats get 0. For example, "#FF0000" gives red and "xyz" gives the pair.
     */
    private int getBubbleFontColor(MessageInfo msg) {
        // isBubbleError belongs to the holder, so it reflects the last setBubble or
        // setDefaultBubble call on this row.
        if (isBubbleError) return msg.isSelf() ? Color.WHITE : color181818;
        int color = 0;
        if (msg.isGroup()) {
            PropBean prop = getPropBean(msg);
            if (prop != null && prop.decorateResources != null) {
                String url = KtDressUtils.INSTANCE.getBubbleUrl(prop.decorateResources);
                if (!StringUtils.isEmpty(url)) {
                    String colorStr = KtDressUtils.INSTANCE.getBubbleFontColor(prop.decorateResources);
                    try {
                        color = Color.parseColor(colorStr);
                    } catch (Throwable e) {
                        color = msg.isSelf() ? Color.WHITE : color181818;
                    }
                    return color;
                }
            }

            return msg.isSelf() ? Color.WHITE : color181818;
        }
        return color;
    }

    /**
     * Same order as the left getter, except that an unset configured color falls back to white.
     */
    public int getRightChatContentFontColor(MessageInfo msg) {
        int fontColor = getBubbleFontColor(msg);
        if (fontColor != 0) {
            return fontColor;
        }
        return properties.getRightChatContentFontColor() == 0 ? Color.WHITE : properties.getRightChatContentFontColor();
    }

    /**
     * A prop without a gender counts as not set. getPropBean uses this to reject a parse of
     * unrelated JSON, and setupGroupProp uses it to hide the prop row.
     */
    private static boolean isNoSettingProp(PropBean prop) {
        return prop == null || prop.gender == null;
    }

    /**
     * A parse failure counts as 0, so only strictly positive integers pass. For example, "2.5" or
     * "-1" return false.
     */
    private boolean isShowExtraReward(String extra) {
        if (StringUtils.isEmpty(extra)) {
            return false;
        }
        int extraReward = 0;
        try {
            extraReward = Integer.parseInt(extra);
        } catch (Exception ignored) {
        }
        return extraReward > 0;
    }

    /**
     * The age, level and city row shows only for group messages whose prop has a gender and that
     * are either the user's own or carry custom data. The family name is handled in every case,
     * since setFamilyName makes its own checks.
     */
    private void setupGroupProp(MessageInfo msg, PropBean prop, V2TIMMessage v2TIMMessage, CloudCustomDataBean bean, boolean hideMyself) {
        String cloudCustomData = v2TIMMessage.getCloudCustomData();
        if (msg.isGroup() && !isNoSettingProp(prop) && (msg.isSelf() || !TextUtils.isEmpty(cloudCustomData))) {
            propContainer.setVisibility(View.VISIBLE);
            setAge(msg, prop, hideMyself);
            // Gender 1 is treated as male: a male sender gets the rich level, and any other gender
            // gets the charm level.
            setFemaleCharm(prop.gender == 1, prop, v2TIMMessage);
            setMaleContainer(prop.gender == 1, prop, v2TIMMessage);
            setCity(msg, bean, v2TIMMessage, hideMyself);
        } else {
            propContainer.setVisibility(View.GONE);
        }
        setFamilyName(msg, bean, v2TIMMessage, hideMyself);
    }

    /**
     * City and family name show only in groups for which isNegativeTgsId is true, and only for
     * named senders. That is the reverse of the level badges, which the same check hides.
     */
    private void setCity(MessageInfo msg, CloudCustomDataBean beanCustom, V2TIMMessage v2TIMMessage, boolean hideMyself) {
        if (beanCustom == null || StringUtils.isEmpty(beanCustom.getCity()) || !ChatSquareMemoryCache.INSTANCE.isNegativeTgsId(v2TIMMessage.getGroupID()) || hideMyself) {
            leftCity.setVisibility(View.GONE);
            rightCity.setVisibility(View.GONE);
        } else {
            if (msg.isSelf()) {
                rightCity.setText(beanCustom.getCity());
                rightCity.setVisibility(View.VISIBLE);
                leftCity.setVisibility(View.GONE);
            } else {
                leftCity.setText(beanCustom.getCity());
                leftCity.setVisibility(View.VISIBLE);
                rightCity.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The family name is shortened by AppUtils2.ellipsize with 5 and followed by " >". Both views
     * get the click listener, so whichever one is visible opens the family by id. The hidden views
     * lose their listeners.
     */
    private void setFamilyName(MessageInfo msg, CloudCustomDataBean beanCustom, V2TIMMessage v2TIMMessage, boolean hideMyself) {
        if (beanCustom == null || StringUtils.isEmpty(beanCustom.getFamilyName()) || !ChatSquareMemoryCache.INSTANCE.isNegativeTgsId(v2TIMMessage.getGroupID()) || hideMyself) {
            leftFamily.setVisibility(View.GONE);
            rightFamily.setVisibility(View.GONE);
            leftFamily.setOnClickListener(null);
            rightFamily.setOnClickListener(null);
        } else {
            if (msg.isSelf()) {
                leftFamily.setText(AppUtils2.ellipsize(beanCustom.getFamilyName(), 5) + " >");
                leftFamily.setVisibility(View.VISIBLE);
                rightFamily.setVisibility(View.GONE);
            } else {
                rightFamily.setText(AppUtils2.ellipsize(beanCustom.getFamilyName(), 5) + " >");
                rightFamily.setVisibility(View.VISIBLE);
                leftFamily.setVisibility(View.GONE);
            }
            leftFamily.setOnClickListener(v -> onItemClickListener.onFamilyNameClick(beanCustom.getFamilyId()));
            rightFamily.setOnClickListener(v -> onItemClickListener.onFamilyNameClick(beanCustom.getFamilyId()));
        }
    }

    /**
     * Shown only for male senders outside groups that isNegativeTgsId flags, when the level is not
     * hidden and richLevel is non-empty.
     */
    private void setMaleContainer(boolean boy, PropBean prop, V2TIMMessage v2TIMMessage) {
        if (!boy || ChatSquareMemoryCache.INSTANCE.isNegativeTgsId(v2TIMMessage.getGroupID()) || prop.hideLevel || TextUtils.isEmpty(prop.richLevel)) {
            maleValue.setVisibility(View.GONE);
        } else {
            maleValue.setVisibility(View.VISIBLE);
            maleValue.setText(prop.richLevel);
        }
    }

    /**
     * Mirror of setMaleContainer: shown for any gender other than 1, using charmLevel under the
     * same group and hide-level checks.
     */
    private void setFemaleCharm(boolean boy, PropBean prop, V2TIMMessage v2TIMMessage) {
        if (boy || ChatSquareMemoryCache.INSTANCE.isNegativeTgsId(v2TIMMessage.getGroupID()) || prop.hideLevel || TextUtils.isEmpty(prop.charmLevel)) {
            famaleValue.setVisibility(View.GONE);
        } else {
            famaleValue.setVisibility(View.VISIBLE);
            famaleValue.setText(prop.charmLevel);
        }
    }

    /**
     * Both age views are filled; the own message shows ageContainer1 and others show ageContainer.
     * Gender 1 gets the male icon, the unselected state, and the unknown-age text for a null or 0
     * age. Any other gender gets the female icon and the selected state but no unknown-age text,
     * so gender 2 with age 0 shows 0.
     */
    private void setAge(MessageInfo msg, PropBean prop, boolean hideMyself) {
        if (hideMyself) {
            ageContainer.setVisibility(View.GONE);
            ageContainer1.setVisibility(View.GONE);
        } else {
            if (prop != null && prop.gender != null && prop.age != null) {
                age.setText(prop.age + "");
                age1.setText(prop.age + "");
            }
            if (prop != null && prop.gender != null && prop.gender == 1) {//男
                age.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_gender_male, 0, 0, 0);
                if (prop.age == null || prop.age == 0) {
                    age.setText("未知");
                }
                age1.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_gender_male, 0, 0, 0);
                if (prop.age == null || prop.age == 0) {
                    age1.setText("未知");
                }
                age.setSelected(false);
                age1.setSelected(false);
            } else {//女
                age.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_gender_female, 0, 0, 0);
                age1.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_gender_female, 0, 0, 0);
                age.setSelected(true);
                age1.setSelected(true);
            }
            if (msg.isSelf()) {
                ageContainer.setVisibility(View.GONE);
                ageContainer1.setVisibility(View.VISIBLE);
            } else {
                ageContainer.setVisibility(View.VISIBLE);
                ageContainer1.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Noble level 0 hides both icons. Any other level goes to the opposite-side icon through
     * bindNobleIcon, and only for group messages from a named sender.
     */
    private void setNobleIcon(MessageInfo msg, int noblecardLevel, boolean hideMyself) {
        if (msg.isGroup() && !hideMyself) {
            if (noblecardLevel == 0) {
                leftLabelIcon.setVisibility(View.GONE);
                rightLabelIcon.setVisibility(View.GONE);
            } else {
                if (msg.isSelf()) {
                    leftLabelIcon.setVisibility(View.VISIBLE);
                    rightLabelIcon.setVisibility(View.GONE);
                    KtxBridgeKt.bindNobleIcon(leftLabelIcon, noblecardLevel);
                } else {
                    rightLabelIcon.setVisibility(View.VISIBLE);
                    leftLabelIcon.setVisibility(View.GONE);
                    KtxBridgeKt.bindNobleIcon(rightLabelIcon, noblecardLevel);
                }
            }
        } else {
            leftLabelIcon.setVisibility(View.GONE);
            rightLabelIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the avatar panel for the message's side. Unless the owner hides avatars, it then loads
     * the face image and an optional animated headdress URL and wires the click handlers.
     */
    private void setUserIcon(MessageInfo msg, PropBean prop, V2TIMMessage v2TIMMessage, int position, boolean hideMyself) {
        if (msg.isSelf()) {
            leftUserIcon.setVisibility(View.GONE);
            rightUserIcon.setVisibility(View.VISIBLE);
        } else {
            leftUserIcon.setVisibility(View.VISIBLE);
            rightUserIcon.setVisibility(View.GONE);
        }
        if (mLifecycleOwner instanceof IChatMessage && ((IChatMessage) mLifecycleOwner).hideAvatar()) return;

        AvatarPanel panel = msg.isSelf() ? rightUserIcon : leftUserIcon;

        // Anonymous sender in a group that isNegativeTgsId flags: the mystery image is shown with
        // no animation. A tap on the left panel only shows a toast, while a tap on the right panel
        // still reports the user, and long-press reports on both.
        if (hideMyself && ChatSquareMemoryCache.INSTANCE.isNegativeTgsId(v2TIMMessage.getGroupID())) {
            panel.loadAvatar(R.drawable.ic_mystery);
            panel.play(null);
            leftUserIcon.setOnClickListener(v -> ToastUtil.toastShortMessage("无法查看神秘人"));
            leftUserIcon.setOnLongClickListener(v -> {
                onItemClickListener.onUserIconLongClick(v, position, msg);
                return true;
            });
            rightUserIcon.setOnClickListener(v -> onItemClickListener.onUserIconClick(v, position, msg));
            rightUserIcon.setOnLongClickListener(v -> {
                onItemClickListener.onUserIconLongClick(v, position, msg);
                return true;
            });
        } else {
            // Headdress choice: one-to-one rows use the configured headdresses for the user and
            // the friend. Group rows take the sender's decoration headdress; own messages prefer
            // the configured own headdress over it, and others use it as is. No decoration or no
            // URL clears both.
            String avatarUrl = properties.getAvatarHeaddress();
            String nbMsgAvatarUrl = properties.getFriendAvatarHeaddress();
            String videoUrl;
            String url;
            if (!TextUtils.isEmpty(v2TIMMessage.getGroupID())) {
                if (prop != null && prop.decorateResources != null) {
                    nbMsgAvatarUrl = KtDressUtils.INSTANCE.getHeadAvatarUrl(prop.decorateResources);
                } else {
                    nbMsgAvatarUrl = null;
                }
                if (prop != null && prop.decorateResources != null && !TextUtils.isEmpty(nbMsgAvatarUrl)) {
                    if (msg.isSelf()) {
                        avatarUrl = StringUtils.isEmpty(properties.getAvatarHeaddress()) ? nbMsgAvatarUrl : properties.getAvatarHeaddress();
                        nbMsgAvatarUrl = "";
                    } else {
                        avatarUrl = "";
                    }
                } else {
                    avatarUrl = "";
                    nbMsgAvatarUrl = "";
                }
            }

            // Face URL order: the SDK message's face URL, then the message's head URL, then, for
            // own messages only, the logged-in user's avatar.
            url = v2TIMMessage.getFaceUrl();
            if (TextUtils.isEmpty(url)) {
                url = msg.getHeadUrl();
                if (TextUtils.isEmpty(url)) {
                    url = null;
                    if (msg.isSelf()) {
                        // 加载本地用户信息
                        if (!TextUtils.isEmpty(UserInfo.getInstance().getAvatar())) {
                            url = UserInfo.getInstance().getAvatar();
                        }
                    }
                }
            }
            // After imageUrlDp40, a null URL loads default_head. The headdress URL passed to play
            // depends on the message side.
            url = AppUtils2.imageUrlDp40(url);
            videoUrl = msg.isSelf() ? avatarUrl : nbMsgAvatarUrl;
            panel.loadAvatar(url != null ? url : R.drawable.default_head);
            panel.play(videoUrl);

            // Handlers go on both panels, and only when a listener exists at bind time; only the
            // visible panel can receive taps.
            if (onItemClickListener != null) {
                leftUserIcon.setOnClickListener(v -> onItemClickListener.onUserIconClick(v, position, msg));
                leftUserIcon.setOnLongClickListener(v -> {
                    onItemClickListener.onUserIconLongClick(v, position, msg);
                    return true;
                });
                rightUserIcon.setOnClickListener(v -> onItemClickListener.onUserIconClick(v, position, msg));
                rightUserIcon.setOnLongClickListener(v -> {
                    onItemClickListener.onUserIconLongClick(v, position, msg);
                    return true;
                });
            }
        }
    }

    /**
     * Resolves the prop bean and caches it in msg.cloudCustomDataProp. Sources in order: a cached
     * bean; one converted from the parsed custom data bean; a Gson parse of the raw custom data,
     * kept only when it has a gender. Own messages then build one from the current user's
     * extension data plus the group manager's new-member mark. Others get a fresh PropBean that is
     * not cached.
     */
    public PropBean getPropBean(MessageInfo msg) {
        if (msg.cloudCustomDataProp instanceof PropBean) {
            return ((PropBean) msg.cloudCustomDataProp);
        }
        if (msg.cloudCustomData instanceof CloudCustomDataBean) {
            PropBean prop = KtxBridgeKt.toPropBean((CloudCustomDataBean) msg.cloudCustomData);
            msg.cloudCustomDataProp = prop;
            return prop;
        }
        String cloudCustomData = msg.getTimMessage().getCloudCustomData();
        if (!TextUtils.isEmpty(cloudCustomData)) {
            try {
                PropBean prop = GsonUtils.fromJson(cloudCustomData, PropBean.class);
                if (!isNoSettingProp(prop)) {
                    msg.cloudCustomDataProp = prop;
                    return prop;
                }
            } catch (Throwable e) {
                // A parse failure is only logged, and resolution moves on to the next source.
                e.printStackTrace();
            }
        }
        if (msg.isSelf()) {
            PropBean propBean = KtxBridgeKt.toPropBean(AppRuntimeKt.getCurrentUserExt());
            propBean.newFamilyMemberMark = GroupChatManagerKit.getInstance().newFamilyMemberMark;
            msg.cloudCustomDataProp = propBean;
            return propBean;
        } else {
            return new PropBean();
        }
    }

    /**
     * The cast needs margin layout params on userNameContainer. The margin is written in both
     * group branches, so a recycled row never keeps the other value.
     */
    private void setUserNameLine(MessageInfo msg, boolean hideMyself) {
        if (msg.isGroup()) {
            userNameContainer.setVisibility(View.VISIBLE);
            if (hideMyself) {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) userNameContainer.getLayoutParams();
                params.topMargin = dp17;
                userNameContainer.setLayoutParams(params);
            } else {
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) userNameContainer.getLayoutParams();
                params.topMargin = dp8;
                userNameContainer.setLayoutParams(params);
            }
        } else {
            userNameContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Anonymous senders in groups that isNegativeTgsId flags show the fixed mystery name at 12.6
     * and skip the rest of the method.
     */
    @SuppressLint("WrongConstant")
    private void setUsernameText(MessageInfo msg, V2TIMMessage v2TIMMessage, int noblecardLevel, boolean hideMyself) {
        if (hideMyself && ChatSquareMemoryCache.INSTANCE.isNegativeTgsId(v2TIMMessage.getGroupID())) {
            usernameText.setVisibility(View.VISIBLE);
            usernameText.setText("神秘人");
            setNameTextColor();
            usernameText.setTextSize(12.6f);
            return;
        }
        if (msg.isSelf()) {
            if (msg.isGroup()) {
                usernameText.setVisibility(View.VISIBLE);
            } else {
                // Visibility values from properties go straight to setVisibility, with 0 read as
                // unset. Because View.VISIBLE is 0, an unset own name in a one-to-one chat is
                // hidden. Others' unset names are visible in groups and hidden in one-to-one
                // chats.
                if (properties.getRightNameVisibility() == 0) {
                    usernameText.setVisibility(View.GONE);
                } else {
                    usernameText.setVisibility(properties.getRightNameVisibility());
                }
            }
        } else {
            if (properties.getLeftNameVisibility() == 0) {
                if (msg.isGroup()) {
                    usernameText.setVisibility(View.VISIBLE);
                } else {
                    usernameText.setVisibility(View.GONE);
                }
            } else {
                usernameText.setVisibility(properties.getLeftNameVisibility());
            }
        }
        // A configured name color or size wins, and 0 again means unset. The fallbacks are
        // setNameTextColor and a size of 12.6.
        if (properties.getNameFontColor() != 0) {
            usernameText.setTextColor(properties.getNameFontColor());
        } else {
            setNameTextColor();
        }

        if (properties.getNameFontSize() != 0) {
            usernameText.setTextSize(properties.getNameFontSize());
        } else {
            usernameText.setTextSize(12.6f);
        }
        // Group names prefer the name card, then the nickname, then the friend remark, then the
        // sender id. One-to-one rows put the friend remark before the nickname, and are filled
        // only when the name is visible.
        if (msg.isGroup()) {

            if (!TextUtils.isEmpty(v2TIMMessage.getNameCard())) {
                usernameText.setText(v2TIMMessage.getNameCard());
            } else if (!TextUtils.isEmpty(v2TIMMessage.getNickName())) {
                usernameText.setText(v2TIMMessage.getNickName());
            } else if (!TextUtils.isEmpty(v2TIMMessage.getFriendRemark())) {
                usernameText.setText(v2TIMMessage.getFriendRemark());
            } else {
                usernameText.setText(v2TIMMessage.getSender());
            }

        } else {
            if (usernameText.getVisibility() == View.VISIBLE) {
                if (!TextUtils.isEmpty(v2TIMMessage.getNameCard())) {
                    usernameText.setText(v2TIMMessage.getNameCard());
                } else if (!TextUtils.isEmpty(v2TIMMessage.getFriendRemark())) {
                    usernameText.setText(v2TIMMessage.getFriendRemark());
                } else if (!TextUtils.isEmpty(v2TIMMessage.getNickName())) {
                    usernameText.setText(v2TIMMessage.getNickName());
                } else {
                    usernameText.setText(v2TIMMessage.getSender());
                }
            }

        }

        // Every branch calls setNameTextColor, so the noble level does not change the outcome and
        // the final name color is always the themed or default one, replacing any configured color
        // set above.
        if (noblecardLevel == 0) {
            setNameTextColor();
        } else {
            if (msg.isSelf()) {
                setNameTextColor();
            } else {
                setNameTextColor();
            }
        }
    }

}
