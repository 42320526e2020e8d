/*
 * Exposes twelve views of dialog_sign_in_success, from the close and title images to the reward
 * and sign-day texts, along with static factories. The plain overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones. Those either inflate
 * R.layout.dialog_sign_in_success through inflateInternal, or return the binding of an existing
 * view cast to this type.
 */
package com.zy.gamapp;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cy.yuetian.R;

/**
 * Data binding base for dialog_sign_in_success. The Impl subclass finds the views and passes them in.
 */
public abstract class SignInSuccessDialogBing extends ViewDataBinding {
  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final TextView congratulationsTv;

  @NonNull
  public final TextView extTv;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Typed as android.widget.LinearLayout, written out in full because LinearLayout is not among
   * the imports.
   */
  @NonNull
  public final android.widget.LinearLayout listView;

  @NonNull
  public final ImageView rewardIconIv;

  @NonNull
  public final TextView rewardNameTv;

  @NonNull
  public final TextView signDayTv;

  /**
   * Typed as plain View, so only View members such as visibility are available without a cast.
   */
  @NonNull
  public final View singleView;

  @NonNull
  public final TextView taskBtn;

  @NonNull
  public final ImageView titleIv;

  @NonNull
  public final TextView tvTag;

  /**
   * Stores the twelve views in parameter order. The Impl subclass supplies slot 1 for closeIv up
   * to slot 12 for tvTag, so the two orders must stay aligned.
   */
  protected SignInSuccessDialogBing(Object _bindingComponent, View _root, int _localFieldCount, ImageView closeIv, TextView congratulationsTv, TextView extTv, ImageView ivIcon, android.widget.LinearLayout listView, ImageView rewardIconIv, TextView rewardNameTv, TextView signDayTv, View singleView, TextView taskBtn, ImageView titleIv, TextView tvTag) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIv = closeIv;
    this.congratulationsTv = congratulationsTv;
    this.extTv = extTv;
    this.ivIcon = ivIcon;
    this.listView = listView;
    this.rewardIconIv = rewardIconIv;
    this.rewardNameTv = rewardNameTv;
    this.signDayTv = signDayTv;
    this.singleView = singleView;
    this.taskBtn = taskBtn;
    this.titleIv = titleIv;
    this.tvTag = tvTag;
  }

  @NonNull
  public static SignInSuccessDialogBing inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot decides whether the inflated view is added to root
    // or only takes layout parameters from it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignInSuccessDialogBing inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignInSuccessDialogBing bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SignInSuccessDialogBing inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SignInSuccessDialogBing>inflateInternal(inflater, R.layout.dialog_sign_in_success, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SignInSuccessDialogBing inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SignInSuccessDialogBing>inflateInternal(inflater, R.layout.dialog_sign_in_success, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SignInSuccessDialogBing bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the view carries a binding of another type.
    return (SignInSuccessDialogBing) bind(component, view, R.layout.dialog_sign_in_success);
  }
}
