/*
 * Adds the title bar and overlay views of one-to-one and family chats to the base chat layout,
 * mostly through thin setters that write to view bindings. The constructor wires the back and
 * love-tree taps and builds two horizontal lists on the same item layout, online members and
 * searched GIF stickers, both hidden at first. Calling initP2PConfig or initGroupConfig decides
 * what a tap on the title does, and whichever runs last owns that listener. Whether the member
 * panel and the sticker row are open is read from their views, not kept in fields.
 */
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.face.Emoji;
import com.tencent.qcloud.tim.uikit.modules.chat.base.AbsChatLayout;
import com.tencent.qcloud.tim.uikit.modules.group.member.GroupMemberInfo;
import com.tencent.qcloud.tim.uikit.modules.message.AirdropDetails;
import com.tencent.qcloud.tim.uikit.modules.view.MarqueeView;
import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.tencent.qcloud.tuikit.tuigift.view.ComboClickView;
import com.widget.banner.Banner;
import com.zy.banner.indicator.CircleIndicator;

import java.util.List;

/**
 * The chat screen's layout with what the one-to-one and family chats add to it: the title bar's
 * user (name, avatars, badges, intimacy, city, online), the family's notice, online members,
 * banner and airdrop, the risk tips, the live badge and the searched GIF stickers over the input.
 */
public class ChatLayout extends AbsChatLayout {

    /** Told when the family's online-member list opens or closes. */
    public interface OnLinePanelShowListener {
        void onShow(boolean show);
    }

    /**
     * Turned to 180 while the member panel is open and back to 0 when the title tap closes it.
     */
    public final View icSmallTitleArrow;
    private final BaseQuickAdapter<GroupMemberInfo, BaseViewHolder> onlineMemberAdapter;
    private final BaseQuickAdapter<Emoji, BaseViewHolder> gifEmojiAdapter;
    private OnLinePanelShowListener onLinePanelShowListener;
    /**
     * Set by setLoverTree; the tree tap does nothing while this is null or empty.
     */
    private String loverTreeLink;

    public ChatLayout(Context context) {
        this(context, null);
    }

    public ChatLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        icSmallTitleArrow = getChatTitleBarView().binding.icSmallTitleArrow;
        getChatTitleBarView().binding.backBtn.setOnClickListener(v -> {
            // activity comes from the base layout and may be null; then the back tap is ignored.
            if (activity != null) {
                activity.onBackPressed();
            }
        });
        binding.ivLoveTree.setOnClickListener(v -> {
            // Needs both a listener and a link; otherwise the tap is dropped without notice.
            if (chatLayoutEventListener != null && !TextUtils.isEmpty(loverTreeLink)) {
                chatLayoutEventListener.onLoveTreeClickListener(loverTreeLink);
            }
        });

        onlineMemberAdapter = new BaseQuickAdapter<GroupMemberInfo, BaseViewHolder>(R.layout.item_emoji) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, GroupMemberInfo member) {
                // Avatars are circle-cropped; the sticker list below uses the same item layout
                // without cropping.
                Glide.with(holder.itemView).load(member.getHeadImgUrl()).circleCrop().into((ImageView) holder.getView(R.id.imageView));
            }
        };
        binding.onlineMemberList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.onlineMemberList.setAdapter(onlineMemberAdapter);
        // Stays hidden until a title tap opens it; showOnlineMember fills the list but never shows
        // it.
        binding.onlineMemberListContainer.setVisibility(GONE);

        gifEmojiAdapter = new BaseQuickAdapter<Emoji, BaseViewHolder>(R.layout.item_emoji) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, Emoji emoji) {
                Glide.with(holder.itemView).load(emoji.getImageUrl()).into((ImageView) holder.getView(R.id.imageView));
            }
        };
        binding.giftEmojiRcv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        binding.giftEmojiRcv.setAdapter(gifEmojiAdapter);
        // Starts hidden; setSearchGiftEmojiData shows it once there is at least one sticker.
        binding.giftEmojiLl.setVisibility(GONE);
    }

    /** The input's menu pager (gifts, pictures, calls...). */
    public void initMenu() {
        getInputLayout().initMenuViewPager(getInputLayout().menuViewPager, getInputLayout().giftIndicator);
    }

    /**
     * A family chat: the input's group menu and switch, and the title's tap opens or closes the
     * list of online members.
     */
    public void initGroupConfig() {
        getInputLayout().initGroup();
        getInputLayout().configMenuData();
        // Hides the group-info button, which initP2PConfig shows again.
        getChatTitleBarView().binding.groupInfo.setVisibility(GONE);
        getCenterContainer().setOnClickListener(v -> {
            // The new state is the opposite of what the view shows now, so no separate flag can
            // get out of step with the screen.
            boolean show = !isShowOnlineMemberPanel();
            binding.onlineMemberListContainer.setVisibility(show ? VISIBLE : GONE);
            icSmallTitleArrow.setRotation(show ? 180 : 0);
            if (onLinePanelShowListener != null) {
                // The listener receives the state just applied; title taps are the only place here
                // that report a change.
                onLinePanelShowListener.onShow(show);
            }
        });
    }

    /** A one-to-one chat: the title's tap goes to the page's title listener. */
    public void initP2PConfig() {
        getChatTitleBarView().binding.groupInfo.setVisibility(VISIBLE);
        // Replaces any listener initGroupConfig set, so calling both in this order leaves the
        // one-to-one behaviour.
        getCenterContainer().setOnClickListener(v -> {
            if (chatLayoutEventListener != null) {
                chatLayoutEventListener.onTitleClickListener();
            }
        });
    }

    public boolean isShowOnlineMemberPanel() {
        // True only while VISIBLE; INVISIBLE and GONE both count as closed.
        return binding.onlineMemberListContainer.getVisibility() == VISIBLE;
    }

    public void setOnLinePanelShowListener(OnLinePanelShowListener listener) {
        onLinePanelShowListener = listener;
    }

    public void showOnlineMember(List<GroupMemberInfo> members) {
        // Replaces the whole list; an open panel shows the new members at once, and a closed one
        // stays closed.
        onlineMemberAdapter.setList(members);
    }

    public void setUserName(String name) {
        getChatTitleBarView().setUserName(name);
    }

    public void setUserNameColor(String color) {
        getChatTitleBarView().setUserNameColor(color);
    }

    public void setIsShowVip(boolean vip) {
        // false uses GONE, so the badge also gives up its space in the title row.
        getChatTitleBarView().binding.ivVip.setVisibility(vip ? VISIBLE : GONE);
    }

    public void showIvOfficial(boolean official) {
        getChatTitleBarView().binding.ivOfficial.setVisibility(official ? VISIBLE : GONE);
    }

    public void setIsShowOnline(boolean online) {
        getChatTitleBarView().binding.ivOnline1.setVisibility(online ? VISIBLE : GONE);
    }

    public void setCity(String city) {
        getChatTitleBarView().setCity(city);
    }

    public void setLeftHeader(String url) {
        getChatTitleBarView().setLeftHead(url);
    }

    public void setUserClickListener(View.OnClickListener listener) {
        getChatTitleBarView().binding.ivLeftHead.setOnClickListener(listener);
    }

    public void setEntryClickListener(View.OnClickListener listener) {
        getChatTitleBarView().binding.entryBtn.setOnClickListener(listener);
    }

    /** The family's management entry, for the elders. */
    public void showEntry() {
        // Only shows the entry; nothing in this class hides it again.
        getChatTitleBarView().binding.entryContainer.setVisibility(VISIBLE);
    }

    public void setCloseNum(String closeNum) {
        getChatTitleBarView().setCloseNum(closeNum);
    }

    public void loadIntimacyImg(int resId) {
        getChatTitleBarView().loadIntimacyImg(resId);
    }

    /** The title's background for the intimacy stage the two users reached. */
    public void setCloseNumStage(String chatSkin) {
        // An empty or null skin keeps whatever background was loaded before rather than clearing
        // it.
        if (!TextUtils.isEmpty(chatSkin)) {
            Glide.with(this).load(chatSkin).into(ivTitleBg);
        }
    }

    /** The love tree's page; none hides the tree. */
    public void setLoverTree(String link) {
        loverTreeLink = link;
        // Visibility uses the same empty test as the tap in the constructor, so a visible tree
        // always has a link to open.
        binding.ivLoveTree.setVisibility(TextUtils.isEmpty(link) ? GONE : VISIBLE);
    }

    public void showLiving(int visibility, String text) {
        // visibility takes View.VISIBLE, INVISIBLE or GONE; the text is set even when the badge is
        // hidden.
        binding.tvLiving.setVisibility(visibility);
        binding.tvLiving.setText(text);
    }

    public void setLivingClick(View.OnClickListener listener) {
        binding.tvLiving.setOnClickListener(listener);
    }

    public void setRiskTip(List<String> tips) {
        // The marquee cycles through the list, while setRiskTipVisible controls whether it is
        // displayed.
        binding.marqueeView.startWithList(tips);
    }

    public void setRiskTipVisible(int visibility) {
        binding.marqueeView.setVisibility(visibility);
    }

    public MarqueeView getTopScrollTip() {
        return binding.marqueeView;
    }

    public void showNotice(String notice) {
        // Sets the text, then shows the bar; hideNotice hides it but keeps the text.
        binding.noticeTextView.setText(notice);
        binding.notice.setVisibility(VISIBLE);
    }

    public void hideNotice() {
        binding.notice.setVisibility(GONE);
    }

    public View getCusNoticeLayout() {
        return binding.notice;
    }

    public void setAirdropViewData(@Nullable AirdropDetails details) {
        // Passes null on as is when there is no airdrop.
        binding.airdropView.setData(details);
    }

    /** The GIF stickers found for the text being typed, over the input; none hides the row. */
    public void setSearchGiftEmojiData(List<Emoji> emojis) {
        // The adapter gets the list even when it is empty, so stale stickers are replaced before
        // the row hides.
        gifEmojiAdapter.setList(emojis);
        // Shown only when there is at least one sticker; null or an empty list hides the row.
        binding.giftEmojiLl.setVisibility(emojis == null || emojis.isEmpty() ? GONE : VISIBLE);
    }

    public void hideGifEmojiRcv() {
        // Hides without clearing the adapter; the next setSearchGiftEmojiData call sets visibility
        // again.
        binding.giftEmojiLl.setVisibility(GONE);
    }

    public void setFaceOnItemClickListener(OnItemClickListener listener) {
        // Positions given to the listener index into the list last passed to
        // setSearchGiftEmojiData.
        gifEmojiAdapter.setOnItemClickListener(listener);
    }

    /**
     * These getters expose the bound views so the page can drive them directly; changes made
     * through them bypass the visibility rules above.
     */
    public View getRightMenu() {
        return getChatTitleBarView().binding.menuBtn;
    }

    public View getCenterContainer() {
        return getChatTitleBarView().binding.centerContainer;
    }

    public View getTopView() {
        return binding.topView;
    }

    public ImageView getBgIv() {
        return binding.bgIv;
    }

    public Banner getBanner() {
        return binding.banner;
    }

    public View getBannerLayout() {
        return binding.bannerLayout;
    }

    public CircleIndicator getIndicator() {
        return binding.guideIndicator;
    }

    public TextView getTvBottom() {
        return binding.tvBottom;
    }

    public RadiusTextView getTvNextView() {
        return binding.tvNext;
    }

    public ComboClickView getClickComboView() {
        return binding.clikeComboView;
    }
}
