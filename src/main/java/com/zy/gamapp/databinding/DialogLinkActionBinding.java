/*
 * Declares the shared shape of the dialog_link_action data binding: four public TextView fields
 * set through the protected constructor, plus static entry points. Each inflate and bind overload
 * that takes no component forwards to its component-taking twin with DataBindingUtil's default
 * component. Those twins call ViewDataBinding's inflateInternal or bind with
 * R.layout.dialog_link_action to produce the concrete subclass instance.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.cy.yuetian.R;

/**
 * Data binding base for dialog_link_action. The Impl subclass finds the views and passes them in.
 */
public abstract class DialogLinkActionBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvMute;

  @NonNull
  public final TextView tvSetting;

  /**
   * _localFieldCount goes straight to ViewDataBinding; the views arrive already found, so this
   * constructor only stores them.
   */
  protected DialogLinkActionBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvCamera, TextView tvClose, TextView tvMute, TextView tvSetting) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCamera = tvCamera;
    this.tvClose = tvClose;
    this.tvMute = tvMute;
    this.tvSetting = tvSetting;
  }

  @NonNull
  public static DialogLinkActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component held by DataBindingUtil, which is null when none has been
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLinkActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLinkActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLinkActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLinkActionBinding>inflateInternal(inflater, R.layout.dialog_link_action, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogLinkActionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogLinkActionBinding>inflateInternal(inflater, R.layout.dialog_link_action, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogLinkActionBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic ViewDataBinding returned for this layout id to this type.
    return (DialogLinkActionBinding) bind(component, view, R.layout.dialog_link_action);
  }
}
