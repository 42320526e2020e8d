/*
 * Gives typed access to the video-call screen layout: each view with an id in activity_call_video
 * is a final field, and two fields hold nested bindings of included layouts. Instances come only
 * from the static inflate and bind methods. These resolve a binding component, the default one
 * unless one is given, and let ViewDataBinding build the concrete subclass. That subclass passes
 * the mapped views into the long constructor, which stores each one unchanged. No variables or
 * expressions are declared, so callers drive the views directly through the fields.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.liteav.showlive.ui.view.ClearScreenLayout;
import com.tencent.liteav.trtcvideocalldemo.ui.videolayout.TRTCVideoLayoutManager;
import com.tencent.qcloud.tuicore.view.RadiusTextView;
import com.tencent.qgame.animplayer.AnimView;
import com.widget.banner.Banner;
import com.zy.banner.indicator.CircleIndicator;
import com.zy.gamapp.databinding.LayoutTopTipBinding;
import com.zy.gamapp.databinding.ViewCallMoneyCountdownBinding;
import com.zy.gamapp.ui.dynamic.dynamic.EmptyControlTxVideo;
import com.zy.gamapp.widgets.GiftNumberView;

public abstract class TRTCVideoCallDataBinding extends ViewDataBinding {

    /**
     * Set once in the constructor and marked non-null. Like every view field here, it refers to
     * the view already placed in the inflated hierarchy.
     */
    @NonNull
    public final AnimView animView;

    @NonNull
    public final Banner banner;

    /**
     * A ConstraintLayout guideline is invisible and only serves as an anchor for constraints, so
     * moving it moves every view constrained to it.
     */
    @NonNull
    public final Guideline bottom;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView callCostTv;

    @NonNull
    public final ConstraintLayout clCallFree;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView freeTagIv;

    @NonNull
    public final GiftNumberView giftNumberView;

    /**
     * A ConstraintLayout Group sets the visibility of all the views it references together, so one
     * call shows or hides the whole set.
     */
    @NonNull
    public final Group groupInteractiveTopic;

    /**
     * Same Group mechanism: one visibility change applies to all views it references.
     */
    @NonNull
    public final Group groupInviting;

    @NonNull
    public final Group groupSponsor;

    @NonNull
    public final CircleIndicator guideIndicator;

    @NonNull
    public final ImageView imgCamera;

    @NonNull
    public final ImageView imgDialing;

    @NonNull
    public final ImageView imgFaceOff;

    @NonNull
    public final ImageView imgGiftFace;

    @NonNull
    public final ImageView imgHangup;

    @NonNull
    public final ImageView imgSponsorAvatar;

    @NonNull
    public final ImageView imgSponsorAvatarTop;

    @NonNull
    public final ImageView imgVideoOff;

    @NonNull
    public final ImageView imgVideoOffSmall;

    /**
     * Holds the binding of an included layout, not a View; reach the included views through that
     * binding's own fields.
     */
    @NonNull
    public final ViewCallMoneyCountdownBinding includeMoney;

    /**
     * Another nested binding of an included layout; its views are reached through its own fields.
     */
    @NonNull
    public final LayoutTopTipBinding includeTip;

    @NonNull
    public final ImageView ivCard;

    @NonNull
    public final ImageView ivCostCard;

    @NonNull
    public final ImageView ivGratiaTag2;

    @NonNull
    public final ImageView ivGratiaTag3;

    @NonNull
    public final RadiusTextView ivHeadStroke1;

    @NonNull
    public final RadiusTextView ivHeadStroke2;

    @NonNull
    public final ImageView ivInteractiveTopic;

    @NonNull
    public final ImageView ivInteractiveTopicsClose;

    @NonNull
    public final ImageView ivTipClose;

    @NonNull
    public final ImageView ivVideoSmall;

    @NonNull
    public final ImageView ivYellow;

    @NonNull
    public final LinearLayout llBeauty;

    @NonNull
    public final RelativeLayout llDialing;

    @NonNull
    public final LinearLayout llFaceOff;

    @NonNull
    public final LinearLayout llGiftFace;

    @NonNull
    public final LinearLayout llHangup;

    @NonNull
    public final ConstraintLayout llInteractiveTopics;

    @NonNull
    public final LinearLayout llInteractiveTopicsItem;

    @NonNull
    public final ConstraintLayout llMoney;

    @NonNull
    public final LinearLayout llVideoOff;

    /**
     * A RecyclerView shows no items until a layout manager and an adapter are set, and nothing
     * here sets them.
     */
    @NonNull
    public final RecyclerView rcvTopic;

    /**
     * Typed only as View, so without a cast it offers just base View methods such as visibility
     * and background.
     */
    @NonNull
    public final View shadeSponsor;

    @NonNull
    public final ClearScreenLayout slideContainerLayout;

    @NonNull
    public final SVGAImageView svgaPlayer;

    @NonNull
    public final Guideline topGuideLine;

    @NonNull
    public final TRTCVideoLayoutManager trtcLayoutManager;

    @NonNull
    public final TextView tvCardNum;

    @NonNull
    public final TextView tvCardNumShow;

    @NonNull
    public final TextView tvCharging;

    @NonNull
    public final TextView tvCloseCall;

    @NonNull
    public final TextView tvFreeTime;

    @NonNull
    public final TextView tvFreeTimeDes;

    @NonNull
    public final TextView tvInteractiveTopicSelect;

    @NonNull
    public final TextView tvInteractiveTopicsContent;

    @NonNull
    public final TextView tvInteractiveTopicsCountdown;

    @NonNull
    public final TextView tvInteractiveTopicsTitle;

    @NonNull
    public final TextView tvNetwork;

    @NonNull
    public final TextView tvSmall;

    @NonNull
    public final TextView tvSponsorCity;

    @NonNull
    public final TextView tvSponsorCityTop;

    @NonNull
    public final TextView tvSponsorUserName;

    @NonNull
    public final TextView tvSponsorUserNameTop;

    @NonNull
    public final TextView tvSponsorVideoTag;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTip;

    @NonNull
    public final TextView tvVideoOpen;

    @NonNull
    public final TextView tvYellowish;

    @NonNull
    public final ConstraintLayout userInfo;

    @NonNull
    public final ConstraintLayout userInfoTop;

    @NonNull
    public final EmptyControlTxVideo videoPlayer;

    @NonNull
    public final View viewBottom;

    @NonNull
    public final View viewTop;

    /**
     * Parameters come in the same order as the field declarations, which is alphabetical by name,
     * and each is stored as given. Many neighbouring parameters share a type (runs of ImageView
     * and TextView), so a subclass that passes them out of order would compile and silently swap
     * views. _localFieldCount tells ViewDataBinding how many observable slots to reserve.
     */
    public TRTCVideoCallDataBinding(Object _bindingComponent, View _root, int _localFieldCount, AnimView animView, Banner banner, Guideline bottom, androidx.appcompat.widget.AppCompatTextView callCostTv, ConstraintLayout clCallFree, ConstraintLayout container, ImageView freeTagIv, GiftNumberView giftNumberView, Group groupInteractiveTopic, Group groupInviting, Group groupSponsor, CircleIndicator guideIndicator, ImageView imgCamera, ImageView imgDialing, ImageView imgFaceOff, ImageView imgGiftFace, ImageView imgHangup, ImageView imgSponsorAvatar, ImageView imgSponsorAvatarTop, ImageView imgVideoOff, ImageView imgVideoOffSmall, ViewCallMoneyCountdownBinding includeMoney, LayoutTopTipBinding includeTip, ImageView ivCard, ImageView ivCostCard, ImageView ivGratiaTag2, ImageView ivGratiaTag3, RadiusTextView ivHeadStroke1, RadiusTextView ivHeadStroke2, ImageView ivInteractiveTopic, ImageView ivInteractiveTopicsClose, ImageView ivTipClose, ImageView ivVideoSmall, ImageView ivYellow, LinearLayout llBeauty, RelativeLayout llDialing, LinearLayout llFaceOff, LinearLayout llGiftFace, LinearLayout llHangup, ConstraintLayout llInteractiveTopics, LinearLayout llInteractiveTopicsItem, ConstraintLayout llMoney, LinearLayout llVideoOff, RecyclerView rcvTopic, View shadeSponsor, ClearScreenLayout slideContainerLayout, SVGAImageView svgaPlayer, Guideline topGuideLine, TRTCVideoLayoutManager trtcLayoutManager, TextView tvCardNum, TextView tvCardNumShow, TextView tvCharging, TextView tvCloseCall, TextView tvFreeTime, TextView tvFreeTimeDes, TextView tvInteractiveTopicSelect, TextView tvInteractiveTopicsContent, TextView tvInteractiveTopicsCountdown, TextView tvInteractiveTopicsTitle, TextView tvNetwork, TextView tvSmall, TextView tvSponsorCity, TextView tvSponsorCityTop, TextView tvSponsorUserName, TextView tvSponsorUserNameTop, TextView tvSponsorVideoTag, TextView tvTime, TextView tvTip, TextView tvVideoOpen, TextView tvYellowish, ConstraintLayout userInfo, ConstraintLayout userInfoTop, EmptyControlTxVideo videoPlayer, View viewBottom, View viewTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.animView = animView;
        this.banner = banner;
        this.bottom = bottom;
        this.callCostTv = callCostTv;
        this.clCallFree = clCallFree;
        this.container = container;
        this.freeTagIv = freeTagIv;
        this.giftNumberView = giftNumberView;
        this.groupInteractiveTopic = groupInteractiveTopic;
        this.groupInviting = groupInviting;
        this.groupSponsor = groupSponsor;
        this.guideIndicator = guideIndicator;
        this.imgCamera = imgCamera;
        this.imgDialing = imgDialing;
        this.imgFaceOff = imgFaceOff;
        this.imgGiftFace = imgGiftFace;
        this.imgHangup = imgHangup;
        this.imgSponsorAvatar = imgSponsorAvatar;
        this.imgSponsorAvatarTop = imgSponsorAvatarTop;
        this.imgVideoOff = imgVideoOff;
        this.imgVideoOffSmall = imgVideoOffSmall;
        this.includeMoney = includeMoney;
        this.includeTip = includeTip;
        this.ivCard = ivCard;
        this.ivCostCard = ivCostCard;
        this.ivGratiaTag2 = ivGratiaTag2;
        this.ivGratiaTag3 = ivGratiaTag3;
        this.ivHeadStroke1 = ivHeadStroke1;
        this.ivHeadStroke2 = ivHeadStroke2;
        this.ivInteractiveTopic = ivInteractiveTopic;
        this.ivInteractiveTopicsClose = ivInteractiveTopicsClose;
        this.ivTipClose = ivTipClose;
        this.ivVideoSmall = ivVideoSmall;
        this.ivYellow = ivYellow;
        this.llBeauty = llBeauty;
        this.llDialing = llDialing;
        this.llFaceOff = llFaceOff;
        this.llGiftFace = llGiftFace;
        this.llHangup = llHangup;
        this.llInteractiveTopics = llInteractiveTopics;
        this.llInteractiveTopicsItem = llInteractiveTopicsItem;
        this.llMoney = llMoney;
        this.llVideoOff = llVideoOff;
        this.rcvTopic = rcvTopic;
        this.shadeSponsor = shadeSponsor;
        this.slideContainerLayout = slideContainerLayout;
        this.svgaPlayer = svgaPlayer;
        this.topGuideLine = topGuideLine;
        this.trtcLayoutManager = trtcLayoutManager;
        this.tvCardNum = tvCardNum;
        this.tvCardNumShow = tvCardNumShow;
        this.tvCharging = tvCharging;
        this.tvCloseCall = tvCloseCall;
        this.tvFreeTime = tvFreeTime;
        this.tvFreeTimeDes = tvFreeTimeDes;
        this.tvInteractiveTopicSelect = tvInteractiveTopicSelect;
        this.tvInteractiveTopicsContent = tvInteractiveTopicsContent;
        this.tvInteractiveTopicsCountdown = tvInteractiveTopicsCountdown;
        this.tvInteractiveTopicsTitle = tvInteractiveTopicsTitle;
        this.tvNetwork = tvNetwork;
        this.tvSmall = tvSmall;
        this.tvSponsorCity = tvSponsorCity;
        this.tvSponsorCityTop = tvSponsorCityTop;
        this.tvSponsorUserName = tvSponsorUserName;
        this.tvSponsorUserNameTop = tvSponsorUserNameTop;
        this.tvSponsorVideoTag = tvSponsorVideoTag;
        this.tvTime = tvTime;
        this.tvTip = tvTip;
        this.tvVideoOpen = tvVideoOpen;
        this.tvYellowish = tvYellowish;
        this.userInfo = userInfo;
        this.userInfoTop = userInfoTop;
        this.videoPlayer = videoPlayer;
        this.viewBottom = viewBottom;
        this.viewTop = viewTop;
    }

    /**
     * For example, inflate(inflater) calls inflate(inflater, defaultComponent), which inflates
     * activity_call_video with a null parent and attachToRoot false. The caller must then add the
     * root view somewhere or pass it to setContentView.
     */
    @NonNull
    public static TRTCVideoCallDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TRTCVideoCallDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The deprecated overloads take the component as a plain Object. The non-deprecated overloads
     * fill it in with DataBindingUtil's default component.
     */
    @NonNull
    @Deprecated
    public static TRTCVideoCallDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the fixed layout id and returns the binding that data binding
        // maps to it, and the cast assumes that binding extends this class.
        return (TRTCVideoCallDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_call_video, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static TRTCVideoCallDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (TRTCVideoCallDataBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_call_video, null, false, component);
    }

    /**
     * Attaches to a view tree already inflated from activity_call_video, such as an activity's
     * content view, and does not inflate anything itself.
     */
    public static TRTCVideoCallDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TRTCVideoCallDataBinding bind(@NonNull View view, @Nullable Object component) {
        // Passing the layout id tells the binder which view mapping to apply to the given tree.
        return (TRTCVideoCallDataBinding)bind(component, view, R.layout.activity_call_video);
    }
}
