/*
 * Declares the dialog_link_other_user data binding, whose only exposed view is a RecyclerView
 * stored by the protected constructor. inflate and bind calls that take no component forward with
 * DataBindingUtil's default component to the deprecated overloads. Those overloads pass
 * R.layout.dialog_link_other_user to ViewDataBinding's inflateInternal or bind. The RecyclerView
 * gets no adapter or layout manager here, so callers set them after obtaining the binding.
 */
package com.zy.gamapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.cy.yuetian.R;

/**
 * Data binding base for dialog_link_other_user. The Impl subclass finds the views and passes them in.
 */
public abstract class DialogLinkOtherUserBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor; the list's contents are managed entirely by callers.
   */
  @NonNull
  public final RecyclerView rcvLink;

  protected DialogLinkOtherUserBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rcvLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvLink = rcvLink;
  }

  @NonNull
  public static DialogLinkOtherUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the given parent and attach flag, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLinkOtherUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogLinkOtherUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogLinkOtherUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogLinkOtherUserBinding>inflateInternal(inflater, R.layout.dialog_link_other_user, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static DialogLinkOtherUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogLinkOtherUserBinding>inflateInternal(inflater, R.layout.dialog_link_other_user, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogLinkOtherUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id to this type.
    return (DialogLinkOtherUserBinding) bind(component, view, R.layout.dialog_link_other_user);
  }
}
