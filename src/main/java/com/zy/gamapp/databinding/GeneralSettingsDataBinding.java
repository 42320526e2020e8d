/*
 * Holds the views of the activity_general_setting layout for data binding. A subclass finds nine
 * views and passes them to the protected constructor, which stores each one in a public final
 * field. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, with R.layout.activity_general_setting fixed. The overloads without a
 * component argument take it from DataBindingUtil.getDefaultComponent().
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cy.yuetian.R;

/**
 * Data binding base for activity_general_setting. The Impl subclass finds the views and passes them in.
 */
public abstract class GeneralSettingsDataBinding extends ViewDataBinding {
  @NonNull
  public final TextView backBtn;

  @NonNull
  public final CheckBox chatRewardSw;

  @NonNull
  public final TextView feesSettingBtn;

  @NonNull
  public final ImageView matcherAidesIv;

  @NonNull
  public final CheckBox matcherVideoSw;

  @NonNull
  public final CheckBox pushSw;

  @NonNull
  public final TextView todayFateRl;

  @NonNull
  public final CheckBox todayFateSw;

  @NonNull
  public final FrameLayout verifyFl;

  /**
   * The first three arguments go to ViewDataBinding; _localFieldCount sizes the table of observed
   * fields. The nine views must come in the order of the parameter list, because each one is
   * matched by position only.
   */
  protected GeneralSettingsDataBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView backBtn, CheckBox chatRewardSw, TextView feesSettingBtn, ImageView matcherAidesIv, CheckBox matcherVideoSw, CheckBox pushSw, TextView todayFateRl, CheckBox todayFateSw, FrameLayout verifyFl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backBtn;
    this.chatRewardSw = chatRewardSw;
    this.feesSettingBtn = feesSettingBtn;
    this.matcherAidesIv = matcherAidesIv;
    this.matcherVideoSw = matcherVideoSw;
    this.pushSw = pushSw;
    this.todayFateRl = todayFateRl;
    this.todayFateSw = todayFateSw;
    this.verifyFl = verifyFl;
  }

  @NonNull
  public static GeneralSettingsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component DataBindingUtil holds as its default, which is null if none was set, and
    // passes root and attachToRoot on unchanged.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GeneralSettingsDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller places getRoot() in a view
    // tree.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static GeneralSettingsDataBinding bind(@NonNull View view) {
    // Binds an existing view; the layout id passed on is always activity_general_setting, so the
    // view should come from that layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static GeneralSettingsDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching to root, when requested, happens inside inflateInternal during inflation.
    return ViewDataBinding.<GeneralSettingsDataBinding>inflateInternal(inflater, R.layout.activity_general_setting, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static GeneralSettingsDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Same as the overload above with a null root and no attaching.
    return ViewDataBinding.<GeneralSettingsDataBinding>inflateInternal(inflater, R.layout.activity_general_setting, null, false, component);
  }

  @NonNull
  @Deprecated
  public static GeneralSettingsDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only if the binding the library creates for this layout id is a
    // GeneralSettingsDataBinding.
    return (GeneralSettingsDataBinding) bind(component, view, R.layout.activity_general_setting);
  }
}
