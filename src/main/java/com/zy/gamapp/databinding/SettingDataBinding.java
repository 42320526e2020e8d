/*
 * Holds the views of activity_setting as final fields: nine action TextViews, five RelativeLayout
 * rows, a sign-out TextView and a nested ToolBarBinding. The static inflate and bind methods
 * without a component fill in DataBindingUtil.getDefaultComponent() and forward to deprecated
 * overloads. Those pass R.layout.activity_setting to ViewDataBinding's inflateInternal or bind and
 * cast the result to this type.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cy.yuetian.R;

/**
 * Data binding base for activity_setting. The Impl subclass finds the views and passes them in.
 */
public abstract class SettingDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView applicationSettingBtn;

  @NonNull
  public final TextView authSettingBtn;

  @NonNull
  public final TextView beautySettingBtn;

  @NonNull
  public final TextView blacklistBtn;

  @NonNull
  public final TextView feesSettingBtn;

  @NonNull
  public final TextView generalSettingBtn;

  @NonNull
  public final TextView notificationBtn;

  @NonNull
  public final TextView permissionSettingBtn;

  @NonNull
  public final TextView privacySettingBtn;

  @NonNull
  public final RelativeLayout rlAbout;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlInfoList;

  @NonNull
  public final RelativeLayout rlSdkList;

  @NonNull
  public final RelativeLayout rlTeenMode;

  @NonNull
  public final TextView signOutBtn;

  /**
   * Unlike the other fields, this is a binding for an included layout, not a view. Its own views
   * are reached through it.
   */
  @NonNull
  public final ToolBarBinding toolBar;

  /**
   * The order of parameters is the order SettingDataBindingImpl fills them from bindings[1]
   * through bindings[16]. Inserting a view changes both lists together.
   */
  protected SettingDataBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView applicationSettingBtn, TextView authSettingBtn, TextView beautySettingBtn, TextView blacklistBtn, TextView feesSettingBtn, TextView generalSettingBtn, TextView notificationBtn, TextView permissionSettingBtn, TextView privacySettingBtn, RelativeLayout rlAbout, RelativeLayout rlAccount, RelativeLayout rlInfoList, RelativeLayout rlSdkList, RelativeLayout rlTeenMode, TextView signOutBtn, ToolBarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.applicationSettingBtn = applicationSettingBtn;
    this.authSettingBtn = authSettingBtn;
    this.beautySettingBtn = beautySettingBtn;
    this.blacklistBtn = blacklistBtn;
    this.feesSettingBtn = feesSettingBtn;
    this.generalSettingBtn = generalSettingBtn;
    this.notificationBtn = notificationBtn;
    this.permissionSettingBtn = permissionSettingBtn;
    this.privacySettingBtn = privacySettingBtn;
    this.rlAbout = rlAbout;
    this.rlAccount = rlAccount;
    this.rlInfoList = rlInfoList;
    this.rlSdkList = rlSdkList;
    this.rlTeenMode = rlTeenMode;
    this.signOutBtn = signOutBtn;
    this.toolBar = toolBar;
  }

  @NonNull
  public static SettingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so any component set through
    // DataBindingUtil.setDefaultComponent reaches the created binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no container layout params until the caller
    // adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingDataBinding bind(@NonNull View view) {
    // Expects a view that is already the root of activity_setting instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SettingDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_setting into root when attachToRoot is true and
    // returns the binding registered for that layout.
    return ViewDataBinding.<SettingDataBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SettingDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SettingDataBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  @NonNull
  @Deprecated
  public static SettingDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this view under R.layout.activity_setting; the cast relies on that
    // layout mapping to this class.
    return (SettingDataBinding) bind(component, view, R.layout.activity_setting);
  }
}
