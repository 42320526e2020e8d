/*
 * Typed access to the activity_user_detail layout: thirty-four views and two nested bindings for
 * included layouts are exposed as final fields, and static factories inflate or bind that layout.
 * The overloads without a component fill in DataBindingUtil's default one and forward to the
 * overloads that pass the layout resource to ViewDataBinding. The constructor takes every field in
 * alphabetical order of field name and assigns each once. A subclass must therefore put each found
 * view in the matching parameter position, not in the order the views appear in the layout.
 */
package com.zy.gamapp;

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
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;
import com.widget.banner.Banner;
import com.zy.gamapp.databinding.LayoutNextPageBinding;
import com.zy.gamapp.databinding.LayoutTopTipBinding;
import com.zy.gamapp.widgets.GiftNumberView;
import com.zy.gamapp.widgets.UserDetailInfoView;

public abstract class UserDetailDataBinding extends ViewDataBinding {
  @NonNull
  public final AnimView animView;

  @NonNull
  public final LinearLayout bannerContainer;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final GiftNumberView giftNumberView;

  @NonNull
  public final RecyclerView indicatorRcv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGratiaTag;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivOnline;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Declared as a TextView, unlike the LinearLayout fields that share its prefix. Code that uses
   * it must treat it as text.
   */
  @NonNull
  public final TextView llFlowText;

  @NonNull
  public final LinearLayout llFollow;

  @NonNull
  public final LinearLayout llMessage;

  @NonNull
  public final LinearLayout llSayHi;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llVideo;

  @NonNull
  public final NestedScrollView nestScroll;

  /**
   * A nested binding for the included layout_next_page layout, not a view. Its own fields reach
   * the views inside the include.
   */
  @NonNull
  public final LayoutNextPageBinding nextPage;

  @NonNull
  public final TextView onlineStateTv;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final LinearLayout playRl;

  /**
   * One of three SVGAImageView fields, along with svgaPlayer and tipSvga. Each is a separate view,
   * so an animation started on one does not show on the others.
   */
  @NonNull
  public final SVGAImageView playSvag;

  @NonNull
  public final TextView signatureLikeTv;

  @NonNull
  public final SVGAImageView svgaPlayer;

  /**
   * A nested binding for the included layout_top_tip layout. Like nextPage, it is observed as a
   * local field by the subclass.
   */
  @NonNull
  public final LayoutTopTipBinding tipPage;

  @NonNull
  public final SVGAImageView tipSvga;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCall;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoCost;

  @NonNull
  public final TextView tvVoiceDuration;

  @NonNull
  public final UserDetailInfoView userDetailInfoView;

  @NonNull
  public final Banner userPhotosBanner;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewMask;

  @NonNull
  public final RelativeLayout voiceSignatureLl;

  /**
   * The parameter list is alphabetical by field name, and the subclass passes _localFieldCount 2
   * for the two nested bindings. Adding a field means adding a parameter in the same position on
   * both sides.
   */
  public UserDetailDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimView animView, LinearLayout bannerContainer, FrameLayout flHead, FrameLayout frameLayout,
      GiftNumberView giftNumberView, RecyclerView indicatorRcv, ImageView ivBack,
      ImageView ivGratiaTag, ImageView ivHead, ImageView ivMore, ImageView ivOnline,
      LinearLayout llBottom, TextView llFlowText, LinearLayout llFollow, LinearLayout llMessage,
      LinearLayout llSayHi, LinearLayout llTitle, LinearLayout llVideo,
      NestedScrollView nestScroll, LayoutNextPageBinding nextPage, TextView onlineStateTv,
      ImageView playIv, LinearLayout playRl, SVGAImageView playSvag, TextView signatureLikeTv,
      SVGAImageView svgaPlayer, LayoutTopTipBinding tipPage, SVGAImageView tipSvga,
      Toolbar toolbar, TextView tvCall, TextView tvTitle, TextView tvVideoCost,
      TextView tvVoiceDuration, UserDetailInfoView userDetailInfoView, Banner userPhotosBanner,
      View viewMask, RelativeLayout voiceSignatureLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animView = animView;
    this.bannerContainer = bannerContainer;
    this.flHead = flHead;
    this.frameLayout = frameLayout;
    this.giftNumberView = giftNumberView;
    this.indicatorRcv = indicatorRcv;
    this.ivBack = ivBack;
    this.ivGratiaTag = ivGratiaTag;
    this.ivHead = ivHead;
    this.ivMore = ivMore;
    this.ivOnline = ivOnline;
    this.llBottom = llBottom;
    this.llFlowText = llFlowText;
    this.llFollow = llFollow;
    this.llMessage = llMessage;
    this.llSayHi = llSayHi;
    this.llTitle = llTitle;
    this.llVideo = llVideo;
    this.nestScroll = nestScroll;
    this.nextPage = nextPage;
    this.onlineStateTv = onlineStateTv;
    this.playIv = playIv;
    this.playRl = playRl;
    this.playSvag = playSvag;
    this.signatureLikeTv = signatureLikeTv;
    this.svgaPlayer = svgaPlayer;
    this.tipPage = tipPage;
    this.tipSvga = tipSvga;
    this.toolbar = toolbar;
    this.tvCall = tvCall;
    this.tvTitle = tvTitle;
    this.tvVideoCost = tvVideoCost;
    this.tvVoiceDuration = tvVoiceDuration;
    this.userDetailInfoView = userDetailInfoView;
    this.userPhotosBanner = userPhotosBanner;
    this.viewMask = viewMask;
    this.voiceSignatureLl = voiceSignatureLl;
  }

  @NonNull
  public static UserDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the hierarchy to root. With false, root only lends layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserDetailDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent and no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  public static UserDetailDataBinding bind(@NonNull View view) {
    // Nullable result, so callers must check it before using the fields.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static UserDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserDetailDataBinding>inflateInternal(inflater, R.layout.activity_user_detail, root, attachToRoot, component);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static UserDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<UserDetailDataBinding>inflateInternal(inflater, R.layout.activity_user_detail, null, false, component);
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Nullable
  @Deprecated
  public static UserDetailDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if view was inflated from activity_user_detail.
    return (UserDetailDataBinding)bind(component, view, R.layout.activity_user_detail);
  }
}
