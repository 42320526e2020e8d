/*
 * Holds the views of activity_privacy_setting as final fields and offers static ways to inflate or
 * bind that layout. The fields are a back TextView plus TextViews whose names end in Rl and
 * CheckBoxes whose names end in Sw. The non-deprecated inflate and bind methods pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads. Those overloads hand
 * R.layout.activity_privacy_setting to ViewDataBinding's inflateInternal or bind and return the
 * result as this type.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cy.yuetian.R;

/**
 * Data binding base for activity_privacy_setting. The Impl subclass finds the views and passes them in.
 */
public abstract class PrivacySettingsDataBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox autoSayhelloSw;

  @NonNull
  public final TextView autoSayhiRl;

  @NonNull
  public final TextView autoSignatureRl;

  @NonNull
  public final CheckBox autoSignatureSw;

  @NonNull
  public final TextView backBtn;

  @NonNull
  public final TextView hideLocationRl;

  @NonNull
  public final CheckBox hideLocationSw;

  @NonNull
  public final TextView myFansRl;

  @NonNull
  public final CheckBox myFansSw;

  @NonNull
  public final TextView myLevelRl;

  @NonNull
  public final CheckBox myLevelSw;

  @NonNull
  public final TextView onFamilyRl;

  @NonNull
  public final CheckBox onFamilySw;

  @NonNull
  public final TextView onGiftWallRl;

  @NonNull
  public final CheckBox onGiftWallSw;

  @NonNull
  public final TextView onGuardRl;

  @NonNull
  public final CheckBox onGuardSw;

  @NonNull
  public final TextView onTvRl;

  @NonNull
  public final CheckBox onTvSw;

  @NonNull
  public final TextView showSayhiContentRl;

  @NonNull
  public final CheckBox showSayhiContentSw;

  /**
   * Parameter order is a contract. PrivacySettingsDataBindingImpl passes bindings[1] through
   * bindings[21] in exactly this sequence, so adding, removing or reordering a view means changing
   * this list and that slot table together, or the casts there fail.
   */
  protected PrivacySettingsDataBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox autoSayhelloSw, TextView autoSayhiRl, TextView autoSignatureRl, CheckBox autoSignatureSw, TextView backBtn, TextView hideLocationRl, CheckBox hideLocationSw, TextView myFansRl, CheckBox myFansSw, TextView myLevelRl, CheckBox myLevelSw, TextView onFamilyRl, CheckBox onFamilySw, TextView onGiftWallRl, CheckBox onGiftWallSw, TextView onGuardRl, CheckBox onGuardSw, TextView onTvRl, CheckBox onTvSw, TextView showSayhiContentRl, CheckBox showSayhiContentSw) {
    // The third argument tells ViewDataBinding how many observable slots to keep; the Impl passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.autoSayhelloSw = autoSayhelloSw;
    this.autoSayhiRl = autoSayhiRl;
    this.autoSignatureRl = autoSignatureRl;
    this.autoSignatureSw = autoSignatureSw;
    this.backBtn = backBtn;
    this.hideLocationRl = hideLocationRl;
    this.hideLocationSw = hideLocationSw;
    this.myFansRl = myFansRl;
    this.myFansSw = myFansSw;
    this.myLevelRl = myLevelRl;
    this.myLevelSw = myLevelSw;
    this.onFamilyRl = onFamilyRl;
    this.onFamilySw = onFamilySw;
    this.onGiftWallRl = onGiftWallRl;
    this.onGiftWallSw = onGiftWallSw;
    this.onGuardRl = onGuardRl;
    this.onGuardSw = onGuardSw;
    this.onTvRl = onTvRl;
    this.onTvSw = onTvSw;
    this.showSayhiContentRl = showSayhiContentRl;
    this.showSayhiContentSw = showSayhiContentSw;
  }

  @NonNull
  public static PrivacySettingsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so whatever was set through DataBindingUtil.setDefaultComponent
    // also applies to bindings made here.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivacySettingsDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params from a container until the
    // caller adds it somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PrivacySettingsDataBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating one; the view must be the root of
    // activity_privacy_setting.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrivacySettingsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout resource and returns the binding registered for it,
    // typed as this class.
    return ViewDataBinding.<PrivacySettingsDataBinding>inflateInternal(inflater, R.layout.activity_privacy_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static PrivacySettingsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<PrivacySettingsDataBinding>inflateInternal(inflater, R.layout.activity_privacy_setting, null, false, component);
  }

  @NonNull
  @Deprecated
  public static PrivacySettingsDataBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the view under R.layout.activity_privacy_setting. The cast holds
    // only if that layout is mapped to this class.
    return (PrivacySettingsDataBinding) bind(component, view, R.layout.activity_privacy_setting);
  }
}
