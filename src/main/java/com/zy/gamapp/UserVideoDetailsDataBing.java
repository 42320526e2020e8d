/*
 * Exposes ten views of activity_user_video_details as public final fields assigned once in the
 * constructor. Among them are a SmartRefreshLayout, an SVGAImageView and a ViewPager2. The static
 * inflate factories build the tree from the layout id through ViewDataBinding.inflateInternal, and
 * the bind factories attach to an existing tree with the same id. The overloads without a
 * component argument fill in DataBindingUtil.getDefaultComponent() before forwarding.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.cy.yuetian.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Data binding base for activity_user_video_details. The Impl subclass finds the views and passes them in.
 */
public abstract class UserVideoDetailsDataBing extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final LinearLayout llBuyVip;

  @NonNull
  public final LinearLayout llCall;

  /**
   * Declared as a TextView; the view with this id in the layout has to be a TextView or the cast
   * in the subclass fails.
   */
  @NonNull
  public final TextView materialHeader;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final SVGAImageView svgaNewUserGuide;

  @NonNull
  public final TextView tvGotoChat;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Ten view parameters follow _localFieldCount in field order, and each is stored unchanged in
   * the field of the same name.
   */
  protected UserVideoDetailsDataBing(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, ImageView ivFollow, ImageView ivUserHead, LinearLayout llBuyVip, LinearLayout llCall, TextView materialHeader, SmartRefreshLayout smartRefreshLayout, SVGAImageView svgaNewUserGuide, TextView tvGotoChat, ViewPager2 viewPager2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivFollow = ivFollow;
    this.ivUserHead = ivUserHead;
    this.llBuyVip = llBuyVip;
    this.llCall = llCall;
    this.materialHeader = materialHeader;
    this.smartRefreshLayout = smartRefreshLayout;
    this.svgaNewUserGuide = svgaNewUserGuide;
    this.tvGotoChat = tvGotoChat;
    this.viewPager2 = viewPager2;
  }

  @NonNull
  public static UserVideoDetailsDataBing inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component; attachToRoot decides whether the tree is added to root
    // or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserVideoDetailsDataBing inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller adds the returned root to a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserVideoDetailsDataBing bind(@NonNull View view) {
    // Binds to an already inflated tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UserVideoDetailsDataBing inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserVideoDetailsDataBing>inflateInternal(inflater, R.layout.activity_user_video_details, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static UserVideoDetailsDataBing inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<UserVideoDetailsDataBing>inflateInternal(inflater, R.layout.activity_user_video_details, null, false, component);
  }

  @NonNull
  @Deprecated
  public static UserVideoDetailsDataBing bind(@NonNull View view, @Nullable Object component) {
    // Casts bind's result for activity_user_video_details to this type.
    return (UserVideoDetailsDataBing) bind(component, view, R.layout.activity_user_video_details);
  }
}
