/*
 * Base view holder for chat message rows, plus a factory that maps an adapter view type to a
 * concrete holder. The factory inflates from the application context and returns early for some
 * types. The header and type 535 get no adapter, and a group of tip-style types gets the adapter
 * but no lifecycle owner. Other types go through the tips fallback and a switch that picks the
 * holder and, for some cases, swaps in the empty layout. The chosen holder then receives the
 * adapter and, when the adapter is a MessageListAdapter, its lifecycle owner. Subclasses render
 * through the two layoutViews methods.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import logging.Logger;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayoutUI;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageListAdapter;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.List;

/**
 * Gives subclasses the row view, the owning adapter, the item click listener and the shared layout
 * Properties.
 */
public abstract class MessageBaseHolder extends RecyclerView.ViewHolder {

    public View rootView;
    public MessageListAdapter mAdapter;
    /**
     * May be null until setOnItemClickListener is called, so holders that dispatch clicks need to
     * check it.
     */
    public MessageLayout.OnItemClickListener onItemClickListener;
    //是否有聊天背景
    public static boolean hasChatBg = false;

    /**
     * Read from Properties.getInstance() when the holder is constructed, not on each bind.
     */
    public MessageLayoutUI.Properties properties = MessageLayoutUI.Properties.getInstance();

    public MessageBaseHolder(View itemView) {
        super(itemView);
        rootView = itemView;
    }

    /**
     * Full bind for a position with no payloads.
     */
    public abstract void layoutViews(MessageInfo msg, int position);

    /**
     * Payload bind, receiving the raw list RecyclerView passes for a partial update of the row.
     */
    public abstract void layoutViews(MessageInfo msg, int position, List payloads);

    /**
     * Precondition: the adapter must be a MessageListAdapter or null, since the cast is
     * unconditional. The factory calls this for each holder it returns except the header and type
     * 535.
     */
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = (MessageListAdapter) adapter;
    }

    /**
     * Holders that observe data use this owner. The factory fills it from a MessageListAdapter,
     * and both setters write this same field.
     */
    public LifecycleOwner mLifecycleOwner;
    public void setLifecycleOwnerOrigin(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    /**
     * Same effect as setLifecycleOwnerOrigin; the factory uses the Origin variant.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        mLifecycleOwner = lifecycleOwner;
    }

    public void setOnItemClickListener(MessageLayout.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Static factory called by the adapter to create holders; it keeps no state between calls.
     */
    public static class Factory {
        /**
         * Returns null when the type is below the tips threshold, is not one of the early types
         * and matches no switch case.
         */
        public static RecyclerView.ViewHolder getInstance(ViewGroup parent, RecyclerView.Adapter adapter, int viewType) {
            // Views are inflated with the application context rather than the parent's context.
            LayoutInflater inflater = LayoutInflater.from(TUIKit.getAppContext());
            MessageBaseHolder messageBaseHolder = null;
            Logger.debug("viewType:" + viewType);
            // 以下类型直接返回，不设置生命周期
            if (viewType == MessageListAdapter.HEADER_TYPE){
                // Header rows return before any adapter or lifecycle setup.
                View view = inflater.inflate(R.layout.message_adapter_content_header, parent, false);
                return new MessageHeaderHolder(view);
            }
            // This type and the next five early types use the empty item layout and get the
            // adapter, but return before lifecycle setup, as the comment above says.
            if (viewType == 536){
                View view = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                messageBaseHolder = new FamilyMessageTipsHolder(view);
                messageBaseHolder.setAdapter(adapter);
                return messageBaseHolder;
            }
            if (viewType == 551){//入驻家族的信息 白板
                View view = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                messageBaseHolder = new FamilyMessageLinksTipsHolder(view);
                messageBaseHolder.setAdapter(adapter);
                return messageBaseHolder;
            }
            if (viewType == 546){//新人
                View view = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                messageBaseHolder = new NewMemberTipsHolder(view);
                messageBaseHolder.setAdapter(adapter);
                return messageBaseHolder;
            }
            if (viewType == 547){//新人
                View view = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                messageBaseHolder = new FamilyMemberInfoHolder(view);
                messageBaseHolder.setAdapter(adapter);
                return messageBaseHolder;
            }
            if (viewType == 537){//红包白板消息
                View view = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                messageBaseHolder = new RedPacketMessageTipsHolder(view);
                messageBaseHolder.setAdapter(adapter);
                return messageBaseHolder;
            }
            // Like the header, type 535 gets its own layout and no adapter.
            if (viewType == 535){
                View view = inflater.inflate(R.layout.message_adapter_family_create_content_text, parent, false);
                return new MessageCustomFamilyNoticeHolder(view);
            }
            if (viewType == 577){
                View view = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                messageBaseHolder = new MessageInteractGiftViewHolder(view);
                messageBaseHolder.setAdapter(adapter);
                return messageBaseHolder;
            }

            // The tips holder set here stays only if no switch case below replaces it. Types at or
            // above the threshold, such as 513 or 585, still get their own holders when listed
            // there.
            if (viewType >= MessageInfo.MSG_TYPE_TIPS){//未匹配的 256 及以上类型使用提示布局
                View view = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                messageBaseHolder = new MessageTipsHolder(view);
            }

            // The shared content layout is inflated first. Cases that need the bare empty layout
            // inflate again and replace view before building their holder.
            View view = inflater.inflate(R.layout.message_adapter_item_content, parent, false);
            // An unlisted type keeps whatever holder was set before: the tips holder in the tips
            // range, otherwise null.
            switch (viewType) {
                case MessageInfo.MSG_TYPE_TEXT:
                    messageBaseHolder = new MessageTextHolder(view);
                    break;
                // Image, video and custom face share the image holder, as 517 and 518 share one below.
                case MessageInfo.MSG_TYPE_IMAGE:
                case MessageInfo.MSG_TYPE_VIDEO:
                case MessageInfo.MSG_TYPE_CUSTOM_FACE:
                    messageBaseHolder = new MessageImageHolder(view);
                    break;
                case MessageInfo.MSG_TYPE_AUDIO:
                    messageBaseHolder = new MessageAudioHolder(view);
                    break;
                case MessageInfo.MSG_TYPE_FILE:
                    messageBaseHolder = new MessageFileHolder(view);
                    break;
                case MessageInfo.MSG_TYPE_LOCATION:
                    messageBaseHolder = new MessageLocationHolder(view);
                    break;
                case MessageInfo.MSG_TYPE_CUSTOM:
                    messageBaseHolder = new MessageCustomHolder(view);
                    break;
                case 144:
                    messageBaseHolder = new MessageGiftHolder(view);
                    break;
                case 145:
                    messageBaseHolder = new MessageLikeDynamicHolder(view);
                    break;
                case 549:
                    messageBaseHolder = new MessageLiveShareHolder(view);
                    break;
                case MessageInfo.MSG_TYPE_CALL:
                    view = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                    messageBaseHolder = new MessageCallVideoHolder(view);
                    break;
                case 576:
                    messageBaseHolder = new MessageVoiceShareHolder(view);
                    break;
                case 548:
                    messageBaseHolder = new MessageManagerHolder(view);
                    break;
                case 544:
                    messageBaseHolder = new MessageInviteJoinHolder(view);
                    break;
                case 272:
                    messageBaseHolder = new MessageRedPackageHolder(view);
                    break;
                case 276:
                    messageBaseHolder = new MessageFamilyGiftHolder(view);
                    break;
                case 578:
                    messageBaseHolder = new MessageAffinityHolder(view);
                    break;
                case 147:
                    view = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                    messageBaseHolder = new MessageCityHolder(view);
                    break;
                case 149:
                    view = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                    messageBaseHolder = new MessageAskGiftHolder(view);
                    break;
                case 151:
                    view = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                    messageBaseHolder = new MessageFriendLoveHolder(view);
                    break;
                case 152:
                    messageBaseHolder = new MessageLoverOnlineHolder(view);
                    break;
                case 150:
                    view = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                    messageBaseHolder = new MessageCardTipsHolder(view);
                    break;
                case 579:
                    view = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                    messageBaseHolder = new MessageLoverOpenHolder(view);
                    break;
                case 581:
                    messageBaseHolder = new MessageLoverSingInHolder(view);
                    break;
                case 580:
                    view = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                    messageBaseHolder = new MessageLoverTreeHolder(view);
                    break;
                case 148:
                    messageBaseHolder = new MessageBulletinHolder(view);
                    break;
                case MessageInfo.MSG_TYPE_PUSH_DYNAMIC:
                    view = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                    messageBaseHolder = new MessagePushDynamicHolder(view);
                    break;
                case 513:
                    view = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                    messageBaseHolder = new MessageSendErrorHolder(view);
                    break;
                case 514:
                    view = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                    messageBaseHolder = new MessageWebViewHolder(view);
                    break;
                case 515:
                    view = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                    messageBaseHolder = new MessageActivityHolder(view);
                    break;
                case 516:
                    view = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                    messageBaseHolder = new MessageUserTipHolder(view);
                    break;
                case 533:
                    view = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                    messageBaseHolder = new MessageHolidayGiftHolder(view);
                    break;
                case 562:
                    view = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                    messageBaseHolder = new MessageFreeGiftHolder(view);
                    break;
                case 563:
                    view = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                    messageBaseHolder = new MessageFreeCallVideoHolder(view);
                    break;
                case 561:
                    view = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                    messageBaseHolder = new MessageVideoTopicHolder(view);
                    break;
                case 552:
                    messageBaseHolder = new FamilyMessageLinkHolder(view);
                    break;
                case 584:
                    messageBaseHolder = new MessageConfessionLetterHolder(view);
                    break;
                case 585:
                    messageBaseHolder = new MessageAskRewardGiftHolder(view);
                    break;
                case 582:
                    view = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                    messageBaseHolder = new MessageCardTemplateHolder(view);
                    break;
                case 583:
                    messageBaseHolder = new MessageMiniGameHolder(view);
                    break;
                case 532://hi消息礼物
                    messageBaseHolder = new MessageHiGiftHolder(view);
                    break;
                case 512:
                    messageBaseHolder = new MessageNewManUserHolder(view);
                    break;
                case 528:
                    messageBaseHolder = new MessageChatterboxesHolder(view);
                    break;
                // Two view types map to one holder class, and both use the shared content layout.
                case 517:
                case 518:
                    messageBaseHolder = new MessageFuTuTipHolder(view);
                    break;
                case 530:
                    messageBaseHolder = new MessageFriendsBlindBoxHolder(view);
                    break;
                case MessageInfo.MSG_TYPE_GIF:
                    messageBaseHolder = new MessageGifHolder(view);
                    break;
                case MessageInfo.MSG_TYPE_SIEVE:
                    messageBaseHolder = new MessageSieveHolder(view);
                    break;
                case MessageInfo.MSG_TYPE_GUESS_THE_BOX://猜宝箱
                    messageBaseHolder = new MessageGuessTheBox(view);
                    break;
                case 521://真心话大冒险
                    messageBaseHolder = new MessageTruthHolder(view);
                    break;
                case 531:
                    view = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                    messageBaseHolder = new MessageAppPagerViewHolder(view);
                    break;
                case 560://系统跳转
                    messageBaseHolder = new MessageSystemIntentHolder(view);
                    break;
                case 553://cp消息
                    view = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                    messageBaseHolder = new FamilyCpHolder(view);
                    break;
                case 534://直播消息
                    messageBaseHolder = new MessageLiveHolder(view);
                    break;
                case 566:
                    messageBaseHolder = new MessageFamilyNewcomerHolder(view);
                    break;
                case 567:
                    messageBaseHolder = new MessageFamilyNewcomerToHolder(view);
                    break;
                case 568://家族空投
                    messageBaseHolder = new MessageFamilyAirdropHolder(view);
                    break;
                case 569://家族空投
                    view = inflater.inflate(R.layout.message_adapter_item_empty, parent, false);
                    messageBaseHolder = new MessageAirdropTipsHolder(view);
                    break;
            }
            // The switch path only: each holder built there gets the adapter, and gets the
            // lifecycle owner if the adapter can provide one.
            if (messageBaseHolder != null) {
                messageBaseHolder.setAdapter(adapter);
                // Only a MessageListAdapter exposes a lifecycle owner; with any other adapter the
                // field is left unset.
                if (adapter instanceof MessageListAdapter) {
                    messageBaseHolder.setLifecycleOwnerOrigin(((MessageListAdapter) adapter).getLifecycleOwner());
                }
            }
            return messageBaseHolder;
        }
    }
}
