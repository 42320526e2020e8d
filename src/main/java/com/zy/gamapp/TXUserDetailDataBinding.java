/*
 * Declares the typed view fields of the user-detail screen and the static ways to get an instance.
 * The constructor only stores the views it is given. inflate builds a new tree from
 * activity_tx_user_detail, while bind works on a tree that already exists, and both return this
 * abstract type. Overloads without a component fill in DataBindingUtil's default component before
 * delegating.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cy.yuetian.R;
import com.google.android.material.appbar.AppBarLayout;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.qgame.animplayer.AnimView;
import com.widget.banner.Banner;
import com.zy.gamapp.databinding.LayoutTopTipBinding;
import com.zy.gamapp.widgets.GiftNumberView;
import com.zy.gamapp.widgets.UserDetailInfoView;

/**
 * Every field is final and set once in the constructor, so a reference never changes for the
 * binding's life; NonNull marks each as expected to exist in the layout.
 */
public abstract class TXUserDetailDataBinding extends ViewDataBinding {

  @NonNull
  public final AnimView animView;

  @NonNull
  public final AppBarLayout appbarLayout;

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
  public final ImageView ivHeart;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final LinearLayout llSayHi;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final ImageView playIv;

  @NonNull
  public final RelativeLayout playRl;

  @NonNull
  public final TextView signatureLikeTv;

  @NonNull
  public final SVGAImageView svgaPlayer;

  /**
   * A nested binding for an included layout rather than a view, with its own fields and pending
   * work.
   */
  @NonNull
  public final LayoutTopTipBinding tipPage;

  @NonNull
  public final SVGAImageView tipSvga;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final FrameLayout topView;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvSayHi;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final UserDetailInfoView userDetailInfoView;

  @NonNull
  public final Banner userPhotosBanner;

  @NonNull
  public final View viewMask;

  @NonNull
  public final RelativeLayout voiceSignatureLl;

  /**
   * _localFieldCount goes straight to the superclass and fixes how many observed fields a subclass
   * may register; each view argument is stored in its matching field.
   */
  public TXUserDetailDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AnimView animView, AppBarLayout appbarLayout, FrameLayout frameLayout,
      GiftNumberView giftNumberView, RecyclerView indicatorRcv, ImageView ivBack,
      ImageView ivGratiaTag, ImageView ivHeart, ImageView ivMore, LinearLayout llBottom,
      LinearLayout llSayHi, LinearLayout llTitle, ImageView playIv, RelativeLayout playRl,
      TextView signatureLikeTv, SVGAImageView svgaPlayer, LayoutTopTipBinding tipPage,
      SVGAImageView tipSvga, Toolbar toolbar, FrameLayout topView, TextView tvFollow,
      TextView tvMessage, TextView tvSayHi, TextView tvTitle,
      UserDetailInfoView userDetailInfoView, Banner userPhotosBanner, View viewMask,
      RelativeLayout voiceSignatureLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.animView = animView;
    this.appbarLayout = appbarLayout;
    this.frameLayout = frameLayout;
    this.giftNumberView = giftNumberView;
    this.indicatorRcv = indicatorRcv;
    this.ivBack = ivBack;
    this.ivGratiaTag = ivGratiaTag;
    this.ivHeart = ivHeart;
    this.ivMore = ivMore;
    this.llBottom = llBottom;
    this.llSayHi = llSayHi;
    this.llTitle = llTitle;
    this.playIv = playIv;
    this.playRl = playRl;
    this.signatureLikeTv = signatureLikeTv;
    this.svgaPlayer = svgaPlayer;
    this.tipPage = tipPage;
    this.tipSvga = tipSvga;
    this.toolbar = toolbar;
    this.topView = topView;
    this.tvFollow = tvFollow;
    this.tvMessage = tvMessage;
    this.tvSayHi = tvSayHi;
    this.tvTitle = tvTitle;
    this.userDetailInfoView = userDetailInfoView;
    this.userPhotosBanner = userPhotosBanner;
    this.viewMask = viewMask;
    this.voiceSignatureLl = voiceSignatureLl;
  }

  @NonNull
  public static TXUserDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; false only uses root for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TXUserDetailDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, through the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TXUserDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here, so every inflate path yields the activity_tx_user_detail tree.
    return ViewDataBinding.<TXUserDetailDataBinding>inflateInternal(inflater, R.layout.activity_tx_user_detail, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TXUserDetailDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and attachToRoot false, so the returned tree is not added to any view group.
    return ViewDataBinding.<TXUserDetailDataBinding>inflateInternal(inflater, R.layout.activity_tx_user_detail, null, false, component);
  }

  public static TXUserDetailDataBinding bind(@NonNull View view) {
    // view is expected to be the root of an activity_tx_user_detail tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TXUserDetailDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds with this screen's layout id and casts the result to this type.
    return (TXUserDetailDataBinding)bind(component, view, R.layout.activity_tx_user_detail);
  }
}
