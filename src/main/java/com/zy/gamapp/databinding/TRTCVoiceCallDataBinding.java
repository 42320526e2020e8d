/*
 * Holds, as final public fields, the 43 id-carrying views and included-layout bindings of
 * activity_call_voice, so callers reach them without findViewById. The fields are set once, in the
 * protected constructor, which the Impl subclass calls after the views have been collected from
 * the inflated tree. The static inflate and bind methods are the entry points that create an
 * instance. The three-argument inflate, the one-argument inflate and bind(View) add the default
 * DataBindingComponent and forward to the deprecated overloads. Those hand the layout id to
 * ViewDataBinding, which resolves the binding for that layout.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cy.yuetian.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;
import com.widget.banner.Banner;

/**
 * Data binding base for activity_call_voice. The Impl subclass finds the views and passes them in.
 */
public abstract class TRTCVoiceCallDataBinding extends ViewDataBinding {
  @NonNull
  public final AnimView animView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView callCostTv;

  @NonNull
  public final ConstraintLayout clCallFree;

  @NonNull
  public final ConstraintLayout clFullCall;

  @NonNull
  public final ConstraintLayout clTopCall;

  @NonNull
  public final ImageView freeTagIv;

  @NonNull
  public final com.zy.gamapp.widgets.GiftNumberView giftNumberView;

  @NonNull
  public final TextView groupInviting;

  /**
   * A ConstraintLayout Group draws nothing itself; setting its visibility applies to every view it
   * references in the layout.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Group groupSponsor;

  @NonNull
  public final com.zy.banner.indicator.CircleIndicator guideIndicator;

  @NonNull
  public final ImageView imgMute;

  @NonNull
  public final ImageView imgSpeaker;

  @NonNull
  public final ImageView imgSponsorAvatar;

  /**
   * This is the binding object of the layout included with id includeMoney, not a view; that
   * layout's views are reached through its own fields.
   */
  @NonNull
  public final ViewCallMoneyCountdownBinding includeMoney;

  /**
   * Likewise the binding of the layout included with id includeTip.
   */
  @NonNull
  public final LayoutTopTipBinding includeTip;

  @NonNull
  public final ImageView ivAnswer;

  @NonNull
  public final ImageView ivCard;

  @NonNull
  public final ImageView ivCloseMute;

  @NonNull
  public final ImageView ivCostCard;

  @NonNull
  public final ImageView ivHangup;

  @NonNull
  public final ImageView ivOfficial;

  @NonNull
  public final ImageView ivTopHead;

  @NonNull
  public final ImageView ivVideoSmall;

  @NonNull
  public final LinearLayout llDialing;

  @NonNull
  public final LinearLayout llGiftFace;

  @NonNull
  public final LinearLayout llHangup;

  @NonNull
  public final LinearLayout llMoney;

  @NonNull
  public final LinearLayout llMute;

  @NonNull
  public final SVGAImageView svgaPlayer;

  @NonNull
  public final TextView tvCallTips;

  @NonNull
  public final TextView tvCardNum;

  @NonNull
  public final TextView tvCardNumShow;

  @NonNull
  public final TextView tvCharging;

  @NonNull
  public final TextView tvFreeTime;

  @NonNull
  public final TextView tvFreeTimeDes;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNetwork;

  @NonNull
  public final TextView tvSponsorCity;

  @NonNull
  public final TextView tvSponsorUserName;

  @NonNull
  public final TextView tvSponsorVoiceTag;

  @NonNull
  public final TextView tvTime;

  /**
   * Argument order is fixed: the Impl passes slot 1 as animView through slot 43 as tvTime. Adding
   * or moving a view therefore means changing this list, the fields and the Impl's slot table
   * together. _localFieldCount is how many observable fields the base class tracks; the Impl
   * passes 0.
   */
  protected TRTCVoiceCallDataBinding(Object _bindingComponent, View _root, int _localFieldCount, AnimView animView, Banner banner, TextView callCostTv, ConstraintLayout clCallFree, ConstraintLayout clFullCall, ConstraintLayout clTopCall, ImageView freeTagIv, com.zy.gamapp.widgets.GiftNumberView giftNumberView, TextView groupInviting, androidx.constraintlayout.widget.Group groupSponsor, com.zy.banner.indicator.CircleIndicator guideIndicator, ImageView imgMute, ImageView imgSpeaker, ImageView imgSponsorAvatar, ViewCallMoneyCountdownBinding includeMoney, LayoutTopTipBinding includeTip, ImageView ivAnswer, ImageView ivCard, ImageView ivCloseMute, ImageView ivCostCard, ImageView ivHangup, ImageView ivOfficial, ImageView ivTopHead, ImageView ivVideoSmall, LinearLayout llDialing, LinearLayout llGiftFace, LinearLayout llHangup, LinearLayout llMoney, LinearLayout llMute, SVGAImageView svgaPlayer, TextView tvCallTips, TextView tvCardNum, TextView tvCardNumShow, TextView tvCharging, TextView tvFreeTime, TextView tvFreeTimeDes, TextView tvMute, TextView tvName, TextView tvNetwork, TextView tvSponsorCity, TextView tvSponsorUserName, TextView tvSponsorVoiceTag, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animView = animView;
    this.banner = banner;
    this.callCostTv = callCostTv;
    this.clCallFree = clCallFree;
    this.clFullCall = clFullCall;
    this.clTopCall = clTopCall;
    this.freeTagIv = freeTagIv;
    this.giftNumberView = giftNumberView;
    this.groupInviting = groupInviting;
    this.groupSponsor = groupSponsor;
    this.guideIndicator = guideIndicator;
    this.imgMute = imgMute;
    this.imgSpeaker = imgSpeaker;
    this.imgSponsorAvatar = imgSponsorAvatar;
    this.includeMoney = includeMoney;
    this.includeTip = includeTip;
    this.ivAnswer = ivAnswer;
    this.ivCard = ivCard;
    this.ivCloseMute = ivCloseMute;
    this.ivCostCard = ivCostCard;
    this.ivHangup = ivHangup;
    this.ivOfficial = ivOfficial;
    this.ivTopHead = ivTopHead;
    this.ivVideoSmall = ivVideoSmall;
    this.llDialing = llDialing;
    this.llGiftFace = llGiftFace;
    this.llHangup = llHangup;
    this.llMoney = llMoney;
    this.llMute = llMute;
    this.svgaPlayer = svgaPlayer;
    this.tvCallTips = tvCallTips;
    this.tvCardNum = tvCardNum;
    this.tvCardNumShow = tvCardNumShow;
    this.tvCharging = tvCharging;
    this.tvFreeTime = tvFreeTime;
    this.tvFreeTimeDes = tvFreeTimeDes;
    this.tvMute = tvMute;
    this.tvName = tvName;
    this.tvNetwork = tvNetwork;
    this.tvSponsorCity = tvSponsorCity;
    this.tvSponsorUserName = tvSponsorUserName;
    this.tvSponsorVoiceTag = tvSponsorVoiceTag;
    this.tvTime = tvTime;
  }

  /**
   * Inflates activity_call_voice with the default component; with attachToRoot false, root only
   * supplies layout params and the caller must add the view itself.
   */
  @NonNull
  public static TRTCVoiceCallDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent, so the returned view is unattached and its root layout attributes are
   * not resolved against any container until the caller adds it.
   */
  @NonNull
  public static TRTCVoiceCallDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds a view already inflated from activity_call_voice instead of inflating a new one.
   */
  @NonNull
  public static TRTCVoiceCallDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TRTCVoiceCallDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by id through DataBindingUtil and returns the binding
    // created for it; the type argument only fixes the return type.
    return ViewDataBinding.<TRTCVoiceCallDataBinding>inflateInternal(inflater, R.layout.activity_call_voice, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TRTCVoiceCallDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<TRTCVoiceCallDataBinding>inflateInternal(inflater, R.layout.activity_call_voice, null, false, component);
  }

  @NonNull
  @Deprecated
  public static TRTCVoiceCallDataBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the general type, hence the cast, which holds only for a view
    // inflated from activity_call_voice.
    return (TRTCVoiceCallDataBinding) bind(component, view, R.layout.activity_call_voice);
  }
}
