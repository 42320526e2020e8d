/*
 * Binds the views of the chat_layout resource to typed, non-null fields, so callers reach each
 * view without their own findViewById calls. The inflate overloads inflate the layout, optionally
 * add it to a parent, and hand the root to bind. bind can also be called directly on a root that
 * is already inflated. bind looks up every id in a fixed order and builds the binding only when
 * all of them are found; the first absent id stops it with an exception naming that id. The
 * finished object holds only view references and does no further work.
 */
package com.tencent.qcloud.tim.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.input.NewInputLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.view.AirdropView;
import com.tencent.qcloud.tim.uikit.modules.view.ChatTitleBarView;
import com.tencent.qcloud.tim.uikit.modules.view.DraggableFrameLayout;
import com.tencent.qcloud.tim.uikit.modules.view.MarqueeView;
import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.tencent.qcloud.tim.uikit.simple.panel.android.panel.view.PanelSwitchLayout;
import com.tencent.qcloud.tim.uikit.simple.panel.android.panel.view.content.RelativeContentContainer;
import com.tencent.qcloud.tim.uikit.simple.panel.android.panel.view.panel.PanelContainer;
import com.tencent.qcloud.tim.uikit.simple.panel.android.panel.view.panel.PanelView;
import com.tencent.qcloud.tuikit.tuigift.view.ComboClickView;
import com.widget.banner.Banner;
import com.zy.banner.indicator.CircleIndicator;

/**
 * Immutable holder for one inflated chat_layout tree; instances come only from bind, through
 * inflate or directly, because the constructor is private.
 */
public final class ChatLayoutBinding implements ViewBinding {
    /**
     * The inflated layout's top view, returned by getRoot; bind casts it to FrameLayout, so the
     * layout's root element must be a FrameLayout or a subclass.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each public field below is assigned once in the constructor and is non-null by construction,
     * since bind returns only after every lookup has found its view.
     */
    @NonNull
    public final AirdropView airdropView;

    @NonNull
    public final Banner banner;

    /**
     * Comes from id banner_layout, while bannerView below comes from id bannerView; both are
     * FrameLayouts but they are separate views and must not be confused.
     */
    @NonNull
    public final FrameLayout bannerLayout;

    @NonNull
    public final FrameLayout bannerView;

    @NonNull
    public final ImageView bgIv;

    @NonNull
    public final TextView chatAtTextView;

    @NonNull
    public final NewInputLayout chatInputLayout;

    @NonNull
    public final MessageLayout chatMessageLayout;

    @NonNull
    public final RelativeContentContainer chatRl;

    @NonNull
    public final TitleBarLayout chatTitleBar;

    @NonNull
    public final ComboClickView clikeComboView;

    @NonNull
    public final AppCompatImageView closeVideoBtn;

    @NonNull
    public final DraggableFrameLayout draggableFrameLayout;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final LinearLayout giftEmojiLl;

    @NonNull
    public final RecyclerView giftEmojiRcv;

    @NonNull
    public final CircleIndicator guideIndicator;

    @NonNull
    public final FrameLayout headerPanel;

    @NonNull
    public final ImageView ivLoveTree;

    @NonNull
    public final ImageView ivMask;

    @NonNull
    public final ImageView ivTitleBg;

    @NonNull
    public final LinearLayout llTitleBg;

    @NonNull
    public final MarqueeView marqueeView;

    @NonNull
    public final AppCompatImageView newPeopleLeader;

    /**
     * The container found under id notice; the text inside it has its own id and is bound
     * separately as noticeTextView.
     */
    @NonNull
    public final LinearLayoutCompat notice;

    @NonNull
    public final AppCompatTextView noticeTextView;

    /**
     * Typed as plain View, so only View methods are available without a cast; the id onLineSpace
     * differs in case from the onlineMember ids that follow.
     */
    @NonNull
    public final View onLineSpace;

    @NonNull
    public final RecyclerView onlineMemberList;

    @NonNull
    public final LinearLayout onlineMemberListContainer;

    @NonNull
    public final FrameLayout onlineMemberListMore;

    /**
     * panelAddition, panelEmotion and panelRecord share the PanelView type, so if two of their ids
     * were swapped in bind, the code would still compile and each field would silently hold the
     * wrong panel.
     */
    @NonNull
    public final PanelView panelAddition;

    @NonNull
    public final PanelContainer panelContainer;

    @NonNull
    public final PanelView panelEmotion;

    @NonNull
    public final PanelView panelRecord;

    @NonNull
    public final PanelSwitchLayout panelSwitchLayout;

    @NonNull
    public final ImageView recordingIcon;

    @NonNull
    public final TextView recordingTips;

    @NonNull
    public final FrameLayout startVideoBtn;

    /**
     * Not the same view as chatTitleBar: this one is a ChatTitleBarView looked up by id title_bar,
     * while chatTitleBar is a TitleBarLayout found by id chat_title_bar.
     */
    @NonNull
    public final ChatTitleBarView titleBar;

    @NonNull
    public final RelativeLayout topHeader;

    @NonNull
    public final View topView;

    @NonNull
    public final TextView tvBottom;

    @NonNull
    public final RadiusTextView tvLiving;

    /**
     * Same class as the imported RadiusTextView used for tvLiving; the fully qualified name
     * changes nothing about the type.
     */
    @NonNull
    public final com.tencent.qcloud.tuicore.view.RadiusTextView tvNext;

    @NonNull
    public final ConstraintLayout videoPanel;

    @NonNull
    public final FrameLayout videoShowContainer;

    @NonNull
    public final RelativeLayout voiceRecordingView;

    /**
     * Takes every view positionally in the same order bind passes them; several parameters share a
     * type (many FrameLayouts, ImageViews, PanelViews), so reordering here without matching bind
     * still compiles but misassigns fields.
     */
    private ChatLayoutBinding(@NonNull FrameLayout rootView, @NonNull AirdropView airdropView,
                              @NonNull Banner banner, @NonNull FrameLayout bannerLayout,
                              @NonNull FrameLayout bannerView, @NonNull ImageView bgIv,
                              @NonNull TextView chatAtTextView, @NonNull NewInputLayout chatInputLayout,
                              @NonNull MessageLayout chatMessageLayout, @NonNull RelativeContentContainer chatRl,
                              @NonNull TitleBarLayout chatTitleBar, @NonNull ComboClickView clikeComboView,
                              @NonNull AppCompatImageView closeVideoBtn,
                              @NonNull DraggableFrameLayout draggableFrameLayout,
                              @NonNull FrameLayout frameLayout, @NonNull LinearLayout giftEmojiLl,
                              @NonNull RecyclerView giftEmojiRcv, @NonNull CircleIndicator guideIndicator,
                              @NonNull FrameLayout headerPanel, @NonNull ImageView ivLoveTree,
                              @NonNull ImageView ivMask, @NonNull ImageView ivTitleBg, @NonNull LinearLayout llTitleBg,
                              @NonNull MarqueeView marqueeView, @NonNull AppCompatImageView newPeopleLeader,
                              @NonNull LinearLayoutCompat notice, @NonNull AppCompatTextView noticeTextView,
                              @NonNull View onLineSpace, @NonNull RecyclerView onlineMemberList,
                              @NonNull LinearLayout onlineMemberListContainer, @NonNull FrameLayout onlineMemberListMore,
                              @NonNull PanelView panelAddition, @NonNull PanelContainer panelContainer,
                              @NonNull PanelView panelEmotion, @NonNull PanelView panelRecord,
                              @NonNull PanelSwitchLayout panelSwitchLayout, @NonNull ImageView recordingIcon,
                              @NonNull TextView recordingTips, @NonNull FrameLayout startVideoBtn,
                              @NonNull ChatTitleBarView titleBar, @NonNull RelativeLayout topHeader,
                              @NonNull View topView, @NonNull TextView tvBottom, @NonNull RadiusTextView tvLiving,
                              @NonNull com.tencent.qcloud.tuicore.view.RadiusTextView tvNext,
                              @NonNull ConstraintLayout videoPanel, @NonNull FrameLayout videoShowContainer,
                              @NonNull RelativeLayout voiceRecordingView) {
        this.rootView = rootView;
        this.airdropView = airdropView;
        this.banner = banner;
        this.bannerLayout = bannerLayout;
        this.bannerView = bannerView;
        this.bgIv = bgIv;
        this.chatAtTextView = chatAtTextView;
        this.chatInputLayout = chatInputLayout;
        this.chatMessageLayout = chatMessageLayout;
        this.chatRl = chatRl;
        this.chatTitleBar = chatTitleBar;
        this.clikeComboView = clikeComboView;
        this.closeVideoBtn = closeVideoBtn;
        this.draggableFrameLayout = draggableFrameLayout;
        this.frameLayout = frameLayout;
        this.giftEmojiLl = giftEmojiLl;
        this.giftEmojiRcv = giftEmojiRcv;
        this.guideIndicator = guideIndicator;
        this.headerPanel = headerPanel;
        this.ivLoveTree = ivLoveTree;
        this.ivMask = ivMask;
        this.ivTitleBg = ivTitleBg;
        this.llTitleBg = llTitleBg;
        this.marqueeView = marqueeView;
        this.newPeopleLeader = newPeopleLeader;
        this.notice = notice;
        this.noticeTextView = noticeTextView;
        this.onLineSpace = onLineSpace;
        this.onlineMemberList = onlineMemberList;
        this.onlineMemberListContainer = onlineMemberListContainer;
        this.onlineMemberListMore = onlineMemberListMore;
        this.panelAddition = panelAddition;
        this.panelContainer = panelContainer;
        this.panelEmotion = panelEmotion;
        this.panelRecord = panelRecord;
        this.panelSwitchLayout = panelSwitchLayout;
        this.recordingIcon = recordingIcon;
        this.recordingTips = recordingTips;
        this.startVideoBtn = startVideoBtn;
        this.titleBar = titleBar;
        this.topHeader = topHeader;
        this.topView = topView;
        this.tvBottom = tvBottom;
        this.tvLiving = tvLiving;
        this.tvNext = tvNext;
        this.videoPanel = videoPanel;
        this.videoShowContainer = videoShowContainer;
        this.voiceRecordingView = voiceRecordingView;
    }

    /**
     * Satisfies ViewBinding; returns the same FrameLayout that bind received, which callers
     * typically pass to setContentView or add to a container.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating without a parent: no parent means the root gets no LayoutParams from
     * a container, and nothing is attached.
     */
    @NonNull
    public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A parent may be passed only to supply LayoutParams; when attachToParent is true the parent
     * must be non-null, because it is dereferenced to add the root.
     */
    @NonNull
    public static ChatLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                            boolean attachToParent) {
        // Passing false keeps the return value as the layout's own root view; attaching through
        // the inflater would return the parent instead, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.chat_layout, parent, false);
        if (attachToParent) {
            // Added only after inflation, so the view gets the parent's LayoutParams first and is
            // then appended as the parent's last child.
            parent.addView(root);
        }
        // The same lookups run whether the root came from here or from a caller; inflating does
        // not skip the checks.
        return bind(root);
    }

    /**
     * Each ViewBindings.findChildViewById call searches the descendants of rootView and returns
     * null when the id is absent. The result is cast to the declared local type on assignment, so
     * a view of an unexpected class throws ClassCastException at that line rather than breaking to
     * the missing-id error.
     */
    @NonNull
    public static ChatLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be named in the error below.
        int id;
        // A labelled block gives every failed lookup a single exit. Breaking out skips the return
        // and falls through to the error code, with id still holding the id that failed. For
        // example, if banner is absent, id equals R.id.banner when control leaves the block. The
        // later lookups never run, so only the first missing view in this order is reported.
        missingId:
{
            // Lookups follow the field declaration order; adding a view means adding a field, a
            // lookup here, a constructor parameter and an argument in the same relative position.
            id = R.id.airdropView;
            AirdropView airdropView = ViewBindings.findChildViewById(rootView, id);
            if (airdropView == null) {
                break missingId;
            }

            id = R.id.banner;
            Banner banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.banner_layout;
            FrameLayout bannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (bannerLayout == null) {
                break missingId;
            }

            id = R.id.bannerView;
            FrameLayout bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }

            id = R.id.bg_iv;
            ImageView bgIv = ViewBindings.findChildViewById(rootView, id);
            if (bgIv == null) {
                break missingId;
            }

            id = R.id.chat_at_text_view;
            TextView chatAtTextView = ViewBindings.findChildViewById(rootView, id);
            if (chatAtTextView == null) {
                break missingId;
            }

            id = R.id.chat_input_layout;
            NewInputLayout chatInputLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatInputLayout == null) {
                break missingId;
            }

            id = R.id.chat_message_layout;
            MessageLayout chatMessageLayout = ViewBindings.findChildViewById(rootView, id);
            if (chatMessageLayout == null) {
                break missingId;
            }

            id = R.id.chat_rl;
            RelativeContentContainer chatRl = ViewBindings.findChildViewById(rootView, id);
            if (chatRl == null) {
                break missingId;
            }

            id = R.id.chat_title_bar;
            TitleBarLayout chatTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (chatTitleBar == null) {
                break missingId;
            }

            id = R.id.clikeComboView;
            ComboClickView clikeComboView = ViewBindings.findChildViewById(rootView, id);
            if (clikeComboView == null) {
                break missingId;
            }

            id = R.id.closeVideoBtn;
            AppCompatImageView closeVideoBtn = ViewBindings.findChildViewById(rootView, id);
            if (closeVideoBtn == null) {
                break missingId;
            }

            id = R.id.draggableFrameLayout;
            DraggableFrameLayout draggableFrameLayout = ViewBindings.findChildViewById(rootView, id);
            if (draggableFrameLayout == null) {
                break missingId;
            }

            // The field name matches the id exactly, so frameLayout refers to this single id and
            // not to the other FrameLayouts in the tree.
            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.gift_emoji_ll;
            LinearLayout giftEmojiLl = ViewBindings.findChildViewById(rootView, id);
            if (giftEmojiLl == null) {
                break missingId;
            }

            id = R.id.gift_emoji_rcv;
            RecyclerView giftEmojiRcv = ViewBindings.findChildViewById(rootView, id);
            if (giftEmojiRcv == null) {
                break missingId;
            }

            id = R.id.guide_indicator;
            CircleIndicator guideIndicator = ViewBindings.findChildViewById(rootView, id);
            if (guideIndicator == null) {
                break missingId;
            }

            id = R.id.headerPanel;
            FrameLayout headerPanel = ViewBindings.findChildViewById(rootView, id);
            if (headerPanel == null) {
                break missingId;
            }

            id = R.id.ivLoveTree;
            ImageView ivLoveTree = ViewBindings.findChildViewById(rootView, id);
            if (ivLoveTree == null) {
                break missingId;
            }

            id = R.id.ivMask;
            ImageView ivMask = ViewBindings.findChildViewById(rootView, id);
            if (ivMask == null) {
                break missingId;
            }

            id = R.id.ivTitleBg;
            ImageView ivTitleBg = ViewBindings.findChildViewById(rootView, id);
            if (ivTitleBg == null) {
                break missingId;
            }

            id = R.id.llTitleBg;
            LinearLayout llTitleBg = ViewBindings.findChildViewById(rootView, id);
            if (llTitleBg == null) {
                break missingId;
            }

            id = R.id.marqueeView;
            MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
            if (marqueeView == null) {
                break missingId;
            }

            id = R.id.newPeopleLeader;
            AppCompatImageView newPeopleLeader = ViewBindings.findChildViewById(rootView, id);
            if (newPeopleLeader == null) {
                break missingId;
            }

            id = R.id.notice;
            LinearLayoutCompat notice = ViewBindings.findChildViewById(rootView, id);
            if (notice == null) {
                break missingId;
            }

            id = R.id.noticeTextView;
            AppCompatTextView noticeTextView = ViewBindings.findChildViewById(rootView, id);
            if (noticeTextView == null) {
                break missingId;
            }

            id = R.id.onLineSpace;
            View onLineSpace = ViewBindings.findChildViewById(rootView, id);
            if (onLineSpace == null) {
                break missingId;
            }

            id = R.id.onlineMemberList;
            RecyclerView onlineMemberList = ViewBindings.findChildViewById(rootView, id);
            if (onlineMemberList == null) {
                break missingId;
            }

            id = R.id.onlineMemberListContainer;
            LinearLayout onlineMemberListContainer = ViewBindings.findChildViewById(rootView, id);
            if (onlineMemberListContainer == null) {
                break missingId;
            }

            id = R.id.onlineMemberListMore;
            FrameLayout onlineMemberListMore = ViewBindings.findChildViewById(rootView, id);
            if (onlineMemberListMore == null) {
                break missingId;
            }

            id = R.id.panel_addition;
            PanelView panelAddition = ViewBindings.findChildViewById(rootView, id);
            if (panelAddition == null) {
                break missingId;
            }

            id = R.id.panel_container;
            PanelContainer panelContainer = ViewBindings.findChildViewById(rootView, id);
            if (panelContainer == null) {
                break missingId;
            }

            id = R.id.panel_emotion;
            PanelView panelEmotion = ViewBindings.findChildViewById(rootView, id);
            if (panelEmotion == null) {
                break missingId;
            }

            id = R.id.panel_record;
            PanelView panelRecord = ViewBindings.findChildViewById(rootView, id);
            if (panelRecord == null) {
                break missingId;
            }

            id = R.id.panelSwitchLayout;
            PanelSwitchLayout panelSwitchLayout = ViewBindings.findChildViewById(rootView, id);
            if (panelSwitchLayout == null) {
                break missingId;
            }

            id = R.id.recording_icon;
            ImageView recordingIcon = ViewBindings.findChildViewById(rootView, id);
            if (recordingIcon == null) {
                break missingId;
            }

            id = R.id.recording_tips;
            TextView recordingTips = ViewBindings.findChildViewById(rootView, id);
            if (recordingTips == null) {
                break missingId;
            }

            id = R.id.startVideoBtn;
            FrameLayout startVideoBtn = ViewBindings.findChildViewById(rootView, id);
            if (startVideoBtn == null) {
                break missingId;
            }

            id = R.id.title_bar;
            ChatTitleBarView titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.topHeader;
            RelativeLayout topHeader = ViewBindings.findChildViewById(rootView, id);
            if (topHeader == null) {
                break missingId;
            }

            id = R.id.top_view;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.tvBottom;
            TextView tvBottom = ViewBindings.findChildViewById(rootView, id);
            if (tvBottom == null) {
                break missingId;
            }

            id = R.id.tvLiving;
            RadiusTextView tvLiving = ViewBindings.findChildViewById(rootView, id);
            if (tvLiving == null) {
                break missingId;
            }

            id = R.id.tvNext;
            // The declared type matches tvNext's field, so the inferred generic cast targets the
            // same RadiusTextView class as tvLiving.
            com.tencent.qcloud.tuicore.view.RadiusTextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = R.id.videoPanel;
            ConstraintLayout videoPanel = ViewBindings.findChildViewById(rootView, id);
            if (videoPanel == null) {
                break missingId;
            }

            id = R.id.videoShowContainer;
            FrameLayout videoShowContainer = ViewBindings.findChildViewById(rootView, id);
            if (videoShowContainer == null) {
                break missingId;
            }

            id = R.id.voice_recording_view;
            RelativeLayout voiceRecordingView = ViewBindings.findChildViewById(rootView, id);
            if (voiceRecordingView == null) {
                break missingId;
            }

            // Reached only when every lookup above returned a view. The cast requires the root
            // itself to be a FrameLayout; a root of any other class throws ClassCastException here
            // even though all the children were found.
            return new ChatLayoutBinding((FrameLayout) rootView, airdropView, banner, bannerLayout,
                    bannerView, bgIv, chatAtTextView, chatInputLayout, chatMessageLayout, chatRl,
                    chatTitleBar, clikeComboView, closeVideoBtn, draggableFrameLayout, frameLayout,
                    giftEmojiLl, giftEmojiRcv, guideIndicator, headerPanel, ivLoveTree, ivMask,
                    ivTitleBg, llTitleBg, marqueeView, newPeopleLeader, notice, noticeTextView,
                    onLineSpace, onlineMemberList, onlineMemberListContainer, onlineMemberListMore,
                    panelAddition, panelContainer, panelEmotion, panelRecord, panelSwitchLayout,
                    recordingIcon, recordingTips, startVideoBtn, titleBar, topHeader, topView,
                    tvBottom, tvLiving, tvNext, videoPanel, videoShowContainer, voiceRecordingView);
        }
        // Outside the labelled block, so this line runs only after a break. getResourceName turns
        // the numeric id into its package:type/entry name, so the message names the entry (for
        // example id/banner) instead of a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // No half-built binding escapes; callers either get all fields non-null or this exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
