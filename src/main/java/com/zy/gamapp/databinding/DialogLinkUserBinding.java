/*
 * Abstract data-binding base for dialog_link_user. It exposes eleven views: two LinearLayout
 * groups, three ImageViews, one RecyclerView, three Switches and two TextViews. Static factories
 * inflate the layout or bind an existing view. The concrete subclass supplies the views through
 * the protected constructor. The overloads without a component pass DataBindingUtil's default
 * component to the deprecated overloads, which do the work.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cy.yuetian.R;

/**
 * Data binding base for dialog_link_user. The Impl subclass finds the views and passes them in.
 */
public abstract class DialogLinkUserBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout groupLink;

  @NonNull
  public final LinearLayout groupSetting;

  /**
   * Filled from the view with id iv_back; the field name drops the underscore.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLinkMute;

  @NonNull
  public final ImageView ivSetting;

  /**
   * The list view, exposed so callers can attach an adapter and layout manager.
   */
  @NonNull
  public final RecyclerView rcvLink;

  /**
   * The three switches are separate fields of the same type. The constructor's argument order
   * alone decides which looked-up view each one receives.
   */
  @NonNull
  public final Switch swFansLink;

  @NonNull
  public final Switch swInviteLink;

  @NonNull
  public final Switch swLink;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Arguments arrive in the subclass's slot order, 1 through 11, and each is stored unchanged.
   * Reordering parameters here without reordering the subclass's casts would swap views between
   * same-typed fields such as the switches.
   */
  protected DialogLinkUserBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout groupLink, LinearLayout groupSetting, ImageView ivBack, ImageView ivLinkMute, ImageView ivSetting, RecyclerView rcvLink, Switch swFansLink, Switch swInviteLink, Switch swLink, TextView tvTitle1, TextView tvTitle2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupLink = groupLink;
    this.groupSetting = groupSetting;
    this.ivBack = ivBack;
    this.ivLinkMute = ivLinkMute;
    this.ivSetting = ivSetting;
    this.rcvLink = rcvLink;
    this.swFansLink = swFansLink;
    this.swInviteLink = swInviteLink;
    this.swLink = swLink;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @NonNull
  public static DialogLinkUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component. With attachToRoot true, the inflated root is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLinkUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLinkUserBinding bind(@NonNull View view) {
    // Binds a view already inflated from dialog_link_user.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLinkUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflating path ends in this call with the fixed layout id.
    return ViewDataBinding.<DialogLinkUserBinding>inflateInternal(inflater, R.layout.dialog_link_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogLinkUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parent is null and attaching is false, so the root starts detached.
    return ViewDataBinding.<DialogLinkUserBinding>inflateInternal(inflater, R.layout.dialog_link_user, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogLinkUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on this layout id producing a DialogLinkUserBinding.
    return (DialogLinkUserBinding) bind(component, view, R.layout.dialog_link_user);
  }
}
